/*
 * Full screen video call that sets the caller's name from the intent and starts playing the video
 * at the intent's path right away. On end call it stops playback, opens StartActivity and
 * finishes, so back from the home screen does not return to the call.
 */
package com.splunk.fakevideocallgirlfriendfakecall.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.splunk.fakevideocallgirlfriendfakecall.R;
import com.splunk.fakevideocallgirlfriendfakecall.database.DatabaseHandler;

/**
 * The answered video call: plays the saved video full screen under the caller's name until the
 * end-call button is pressed.
 */
public class SurfaceActivity extends AppCompatActivity {
    /**
     * Kept as a field so the end-call listener can stop the same player it started.
     */
    VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_surface);

        TextView callerName = findViewById(R.id.callerName);
        callerName.setText(getIntent().getStringExtra(DatabaseHandler.name));

        videoView = findViewById(R.id.videoView);
        videoView.setVideoPath(getIntent().getStringExtra("videoPath"));
        videoView.start();

        findViewById(R.id.endCall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback is stopped before the screen is left and finished, so the video does
                // not run on in the background.
                videoView.stopPlayback();
                startActivity(new Intent(SurfaceActivity.this, StartActivity.class));
                finish();
            }
        });
    }
}
