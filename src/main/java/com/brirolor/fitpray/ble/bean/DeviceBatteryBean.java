/*
 * Battery level and the time it was read, both fixed at construction; only the battery level has a
 * getter.
 */
package com.brirolor.fitpray.ble.bean;

/**
 * 手表电量及读取时间
 */
public class DeviceBatteryBean {
    private long time;
    private int battery;

    public DeviceBatteryBean(long time, int battery) {
        this.time = time;
        this.battery = battery;
    }

    public int getBattery() {
        return battery;
    }
}
