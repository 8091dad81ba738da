/*
 * Reports a clicked link to the server together with the user's id and name. The request is sent
 * from the constructor, and both callbacks ignore the outcome, so the caller never learns whether
 * the report was recorded.
 */
package com.galvafen.oynakazan.api;

import com.galvafen.oynakazan.ApiService;
import com.galvafen.oynakazan.CONSTANTS;
import com.galvafen.oynakazan.LoginActivity;
import com.galvafen.oynakazan.Result;
import com.galvafen.oynakazan.RetroClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class app_offer {

    public app_offer(String clicked_link) {
        ApiService apiService= RetroClient.getApiService();
        Map<String,String> map=new HashMap<>();
        map.put("user_id", LoginActivity.userid);
        map.put("name",LoginActivity.name);
        map.put("clicked_link",clicked_link);
        // gamerelease is always sent as "1", the same value the register request sends.
        map.put("gamerelease", "1");
        map.put(CONSTANTS.API_PAR,CONSTANTS.SCR);
        apiService.request(CONSTANTS.AOAL,map).enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {

            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {

            }
        });
    }
}
