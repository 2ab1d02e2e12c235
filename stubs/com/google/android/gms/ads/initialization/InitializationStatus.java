/*
 * Stand-in for the Google Mobile Ads SDK, which the registry here does not serve. An ad service is
 * not rebuilt: this holds only what MainActivity calls, shows no ad and uses no network.
 */
package com.google.android.gms.ads.initialization;

/**
 * Declares no getAdapterStatusMap, which the SDK's interface has.
 */
public interface InitializationStatus {
}
