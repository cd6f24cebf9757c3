/*
 * Stand-in for the ad service's full-screen ad. The ad service is not rebuilt here: no ad is
 * fetched or drawn. A load succeeds at once unless the device reports no active network, when
 * the listener gets onAdFailedToLoad(2); a shown ad closes at once.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener adListener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // Decided at once from network state alone; the library loads asynchronously and reports
        // through the listener, including onAdLoaded, which is never called here.
        if (network == null || !network.isConnected()) {
            adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
        } else {
            loaded = true;
        }
    }

    /** Loads finish at once, so none is ever pending. */
    public boolean isLoading() {
        return false;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            adListener.onAdClosed();
        }
    }
}
