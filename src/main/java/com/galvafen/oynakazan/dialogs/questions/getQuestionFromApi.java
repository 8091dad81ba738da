package com.galvafen.oynakazan.dialogs.questions;

import android.app.ProgressDialog;

import com.galvafen.oynakazan.ApiService;
import com.galvafen.oynakazan.CONSTANTS;
import com.galvafen.oynakazan.LoginActivity;
import com.galvafen.oynakazan.RetroClient;
import com.galvafen.oynakazan.dialogs.quest_point_earn.earnPointQuestionDialog;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The wheel's question offer: fetches a question from AGQL and asks it in earnPointQuestionDialog,
 * which records the answer (or the timeout) in the quiz scores. point is the wheel's offered
 * amount; that dialog has no reward hook, so it is not credited here.
 */
public class getQuestionFromApi {

    public getQuestionFromApi(int point, final LoginActivity login) {
        final ProgressDialog progres = new ProgressDialog(CONSTANTS.a);
        progres.setMessage("Yükleniyor...");
        progres.show();
        ApiService service = RetroClient.getApiService();
        Map<String, String> map = new HashMap<>();
        map.put(CONSTANTS.API_PAR, CONSTANTS.SCR);
        Call<question> call = service.get_question1(CONSTANTS.AGQL, map);
        call.enqueue(new Callback<question>() {
            @Override
            public void onResponse(Call<question> call, Response<question> response) {
                progres.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        new earnPointQuestionDialog(response.body(), login);
                    } catch (Exception e) {// a reply without a usable answer number
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<question> call, Throwable t) {
                progres.dismiss();
            }
        });
    }
}
