// Stand-in for com.welie.blessed.ScanFailure (blessed BLE library, not served by any registry):
// why a scan failed, from android.bluetooth.le.ScanCallback's error codes.
package com.welie.blessed;

public enum ScanFailure {
    ALREADY_STARTED,
    APPLICATION_REGISTRATION_FAILED,
    INTERNAL_ERROR,
    FEATURE_UNSUPPORTED,
    OUT_OF_HARDWARE_RESOURCES,
    SCANNING_TOO_FREQUENTLY,
    UNKNOWN;

    static ScanFailure fromValue(int errorCode) {
        return errorCode >= 1 && errorCode <= 6 ? values()[errorCode - 1] : UNKNOWN;
    }
}
