/*
 * Holds one blood-oxygen reading as an element of the JSON list stored by
 * BloodOxygenDataConverter. It is not an entity; Gson fills and reads its fields directly.
 */
package com.brirolor.database.bean.health;

/**
 * 一次血氧, 保存在 BloodOxygenDataBean.boDataList 中
 */
public class BloodOxygenData {
    /** 当天的秒数 */
    private int timeSeconds;
    /**
     * The reading as an int, stored without a range check.
     */
    private int bloodOxygen;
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

    public int getBloodOxygen() {
        return bloodOxygen;
    }

    public void setBloodOxygen(int bloodOxygen) {
        this.bloodOxygen = bloodOxygen;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }
}
