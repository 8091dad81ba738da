// Stand-in for the RateThisApp library (com.kobakei.ratethisapp), not the real thing.
package com.kobakei.ratethisapp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

/** Counts launches and shows a dialog asking the user to rate the app. */
public class RateThisApp {
    private static final String PREFS = "RateThisApp";
    private static final String KEY_LAUNCHES = "rta_launch_times";
    private static final String KEY_INSTALL = "rta_install_date";
    private static final String KEY_OPT_OUT = "rta_opt_out";

    private static Config config = new Config();
    private static Callback callback;

    public interface Callback {
        void onYesClicked();
        void onNoClicked();
        void onCancelClicked();
    }

    public static class Config {
        int title, message, yes, no, cancel;

        public Config() {}

        public void setTitle(int res) { title = res; }
        public void setMessage(int res) { message = res; }
        public void setYesButtonText(int res) { yes = res; }
        public void setNoButtonText(int res) { no = res; }
        public void setCancelButtonText(int res) { cancel = res; }
    }

    private static SharedPreferences prefs(Context c) {
        return c.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Call from the launcher's onCreate: counts this launch. */
    public static void onCreate(Context context) {
        SharedPreferences p = prefs(context);
        SharedPreferences.Editor e = p.edit();
        if (p.getLong(KEY_INSTALL, 0) == 0) e.putLong(KEY_INSTALL, System.currentTimeMillis());
        e.putInt(KEY_LAUNCHES, p.getInt(KEY_LAUNCHES, 0) + 1);
        e.apply();
    }

    public static void init(Config c) { config = c; }

    public static void setCallback(Callback c) { callback = c; }

    /** Never ask again. */
    public static void stopRateDialog(Context context) {
        prefs(context).edit().putBoolean(KEY_OPT_OUT, true).apply();
    }

    public static void showRateDialog(Context context) {
        AlertDialog.Builder b = new AlertDialog.Builder(context);
        if (config.title != 0) b.setTitle(config.title); else b.setTitle("Rate this app");
        if (config.message != 0) b.setMessage(config.message);
        b.setPositiveButton(config.yes != 0 ? context.getString(config.yes) : "Rate now",
                new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface d, int w) {
                        if (callback != null) callback.onYesClicked();
                    }
                });
        b.setNegativeButton(config.no != 0 ? context.getString(config.no) : "No, thanks",
                new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface d, int w) {
                        if (callback != null) callback.onNoClicked();
                    }
                });
        b.setNeutralButton(config.cancel != 0 ? context.getString(config.cancel) : "Later",
                new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface d, int w) {
                        if (callback != null) callback.onCancelClicked();
                    }
                });
        b.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override public void onCancel(DialogInterface d) {
                if (callback != null) callback.onCancelClicked();
            }
        });
        b.show();
    }
}
