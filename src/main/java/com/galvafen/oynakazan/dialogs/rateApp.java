/*
 * Handles the rate-this-app prompt. The no-argument constructor opens the store directly when
 * CONSTANTS.rateStatus is 2; otherwise it builds a second instance for LoginActivity.userid, which
 * configures and shows the RateThisApp dialog. Yes reports status 3 and opens the store, No
 * reports status 2, and Cancel reports nothing; every button then stops the dialog. rateUsStatus
 * sends the choice with device details to the API and ignores the reply.
 */
package com.galvafen.oynakazan.dialogs;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.galvafen.oynakazan.ApiService;
import com.galvafen.oynakazan.CONSTANTS;
import com.galvafen.oynakazan.LoginActivity;
import com.galvafen.oynakazan.R;
import com.galvafen.oynakazan.Result;
import com.galvafen.oynakazan.RetroClient;
import com.galvafen.oynakazan.a.picinApisi.rate_Fucker;
import com.kobakei.ratethisapp.RateThisApp;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class rateApp {
    private rate_Fucker fucker = new rate_Fucker();
    private String userid;

    public rateApp(){

        if(CONSTANTS.rateStatus == 2){
           launchapp();
        }else {
            // The inner instance does all the work, since its constructor shows the dialog; this
            // outer instance keeps a null userid.
            new rateApp(LoginActivity.userid);

        }

    }

    public rateApp(String user_id){
        userid = user_id;
        RateThisApp.Config config = new RateThisApp.Config();
        config.setTitle(R.string.rate);
        config.setMessage(R.string.rateusandearn);
        config.setYesButtonText(R.string.ratenow_rd);
        config.setNoButtonText(R.string.never_rd);
        config.setCancelButtonText(R.string.later_rd);
        // init must run before setCallback and showRateDialog so the dialog uses the texts
        // configured above.
        RateThisApp.init(config);
        RateThisApp.setCallback(new RateThisApp.Callback() {
            @Override
            public void onYesClicked() {
                rateUsStatus(3);
                launchapp();
                // stopRateDialog opts out of the library's prompt, so it won't show again by
                // itself.
                RateThisApp.stopRateDialog(CONSTANTS.activity);
            }

            @Override
            public void onNoClicked() {
                rateUsStatus(2);
                RateThisApp.stopRateDialog(CONSTANTS.activity);

            }

            @Override
            public void onCancelClicked() {
                // Cancel sends no status to the server but still calls stopRateDialog, like the
                // other two buttons.
                RateThisApp.stopRateDialog(CONSTANTS.activity);
            }
        });
        RateThisApp.showRateDialog(CONSTANTS.activity);
    }

    /**
     * deger is 3 for Yes and 2 for No. The request is sent once; both callbacks discard the
     * result.
     */
    private void rateUsStatus(int deger) {
        ApiService apiService = RetroClient.getApiService();
        Map<String, String> par = new HashMap<String, String>();
        par.put("user_id", userid);
        par.put("model", "" + Build.MODEL);
        par.put("deviceid", "" + CONSTANTS.deviceID(CONSTANTS.activity));
        // Build.VERSION.SDK is the API level as a string, and RELEASE is the user-visible OS
        // version.
        par.put("sdk", "" + Build.VERSION.SDK);
        par.put("version", "" + Build.VERSION.RELEASE);
        par.put("dialog_status", "" + deger);
        par.put(CONSTANTS.API_PAR, CONSTANTS.SCR);
        Call<Result> call = apiService.request(CONSTANTS.ARUCL, par);
        call.enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                response.isSuccessful();
            }
            @Override
            public void onFailure(Call<Result> call, Throwable t) {
            }
        });
    }

    private void launchapp(){
        // The market: URI needs a store app installed. Without one, startActivity throws
        // ActivityNotFoundException, and the fallback opens the web store page for this app's own
        // package instead of the search.
        try {
            Uri uri = Uri.parse("market://search?q=Example+Developer");
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    uri);
            CONSTANTS.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + CONSTANTS.activity.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            CONSTANTS.activity.startActivity(intent);
        }
    }
}
