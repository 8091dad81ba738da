// Stand-in for Google's consent SDK (com.google.ads.consent.ConsentStatus), written for this
// project; it is not the real SDK.
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
