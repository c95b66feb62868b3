/*
 * SQLite store for fake-call contacts, kept in one table of id, name, number, image blob and video
 * path. insertData and loadAll move RowItems in and out, deleteEntry and updateByPrimaryKey change
 * stored rows, and getContactsCount counts them. BCR also uses the static name and number strings
 * as Intent extra keys.
 */
package com.splunk.fakevideocallgirlfriendfakecall.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.splunk.fakevideocallgirlfriendfakecall.model.RowItems;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {

    public static final String KEY_ID = "_id";
    public static final String KEY_NAME = "_name";
    public static final String KEY_IMAGE = "_image";
    public static final String KEY_VIDEO_PATH = "_video";

    /**
     * These two are Intent extra keys read by BCR, not column names.
     */
    public static String name = "name";
    public static String number = "number";

    public static final String KEY_NUMBER = "_number";

    static Context appContext;
    private static String DBNAME = "FakeCallDB";
    private static final String DBTABLE = "dbtable";
    private static int VERSION = 1;

    /**
     * Field initializers run after the SQLiteOpenHelper constructor, so each handler opens the
     * database as it is built, creating it on first use.
     */
    private SQLiteDatabase db = getWritableDatabase();

    public DatabaseHandler(Context context) {
        super(context, DBNAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order fixes the indexes loadAll reads: 0 id, 1 name, 2 number, 3 image, 4 video
        // path. As an INTEGER PRIMARY KEY, _id gets a fresh value when an insert gives none.
        db.execSQL("CREATE TABLE " + DBTABLE + "(" + KEY_ID + " INTEGER PRIMARY KEY," + KEY_NAME + " TEXT," + KEY_NUMBER + " TEXT," + KEY_IMAGE + " BLOB," + KEY_VIDEO_PATH + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Any version change drops every stored row before the table is recreated.
        db.execSQL("DROP TABLE IF EXISTS " + DBTABLE);

        // Creating tables again
        onCreate(db);
    }

    public void deleteEntry(String number, String name) {
        // The bound arguments must match exactly. Every row with that number and name is removed,
        // so duplicates are deleted together.
        getWritableDatabase().execSQL("DELETE FROM dbtable WHERE " + KEY_NUMBER + "= ? AND " + KEY_NAME + "= ?", new Object[]{number, name});
    }

    public int getContactsCount() {

        String countQuery = "SELECT  * FROM " + DBTABLE;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        // The count comes from the cursor over a full SELECT of every row.
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    public void insertData(RowItems rowItems) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_NAME, rowItems.getName()); // Contact Name
        values.put(KEY_NUMBER, rowItems.getNumber()); // Contact Number
        values.put(KEY_VIDEO_PATH, rowItems.getVideoPath()); // Video Path
        // No image or id is written, so a new row gets a null image and a generated id.
        db.insert(DBTABLE, null, values);
        db.close(); // Closing database connection

    }

    public List<RowItems> loadAll() {

        ArrayList<RowItems> list = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + DBTABLE;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {

                // The empty fields are overwritten from columns 1, 2 and 4. The id and the image
                // at column 3 are never read. An empty table gives an empty list because
                // moveToFirst returns false.
                RowItems rowItems = new RowItems("", "", "");
                rowItems.setName(cursor.getString(1));
                rowItems.setNumber(cursor.getString(2));
                rowItems.setVideoPath(cursor.getString(4));
                list.add(rowItems);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    public boolean updateByPrimaryKey(int id, String name, String number, byte[] image, String video) {

        ContentValues values = new ContentValues();
        values.put(KEY_NAME, name);
        values.put(KEY_NUMBER, number);
        values.put(KEY_IMAGE, image);
        values.put(KEY_VIDEO_PATH, video);
        // The id is joined straight into the where clause. The method returns true whatever number
        // of rows is updated, including zero.
        getWritableDatabase().update(DBTABLE, values, "_id=" + id, null);
        return true;
    }
}
