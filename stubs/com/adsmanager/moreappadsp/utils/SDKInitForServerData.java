// Stand-in for the maker's in-house "our apps" ad SDK (not rebuilt: an ad service). No server.
package com.adsmanager.moreappadsp.utils;

import android.content.Context;

public class SDKInitForServerData {
    public SDKInitForServerData(Context context, String packageName, String appId) {
    }
}
