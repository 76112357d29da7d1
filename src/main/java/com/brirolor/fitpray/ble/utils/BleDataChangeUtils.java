/*
 * Passes characteristic change, read and write events to every listener in the manager's data
 * listener set; each method does nothing when that set is null.
 */
package com.brirolor.fitpray.ble.utils;

import com.brirolor.fitpray.ble.MBleManager;
import com.brirolor.fitpray.ble.listener.BleDataListener;

import java.util.Set;

/**
 * 特征值发生改变回调 通知给外部UI
 */
public class BleDataChangeUtils {
    /**
     * Every listener receives the same byte array reference, so a listener that changes it affects
     * the listeners called after it.
     */
    public static void onDataChange(String uuid, byte[] bytes) {
        Set<BleDataListener> set = MBleManager.getInstance().getDataListenerSet();
        if (set == null) {
            return;
        }
        for (BleDataListener bleDataListener : set) {
            bleDataListener.onChange(uuid, bytes);
        }
    }

    /**
     * 特征值被读取 通知由外部UI
     */
    public static void onDataRead(String uuid, byte[] bytes) {
        Set<BleDataListener> set = MBleManager.getInstance().getDataListenerSet();
        if (set == null) {
            return;
        }
        for (BleDataListener bleDataListener : set) {
            bleDataListener.onRead(uuid, bytes);
        }
    }

    /**
     * 本地写特征值回回调
     *
     * @param status true 成功 false 失败
     */
    public static void onDataWrite(String uuid, boolean status) {
        // status is passed as given; a failed write reaches the listeners through this same path.
        Set<BleDataListener> set = MBleManager.getInstance().getDataListenerSet();
        if (set == null) {
            return;
        }
        for (BleDataListener bleDataListener : set) {
            bleDataListener.onWrite(uuid, status);
        }
    }
}
