/*
 * Immutable holder: all five values are fixed by the constructor and only read back through
 * getters, so a changed period needs a new instance.
 */
package com.brirolor.fitpray.viewModule.history;

/**
 * 一段时间（一天或一个月）的步数合计。label 为 "MM/dd"（周、月）或 "yyyy-MM"（年），
 * recordIndex 为其中有步数的天数。距离单位米，卡路里单位卡。
 */
public class HistoryStepDataBean {
    private String label;
    private int step;
    private int distance;
    private int calorie;
    private int recordIndex;

    public HistoryStepDataBean(String label, int step, int distance, int calorie, int recordIndex) {
        this.label = label;
        this.step = step;
        this.distance = distance;
        this.calorie = calorie;
        this.recordIndex = recordIndex;
    }

    public String getLabel() {
        return label;
    }

    public int getStep() {
        return step;
    }

    public int getDistance() {
        return distance;
    }

    public int getCalorie() {
        return calorie;
    }

    public int getRecordIndex() {
        return recordIndex;
    }
}
