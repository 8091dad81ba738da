package com.galvafen.oynakazan.dialogs.superUser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class timeControl {

        public String  getNow(){
            String currentDateTimeString = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(new Date());
            return currentDateTimeString;
        }

        public long getNowMillis(){
            Calendar c = Calendar.getInstance();
            long milis = c.getTimeInMillis();
            return milis;
        }


      // Minutes elapsed since the given "MM/dd/yyyy HH:mm:ss" time
      public  int karsilastir(String clicked){
            Calendar c = Calendar.getInstance();
            long milis = getNowMillis();

            long miliss = milis - stringToDate(clicked);
            Date resultdate = new Date(miliss);
            SimpleDateFormat sdf = new SimpleDateFormat("H:mm:ss.SSS");
            c.setTimeInMillis(miliss);

            int min= (int) TimeUnit.MILLISECONDS.toMinutes(miliss);

            return min;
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
