// Stand-in for the Facebook SDK's set-up calls (not rebuilt: an ad and sign-in service).
package com.facebook;

import android.content.Context;

public class FacebookSdk {
    public static void setApplicationId(String applicationId) {
    }

    /**
     * Does nothing here, unlike the real set-up call.
     */
    public static void sdkInitialize(Context context) {
    }
}
