/*
 * Reports play time and extra points for the logged-in user. It does this by posting them on a new
 * thread to a server endpoint built like the one arkaPlanIsleri uses, but with the R.string.e file
 * name instead of R.string.d. The reply is not read.
 */
package com.galvafen.oynakazan.lydianbird.gdpr;

import android.util.Log;

import com.galvafen.oynakazan.CONSTANTS;
import com.galvafen.oynakazan.LoginActivity;
import com.galvafen.oynakazan.R;

import java.util.HashMap;

public class usagePoint {

    int usageTime=0;
    int point=0;

    public void updateUsage(int time,int point_){

        this.usageTime=time;
        this.point=point_;

        // Only a positive time is sent. Zero or negative values are logged, and nothing goes over
        // the network.
        if(usageTime>0) {

            new Thread(new Runnable() {
                @Override
                public void run() {

                    HashMap<String,String> hms=new HashMap<>();
                    // loginActivity den aldim
                    hms.put("user_id", LoginActivity.userid);
                    hms.put("usage_time",""+time);
                    hms.put("gamerelease","1");
                    hms.put("appid","1");//lydian bird
                    hms.put("ekpuan",""+point_);
                    String configSite=Constants.activity.getResources().getString(R.string.c);
                    String googlefilename=Constants.activity.getResources().getString(R.string.e);

                    new conectedIDS().getRequest(CONSTANTS.AAUL+configSite+"/"+googlefilename,hms,null,null);
                }
            }).start();
        }else{
            Log.e("amk","gonderme basarisiz");
        }
    }
}
