/*
 * Lists every row loaded from the database and opens Seconds_Activity for the tapped row, passing
 * its name, number, video path and index. onCreate copies the rows from loadAll into
 * rowItemsArrayList. That list backs the ListAdapter and is also indexed by the click handler, so
 * a list position equals a row index. The tapped index is stored in the public static position
 * field as well as sent in the intent. Both the back arrow and the system back key go to a new
 * StartActivity and finish this screen.
 */
package com.splunk.fakevideocallgirlfriendfakecall.Activity;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.splunk.fakevideocallgirlfriendfakecall.Ad.FullScreenAd;
import com.splunk.fakevideocallgirlfriendfakecall.Ad.SmallNative;
import com.splunk.fakevideocallgirlfriendfakecall.Adapter.ListAdapter;
import com.splunk.fakevideocallgirlfriendfakecall.R;
import com.splunk.fakevideocallgirlfriendfakecall.database.DatabaseHandler;
import com.splunk.fakevideocallgirlfriendfakecall.model.RowItems;

import java.util.ArrayList;
import java.util.List;

public class FastCallActivity extends AppCompatActivity {

    SQLiteDatabase sqLiteDatabase;
    DatabaseHandler databaseHandler;
    ListView listView1;
    ImageView back;
    RelativeLayout mBanner_Container;
    LinearLayout mNativeBanner_Container;
    ArrayList<RowItems> rowItemsArrayList = new ArrayList<>();
    /**
     * Holds the index of the last tapped row. It starts at 0 and is set only by the item click
     * handler here.
     */
    public static int position = 0;

    @Override
    public void onCreate(Bundle icicle) {

        super.onCreate(icicle);
        setContentView(R.layout.activity_fast_call);

        FullScreenAd.FullScreenAdShow(FastCallActivity.this);
        ImageView bg = findViewById(R.id.image);

        SmallNative.FBNativeBanner(FastCallActivity.this, findViewById(R.id.nativead), findViewById(R.id.myTemplate));


        listView1 = findViewById(R.id.listView1);
        back = findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        databaseHandler = new DatabaseHandler(FastCallActivity.this);
        sqLiteDatabase = databaseHandler.getWritableDatabase();

        List<RowItems> contacts = databaseHandler.loadAll();

        // Rows are logged at both error and debug level and appended in the order loadAll returns
        // them, which is the order the list shows.
        for (RowItems cn : contacts) {
            String log = " Name: " + cn.getName()
                    + ",Number: " + cn.getNumber()
                    + " ,Video: " + cn.getVideoPath();
            Log.e("FastCallActivity", log);

            Log.d("Result: ", log);
            rowItemsArrayList.add(cn);

        }

        listView1.setAdapter(new ListAdapter(this, rowItemsArrayList));

        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any exception while building the intent or starting Seconds_Activity ends in the
                // long toast below, for example an index outside rowItemsArrayList.
                try {

                    FastCallActivity.position = position;
                    Intent intent = new Intent(FastCallActivity.this, Seconds_Activity.class);
                    // The extras use the DatabaseHandler extra-key constants, so the receiving
                    // screen has to read them with the same keys.
                    intent.putExtra(DatabaseHandler.name, rowItemsArrayList.get(position).getName());
                    intent.putExtra(DatabaseHandler.number, rowItemsArrayList.get(position).getNumber());
                    // These two extras use literal keys, unlike the name and number extras above,
                    // so the receiver must read them as videoPath and position.
                    intent.putExtra("videoPath", rowItemsArrayList.get(position).getVideoPath());
                    intent.putExtra("position", position);

                    startActivity(intent);

                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Please Select Medium Size Video and Image...", Toast.LENGTH_LONG).show();
                }
            }
        });

    }
    @Override
    public void onBackPressed() {
        // Back starts a fresh StartActivity instead of returning to the previous stack entry, and
        // finish removes this screen so it is not left underneath.
        Intent startactivity = new Intent(FastCallActivity.this, StartActivity.class);
        startActivity(startactivity);
        finish();
    }
}
