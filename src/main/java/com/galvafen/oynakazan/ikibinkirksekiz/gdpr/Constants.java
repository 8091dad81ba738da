/*
 * Holds static state shared across the gdpr package: the current activity and preference helper,
 * which arkaPlanIsleri sets at start-up; default ad identifiers, which sharedPref returns when
 * nothing is stored; and game tuning numbers, which jsonParser overwrites from a server response.
 */
package com.galvafen.oynakazan.ikibinkirksekiz.gdpr;

import android.app.Activity;

public class Constants {
    /**
     * arkaPlanIsleri sets this first, because sharedPref reads it in its field initializers and
     * Utils inflates the consent layout through CONSTANTS.activity.
     */
    public static Activity activity = null;



    // MOBİLE ADS ID
    public static String GPDR = "YOUR_ADMOB_PUBLISHER_ID";
    public static String initialize = "YOUR_ADMOB_APP_ID";
    public static String interstitialAd = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static String bannerAd = "YOUR_BANNER_AD_UNIT_ID";
    public static String rewardAd = "YOUR_REWARDED_AD_UNIT_ID";
    public static boolean rewardAdStatus = false;
    public static int kirmizikus = 7;
    public static int sarikus = 5;
    public static int randomDuration = 10;
    public static int criticalScore = 250;
    public static int randomHiz = 20;
    public static boolean collectPoint = false;
    /**
     * Taken once, when this class is first loaded.
     */
    public static Long runTime = System.currentTimeMillis();

    /**
     * onPostExecute replaces this and may set it to null when no advertising id was read.
     */
    public static String GAID = "";
    public static sharedPref pref = null;
}
