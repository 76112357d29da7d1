/*
 * Sets up the shared ruler wheel with fixed arguments for an energy target and exposes its
 * listener under a type named for this wheel.
 */
package com.brirolor.fitpray.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 热量目标刻度尺（千卡）：左右拖动选择 10 到 2000 之间的整数，一格 10 千卡，每 100 一条长刻度，默认 200
 */
public class EnergyTargetRulerWheel extends TargetRulerWheel {

    public EnergyTargetRulerWheel(Context context) {
        this(context, null);
    }

    public EnergyTargetRulerWheel(Context context, AttributeSet attrs) {
        super(context, attrs, 10, 2000, 10, 100, 200);
    }

    public void setScrollingListener(OnWheelScrollListener listener) {
        // The sub-interface fixes the listener's type parameter to this wheel class.
        setListener(listener);
    }

    public interface OnWheelScrollListener extends TargetRulerWheel.Listener<EnergyTargetRulerWheel> {
    }
}
