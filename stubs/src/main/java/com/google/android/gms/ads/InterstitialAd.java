package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ads SDK's interstitial. No ad is fetched: show() opens a full-screen dialog with
 * the same "Anúncio" strip as AdView, closed by a tap.
 */
public class InterstitialAd {

    private final Context context;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void show() {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        AdView ad = new AdView(context);
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(ad);
        dialog.show();
    }
}
