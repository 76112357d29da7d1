/*
 * A number picker drawn as up to five rows around the selected value. A vertical drag changes the
 * value one row height at a time. Touch handling keeps the sub-row remainder in dragOffset, which
 * onDraw uses to shift the rows so they follow the finger between steps. The value never leaves
 * the range given to setValue.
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
 * 竖直数字滚轮: 上下拖动在 min..max 之间选一个整数, 单位为 kg 或 lb
 */
public class CycleWheel extends View {

    private int minValue;
    private int maxValue;
    private int currValue;
    private boolean isMetric = true;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int textColor = Color.WHITE;
    /**
     * Height of one row in px.
     */
    private final float itemHeight;
    private float lastY;
    private float dragOffset;

    public CycleWheel(Context context) {
        this(context, null);
    }

    public CycleWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Row height 40 dp and text size 18 dp, both converted to px with the screen density.
        itemHeight = 40 * density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * density);
    }

    /**
     * Skin 0 is dark (white text); any other skin is light (black text).
     */
    public void setSkinType(int skinType) {
        textColor = skinType == 0 ? Color.WHITE : Color.BLACK;
        invalidate();
    }

    public void setMetric(boolean metric) {
        isMetric = metric;
        invalidate();
    }

    /**
     * The range min..max and the selected number, which is kept within the range.
     */
    public void setValue(int min, int max, int select) {
        minValue = min;
        maxValue = max;
        // For example, setValue(30, 200, 250) selects 200.
        currValue = Math.max(min, Math.min(select, max));
        invalidate();
    }

    public int getCurrValue() {
        return currValue;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragOffset = 0;
                // Keeps a scrolling parent from taking over the drag once it has started here.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging up brings larger numbers to the middle.
                dragOffset += lastY - event.getY();
                lastY = event.getY();
                // The cast truncates toward zero. With 100 px rows, a 250 px upward drag gives 2
                // steps and leaves 50 px in dragOffset; a downward drag gives negative steps.
                int steps = (int) (dragOffset / itemHeight);
                if (steps != 0) {
                    dragOffset -= steps * itemHeight;
                    // At either end of the range the value stays put, while the step is still
                    // taken out of the offset.
                    currValue = Math.max(minValue, Math.min(currValue + steps, maxValue));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Dropping the remainder snaps the rows back into their slots on release.
                dragOffset = 0;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        for (int i = -2; i <= 2; i++) {
            int number = currValue + i;
            // Rows past either end of the range are left blank.
            if (number < minValue || number > maxValue) continue;
            paint.setColor(textColor);
            paint.setAlpha(i == 0 ? 255 : 100);
            // Subtracting dragOffset moves the rows up as the finger moves up. Adding a third of
            // the text size roughly centres the baseline on the row.
            float y = centerY + i * itemHeight - dragOffset + paint.getTextSize() / 3;
            // Only the middle row carries the unit.
            canvas.drawText(i == 0 ? number + (isMetric ? " kg" : " lb") : String.valueOf(number), centerX, y, paint);
        }
    }
}
