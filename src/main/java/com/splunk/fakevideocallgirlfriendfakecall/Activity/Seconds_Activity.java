/*
 * Shows one saved call entry and lets the user pick a delay on a circular seek bar, then schedules
 * that call as an alarm broadcast to BCR. The entry's name, number, list position and video path
 * arrive as intent extras and are kept in fields that startAlert passes on. The seek listener
 * writes the delay into the sec label, and startAlert reads it back from there. setCallAlarm then
 * sets the alarm, shows a toast, sends the user to the home screen and finishes the calling
 * screen. Delete removes the entry by number and name and opens FastCallActivity, which back also
 * opens.
 */
package com.splunk.fakevideocallgirlfriendfakecall.Activity;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jesusm.holocircleseekbar.lib.HoloCircleSeekBar;
import com.splunk.fakevideocallgirlfriendfakecall.Ad.FullScreenAd;
import com.splunk.fakevideocallgirlfriendfakecall.Ad.SmallNative;
import com.splunk.fakevideocallgirlfriendfakecall.Ad.TemplateView;
import com.splunk.fakevideocallgirlfriendfakecall.R;
import com.splunk.fakevideocallgirlfriendfakecall.Receiver.BCR;
import com.splunk.fakevideocallgirlfriendfakecall.database.DatabaseHandler;

public class Seconds_Activity extends AppCompatActivity {
    ImageView mBack;
    ImageView VideoCall;
    ImageView User;
    private TextView numbertext;
    TextView sname;
    TextView sec;
    Button Edit;
    ImageView mDelete;
    int position;
    Context context;
    Activity activity;
    String DBname,DBno;
    SQLiteDatabase db;

    String VideoPath;

    DatabaseHandler databaseHandler;

    int imageId;
    boolean call=true;

    private String image_path;

    RelativeLayout mBannerContainer;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seconds_);
        FullScreenAd.FullScreenAdShow(this);
        ImageView image = findViewById(R.id.image);
        RelativeLayout mBannerContainer;
        mBannerContainer= findViewById(R.id.nativead);

        TemplateView template = findViewById(R.id.myTemplate);

        SmallNative.FBNativeBanner(this,mBannerContainer,template);

        activity = this;
        context = this;

        databaseHandler=new DatabaseHandler(this);
        // Holds a writable connection until onDestroy closes the helper.
        db=databaseHandler.getWritableDatabase();


        // Falls back to 20 when no image id is sent, and position falls back to 0.
        imageId=getIntent().getIntExtra("imageid",20);

        Intent i2 = getIntent();
        DBname = i2.getStringExtra(DatabaseHandler.name);
        DBno = i2.getStringExtra(DatabaseHandler.number);

        image_path=getIntent().getStringExtra("path");

        position=i2.getIntExtra("position",0);

        VideoPath=i2.getStringExtra("videoPath");

        User=findViewById(R.id.user);

        VideoCall=findViewById(R.id.videoCall);

        sname=findViewById(R.id.sname);

        numbertext = findViewById(R.id.snumber);
        sec = findViewById(R.id.sec);
        mBack = findViewById(R.id.back);
        Edit = findViewById(R.id.edit);
        mDelete = findViewById(R.id.delete);

        mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the row matching this number and name, then opens FastCallActivity
                // without finishing this screen.
                databaseHandler.deleteEntry(DBno,DBname);
                Intent intent=new Intent(Seconds_Activity.this,FastCallActivity.class);
                startActivity(intent);

            }
        });
        Edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Seconds_Activity.this.onBackPressed();
            }
        });

        VideoCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startAlert();
            }
        });

        final HoloCircleSeekBar seekBar = findViewById(R.id.seekBar1);
        sname.setText(DBname);
        numbertext.setText(DBno);

        // Delay in seconds is the seek position plus two
        seekBar.setOnSeekBarChangeListener(new HoloCircleSeekBar.OnCircleSeekBarChangeListener() {
            @Override
            public void onProgressChanged(HoloCircleSeekBar holoCircleSeekBar, int i, boolean b) {
                // Example: a seek position of 8 shows 10, so the shortest delay on offer is 2
                // seconds.
                int i2=i+2;
                String text= String.valueOf(i2);
                sec.setText(text);
            }

            @Override
            public void onStartTrackingTouch(HoloCircleSeekBar holoCircleSeekBar) {

            }

            @Override
            public void onStopTrackingTouch(HoloCircleSeekBar holoCircleSeekBar) {

            }
        });

    }
    public void startAlert() {
        // sec must hold a whole number, or parseInt throws. After the first seek change the
        // listener guarantees this; before that, the layout's starting text is parsed. Example: a
        // label of 10 sets the alarm for now plus 10000 ms.
        int i = Integer.parseInt(sec.getText().toString());
        setCallAlarm(this, System.currentTimeMillis()+(i*1000), DBname, DBno, call, position, VideoPath,
                "Call set in " + i + " seconds");
    }

    /**
     * Schedules the broadcast to BCR with the call's details at triggerAtMillis, tells the user,
     * sends them home and finishes the screen. Set_Schedule_Activity sets its calls through it too.
     */
    static void setCallAlarm(Activity activity, long triggerAtMillis, String DBname, String DBno, boolean call,
                             int position, String VideoPath, String message) {
        // BCR receives these extras when the alarm fires.
        Intent intent = new Intent(activity, BCR.class);
        intent.putExtra(DatabaseHandler.name,DBname);
        intent.putExtra(DatabaseHandler.number,DBno);
        intent.putExtra("call",call);
        intent.putExtra("position",position);
        intent.putExtra("videoPath",VideoPath);
        // The request code is fixed, so scheduling again replaces the earlier alarm.
        // FLAG_UPDATE_CURRENT puts the new call's extras into the existing pending intent.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                activity.getApplicationContext(), 234324243, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) activity.getSystemService(ALARM_SERVICE);
        // RTC_WAKEUP counts in wall-clock time and wakes the device. On newer Android versions set
        // is inexact, so delivery may come somewhat later than asked.
        alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        // Send the user to the home screen while waiting for the call
        Intent i2 = new Intent("android.intent.action.MAIN");
        i2.addCategory("android.intent.category.HOME");
        i2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(i2);
        // Finishing the calling screen keeps it from being shown again when the user leaves the
        // home screen.
        activity.finish();
    }

    @Override
    public void onBackPressed() {
        // Back opens FastCallActivity explicitly and finishes this screen.
        Intent intent=new Intent(Seconds_Activity.this,FastCallActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onDestroy() {
        // Closes the helper opened in onCreate, which also closes db.
        databaseHandler.close();
        super.onDestroy();
    }
}
