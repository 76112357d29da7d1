/*
 * Scan lifecycle callbacks: start, stop and failure carry nothing, and each device found arrives
 * with its peripheral and raw scan result.
 */
package com.brirolor.fitpray.ble.listener;

import android.bluetooth.le.ScanResult;

import com.welie.blessed.BluetoothPeripheral;

/**
 * 扫描回调
 */
public interface BleScanListener {
    void onScanStart();

    void onScanStop();

    void onScanFail();

    void onDiscoverDevice(BluetoothPeripheral peripheral, ScanResult scanResult);
}
