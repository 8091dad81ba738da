/*
 * adsView is an activity that loads one rewarded video ad for the unit id passed as the "admob_id"
 * intent extra. It shows a progress dialog while loading and plays the ad as soon as it loads. A
 * reward adds the "rewardItem" extra's amount to the points in LoginActivity and bumps
 * CONSTANTS.RA. It can also clear the stored wheel data, depending on the "status" extra. Closing
 * the ad, leaving the app through it, or giving up after repeated load failures finishes the
 * activity.
 */
package com.galvafen.oynakazan;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.galvafen.oynakazan.wheelOptions.wheelItems;
import com.galvafen.oynakazan.wheelOptions.wheelOpt;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class adsView extends AppCompatActivity {
    private RewardedVideoAd mRewardedVideoAd;
    private ProgressDialog dialog;
    /**
     * reLoad counts load retries and only grows. The failure handler reads it to pick between a
     * delayed retry, an immediate one, or giving up.
     */
    private int point = 0;
    private String TAG = "watchAndRewardPoint";
    private int reLoad = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads);
        // reklamlar icin olmasi gereken
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);

        // The listener is attached in the same onCreate pass, right after the load request is
        // made.
        loadAd();
        rewardvideolistener();
    }

    /**
     * The two fixed test device ids are added to every request, including the retries made by the
     * failure handler.
     */
    private void loadAd(){
        mRewardedVideoAd.loadAd(getIntent().getStringExtra("admob_id"), new AdRequest.Builder().addTestDevice("C9069011F158BD17BF3F57B599CB3BF3").addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build());
    }

    // ----------------------------------------------------------------- REKLAMLARLA ILGILI TUM METOTLAR ----------------------------------------------------------------------------

    public void rewardvideolistener() {

        // The dialog is created before the listener is attached. Every later dismiss is wrapped in
        // try/catch, so a dialog that failed to show or is already gone does not crash the
        // callbacks.
        try {
            dialog = new ProgressDialog(this);
            dialog.setMessage("Yukleniyor");
            dialog.show();
        } catch (Exception e) {
        }

        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                Log.e(getClass().getName(), "kazan reklam videosu yuklendi  ");
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                }
                // The ad plays at once on load, with no user action in between.
                mRewardedVideoAd.show();
            }

            @Override
            public void onRewardedVideoAdOpened() {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                }
            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdClosed() {
                Log.e(getClass().getName(), "kapatildi");

                finish();
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                try {
                    // If the "rewardItem" extra is missing, 1 point is added. Because the catch is
                    // separate, CONSTANTS.RA is still counted when addPoint throws.
                    addPoint(getIntent().getIntExtra("rewardItem",1));
                }catch (Exception e){}

                CONSTANTS.RA++;
                // "status" defaults to 1, so the wheel data is reset only when the caller passes 0
                // explicitly.
                if (getIntent().getIntExtra("status",1) == 0) {
                    CONSTANTS.pref.writeWheelPoint(null);
                    wheelOpt.items = new wheelItems();
                }
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                // Leaving the app through the ad is counted in CONSTANTS.RAC and closes this
                // activity.
                CONSTANTS.RAC++;
                finish();
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                Log.e(TAG, "kazan reklam videosu yuklenemedi " + i);

                // first failure retries after a delay, later ones give up on code 3 or retry at once, five times at most
                if (reLoad == 0){

                    // Tracing the counter: the first failure moves reLoad from 0 to 1 and
                    // schedules a retry 5000 ms later. Failures two to six retry at once and raise
                    // it to 6. The seventh failure, or an earlier no-fill once reLoad is at least
                    // 1, ends the activity.
                    reLoad++;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadAd();
                            Log.e("amk","odul reklamini tekrar yuklicek");
                        }
                    }, 5000);
                }else {
                    // Any code but no fill reloads at once, five
                    // times at most.
                    if (i == AdRequest.ERROR_CODE_NO_FILL || reLoad > 5){
                        try {
                            dialog.dismiss(); finish();
                        }catch (Exception e){}
                    }else {
                        reLoad++;
                        loadAd();
                    }
                }
            }

            @Override
            public void onRewardedVideoCompleted() {
            }
        });
    }

    /**
     * The amount is added both to the session counter earnedPoints and to puan. Only puan is
     * saved, as a string under the "puan" key, and commit writes it synchronously before
     * returning.
     */
    public void addPoint(int rewardAmount) {
            LoginActivity.earnedPoints  += rewardAmount;
            LoginActivity.puan = LoginActivity.puan + rewardAmount;
            LoginActivity.editor.putString("puan", String.valueOf(LoginActivity.puan));
            LoginActivity.editor.commit();
    }

    /**
     * The public method taking a View has the signature a layout's onClick attribute needs. It
     * only closes the activity.
     */
    public void exitButton(View view) {
        finish();
    }
}
