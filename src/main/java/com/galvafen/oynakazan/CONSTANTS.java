/*
 * Keeps process-wide static state for the app: server-supplied link and option strings, numeric
 * limits and intervals, shared flags, a preference holder, a popup list and a start timestamp. The
 * code shown only declares this state and never assigns it, so other code must set these fields
 * before reading them. It also gives two helpers. deviceID picks an identifier by Android version.
 * startService stops NotificationService and then starts the caller's intent 500 ms later on the
 * main thread.
 */
package com.galvafen.oynakazan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.galvafen.oynakazan.a.picinApisi.adincubeQuestion;
import com.galvafen.oynakazan.dialogs.POP.popModel;
import com.galvafen.oynakazan.firebase.NotificationService;

import java.util.ArrayList;

public class CONSTANTS {
    /**
     * These are static Activity references shared by all callers and stay null until some other
     * code assigns them.
     */
    public static Activity a, activity;
    /**
     * All three flags start false. serviceStartFailed is set by the delayed start in startService
     * and cleared by that method's retry.
     */
    public static boolean serviceStartFailed = false,blockOfferME=false,offered=false;
    public static boolean hata = false;
    /**
     * String fields start as "" so readers get an empty string rather than null until a value is
     * stored.
     */
    public static String ALIL = "";//Api Language Info Link
    public static String ALL = "";//Api Language Link
    public static String AUAL = "";//User Another Api Link
    public static String ADRL = "";
    /**
     * Int fields without an initializer start at 0.
     */
    public static int RANK;
    public static String APOPL = "";//Api popup link
    public static String AURL = "";//api user Rate Link
    public static String WC = "";
    public static String AAUL = "";//Api AD UNLOCK LINK
    public static String CARK_COUNT = "";//Cark çevirme limiti
    public static String AUAW = "";
    public static int TL;
    public static int TTL;
    public static int DAUT;
    public static String AREL = "";//Api Redeem Link
    public static String ARIL = "";//Api Redeem Info Link
    public static String AULL = "";//AD Unlock info link
    public static String GAIDD = "";
    public static boolean AD;
    public static String GAID = "";//Get advertising id
    public static String APCL = "";//Api pop cancel link
    public static String GPDR = "";

    public static int BAC;
    public static int RAC;
    public static int IAC;
    public static int RA;
    public static int IA;

    public static int questInterval;

    /**
     * Only offerC is explicitly initialised, but AD_AC also defaults to false because it is a
     * static boolean.
     */
    public static boolean AD_AC,offerC = false;

    public static boolean blockQuestButton = false;
    public static int AAS;

    public static String AOIL = "";//AD ONLY INFO LINK
    public static String AVROL = "";//AvatarResultOpenLink
    public static String CRIA = "";//Credit Rewarded Inter Active
    public static String WRIL = "";//Win and Rate Info Link
    public static String AVRIL = "";//AVATAR RANK INFO LINK
    public static String CRRA = "";//Credit Rewarded Reward Active
    public static String AAIL = "";//ad action info link
    public static String AOAL = "";//apiofferimagelink

    public static String AA = "";
    public static String AAEL = "";
    public static String AB = "";
    public static String ACI = "";
    public static String ADA = "";
    public static String AEIL = "";
    public static String AEPFQ = "";
    public static String AEPFQR = "";
    public static String AFL = "";
    public static String AGQL = "";
    public static String AI = "";
    public static String AIA = "";
    public static String AIT = "";
    public static String AL = "";
    public static String API_PAR = "";
    public static String API_STR = "";
    public static String APOPPL = "";
    public static String APRL = "";
    public static String AQWL = "";
    public static String AR = "";
    public static String ARL = "";
    public static String ARUCL = "";
    public static String AVRDL = "";
    public static String AVRSL = "";
    public static String PO = "";
    public static String PO499 = "";
    public static String SCR = "";
    public static int ACP;
    public static int AOV;

    /**
     * This is null until assigned elsewhere.
     */
    public static sharedPref pref;

    public static int rateStatus;

    public static adincubeQuestion adincube;

    /**
     * The list is created once when the class loads and is never replaced in this class, so all
     * readers share the same instance.
     */
    public static ArrayList<popModel> infos = new ArrayList<popModel>();
    public static int DRP;
    public static int cInterval;

    /**
     * This is taken once, when the class is first loaded, so it marks the first use of CONSTANTS
     * rather than each call.
     */
    public static Long runTime = System.currentTimeMillis();

    /** The device's id sent to the server: Build.SERIAL reads "unknown" from Android 8 on, so there the ANDROID_ID. */
    public static String deviceID(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? Build.SERIAL
                : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }


    /**
     * The intent is started whatever component it targets, but the service stopped beforehand is
     * always NotificationService.
     */
    public static void startService(final Context context, final Intent intent) {
        try {
            context.stopService(new Intent(context, NotificationService.class));
            // The start is delayed 500 ms on the main looper to give the stop a head start, and
            // this call returns before the delayed start runs.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    try{
                        // On Android 8 and later the intent goes through startForegroundService,
                        // and startService below that version.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            context.startForegroundService(intent);
                        } else {
                            context.startService(intent);
                        }
                    }
                    catch (Exception ex){
                        // A failure here cannot be thrown to the caller because the runnable runs
                        // later, so it is only recorded in the flag.
                        serviceStartFailed = true;
                    }
                }
            }, 500);
        }
        catch (Exception error){
            // If stopping or posting threw, the intent is started at once with no delay.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        }

        // This check runs right after the post, before the delayed start above has run. It
        // therefore sees a failure recorded by an earlier call's delayed start, clears it and
        // retries that start immediately.
        if(serviceStartFailed){
            serviceStartFailed = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        }
    }
}
