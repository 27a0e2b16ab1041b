package com.obnonor.manicure.ads;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The banner at the foot of the drawer host, and the interstitial it shows on request.
 */
public class AdFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new AdView(getContext());
    }

    public void showInterstitial() {
        new InterstitialAd(getActivity()).show();
    }
}
