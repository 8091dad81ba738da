package com.galvafen.oynakazan.dialogs.superUser;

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

public class cAndRewardPoint{

    LoginActivity login;
    HTLoading progres;
    InterstitialAd InterstitialAds;
    RewardedVideoAd mRewardedVideoAd;
    int point;

    public cAndRewardPoint(LoginActivity login, int point) {
        this.login = login;
        progres = new HTLoading(CONSTANTS.activity);
        this.point=point;
        String content = CONSTANTS.activity.getResources().getString(R.string.videoizlekazan1)
                +" "+this.point+" "+CONSTANTS.activity.getResources().getString(R.string.videoizlekazan2);

        SweetAlertDialog dialog = new SweetAlertDialog(CONSTANTS.activity, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText(
                        CONSTANTS.activity.getResources().getString(R.string.videoizlekazan_title))
                .setContentText(content)
                .setContentTextSize(16)
                .setConfirmText(CONSTANTS.activity.getResources().getString(R.string.video_watch))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        progres.showSpinKit(R.style.SpinKitView_Large_Wave);
                        Random rand = new Random();
                        int n;
                        n = rand.nextInt()%2;
                        if (n!=0){
                            getRewardVideo();

                        } else progres.dismiss(); // no video this time
                        sDialog.cancel();
                    }
                })
                .setCancelButton(
                        "Kapat",
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.cancel();
                            }
                        });
        dialog.setCancelable(false);
        dialog.show();


    }

    public void getRewardVideo(){

        MobileAds.getRewardedVideoAdInstance(CONSTANTS.activity).destroy(CONSTANTS.activity);

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(CONSTANTS.activity);
        mRewardedVideoAd.loadAd(CONSTANTS.CRRA,
                new AdRequest.Builder()
                        .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build());
        mRewardedVideoAd.show();

        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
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
                progres.dismiss();
            }

            @Override
            public void onRewardedVideoAdClosed() {
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                CONSTANTS.RA++;
                Random r = new Random();
                int rn=r.nextInt(5);
                if (rn==2)
                    LoginActivity.mainreward++;
                else
                    LoginActivity.wholereward++;
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                addPoint();
                CONSTANTS.RAC++;

            }
            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                progres.dismiss();
            }

            @Override
            public void onRewardedVideoCompleted() {
            }


        });
    }
    public void addPoint(){
        LoginActivity.earnedPoints+=point;
        LoginActivity.puan+=point;
        LoginActivity.editor.putString("puan", String.valueOf(LoginActivity.puan));
        LoginActivity.editor.commit();
        login.calculatePoint();
        CONSTANTS.pref.writeClickedTime(new timeControl().getNow());
        CONSTANTS.pref.writeClickedCount(CONSTANTS.pref.getClickedCount()+1);
    }

}
