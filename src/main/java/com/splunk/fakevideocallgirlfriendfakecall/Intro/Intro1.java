/*
 * First intro screen. On the first launch it records in the default shared preferences that the
 * intro has been seen. On later launches it starts SplashActivity at once. Either way it still
 * sets its layout, and its next image opens Intro2.
 */
package com.splunk.fakevideocallgirlfriendfakecall.Intro;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.splunk.fakevideocallgirlfriendfakecall.R;

public class Intro1 extends AppCompatActivity {
    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.into1);

        SharedPreferences preferences;
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        final SharedPreferences.Editor editor = preferences.edit();

        // On the first run show the intro, afterwards go straight to the splash screen
        Boolean isFirstTime = preferences.getBoolean("isFirstTime", true);
        if (isFirstTime) {
            // A fresh install has no stored key, and the default of true sends it into this branch
            // once. commit writes the false flag synchronously, so it is stored before the user
            // moves on.
            editor.putBoolean("isFirstTime", false);
            editor.commit();

        } else {
            // This activity is not finished, so it stays beneath SplashActivity in the back stack.
            startActivity(new Intent(Intro1.this, SplashActivity.class));

        }

        imageView = findViewById(R.id.imgnxt);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Intro1.this, Intro2.class);
                startActivity(intent);

            }
        });

    }


}
