/*
 * Builds a nine-byte acknowledgement frame that echoes the command ids and the low byte of
 * isSuccess.
 */
package com.brirolor.fitpray.ble.utils;

public class AckPackageConfigUtils {
    /**
     * 回复上文指令接收情况
     */
    public static byte[] configAck(byte mainCommandId, byte subCommandId, int isSuccess){
        return new byte[]{0x0E, 0x00, 0x06, mainCommandId, (byte) CommandUtils.DEVICE_VERSION, subCommandId, 0x00, 0x01, (byte) isSuccess};
    }

}
