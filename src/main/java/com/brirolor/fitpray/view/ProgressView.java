/*
 * Draws a rounded horizontal bar in two passes: the whole view in the light colour as the track,
 * then, over it, a rounded rectangle in the deep colour whose width is the progress share of the
 * view width. setColors and updateProgress only store values and invalidate, so the bar repaints
 * on the next frame.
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
 * 圆角的水平进度条（0 到 100）：浅色为底，深色为已完成部分
 */
public class ProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int lightColor = Color.LTGRAY;
    private int deepColor = Color.GRAY;
    private int progress;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int lightColor, int deepColor) {
        this.lightColor = lightColor;
        this.deepColor = deepColor;
        invalidate();
    }

    public void updateProgress(int progress) {
        // Clamped so the filled part never goes past the track; 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(progress, 100));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A corner radius of half the height gives fully round ends.
        float radius = getHeight() / 2f;
        paint.setColor(lightColor);
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(deepColor);
        // The width scales linearly: a 200 px wide view at progress 40 fills 80 px.
        rect.set(0, 0, getWidth() * progress / 100f, getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
