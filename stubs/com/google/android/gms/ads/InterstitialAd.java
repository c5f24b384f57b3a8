/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): a full-screen ad that
 * loads as the stand-in banner does, so it never loads and there is never anything to show.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private final AdView ad;

    public InterstitialAd(Context context) {
        ad = new AdView(context);
    }

    public void setAdUnitId(String adUnitId) {
        ad.setAdUnitId(adUnitId);
    }

    public void loadAd(AdRequest request) {
        ad.loadAd(request);
    }

    public void setAdListener(AdListener listener) {
        ad.setAdListener(listener);
    }

    public void show() {
    }
}
