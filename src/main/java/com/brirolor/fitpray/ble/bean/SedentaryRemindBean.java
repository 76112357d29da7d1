/*
 * Mutable sedentary-reminder setting: two int switches, a threshold, a time, start and end hours,
 * and repeat days packed as bits in one byte. Values are stored as given, with no range checks.
 * Start and end are whole hours with no minute part.
 */
package com.brirolor.fitpray.ble.bean;

/**
 * 久坐提醒：午休免打扰、开关、阈值步数、时长、起止小时、重复（按位）
 */
public class SedentaryRemindBean {
    private int dndSwitch;
    private int powerSwitch;
    private int threshold;
    private int time;
    private int startHour;
    private int endHour;
    /**
     * Kept as a byte, so when bit 7 is set getRepeat() returns a negative number; mask it with
     * 0xFF before treating it as an unsigned bit set.
     */
    private byte repeat;

    public int getDndSwitch() {
        return dndSwitch;
    }

    public void setDndSwitch(int dndSwitch) {
        this.dndSwitch = dndSwitch;
    }

    public int getPowerSwitch() {
        return powerSwitch;
    }

    public void setPowerSwitch(int powerSwitch) {
        this.powerSwitch = powerSwitch;
    }

    public int getThreshold() {
        return threshold;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public byte getRepeat() {
        return repeat;
    }

    /**
     * Callers holding an int must cast it to byte, which keeps only the low 8 bits; for example,
     * 0x1FF is stored as 0xFF, which reads back as -1.
     */
    public void setRepeat(byte repeat) {
        this.repeat = repeat;
    }
}
