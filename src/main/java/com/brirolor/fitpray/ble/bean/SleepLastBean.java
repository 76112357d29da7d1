/*
 * Holds a date string and a sleep duration together. Both are set once in the constructor and are
 * only read afterwards.
 */
package com.brirolor.fitpray.ble.bean;

/**
 * 最近一次睡眠总时长（分钟）
 */
public class SleepLastBean {
    private String date;
    private int sleepTime;

    public SleepLastBean(String date, int sleepTime) {
        this.date = date;
        this.sleepTime = sleepTime;
    }

    public String getDate() {
        return date;
    }

    public int getSleepTime() {
        return sleepTime;
    }
}
