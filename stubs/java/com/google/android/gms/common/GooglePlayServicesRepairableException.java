// Stand-in for Google Play services (com.google.android.gms.common
// .GooglePlayServicesRepairableException), written for this project; it is not the real SDK.
// The stand-ins never throw it; callers only catch it.
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
}
