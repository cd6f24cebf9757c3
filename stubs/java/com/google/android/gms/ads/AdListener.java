/*
 * Stand-in for the ad service's listener: no ad service is reached; see AdView.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    /** Called with AdRequest.ERROR_CODE_NETWORK_ERROR when a load fails for want of a network. */
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
