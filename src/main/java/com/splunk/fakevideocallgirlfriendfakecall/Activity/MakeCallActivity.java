/*
 * Shows a simulated incoming call for the contact named in the intent. While waiting it plays the
 * default ringtone, vibrates, posts an ongoing notification and mutes the alarm and music streams.
 * Touching the call button reveals answer, decline and text choices. Dragging it more than 200
 * pixels picks an outcome: right passes the contact's name, number, position and video path to
 * SurfaceActivity, left returns to StartActivity, and up or down closes the screen. onCreate saves
 * the ringer mode and the ring and music volumes before muting, and onDestroy puts them back,
 * stops ringing and cancels the notification. The answer time in secs decides in onDestroy whether
 * a missed-call notification is posted.
 */
package com.splunk.fakevideocallgirlfriendfakecall.Activity;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import com.splunk.fakevideocallgirlfriendfakecall.R;
import com.splunk.fakevideocallgirlfriendfakecall.database.DatabaseHandler;

public class MakeCallActivity extends AppCompatActivity {
    private String name, number;
    /**
     * Seconds since the epoch at the moment of answering. It stays 0 until the right swipe runs.
     */
    private long secs;

    private TextView callDuration;
    private int duration;

    final Handler handler = new Handler();

    String videoPath;
    int imageId;

    private RelativeLayout main;

    private TextView callStatus;

    private ContentResolver contentResolver;

    private String contactImageString;

    private ImageView contactPhoto;

    private PowerManager.WakeLock wakeLock;

    private String voice;

    private RelativeLayout callActionButtons;

    private ImageButton text, answer, decline, endCall, callActionButton;

    AnimationDrawable animation = null;

    private Vibrator vibrator;

    private Ringtone ringtone;

    private AudioManager audioManager;

    /**
     * Captured in onCreate before muteAll runs, so onDestroy can restore the user's own ringer
     * mode and volumes rather than the muted ones.
     */
    private int currentRingerMode, currentRingerVolume, currentMediaVolume;

    private ImageView ring;

    ImageView ball;

    private NotificationManager notificationManager;

    private Resources resources;

    private MediaPlayer voicePlayer;

    private String image_path;

    /**
     * Sent to SurfaceActivity as the "call" extra. Nothing in this class sets it to anything but
     * true.
     */
    boolean call=true;

    private int position;

    /**
     * Frame animation on the ball's background. It is paused while the button is held and
     * restarted on release.
     */
    AnimationDrawable animationDrawable = null;

