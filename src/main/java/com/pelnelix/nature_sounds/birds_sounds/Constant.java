/*
 * Keeps ad switches and a banner unit id in public, changeable statics, and asks
 * ConnectivityManager whether the active network is connected.
 */
package com.pelnelix.nature_sounds.birds_sounds;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Ad settings and the online check that MainActivity reads before it requests a banner.
 */
public class Constant
{
    public static boolean ADS_STATUS = true;
    public static String ADS_TYPE = "admob";
    // The Mobile Ads SDK's documented test banner unit.
    public static String ADS_ADMOB_BANNER_ID = "ca-app-pub-3940256099942544/6300978111";

    /**
     * True when the device has a connected network.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // With no active network the info is null, which counts as offline; MainActivityTest
        // clears it this way so that no banner is added.
        return netInfo != null && netInfo.isConnected();
    }
}
