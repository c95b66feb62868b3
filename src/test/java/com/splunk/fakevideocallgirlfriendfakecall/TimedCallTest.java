/*
 * Robolectric tests of the timed call, from the seek bar to the answered video. A call is set on
 * Seconds_Activity, and alarmFor checks the single alarm it leaves. Firing that alarm and idling
 * the main looper runs BCR, which starts MakeCallActivity. A swipe on its call button then
 * answers, declines or drops the ring. call builds the extras every screen reads, and
 * ScheduledCallTest reuses call, alarms and alarmFor.
 */
package com.splunk.fakevideocallgirlfriendfakecall;

import static com.splunk.fakevideocallgirlfriendfakecall.StartPathTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.splunk.fakevideocallgirlfriendfakecall.Activity.MakeCallActivity;
import com.splunk.fakevideocallgirlfriendfakecall.Activity.Seconds_Activity;
import com.splunk.fakevideocallgirlfriendfakecall.Activity.StartActivity;
import com.splunk.fakevideocallgirlfriendfakecall.Activity.SurfaceActivity;
import com.splunk.fakevideocallgirlfriendfakecall.Receiver.BCR;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

/** The timed call: seek bar delay, alarm, BCR, the ringing screen and the answered video call. */
@RunWith(RobolectricTestRunner.class)
public class TimedCallTest {

    /**
     * Puts extras under the literal keys name, number, position and videoPath, the keys the
     * activities read; position is an int, the rest are strings.
     */
    static Intent call(String name, String number, int position, String video) {
        return new Intent().putExtra("name", name).putExtra("number", number)
                .putExtra("position", position).putExtra("videoPath", video);
    }

    /**
     * The Robolectric shadow of the application's AlarmManager, used to read and fire the alarms
     * that were set.
     */
    static ShadowAlarmManager alarms() {
        Context context = RuntimeEnvironment.getApplication();
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }

