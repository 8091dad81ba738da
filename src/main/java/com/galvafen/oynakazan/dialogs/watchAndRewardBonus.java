/*
 * Announces a fixed point bonus for watching a video. The constructor shows a non-cancelable
 * success dialog naming point; its confirm button counts IA when earnedPoints is positive, then
 * explicitly starts adsView with CONSTANTS.PO499, point and status 1. getRewardVideo is a separate
 * path that shows or requests a PO499 rewarded video. It installs a listener that credits point
 * through addPoint, counts RA and sends each reward to either wholereward or mainreward. Points
 * live in static LoginActivity fields, while calculatePoint is called on the login instance passed
 * in.
 */
package com.galvafen.oynakazan.dialogs;

import android.content.Intent;
import android.util.Log;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.galvafen.oynakazan.CONSTANTS;
import com.galvafen.oynakazan.LoginActivity;
import com.galvafen.oynakazan.R;
import com.galvafen.oynakazan.adsView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.superlht.htloading.view.HTLoading;

import java.util.Random;

public class watchAndRewardBonus {

    private RewardedVideoAd mRewardedVideoAd;
    private InterstitialAd InterstitialAds;
    private HTLoading progres;
    String TAG="watchAndRewardPoint";
    private boolean adinBaslat=false;
    /**
     * The bonus amount: shown in the message, sent as the rewardItem extra and credited by
     * addPoint.
     */
    int point;
    /**
     * The old value is tested before the increment, so at most five retries happen, and the
     * counter is never reset.
     */
    private int reLoad = 0;
    private LoginActivity login;
    public watchAndRewardBonus(LoginActivity login,int point) {
        this.login=login;
        this.point=point;
        progres = new HTLoading(CONSTANTS.a);
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(CONSTANTS.a);

        // With point 50 the text reads videoizlekazan4, then 50, then videoizlekazan2, separated
        // by single spaces.
        String message=CONSTANTS.a.getResources().getString(R.string.videoizlekazan4)+" "+ point +" "+CONSTANTS.a.getResources().getString(R.string.videoizlekazan2);

       SweetAlertDialog sweet= new SweetAlertDialog(CONSTANTS.a,SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText(CONSTANTS.a.getResources().getString(R.string.videoizlekazan_title))
                .setContentText(message).setContentTextSize(16)
                .setConfirmText(CONSTANTS.a.getResources().getString(R.string.video_watch))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {

                            // IA is counted only when earnedPoints is above zero. A zero or negative
                            // total leaves it unchanged.
                            if (LoginActivity.earnedPoints > 0) {
                                CONSTANTS.IA++;
                            }

                            // An explicit intent to adsView, where the other dialogs use the
                            // ADSVIEW action.
                            Intent intent=new Intent(CONSTANTS.a,adsView.class);
                            intent.putExtra("admob_id",CONSTANTS.PO499);
                            intent.putExtra("rewardItem",point);
                            intent.putExtra("status",1);
                            CONSTANTS.a.startActivity(intent);

                        sweetAlertDialog.cancel();
                    }





                })
                .setCancelButton("Kapat", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {

                        sweetAlertDialog.cancel();
                    }
                });
       // Back and outside taps cannot close the dialog, so it closes only through the two buttons.
       sweet.setCancelable(false);
       sweet.show();

    }

    public void getRewardVideo() {
        Log.e(TAG, "getRewardVideo "+mRewardedVideoAd.getUserId() );

        // A loaded ad plays now. Otherwise onRewardedVideoAdLoaded shows it when the request
        // completes.
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        } else {


           mRewardedVideoAd.loadAd(CONSTANTS.PO499, new AdRequest.Builder()
                    .addTestDevice("C9069011F158BD17BF3F57B599CB3BF3")
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build());
        }

        // Set on each call, replacing the previous listener on the shared instance.
        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewarded(RewardItem rewardItem) {

                // The fixed point is credited, and rewardItem's amount is not read.
                addPoint();
                CONSTANTS.RA++;

                // Only a draw of 2 out of 0 to 4 goes to wholereward, about one reward in five;
                // the rest go to mainreward.
                if(new Random().nextInt(5)==2) {
                    LoginActivity.wholereward++;
                }

                else{
                    LoginActivity.mainreward++;
                }


            }

            @Override
            public void onRewardedVideoAdLoaded() {
                progres.dismiss();
                // Showing on load completes a request made by getRewardVideo without another call.
                mRewardedVideoAd.show();
            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {
                progres.dismiss();
            }

            @Override
            public void onRewardedVideoAdClosed() {

            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

                // Counts ad clicks that leave the app.
                CONSTANTS.RAC++;
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                Log.e(TAG,"onRewardedVideoAdFailedToLoad "+i);
                progres.dismiss();

                // No fill is dropped without a message. Any other
                // error requests the same unit again at once, five times at most.
                if (i==AdRequest.ERROR_CODE_NO_FILL) {

                } else if (reLoad++ < 5) {
                    mRewardedVideoAd.loadAd(CONSTANTS.PO499, new AdRequest.Builder()
                            .addTestDevice("C9069011F158BD17BF3F57B599CB3BF3")
                            .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build());
                }
            }

            @Override
            public void onRewardedVideoCompleted() {

            }
        });
    }

    public  void addPoint(){
        // With point 50 and puan 120, puan becomes 170 and is stored as "170" before
        // calculatePoint runs.
        LoginActivity.earnedPoints += point;
        LoginActivity.puan += point;
        LoginActivity.editor.putString("puan", String.valueOf(LoginActivity.puan));
        LoginActivity.editor.commit();
        login.calculatePoint();
    }


}
