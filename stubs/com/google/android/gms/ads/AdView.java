/*
 * Stand-in for the Google Mobile Ads SDK, which the registry here does not serve. An ad service is
 * not rebuilt: this holds only what MainActivity calls, shows no ad and uses no network.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** An empty view in the banner's place: it keeps its size and unit id, and loadAd fetches nothing. */
public class AdView extends View {
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Checks neither field, while the SDK's loadAd throws IllegalStateException when the size or
     * the unit id is unset.
     */
    public void loadAd(AdRequest request) {
    }
}
