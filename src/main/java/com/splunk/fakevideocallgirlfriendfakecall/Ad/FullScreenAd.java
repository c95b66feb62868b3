/*
 * Keeps one interstitial in a static field shared by every screen. loadInterstitialAd creates and
 * requests it once. FullScreenAdShow shows it only after that load has finished, so a screen that
 * calls show before then gets no ad.
 */
package com.splunk.fakevideocallgirlfriendfakecall.Ad;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class FullScreenAd {

    static InterstitialAd interstitialAd;

    /**
     * Loads one interstitial for the whole app, the first time it is called.
     */
    public static void loadInterstitialAd(Activity activity) {
        if (interstitialAd == null) {
            // Built on the application context, so the static field holds no activity.
            interstitialAd = new InterstitialAd(activity.getApplicationContext());
            interstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_ID");
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Shows the interstitial if it has loaded; otherwise the screen opens without one.
     */
    public static void FullScreenAdShow(Activity activity) {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
