// Stand-in for the Facebook Audience Network SDK (not rebuilt: an ad service). No network.
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError();
}
