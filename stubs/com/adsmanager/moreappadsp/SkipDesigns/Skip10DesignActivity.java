// Stand-in for the maker's in-house "our apps" ad SDK (not rebuilt: an ad service). No server.
// The skip design is a plain button that hands its click to the OnSkipListener.
package com.adsmanager.moreappadsp.SkipDesigns;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

public class Skip10DesignActivity {
    private SkipListener.OnSkipListener listener;

    public View SkipDesignInit(Activity activity) {
        Button skip = new Button(activity);
        skip.setText("Skip");
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
        return skip;
    }

    public void setOnSkipClickListener(SkipListener.OnSkipListener listener) {
        this.listener = listener;
    }
}
