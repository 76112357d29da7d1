/*
 * Holds one reminder entry. timeIndex and time are fixed at construction, and only the on flag can
 * change afterwards through setOn.
 */
package com.brirolor.fitpray.ble.bean;

/**
 * 礼拜提醒：是否提醒、时间序号、时间（当天分钟数）
 */
public class WorshipBean {
    private boolean on;
    private int timeIndex;
    private int time;

    public WorshipBean(boolean on, int timeIndex, int time) {
        this.on = on;
        this.timeIndex = timeIndex;
        this.time = time;
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
    }

    public int getTimeIndex() {
        return timeIndex;
    }

    public int getTime() {
        return time;
    }
}
