/*
 * Fetches one question from the server while a progress dialog is shown. It copies the question's
 * six fields into a local question object and opens earnPointQuestionDialog with it on the main
 * thread. A failed call or an unsuccessful reply only dismisses the progress dialog, so no
 * question dialog appears.
 */
package com.galvafen.oynakazan.dialogs.quest_point_earn;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

import com.galvafen.oynakazan.ApiService;
import com.galvafen.oynakazan.CONSTANTS;
import com.galvafen.oynakazan.LoginActivity;
import com.galvafen.oynakazan.RetroClient;
import com.galvafen.oynakazan.dialogs.questions.question;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class earnPointgetQuestionFromApi {
    private question items = new question();
    private LoginActivity login;
    /**
     * Created during field initialization, so it exists before the constructor body shows it.
     */
    private ProgressDialog progres = new ProgressDialog(CONSTANTS.a);
    public earnPointgetQuestionFromApi(LoginActivity login) {

        progres.setMessage("Yükleniyor..."); // Setting Message
       progres.show();
        this.login = login;
        ApiService service = RetroClient.getApiService();
        Map<String,String> map = new HashMap<>();
        map.put(CONSTANTS.API_PAR,CONSTANTS.SCR);
        Call<question> call = service.get_question1(CONSTANTS.AGQL,map);
        call.enqueue(new Callback<question>() {
            @Override
            public void onFailure(Call<question> call, Throwable t) {
                progres.dismiss();
            }
            @Override
            public void onResponse(Call<question> call, final Response<question> response) {
               progres.dismiss();
                if (response.isSuccessful()) {
                    try {
                        items.setQuestion(response.body().getQuestion());
                        items.setResponse_A(response.body().getResponse_A());
                        items.setResponse_B(response.body().getResponse_B());
                        items.setResponse_C(response.body().getResponse_C());
                        items.setResponse_D(response.body().getResponse_D());
                        // response carries the number of the correct option, which
                        // earnPointQuestionDialog parses as an int.
                        items.setResponse(response.body().getResponse());
                        // Posting to the main looper makes sure the dialog is built on the UI
                        // thread, whatever thread delivers the callback.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                    new earnPointQuestionDialog(items,login);

                            }
                        });
                    } catch (Exception e) {
                        // A null body or a throwing getter ends up here. The progress dialog is
                        // dismissed again and nothing is shown.
                        progres.dismiss();
                    }
                }
            }
        });
    }
}
