/*
 * Runs startup loading off the UI thread and then routes the user. doInBackground calls TestNDK's
 * jsonParser. Back on the UI thread, onPostExecute treats a non-empty CONSTANTS.AL as success: it
 * opens one of two LoginActivity classes, chosen by the stored login flag, and finishes the
 * launcher activity. A null or empty AL shows errorDialog instead. The field initializers read
 * CONSTANTS.a when the task is constructed, so it must be created after starterACT has set that
 * field.
 */
package com.galvafen.oynakazan.starterClasses;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.galvafen.oynakazan.CONSTANTS;
import com.galvafen.oynakazan.LoginActivity;
import com.galvafen.oynakazan.R;
import com.galvafen.oynakazan.TestNDK;
import com.galvafen.oynakazan.a.memberInfo;

public class startterASC extends AsyncTask<Void, Void, Void> {
    private ProgressDialog dialog = new ProgressDialog(CONSTANTS.a);
    private SharedPreferences myPrefs = PreferenceManager.getDefaultSharedPreferences(CONSTANTS.a);
    private Activity activity = CONSTANTS.a;

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            // Runs off the UI thread; a failure clears AL, so onPostExecute shows the error dialog once.
            new TestNDK().jsonParser();
        } catch (Exception e) {
            CONSTANTS.AL = "";
        }
        return null;
    }
    @Override
    protected void onPostExecute(Void aVoid) {
        dialog.dismiss();
        if (CONSTANTS.AL != null && !CONSTANTS.AL.isEmpty()) {


            // getInt returns 0 when no "login" key is stored, so only a stored 1 takes the
            // logged-in path.
            if (myPrefs.getInt("login", 0) == 1) {
                // memberInfo is started with execute, and the next activity is opened right away
                // on this thread without waiting for it.
                new memberInfo(CONSTANTS.a, myPrefs.getString("userid", ""), CONSTANTS.deviceID(activity), CONSTANTS.AOIL).execute();
                final Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);

            } else {
                final Intent intent = new Intent(activity, com.galvafen.oynakazan.loginconcept.LoginActivity.class);
                activity.startActivity(intent);
            }
            // Finishing here takes the launcher activity off the back stack on both success paths.
            activity.finish();
        } else {
            errorDialog();
        }
    }

    public static void errorDialog() {
        // The dialog is posted to the main looper, so errorDialog can be called from any thread;
        // it is built on CONSTANTS.a.
        Handler handler=new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                SweetAlertDialog pDialog=new SweetAlertDialog(CONSTANTS.a, SweetAlertDialog.CUSTOM_IMAGE_TYPE).setCustomImage(R.drawable.bakimda).setTitleText("Beklenmeyen Bir Hata Olustu").setContentText("Uygulama Yuklenirken Yetersiz Kaynaktan Dolayi Hata Olustu Restart Butonuna Basarak Bu Sorunu Cozebilirsiniz.").setConfirmText("Restart").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        Intent intent = new Intent(CONSTANTS.a, starterACT.class);
                        CONSTANTS.a.startActivity(intent);
                        // startActivity for a fresh starterACT is issued before killProcess ends
                        // this process.
                        android.os.Process.killProcess(android.os.Process.myPid());
                        CONSTANTS.a.finish();
                    }
                }).setCancelText("Kapat").setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // Sends the user to the home screen before the process is killed.
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_HOME);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        CONSTANTS.a.startActivity(intent);
                        android.os.Process.killProcess(android.os.Process.myPid());
                        CONSTANTS.a.finish();
                    }
                });
                // The dialog is not cancelable, so the back button and touches outside it do not
                // dismiss it; the user must press Restart or the cancel button.
                pDialog.setCancelable(false);
                pDialog.show();
            }
        });
    }
}
