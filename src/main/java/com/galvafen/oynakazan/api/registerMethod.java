/*
 * Registers a new account for the login fragment. The constructor takes the fragment from the
 * static LoginActivity.fragment, so that field must be set before a registerMethod is created. add
 * sends the name, email, device id, password and referral, and shows a spinner until the reply
 * arrives. On "Success" it shows a toast, calls unfolds, sets kayitEdildimi and sends member info.
 * Any other result text is shown as a toast.
 */
package com.galvafen.oynakazan.api;

import android.widget.Toast;

import com.galvafen.oynakazan.ApiService;
import com.galvafen.oynakazan.CONSTANTS;
import com.galvafen.oynakazan.R;
import com.galvafen.oynakazan.Result;
import com.galvafen.oynakazan.RetroClient;
import com.galvafen.oynakazan.a.memberInfo;
import com.galvafen.oynakazan.loginconcept.LogInFragment;
import com.galvafen.oynakazan.loginconcept.LoginActivity;
import com.superlht.htloading.view.HTLoading;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class registerMethod {
    private LogInFragment fragment;
    private HTLoading progres;


    public registerMethod() {
        // This LoginActivity is the loginconcept one, not the com.galvafen.oynakazan.LoginActivity
        // that loginMethod uses.
        fragment=LoginActivity.fragment;
        progres=new HTLoading(fragment.getActivity());
    }

    public void add(String username, String email, String password,String ref) {
        progres.showSpinKit(R.style.SpinKitView_Large_Wave);
        ApiService apiService= RetroClient.getApiService();
        Map<String,String> map=new HashMap<>();
        map.put("name",username);
        map.put("email",email);
        map.put("deviceID", CONSTANTS.deviceID(fragment.getActivity()));
        map.put("password",password);
        map.put("ref", ref);
        map.put("gamerelease", "1");
        map.put(CONSTANTS.API_PAR,CONSTANTS.SCR);

        // Exceptions raised while reading the reply are caught and only printed. The spinner is
        // dismissed on every reply and on every failure.
        apiService.request(CONSTANTS.AURL,map).enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                progres.dismiss();
                if (response.isSuccessful()){
                   try {
                       // Uses the same exact "Success" match as loginMethod.login.
                       if (response.body().getResult().equals("Success")){

                           Toast.makeText(fragment.getActivity(),R.string.registerwarning3,Toast.LENGTH_SHORT).show();
                           fragment.unfolds();
                           LoginActivity.kayitEdildimi=true;
                           // The user id comes from the reply, while the activity passed is
                           // CONSTANTS.activity rather than the fragment's own activity.
                           new memberInfo(CONSTANTS.activity,response.body().getUserid(), CONSTANTS.deviceID(CONSTANTS.activity),CONSTANTS.ARIL).execute();
                       }else {
                           Toast.makeText(fragment.getActivity(),response.body().getResult(),Toast.LENGTH_SHORT).show();
                       }

                   }catch (Exception e){
                       e.printStackTrace();
                   }

                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                progres.dismiss();
            }
        });

    }
}
