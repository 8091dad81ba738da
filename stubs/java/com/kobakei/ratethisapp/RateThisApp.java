// Stand-in for the RateThisApp library (com.kobakei.ratethisapp), not the real thing.
package com.kobakei.ratethisapp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** Shows a dialog asking the user to rate the app. */
public class RateThisApp {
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

    /** Call from the launcher's onCreate (the stand-in counts nothing). */
    public static void onCreate(Context context) {
    }

    public static void init(Config c) { config = c; }

    public static void setCallback(Callback c) { callback = c; }

    /** Never ask again (the app decides when to ask). */
    public static void stopRateDialog(Context context) {
    }

    public static void showRateDialog(Context context) {
        AlertDialog.Builder b = new AlertDialog.Builder(context);
        if (config.title != 0) b.setTitle(config.title); else b.setTitle("Rate this app");
        if (config.message != 0) b.setMessage(config.message);
        // A tap on yes only reports to the callback in this stub; the library's own dialog also
        // sends the user to the app's Google Play page and stops later prompts.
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
