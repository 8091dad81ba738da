// Stand-in for the AdinCube SDK (com.adincube.sdk.AdinCubeRewardedEventListener), written for this
// project; it is not the real SDK. Every callback does nothing unless overridden.
package com.adincube.sdk;

public abstract class AdinCubeRewardedEventListener {

    public void onAdFetched() {
    }

    public void onAdShown() {
    }

    public void onAdCompleted() {
    }

    public void onError(String error) {
    }

    public void onAdClicked() {
    }

    public void onAdHidden() {
    }
}
