/*
 * Starts a native banner load by constructing SmallNativeCommon; the new object is not kept, so
 * the chain runs on its own.
 */
package com.splunk.fakevideocallgirlfriendfakecall.Ad;

import android.app.Activity;
import android.view.ViewGroup;

public class SmallNative {

    /**
     * Loads the native banner into nativead through SmallNativeCommon's chain, with myTemplate as
     * the placeholder that shows until an ad has loaded.
     */
    public static void FBNativeBanner(Activity activity, ViewGroup nativead, TemplateView myTemplate) {
        new SmallNativeCommon(activity, nativead, myTemplate);
    }
}
