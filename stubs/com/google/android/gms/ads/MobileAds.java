// Stand-in for Google Mobile Ads (not rebuilt: an ad service). No network.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }
}
