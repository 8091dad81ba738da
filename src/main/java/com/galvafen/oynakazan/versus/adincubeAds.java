/*
 * Runs AdinCube ads for one activity. With CONSTANTS.AD set, the constructor loads the banner,
 * initializes interstitials, fetches a rewarded ad and registers listeners, and showAds then picks
 * a format at random. Both listeners finish the activity when an ad errors, is clicked or is
 * hidden. They count shows and clicks in CONSTANTS.IA, IAC, RA and RAC.
 */
package com.galvafen.oynakazan.versus;

import android.app.Activity;

import com.adincube.sdk.AdinCube;
import com.adincube.sdk.AdinCubeInterstitialEventListener;
import com.adincube.sdk.AdinCubeRewardedEventListener;
import com.adincube.sdk.BannerView;
import com.galvafen.oynakazan.CONSTANTS;
import com.galvafen.oynakazan.R;

import java.util.Random;

public class adincubeAds {

    private Activity a;
    public adincubeAds(Activity a) {
        this.a = a;
        if (CONSTANTS.AD) {
            bannerShow();
            AdinCube.Interstitial.init(a);
            AdinCube.Rewarded.fetch(a);
            instListener();
            rewardListener();
        }
    }


    private void bannerShow() {
        BannerView bannerView = (BannerView) a.findViewById(R.id.bannerView);
        AdinCube.Banner.load(bannerView);
    }

    public boolean showAds() {
        Random rand = new Random();
        // nextInt() may be negative, and then rasgele%2 is 0 or -1. For example, -3 % 2 == -1
        // falls to the else branch, so odd values of either sign go there.
        int rasgele = rand.nextInt();
        if(rasgele%2==0){
            // Each branch prefers one format and falls back to the other without checking whether
            // the fallback is ready.
            if (AdinCube.Rewarded.isReady(a)){
                AdinCube.Rewarded.show(a);
            }else
                AdinCube.Interstitial.show(a);
        }else {
            if (AdinCube.Interstitial.isReady(a)) {
                AdinCube.Interstitial.show(a);
            } else
                AdinCube.Rewarded.show(a);
        }

        // Returns true whichever ad was attempted.
        return true;



    }

    private void instListener() {
        AdinCube.Interstitial.setEventListener(new AdinCubeInterstitialEventListener() {
            @Override
            public void onAdCached() {

            }

            @Override
            public void onAdShown() {
                CONSTANTS.IA++;
            }

            @Override
            public void onError(String s) {
                a.finish();
            }

            @Override
            public void onAdClicked() {
                CONSTANTS.IAC++;
                a.finish();
            }

            @Override
            public void onAdHidden() {
                a.finish();
            }
        });
    }

    private void rewardListener() {
        AdinCube.Rewarded.setEventListener(new AdinCubeRewardedEventListener() {
            @Override
            public void onAdShown() {
                // Only shows and clicks are counted; onAdCompleted does nothing.
                super.onAdShown();
                CONSTANTS.RA++;
            }

            @Override
            public void onError(String s) {
                a.finish();
            }

            @Override
            public void onAdClicked() {
                CONSTANTS.RAC++;
                a.finish();
            }

            @Override
            public void onAdHidden() {
                a.finish();
            }


            @Override
            public void onAdCompleted() {

            }
        });
    }
}
