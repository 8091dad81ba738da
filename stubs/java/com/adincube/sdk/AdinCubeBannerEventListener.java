// Stand-in for the AdinCube SDK (com.adincube.sdk.AdinCubeBannerEventListener), written for this
// project; it is not the real SDK.
package com.adincube.sdk;

public interface AdinCubeBannerEventListener {

    void onAdLoaded(BannerView bannerView);

    void onAdShown(BannerView bannerView);

    void onLoadError(BannerView bannerView, String error);

    void onError(BannerView bannerView, String error);

    void onAdClicked(BannerView bannerView);
}
