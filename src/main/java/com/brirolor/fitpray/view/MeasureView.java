/*
 * Animates a measuring pulse: a fixed circle at 60% of the radius plus, while running, a ring that
 * grows to the full radius and fades out. A repeating ValueAnimator drives phase from 0 to 1 and
 * requests a redraw each frame. onDraw uses phase and whether the animator is set.
 */
package com.brirolor.fitpray.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 测量中的动画：从中心向外扩散的圆环，startMeasure 开始，stopMeasure 停止
 */
public class MeasureView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float phase;

    public MeasureView(Context context) {
        this(context, null);
    }

    public MeasureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
    }

    public void startMeasure() {
        // A second call while running is ignored, so animators don't stack.
        if (animator != null && animator.isRunning()) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(1500);
        // Repeats until cancelled; each 1.5 s cycle is linear, so the ring grows at a steady rate.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopMeasure() {
        if (animator != null) {
            animator.cancel();
            // Clearing the field is what makes onDraw stop drawing the outer ring.
            animator = null;
        }
        phase = 0;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping on detach ends the endless animation, whose listener would otherwise keep
        // invalidating the removed view.
        stopMeasure();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Inset by the stroke width so the full-size ring is not cut off at the view edge.
        float radius = Math.min(getWidth(), getHeight()) / 2f - paint.getStrokeWidth();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Alpha is reset because the previous frame left it faded.
        paint.setAlpha(255);
        canvas.drawCircle(cx, cy, radius * 0.6f, paint);
        if (animator != null) {
            // 扩散的圆环越大越淡
            paint.setAlpha((int) (255 * (1 - phase)));
            // For example, at phase 0.5 the ring is 0.8 of the radius with alpha 127.
            canvas.drawCircle(cx, cy, radius * (0.6f + 0.4f * phase), paint);
        }
    }
}
