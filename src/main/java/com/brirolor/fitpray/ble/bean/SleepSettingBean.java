/*
 * Mutable holder for a sleep monitoring window: a switch value plus a start and end hour and
 * minute. Each field is set and read on its own, with no range checks.
 */
package com.brirolor.fitpray.ble.bean;

/**
 * 睡眠监测设置
 */
public class SleepSettingBean {
    /**
     * This is an int, not a boolean, so the value written here is passed through as it is.
     */
    private int powerSwitch;
    /**
     * Hours and minutes are stored separately. Nothing here checks that the end comes after the
     * start, so a window that crosses midnight can be held.
     */
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;

    public int getPowerSwitch() {
        return powerSwitch;
    }

    public void setPowerSwitch(int powerSwitch) {
        this.powerSwitch = powerSwitch;
    }

    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }
}
