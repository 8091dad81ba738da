// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.InterstitialAd), written for
// this project; it is not the real SDK. A load reports onAdLoaded on the main looper and makes the
// ad ready; show() of a ready ad reports opened, then closed; show() of an ad not ready does
// nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {

    private AdListener adListener;
    private boolean loaded;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** The load result still to be delivered, if any. */
    private Runnable pendingLoad;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public void loadAd(AdRequest request) {
        if (pendingLoad != null && handler.hasCallbacks(pendingLoad)) {
            return;
        }
        pendingLoad = new Runnable() {
            @Override
            public void run() {
                pendingLoad = null;
                loaded = true;
                AdListener listener = adListener;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        };
        handler.post(pendingLoad);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = adListener;
                if (listener != null) {
                    listener.onAdOpened();
                }
                listener = adListener;
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        });
    }
}
