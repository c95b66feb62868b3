/*
 * Robolectric tests for the home screens, adding a call video and the saved list. saveCalls puts
 * calls into the database, and tapSecondOfTwo, which ScheduledCallTest also uses, checks a list
 * screen. next removes the intent it reads, so each launch must be checked before the following
 * click. VideoProvider, registered under the authority test.videos, answers the picked URI so the
 * add screen can find or stream the picked file.
 */
package com.splunk.fakevideocallgirlfriendfakecall;

import static com.splunk.fakevideocallgirlfriendfakecall.StartPathTest.next;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.splunk.fakevideocallgirlfriendfakecall.Activity.AddnewCallVideoActivity;
import com.splunk.fakevideocallgirlfriendfakecall.Activity.FastCallActivity;
import com.splunk.fakevideocallgirlfriendfakecall.Activity.MainActivity;
import com.splunk.fakevideocallgirlfriendfakecall.Activity.ScheduleCallActivity;
import com.splunk.fakevideocallgirlfriendfakecall.Activity.Seconds_Activity;
import com.splunk.fakevideocallgirlfriendfakecall.Activity.StartActivity;
import com.splunk.fakevideocallgirlfriendfakecall.database.DatabaseHandler;
import com.splunk.fakevideocallgirlfriendfakecall.model.RowItems;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** Home screens, adding a call video, the saved list and delete. */
@RunWith(RobolectricTestRunner.class)
public class SavedCallsTest {

    /** Answers the picker's URI with the DATA column, as the media store does, or without it when path is null. */
    public static class VideoProvider extends ContentProvider {
        /**
         * Static so a test can set it before the provider is registered and before each pick; it
         * decides both the column name and the one value returned.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // With a path, the single column is DATA, holding the file path the add screen copies
            // from. With null, it is _display_name, so there is no path and the add screen must
            // read the content stream instead.
            MatrixCursor cursor = new MatrixCursor(new String[]{path == null ? "_display_name" : MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "video/mp4";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Takes name, number and video triples and inserts one row per triple. The length must be a
     * multiple of three, or the last read runs past the array. For example, six strings give two
     * rows, Anna then Ben. Returns the handler so a test can read or delete rows later.
     */
    static DatabaseHandler saveCalls(String... nameNumberVideo) {
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        for (int i = 0; i < nameNumberVideo.length; i += 3) {
            db.insertData(new RowItems(nameNumberVideo[i], nameNumberVideo[i + 1], nameNumberVideo[i + 2]));
        }
        return db;
    }

