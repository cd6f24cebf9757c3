/*
 * Stand-in for the ad service's banner size: no ad service is reached; see AdView.
 */
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * Has no width or height; the library's BANNER is 320x50.
     */
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
