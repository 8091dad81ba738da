/*
 * Wraps the AdinCube SDK so a caller can show either a rewarded or an interstitial ad. When
 * CONSTANTS.AD is true, the constructor starts loading both formats and registers a listener for
 * each. showAds registers fresh listeners, picks which format to try first with a random coin
 * flip, and falls back to the other format if the first is not ready. Each listener starts loading
 * its format again after an error, a click or the ad being hidden, so another ad is loading for
 * the next call.
 */
package com.galvafen.oynakazan.a.picinApisi;

import android.app.Activity;
import android.util.Log;

import com.adincube.sdk.AdinCube;
import com.adincube.sdk.AdinCubeInterstitialEventListener;
import com.adincube.sdk.AdinCubeRewardedEventListener;
import com.galvafen.oynakazan.CONSTANTS;

import java.util.Random;

public class adincubeQuestion {

    /**
     * Held so that every SDK call can use it, including the calls made later from listener
     * callbacks.
     */
    private Activity activity;

    public adincubeQuestion(Activity activity) {
        this.activity=activity;
        // When CONSTANTS.AD is false, nothing is loaded and no listener is set here, but showAds
        // still sets listeners and checks isReady on both formats.
        if (CONSTANTS.AD){
            Log.e("amk","adincubeQuestion");
            AdinCube.Interstitial.init(activity);
            AdinCube.Rewarded.fetch(activity);
            instListener();
            rewardListener();
        }
    }


    /**
     * Always returns true, whether or not an ad was actually ready and shown.
     */
    public boolean showAds(){
        boolean is_ad_onShow=true;
        // New listener instances are set on every call, before either format is checked.
        instListener();
        rewardListener();
        Random rand = new Random();
        int value1 = rand.nextInt();
        int value2 = rand.nextInt();
        Log.e("amk","value1 = "+value1+"   value2 = "+value2);
        // Only the parity of value1 matters, and value2 is only logged. For example, value1 = 7
        // gives 1 and -7 gives -1, so both take the else branch and try the interstitial first,
        // while -4 gives 0 and tries the rewarded ad first.
        if(value1 % 2 == 0){
            if(AdinCube.Rewarded.isReady(activity)) {
                Log.e("amk", "AdinCube.Rewarded ACILICAK");
                // Incremented only when a rewarded ad is ready, just before show is called.
                CONSTANTS.RA++;
                AdinCube.Rewarded.show(activity);
            }else if(AdinCube.Interstitial.isReady(activity)) {
                CONSTANTS.IA++;
                AdinCube.Interstitial.show(activity);
                Log.e("amk", "AdinCube.Interstitial ACILICAK");
            }

        }else {
            if(AdinCube.Interstitial.isReady(activity)) {
                Log.e("amk", "AdinCube.Interstitial ACILICAK");
                CONSTANTS.IA++;
                AdinCube.Interstitial.show(activity);
            }else if(AdinCube.Rewarded.isReady(activity)) {
                Log.e("amk", "AdinCube.Rewarded ACILICAK");
                CONSTANTS.RA++;
                AdinCube.Rewarded.show(activity);
            }

        }
        return is_ad_onShow;
    }

    /**
     * Builds and registers the interstitial listener. The error, click and hide callbacks each
     * call Interstitial.init again, and the click callback also increments CONSTANTS.IAC.
     */
    private void instListener(){
        AdinCubeInterstitialEventListener adinCubeInterstitialEventListener = new AdinCubeInterstitialEventListener() {
            @Override
            public void onAdCached() {
                Log.e("amk","instListener adincubeReklami YUKLENDI");
            }
            @Override
            public void onError(String s) {
                Log.e("amk","instListener2 adincubeReklami Yuklenemedi  "+s);
                AdinCube.Interstitial.init(activity);
            }
            @Override
            public void onAdClicked() {
                CONSTANTS.IAC++;
                AdinCube.Interstitial.init(activity);
            }
            @Override
            public void onAdHidden() {
                AdinCube.Interstitial.init(activity);
            }
            @Override
            public void onAdShown() {

            }
        };
        AdinCube.Interstitial.setEventListener(adinCubeInterstitialEventListener);
    }
    /**
     * Rewarded counterpart of instListener: the error, click and hide callbacks call
     * Rewarded.fetch, the click callback increments CONSTANTS.RAC, and onAdCompleted does nothing.
     */
    private void rewardListener(){
        AdinCubeRewardedEventListener adinCubeRewardedAdEventListener = new AdinCubeRewardedEventListener() {
            @Override
            public void onAdFetched() {
                Log.e("amk","rewardListener adincubeReklami YUKLENDI");
            }
            @Override
            public void onAdShown() {
                super.onAdShown();
            }
            @Override
            public void onAdCompleted() {

            }


            @Override
            public void onError(String s) {
                Log.e("amk","rewardListener2 adincubeReklami Yuklenemedi  "+s);
                AdinCube.Rewarded.fetch(activity);
            }

            @Override
            public void onAdClicked() {
                CONSTANTS.RAC++;
                AdinCube.Rewarded.fetch(activity);
            }

            @Override
            public void onAdHidden() {
                AdinCube.Rewarded.fetch(activity);
            }
        };
        AdinCube.Rewarded.setEventListener(adinCubeRewardedAdEventListener);

    }
}
