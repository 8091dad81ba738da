/*
 * Does the same AdMob banner setup as AO, without a BannerView field. It marks ads as enabled in
 * CONSTANTS.AD, requests a banner for R.id.adView, and reloads it five seconds after each failure.
 * It counts departures through the banner in CONSTANTS.BAC and stores a new adincubeQuestion in
 * CONSTANTS.adincube.
 */
package com.galvafen.oynakazan.testler;

import android.os.Handler;
import android.util.Log;

import com.galvafen.oynakazan.CONSTANTS;
import com.galvafen.oynakazan.R;
import com.galvafen.oynakazan.a.picinApisi.adincubeQuestion;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AO_admob {
    AdView mAdView;

    /**
     * Same steps as AO: CONSTANTS.a must already hold an activity whose layout has R.id.adView.
     */
    public AO_admob() {
        CONSTANTS.AD =true ;
        mAdView = (AdView) CONSTANTS.a.findViewById(R.id.adView);
        loadAd();
        bannerListener();
        CONSTANTS.adincube =new adincubeQuestion(CONSTANTS.a);


    }

    private void loadAd() {

        // A fresh request is built on every retry. The registered test device receives test ads
        // rather than live ones.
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
                        loadAd();
                        // This is logged once the reload has started, not once it succeeds. A
                        // reload that fails again schedules another retry through this same
                        // listener.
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
