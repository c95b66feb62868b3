/*
 * Collects a name, a number and a picked video, then saves the three as one database row and moves
 * on to the list screen. Tapping the video view starts a picker with request code 7.
 * onActivityResult resolves the pick to a file path through getPath, or falls back to the content
 * stream, and copies the video to a timestamped file kept in copyFile. The done button checks
 * name, number and video in that order and inserts only when all three are set. The helper opened
 * in onCreate is closed in onDestroy.
 */
package com.splunk.fakevideocallgirlfriendfakecall.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.splunk.fakevideocallgirlfriendfakecall.Ad.FullScreenAd;
import com.splunk.fakevideocallgirlfriendfakecall.Ad.SmallNative;
import com.splunk.fakevideocallgirlfriendfakecall.R;
import com.splunk.fakevideocallgirlfriendfakecall.database.DatabaseHandler;
import com.splunk.fakevideocallgirlfriendfakecall.model.RowItems;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.io.FileUtils;

public class AddnewCallVideoActivity extends AppCompatActivity {

    SQLiteDatabase sqLiteDatabase;
    DatabaseHandler databaseHandler;
    ImageView videoImageView,back;
    EditText nameEdit, phoneEdit;

    private Uri uri;
    /**
     * Starts true and is not changed anywhere in this class, so a result for request code 77 is
     * always handled by the first branch of onActivityResult.
     */
    private boolean isBtn1 = true;
    private Bitmap bitmap;
    Uri path;
    Button done;
    /**
     * Stays null until a video pick with request code 7 returns OK and is copied. The done button
     * treats null as "no video chosen yet".
     */
    File copyFile;
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_addnew_call_video);
        FullScreenAd.FullScreenAdShow(AddnewCallVideoActivity.this);
        ImageView bg = findViewById(R.id.image);

        SmallNative.FBNativeBanner(AddnewCallVideoActivity.this, findViewById(R.id.nativead), findViewById(R.id.myTemplate));

        videoImageView=findViewById(R.id.videoImageView);
        back = findViewById(R.id.back);
        done = findViewById(R.id.done);

        nameEdit=findViewById(R.id.nameEdit);
        phoneEdit=findViewById(R.id.phoneEdit);

        databaseHandler = new DatabaseHandler(AddnewCallVideoActivity.this);
        // The writable database is opened once per screen instance, and the helper behind it is
        // released in onDestroy.
        sqLiteDatabase = databaseHandler.getWritableDatabase();

        videoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setType clears the image content URI passed to the constructor, so the picker is
                // chosen by the video MIME type alone. Its result comes back under request code 7.
                Intent intent = new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("video/*");
                startActivityForResult(intent, 7);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AddnewCallVideoActivity.this, StartActivity.class));
                finish();
            }
        });
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nameText = nameEdit.getText().toString();
                String numberText = phoneEdit.getText().toString();

                // Comparing with the empty string rejects only zero-length text. A name or number
                // made only of spaces passes the check.
                if (nameText.equalsIgnoreCase("")) {
                    Toast.makeText(AddnewCallVideoActivity.this, "Please Add Name!", Toast.LENGTH_SHORT).show();

                } else if (numberText.equalsIgnoreCase("")) {
                    Toast.makeText(AddnewCallVideoActivity.this, "Please Add Number!", Toast.LENGTH_SHORT).show();

                } else if (copyFile == null) {
                    Toast.makeText(AddnewCallVideoActivity.this, "Please Add Video!", Toast.LENGTH_SHORT).show();

                } else {

                    // The row stores the absolute path of the local copy rather than the picker's
                    // URI. FastCallActivity later passes this string on as videoPath.
                    databaseHandler.insertData(new RowItems(nameEdit.getText().toString(), phoneEdit.getText().toString(), copyFile.toString()));
                    Intent video = new Intent(AddnewCallVideoActivity.this,FastCallActivity.class);
                    // This screen is finished, so it does not come back under a later start screen.
                    startActivity(video);
                    finish();
                }

            }
        });

    }

    /**
     * Starts an image picker under request code 77, whose result is read by the isBtn1 branch of
     * onActivityResult.
     */
    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 77);
    }
    @SuppressLint("NewApi")
    private String getPath(Uri uri) {
        if (uri == null ) {
            return null;
        }
        String[] projection = { MediaStore.Images.Media.DATA };
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        String path = null;

        // A null cursor, a missing column or a null column value throws here. It is caught
        // below, and the method then returns null.
        try {
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            path = cursor.getString(column_index).toString();
        }
        catch (RuntimeException e) {

        }
        finally {
            if (cursor != null) cursor.close();
        }
        return path;
    }
    @SuppressLint("WrongConstant")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);

        // Loads the picked image as a bitmap and keeps its URI in path. A null result intent
        // throws inside the outer try, and the exception is only logged.
        if (requestCode == 77&&isBtn1) {
            try {
                uri = resultData.getData();
                if (uri!=null){
                    try {
                        this.bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), this.uri);

                        Bitmap.createScaledBitmap(this.bitmap, 200, 200, false);
                        path=uri;
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }else {
                    Toast.makeText(getApplicationContext(),"Please Choose Image",Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Only a successful pick under request code 7 replaces copyFile. A cancelled pick leaves
        // any earlier copy selected.
        if (resultCode == RESULT_OK && requestCode == 7) {
            String pickedPath = getPath(resultData.getData());

            // The target folder sits under the external storage root. Because path already ends in
            // a slash, adding the separator gives a double slash, which java.io.File collapses
            // into one.
            String path = Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + "/Fake Video Call/";
            String auxFile = path + File.separator;
            // The name has one-second resolution. For example, a pick at 14:05:09 ends in
            // _140509.mp4, so two picks in the same second share a name and the later copy
            // overwrites the earlier one.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
                    .format(new Date());
            auxFile += "VID_" + timeStamp + ".mp4";
            copyFile = new File(auxFile);

            try {
                // Commons IO creates missing parent directories and overwrites an existing file of
                // the same name.
                // Without a file path the picked video is read through the provider's stream.
                if (pickedPath == null) {
                    FileUtils.copyInputStreamToFile(getContentResolver().openInputStream(resultData.getData()), copyFile);
                } else {
                    FileUtils.copyFile(new File(pickedPath), copyFile);
                }
                Toast.makeText(AddnewCallVideoActivity.this,"New Video Added..",Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                // A failed copy leaves no video chosen, so done does not save a missing file.
                copyFile = null;
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Closes the helper created in onCreate. Nothing in this class uses sqLiteDatabase after
        // this point.
        databaseHandler.close();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onBackPressed() {
        super.onBackPressed();
    }
}
