// Stand-in for the StartApp SDK (not rebuilt: an ad service). No network.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    public static void init(Context context, String appId) {
    }
}
