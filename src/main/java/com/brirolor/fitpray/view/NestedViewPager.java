/*
 * Extends ViewPager with a flag that, when false, makes it ignore touches entirely, both for
 * intercepting and for handling.
 */
package com.brirolor.fitpray.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be switched off (pages then change only through setCurrentItem).
 */
public class NestedViewPager extends ViewPager {

    private boolean isScrollable = true;

    public NestedViewPager(Context context) {
        super(context);
    }

    public NestedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        isScrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, returning false leaves touches to the children, and super never sees
        // them, so no page drag can start.
        return isScrollable && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When disabled the event is not consumed, so it goes back up to the parent.
        return isScrollable && super.onTouchEvent(ev);
    }
}
