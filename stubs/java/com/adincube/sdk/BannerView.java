// Stand-in for the AdinCube SDK (com.adincube.sdk.BannerView), written for this project; it is not
// the real SDK. A banner that shows nothing; AdinCube.Banner loads it.
package com.adincube.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {

    AdinCubeBannerEventListener eventListener;

    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
