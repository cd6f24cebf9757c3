/*
 * Stand-in for the ad service's banner view. The ad service is not rebuilt here: this view
 * fetches and draws no ad; it only lets the app add a banner and ask for a load.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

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
     * Empty here; the library's loadAd fetches and shows an ad.
     */
    public void loadAd(AdRequest request) {
    }
}
