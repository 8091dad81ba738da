package com.galvafen.oynakazan.dialogs.superUser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class timeControl {

        public String  getNow(){
            return new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(new Date());
        }

        public long getNowMillis(){
            Calendar c = Calendar.getInstance();
            return c.getTimeInMillis();
        }


      // Minutes elapsed since the given "MM/dd/yyyy HH:mm:ss" time
      public  int karsilastir(String clicked){
            Calendar c = Calendar.getInstance();
            long nowMillis = getNowMillis();

            long elapsedMillis = nowMillis - stringToDate(clicked);
            Date resultdate = new Date(elapsedMillis);
            SimpleDateFormat sdf = new SimpleDateFormat("H:mm:ss.SSS");
            c.setTimeInMillis(elapsedMillis);

            return (int) TimeUnit.MILLISECONDS.toMinutes(elapsedMillis);
        }

        public  long stringToDate(String clicked){
            SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
            Calendar c = Calendar.getInstance();
            try {
                c.setTime(format.parse(clicked));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return c.getTimeInMillis();
        }

}
