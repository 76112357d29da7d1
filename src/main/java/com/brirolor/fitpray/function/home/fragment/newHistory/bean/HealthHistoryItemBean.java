/*
 * Holds three strings that are set only in the constructor and read only through getters, so the
 * time and the value arrive already formatted for display.
 */
package com.brirolor.fitpray.function.home.fragment.newHistory.bean;

/**
 * 健康历史列表的一行：测量时间、数值、单位
 */
public class HealthHistoryItemBean {
    private String time;
    private String value;
    private String unit;

    public HealthHistoryItemBean(String time, String value, String unit) {
        this.time = time;
        this.value = value;
        this.unit = unit;
    }

    public String getTime() {
        return time;
    }

    public String getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }
}
