/*
 * Runs start-up work in the background. The constructor records the activity, creates the shared
 * sharedPref, counts this launch and, unless CONSTANTS.AAS is 5, shows a progress dialog that
 * can't be cancelled. doInBackground starts the consent check and reads the advertising id.
 * onPostExecute hands the dialog to Utils.showAds and, when an id was read, sends it through
 * conectedIDS on a separate thread, storing any reply as the user id. The constructor must run
 * before anything else creates a sharedPref, because it assigns Constants.activity, which that
 * class reads.
 */
package com.galvafen.oynakazan.ikibinkirksekiz.gdpr;

import android.app.Activity;
import android.app.ProgressDialog;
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

public class arkaPlanIsleri extends AsyncTask<Void,Void,String>{
    /**
     * Null when CONSTANTS.AAS is 5; each use below is guarded by the same check.
     */
    ProgressDialog dialog;

    public arkaPlanIsleri(Activity activity) {
        Constants.activity = activity;
        // Constants.activity is assigned first, because sharedPref's field initializers read it.
        Constants.pref = new sharedPref();
        Constants.pref.writeUserOpen();
        if(CONSTANTS.AAS !=5) {
            dialog = new ProgressDialog(activity);
            dialog.setMessage(activity.getString(R.string.adsloading));
            dialog.setCancelable(false);
            dialog.show();
        }
    }


    @Override
    protected String doInBackground(Void... voids) {
        if(CONSTANTS.AAS !=5) {
            Utils.checkConsentInformation(Constants.activity, Constants.pref.getGPDR());
        }
        // appIsInstalled returns true on every call, so the advertising id is always read.
        Constants.collectPoint = appIsInstalled();
        if(Constants.collectPoint){
            AdvertisingIdClient.Info adInfo = null;
            try {
                adInfo = AdvertisingIdClient.getAdvertisingIdInfo(Constants.activity);
            } catch (GooglePlayServicesNotAvailableException e) {
                e.printStackTrace();
            } catch (GooglePlayServicesRepairableException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // adInfo stays null when any of the three exceptions above was caught, and this catch
            // turns that into a null result.
            try {
               return adInfo.getId();
            }catch (NullPointerException n){
                n.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(String s) {

        if(CONSTANTS.AAS !=5) {
            // Either shows an ad at once or polls about five seconds before dismissing the dialog.
            Utils.showAds(dialog);
        }
        Constants.GAID = s;

        if (s != null) {

           // The request runs on its own thread because onPostExecute runs on the main thread.
           new Thread(new Runnable() {
               @Override
               public void run() {
                   HashMap<String, String> map = new HashMap<>();
                   map.put("appname", "2048 Oyunu");
                   map.put("gaid", Constants.GAID);

                   String c = Constants.activity.getResources().getString(R.string.c);
                   String d = Constants.activity.getResources().getString(R.string.d);
                   conectedIDS ids = new conectedIDS();
                   map.put("gamerelease", "1");
                   map.put("appid", "2");
                   String veri = ids.getRequest(CONSTANTS.AAUL + c + "/" + d, map, null, null);
                   if (veri.equals("bos") || veri.equals("error")) { // no user for this ad id, or no answer
                       Log.e("amk","user id yazilmicak");
                   } else {
                       Constants.pref.writeUserID(veri);
                   }
               }
           }).start();
        }
    }





    private boolean appIsInstalled() {


        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        Constants.activity.getPackageManager().queryIntentActivities(mainIntent, 0);
        return  true;
    }
}
