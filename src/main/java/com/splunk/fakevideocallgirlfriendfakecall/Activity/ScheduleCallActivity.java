/*
 * Lists the saved call entries from DatabaseHandler. When one is tapped, it opens
 * Set_Schedule_Activity with that entry's name, number, video path and list position. The rows are
 * copied into rowItemsArrayList once in onCreate. Click positions index into that same list, which
 * the adapter also shows, so the two stay in step. Back opens StartActivity, and onDestroy closes
 * the database helper.
 */
package com.splunk.fakevideocallgirlfriendfakecall.Activity;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.splunk.fakevideocallgirlfriendfakecall.Ad.FullScreenAd;
import com.splunk.fakevideocallgirlfriendfakecall.Ad.SmallNative;
import com.splunk.fakevideocallgirlfriendfakecall.Ad.TemplateView;
import com.splunk.fakevideocallgirlfriendfakecall.Adapter.ListAdapter;
import com.splunk.fakevideocallgirlfriendfakecall.R;
import com.splunk.fakevideocallgirlfriendfakecall.database.DatabaseHandler;
import com.splunk.fakevideocallgirlfriendfakecall.model.RowItems;

import java.util.ArrayList;

public class ScheduleCallActivity extends AppCompatActivity {
    ListView listView1;
    SQLiteDatabase sqLiteDatabase;
    ArrayList<RowItems> rowItemsArrayList;
    DatabaseHandler databaseHandler;
    /**
     * Last tapped row, kept statically so other screens can read it as well as the "position"
     * extra.
     */
    public static int position;
    ImageView back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_call);
        FullScreenAd.FullScreenAdShow(this);
        ImageView image = findViewById(R.id.image);

        RelativeLayout mBannerContainer;
        mBannerContainer= findViewById(R.id.nativead);

        TemplateView template = findViewById(R.id.myTemplate);

        SmallNative.FBNativeBanner(this,mBannerContainer,template);


        listView1=findViewById(R.id.listView1);

        back=findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        databaseHandler=new DatabaseHandler(this);
        // Holds a writable connection for the life of the screen. onDestroy closes it through the
        // helper.
        sqLiteDatabase=databaseHandler.getWritableDatabase();
        rowItemsArrayList=new ArrayList<RowItems>();


        // Copies loadAll's rows one by one into this activity's own list, which backs the adapter.
        for (RowItems e:databaseHandler.loadAll()) {
            rowItemsArrayList.add(e);
        }
        ListAdapter adapter=new ListAdapter(ScheduleCallActivity.this,rowItemsArrayList);

        listView1.setAdapter(adapter);

        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Saved before the next screen starts, and the same index also travels as the
                    // "position" extra.
                    ScheduleCallActivity.position=position;
                    Intent intent=new Intent(ScheduleCallActivity.this, Set_Schedule_Activity.class);
                    intent.putExtra(DatabaseHandler.name, rowItemsArrayList.get(position).getName());
                    intent.putExtra(DatabaseHandler.number, rowItemsArrayList.get(position).getNumber());
                    intent.putExtra("videoPath", rowItemsArrayList.get(position).getVideoPath());
                    intent.putExtra("position",position);
                    startActivity(intent);
                }
                catch (Exception e){
                    Toast.makeText(getApplicationContext(), "Please Select Medium Size Video and Image...", Toast.LENGTH_LONG).show();
                }

            }
        });

    }
    @Override
    public void onBackPressed() {
        // Opens StartActivity explicitly and finishes, replacing the default back behaviour.
        Intent intent=new Intent(ScheduleCallActivity.this,StartActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onDestroy() {
        databaseHandler.close();
        super.onDestroy();
    }
}
