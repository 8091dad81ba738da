/*
 * Requests an AdMob banner for R.id.adView in the activity held in CONSTANTS.a, retries each
 * failed load after five seconds, and increments CONSTANTS.BAC each time the user leaves the app
 * through the banner. The constructor also sets CONSTANTS.AD and stores a new adincubeQuestion in
 * CONSTANTS.adincube, so CONSTANTS.a must already hold an activity whose layout has that view.
 */
package com.galvafen.oynakazan.testler;

import android.os.Handler;
import android.util.Log;

import com.adincube.sdk.BannerView;
import com.galvafen.oynakazan.CONSTANTS;
import com.galvafen.oynakazan.R;
import com.galvafen.oynakazan.a.picinApisi.adincubeQuestion;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AO {
    AdView mAdView;
    BannerView bannerView;
    public AO() {
        CONSTANTS.AD =true ;
        mAdView = (AdView) CONSTANTS.a.findViewById(R.id.adView);
        loadAd();
        bannerListener();
        CONSTANTS.adincube =new adincubeQuestion(CONSTANTS.a);

    }

    private void loadAd() {

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        mAdView.loadAd(adRequest);


    }

    public void bannerListener() {
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }


            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Retry loading the banner after 5 seconds.

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // new Handler() is bound to the looper of the thread that delivered the
                        // failure callback. The same AdView is reloaded, so a banner that keeps
                        // failing is retried every five seconds without limit.
                        loadAd();
                        Log.e("amk","banner reklamini tekrar yuklicek");
                    }
                },5000);
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
                CONSTANTS.BAC++;
            }

            @Override
            public void onAdClosed() {
            }
        }); }



}
