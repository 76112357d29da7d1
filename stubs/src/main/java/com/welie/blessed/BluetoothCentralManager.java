// Stand-in for com.welie.blessed.BluetoothCentralManager (blessed BLE library, not served by any
// registry). Scanning hands on to the framework's BluetoothLeScanner (under Robolectric a test hands the
// watch's advertisement in with ShadowBluetoothLeScanner.addScanResult); adapter on/off comes from the
// framework's ACTION_STATE_CHANGED broadcast. Peripherals are the stand-in watch (see BluetoothPeripheral):
// one per address, in DFU mode when the scan record holds the address followed by 56 10.
package com.welie.blessed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps one peripheral per address, shared by scan results, getPeripheral and connectPeripheral,
 * and posts every manager callback on the handler given at construction.
 */
public class BluetoothCentralManager {

    private final BluetoothCentralManagerCallback callback;
    private final Handler callbackHandler;
    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    private final Map<String, BluetoothPeripheral> peripherals = new ConcurrentHashMap<>();
    private ScanMode scanMode = ScanMode.LOW_POWER;
    private ScanCallback scanCallback;

    public BluetoothCentralManager(Context context, BluetoothCentralManagerCallback callback, Handler handler) {
        this.callback = callback;
        this.callbackHandler = handler;
        BroadcastReceiver adapterStateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                callbackHandler.post(() -> callback.onBluetoothAdapterStateChanged(state));
            }
        };
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(adapterStateReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(adapterStateReceiver, filter);
        }
    }

    public void setScanMode(ScanMode scanMode) {
        this.scanMode = scanMode;
    }

    public boolean isBluetoothEnabled() {
        return adapter != null && adapter.isEnabled();
    }

    public boolean isScanning() {
        return scanCallback != null;
    }

    public void scanForPeripherals() {
        BluetoothLeScanner scanner = adapter == null ? null : adapter.getBluetoothLeScanner();
        if (scanner == null) {
            callbackHandler.post(() -> callback.onScanFailed(ScanFailure.INTERNAL_ERROR));
            return;
        }
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                String address = result.getDevice().getAddress();
                BluetoothPeripheral peripheral = peripherals.get(address);
                if (peripheral == null) {
                    byte[] record = result.getScanRecord() == null ? null : result.getScanRecord().getBytes();
                    peripheral = new BluetoothPeripheral(result.getDevice(), isDfu(record, address));
                    peripherals.put(address, peripheral);
                }
                BluetoothPeripheral discovered = peripheral;
                callbackHandler.post(() -> callback.onDiscoveredPeripheral(discovered, result));
            }

            @Override
            public void onScanFailed(int errorCode) {
                scanCallback = null;
                callbackHandler.post(() -> callback.onScanFailed(ScanFailure.fromValue(errorCode)));
            }
        };
        scanner.startScan(null, new ScanSettings.Builder().setScanMode(scanMode.value).build(), scanCallback);
    }

    public void stopScan() {
        BluetoothLeScanner scanner = adapter == null ? null : adapter.getBluetoothLeScanner();
        if (scanner != null && scanCallback != null) {
            scanner.stopScan(scanCallback);
        }
        scanCallback = null;
    }

    public void connectPeripheral(BluetoothPeripheral peripheral, BluetoothPeripheralCallback peripheralCallback) {
        peripherals.put(peripheral.getAddress(), peripheral);
        peripheral.connect(callback, peripheralCallback, callbackHandler);
    }

    /**
     * Connects at once, just as connectPeripheral does. In the blessed library an auto-connect
     * instead asks the framework to connect whenever the device comes into range, with no timeout.
     */
    public void autoConnectPeripheral(BluetoothPeripheral peripheral, BluetoothPeripheralCallback peripheralCallback) {
        connectPeripheral(peripheral, peripheralCallback);
    }

    /**
     * The peripheral with this address (an IllegalArgumentException for a malformed one, as the framework).
     */
    public BluetoothPeripheral getPeripheral(String peripheralAddress) {
        BluetoothPeripheral peripheral = peripherals.get(peripheralAddress);
        if (peripheral == null) {
            peripheral = new BluetoothPeripheral(adapter.getRemoteDevice(peripheralAddress), false);
            peripherals.put(peripheralAddress, peripheral);
        }
        return peripheral;
    }

    /**
     * The advertisement of a 5610 watch in DFU mode holds its address followed by 56 10.
     */
    private static boolean isDfu(byte[] record, String address) {
        if (record == null) return false;
        byte[] marker = new byte[8];
        String[] parts = address.split(":");
        for (int i = 0; i < 6 && i < parts.length; i++) {
            marker[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        marker[6] = 0x56;
        marker[7] = 0x10;
        for (int i = 0; i + marker.length <= record.length; i++) {
            int j = 0;
            while (j < marker.length && record[i + j] == marker[j]) j++;
            if (j == marker.length) return true;
        }
        return false;
    }
}
