// Stand-in for com.welie.blessed.HciStatus (blessed BLE library, not served by any registry):
// the HCI status given with a connection failure or disconnection.
package com.welie.blessed;

public enum HciStatus {
    SUCCESS,
    ERROR
}
