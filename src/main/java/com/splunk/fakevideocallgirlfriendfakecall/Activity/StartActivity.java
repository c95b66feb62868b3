/*
 * Home screen that shows the shared interstitial if it has loaded and fills the native ad
 * container. It wires three entries, each opening its own screen through open; no state is kept
 * between taps.
 */
package com.splunk.fakevideocallgirlfriendfakecall.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.splunk.fakevideocallgirlfriendfakecall.Ad.FullScreenAd;
import com.splunk.fakevideocallgirlfriendfakecall.Ad.SmallNative;
import com.splunk.fakevideocallgirlfriendfakecall.R;

/**
 * The home screen: one entry each to add a call video, the saved calls and the schedule list.
 */
public class StartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        FullScreenAd.FullScreenAdShow(this);

        SmallNative.FBNativeBanner(this, findViewById(R.id.nativead), findViewById(R.id.myTemplate));

        open(R.id.addVideo, AddnewCallVideoActivity.class);
        open(R.id.fastCall, FastCallActivity.class);
        open(R.id.scheduleCall, ScheduleCallActivity.class);
    }

    /**
     * Registers a listener on the view with that id, and the listener starts the given activity.
     * screen is captured, so each entry keeps its own target. The id must exist in activity_start,
     * or findViewById returns null and this call throws.
     */
    private void open(int id, final Class<?> screen) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(StartActivity.this, screen));
            }
        });
    }
}
