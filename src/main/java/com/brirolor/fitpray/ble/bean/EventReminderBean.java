/*
 * Event reminder with a type, repeat value, on/off flag and a list of reminder times in minutes of
 * the day.
 */
package com.brirolor.fitpray.ble.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 事件提醒：类型、重复（bit7~1）、开关，最多3个提醒时间（当天分钟数）
 */
public class EventReminderBean {
    private int type;
    private int repeat;
    private boolean enabled;
    /**
     * Created empty and has no setter: callers fill it through getTimeList(), which returns this
     * same live list, and nothing here caps its size.
     */
    private List<Integer> timeList = new ArrayList<>();

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getRepeat() {
        return repeat;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public List<Integer> getTimeList() {
        return timeList;
    }
}
