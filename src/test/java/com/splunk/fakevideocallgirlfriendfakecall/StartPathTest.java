/*
 * Robolectric tests of the start path and of the ad screens that depend on
 * OurAppDatabaseAdapter.recordCount. Tests set that static count to 1 to take the branch with a
 * record, and noRecord sets it back to 0 after each test. next reads the next activity an activity
 * started, and the other test classes share it.
 */
package com.splunk.fakevideocallgirlfriendfakecall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.adsmanager.moreappadsp.SelectDesignActivity;
import com.adsmanager.moreappadsp.adapter.OurAppDatabaseAdapter;
import com.splunk.fakevideocallgirlfriendfakecall.Activity.AddnewCallVideoActivity;
import com.splunk.fakevideocallgirlfriendfakecall.Activity.FastCallActivity;
import com.splunk.fakevideocallgirlfriendfakecall.Activity.MainActivity;
import com.splunk.fakevideocallgirlfriendfakecall.Activity.ScheduleCallActivity;
import com.splunk.fakevideocallgirlfriendfakecall.Activity.Seconds_Activity;
import com.splunk.fakevideocallgirlfriendfakecall.Activity.StartActivity;
import com.splunk.fakevideocallgirlfriendfakecall.Intro.Intro1;
import com.splunk.fakevideocallgirlfriendfakecall.Intro.Intro2;
import com.splunk.fakevideocallgirlfriendfakecall.Intro.SkipActivity;
import com.splunk.fakevideocallgirlfriendfakecall.Intro.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** The start path, from the launcher: Intro1, Intro2, SplashActivity, SkipActivity, MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    @After
    public void noRecord() {
        // recordCount is static and outlives a test, so without this reset a test that sets it to
        // 1 would change the path of the tests that follow.
        OurAppDatabaseAdapter.recordCount = 0;
    }

    /** The class of the next activity that the given one started, or null. */
    static String next(Activity activity) {
        android.content.Intent intent = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so a second call gives the
        // following start, or null.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void firstRunShowsTheIntroAndLaterRunsGoStraightToTheSplash() {
        Intro1 intro1 = Robolectric.setupActivity(Intro1.class);
        // On a first run Intro1 starts nothing by itself and waits for its next button.
        assertNull(next(intro1));
        intro1.findViewById(R.id.imgnxt).performClick();
        assertEquals(Intro2.class.getName(), next(intro1));

        Intro2 intro2 = Robolectric.setupActivity(Intro2.class);
        intro2.findViewById(R.id.imgstrat).performClick();
        assertEquals(SplashActivity.class.getName(), next(intro2));

        // A second Intro1 in the same test, after Intro2's start button was pressed, starts
        // SplashActivity at once.
        assertEquals(SplashActivity.class.getName(), next(Robolectric.setupActivity(Intro1.class)));
    }

    @Test
    public void splashShowsProgressThenOpensSkipAfterThreeSeconds() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.progressBar).getVisibility());
        // 2900 ms is just short of the splash delay; the next 100 ms reaches 3000 ms, when
        // SkipActivity opens and the splash finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(next(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(SkipActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashBackAsksForTheExitDesign() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        // With recordCount 0, back only finishes the splash.
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
        // The activity is destroyed and three seconds pass, the length of the splash delay. Then
        // exactly one entry is logged under the tag Error, and no SkipActivity is started.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, ShadowLog.getLogsForTag("Error").size());
        assertNull(next(splash));

        // With a record, back opens SelectDesignActivity instead.
        OurAppDatabaseAdapter.recordCount = 1;
        splash = Robolectric.setupActivity(SplashActivity.class);
        splash.onBackPressed();
        assertEquals(SelectDesignActivity.class.getName(), next(splash));
    }

    @Test
    public void skipWithoutRecordOpensMain() {
        // Without a record, SkipActivity goes straight on to MainActivity during setup.
        assertEquals(MainActivity.class.getName(), next(Robolectric.setupActivity(SkipActivity.class)));
    }

    @Test
    public void skipWithRecordShowsTheSkipDesign() {
        OurAppDatabaseAdapter.recordCount = 1;
        SkipActivity skip = Robolectric.setupActivity(SkipActivity.class);
        // With a record, SkipActivity stays open and shows its design in the skip layout.
        assertNull(next(skip));
        LinearLayout design = skip.findViewById(R.id.skip);
        // The design's first child leads to MainActivity; back then opens SelectDesignActivity.
        design.getChildAt(0).performClick();
        assertEquals(MainActivity.class.getName(), next(skip));
        skip.onBackPressed();
        assertEquals(SelectDesignActivity.class.getName(), next(skip));
    }

    @Test
    public void nativeBannerChainEndsOnThePlaceholderOrTheInHouseDesign() {
        Class<?>[] screens = {StartActivity.class, AddnewCallVideoActivity.class, FastCallActivity.class,
                ScheduleCallActivity.class, Seconds_Activity.class};
        for (Class<?> screen : screens) {
            Activity activity = Robolectric.setupActivity(screen.asSubclass(Activity.class));
            // Idling lets the banner chain run to its end before the container is checked.
            shadowOf(Looper.getMainLooper()).idle();
            ViewGroup container = activity.findViewById(R.id.nativead);
            // Without a record, the chain ends with only the placeholder in the container, still
            // visible.
            assertEquals(1, container.getChildCount());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.myTemplate).getVisibility());
        }

        OurAppDatabaseAdapter.recordCount = 1;
        Activity start = Robolectric.setupActivity(StartActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // With a record, a second child is added and the placeholder is hidden.
        assertEquals(2, ((ViewGroup) start.findViewById(R.id.nativead)).getChildCount());
        assertEquals(View.GONE, start.findViewById(R.id.myTemplate).getVisibility());
    }
}
