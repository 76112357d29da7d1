/*
 * Pairs a BluetoothPeripheral from the blessed library with the Android ScanResult it was
 * discovered in, so the two travel together. Both fields can be replaced through setters, and
 * neither the constructor nor the setters check for null.
 */
package com.brirolor.fitpray.function.device.bean;

import android.bluetooth.le.ScanResult;

import com.welie.blessed.BluetoothPeripheral;


public class BluetoothPeripheralAndScan {

    private BluetoothPeripheral bluetoothPeripheral;
    private ScanResult scanResult;

    public BluetoothPeripheralAndScan(BluetoothPeripheral bluetoothPeripheral, ScanResult scanResult) {
        this.bluetoothPeripheral = bluetoothPeripheral;
        this.scanResult = scanResult;
    }

    public BluetoothPeripheral getBluetoothPeripheral() {
        return bluetoothPeripheral;
    }

    public void setBluetoothPeripheral(BluetoothPeripheral bluetoothPeripheral) {
        this.bluetoothPeripheral = bluetoothPeripheral;
    }

    public ScanResult getScanResult() {
        return scanResult;
    }

    public void setScanResult(ScanResult scanResult) {
        this.scanResult = scanResult;
    }
}
