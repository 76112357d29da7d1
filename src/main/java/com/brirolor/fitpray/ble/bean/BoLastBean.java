/*
 * Read-only pair of a date string and a bo value, both fixed by the constructor.
 */
package com.brirolor.fitpray.ble.bean;

/**
 * 最近一次血氧（首页/测量页显示）
 */
public class BoLastBean {
    private String date;
    private int bo;

    public BoLastBean(String date, int bo) {
        this.date = date;
        this.bo = bo;
    }

    public String getDate() {
        return date;
    }

    public int getBo() {
        return bo;
    }
}
