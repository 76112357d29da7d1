/*
 * Draws a ring chart: a grey full circle under a green arc whose sweep is progress over max,
 * centred in the largest square that fits the view. The setters clamp their inputs and request a
 * redraw, and onDraw reads the stored values each time.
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
 * 圆环进度（首页今日步数对目标）：灰色底环上从顶部顺时针画出 progress/max 的弧
 */
public class CircleProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float ringWidth;
    private int max = 100;
    private int progress;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 10 dp converted to px.
        ringWidth = 10 * context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setMax(int max) {
        // Kept at least 1 so the sweep in onDraw never divides by zero.
        this.max = Math.max(1, max);
        invalidate();
    }

    /**
     * 超过 max 时画满一圈
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, progress);
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = ringWidth / 2;
        float size = Math.min(getWidth(), getHeight());
        // The square is centred and inset by half the stroke, so the ring's outer edge stays
        // inside the view.
        oval.set((getWidth() - size) / 2 + half, (getHeight() - size) / 2 + half,
                (getWidth() + size) / 2 - half, (getHeight() + size) / 2 - half);
        paint.setColor(Color.parseColor("#E6E6E6"));
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.parseColor("#3EC18F"));
        // The arc starts at 12 o'clock (-90°). Progress 50 with max 200 sweeps 360 × 50 / 200 =
        // 90°, and anything over max is capped at a full circle.
        canvas.drawArc(oval, -90, 360f * Math.min(progress, max) / max, false, paint);
    }
}
