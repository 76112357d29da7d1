// Stand-in for com.welie.blessed.GattStatus (blessed BLE library, not served by any registry):
// the status of a GATT operation; the stand-in watch answers every operation with SUCCESS.
package com.welie.blessed;

public enum GattStatus {
    SUCCESS,
    FAILURE
}
