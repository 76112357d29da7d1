/*
 * Date fields as they come from the watch, stored raw and only combined in getFormatDate. Nothing
 * is range-checked, so a month of 13 is formatted as 13.
 */
package com.brirolor.fitpray.ble.bean;

import java.util.Locale;

/**
 * 手表数据包里的日期（年为2000年起的偏移）
 */
public class DeviceDateBean {
    private int year;
    private int month;
    private int day;

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /**
     * yyyy-MM-dd, e.g. year 25, month 4, day 15 gives "2025-04-15"
     */
    public String getFormatDate() {
        // The offset is added only here; the fields keep the raw packet value.
        return String.format(Locale.ENGLISH, "%04d-%02d-%02d", 2000 + year, month, day);
    }
}
