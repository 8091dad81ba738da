/*
 * Handles login-screen setup and the login request. Construction reads the default shared
 * preferences, creates the loading spinner, shows a privacy dialog while the stored flag is still
 * true, and clears stored wheel data once if a reset flag is set. login posts the credentials. On
 * a "Success" result it commits the user data to preferences, copies it into static LoginActivity
 * fields, sends member info, finishes CONSTANTS.activity and starts LoginActivity. The editor
 * created in intialze is shared by the dialog and by login.
 */
package com.galvafen.oynakazan.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.galvafen.oynakazan.ApiService;
import com.galvafen.oynakazan.CONSTANTS;
import com.galvafen.oynakazan.LoginActivity;
import com.galvafen.oynakazan.R;
import com.galvafen.oynakazan.Result;
import com.galvafen.oynakazan.RetroClient;
import com.galvafen.oynakazan.a.memberInfo;
import com.superlht.htloading.view.HTLoading;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class loginMethod {
    private Activity activity;
    private HTLoading progres;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;


    /**
     * intialze must run first, because both dialogGoster and login use the preferences, editor and
     * spinner it creates.
     */
    public loginMethod(Activity activity) {
        this.activity = activity;
        intialze();
        dialogGoster();
        wheelReset();
    }



    private void intialze() {
        preferences= PreferenceManager.getDefaultSharedPreferences(this.activity);
        progres=new HTLoading(activity);
        editor=preferences.edit();
    }
    private void dialogGoster() {
        // The flag defaults to true, so the dialog appears on the first launch and keeps appearing
        // until OK stores false.
        if(preferences.getBoolean("privacy",true)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setCancelable(false);
            builder.setTitle(R.string.privacy_dialog_title);
            builder.setMessage(R.string.privacy_dialog_message);
            builder.setNegativeButton(R.string.privacy_dialog_no, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Declining leaves the privacy flag true, so the dialog appears again next
                    // time, and then backs out of the activity.
                    editor.apply();
                    activity.onBackPressed();
                }
            });
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // commit writes the change synchronously, so the dialog is not shown again.
                    editor.putBoolean("privacy", false);
                    editor.commit();
                }
            });
            builder.show();
        }
    }

    public void login(String email, String password) {
        // The spinner is dismissed in both onResponse and onFailure. A non-2xx reply only
        // dismisses it.
        progres.showSpinKit(R.style.SpinKitView_Large_Wave);
        ApiService apiService=RetroClient.getApiService();
        Map<String,String> map=new HashMap<>();
        map.put("email",email);
        map.put("password",password);
        map.put(CONSTANTS.API_PAR,CONSTANTS.SCR);

        apiService.request(CONSTANTS.ALL, map).enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                progres.dismiss();
                if (response.isSuccessful()){
                    try {
                        // The match is exact and case-sensitive. Any other result text, such as a
                        // server message, is shown as a toast instead.
                        if (response.body().getResult().equals("Success")){
                            editor.putString("userid",response.body().getUserid());
                            editor.putString("name",response.body().getName());
                            editor.putString("gain_point",String.valueOf(response.body().getPoint()));
                            editor.putString("referans",response.body().getReferans());
                            editor.putBoolean("control", true);
                            editor.putInt("login", 1);
                            editor.commit();

                            LoginActivity.userid=response.body().getUserid();
                            LoginActivity.name=preferences.getString("name","");
                            // name and gain_point are read back from the preferences just
                            // committed. A non-numeric point or referans makes parseInt throw, and
                            // the catch block only prints the trace after the preferences were
                            // already saved.
                            LoginActivity.gain_point=Integer.parseInt(preferences.getString("gain_point","0"));
                            LoginActivity.referans=Integer.parseInt(preferences.getString("referans","0"));
                            // Uses ALIL, where registration passes ARIL, and takes the activity
                            // from CONSTANTS rather than the one this class holds.
                            new memberInfo(CONSTANTS.activity,response.body().getUserid(), CONSTANTS.deviceID(CONSTANTS.activity),CONSTANTS.ALIL).execute();
                            // Finishes the current CONSTANTS.activity and then starts a new
                            // LoginActivity from it.
                            CONSTANTS.activity.finish();
                            Intent intent = new Intent(CONSTANTS.activity, LoginActivity.class);
                            CONSTANTS.activity.startActivity(intent);

                        }else {
                            Toast.makeText(activity,response.body().getResult(),Toast.LENGTH_SHORT).show();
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

    /**
     * When the reset flag is set, clears it and writes a null wheel point, so each flagged reset
     * is handled only once.
     */
    private void wheelReset() {
        if(CONSTANTS.pref.getWheelReset()) {
            CONSTANTS.pref.writeWheelReset(false);
            CONSTANTS.pref.writeWheelPoint(null);
        }
    }

}
