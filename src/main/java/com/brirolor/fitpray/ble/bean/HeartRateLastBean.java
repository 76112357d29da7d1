/*
 * Read-only pair of a date string and an hr value, both fixed by the constructor.
 */
package com.brirolor.fitpray.ble.bean;

/**
 * 最近一次心率（首页/测量页显示）
 */
public class HeartRateLastBean {
    private String date;
    private int hr;

    public HeartRateLastBean(String date, int hr) {
        this.date = date;
        this.hr = hr;
    }

    public String getDate() {
        return date;
    }

    public int getHr() {
        return hr;
    }
}
