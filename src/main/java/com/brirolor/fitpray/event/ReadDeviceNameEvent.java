/*
 * Immutable event carrying a name string exactly as it was read, with no trimming or null check
 * here.
 */
package com.brirolor.fitpray.event;

/**
 * 读取到的手表名称（0x2A00）
 */
public class ReadDeviceNameEvent {
    private String deviceName;

    public ReadDeviceNameEvent(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceName() {
        return deviceName;
    }
}
