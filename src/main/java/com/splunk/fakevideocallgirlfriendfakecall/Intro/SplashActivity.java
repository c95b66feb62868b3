/*
 * Splash screen that starts the ad and analytics SDKs, begins loading an interstitial through
 * FullScreenAd and shows a progress bar. Three seconds later it replaces itself with SkipActivity.
 * That delayed jump is posted on a handler owned by the activity, so onDestroy can cancel it. Back
 * leaves the splash and asks the ad library for an exit design.
 */
package com.splunk.fakevideocallgirlfriendfakecall.Intro;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.adsmanager.moreappadsp.SelectDesign;
import com.adsmanager.moreappadsp.utils.CommonArray;
import com.adsmanager.moreappadsp.utils.SDKInitForServerData;
import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.MobileAds;
import com.splunk.fakevideocallgirlfriendfakecall.Ad.FullScreenAd;
import com.splunk.fakevideocallgirlfriendfakecall.R;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import ir.alirezabdn.wp7progress.WP7ProgressBar;

public class SplashActivity extends AppCompatActivity {
    /**
     * Created on the main thread, so runnables posted to it run on the UI thread.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        new SDKInitForServerData(this, "com.splunk.fakevideocallgirlfriendfakecall", "210");

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID");

        FacebookSdk.setApplicationId("YOUR_FACEBOOK_APP_ID");
        // The application id is set before sdkInitialize so the SDK starts with it.
        FacebookSdk.sdkInitialize(this);
        AppEventsLogger.activateApp(getApplication());
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");
        MobileAds.initialize(this);
        // Keeps that SDK's own splash and automatic interstitials from showing over this screen.
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
        FullScreenAd.loadInterstitialAd(this);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean locked = prefs.getBoolean("locked", false);

        WP7ProgressBar wp7 = findViewById(R.id.progressBar);

        wp7.showProgressBar();
        // callHome runs only after the progress bar is shown, so the bar is visible for the whole
        // delay.
        callHome();

    }

    public void callHome() {
        // The delay is 3 * 1000 = 3000 milliseconds. finish removes the splash, so back from
        // SkipActivity does not return to it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, SkipActivity.class));
                finish();
            }
        }, 3 * 1000);
    }

    /**
     * Drops the pending jump to SkipActivity when the splash goes away first, as on back.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity, which through onDestroy cancels the pending jump. The exit
        // design is then requested with this activity as context.
        super.onBackPressed();
        CommonArray.DesignType = "ExitApp";
        new SelectDesign(SplashActivity.this, new SelectDesign.OnRecordFoundListener() {
            @Override
            public void OnNoRecordFound() {
                // Only logs, and only when the library reports no exit design record.
                Log.e("Error", "Error");
            }
        }).getExitDesign("10");
    }

}
