package com.galvafen.oynakazan.firebase;

import android.os.AsyncTask;

import com.galvafen.oynakazan.ApiService;
import com.galvafen.oynakazan.CONSTANTS;
import com.galvafen.oynakazan.Result;
import com.galvafen.oynakazan.RetroClient;
import com.galvafen.oynakazan.helpers.adid.googleid;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InstanceIDService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        final String token = FirebaseInstanceId.getInstance().getToken();
        new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... params) {
                String gaid = null;

                // Get the GAID string
                AdvertisingIdClient.Info adInfo = null;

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
                    gaid = adInfo.getId();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

                if (gaid == null) {
                    try {
                        gaid = googleid.getAdvertisingIdInfo(CONSTANTS.activity).getId();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                return gaid;
            }

            @Override
            protected void onPostExecute(String result) {

                if (result != null && !CONSTANTS.pref.getGAID().contains(result)) {
                    CONSTANTS.pref.writeGAID(result);
                }

                ApiService service = RetroClient.getApiService();

                Map<String, String> data = new HashMap<>();
                data.put("userID", CONSTANTS.deviceID(InstanceIDService.this));
                data.put("firebaseToken",token);
                data.put("gaid",CONSTANTS.pref.getGAID());
                data.put(CONSTANTS.API_PAR, CONSTANTS.SCR);
                Call<Result> call = service.request(CONSTANTS.AFL,data);
                call.enqueue(new Callback<Result>() {
                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        if (response.isSuccessful()) {
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                    }
                });

            }
        }.execute();
    }
}
