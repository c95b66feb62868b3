/*
 * Shows activity_main and waits for a tap on its start view, which opens StartActivity; nothing is
 * read from the launching intent and no state is kept.
 */
package com.splunk.fakevideocallgirlfriendfakecall.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.splunk.fakevideocallgirlfriendfakecall.R;

/**
 * The screen after the intro and skip screens. Its start image leads on to StartActivity.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MainActivity is not finished here, so it stays on the back stack under
                // StartActivity.
                startActivity(new Intent(MainActivity.this, StartActivity.class));
            }
        });
    }
}
