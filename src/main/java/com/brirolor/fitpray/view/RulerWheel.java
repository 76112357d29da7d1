/*
 * Shows a horizontal ruler with one tick mark per index of a label list, and lets the user drag it
 * to choose an index, which sits under a fixed green line at the view centre. Touch handling turns
 * horizontal drag distance into whole steps of lineDivider pixels. Each step moves value within
 * 0..maxValue and reports the change to the listener with the old and new labels. The leftover
 * part of a step is kept in dragOffset, so onDraw can shift the marks smoothly between steps.
 * setData and setValue change the range from outside without calling the listener.
 */
package com.brirolor.fitpray.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 水平刻度尺: 左右拖动选择 data 中的一项, getValue() 是选中项的下标
 */
public class RulerWheel extends View {

    private List<String> data = new ArrayList<>();
    /**
     * Selected index, and the largest index that may be selected.
     */
    private int value;
    /**
     * setValue can set this independently of the list, so it may exceed data.size() - 1; label()
     * then falls back to the bare index.
     */
    private int maxValue;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int textColor = Color.WHITE;
    /**
     * Width of one step in px.
     */
    private final float lineDivider;
    private float lastX;
    private float dragOffset;
    private OnWheelScrollListener scrollingListener;

    public RulerWheel(Context context) {
        this(context, null);
    }

    public RulerWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // The step is 10 dp, converted to px with the screen density.
        lineDivider = 10 * density;
        paint.setTextSize(14 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(density);
    }

    /**
     * Sets the labels; the selected index stays, limited to the new list.
     */
    public void setData(List<String> data) {
        this.data = data;
        maxValue = data.size() - 1;
        // An empty list makes maxValue -1, but value is still forced to 0 because the outer max
        // runs last; onDraw then draws no marks.
        value = Math.max(0, Math.min(value, maxValue));
        invalidate();
    }

    public int getValue() {
        return value;
    }

    /**
     * Selects index value (kept within 0..maxValue) without calling the listener.
     */
    public void setValue(int value, int maxValue) {
        this.maxValue = maxValue;
        this.value = Math.max(0, Math.min(value, maxValue));
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public void setScrollingListener(OnWheelScrollListener listener) {
        this.scrollingListener = listener;
    }

    /**
     * Returns the list entry for the index, or the Integer index itself when the list is shorter;
     * the listener receives these Objects.
     */
    private Object label(int index) {
        return index < data.size() ? data.get(index) : index;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                dragOffset = 0;
                // Keeps parent containers from taking over the horizontal drag once it has
                // started.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (scrollingListener != null) scrollingListener.onScrollingStarted(this);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging left moves the ruler left, so larger values come to the middle.
                dragOffset += lastX - event.getX();
                lastX = event.getX();
                // The cast truncates toward zero, so only whole steps count: with a 30 px divider,
                // an offset of 75 px gives 2 steps and leaves 15 px, and -75 px gives -2 steps and
                // leaves -15 px.
                int steps = (int) (dragOffset / lineDivider);
                if (steps != 0) {
                    dragOffset -= steps * lineDivider;
                    // At either end the steps are still consumed from dragOffset, so dragging past
                    // the end does not build up a backlog.
                    int newValue = Math.max(0, Math.min(value + steps, maxValue));
                    if (newValue != value) {
                        Object oldLabel = label(value);
                        value = newValue;
                        if (scrollingListener != null) scrollingListener.onChanged(this, oldLabel, label(value));
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the offset snaps the drawn ruler onto the selected mark on release.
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
        int width = getWidth();
        int height = getHeight();
        float center = width / 2f;
        paint.setColor(textColor);
        // The number of marks that fit in half the width, plus one so that a mark partly off
        // screen at either edge is still drawn; for a 1080 px wide view with a 30 px divider,
        // center is 540 and half is 19.
        int half = (int) (center / lineDivider) + 1;
        for (int i = Math.max(0, value - half); i <= Math.min(maxValue, value + half); i++) {
            // Each mark is placed at its index distance from the selected one times the step
            // width, then shifted by the pending drag offset.
            float x = center + (i - value) * lineDivider - dragOffset;
            // A long mark with its label every 10 steps, a middle one every 5.
            float lineHeight = i % 10 == 0 ? height / 3f : (i % 5 == 0 ? height / 4f : height / 6f);
            canvas.drawLine(x, 0, x, lineHeight, paint);
            if (i % 10 == 0) {
                canvas.drawText(String.valueOf(label(i)), x, lineHeight + paint.getTextSize() * 1.2f, paint);
            }
        }
        // 中间的指示线
        paint.setColor(Color.parseColor("#3EC18F"));
        canvas.drawLine(center, 0, center, height / 2f, paint);
    }

    public interface OnWheelScrollListener {
        void onScrollingStarted(RulerWheel wheel);

        void onScrollingFinished(RulerWheel wheel);

        void onChanged(RulerWheel wheel, Object oldValue, Object newValue);
    }
}
