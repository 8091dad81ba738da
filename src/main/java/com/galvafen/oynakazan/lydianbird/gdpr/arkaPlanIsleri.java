/*
 * Runs the app's startup background work. The constructor records the activity, creates the shared
 * preference wrapper and counts one more app open. doInBackground starts the consent check and
 * fetches the advertising ID. onPostExecute stores that ID in Constants.GAID and, when it is
 * present, posts it on a separate thread to a server endpoint. A usable reply from that endpoint
 * is saved as the user ID.
 */
package com.galvafen.oynakazan.lydianbird.gdpr;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.galvafen.oynakazan.CONSTANTS;
import com.galvafen.oynakazan.R;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.HashMap;

public class arkaPlanIsleri extends AsyncTask<Void,Void,String> {

    public arkaPlanIsleri(Activity activity){

        // This must come before new sharedPref(), because its field initializer reads
        // Constants.activity.
        Constants.activity=activity;
        Constants.pref=new sharedPref();
        Constants.pref.writeUserOpen();

    }

    @Override
    protected String doInBackground(Void... params) {
        // The consent check is skipped entirely when CONSTANTS.AAS is 5. The key comes from
        // preferences and falls back to Constants.GPDR.
        if (CONSTANTS.AAS!=5) Utils.checkConsentInformation(Constants.activity,Constants.pref.getGPDR());

        AdvertisingIdClient.Info adInfo = null;
        String id = null;
        try {
            // Google my Adversitor ID = Reklamlar icin saglanan reklam kimlik numarasi
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(Constants.activity);
        } catch (IOException | GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }
        try {
            // When the ID lookup threw, adInfo is still null. The resulting NullPointerException
            // is caught here, and null is returned as the ID.
            id = adInfo.getId();
        }catch (NullPointerException p){
            p.printStackTrace();
        }

        return id;
    }

    @Override
    protected void onPostExecute(String id) {
        Constants.GAID=id;

        if(id!=null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    HashMap<String, String> post = new HashMap<>();
                    post.put("appname", "Lydian Bird");
                    post.put("gaid", Constants.GAID);
                    post.put("gamerelease", "1");
                    post.put("appid", "1");
                    String configSite = Constants.activity.getResources().getString(R.string.c);
                    String googlefilename = Constants.activity.getResources().getString(R.string.d);
                    String response = new conectedIDS().getRequest(CONSTANTS.AAUL + configSite + "/" + googlefilename, post, null, null);
                    // getRequest returns "error" on any failure or on a status other than 200, so
                    // in that case the stored user ID stays as it was. Its default is "1".
                    if (response.equals("bos") || response.equals("error")) { // no user for this ad id, or no answer
                        Log.e("amk", "user id yazilmicak");
                    } else Constants.pref.writeUserID(response);

                }
            }).start();
        }

    }

    private boolean appIsInstalled(){
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        Constants.activity.getPackageManager().queryIntentActivities(intent, 0);
        return true;
    }

}
