/*
 * Shows AdinCube ads in an activity and credits points from them. onCreate sets the shared
 * CONSTANTS.AD_AC flag, starts interstitial setup and a rewarded fetch, and loads the banner. It
 * then registers the rewarded and interstitial listeners, opens a loading dialog and requests the
 * rewarded ad at once. The listeners dismiss that dialog, add the intent's "rewardItem" amount to
 * LoginActivity's static totals through addPoint, bump CONSTANTS counters and reset the wheel data
 * when "status" is 0. The screen closes when an ad is clicked or hidden.
 */
package com.galvafen.oynakazan;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.adincube.sdk.AdinCube;
import com.adincube.sdk.AdinCubeBannerEventListener;
import com.adincube.sdk.AdinCubeInterstitialEventListener;
import com.adincube.sdk.AdinCubeRewardedEventListener;
import com.adincube.sdk.BannerView;
import com.galvafen.oynakazan.wheelOptions.wheelItems;
import com.galvafen.oynakazan.wheelOptions.wheelOpt;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.Random;

public class adsView_adincube extends AppCompatActivity {
    private RewardedVideoAd mRewardedVideoAd;
    private int point = 0;
    private android.app.ProgressDialog dialog;
    private String TAG = "watchAndRewardPoint";
    private int reLoad = 0;
    private BannerView bannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads);

        // CONSTANTS.AD_AC stays true for the life of this activity; onDestroy sets it back to
        // false.
        CONSTANTS.AD_AC = true;
        AdinCube.Interstitial.init(this);
        AdinCube.Rewarded.fetch(this);
        bannerShow();
        rewardListener();
        instListener();
        // Builds and shows the loading dialog before the rewarded show request below, so the
        // dialog field is already set when listener callbacks try to dismiss it.
        rewardvideolistener();
        // If the rewarded side reports an error, its listener falls back to showing an
        // interstitial.
        AdinCube.Rewarded.show(this);
    }
    //y√ºkler


    private void loadAd() {
        mRewardedVideoAd.loadAd(getIntent().getStringExtra("admob_id"),
                new AdRequest.Builder().addTestDevice("C9069011F158BD17BF3F57B599CB3BF3").addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build());
    }

    ////reklam video listesi

    public void rewardvideolistener() {

        // Here the method only opens the loading dialog; an exception from creating or showing it
        // is swallowed, so dialog may end up set but not visible.
        try {
            dialog = new android.app.ProgressDialog(this);
            dialog.setMessage("Yukleniyor");
            dialog.show();
        } catch (Exception e) {

        }


    }

    /**
     * Picks a preferred ad kind at random and falls back to the other kind when the preferred one
     * is not ready; the fallback is shown without a readiness check. Example: rand 7 gives 1, so
     * rewarded is tried first; rand 4 gives 0, so interstitial is tried first. It returns true in
     * every case.
     */
    public boolean showAds() {
        int rand = new Random().nextInt();

        if ((rand % 2) != 0) { // a negative odd rand gives -1
            if (AdinCube.Rewarded.isReady(adsView_adincube.this)) {
                Log.e("amk","AdinCube.Rewarded ACILICAK");
                AdinCube.Rewarded.show(adsView_adincube.this);
            } else {
                Log.e("amk","AdinCube.Interstitial ACILICAK");
                AdinCube.Interstitial.show(adsView_adincube.this);

            }
        } else {
            if (AdinCube.Interstitial.isReady(adsView_adincube.this)) {
                Log.e("amk","AdinCube.Interstitial ACILICAK");
                AdinCube.Interstitial.show(adsView_adincube.this);
            } else {
                Log.e("amk","AdinCube.Rewarded ACILICAK");
                AdinCube.Rewarded.show(adsView_adincube.this);
            }

        }

        return true;
    }


    /**
     * Adds the same amount to LoginActivity.earnedPoints and LoginActivity.puan, then writes puan
     * under the "puan" key as a decimal string with a synchronous commit. Example: puan 250 and
     * point 5 store "255". LoginActivity.editor must already be set.
     */
    public void addPoint(int point) {
        LoginActivity.earnedPoints += point;
        LoginActivity.puan += point;
        LoginActivity.editor.putString("puan", String.valueOf(LoginActivity.puan));
        LoginActivity.editor.commit();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        CONSTANTS.AD_AC = false;
    }

    public void exitButton(View view) {
        finish();
    }


    private void bannerShow() {
        bannerView = (BannerView) findViewById(R.id.bannerView);
        AdinCube.Banner.load(bannerView);
       adincubeBannerListener();
    }


    private void instListener() {
        AdinCube.Interstitial.setEventListener(new AdinCubeInterstitialEventListener() {
            @Override
            public void onAdShown() {
                try {
                    dialog.dismiss();
                } catch (Exception e) {

                }
                try {
                    // The interstitial credits as soon as it is shown, not on close; "rewardItem"
                    // defaults to 1, and an exception from addPoint is swallowed so the counter
                    // and wheel reset below still run.
                    addPoint(getIntent().getIntExtra("rewardItem", 1));
                } catch (Exception e) {

                }
                CONSTANTS.IA++;
                // "status" defaults to 1, so the stored wheel point is cleared and wheelOpt.items
                // replaced with a new wheelItems only when the caller passed 0.
                if (getIntent().getIntExtra("status", 1) == 0) {
                    CONSTANTS.pref.writeWheelPoint(null);
                    wheelOpt.items = new wheelItems();
                }
                try {
                    dialog.dismiss();
                } catch (Exception e) {

                }
            }

            @Override
            public void onAdCached() {

                try {
                    dialog.dismiss();
                } catch (Exception e) {

                }

            }

            @Override
            public void onAdClicked() {
                // A click counts in CONSTANTS.IAC and closes the screen at once.
                CONSTANTS.IAC++;
                finish();
            }

            @Override
            public void onAdHidden() {
               finish();
            }

            @Override
            public void onError(String s) {
                // An interstitial error drops the dialog and closes the screen without crediting.
                dialog.dismiss();
                finish();
                Log.e("amk","adswview instListener");
            }
        });

    }


    private void rewardListener() {
        AdinCube.Rewarded.setEventListener(new AdinCubeRewardedEventListener() {
            @Override
            public void onAdCompleted() {
                Log.e(this.getClass().getName(), "kazan reklam videosu tamamlandi");
                try {
                    // The rewarded side credits only on completion, unlike the interstitial, which
                    // credits when shown.
                    addPoint(getIntent().getIntExtra("rewardItem", 1));
                } catch (Exception e) {

                }
                CONSTANTS.RA++;
                if (getIntent().getIntExtra("status", 1) == 0) {
                    CONSTANTS.pref.writeWheelPoint(null);
                    wheelOpt.items = new wheelItems();
                }


            }

            @Override
            public void onError(String s) {
                // The interstitial listener then handles dismissal, crediting and closing for this
                // fallback.
                AdinCube.Interstitial.show(adsView_adincube.this);
            }

            @Override
            public void onAdClicked() {
                CONSTANTS.RAC++;
                finish();
            }

            @Override
            public void onAdHidden() {
                finish();
            }

            @Override
            public void onAdShown() {
                super.onAdShown();
                try {
                    dialog.dismiss();
                } catch (Exception e) {

                }
            }

            @Override
            public void onAdFetched() {
                super.onAdFetched();
                try {
                    dialog.dismiss();
                } catch (Exception e) {

                }

            }
        });

    }

    private void adincubeBannerListener() {
        AdinCube.Banner.setEventListener(bannerView, new AdinCubeBannerEventListener() {
            @Override
            public void onLoadError(BannerView bannerView, String s) {

            }

            @Override
            public void onAdLoaded(BannerView bannerView) {

            }

            @Override
            public void onAdShown(BannerView bannerView) {

            }

            @Override
            public void onAdClicked(BannerView bannerView) {
                // Only a banner click has an effect: it counts in CONSTANTS.BAC and closes the
                // screen; the other banner events do nothing.
                CONSTANTS.BAC++;
                finish();
            }

            @Override
            public void onError(BannerView bannerView, String s) {

            }
        });

    }
}
