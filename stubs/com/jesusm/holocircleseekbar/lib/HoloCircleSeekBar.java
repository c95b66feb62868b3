// Replacement for the HoloCircleSeekBar library (not served by a registry): a circular seek bar
// that turns the touch angle into a progress from 0 to max and reports it to its listener. Its
// attributes are read through com.example.jesus.lib.R, whose ids res/values/public.xml pins.
package com.jesusm.holocircleseekbar.lib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.example.jesus.lib.R;

public class HoloCircleSeekBar extends View {

    public interface OnCircleSeekBarChangeListener {
        void onProgressChanged(HoloCircleSeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(HoloCircleSeekBar seekBar);

        void onStopTrackingTouch(HoloCircleSeekBar seekBar);
    }

    private final int max;
    private final int startAngle;
    private final float sweep;
    private final boolean showText;
    private final float wheelSize;
    private final float pointerSize;
    private final Paint wheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint haloPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF wheel = new RectF();
    private int progress;
    private OnCircleSeekBarChangeListener listener;

    public HoloCircleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HoloCircleSeekBar);
        max = a.getInteger(R.styleable.HoloCircleSeekBar_max, 100);
        progress = a.getInteger(R.styleable.HoloCircleSeekBar_init_position, 0);
        startAngle = a.getInteger(R.styleable.HoloCircleSeekBar_start_angle, 270);
        int endAngle = a.getInteger(R.styleable.HoloCircleSeekBar_end_angle, startAngle);
        int arc = ((endAngle - startAngle) % 360 + 360) % 360;
        sweep = arc == 0 ? 360 : arc;
        showText = a.getBoolean(R.styleable.HoloCircleSeekBar_show_text, true);
        wheelSize = a.getDimension(R.styleable.HoloCircleSeekBar_wheel_size, 8 * density);
        pointerSize = a.getDimension(R.styleable.HoloCircleSeekBar_pointer_size, 10 * density);
        wheelPaint.setColor(a.getColor(R.styleable.HoloCircleSeekBar_wheel_unactive_color, Color.LTGRAY));
        activePaint.setColor(a.getColor(R.styleable.HoloCircleSeekBar_wheel_active_color, Color.BLUE));
        pointerPaint.setColor(a.getColor(R.styleable.HoloCircleSeekBar_pointer_color, Color.BLUE));
        haloPaint.setColor(a.getColor(R.styleable.HoloCircleSeekBar_pointer_halo_color, Color.CYAN));
        textPaint.setColor(a.getColor(R.styleable.HoloCircleSeekBar_text_color, Color.DKGRAY));
        textPaint.setTextSize(a.getDimension(R.styleable.HoloCircleSeekBar_text_size, 24 * density));
        a.recycle();
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (Paint p : new Paint[]{wheelPaint, activePaint}) {
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(wheelSize);
        }
    }

    public void setOnSeekBarChangeListener(OnCircleSeekBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f - pointerSize * 1.5f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        wheel.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(wheel, startAngle, sweep, false, wheelPaint);
        float angle = max == 0 ? 0 : sweep * progress / max;
        canvas.drawArc(wheel, startAngle, angle, false, activePaint);
        double rad = Math.toRadians(startAngle + angle);
        float px = cx + (float) (radius * Math.cos(rad));
        float py = cy + (float) (radius * Math.sin(rad));
        canvas.drawCircle(px, py, pointerSize * 1.5f, haloPaint);
        canvas.drawCircle(px, py, pointerSize, pointerPaint);
        if (showText) {
            canvas.drawText(String.valueOf(progress), cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                moveTo(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** Turns the touch angle, clockwise from start_angle, into a progress from 0 to max. */
    private void moveTo(MotionEvent event) {
        double angle = Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
        double fromStart = ((angle - startAngle) % 360 + 360) % 360;
        if (fromStart > sweep) {
            // Past the end of an open arc: the nearer end holds.
            fromStart = fromStart - sweep < 360 - fromStart ? sweep : 0;
        }
        int value = (int) Math.round(fromStart / sweep * max);
        if (value != progress) {
            progress = value;
            invalidate();
            if (listener != null) {
                listener.onProgressChanged(this, progress, true);
            }
        }
    }
}
