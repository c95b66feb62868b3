// Stand-in for the StartApp SDK (not rebuilt: an ad service). No network.
package com.startapp.android.publish.adsCommon;

public class StartAppAd {
    public static void disableSplash() {
    }

    public static void disableAutoInterstitial() {
    }
}
