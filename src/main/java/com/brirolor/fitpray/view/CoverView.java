/*
 * Clips all child drawing to either a centred circle or a rounded rectangle covering the view. The
 * setters only store the shape and request a redraw.
 */
package com.brirolor.fitpray.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Container of a dial preview: its children are clipped to the watch screen, a circle or a
 * rectangle with rounded corners (radius in px).
 */
public class CoverView extends RelativeLayout {

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private boolean isCircle;
    private int radius;

    public CoverView(Context context) {
        this(context, null);
    }

    public CoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setCircle(boolean circle) {
        isCircle = circle;
        invalidate();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The path is rebuilt on every draw from the current size, so it follows resizes; radius
        // is ignored in circle mode.
        clipPath.reset();
        rect.set(0, 0, getWidth(), getHeight());
        if (isCircle) {
            // The circle uses the shorter side, so on a non-square view the long axis is cut to
            // the same extent.
            clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        }
        // save and restore limit the clip to the children, so later drawing on this canvas is not
        // clipped.
        canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
