/*
 * Sends a payment request for the logged-in user's points. After a successful HTTP reply, it sets
 * LoginActivity.puan and CONSTANTS.TL to zero and shows a toast. All of this starts in the
 * constructor, and the request runs asynchronously.
 */
package com.galvafen.oynakazan.a.picinApisi;

import android.widget.Toast;

import com.galvafen.oynakazan.ApiService;
import com.galvafen.oynakazan.CONSTANTS;
import com.galvafen.oynakazan.LoginActivity;
import com.galvafen.oynakazan.R;
import com.galvafen.oynakazan.Result;
import com.galvafen.oynakazan.RetroClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class paymentSender {

    public paymentSender(String payment_name, String bnk_oper_name, String num, String ad_soyad) {
        // Integer division truncates the result: puan 320000 gives price 2, and puan 149999 gives
        // 0, which is still sent.
        int price=LoginActivity.puan/150000;
        ApiService apiService= RetroClient.getApiService();
        Map<String,String> map=new HashMap<>();
        map.put("user_id",LoginActivity.userid);
        map.put("price",price+"");
        map.put("payment_name",payment_name);
        map.put("num",num);
        map.put("bnk_oper_name",bnk_oper_name);
        map.put("ad_soyad",ad_soyad);
        map.put(CONSTANTS.API_PAR,CONSTANTS.SCR);

        apiService.request(CONSTANTS.APRL, map).enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                // Only the HTTP status is checked, not the body. When the call fails, onFailure
                // does nothing, so the points are left as they were.
                if (response.isSuccessful()){
                    LoginActivity.puan=0;
                    CONSTANTS.TL=0;
                    Toast.makeText(CONSTANTS.activity,CONSTANTS.activity.getResources().getString(R.string.payment_send),Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {

            }
        });
    }
}
