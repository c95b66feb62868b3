// Stand-in for the maker's in-house "our apps" ad SDK (not rebuilt: an ad service). No server.
// With no server there are no records: recordCount stays 0 unless a test's own call sets it.
package com.adsmanager.moreappadsp.adapter;

import android.content.Context;

public class OurAppDatabaseAdapter {
    public static int recordCount = 0;

    public OurAppDatabaseAdapter(Context context) {
    }

    public int getRecordFoundOrNot() {
        return recordCount;
    }
}
