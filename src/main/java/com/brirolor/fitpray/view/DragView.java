/*
 * A layout that moves itself under the finger by calling layout() directly, within 0..screenWidth
 * and 0..screenHeight. Its new place is read from getLeft() and getTop(). Until setScreen is
 * called both bounds are 0, so the view stays pinned at the origin. The listener is told of each
 * move and of the end of the gesture.
 */
package com.brirolor.fitpray.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * The time area of a dial preview (time with the widgets above and below it), dragged by the
 * finger inside the preview (setScreen: its size in px). The listener hears each move and the
 * end of the drag, when getLeft()/getTop() give the new place.
 */
public class DragView extends LinearLayout {

    public interface OnMoveListener {
        void onMove();

        void onMoveEnd();
    }

    private OnMoveListener onMoveListener;
    private boolean isDragAble = true;
    private int screenWidth;
    private int screenHeight;
    private float lastX;
    private float lastY;

    public DragView(Context context) {
        this(context, null);
    }

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnMoveListener(OnMoveListener onMoveListener) {
        this.onMoveListener = onMoveListener;
    }

    public void setScreen(int width, int height) {
        screenWidth = width;
        screenHeight = height;
    }

    public void setDragAble(boolean dragAble) {
        isDragAble = dragAble;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isDragAble) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view moves under the finger, which
                // would shift view-relative coordinates.
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // For example, in an area 240 wide a view 100 wide with a proposed left of 180 is
                // clamped to 140.
                int left = clamp(getLeft() + (int) (event.getRawX() - lastX), screenWidth - getWidth());
                int top = clamp(getTop() + (int) (event.getRawY() - lastY), screenHeight - getHeight());
                // layout() moves the view without changing its layout params.
                layout(left, top, left + getWidth(), top + getHeight());
                lastX = event.getRawX();
                lastY = event.getRawY();
                if (onMoveListener != null) {
                    onMoveListener.onMove();
                }
                break;
            case MotionEvent.ACTION_UP:
            // Cancel is treated like a release, so the listener hears onMoveEnd in both cases.
            case MotionEvent.ACTION_CANCEL:
                if (onMoveListener != null) {
                    onMoveListener.onMoveEnd();
                }
                break;
        }
        // Consuming ACTION_DOWN is what makes the later move and up events arrive here.
        return true;
    }

    private static int clamp(int value, int max) {
        // A view larger than the area gives a negative max, which is raised to 0 so the view is
        // pinned at 0.
        return Math.max(0, Math.min(value, Math.max(0, max)));
    }
}
