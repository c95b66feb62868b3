/*
 * Robolectric tests of scheduling a call at a time of day. setAt drives Set_Schedule_Activity for
 * Ben and returns the one alarm. Before that, it checks the alarm's time and the toast, and that
 * the screen went home and finished. alarmFor, call and alarms come from TimedCallTest, and
 * tapSecondOfTwo comes from SavedCallsTest.
 */
package com.splunk.fakevideocallgirlfriendfakecall;

import static com.splunk.fakevideocallgirlfriendfakecall.StartPathTest.next;
import static com.splunk.fakevideocallgirlfriendfakecall.TimedCallTest.alarmFor;
import static com.splunk.fakevideocallgirlfriendfakecall.TimedCallTest.alarms;
import static com.splunk.fakevideocallgirlfriendfakecall.TimedCallTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.TimePicker;

import com.splunk.fakevideocallgirlfriendfakecall.Activity.MakeCallActivity;
import com.splunk.fakevideocallgirlfriendfakecall.Activity.ScheduleCallActivity;
import com.splunk.fakevideocallgirlfriendfakecall.Activity.Set_Schedule_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** The scheduled call: the schedule list and Set_Schedule_Activity. */
@RunWith(RobolectricTestRunner.class)
public class ScheduledCallTest {

    @Test
    public void scheduleListOpensSetScheduleForTheTappedRow() {
        SavedCallsTest.saveCalls("Anna", "111", "/a.mp4", "Ben", "222", "/b.mp4");
        // ScheduleCallActivity opens Set_Schedule_Activity with the tapped row's details.
        SavedCallsTest.tapSecondOfTwo(Robolectric.setupActivity(ScheduleCallActivity.class), Set_Schedule_Activity.class);
    }

    /** Sets Ben's call at now plus the given minutes, as a time of day, and returns the alarm. */
    private ShadowAlarmManager.ScheduledAlarm setAt(int minutesFromNow) {
        Set_Schedule_Activity set = Robolectric.buildActivity(Set_Schedule_Activity.class,
                call("Ben", "222", 1, "/b.mp4")).setup().get();
        assertEquals("Ben", ((TextView) set.findViewById(R.id.sname)).getText().toString());
        assertEquals("222", ((TextView) set.findViewById(R.id.snumber)).getText().toString());
        // The picker gets the hour and minute of now plus minutesFromNow; seconds are dropped, so
        // the alarm is compared by HH:mm only.
        Calendar time = Calendar.getInstance();
        time.add(Calendar.MINUTE, minutesFromNow);
        TimePicker picker = set.findViewById(R.id.timePicker);
        picker.setHour(time.get(Calendar.HOUR_OF_DAY));
        picker.setMinute(time.get(Calendar.MINUTE));
        // Taken after the picker is set and before the click, it is the lower bound for the alarm.
        long now = System.currentTimeMillis();
        set.findViewById(R.id.set).performClick();

        ShadowAlarmManager.ScheduledAlarm alarm = alarmFor("Ben", "222", 1, "/b.mp4");
        // The next time the clock shows that time of day: later today, or tomorrow.
        assertTrue(alarm.triggerAtTime > now && alarm.triggerAtTime <= now + 24 * 3600 * 1000);
        // Worked case: at 10:15:40, setAt(-30) picks 09:45, which has passed, so the alarm is
        // tomorrow at 09:45:00. That is 23 h 29 min 20 s ahead, inside the 24 h bound. setAt(30)
        // gives 10:45:00 today.
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        String hhmm = new SimpleDateFormat("HH:mm").format(time.getTime());
        assertEquals(hhmm, new SimpleDateFormat("HH:mm").format(at.getTime()));
        assertEquals(0, at.get(Calendar.SECOND));
        assertEquals("Call set at " + hhmm, ShadowToast.getTextOfLatestToast());
        // The screen ends by starting a home intent and finishing.
        assertTrue(shadowOf(set).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(set.isFinishing());
        return alarm;
    }

    @Test
    public void setTimeRingsThatCallerAtItsNextOccurrence() {
        // alarmFor inside each setAt expects exactly one alarm, so setting Ben again replaces the
        // first alarm instead of adding a second.
        setAt(-30);
        alarms().fireAlarm(setAt(30));
        // Idling the main looper delivers the broadcast to BCR, which starts MakeCallActivity from
        // the application context.
        shadowOf(Looper.getMainLooper()).idle();
        Intent ringing = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MakeCallActivity.class.getName(), ringing.getComponent().getClassName());
        assertEquals("Ben", ringing.getStringExtra("name"));
        assertEquals("222", ringing.getStringExtra("number"));
        assertEquals("/b.mp4", ringing.getStringExtra("videoPath"));
    }

    @Test
    public void backOpensTheScheduleList() {
        // Started with no extras, so the name and number are null; back still works.
        Set_Schedule_Activity set = Robolectric.setupActivity(Set_Schedule_Activity.class);
        set.findViewById(R.id.back).performClick();
        assertEquals(ScheduleCallActivity.class.getName(), next(set));
    }
}
