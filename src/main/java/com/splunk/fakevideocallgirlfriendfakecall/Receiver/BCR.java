/*
 * Receives a broadcast carrying a contact's call data and starts MakeCallActivity in a new,
 * cleared task. It passes on the same name, number, photo bytes, position and video path extras.
 */
package com.splunk.fakevideocallgirlfriendfakecall.Receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.splunk.fakevideocallgirlfriendfakecall.Activity.MakeCallActivity;
import com.splunk.fakevideocallgirlfriendfakecall.database.DatabaseHandler;

public class BCR extends BroadcastReceiver {

    @SuppressLint("WrongConstant")
    @Override
    public void onReceive(Context context, Intent intent) {

        String name = intent.getStringExtra(DatabaseHandler.name);
        String number = intent.getStringExtra(DatabaseHandler.number);
        byte[] image = intent.getByteArrayExtra("photo");
        // A missing position extra reads as 0. Missing string or byte array extras are passed on
        // as null.
        int pos = intent.getIntExtra("position", 0);
        String video = intent.getStringExtra("videoPath");
        Intent intent1 = new Intent(context, MakeCallActivity.class);
        // A receiver's context has no activity task, so NEW_TASK is needed to start an activity
        // from it. CLEAR_TASK also clears any existing task the activity would join.
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent1.putExtra(DatabaseHandler.name, name);
        intent1.putExtra(DatabaseHandler.number, number);
        intent1.putExtra("photo", image);
        intent1.putExtra("position", pos);
        intent1.putExtra("videoPath", video);
        context.startActivity(intent1);

    }

}
