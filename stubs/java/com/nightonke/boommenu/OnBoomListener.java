// Stand-in for the BoomMenu library (com.nightonke.boommenu), not the real thing.
package com.nightonke.boommenu;

import com.nightonke.boommenu.BoomButtons.BoomButton;

public interface OnBoomListener {
    void onClicked(int index, BoomButton boomButton);
    void onBackgroundClick();
    void onBoomWillHide();
    void onBoomDidHide();
    void onBoomWillShow();
    void onBoomDidShow();
}
