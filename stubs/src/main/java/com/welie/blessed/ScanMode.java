// Stand-in for com.welie.blessed.ScanMode (blessed BLE library, not served by any registry):
// the android.bluetooth.le.ScanSettings scan mode the central scans with.
package com.welie.blessed;

import android.bluetooth.le.ScanSettings;

public enum ScanMode {
    LOW_POWER(ScanSettings.SCAN_MODE_LOW_POWER),
    BALANCED(ScanSettings.SCAN_MODE_BALANCED),
    LOW_LATENCY(ScanSettings.SCAN_MODE_LOW_LATENCY);

    final int value;

    ScanMode(int value) {
        this.value = value;
    }
}
