/*
 * Holds one reminder setting: an int beforeTime, a remindStr text and an int downTime, all plain
 * fields that start at 0 or null until their setters run.
 */
package com.brirolor.fitpray.function.prayer.bean;

public class PrayerRemindBean {

    private int beforeTime;
    private String remindStr;
    private int downTime;

    public int getBeforeTime() {
        return beforeTime;
    }

    public void setBeforeTime(int beforeTime) {
        this.beforeTime = beforeTime;
    }

    public String getRemindStr() {
        return remindStr;
    }

    public void setRemindStr(String remindStr) {
        this.remindStr = remindStr;
    }

    public int getDownTime() {
        return downTime;
    }

    public void setDownTime(int downTime) {
        this.downTime = downTime;
    }
}