    @Override
    @SuppressLint({"InvalidWakeLockTag", "ClickableViewAccessibility"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_call);

        Window window = this.getWindow();

        PowerManager powerManager;

        Bundle bundle = getIntent().getExtras();

        powerManager = (PowerManager)getSystemService(Context.POWER_SERVICE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);

        TextView phoneNumber = findViewById(R.id.phoneNumber);
        TextView callerName = findViewById(R.id.callerName);
        Animation ringExpand = AnimationUtils.loadAnimation(MakeCallActivity.this, R.anim.ring_expand);
        final Animation ringShrink = AnimationUtils.loadAnimation(MakeCallActivity.this, R.anim.ring_shrink);
        contactPhoto = findViewById(R.id.contactPhoto);
        contentResolver = getContentResolver();
        resources = getResources();
        audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
        notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        // Proximity wake lock, acquired only on answer, so the screen goes dark while the phone is
        // held to the face.
        wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "Tag");
        currentRingerMode = audioManager.getRingerMode();
        currentRingerVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING);
        currentMediaVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        callActionButtons = findViewById(R.id.callActionButtons);
        callActionButton = findViewById(R.id.callActionButton);
        answer = findViewById(R.id.callActionAnswer);
        decline = findViewById(R.id.callActionDecline);
        text = findViewById(R.id.callActionText);
        endCall = findViewById(R.id.endCall);
        callStatus = findViewById(R.id.callStatus);
        callDuration = findViewById(R.id.callDuration);
        main = findViewById(R.id.main);
        ring = findViewById(R.id.ring);
        ball = findViewById(R.id.ball);

        // The ball's background must be an AnimationDrawable in the layout, or this cast throws
        // ClassCastException.
        animationDrawable = (AnimationDrawable) ball.getBackground();
        animationDrawable.start();

        name = getIntent().getStringExtra(DatabaseHandler.name);
        number = getIntent().getStringExtra(DatabaseHandler.number);

        callerName.setText(name);
        phoneNumber.setText(number);

        // Falls back to 20 when no image id extra is present. position below falls back to 0.
        imageId=getIntent().getIntExtra("imageid",20);

        image_path=getIntent().getStringExtra("path");

        videoPath=getIntent().getStringExtra("videoPath");

        position=getIntent().getIntExtra("position",0);

        // These flags let the call screen show over the lock screen, dismiss a non-secure keyguard
        // and switch the display on.
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        // With reference counting off, the single release in onDestroy drops the lock however many
        // times it was acquired. It also covers the case where the call was never answered.
        wakeLock.setReferenceCounted(false);
        builder.setSmallIcon(R.drawable.ic_call);
        builder.setOngoing(true);
        builder.setContentTitle(name);
        builder.setColor(Color.rgb(4, 137, 209));
        builder.setContentText(resources.getString(R.string.incoming_call));
        // Ongoing notification 1001 represents the ringing call. onDestroy cancels it by the same
        // id.
        notificationManager.notify(1001, builder.build());
        // Only alarm and music are muted, so the ring stream that the ringtone plays on stays
        // audible.
        muteAll();

        // Swipe right answers, swipe left returns to start, swipe up or down closes
        callActionButton.setOnTouchListener(new View.OnTouchListener() {
            // Touch-down and latest move coordinates. They persist across events because the
            // listener object is kept.
            float downX = 0, moveX = 0, downY = 0, moveY = 0;

            @Override
            @SuppressLint("WrongConstant")
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // Pressing swaps the button for the three choices, expands the ring and pauses
                    // the ball animation.
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        ring.startAnimation(ringExpand);
                        animationDrawable.stop();
                        answer.setVisibility(View.VISIBLE);
                        decline.setVisibility(View.VISIBLE);
                        text.setVisibility(View.VISIBLE);
                        callActionButton.setVisibility(View.INVISIBLE);

                        break;
                    case MotionEvent.ACTION_MOVE:
                        moveX = event.getX();
                        moveY = event.getY();
                        // Every move is compared with the touch-down point, and the horizontal
                        // checks come first, so a diagonal drag past 200 pixels on both axes
                        // counts as horizontal. Example: a touch down at x=100 and a move to x=350
                        // gives 350-200=150 > 100, so the call is answered.
                        if (moveX - 200 > downX) {
                            // The ringing controls leave the layout so only the end-call button
                            // remains.
                            callActionButtons.removeView(callActionButton);
                            callActionButtons.removeView(ring);
                            callActionButtons.removeView(answer);
                            callActionButtons.removeView(decline);
                            callActionButtons.removeView(text);
                            callStatus.setText("");
                            stopRinging();
                            // Answered: onDestroy then posts no missed-call notification.
                            secs = System.currentTimeMillis() / 1000;
                            endCall.setVisibility(View.VISIBLE);
                            wakeLock.acquire();

                            Intent i = getIntent();
                            String name = i.getStringExtra(DatabaseHandler.name);
                            String number= i.getStringExtra(DatabaseHandler.number);
                            Intent intent = new Intent(MakeCallActivity.this, SurfaceActivity.class);
                            // The new-task and clear-task flags start SurfaceActivity in a fresh
                            // task, with the activities already in that task finished.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                            intent.putExtra(DatabaseHandler.name,name);
                            intent.putExtra(DatabaseHandler.number,number);
                            intent.putExtra("call",call);
                            intent.putExtra("position",position);
                            intent.putExtra("videoPath",videoPath);
                            startActivity(intent);

                        } else if (moveX + 200 < downX) {
                            Intent intent = new Intent(MakeCallActivity.this, StartActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            // Removed like on answer, so later moves do not start it again.
                            callActionButtons.removeView(callActionButton);
                            MakeCallActivity.this.startActivity(intent);

                        } else if (moveY + 200 < downY) {
                            finish();
                        } else if(moveY-200>downY){
                            finish();

                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    // Release or cancel restores the collapsed look: choices hidden, ring shrunk,
                    // ball animating and the button shown again.
                    case MotionEvent.ACTION_CANCEL:
                        answer.setVisibility(View.INVISIBLE);
                        decline.setVisibility(View.INVISIBLE);
                        text.setVisibility(View.INVISIBLE);
                        ring.startAnimation(ringShrink);
                        animationDrawable.start();
                        callActionButton.setVisibility(View.VISIBLE);
                        break;
                }
                return false;
            }
        });

        callStatus.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.call_status_pulse));


        ringtone = RingtoneManager.getRingtone(getApplicationContext(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        ringtone.play();
        // The entries alternate wait and vibrate at 1000 ms each. Repeat index 0 loops the whole
        // pattern until stopRinging cancels it.
        vibrator.vibrate(new long[]{1000, 1000, 1000, 1000, 1000}, 0);
    }

    private void incomingCall() {
    }

    @SuppressLint("WrongConstant")
    private void missedCall() {
        // Posts notification 1002, which clears itself when tapped and opens a viewer for the call
        // log content type. FLAG_CANCEL_CURRENT replaces any pending intent left by an earlier
        // missed call.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setSmallIcon(android.R.drawable.stat_notify_missed_call);
        builder.setContentTitle(name);
        builder.setContentText(resources.getString(R.string.missed_call));
        builder.setColor(Color.rgb(4, 137, 209));
        builder.setAutoCancel(true);
        final Intent i = new Intent(Intent.ACTION_VIEW);
        i.setType(android.provider.CallLog.Calls.CONTENT_TYPE);
        PendingIntent pendingIntent = PendingIntent.getActivity(MakeCallActivity.this, 0, i, PendingIntent.FLAG_CANCEL_CURRENT);
        builder.setContentIntent(pendingIntent);
        i.setType(android.provider.CallLog.Calls.CONTENT_TYPE);
        notificationManager.notify(1002, builder.build());
    }

    /**
     * Stops voice playback and opens StartActivity. This screen is not finished here.
     */
    public void onClickEndCall(View v) {
        stopVoice();
        Intent i = new Intent(MakeCallActivity.this, StartActivity.class);
        startActivity(i);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopVoice();
        notificationManager.cancel(1001);
        // Only the right swipe sets secs, so leaving by back, by a vertical drag or by the left
        // swipe takes the missed-call path.
        if (secs > 0) {
            incomingCall();
        } else {
            missedCall();
        }
        wakeLock.release();
        // Restores the saved ringer mode and ring volume. Flag 0 means no volume panel is shown.
        audioManager.setRingerMode(currentRingerMode);
        audioManager.setStreamVolume(AudioManager.STREAM_RING, currentRingerVolume, 0);
        stopRinging();
        // Unmuting comes before the music volume is restored, because that volume was read before
        // muteAll.
        unMuteAll();
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentMediaVolume, 0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void stopRinging() {
        // Runs on answer and again in onDestroy, so an answered call reaches it twice.
        vibrator.cancel();
        ringtone.stop();
    }

    /**
     * Does nothing when no player exists or it is no longer playing.
     */
    private void stopVoice() {
        if (voicePlayer != null) {
            if (voicePlayer.isPlaying()) {
                voicePlayer.stop();
            }
        }
    }

    /**
     * Paired with unMuteAll in onDestroy. On older Android versions each setStreamMute(true) needs
     * a matching false before the stream is heard again.
     */
    private void muteAll() {
        audioManager.setStreamMute(AudioManager.STREAM_ALARM, true);
        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
    }

    private void unMuteAll() {
        audioManager.setStreamMute(AudioManager.STREAM_ALARM, false);
        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void setContactImage(boolean shouldSetBg) {
        if (contactImageString != null) {
            Uri contactUri = Uri.parse(contactImageString);
            Drawable contactDrawable;
            try {
                contactDrawable = Drawable.createFromStream(contentResolver.openInputStream(contactUri), contactUri.toString());
                if (shouldSetBg) {
                    contactDrawable.setTint(getResources().getColor(R.color.colorPrimary));
                    contactDrawable.setTintMode(PorterDuff.Mode.DARKEN);
                }
                contactPhoto.setImageDrawable(contactDrawable);
            } catch (final Exception e) {

            }
        }
    }

}
