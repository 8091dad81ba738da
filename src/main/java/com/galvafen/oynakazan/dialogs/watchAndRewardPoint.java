/*
 * Offers a fixed number of points for watching a video. The constructor shows a non-cancelable
 * success dialog naming point; its confirm button counts IA when earnedPoints is positive, then
 * starts the ADSVIEW action with CONSTANTS.PO, point and status 1. getRewardVideo separately shows
 * a loaded rewarded video or requests CONSTANTS.PO499, retrying failed loads with CONSTANTS.PO.
 * Its listener credits point through addPoint, counts RA and sends each reward to either
 * wholereward or mainreward. The point totals are static LoginActivity fields, and calculatePoint
 * is called on the instance passed in.
 */
package com.galvafen.oynakazan.dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.galvafen.oynakazan.CONSTANTS;
import com.galvafen.oynakazan.LoginActivity;
import com.galvafen.oynakazan.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.superlht.htloading.view.HTLoading;

import java.util.Random;

public class watchAndRewardPoint {

    private RewardedVideoAd mRewardedVideoAd;
    private InterstitialAd InterstitialAds;
    private HTLoading progres;
    String TAG="watchAndRewardPoint";
    /**
     * The amount named in the message, sent as rewardItem and credited on each reward.
     */
    int point;
    /**
     * Post-increment lets counts 0 through 4 pass, capping retries at five for this object.
     */
    private int reLoad = 0;
    private LoginActivity login;
    public watchAndRewardPoint(LoginActivity login, int point) {
        this.login=login;
        this.point=point;
        progres = new HTLoading(CONSTANTS.a);
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(CONSTANTS.a);

        // With point 25 the message is videoizlekazan1, 25 and videoizlekazan2 joined by spaces.
        String message=CONSTANTS.a.getResources().getString(R.string.videoizlekazan1)+" "+point+" "+CONSTANTS.a.getResources().getString(R.string.videoizlekazan2);
        // Built first and configured in a separate chain, so the instance stays in hand for
        // setCancelable and show.
        SweetAlertDialog sweet=new SweetAlertDialog(CONSTANTS.a,SweetAlertDialog.SUCCESS_TYPE);
        sweet
                .setTitleText(CONSTANTS.a.getResources().getString(R.string.videoizlekazan_title))
                .setContentText(message).setContentTextSize(16)
                .setConfirmText(CONSTANTS.a.getResources().getString(R.string.video_watch))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {


                        // IA is counted only while earnedPoints is above zero.
                        if (LoginActivity.earnedPoints > 0) {
                            CONSTANTS.IA++;
                        }



                            // The ads screen is reached through the ADSVIEW action and receives
                            // CONSTANTS.PO, not the PO499 unit that getRewardVideo loads first.
                            Intent intent = new Intent("com.galvafen.oynakazan.ADSVIEW");
                            Bundle b = new Bundle();
                            b.putString("admob_id", CONSTANTS.PO);
                            b.putInt("rewardItem", point);
                            b.putInt("status", 1);
                            intent.putExtras(b);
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
        // Only the confirm and Kapat buttons close the dialog.
        sweet.setCancelable(false);
        sweet.show();

    }

    public void getRewardVideo() {
        Log.e(TAG, "getRewardVideo "+mRewardedVideoAd.getUserId() );

        // Plays a loaded ad now. Otherwise the load callback shows it once the request succeeds.
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        } else {


           mRewardedVideoAd.loadAd(CONSTANTS.PO499, new AdRequest.Builder()
                    .addTestDevice("C9069011F158BD17BF3F57B599CB3BF3")
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build());
        }

        // Each call installs a new listener in place of the previous one on the shared instance.
        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewarded(RewardItem rewardItem) {

                // Credits the fixed point and ignores rewardItem's amount.
                addPoint();
                CONSTANTS.RA++;

                // nextInt(5)==2 sends about one reward in five to wholereward and the rest to
                // mainreward.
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
                mRewardedVideoAd.show();
            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {
                // The spinner also closes when playback starts, which covers an ad shown straight
                // from getRewardVideo.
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

                // No fill is ignored. Other errors request again at
                // once, five times at most.
                if (i==AdRequest.ERROR_CODE_NO_FILL) {

                } else if (reLoad++ < 5) {

                    // Retries go to CONSTANTS.PO, while the first request in getRewardVideo used
                    // CONSTANTS.PO499.
                    mRewardedVideoAd.loadAd(CONSTANTS.PO, new AdRequest.Builder()
                            .addTestDevice("C9069011F158BD17BF3F57B599CB3BF3")
                            .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build());
                }
            }

            @Override
            public void onRewardedVideoCompleted() {

            }
        });
    }

    /**
     * Credits the fixed point to both earnedPoints and puan. puan is committed as a decimal string,
     * then calculatePoint runs.
     */
    public  void addPoint(){
        // With point 25 and earnedPoints 10, earnedPoints becomes 35, and puan grows by the same
        // 25.
        LoginActivity.earnedPoints += point;
        LoginActivity.puan += point;
        LoginActivity.editor.putString("puan", String.valueOf(LoginActivity.puan));
        LoginActivity.editor.commit();
        login.calculatePoint();
    }


}
