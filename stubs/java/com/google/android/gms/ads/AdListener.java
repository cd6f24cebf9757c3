/*
 * Stand-in for the ad service's listener: no ad service is reached; see AdView.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    /** Called with 2, the network-error code, when a load fails for want of a network. */
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
