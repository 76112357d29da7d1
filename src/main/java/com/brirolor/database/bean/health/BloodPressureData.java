/*
 * Holds one blood-pressure reading as an element of the JSON list stored by
 * BloodPressureDataConverter. It is not an entity; Gson fills and reads its fields directly.
 * Getters exist only for the time and the two pressure values.
 */
package com.brirolor.database.bean.health;

/**
 * 一次血压, 保存在 BloodPressureDataBean.bpDataList 中
 */
public class BloodPressureData {
    /** 当天的秒数 */
    private int timeSeconds;
    /**
     * Has a setter and no getter, so its value is read only when Gson serializes the object.
     */
    private int mode;
    /** 收缩压 */
    private int bpH;
    /** 舒张压 */
    private int bpL;
    /**
     * Has a setter only and is saved into the JSON with the other fields.
     */
    private boolean update;

    public int getTimeSeconds() {
        return timeSeconds;
    }

    public void setTimeSeconds(int timeSeconds) {
        this.timeSeconds = timeSeconds;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Returns the systolic value exactly as set; no ordering against bpL is checked.
     */
    public int getBpH() {
        return bpH;
    }

    public void setBpH(int bpH) {
        this.bpH = bpH;
    }

    public int getBpL() {
        return bpL;
    }

    public void setBpL(int bpL) {
        this.bpL = bpL;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }
}
