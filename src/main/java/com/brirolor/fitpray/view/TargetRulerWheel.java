/*
 * Implements a horizontal value ruler whose range, value per mark, labelled-mark interval and
 * start value are fixed by the protected constructor. The public constructors use 1..100 in steps
 * of 1, with labels every 5 and a start value of 5. Dragging turns horizontal movement into whole
 * marks of lineDivider px. Each mark moves value by step within minValue..maxValue, and the
 * remainder is kept in dragOffset for drawing. Listeners are stored through setListener under a
 * wildcard type and cast back in listener(), so each subclass can offer a listener interface typed
 * to itself.
 */
package com.brirolor.fitpray.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 距离目标刻度尺（公里）：左右拖动选择 1 到 100 之间的整数，默认 5；时长、热量刻度尺改它的范围、一格的值和长刻度
 */
public class TargetRulerWheel extends View {

    private final int minValue;
    private final int maxValue;
    /**
     * 一格代表的数值，每 major 一条长刻度和数字
     */
    private final int step;
    private final int major;
    private int value;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 一格的宽度（px）
     */
    private final float lineDivider;
    private float lastX;
    private float dragOffset;
    /**
     * Stored under a wildcard so any Listener subtype fits; every callback goes through
     * listener().
     */
    private Listener<? extends TargetRulerWheel> scrollingListener;

    public TargetRulerWheel(Context context) {
        this(context, null);
    }

    public TargetRulerWheel(Context context, AttributeSet attrs) {
        this(context, attrs, 1, 100, 1, 5, 5);
    }

    /**
     * value is stored as given, not clamped to the range; the first drag step clamps it.
     */
    protected TargetRulerWheel(Context context, AttributeSet attrs, int minValue, int maxValue, int step, int major, int value) {
        super(context, attrs);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.step = step;
        this.major = major;
        this.value = value;
        float density = context.getResources().getDisplayMetrics().density;
        lineDivider = 10 * density;
        paint.setTextSize(14 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(density);
    }

    public int getValue() {
        return value;
    }

    /**
     * Accepts the listener typed for this class; subclasses add an overload for their own listener
     * type.
     */
    public void setScrollingListener(OnWheelScrollListener listener) {
        setListener(listener);
    }

    /**
     * 时长、热量刻度尺的 setScrollingListener 交来它们各自类型的回调
     */
    protected void setListener(Listener<? extends TargetRulerWheel> listener) {
        this.scrollingListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                dragOffset = 0;
                getParent().requestDisallowInterceptTouchEvent(true);
                scrollingStarted();
                return true;
            case MotionEvent.ACTION_MOVE:
                // 向左拖动，刻度尺左移，更大的值来到中间
                dragOffset += lastX - event.getX();
                lastX = event.getX();
                // Truncates toward zero, so value changes only once a full mark width has been
                // dragged.
                int steps = (int) (dragOffset / lineDivider);
                if (steps != 0) {
                    dragOffset -= steps * lineDivider;
                    // Each mark moves the value by step units: with step 5 and value 20, three
                    // marks give 35, clamped to maxValue.
                    int newValue = Math.max(minValue, Math.min(value + steps * step, maxValue));
                    if (newValue != value) {
                        int oldValue = value;
                        value = newValue;
                        changed(oldValue, value);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                invalidate();
                scrollingFinished();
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
        // Counted in value units: the marks that fit in half the width, plus one, times step; a
        // 540 px centre with a 30 px divider and step 1 gives 19 values on either side.
        int half = ((int) (center / lineDivider) + 1) * step;
        for (int i = Math.max(minValue, value - half); i <= Math.min(maxValue, value + half); i += step) {
            // (i - value) / step turns the value distance back into a count of marks, using
            // integer division.
            float x = center + (i - value) / step * lineDivider - dragOffset;
            // A long mark with its number is drawn where the value is a multiple of major, and a
            // short mark elsewhere.
            float lineHeight = i % major == 0 ? height / 3f : height / 6f;
            canvas.drawLine(x, 0, x, lineHeight, paint);
            if (i % major == 0) {
                canvas.drawText(String.valueOf(i), x, lineHeight + paint.getTextSize() * 1.2f, paint);
            }
        }
        paint.setColor(Color.parseColor("#3EC18F"));
        canvas.drawLine(center, 0, center, height / 2f, paint);
    }

    /**
     * 回调的类型与本刻度尺相同（setListener 的调用方保证），所以这里把 this 交给它
     */
    @SuppressWarnings("unchecked")
    private Listener<TargetRulerWheel> listener() {
        // Generic types are erased at run time, so this cast itself never fails; a mismatch would
        // only surface inside a callback that uses its wheel parameter as its own type.
        return (Listener<TargetRulerWheel>) scrollingListener;
    }

    private void changed(int oldValue, int newValue) {
        // The int values are boxed to Integer because Listener declares Object parameters.
        if (scrollingListener != null) listener().onChanged(this, oldValue, newValue);
    }

    private void scrollingStarted() {
        if (scrollingListener != null) listener().onScrollingStarted(this);
    }

    private void scrollingFinished() {
        if (scrollingListener != null) listener().onScrollingFinished(this);
    }

    public interface Listener<W extends TargetRulerWheel> {
        void onChanged(W wheel, Object oldValue, Object newValue);

        void onScrollingStarted(W wheel);

        void onScrollingFinished(W wheel);
    }

    public interface OnWheelScrollListener extends Listener<TargetRulerWheel> {
    }
}
