// Stand-in for the maker's in-house "our apps" ad SDK (not rebuilt: an ad service). No server.
// The design screen: a plain page in place of the SDK's list of apps.
package com.adsmanager.moreappadsp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class SelectDesignActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("More apps");
        setContentView(text);
    }
}
