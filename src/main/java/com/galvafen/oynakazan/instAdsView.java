/*
 * Shows one AdMob interstitial for ad unit CONSTANTS.AIT, with a loading dialog until it loads.
 * onCreate starts the load and then registers the listener. The listener shows the ad once loaded,
 * counting CONSTANTS.IA. It finishes the activity on load failure, click (counting CONSTANTS.IAC),
 * leaving the app or close.
 */
package com.galvafen.oynakazan;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class instAdsView extends AppCompatActivity {
    private InterstitialAd mInterstitialAd;
    private android.app.ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads);

        mInterstitialAd = new InterstitialAd(this);

        mInterstitialAd.setAdUnitId(CONSTANTS.AIT);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // The display that counts happens in onAdLoaded; this call comes straight after the load
        // request.
        mInterstitialAd.show();
        insAdsListener();
    }

    private void insAdsListener() {
        try {
            dialog= new android.app.ProgressDialog(this);
            dialog.setMessage("Yukleniyor");
            dialog.show();

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // CONSTANTS.IA counts on load, right before the show call.
                CONSTANTS.IA++;
                mInterstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // A failed load drops the dialog and closes this activity.
                try {
                dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
                // Leaving the app closes the screen but, unlike a click, adds nothing to
                // CONSTANTS.IAC.
                finish();

            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                CONSTANTS.IAC++;
                finish();
            }

            @Override
            public void onAdClosed() {
                finish();
            }


        });
    }
}
