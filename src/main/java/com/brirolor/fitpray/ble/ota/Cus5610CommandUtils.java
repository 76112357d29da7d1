package com.brirolor.fitpray.ble.ota;

/**
 * 5610 DFU 指令：与 OTACommandUtils 同一帧格式（D5 主id 次id 类型 版本 长度 数据 和校验）
 */
public class Cus5610CommandUtils {

    /**
     * Example: (1, 1, 0, 0, {}) gives D5 01 01 00 00 00 00 00 D7, the type-0 query sent before an upgrade.
     */
    public static byte[] generalSendBytes(byte mainCommandId, int secondCommandId, int type, int deviceVersion, byte[] data) {
        return OTACommandUtils.generalSendBytes(mainCommandId, (byte) secondCommandId, (byte) type, deviceVersion, data);
    }
}
