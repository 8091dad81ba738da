/*
 * As soon as it is constructed, builds and shows a full-screen translucent dialog offering a lucky
 * wheel change, with a title, a close icon, a watch button and a text row. When CONSTANTS.AD is
 * true the button starts the ADSVIEW activity with CONSTANTS.WC, reward 0 and status 0; otherwise
 * it creates adsDisabled. Ad loading is separate: loadAd requests CONSTANTS.AR, and
 * rewardvideolistener attaches the handlers that credit points through addPoint, re-enable the
 * button and reload after a close. The constructor calls neither, so a caller that wants the
 * in-dialog video path must call rewardvideolistener and loadAd itself.
 */
package com.galvafen.oynakazan.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galvafen.oynakazan.CONSTANTS;
import com.galvafen.oynakazan.LoginActivity;
import com.galvafen.oynakazan.R;
import com.galvafen.oynakazan.testler.adsDisabled;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class watchAndChangeWheel2 {

    /**
     * Context for the dialog and its inflater.
     */
    private AppCompatActivity activity = null;

    private View view_button, layout_text;
    private LayoutInflater inflater;
    private Dialog dialog;
    /**
     * Shared by the click handler and the listener callbacks. video() assigns it and the
     * constructor runs video(), so it is set before any listener attached later can touch it.
     */
    Button button_app_star;


    private LoginActivity login;

    private RewardedVideoAd mRewardedVideoAd;

    public watchAndChangeWheel2(AppCompatActivity activity,LoginActivity login) {
        this.login=login;

        this.activity=activity;
        // The ad instance comes from CONSTANTS.a, not from the activity passed in.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(CONSTANTS.a);

        video();
    }

    public void loadAd(){
        mRewardedVideoAd.loadAd(CONSTANTS.AR, new AdRequest.Builder()
                .addTestDevice("C9069011F158BD17BF3F57B599CB3BF3")
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build());
    }

    public void video() {

        dialog = new Dialog(activity,android.R.style.Theme_Translucent);
        // Android requires the no-title feature to be requested before setContentView, so this
        // order must stay.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back dismisses the dialog, and the title icon does the same through its own listener.
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_rewards2);
        TextView dialogtv= (TextView) dialog.findViewById(R.id.dialogtv);
        ImageView widget_title_icon= (ImageView) dialog.findViewById(R.id.widget_title_icon);
        widget_title_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialogtv.setText(R.string.change_lucky_wheel_title);



        inflater = LayoutInflater.from(activity);
        LinearLayout dialoglinear= (LinearLayout) dialog.findViewById(R.id.dialoglinear);

        view_button =inflater.inflate(R.layout.button, null);
        button_app_star= (Button) view_button.findViewById(R.id.button_app_star);

        button_app_star.setText(R.string.video_watch);


        button_app_star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With ads off, the click only creates adsDisabled and starts no ads screen.
                if (CONSTANTS.AD) {

                    Intent intent = new Intent("com.galvafen.oynakazan.ADSVIEW");
                    Bundle b = new Bundle();
                    b.putString("admob_id", CONSTANTS.WC);
                    // The reward is fixed at 0 here, unlike the random draw in
                    // watchAndChangeWheel.
                    b.putInt("rewardItem", 0);
                    b.putInt("status", 0);
                    intent.putExtras(b);
                    CONSTANTS.a.startActivity(intent);



                } else {
                    new adsDisabled();
                }


            }


        });

        // Adding Button to linerLayout
        dialoglinear.addView(view_button);


        layout_text =inflater.inflate(R.layout.layout_text, null);
        TextView txt_layout= (TextView) layout_text.findViewById(R.id.txt_layout);
        // The size is in sp, the default unit of setTextSize.
        txt_layout.setTextSize(20);

        txt_layout.setText(R.string.change_lucky_wheel_text);
        dialoglinear.addView(layout_text);


        dialog.show();

    }


    /**
     * Replaces any listener on the ad instance. It must be attached before loadAd results arrive,
     * or the button updates and point credits below do not run for them.
     */
    public void rewardvideolistener(){
        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewarded(RewardItem rewardItem) {


                // Credits the ad's own amount, so a reward of 10 adds 10 to earnedPoints and to
                // puan.
                addPoint(rewardItem.getAmount());
                CONSTANTS.RA++;

            }

            @Override
            public void onRewardedVideoAdLoaded() {
                Log.e(this.getClass().getName(),"kazan reklam videosu yuklendi");
                // A finished load restores the label and enables the button.
                button_app_star.setText(R.string.video_watch);
                button_app_star.setEnabled(true);

            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdClosed() {
                Log.e(this.getClass().getName(),"kapatildi");
                // Closing starts the next load, so a new ad is requested for the next reward.
                loadAd();
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

                CONSTANTS.RAC++;
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                Log.e(this.getClass().getName(),"kazan reklam videosu yuklenemedi "+i);
                // On no fill show a message and re-enable the button.
                // Other errors request again at once, repeating for as long as loads keep failing
                // with them.
                if (i==AdRequest.ERROR_CODE_NO_FILL) {
                    Toast.makeText(activity, activity.getString(R.string.tryLater), Toast.LENGTH_SHORT).show();
                    button_app_star.setText(R.string.video_watch);
                    button_app_star.setEnabled(true);
                } else {
                    loadAd();
                }
            }

            @Override
            public void onRewardedVideoCompleted() {

            }

        });
    }

    /**
     * Adds amount to both earnedPoints and puan and commits puan as a decimal string. calculatePoint
     * runs after the commit, so the stored value already includes the amount.
     */
    public  void addPoint(int amount){
        login.earnedPoints += amount;
        login.puan += amount;
        login.editor.putString("puan", String.valueOf(login.puan));
        login.editor.commit();
        login.calculatePoint();
    }



}
