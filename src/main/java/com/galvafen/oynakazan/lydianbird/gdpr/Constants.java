/*
 * Holds process-wide static state for the gdpr package. It keeps the current activity, the shared
 * preference wrapper, fallback ad identifiers that sharedPref getters return when nothing is
 * stored, and game tuning values that jsonParser can overwrite from server JSON.
 */
package com.galvafen.oynakazan.lydianbird.gdpr;

import android.app.Activity;

public class Constants {
    /**
     * Assigned by the arkaPlanIsleri constructor. A new sharedPref reads it in its field
     * initializer, so it must be set before any sharedPref is built.
     */
    public static Activity activity;
    public static Long runTime = System.currentTimeMillis();
    public static boolean collectPoint = false;
    public static String GPDR = "pub-0000000000000000";
    public static String initialize = "ca-app-pub-0000000000000000~0000000000";
    public static String interstitialAd = "ca-app-pub-0000000000000000/0000000000";
    public static String bannerAd = "ca-app-pub-0000000000000000/0000000000";
    public static String rewardAd = "ca-app-pub-0000000000000000/0000000000";
    public static boolean rewardAdStatus = false;
    public static sharedPref pref;

    public static int kirmizikus = 7;
    public static int sarikus = 5;
    public static int randomHiz = 20;
    public static int randomDuration = 10;
    public static int criticalScore = 250;

    public static String GAID = "";
    public Constants(){

    }
}
