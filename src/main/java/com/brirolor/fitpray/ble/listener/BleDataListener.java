/*
 * Callbacks keyed by characteristic UUID: notified and read bytes arrive as arrays, while writes
 * report only success.
 */
package com.brirolor.fitpray.ble.listener;

/**
 * 手表数据回调：通知、读取结果、写入结果
 */
public interface BleDataListener {
    void onChange(String uuid, byte[] data);

    void onRead(String uuid, byte[] data);

    void onWrite(String uuid, boolean success);
}
