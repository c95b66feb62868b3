/*
 * Full-screen step between the splash and MainActivity. When the ad library's database reports
 * records, it adds the library's skip design view and waits for that view's skip click before
 * opening MainActivity. With no records it opens MainActivity directly. Back does something only
 * when records exist.
 */
package com.splunk.fakevideocallgirlfriendfakecall.Intro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.adsmanager.moreappadsp.SelectDesignActivity;
import com.adsmanager.moreappadsp.SkipDesigns.Skip10DesignActivity;
import com.adsmanager.moreappadsp.SkipDesigns.SkipListener;
import com.adsmanager.moreappadsp.adapter.OurAppDatabaseAdapter;
import com.adsmanager.moreappadsp.utils.CommonArray;
import com.splunk.fakevideocallgirlfriendfakecall.Activity.MainActivity;
import com.splunk.fakevideocallgirlfriendfakecall.R;

public class SkipActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_skip);
        LinearLayout skip = findViewById(R.id.skip);

        OurAppDatabaseAdapter db = new OurAppDatabaseAdapter(SkipActivity.this);
        // A zero result skips the design view entirely.
        if (db.getRecordFoundOrNot() != 0) {

            Skip10DesignActivity skip10DesignActivity = new Skip10DesignActivity();
            // The built view goes into the skip container, so the layout must hold a LinearLayout
            // with id skip.
            View view = skip10DesignActivity.SkipDesignInit(this);
            skip.addView(view);

            skip10DesignActivity.setOnSkipClickListener(new SkipListener.OnSkipListener() {
                @Override
                public void onClick() {
                    startActivity(new Intent(SkipActivity.this, MainActivity.class));
                }
            });
        } else {
            startActivity(new Intent(SkipActivity.this, MainActivity.class));
        }
    }

    @Override
    public void onBackPressed() {
        OurAppDatabaseAdapter db = new OurAppDatabaseAdapter(SkipActivity.this);
        if (db.getRecordFoundOrNot() != 0) {
            Intent mainmenu = new Intent(SkipActivity.this, SelectDesignActivity.class);
            // These are shared static fields, set before starting SelectDesignActivity so they are
            // in place when it starts.
            CommonArray.DesignID = "10";
            CommonArray.DesignType = "ExitApp";
            startActivity(mainmenu);
        }
    }
}
