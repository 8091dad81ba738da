// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.MobileAds), written for this
// project; it is not the real SDK. It hands out the one rewarded video ad of the application: a
// load reports loaded on the main looper (without a network it fails a second later with the
// SDK's network error, 2), and show() of a loaded ad reports opened, started, completed, rewarded
// ("coins", 1) and closed; clickRewardedVideoAd is the user's tap on it.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public final class MobileAds {

    private static RewardedVideoAdStandIn rewardedInstance;

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
        // Nothing to set up.
    }

    /** One instance per application; a new application (e.g. a new test) gets a fresh one. */
    public static synchronized RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        Object app = context == null ? null : context.getApplicationContext();
        if (rewardedInstance == null || rewardedInstance.application != app) {
            rewardedInstance = new RewardedVideoAdStandIn(app);
        }
        return rewardedInstance;
    }

    /**
     * The user taps the rewarded video ad shown last (the stand-in draws no ad to tap): its
     * listener gets onRewardedVideoAdLeftApplication, as from the SDK when the ad's link leaves
     * the app. Nothing happens when no ad was shown since the last load or destroy.
     */
    public static synchronized void clickRewardedVideoAd() {
        RewardedVideoAdStandIn ad = rewardedInstance;
        if (ad != null && ad.shown && ad.listener != null) {
            ad.listener.onRewardedVideoAdLeftApplication();
        }
    }

    private static final class RewardedVideoAdStandIn implements RewardedVideoAd {
        final Object application;
        private RewardedVideoAdListener listener;
        private boolean loaded;
        /** An ad was shown since the last load or destroy, so the user can tap it. */
        private boolean shown;
        private final Handler handler = new Handler(Looper.getMainLooper());
        /** The load result still to be delivered, if any. */
        private Runnable pendingLoad;
        /** Raised by destroy so that results of earlier loads are dropped. */
        private int generation;

        RewardedVideoAdStandIn(Object application) {
            this.application = application;
        }

        @Override
        public void loadAd(String adUnitId, AdRequest request) {
            if (pendingLoad != null && handler.hasCallbacks(pendingLoad)) {
                return;
            }
            shown = false;
            final int gen = generation;
            NetworkInfo network = application == null ? null
                    : ((ConnectivityManager) ((Context) application).getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            final boolean online = application == null || (network != null && network.isConnected());
            pendingLoad = new Runnable() {
                @Override
                public void run() {
                    if (gen != generation) {
                        return;
                    }
                    pendingLoad = null;
                    loaded = online;
                    RewardedVideoAdListener l = listener;
                    if (l != null && online) {
                        l.onRewardedVideoAdLoaded();
                    } else if (l != null) {
                        l.onRewardedVideoAdFailedToLoad(2);
                    }
                }
            };
            handler.postDelayed(pendingLoad, online ? 0 : 1000);
        }

        @Override
        public boolean isLoaded() {
            return loaded;
        }

        @Override
        public void show() {
            if (!loaded) {
                return;
            }
            loaded = false;
            final int gen = generation;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (gen != generation) {
                        return;
                    }
                    shown = true;
                    RewardedVideoAdListener l = listener;
                    if (l != null) {
                        l.onRewardedVideoAdOpened();
                    }
                    l = listener;
                    if (l != null) {
                        l.onRewardedVideoStarted();
                    }
                    l = listener;
                    if (l != null) {
                        l.onRewardedVideoCompleted();
                    }
                    l = listener;
                    if (l != null) {
                        l.onRewarded(new RewardItem() {
                            @Override
                            public int getAmount() {
                                return 1;
                            }
                        });
                    }
                    l = listener;
                    if (l != null) {
                        l.onRewardedVideoAdClosed();
                    }
                }
            });
        }

        @Override
        public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
        }

        @Override
        public String getUserId() {
            return null;
        }

        @Override
        public void destroy(Context context) {
            generation++;
            loaded = false;
            shown = false;
            if (pendingLoad != null) {
                handler.removeCallbacks(pendingLoad);
                pendingLoad = null;
            }
            listener = null;
        }
    }
}
