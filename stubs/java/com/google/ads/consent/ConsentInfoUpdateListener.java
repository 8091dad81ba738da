// Stand-in for Google's consent SDK (com.google.ads.consent.ConsentInfoUpdateListener), written
// for this project; it is not the real SDK.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {

    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String errorDescription);
}
