// Stand-in for Google's consent SDK (com.google.ads.consent.ConsentInformation), written for this
// project; it is not the real SDK. The consent status is kept in this stand-in's own
// SharedPreferences file (UNKNOWN until set); an update request reports the stored status on the
// main looper; the user counts as in the EEA; the provider list is short and fixed.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class ConsentInformation {

    private static final String PREFS = "ads_consent_standin";
    private static final String KEY_STATUS = "consent_status";

    /** Used only when no context is at hand. */
    private static ConsentStatus statusWithoutContext = ConsentStatus.UNKNOWN;

    private final Context context;

    private ConsentInformation(Context context) {
        this.context = context;
    }

    public static ConsentInformation getInstance(Context context) {
        Context app = context != null ? context.getApplicationContext() : null;
        if (app == null) {
            app = context;
        }
        return new ConsentInformation(app);
    }

    public void requestConsentInfoUpdate(String[] publisherIds, final ConsentInfoUpdateListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onConsentInfoUpdated(getConsentStatus());
                }
            }
        });
    }

    public ConsentStatus getConsentStatus() {
        if (context == null) {
            return statusWithoutContext;
        }
        String name = prefs().getString(KEY_STATUS, ConsentStatus.UNKNOWN.name());
        try {
            return ConsentStatus.valueOf(name);
        } catch (IllegalArgumentException e) {
            return ConsentStatus.UNKNOWN;
        }
    }

    public void setConsentStatus(ConsentStatus status) {
        if (status == null) {
            status = ConsentStatus.UNKNOWN;
        }
        if (context == null) {
            statusWithoutContext = status;
            return;
        }
        prefs().edit().putString(KEY_STATUS, status.name()).commit();
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }

    public List<AdProvider> getAdProviders() {
        List<AdProvider> providers = new ArrayList<AdProvider>();
        providers.add(new AdProvider("1", "Google",
                "https://policies.google.com/technologies/partner-sites"));
        providers.add(new AdProvider("2", "Stand-in ad partner",
                "https://example.com/privacy"));
        return providers;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
