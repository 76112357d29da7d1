/*
 * Extends the platform ProgressBar. After the bar has drawn itself, paints a number whose
 * horizontal centre follows the ratio given to setText across the padded bar area. The text and
 * its position are set apart from the bar's own progress, so callers update both.
 */
package com.brirolor.fitpray.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 水平进度条，进度的数字画在进度的末端上方，跟着进度移动。
 * 布局中使用水平样式（?android:attr/progressBarStyleHorizontal），上方留出文字的高度（paddingTop）
 */
public class TextFollowingProgressBar extends ProgressBar {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private float textRatio;

    public TextFollowingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 显示的数字为 progress，位置在 progress/max 处
     */
    public void setText(int progress, int max) {
        text = String.valueOf(progress);
        // Capped at 1 so a value over max stays at the right end, and a max of 0 or less gives 0
        // instead of a division by zero; 30 of 120 gives 0.25.
        textRatio = max > 0 ? Math.min(1f, (float) progress / max) : 0;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = textPaint.measureText(text) / 2;
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) * textRatio;
        // Keeps the whole text inside the view by holding its centre at least half the text width
        // from each edge.
        x = Math.max(half, Math.min(x, getWidth() - half));
        // A baseline at the text size puts the number at the top, in the padding above the bar.
        canvas.drawText(text, x, textPaint.getTextSize(), textPaint);
    }
}
