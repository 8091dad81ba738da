package com.galvafen.oynakazan.helpers.adid;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.UUID;

/**
 * The app's own fallback for the advertising id when the ads SDK gives none: an id made once
 * (a random UUID) and kept in the default SharedPreferences, so it stays the same across calls.
 * Never returns a null id; a null context throws, which the callers catch.
 */
public class googleid {

    private static final String KEY = "fallback_adid";

    public static synchronized Info getAdvertisingIdInfo(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        String id = pref.getString(KEY, null);
        if (id == null || id.isEmpty()) {
            id = UUID.randomUUID().toString();
            pref.edit().putString(KEY, id).commit();
        }
        return new Info(id);
    }

    public static class Info {
        private final String id;

        Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
