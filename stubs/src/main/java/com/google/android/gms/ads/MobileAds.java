package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ads SDK's set-up. Nothing to set up: no ad network is reached.
 */
public class MobileAds {

    public static void initialize(Context context, String applicationId) {
    }
}
