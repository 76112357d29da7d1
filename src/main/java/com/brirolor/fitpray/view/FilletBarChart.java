/*
 * Adds no behaviour to BarChart and defines only the constructor that takes an AttributeSet, as
 * used by layout inflation.
 */
package com.brirolor.fitpray.view;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;

/**
 * 步数、运动历史的柱状图（圆角柱子）。柱子由 BarChart 画出
 */
public class FilletBarChart extends BarChart {

    public FilletBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
