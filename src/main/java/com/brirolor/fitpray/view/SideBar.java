/*
 * Draws the letters A to Z and # stacked in equal-height cells, and maps the vertical position of
 * a touch to one of these cells. While a finger is down, each move into a different cell
 * highlights it and reports its letter once to the listener. Lifting or cancelling clears the
 * highlight without a report.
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
 * Vertical A-Z and # index beside a list. Touching or sliding over a letter reports it to the
 * listener, which scrolls the list to that letter's first row.
 */
public class SideBar extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    /**
     * -1 means no letter is highlighted; otherwise it is an index into LETTERS.
     */
    private int choose = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // There are 27 equal cells, so a 540 px tall view gives 20 px each.
        float cell = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#17A589") : Color.GRAY);
            // The baseline sits at the cell middle plus a third of the text size, which roughly
            // centres the glyph vertically.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Proportional mapping: y = 105 in a 540 px view gives 105 / 540 × 27 = 5.25, index 5,
        // "F".
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // Clamped so a finger sliding above or below the view still maps to A or #.
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
        } else if (index != choose) {
            choose = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(LETTERS[index]);
            }
        }
        invalidate();
        // Returns true for every action, including DOWN, so the view keeps receiving the following
        // moves.
        return true;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
