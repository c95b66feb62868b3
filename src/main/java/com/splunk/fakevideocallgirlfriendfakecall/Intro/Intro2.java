/*
 * Second intro screen, whose start image opens SplashActivity.
 */
package com.splunk.fakevideocallgirlfriendfakecall.Intro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.splunk.fakevideocallgirlfriendfakecall.R;

public class Intro2 extends AppCompatActivity {
    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intro2);

        imageView = findViewById(R.id.imgstrat);
        // The tap starts SplashActivity without finishing this screen, so it stays in the back
        // stack beneath.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intro2.this, SplashActivity.class);
                startActivity(intent);
            }
        });

    }


}
