// Stand-in for com.welie.blessed.WriteType (blessed BLE library, not served by any registry):
// the kind of characteristic write.
package com.welie.blessed;

public enum WriteType {
    WITH_RESPONSE,
    WITHOUT_RESPONSE
}
