/*
 * Converts the saved point-calculation timestamp from preferences into epoch milliseconds.
 */
package com.galvafen.oynakazan.helpers;

import com.galvafen.oynakazan.CONSTANTS;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class dateCalculate {
    public dateCalculate(){

    }

    public long savedDateToMilisecond(){
        long time = 0;
        // The pattern is read in the device's default time zone; a stored string not in this form
        // makes parse throw, and 0 is returned.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = format.parse(CONSTANTS.pref.getPointCalcDate());
            time = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return time;
    }
}
