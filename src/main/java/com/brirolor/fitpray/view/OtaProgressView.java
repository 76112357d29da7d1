/*
 * Draws an update status ring: always a grey circle, plus a full green circle when isNewest is
 * set, or while isStart is set a green arc from 12 o'clock sized by progress with the percentage
 * written in the middle. setStart(true) clears the newest flag and the progress, so a new transfer
 * starts empty. Each setter requests a redraw.
 */
package com.brirolor.fitpray.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that shows the firmware transfer: a grey track, the sent part as a green arc and the
 * percentage in the middle while an update runs; a full ring once the watch is up to date.
 */
public class OtaProgressView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();

    private boolean isStart;
    private boolean isNewest;
    private int progress;

    public OtaProgressView(Context context) {
        this(context, null);
    }

    public OtaProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        // Both rings use an 8 dp stroke, so the single half-stroke inset in onDraw fits both.
        trackPaint.setStrokeWidth(8 * density);
        trackPaint.setColor(Color.parseColor("#E0E0E0"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(8 * density);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.parseColor("#1E8E5A"));
        textPaint.setColor(Color.parseColor("#1E8E5A"));
        textPaint.setTextSize(24 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Starting a transfer resets the shown progress to 0.
     */
    public void setStart(boolean start) {
        isStart = start;
        // setStart(false) leaves progress and isNewest as they were; only the arc and text stop
        // being drawn.
        if (start) {
            isNewest = false;
            progress = 0;
        }
        invalidate();
    }

    public boolean isStart() {
        return isStart;
    }

    /**
     * Progress in percent, kept within 0..100.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setNewest(boolean newest) {
        isNewest = newest;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = trackPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        // The ring is centred in a square of the shorter side and inset by half the stroke, so the
        // stroke stays inside the view.
        arcRect.set(left, top, left + size - 2 * half, top + size - 2 * half);
        canvas.drawOval(arcRect, trackPaint);
        // isNewest takes priority over isStart and shows a full ring with no text.
        if (isNewest) {
            canvas.drawOval(arcRect, arcPaint);
        } else if (isStart) {
            // For example, 25% sweeps 90° clockwise from the top.
            canvas.drawArc(arcRect, -90, 360f * progress / 100, false, arcPaint);
            // ascent is negative, so subtracting the average of descent and ascent from the centre
            // puts the vertical middle of the glyphs on it.
            float baseline = arcRect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(progress + "%", arcRect.centerX(), baseline, textPaint);
        }
    }
}
