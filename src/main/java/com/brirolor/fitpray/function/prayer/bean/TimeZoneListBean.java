package com.brirolor.fitpray.function.prayer.bean;

/**
 * A row of the time-zone list: its shown name, its "UTC+n" text and its offset in whole hours.
 */
public class TimeZoneListBean {
    private String name;
    private String utc;
    private int value;

    public TimeZoneListBean(String name, String utc, int value) {
        this.name = name;
        this.utc = utc;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getUtc() {
        return utc;
    }

    public int getValue() {
        return value;
    }
}
