/*
 * Configures the target ruler for 5..300 minutes in steps of 1, with labels every 10 and a start
 * value of 30, and adds a listener overload typed so that callbacks receive a
 * TimeTargetRulerWheel.
 */
package com.brirolor.fitpray.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 时长目标刻度尺（分钟）：左右拖动选择 5 到 300 之间的整数，一格 1 分钟，每 10 一条长刻度，默认 30
 */
public class TimeTargetRulerWheel extends TargetRulerWheel {

    public TimeTargetRulerWheel(Context context) {
        this(context, null);
    }

    public TimeTargetRulerWheel(Context context, AttributeSet attrs) {
        super(context, attrs, 5, 300, 1, 10, 30);
    }

    public void setScrollingListener(OnWheelScrollListener listener) {
        setListener(listener);
    }

    public interface OnWheelScrollListener extends TargetRulerWheel.Listener<TimeTargetRulerWheel> {
    }
}
