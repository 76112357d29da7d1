package com.brirolor.fitpray.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 热量目标刻度尺（千卡）：左右拖动选择 10 到 2000 之间的整数，一格 10 千卡，默认 200
 */
public class EnergyTargetRulerWheel extends View {

    private static final int MIN_VALUE = 10;
    private static final int MAX_VALUE = 2000;
    /**
     * 一格代表的数值
     */
    private static final int STEP = 10;

    private int value = 200;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 一格的宽度（px）
     */
    private final float lineDivider;
    private float lastX;
    private float dragOffset;
    private OnWheelScrollListener scrollingListener;

    public EnergyTargetRulerWheel(Context context) {
        this(context, null);
    }

    public EnergyTargetRulerWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        lineDivider = 10 * density;
        paint.setTextSize(14 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(density);
    }

    public int getValue() {
        return value;
    }

    public void setScrollingListener(OnWheelScrollListener listener) {
        this.scrollingListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                dragOffset = 0;
                getParent().requestDisallowInterceptTouchEvent(true);
                if (scrollingListener != null) scrollingListener.onScrollingStarted(this);
                return true;
            case MotionEvent.ACTION_MOVE:
                // 向左拖动，刻度尺左移，更大的值来到中间
                dragOffset += lastX - event.getX();
                lastX = event.getX();
                int steps = (int) (dragOffset / lineDivider);
                if (steps != 0) {
                    dragOffset -= steps * lineDivider;
                    int newValue = Math.max(MIN_VALUE, Math.min(value + steps * STEP, MAX_VALUE));
                    if (newValue != value) {
                        int oldValue = value;
                        value = newValue;
                        if (scrollingListener != null) scrollingListener.onChanged(this, oldValue, value);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                invalidate();
                if (scrollingListener != null) scrollingListener.onScrollingFinished(this);
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        float center = getWidth() / 2f;
        paint.setColor(Color.GRAY);
        int half = ((int) (center / lineDivider) + 1) * STEP;
        for (int i = Math.max(MIN_VALUE, value - half); i <= Math.min(MAX_VALUE, value + half); i += STEP) {
            float x = center + (i - value) / STEP * lineDivider - dragOffset;
            // 每 100 一条长刻度和数字
            float lineHeight = i % 100 == 0 ? height / 3f : height / 6f;
            canvas.drawLine(x, 0, x, lineHeight, paint);
            if (i % 100 == 0) {
                canvas.drawText(String.valueOf(i), x, lineHeight + paint.getTextSize() * 1.2f, paint);
            }
        }
        paint.setColor(Color.parseColor("#3EC18F"));
        canvas.drawLine(center, 0, center, height / 2f, paint);
    }

    public interface OnWheelScrollListener {
        void onChanged(EnergyTargetRulerWheel wheel, Object oldValue, Object newValue);

        void onScrollingStarted(EnergyTargetRulerWheel wheel);

        void onScrollingFinished(EnergyTargetRulerWheel wheel);
    }
}
