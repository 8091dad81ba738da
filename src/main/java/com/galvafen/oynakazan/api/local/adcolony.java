/*
 * Offers the user a point reward for watching a rewarded video and runs that video through the
 * AdMob rewarded-video API. The constructor shows a non-cancelable offer dialog and creates a
 * spinner. getRewardVideo loads and shows the ad, and its listener dismisses the spinner and
 * credits the reward. The amount in point is fixed by the constructor and used by addPoint. The
 * reward updates static totals on LoginActivity and counters on CONSTANTS, so other screens see
 * the change through that shared state.
 */
package com.galvafen.oynakazan.api.local;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.galvafen.oynakazan.CONSTANTS;
import com.galvafen.oynakazan.LoginActivity;
import com.galvafen.oynakazan.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.superlht.htloading.view.HTLoading;

import java.util.Random;

public class adcolony {
    String TAG="adcolony";
   com.galvafen.oynakazan.LoginActivity login;
    HTLoading progres;
    RewardedVideoAd mRewardedVideoAd;
    /**
     * Reward amount per completed video, set once by the constructor and added to both
     * earnedPoints and puan in addPoint.
     */
    int point=0;
    /**
     * Only ever incremented, never reset, so the retry budget is shared by every later
     * getRewardVideo call on this instance.
     */
    int reLoad=0;

    public adcolony(final LoginActivity loginActivity, int rewardPoint) {
        this.login=loginActivity;
        // CONSTANTS.a is the context for every resource, dialog and ad call in this class, not the
        // LoginActivity passed in.
        progres=new  HTLoading(CONSTANTS.a);
        point=rewardPoint;

       // The point value sits between two string resources with spaces around it, so a reward of
       // 10 reads "<first text> 10 <second text>".
       String odul= CONSTANTS.a.getResources().getString(R.string.videoizlekazan1)+" "+point+" "+CONSTANTS.a.getResources().getString(R.string.videoizlekazan2);

            SweetAlertDialog dialog= new SweetAlertDialog(CONSTANTS.a, SweetAlertDialog.SUCCESS_TYPE)
                    .setTitleText(CONSTANTS.a.getResources().getString(R.string.videoizlekazan_title))
                    .setContentText(odul)
                    .setContentTextSize(17)
                    .setConfirmText(CONSTANTS.a.getResources().getString(R.string.video_watch))
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            // The spinner stays up until the ad listener dismisses it, on load, on
                            // video start or when retries run out.
                            progres.showSpinKit(R.style.SpinKitView_Large_Wave);

                            sDialog.cancel();

                        }
                    })
                    .setCancelButton("Kapat", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.cancel();
                        }
                    });
        // Back presses and outside touches do not close the dialog; only its two buttons do.
        dialog.setCancelable(false);
             dialog.show();
    }

    public void  getRewardVideo(){

        RewardedVideoAd mAd = MobileAds.getRewardedVideoAdInstance(CONSTANTS.a);
        // The current rewarded-ad instance for the context is destroyed before a new one is
        // fetched and loaded below.
        mAd.destroy(CONSTANTS.a);
        mRewardedVideoAd=MobileAds.getRewardedVideoAdInstance(CONSTANTS.a);
        // Loads the ad unit in CONSTANTS.PO499 with a request that names one test device.
        mRewardedVideoAd.loadAd(CONSTANTS.PO499, new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build());
        mRewardedVideoAd.show();
        // The callbacks drive the rest of the flow: a load shows the ad, a reward credits points,
        // and a failure retries.
        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {

                // The spinner is dismissed before the video is shown, so it does not stay over the
                // ad.
                progres.dismiss();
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
            public void onRewarded(RewardItem rewardItem) {

                // The points are credited and saved first; RA then counts this rewarded view.
                addPoint();
                CONSTANTS.RA++;

                // nextInt(5) returns 0 to 4, so the value 2 comes up about one time in five. About
                // 20% of rewards go to wholereward and 80% to mainreward.
                int randomPoint = new Random().nextInt(5);
                if (randomPoint == 2) {
                    LoginActivity.wholereward = LoginActivity.wholereward + 1;

                } else {
                    LoginActivity.mainreward = LoginActivity.mainreward + 1;
                }
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                // RAC counts ads that sent the user out of the app.
                CONSTANTS.RAC++;

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {

                // A failed load starts one more load with the same unit and request, five times at
                // most; then the spinner is dismissed.
                if (reLoad++ < 5) {
                    // Each retry fetches the instance again and repeats the same unit and request
                    // as the first load.
                    mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(CONSTANTS.a);
                    mRewardedVideoAd.loadAd(CONSTANTS.PO499, new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build());
                } else progres.dismiss();
            }

            @Override
            public void onRewardedVideoCompleted() {

            }
        });


    }
    /**
     * Adds point to both earnedPoints and puan, saves puan, then recalculates the display.
     */
    public void addPoint(){
        // RA and the reward counters are counted by onRewarded, which calls this.
        LoginActivity.earnedPoints = (LoginActivity.earnedPoints) + point;
        // Only puan is saved below; earnedPoints is kept in memory only.
        LoginActivity.puan = LoginActivity.puan + point;
        LoginActivity.editor.putString("puan", String.valueOf(LoginActivity.puan));
        LoginActivity.editor.commit();
        // Runs after the save, so the recalculation reads the updated static totals.
        login.calculatePoint();
    }
}
