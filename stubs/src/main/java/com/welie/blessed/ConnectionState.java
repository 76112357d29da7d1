// Stand-in for com.welie.blessed.ConnectionState (blessed BLE library, not served by any registry):
// the connection state of a BluetoothPeripheral.
package com.welie.blessed;

public enum ConnectionState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    DISCONNECTING
}
