/*
 * Holds one sleep segment as an element of the list that SleepDataBean stores as a single column.
 * Only the start and end have getters.
 */
package com.brirolor.database.bean.health;

/**
 * 一段睡眠, 保存在 SleepDataBean.sleepPartList 中
 */
public class SleepPartData {
    /** 当天的分钟 */
    private int startTime;
    /**
     * Has no unit comment; the class does not relate it to startTime or sleepTime.
     */
    private int endTime;
    /** 分钟 */
    private int sleepTime;
    /**
     * The segment kind as an int; it has a setter and no getter.
     */
    private int mode;

    public int getStartTime() {
        return startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setSleepTime(int sleepTime) {
        this.sleepTime = sleepTime;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
