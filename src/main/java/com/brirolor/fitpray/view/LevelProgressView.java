/*
 * Draws a pill-shaped bar: a dark grey track over the full width and a bright fill from the left
 * in proportion to progress.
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
 * 等级经验进度条（0 到 100）：圆角的底条和已完成部分
 */
public class LevelProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;

    public LevelProgressView(Context context) {
        this(context, null);
    }

    public LevelProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        // Clamped into 0..100.
        this.progress = Math.max(0, Math.min(progress, 100));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A radius of half the height makes both ends round.
        float radius = getHeight() / 2f;
        paint.setColor(Color.DKGRAY);
        rect.set(0, 0, getWidth(), getHeight());
        // One paint serves both shapes, so the track is drawn first and the paint is then
        // recoloured for the fill drawn over it.
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(Color.parseColor("#00FFC2"));
        // For example, width 200 at progress 25 fills 50 px.
        rect.set(0, 0, getWidth() * progress / 100f, getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
