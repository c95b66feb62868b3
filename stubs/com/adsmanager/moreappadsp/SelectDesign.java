// Stand-in for the maker's in-house "our apps" ad SDK (not rebuilt: an ad service). No server.
package com.adsmanager.moreappadsp;

import android.content.Context;
import android.content.Intent;

import com.adsmanager.moreappadsp.adapter.OurAppDatabaseAdapter;
import com.adsmanager.moreappadsp.utils.CommonArray;

public class SelectDesign {
    public interface OnRecordFoundListener {
        void OnNoRecordFound();
    }

    private final Context context;
    private final OnRecordFoundListener listener;

    public SelectDesign(Context context, OnRecordFoundListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Opens the exit design when there is a record to show, else tells the listener. */
    public void getExitDesign(String designId) {
        if (new OurAppDatabaseAdapter(context).getRecordFoundOrNot() != 0) {
            CommonArray.DesignID = designId;
            context.startActivity(new Intent(context, SelectDesignActivity.class));
        } else {
            listener.OnNoRecordFound();
        }
    }
}
