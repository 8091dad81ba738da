/*
 * Shows a modal maintenance notice with SweetAlertDialog and sends its confirm button to
 * buttonListener. Any empty text argument is replaced with a string resource. An empty link makes
 * confirm send the user to the home screen and end the app's process. A non-empty link is passed
 * to app_offer and then opened with an ACTION_VIEW intent. A non-empty skip label adds a cancel
 * button and makes the dialog cancelable.
 */
package com.galvafen.oynakazan.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.galvafen.oynakazan.CONSTANTS;
import com.galvafen.oynakazan.R;
import com.galvafen.oynakazan.api.app_offer;

public class bakimdaDialog {
    Activity activity = null;
    String url = "";

    /**
     * The activity argument is kept for buttonListener's intents, but the default texts and the
     * dialog itself use CONSTANTS.activity, so that must be set before construction. bakimda_text,
     * buton_detay and title must be non-null because isEmpty is called on them; only skip is
     * null-checked.
     */
    public bakimdaDialog(Activity activity, String bakimda_text, String buton_detay, String uygulama_link, String title, String skip){

        this.activity = activity;
        url = uygulama_link;
        String bakimdaText = bakimda_text;
        String butonText = buton_detay;
        String titleText = title;

        if(bakimdaText.isEmpty()){
            bakimdaText = CONSTANTS.activity.getResources().getString(R.string.bakimda_text);
        }
        if(butonText.isEmpty()){
            butonText = CONSTANTS.activity.getResources().getString(R.string.bakimda_buton);
        }
        if(titleText.isEmpty()){
            titleText = CONSTANTS.activity.getResources().getString(R.string.bakimda_title);
        }

        final SweetAlertDialog sDialog = new SweetAlertDialog(CONSTANTS.activity, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                .setCustomImage(R.drawable.bakimda)
                .setTitleText(titleText)
                .setContentText(bakimdaText)
                .setConfirmText(butonText)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        buttonListener();
                    }
                });
        // Without a skip label the dialog is not cancelable, so back presses and outside touches
        // don't close it and only the confirm button acts.
        if(skip != null && !skip.isEmpty()) {
            sDialog.setCancelButton(skip, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    sDialog.cancel();
                }
            });
            sDialog.setCancelable(true);
        }else {
            sDialog.setCancelable(false);
        }
        sDialog.show();

    }
    /**
     * The url comes from the constructor's uygulama_link. An empty url exits the app; any other
     * value reaches the ACTION_VIEW launch below.
     */
    public void buttonListener(){
        if (url.isEmpty()){
            // The home screen is started first so the user is moved off the app before killProcess
            // ends it; the finish call after that may never run.
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(startMain);
            android.os.Process.killProcess(android.os.Process.myPid());
            activity.finish();
            return;
        }else{
            new app_offer(url);
        }
        // Only reached with a non-empty url. FLAG_ACTIVITY_NEW_TASK opens the target in its own
        // task, and Uri.parse accepts any scheme the url carries.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(url));
        activity.startActivity(intent);
    }
}
