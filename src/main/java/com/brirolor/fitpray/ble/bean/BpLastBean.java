/*
 * Read-only record of a date string with bpH and bpL, all set once in the constructor and never
 * changed.
 */
package com.brirolor.fitpray.ble.bean;

/**
 * 最近一次血压（首页/测量页显示）
 */
public class BpLastBean {
    private String date;
    private int bpH;
    private int bpL;

    public BpLastBean(String date, int bpH, int bpL) {
        this.date = date;
        this.bpH = bpH;
        this.bpL = bpL;
    }

    public String getDate() {
        return date;
    }

    public int getBpH() {
        return bpH;
    }

    public int getBpL() {
        return bpL;
    }
}
