/*
 * Sets up an AdinCube banner rather than an AdMob one. The constructor sets CONSTANTS.AD, asks
 * AdinCube for user consent on the activity in CONSTANTS.a, stores a new adincubeQuestion in
 * CONSTANTS.adincube, then loads R.id.bannerView and registers its event listener. Only a click
 * changes state, by incrementing CONSTANTS.BAC.
 */
package com.galvafen.oynakazan.testler;

import android.os.Handler;

import com.adincube.sdk.AdinCube;
import com.adincube.sdk.AdinCubeBannerEventListener;
import com.adincube.sdk.BannerView;
import com.galvafen.oynakazan.CONSTANTS;
import com.galvafen.oynakazan.R;
import com.galvafen.oynakazan.a.picinApisi.adincubeQuestion;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

public class AO2 {
    BannerView bannerView;
    AdView mAdView;
    public AO2() {
        CONSTANTS.AD =true ;
        AdinCube.UserConsent.ask(CONSTANTS.a);
        CONSTANTS.adincube =new adincubeQuestion(CONSTANTS.a);
        // The layout of CONSTANTS.a must contain R.id.bannerView, and the listener below is
        // registered on this same view.
        bannerView = (BannerView) CONSTANTS.a.findViewById(R.id.bannerView);
        AdinCube.Banner.load(bannerView);
        adincubeBannerListener();
    }
    public void adincubeBannerListener() {
        // Load and display errors reach this listener but are ignored, so unlike the AdMob banner
        // classes no reload is scheduled after a failure.
        AdinCube.Banner.setEventListener(bannerView, new AdinCubeBannerEventListener() {
            @Override
            public void onAdLoaded(BannerView bannerView) {

            }

            @Override
            public void onAdShown(BannerView bannerView) {

            }

            @Override
            public void onLoadError(BannerView bannerView, String error) {

            }

            @Override
            public void onError(BannerView bannerView, String error) {

            }

            @Override
            public void onAdClicked(BannerView bannerView) {
                // This shares CONSTANTS.BAC with the AdMob banners, which increment it when the
                // user leaves the app rather than on a click.
                CONSTANTS.BAC++;
            }
        });
    }


    private void loadAd() {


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
