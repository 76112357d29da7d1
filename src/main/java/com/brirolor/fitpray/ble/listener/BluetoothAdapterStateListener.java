/*
 * A single callback for when the Bluetooth adapter has been switched on.
 */
package com.brirolor.fitpray.ble.listener;

/**
 * 蓝牙打开回调
 */
public interface BluetoothAdapterStateListener {
    void onOpen();
}