    /**
     * Checks that the list shows the two saved calls in order, that tapping the second opens the
     * given screen with its details, and that back opens StartActivity.
     */
    static void tapSecondOfTwo(Activity activity, Class<?> opens) {
        ListView list = activity.findViewById(R.id.listView1);
        assertEquals(2, list.getAdapter().getCount());
        for (int i = 0; i < 2; i++) {
            // getView with no recycled row builds a fresh row view, so its text fields show what
            // the adapter binds at that position.
            android.view.View row = list.getAdapter().getView(i, null, list);
            assertEquals(i == 0 ? "Anna" : "Ben", ((TextView) row.findViewById(R.id.name)).getText().toString());
            assertEquals(i == 0 ? "111" : "222", ((TextView) row.findViewById(R.id.number)).getText().toString());
        }
        // Position 1 is Ben, the second saved row, so the extras below prove the tapped row is
        // passed on and not the first one.
        shadowOf(list).performItemClick(1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(opens.getName(), intent.getComponent().getClassName());
        assertEquals("Ben", intent.getStringExtra("name"));
        assertEquals("222", intent.getStringExtra("number"));
        assertEquals("/b.mp4", intent.getStringExtra("videoPath"));
        // The default of -1 makes a missing position extra fail instead of matching 0.
        assertEquals(1, intent.getIntExtra("position", -1));

        activity.findViewById(R.id.back).performClick();
        assertEquals(StartActivity.class.getName(), next(activity));
    }

    @Test
    public void homeLeadsToEachScreen() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.start).performClick();
        assertEquals(StartActivity.class.getName(), next(main));

        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        int[] entries = {R.id.addVideo, R.id.fastCall, R.id.scheduleCall};
        Class<?>[] screens = {AddnewCallVideoActivity.class, FastCallActivity.class, ScheduleCallActivity.class};
        // All three clicks go to one StartActivity, and next is checked after each, so the started
        // intents are read back in click order.
        for (int i = 0; i < entries.length; i++) {
            start.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), next(start));
        }
    }

    @Test
    public void addCopiesThePickedVideoAndSavesTheCall() throws Exception {
        AddnewCallVideoActivity add = Robolectric.setupActivity(AddnewCallVideoActivity.class);
        add.findViewById(R.id.videoImageView).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("video/*", pick.intent.getType());
        // The pick's request code; receiveResult below answers the same pick intent.
        assertEquals(7, pick.requestCode);

        // A four-byte source file, so the copy can be compared byte by byte.
        File source = File.createTempFile("picked", ".mp4");
        Files.write(source.toPath(), new byte[]{1, 2, 3, 4});
        VideoProvider.path = source.getPath();
        // Registers VideoProvider under the authority of the URI returned as the pick result, so
        // the add screen's query reaches it.
        Robolectric.setupContentProvider(VideoProvider.class, "test.videos");
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://test.videos/video/1")));
        // The copy lands in a Fake Video Call folder under external storage and is named VID_,
        // then eight digits, an underscore, six digits and .mp4.
        File[] copies = new File(Environment.getExternalStorageDirectory(), "Fake Video Call").listFiles();
        assertEquals(1, copies.length);
        assertTrue(copies[0].getName().matches("VID_\\d{8}_\\d{6}\\.mp4"));
        assertArrayEquals(new byte[]{1, 2, 3, 4}, Files.readAllBytes(copies[0].toPath()));
        assertEquals("New Video Added..", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.nameEdit)).setText("Anna");
        ((EditText) add.findViewById(R.id.phoneEdit)).setText("111");
        // With name, number and video all present, done saves one row whose path is the copy, not
        // the source, and opens FastCallActivity.
        add.findViewById(R.id.done).performClick();
        List<RowItems> rows = new DatabaseHandler(add).loadAll();
        assertEquals(1, rows.size());
        assertEquals("Anna", rows.get(0).getName());
        assertEquals("111", rows.get(0).getNumber());
        assertEquals(copies[0].toString(), rows.get(0).getVideoPath());
        assertEquals(FastCallActivity.class.getName(), next(add));

        add.findViewById(R.id.back).performClick();
        assertEquals(StartActivity.class.getName(), next(add));
    }

    @Test
    public void addSavesNoFailedCopyAndReadsAVideoWithNoPathFromItsStream() throws Exception {
        AddnewCallVideoActivity add = Robolectric.setupActivity(AddnewCallVideoActivity.class);
        ((EditText) add.findViewById(R.id.nameEdit)).setText("Anna");
        ((EditText) add.findViewById(R.id.phoneEdit)).setText("111");
        // Name and number are filled first, so only the video decides each done below.
        Robolectric.setupContentProvider(VideoProvider.class, "test.videos");
        Uri picked = Uri.parse("content://test.videos/video/1");
        // This path names no file, so the copy fails and done treats the video as missing.
        VideoProvider.path = "/gone/picked.mp4";
        add.findViewById(R.id.videoImageView).performClick();
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(picked));
        add.findViewById(R.id.done).performClick();
        assertEquals("Please Add Video!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new DatabaseHandler(add).loadAll().size());

        VideoProvider.path = null;
        // With no DATA column, the add screen reads the picked URI through the content resolver,
        // which Robolectric serves from this two-byte stream.
        shadowOf(add.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{5, 6}));
        // The pick is started again because getNextStartedActivityForResult removes the intent it
        // returns.
        add.findViewById(R.id.videoImageView).performClick();
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(picked));
        add.findViewById(R.id.done).performClick();
        List<RowItems> rows = new DatabaseHandler(add).loadAll();
        assertEquals(1, rows.size());
        assertArrayEquals(new byte[]{5, 6}, Files.readAllBytes(new File(rows.get(0).getVideoPath()).toPath()));
    }

    @Test
    public void addRefusesAMissingNameNumberOrVideo() {
        AddnewCallVideoActivity add = Robolectric.setupActivity(AddnewCallVideoActivity.class);
        EditText name = add.findViewById(R.id.nameEdit);
        EditText number = add.findViewById(R.id.phoneEdit);
        // Each row is a name, a number and the expected toast; the order shows that name is
        // checked before number, and number before video.
        String[][] cases = {{"", "111", "Please Add Name!"}, {"Anna", "", "Please Add Number!"},
                {"Anna", "111", "Please Add Video!"}};
        for (String[] c : cases) {
            name.setText(c[0]);
            number.setText(c[1]);
            add.findViewById(R.id.done).performClick();
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        assertEquals(0, new DatabaseHandler(add).loadAll().size());
        // A refused done starts no screen.
        assertNull(next(add));
    }

    @Test
    public void listShowsEverySavedCallAndOpensTheTappedOne() {
        saveCalls("Anna", "111", "/a.mp4", "Ben", "222", "/b.mp4");
        // FastCallActivity passes the tapped call on to Seconds_Activity.
        tapSecondOfTwo(Robolectric.setupActivity(FastCallActivity.class), Seconds_Activity.class);
    }

    @Test
    public void deleteRemovesOnlyThatCaller() {
        DatabaseHandler db = saveCalls("Anna", "111", "/a.mp4", "Ben", "222", "/b.mp4");
        // Only name and number are given; they are enough for delete to find the row.
        Intent intent = new Intent().putExtra("name", "Anna").putExtra("number", "111");
        Seconds_Activity seconds = Robolectric.buildActivity(Seconds_Activity.class, intent).setup().get();
        seconds.findViewById(R.id.delete).performClick();
        assertEquals(FastCallActivity.class.getName(), next(seconds));
        List<RowItems> rows = db.loadAll();
        assertEquals(1, rows.size());
        assertEquals("Ben", rows.get(0).getName());
        // deleteEntry takes the number first, then the name.
        db.deleteEntry("222", "Ben");
        assertEquals(0, db.loadAll().size());
    }
}
