// Stand-in for Google Mobile Ads (not rebuilt: an ad service). No network.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize LARGE_BANNER = new AdSize();
}
