// Stand-in for the Facebook SDK's app events (not rebuilt: an ad service). Logs nothing.
package com.facebook.appevents;

import android.app.Application;

public class AppEventsLogger {
    public static void activateApp(Application application) {
    }
}
