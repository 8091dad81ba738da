/*
 * Manages an AdMob interstitial for one activity. When CONSTANTS.AD is set, the constructor
 * creates the ad with unit id CONSTANTS.AIA and starts loading it. Its listener reloads five
 * seconds after each failure and finishes the activity when the ad closes. showAds shows a loaded
 * ad and otherwise finishes the activity at once. loadAdIns sends a non-personalized request when
 * the consent SDK reports that status.
 */
package com.galvafen.oynakazan.versus;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.galvafen.oynakazan.CONSTANTS;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class versusAds {

    private AdView mAdView;
    private Activity a;
    private InterstitialAd interstitialAd;

    public versusAds(Activity a) {
        this.a = a;
        if (CONSTANTS.AD) {
            bannerLoad();
            instLoad();
        }
    }

    private void bannerLoad() {

    }

    private void instLoad() {
        // setAdUnitId must come before the first loadAd, which loadAdIns issues straight away,
        // before the listener is attached.
        interstitialAd = new InterstitialAd(a);
        interstitialAd.setAdUnitId(CONSTANTS.AIA);
        loadAdIns();
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Closing a shown interstitial is what ends the activity after showAds returns
                // true.
                a.finish();
                Log.e("amk", "gecis reklamini kapatildi");

            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("amk", "gecis reklamini yuklendi");
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                // This shares the CONSTANTS.IAC click counter with adincubeAds.
                CONSTANTS.IAC++;
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // One reload runs five seconds after each failure, without limit, on the thread
                // that delivered the callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadAdIns();
                    }
                },5000);
            }
        });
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
                }, 5000);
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
        });
    }

    private void loadAd() {

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        mAdView.loadAd(adRequest);

    }

    private void loadAdIns() {

        AdRequest adRequest;
        ConsentInformation consentInformation = ConsentInformation.getInstance(a);
        // Only an explicit NON_PERSONALIZED status adds npa=1. UNKNOWN and PERSONALIZED both send
        // an ordinary request.
        if (consentInformation.getConsentStatus() == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            adRequest = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .addTestDevice("C9069011F158BD17BF3F57B599CB3BF3")
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            adRequest = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .addTestDevice("C9069011F158BD17BF3F57B599CB3BF3")
                    .build();
        }
        // interstitialAd is null when CONSTANTS.AD was false at construction. The catch then runs
        // instLoad, which creates the ad and calls loadAdIns again, so the load is started from
        // there.
        try {
            interstitialAd.loadAd(adRequest);
        } catch (NullPointerException e) {
            instLoad();
            isLoaded();
        }
    }

    /**
     * On a null interstitialAd it creates and loads one through instLoad, then requests a load
     * again. It returns false and discards the result of the recursive call.
     */
    private boolean isLoaded() {
        try {
            return interstitialAd.isLoaded();
        } catch (NullPointerException e) {
            instLoad();
            isLoaded();
            loadAdIns();
        }
        return false;
    }

    /**
     * A false return means the activity has already been asked to finish.
     */
    public boolean showAds() {
        if (isLoaded()) {
            interstitialAd.show();
            return true;
        }
        //  Reklam yüklenmemiş ise aktiviteyi kapat
        a.finish();
        return false;
    }


}
