/*
 * Draws a horizontal pill: a translucent dark track across the full width and, over it from the
 * left, a translucent green fill whose width is the percentage of the view width.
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
 * Progress of getting a dial onto the watch (0–100): a translucent track with the done part in green, so it
 * can lie over the dial preview.
 */
public class DialDownloadProgress extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;

    public DialDownloadProgress(Context context) {
        this(context, null);
    }

    public DialDownloadProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#33000000"));
        progressPaint.setColor(Color.parseColor("#991E8E5A"));
    }

    public void setProgress(int progress) {
        // Values are clamped into 0..100.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Using half the height as the corner radius turns both ends into semicircles.
        float r = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, r, r, trackPaint);
        // Only the right edge changes. For example, width 300 at 40% ends the fill at 120 px, and
        // at 0 the fill has no width.
        rect.right = getWidth() * progress / 100f;
        canvas.drawRoundRect(rect, r, r, progressPaint);
    }
}
