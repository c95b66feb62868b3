// Stand-in for the Facebook Audience Network SDK (not rebuilt: an ad service). No ad ever loads
// here, so there is nothing to render.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeBannerAdView {
    public enum Type {
        HEIGHT_120
    }

    public static View render(Context context, NativeBannerAd ad, Type type) {
        // Always throws here; the real call renders the loaded ad.
        throw new IllegalStateException("No native ad has loaded");
    }
}
