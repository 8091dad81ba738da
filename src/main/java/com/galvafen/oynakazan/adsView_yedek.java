/*
 * Loads one AdMob rewarded video for the ad unit in the intent's "admob_id" extra, shows it as
 * soon as it loads, and credits points when the video rewards the user. onCreate gets the rewarded
 * instance, starts the load, then opens a loading dialog and registers the listener that drives
 * everything else. Closing the video or leaving the app finishes the activity, and failed loads
 * are retried under the reLoad counter.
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

public class adsView_yedek extends AppCompatActivity {
    private RewardedVideoAd mRewardedVideoAd;
    private int point = 0;
private android.app.ProgressDialog dialog;
    private String TAG="watchAndRewardPoint";
    /**
     * reLoad counts failed-load retries; it is never reset in this class, so the retry limit
     * covers the whole life of this activity.
     */
    private int reLoad = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads);

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        loadAd();
     rewardvideolistener();

    }
    //y√ºkler


 private void loadAd(){
    // The request registers two device ids as test devices; the unit id is whatever the caller put
    // in the "admob_id" extra.
    mRewardedVideoAd.loadAd(getIntent().getStringExtra("admob_id"),
            new AdRequest.Builder().addTestDevice("C9069011F158BD17BF3F57B599CB3BF3").addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build());
     }

    ////reklam video listesi

    public void rewardvideolistener() {
        try {
            dialog= new android.app.ProgressDialog(this);
            dialog.setMessage("Yukleniyor");
            dialog.show();

        }
        catch (Exception e)
        {

        }

        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                Log.e( this.getClass().getName(),"kazan reklam videosu yuklendi  ");

                try {
                    dialog.dismiss();
                } catch (Exception e) {

                }
                // Shown straight from the loaded callback, so no user action is needed between
                // loading and playback.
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
                Log.e( this.getClass().getName(),"kapatildi");
                finish();
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                try {
                    // Credits the intent's "rewardItem" amount, 1 when absent; the RewardItem
                    // passed in by AdMob does not set the amount.
                    addPoint( getIntent().getIntExtra("rewardItem",1));
                } catch (Exception e) {

                }
                CONSTANTS.RA++;
                // A status of 0 clears the stored wheel point and starts a fresh wheelItems; the
                // default of 1 leaves them untouched.
                if(getIntent().getIntExtra("status",1)==0){
                    CONSTANTS.pref.writeWheelPoint(null);
                    wheelOpt.items=new wheelItems();
                }

            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                // Leaving the app counts in CONSTANTS.RAC and closes the screen.
                CONSTANTS.RAC++;
                finish();
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                Log.e(TAG, "kazan reklam videosu yuklenemedi "+i);
                // The first failure of any kind retries once after 5000 ms. After that a no-fill
                // closes the activity and any other error reloads at once, with no delay, five
                // times at most.
                if (reLoad==0)
                {
                    reLoad++;
                    // The Runnable goes on the looper of the thread that built this Handler and
                    // calls loadAd after 5000 ms.
                    new Handler().postDelayed(
                            new Runnable() {
                                public void run() {// tekrar yukler. work around
                                    loadAd();
                                    Log.e("amk", "odul reklamini tekrar yuklicek");
                                }
                            },
                            5000);

                }
                else if (i == AdRequest.ERROR_CODE_NO_FILL || reLoad > 5) {
                    try {
                        dialog.dismiss();
                        finish();
                    } catch (Exception e) {

                    }

                } else {
                    // Trace: after the delayed retry reLoad is 1, and immediate reloads raise it
                    // to 2, 3, 4, 5 and 6; the next failure sees 6, which is above 5, and closes
                    // the screen.
                    reLoad++;
                    loadAd();


                }
            }

            @Override
            public void onRewardedVideoCompleted() {

            }
        });

    }



    /**
     * Same crediting as in adsView_adincube: puan is persisted with a synchronous commit, while
     * earnedPoints changes only in memory.
     */
    public void addPoint(int point){
        LoginActivity.earnedPoints+=point;
        LoginActivity.puan = LoginActivity.puan+point;
        // Example: puan 1200 plus point 30 is stored as the string "1230".
        LoginActivity.editor.putString("puan",String.valueOf(LoginActivity.puan));
        LoginActivity.editor.commit();
    }



    public void exitButton(View view) {
        finish();
    }

}
