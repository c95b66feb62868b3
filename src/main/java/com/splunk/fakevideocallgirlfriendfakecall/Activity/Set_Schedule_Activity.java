/*
 * Reads a saved caller's name, number, list position and video path from the launching intent and
 * shows the name and number. The set button turns the picker's hour and minute into the next
 * matching moment. That moment and a toast text go to Seconds_Activity.setCallAlarm. Back, from
 * the button or the system, always returns to ScheduleCallActivity. The extras are read in
 * onCreate because setAlert later uses the fields they fill.
 */
package com.splunk.fakevideocallgirlfriendfakecall.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;

import com.splunk.fakevideocallgirlfriendfakecall.Ad.FullScreenAd;
import com.splunk.fakevideocallgirlfriendfakecall.R;
import com.splunk.fakevideocallgirlfriendfakecall.database.DatabaseHandler;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Lets the user pick a time of day, then schedules the same broadcast to BCR that
 * Seconds_Activity sends, at that time today, or tomorrow when the time has passed.
 */
public class Set_Schedule_Activity extends AppCompatActivity {
    ImageView mBack;
    ImageView mSet;
    TextView sname;
    TextView snumber;
    TimePicker timePicker;
    /**
     * List position from the intent; 0 when the extra is absent.
     */
    int position;
    String DBname, DBno;
    String VideoPath;
    /**
     * Passed as the call flag to setCallAlarm; nothing in this class changes it.
     */
    boolean call = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_schedule);
        FullScreenAd.FullScreenAdShow(this);

        Intent i2 = getIntent();
        DBname = i2.getStringExtra(DatabaseHandler.name);
        DBno = i2.getStringExtra(DatabaseHandler.number);
        position = i2.getIntExtra("position", 0);
        VideoPath = i2.getStringExtra("videoPath");

        sname = findViewById(R.id.sname);
        snumber = findViewById(R.id.snumber);
        timePicker = findViewById(R.id.timePicker);
        mBack = findViewById(R.id.back);
        mSet = findViewById(R.id.set);
        sname.setText(DBname);
        snumber.setText(DBno);

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes the back image through onBackPressed, so both back paths lead to the same
                // screen.
                Set_Schedule_Activity.this.onBackPressed();
            }
        });

        mSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setAlert();
            }
        });
    }

    /**
     * Builds today's date at the picked hour and minute and zeroes the seconds and milliseconds;
     * if that moment is not after now, it moves one day on. For example, at 18:40:25 a picked
     * 18:10 or 18:40 becomes that time tomorrow, while 18:41 stays today.
     */
    public void setAlert() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
        calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
        // Zeroing stops the current seconds from carrying over, so the alarm falls exactly on the
        // picked minute.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            // Calendar.add rolls over month and year ends, so the last day of a month moves to the
            // first day of the next.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Same pattern as the picker's time, so the toast reads like Call set at 07:05.
        String time = new SimpleDateFormat("HH:mm").format(calendar.getTime());
        Seconds_Activity.setCallAlarm(this, calendar.getTimeInMillis(), DBname, DBno, call, position,
                VideoPath, "Call set at " + time);
    }

    /**
     * Back always opens ScheduleCallActivity and finishes this screen.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Set_Schedule_Activity.this, ScheduleCallActivity.class);
        startActivity(intent);
        finish();
    }
}
