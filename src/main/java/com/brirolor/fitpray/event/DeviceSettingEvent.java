/*
 * Immutable event. The setting key and the success flag can be read back, and the raw result code
 * is kept alongside them.
 */
package com.brirolor.fitpray.event;

/**
 * 手表对设置指令（id 0x02）的回复：key 为设置项，code 为手表回复的结果码（0 成功）
 */
public class DeviceSettingEvent {
    private int key;
    /**
     * success is passed in separately from code, so this class never derives one from the other.
     */
    private boolean success;
    private int code;

    public DeviceSettingEvent(int key, boolean success, int code) {
        this.key = key;
        this.success = success;
        this.code = code;
    }

    public int getKey() {
        return key;
    }

    public boolean isSuccess() {
        return success;
    }
}
