package com.brirolor.fitpray.ble.ota;

import com.brirolor.fitpray.BleConstants;
import com.brirolor.fitpray.ble.MBleManager;

/**
 * 5610 DFU 的发送队列：与 OTANotifyWriteUtils 相同，走 5610 DFU 服务（18A8，通知 2AA8，写 2AA9）。
 * The queue moves on by itself after data packets and on the watch's reply after the other frames,
 * so a write callback (which the 5610 really gets, see NotifyWriteUtils.onWrite) moves nothing;
 * a failed write drops the link.
 */
public class Cus5610OTANotifyWriteUtils extends OTANotifyWriteUtils {

    private static Cus5610OTANotifyWriteUtils mInstance;

    public static Cus5610OTANotifyWriteUtils getInstance() {
        if (mInstance == null) {
            mInstance = new Cus5610OTANotifyWriteUtils();
        }
        return mInstance;
    }

    @Override
    protected String getServiceUuid() {
        return BleConstants.OTAServerUuid5610;
    }

    @Override
    protected String getNotifyUuid() {
        return BleConstants.OTANotifyUuid5610;
    }

    @Override
    protected String getWriteUuid() {
        return BleConstants.OTAWriteUuid5610;
    }

    @Override
    public void onWrite(boolean success) {
        if (!success) {
            MBleManager.getInstance().disconnect();
        }
    }
}
