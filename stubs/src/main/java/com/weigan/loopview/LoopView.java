// Stand-in for LoopView's com.weigan.loopview.LoopView (LoopView is not served on Maven Central): a plain view of a
// looping wheel of text items; the selected item is drawn in the middle in the centre colour between two divider
// lines, its neighbours above and below in the outer colour. A vertical drag turns the wheel one item per row
// height; when the finger lifts the wheel settles and the listener is told the selected index.
package com.weigan.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's wheel, this stub has no fling or inertia. The wheel turns only while the
 * finger drags, and each time the drag passes half a row the selection moves by one item. When the
 * finger lifts or the touch is cancelled, the offset snaps back to zero at once. The listener is
 * then told the selected index directly from the touch handler.
 */
public class LoopView extends View {

    private static final int VISIBLE_ITEMS = 5;

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private List<String> items = new ArrayList<>();
    private int selected;
    private float dragOffset;
    private float lastY;
    private OnItemSelectedListener listener;

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(16);
        centerPaint.setColor(Color.BLACK);
        outerPaint.setColor(Color.GRAY);
        dividerPaint.setColor(Color.LTGRAY);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setItems(List<String> items) {
        this.items = new ArrayList<>(items);
        if (selected >= this.items.size()) selected = 0;
        invalidate();
    }

    public void setCurrentPosition(int position) {
        if (position >= 0 && position < items.size()) {
            selected = position;
            invalidate();
        }
    }

    public int getSelectedItem() {
        return selected;
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        centerPaint.setTextSize(px);
        outerPaint.setTextSize(px);
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    public void setCenterTextColor(int color) {
        centerPaint.setColor(color);
        invalidate();
    }

    public void setOuterTextColor(int color) {
        outerPaint.setColor(color);
        invalidate();
    }

    private float rowHeight() {
        return getHeight() > 0 ? (float) getHeight() / VISIBLE_ITEMS : centerPaint.getTextSize() * 2;
    }

    private int wrap(int index) {
        int n = items.size();
        return ((index % n) + n) % n;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) return;
        float row = rowHeight();
        float midY = getHeight() / 2f;
        float x = getWidth() / 2f;
        canvas.drawLine(0, midY - row / 2, getWidth(), midY - row / 2, dividerPaint);
        canvas.drawLine(0, midY + row / 2, getWidth(), midY + row / 2, dividerPaint);
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            float centreY = midY + i * row + dragOffset;
            Paint paint = i == 0 ? centerPaint : outerPaint;
            float baseline = centreY - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(items.get(wrap(selected + i)), x, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                float row = rowHeight();
                while (dragOffset > row / 2) {
                    dragOffset -= row;
                    selected = wrap(selected - 1);
                }
                while (dragOffset < -row / 2) {
                    dragOffset += row;
                    selected = wrap(selected + 1);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                invalidate();
                if (listener != null) listener.onItemSelected(selected);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
