// Stand-in for the Google Mobile Ads AdMob mediation adapter
// (com.google.ads.mediation.admob.AdMobAdapter), written for this project; it is not the real SDK.
// Callers only use the class as the key of a network-extras bundle.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
