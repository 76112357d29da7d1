package com.brirolor.fitpray.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 时长目标刻度尺（分钟）：左右拖动选择 5 到 300 之间的整数，一格 1 分钟，每 10 一条长刻度，默认 30
 */
public class TimeTargetRulerWheel extends TargetRulerWheel {

    private OnWheelScrollListener scrollingListener;

    public TimeTargetRulerWheel(Context context) {
        this(context, null);
    }

    public TimeTargetRulerWheel(Context context, AttributeSet attrs) {
        super(context, attrs, 5, 300, 1, 10, 30);
    }

    public void setScrollingListener(OnWheelScrollListener listener) {
        this.scrollingListener = listener;
    }

    @Override
    protected void changed(int oldValue, int newValue) {
        if (scrollingListener != null) scrollingListener.onChanged(this, oldValue, newValue);
    }

    @Override
    protected void scrollingStarted() {
        if (scrollingListener != null) scrollingListener.onScrollingStarted(this);
    }

    @Override
    protected void scrollingFinished() {
        if (scrollingListener != null) scrollingListener.onScrollingFinished(this);
    }

    public interface OnWheelScrollListener {
        void onChanged(TimeTargetRulerWheel wheel, Object oldValue, Object newValue);

        void onScrollingStarted(TimeTargetRulerWheel wheel);

        void onScrollingFinished(TimeTargetRulerWheel wheel);
    }
}
