// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.reward.RewardItem), written
// for this project; it is not the real SDK.
package com.google.android.gms.ads.reward;

public interface RewardItem {

    int getAmount();
}
