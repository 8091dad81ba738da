/*
 * Sends the app usage time and bonus points to the server in the background, only when the usage
 * time is positive. updateUsage stores both values in fields, then starts a new thread that builds
 * the request parameters and calls getRequest on conectedIDS with an address read from string
 * resources.
 */
package com.galvafen.oynakazan.ikibinkirksekiz.gdpr;

import android.util.Log;

import com.galvafen.oynakazan.CONSTANTS;
import com.galvafen.oynakazan.LoginActivity;
import com.galvafen.oynakazan.R;

import java.util.HashMap;

//kullanım süresini ve ek puanı sunucuya gönderiyor.
public class usagePoint {

    int usageTime = 0;
    int point = 0;
    /**
     * Stores both values in fields; the thread sends this call's arguments.
     */
    public void updateUsage(int usageTime,int point){

        this.usageTime = usageTime;
        this.point = point;

        // Only a positive usage time starts a send. Zero or a negative value only writes the
        // failure log, and the fields still keep the new values.
        if (usageTime > 0){
            // The request runs on a new thread, not on the calling thread, and each call starts
            // one more thread.
            new Thread(new Runnable() {
                @Override
                public void run() {

                    HashMap<String, String> parameters = new HashMap<>();
                    // The user id is read from the static LoginActivity.userid when the thread
                    // runs, not when updateUsage is called.
                    parameters.put("user_id", LoginActivity.userid);
                    parameters.put("usage_time", "" + usageTime);
                    parameters.put("gamerelease","1");
                    parameters.put("appid", "2");
                    parameters.put("ekpuan", ""+point);

                    // The endpoint is the CONSTANTS.AAUL prefix followed by two string resources
                    // joined with "/". CONSTANTS.activity must already hold an activity, or this
                    // line fails.
                    String addres = CONSTANTS.activity.getResources().getString(R.string.c) + "/" + CONSTANTS.activity.getResources().getString(R.string.e);
                    new conectedIDS().getRequest(CONSTANTS.AAUL + addres, parameters,null,null);
                    // This success log is written once getRequest returns, and no result from it
                    // is checked.
                    Log.e("amk","gonderme basarili");

                    }
                }).start();
        }else {

            Log.e("amk","gonderme basarisiz");

        }

    }


}
