// Stand-in for the maker's in-house "our apps" ad SDK (not rebuilt: an ad service). No server.
// The in-house native banner: a plain line of text in place of the SDK's app card.
package com.adsmanager.moreappadsp.NativeAdsDesigns;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class NativeAdsDesign {
    public View NativeBannerAdsDesign(Context context) {
        TextView text = new TextView(context);
        text.setText("More apps");
        return text;
    }
}
