/*
 * Reads the device's advertising id off the main thread, saves it when it differs from the stored
 * one, and reports it to the server. getID starts an AsyncTask whose background step asks Play
 * Services first and the googleid helper second. onPostExecute then compares the result with
 * CONSTANTS.pref and calls updateGaid only on a change. updateGaid posts the user id, the saved id
 * and the API parameter to the GAID endpoint; a failed post clears the saved id.
 */
package com.galvafen.oynakazan.helpers;

import android.os.AsyncTask;
import android.util.Log;

import com.galvafen.oynakazan.ApiService;
import com.galvafen.oynakazan.CONSTANTS;
import com.galvafen.oynakazan.LoginActivity;
import com.galvafen.oynakazan.Result;
import com.galvafen.oynakazan.RetroClient;
import com.galvafen.oynakazan.helpers.adid.googleid;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GaidSender {

    public void getID() {
        Log.e("amk", "gaid geldi");

        // The task takes no input and yields a String. doInBackground's result is handed to
        // onPostExecute on the main thread, so the preference write and the network call start
        // from there.
        final AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                AdvertisingIdClient.Info adInfo = null;
                String gid = null;
                try {
                    adInfo = AdvertisingIdClient.getAdvertisingIdInfo(CONSTANTS.activity);
                } catch (GooglePlayServicesNotAvailableException e) {
                    e.printStackTrace();
                } catch (GooglePlayServicesRepairableException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    // If getAdvertisingIdInfo threw, adInfo is still null here; the
                    // NullPointerException is caught and gid stays null, so the fallback below
                    // runs.
                    gid = adInfo.getId();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

                // Fall back to the app's own lookup when Play Services gave no id
                if (gid == null) {
                    try {
                        gid = googleid.getAdvertisingIdInfo(CONSTANTS.activity).getId();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return gid;
            }

            @Override
            protected void onPostExecute(String id) {
                // equals(null) is false, so a lookup that found no id also counts as a change and
                // is written and sent.
                if (!CONSTANTS.pref.getGAID().equals(id)) {
                    CONSTANTS.pref.writeGAID(id);
                    updateGaid();
                } else {
                    Log.e("amk", "gaid degismemis");
                }
            }
        };

        task.execute();
    }


    private void updateGaid() {
        ApiService apiService = RetroClient.getApiService();
        Call<Result> call;
        Map<String, String> map = new HashMap<>();
        map.put("user_id", LoginActivity.userid);
        map.put("gaid", CONSTANTS.pref.getGAID());
        map.put(CONSTANTS.API_PAR, CONSTANTS.SCR);
        // enqueue runs the request off the calling thread and delivers the callback later; getID
        // has already returned by then.
        call = apiService.request(CONSTANTS.GAID, map);
        call.enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                // A non-2xx reply is routed to onFailure with a null Throwable, so both kinds of
                // failure clear the saved id the same way.
                if (response.isSuccessful()) {
                    Log.e("amk", "gaid gonderildi");
                } else onFailure(call, null);
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                CONSTANTS.pref.writeGAID(""); // not sent: the next run sees a change and sends it again
            }
        });
    }
}
