/*
 * Immutable event holding three totals as ints fixed at construction. No units are set here, so
 * whoever posts the event and whoever reads it must agree on them.
 */
package com.brirolor.fitpray.event;

/**
 * 手表上报的今日总步数、距离、卡路里
 */
public class TodayStepEvent {
    private int step;
    private int distance;
    private int calorie;

    public TodayStepEvent(int step, int distance, int calorie) {
        this.step = step;
        this.distance = distance;
        this.calorie = calorie;
    }

    public int getStep() {
        return step;
    }

    public int getDistance() {
        return distance;
    }

    public int getCalorie() {
        return calorie;
    }
}
