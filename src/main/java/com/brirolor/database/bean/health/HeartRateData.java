/*
 * Holds one heart-rate reading as an element of the JSON list stored by HeartRateDataConverter. It
 * is not an entity; Gson fills and reads its fields directly.
 */
package com.brirolor.database.bean.health;

/**
 * 一次心率, 保存在 HeartRateDataBean.hrDataList 中
 */
public class HeartRateData {
    /** 当天的秒数 */
    private int timeSeconds;
    /**
     * The rate as an int, stored without a range check.
     */
    private int heartRate;
    /**
     * Has a setter and no getter, so its value is read only when Gson serializes the object.
     */
    private int mode;
    /**
     * Has a setter only; it is saved into the JSON with the other fields.
     */
    private boolean update;

    public int getTimeSeconds() {
        return timeSeconds;
    }

    public void setTimeSeconds(int timeSeconds) {
        this.timeSeconds = timeSeconds;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }
}
