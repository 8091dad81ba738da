/*
 * Shows the user's reference number. The constructor stores the activity and shows the dialog at
 * once, so creating an instance is enough. show builds a SweetAlert whose text includes
 * LoginActivity.referans filled into a format string. Confirm calls shareReferans and then
 * dismisses; cancel just closes. shareReferans sends a plain-text ACTION_SEND containing the
 * number and a store link built from the package name.
 */
package com.galvafen.oynakazan.dialogs;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.galvafen.oynakazan.LoginActivity;
import com.galvafen.oynakazan.R;

/**
 * Shows the user's reference number; "share" passes it on with a chooser.
 */
public class referanceDialog {
    AppCompatActivity activity = null;
    LoginActivity login;

    public referanceDialog(AppCompatActivity activity, LoginActivity login) {
        this.activity = activity;
        this.login = login;
        show();
    }

    public void show() {
        String message = activity.getResources().getString(R.string.referans_dialog) + "\n\n"
                + activity.getResources().getString(R.string.reference_number, LoginActivity.referans);
        SweetAlertDialog sweet = new SweetAlertDialog(activity, SweetAlertDialog.NORMAL_TYPE);
        sweet.setTitleText(activity.getResources().getString(R.string.reference))
                .setContentText(message)
                .setConfirmText(activity.getResources().getString(R.string.share_us))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        shareReferans();
                        // Dismissed after the chooser is started, so the dialog is gone when the
                        // user returns.
                        sweetAlertDialog.dismiss();
                    }
                })
                .setCancelButton("Kapat", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                    }
                });
        sweet.setCancelable(true);
        sweet.show();
    }

    public void shareReferans() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.reference));
        shareIntent.putExtra(Intent.EXTRA_TEXT, activity.getResources().getString(R.string.reference_share_text, LoginActivity.referans)
                + " https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // A chooser lets the user pick the target app even when a default app is set.
        activity.startActivity(Intent.createChooser(shareIntent, activity.getResources().getString(R.string.reference)));
    }
}