    /** The one alarm set, checked to wake the device and to broadcast to BCR for the caller. */
    static ShadowAlarmManager.ScheduledAlarm alarmFor(String name, String number, int position, String video) {
        // Exactly one alarm must be pending, so setting a second call has to replace the first
        // rather than add to it.
        assertEquals(1, alarms().getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        // The alarm's PendingIntent is read back as the broadcast intent it will send.
        Intent broadcast = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(BCR.class.getName(), broadcast.getComponent().getClassName());
        assertEquals(name, broadcast.getStringExtra("name"));
        assertEquals(number, broadcast.getStringExtra("number"));
        assertEquals(position, broadcast.getIntExtra("position", -1));
        assertEquals(video, broadcast.getStringExtra("videoPath"));
        // The default of false makes a missing call flag fail.
        assertTrue(broadcast.getBooleanExtra("call", false));
        return alarm;
    }

    static void touch(View view, int action, float x, float y) {
        // Down time and event time are both 0, and the meta state is 0; each test sends one DOWN,
        // then one MOVE or UP at the given point.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void seekBarSetsTheDelayOfTheAlarmAndASecondCallCarriesItsOwnCaller() {
        Seconds_Activity seconds = Robolectric.buildActivity(Seconds_Activity.class,
                call("Anna", "111", 0, "/a.mp4")).setup().get();
        TextView sec = seconds.findViewById(R.id.sec);
        // Before any touch the delay label reads 2.
        assertEquals("2", sec.getText().toString());
        View seekBar = seconds.findViewById(R.id.seekBar1);
        // Half way round from the top (the bottom of the wheel) is half of max 58.
        touch(seekBar, MotionEvent.ACTION_DOWN, seekBar.getWidth() / 2f, seekBar.getHeight());
        touch(seekBar, MotionEvent.ACTION_UP, seekBar.getWidth() / 2f, seekBar.getHeight());
        // 31 is the starting 2 plus the 29 that the touch adds.
        assertEquals("31", sec.getText().toString());

        long before = System.currentTimeMillis();
        seconds.findViewById(R.id.videoCall).performClick();
        long at = alarmFor("Anna", "111", 0, "/a.mp4").triggerAtTime;
        // The delay is 31 s, so the trigger must lie between 31000 ms after the time before the
        // click and 31000 ms after now.
        assertTrue(at >= before + 31000 && at <= System.currentTimeMillis() + 31000);
        assertEquals("Call set in 31 seconds", ShadowToast.getTextOfLatestToast());
        // Setting the call sends the user home and finishes the screen.
        assertTrue(shadowOf(seconds).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(seconds.isFinishing());

        // A second screen, for Ben; alarmFor expects one alarm, so Ben's alarm has replaced
        // Anna's.
        Robolectric.buildActivity(Seconds_Activity.class, call("Ben", "222", 1, "/b.mp4")).setup().get()
                .findViewById(R.id.videoCall).performClick();
        alarmFor("Ben", "222", 1, "/b.mp4");
    }

    @Test
    public void alarmBroadcastStartsTheRingingScreen() {
        Robolectric.buildActivity(Seconds_Activity.class, call("Anna", "111", 3, "/a.mp4")).setup().get()
                .findViewById(R.id.videoCall).performClick();
        // Firing runs the alarm's broadcast, and idling the main looper lets BCR handle it.
        alarms().fireAlarm(alarmFor("Anna", "111", 3, "/a.mp4"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent ringing = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MakeCallActivity.class.getName(), ringing.getComponent().getClassName());
        assertEquals("Anna", ringing.getStringExtra("name"));
        assertEquals("111", ringing.getStringExtra("number"));
        // Position 3 shows that the int extra passes unchanged through the alarm and BCR.
        assertEquals(3, ringing.getIntExtra("position", -1));
        assertEquals("/a.mp4", ringing.getStringExtra("videoPath"));
    }

    /** Rings for Anna, on a device whose default ringtone can be played. */
    private ActivityController<MakeCallActivity> ring() {
        Context context = RuntimeEnvironment.getApplication();
        // Registers the default ringtone URI with a 1000 ms duration and no preparation delay, so
        // the shadow media player can open the ringtone that MakeCallActivity plays.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)), new ShadowMediaPlayer.MediaInfo(1000, 0));
        return Robolectric.buildActivity(MakeCallActivity.class, call("Anna", "111", 2, "/a.mp4")).setup();
    }

    private NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void answerSwipeOpensTheVideoCallAndPostsNoMissedCall() {
        ActivityController<MakeCallActivity> controller = ring();
        MakeCallActivity ringing = controller.get();
        assertEquals("Anna", ((TextView) ringing.findViewById(R.id.callerName)).getText().toString());
        assertEquals("111", ((TextView) ringing.findViewById(R.id.phoneNumber)).getText().toString());
        // 1001 is the notification shown while ringing; 1002, checked later, is the missed call
        // notification.
        assertNotNull(shadowOf(notifications()).getNotification(1001));
        Vibrator vibrator = (Vibrator) ringing.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());

        View button = ringing.findViewById(R.id.callActionButton);
        touch(button, MotionEvent.ACTION_DOWN, 100, 100);
        // A move 201 px to the right of the down point answers; the decline and missed call tests
        // move 201 px left and up instead.
        touch(button, MotionEvent.ACTION_MOVE, 301, 100);
        Intent answered = shadowOf(ringing).getNextStartedActivity();
        assertEquals(SurfaceActivity.class.getName(), answered.getComponent().getClassName());
        assertEquals("Anna", answered.getStringExtra("name"));
        assertEquals("/a.mp4", answered.getStringExtra("videoPath"));
        assertEquals(2, answered.getIntExtra("position", -1));
        // Answering stops the vibration.
        assertFalse(shadowOf(vibrator).isVibrating());

        // Destroying after an answer clears the ringing notification and posts no missed call.
        controller.destroy();
        assertNull(shadowOf(notifications()).getNotification(1001));
        assertNull(shadowOf(notifications()).getNotification(1002));
    }

    @Test
    public void callLeftUnansweredIsMissedAndTheAudioIsRestored() {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // Ringer mode and ring volume are set to known values, so the checks after destroy can
        // show they come back.
        audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        audio.setStreamVolume(AudioManager.STREAM_RING, 3, 0);
        ActivityController<MakeCallActivity> controller = ring();
        // While the phone rings, the music stream is muted.
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        View button = controller.get().findViewById(R.id.callActionButton);
        touch(button, MotionEvent.ACTION_DOWN, 100, 400);
        // Moving 201 px up finishes the ringing screen without answering.
        touch(button, MotionEvent.ACTION_MOVE, 100, 199);
        assertTrue(controller.get().isFinishing());

        controller.destroy();
        assertNull(shadowOf(notifications()).getNotification(1001));
        // Destroying an unanswered ring replaces the ringing notification with the missed call
        // notification. It also restores the ringer mode, the ring volume and the music stream.
        assertNotNull(shadowOf(notifications()).getNotification(1002));
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_RING));
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void declineSwipeAndEndCallGoHome() {
        MakeCallActivity ringing = ring().get();
        View button = ringing.findViewById(R.id.callActionButton);
        touch(button, MotionEvent.ACTION_DOWN, 300, 100);
        // A 201 px move to the left declines and opens StartActivity.
        touch(button, MotionEvent.ACTION_MOVE, 99, 100);
        assertEquals(StartActivity.class.getName(), next(ringing));
        // The end call button on the ringing screen also opens StartActivity.
        ringing.findViewById(R.id.endCall).performClick();
        assertEquals(StartActivity.class.getName(), next(ringing));
    }

    @Test
    public void videoCallPlaysTheSavedVideoUntilEndCall() {
        SurfaceActivity video = Robolectric.buildActivity(SurfaceActivity.class,
                call("Anna", "111", 0, "/a.mp4")).setup().get();
        ShadowVideoView player = shadowOf((VideoView) video.findViewById(R.id.videoView));
        assertEquals("/a.mp4", player.getVideoPath());
        // The player has started, with the path from the intent, as soon as the activity is set
        // up.
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        assertEquals("Anna", ((TextView) video.findViewById(R.id.callerName)).getText().toString());
        video.findViewById(R.id.endCall).performClick();
        // End call stops playback before StartActivity opens.
        assertEquals(ShadowVideoView.STOP, player.getCurrentVideoState());
        assertEquals(StartActivity.class.getName(), next(video));
    }
}
