/*
 * Event holding a byte array by reference. The getter returns that same array, not a copy.
 */
package com.brirolor.fitpray.event;

/**
 * 手表支持的事件提醒（0x13 key 0 的数据部分）
 */
public class ReminderSupportEvent {
    private byte[] bytes;

    public ReminderSupportEvent(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
