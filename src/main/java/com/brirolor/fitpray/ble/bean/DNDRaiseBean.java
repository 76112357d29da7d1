/*
 * Do-not-disturb setting with an int switch and start and end times in minutes of the day; for
 * example, 22:30 is stored as 22*60+30 = 1350. Values are stored as given, and an end earlier than
 * the start is not rejected.
 */
package com.brirolor.fitpray.ble.bean;

/**
 * 勿扰设置：开关、起止时间（当天分钟数）
 */
public class DNDRaiseBean {
    private int powerSwitch;
    private int startTime;
    private int endTime;

    public int getPowerSwitch() {
        return powerSwitch;
    }

    public void setPowerSwitch(int powerSwitch) {
        this.powerSwitch = powerSwitch;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }
}
