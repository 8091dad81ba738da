// Stand-in for the AdinCube SDK (com.adincube.sdk.AdinCube), written for this project; it is not
// the real SDK. Plain ads that let the code run, all results reported on the main looper:
// Interstitial.init caches an ad (onAdCached) and Rewarded.fetch fetches one (onAdFetched);
// showing a ready ad reports onAdShown then onAdHidden (a rewarded one onAdShown, onAdCompleted,
// onAdHidden) and uses the ad up; a show while the ad is still being fetched shows it once it is
// ready; a show with nothing ready or coming reports onError. Banner.load reports onAdLoaded then
// onAdShown to the banner's listener.
package com.adincube.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class AdinCube {

    private AdinCube() {
    }

    public static void setAppKey(String appKey) {
        // Nothing to set up.
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** The application the ad states belong to; a new one (e.g. a new test) starts afresh. */
    private static Object application;
    /** Raised on every fresh start, so results of earlier fetches are dropped. */
    private static int generation;

    private static void sameApplication(Activity activity) {
        Object app = activity == null ? null : activity.getApplication();
        if (app != application) {
            application = app;
            generation++;
            Interstitial.AD.ready = Interstitial.AD.loading = Interstitial.AD.showWhenReady = false;
            Rewarded.AD.ready = Rewarded.AD.loading = Rewarded.AD.showWhenReady = false;
        }
    }

    /** The user-consent prompt: the stand-in asks nothing. */
    public static final class UserConsent {
        private UserConsent() {
        }

        public static void ask(Activity activity) {
        }
    }

    /** One kind of ad (interstitial or rewarded): fetched, then shown once; each reports to its listener. */
    private abstract static class Ad {
        boolean ready;
        boolean loading;
        boolean showWhenReady;

        abstract void fetched();

        abstract void shown();

        abstract void error();

        void fetch(Activity activity) {
            sameApplication(activity);
            if (ready || loading) {
                return;
            }
            loading = true;
            final int gen = generation;
            post(new Runnable() {
                @Override
                public void run() {
                    if (gen != generation) {
                        return;
                    }
                    loading = false;
                    ready = true;
                    fetched();
                    if (showWhenReady) {
                        showWhenReady = false;
                        showReady();
                    }
                }
            });
        }

        boolean isReady(Activity activity) {
            sameApplication(activity);
            return ready;
        }

        void show(Activity activity) {
            sameApplication(activity);
            if (ready) {
                showReady();
            } else if (loading) {
                showWhenReady = true;
            } else {
                post(new Runnable() {
                    @Override
                    public void run() {
                        error();
                    }
                });
            }
        }

        private void showReady() {
            ready = false;
            post(new Runnable() {
                @Override
                public void run() {
                    shown();
                }
            });
        }
    }

    public static final class Interstitial {
        private static AdinCubeInterstitialEventListener listener;
        private static final Ad AD = new Ad() {
            @Override
            void fetched() {
                if (listener != null) listener.onAdCached();
            }

            @Override
            void shown() {
                if (listener != null) listener.onAdShown();
                if (listener != null) listener.onAdHidden();
            }

            @Override
            void error() {
                if (listener != null) listener.onError("No interstitial ad ready");
            }
        };

        private Interstitial() {
        }

        public static void setEventListener(AdinCubeInterstitialEventListener l) {
            listener = l;
        }

        public static void init(Activity activity) {
            AD.fetch(activity);
        }

        public static boolean isReady(Activity activity) {
            return AD.isReady(activity);
        }

        public static void show(Activity activity) {
            AD.show(activity);
        }
    }

    public static final class Rewarded {
        private static AdinCubeRewardedEventListener listener;
        private static final Ad AD = new Ad() {
            @Override
            void fetched() {
                if (listener != null) listener.onAdFetched();
            }

            @Override
            void shown() {
                if (listener != null) listener.onAdShown();
                if (listener != null) listener.onAdCompleted();
                if (listener != null) listener.onAdHidden();
            }

            @Override
            void error() {
                if (listener != null) listener.onError("No rewarded ad ready");
            }
        };

        private Rewarded() {
        }

        public static void setEventListener(AdinCubeRewardedEventListener l) {
            listener = l;
        }

        public static void fetch(Activity activity) {
            AD.fetch(activity);
        }

        public static boolean isReady(Activity activity) {
            return AD.isReady(activity);
        }

        public static void show(Activity activity) {
            AD.show(activity);
        }
    }

    public static final class Banner {
        private Banner() {
        }

        public static void setEventListener(BannerView bannerView, AdinCubeBannerEventListener l) {
            if (bannerView != null) {
                bannerView.eventListener = l;
            }
        }

        public static void load(final BannerView bannerView) {
            if (bannerView == null) {
                return;
            }
            post(new Runnable() {
                @Override
                public void run() {
                    AdinCubeBannerEventListener l = bannerView.eventListener;
                    if (l != null) {
                        l.onAdLoaded(bannerView);
                    }
                    l = bannerView.eventListener;
                    if (l != null) {
                        l.onAdShown(bannerView);
                    }
                }
            });
        }
    }
}
