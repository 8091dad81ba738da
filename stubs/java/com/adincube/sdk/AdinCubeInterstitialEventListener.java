// Stand-in for the AdinCube SDK (com.adincube.sdk.AdinCubeInterstitialEventListener), written for
// this project; it is not the real SDK.
package com.adincube.sdk;

public interface AdinCubeInterstitialEventListener {

    void onAdCached();

    void onAdShown();

    void onError(String error);

    void onAdClicked();

    void onAdHidden();
}
