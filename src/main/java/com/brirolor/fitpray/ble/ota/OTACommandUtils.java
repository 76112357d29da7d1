/*
 * Builds the command frames of the OTA protocol and holds its constants. Every frame is 0xD5, main
 * id, second id, type, a 16-bit version, a 16-bit data length, the data and a one-byte checksum,
 * with multi-byte fields big-endian. startOTA, getCRCBytes and rebootDevice each fill in the data
 * for their type.
 */
package com.brirolor.fitpray.ble.ota;

public class OTACommandUtils {
    public static final byte CMD_OTA = 1;
    public static final byte CMD_PAPER = 2;
    public static final byte CMD_LOG = 3;
    public static final byte CMD_CONTACT = 4;
    public static final byte CMD_WATCH_FACE = 5;

    public static final byte OTA_MAIN = 1;
    public static final byte OTA_SETTING = 2;
    public static final byte OTA_IN_RES = 3;
    public static final byte OTA_OUT_RES = 4;
    public static final byte OTA_BEEP = 5;

    public static final byte PAPER_STANDBY = 1;// 待机
    public static final byte PAPER_MAIN_MENU = 2;// 主菜单
    public static final byte PAPER_POWER_ON_LOGO = 3;
    public static final byte PAPER_POWER_OFF_LOGO = 4;
    public static final byte PAPER_QR_ZFB = 5;//支付宝二维码
    public static final byte PAPER_QR_PAYPAL = 6;
    public static final byte PAPER_QR_WECHAT = 7;
    public static final byte PAPER_QR_QQ = 8;
    public static final byte PAPER_QR_OTHER = 9;
    public static final byte PAPER_NUCLEIC_ACID = 10;

    public static final byte OTA_DSP_XIP_CODE = 6;
    public static final byte OTA_DSP_CODE = 7;

    public static final byte LOG_ALL = 1;

    public static final byte LOG_SYNC_CONTACT = 1;

    /**
     * Command types sent in byte 3; the device replies with the same type plus 0x80, which
     * OTANotifyWriteUtils matches as 0x81, 0x82 and 0x83.
     */
    public static final byte START_OTA = 1;//烧录数据前的初始化
    public static final byte GROUP_CRC = 2;
    public static final byte FILE_CRC = 3;//发送文件checksum
    public static final byte DEVICE_REBOOT = 4;

    /**
     * DATA_HEADER opens every command frame; ERROR_HEADER prefixes raw firmware packets and, as
     * the first byte of a received notification, signals a device error.
     */
    public static final byte DATA_HEADER = (byte) 0xD5;
    public static final byte ERROR_HEADER = (byte) 0xD6;

    public static final int DEVICE_VERSION = 0;//目前这几个硬编码都是0

    private static byte[] generalSendBytes(byte mainCommandId, byte secondCommandId, byte type, byte[] data) {
        return generalSendBytes(mainCommandId, secondCommandId, type, DEVICE_VERSION, data);
    }

    static byte[] generalSendBytes(byte mainCommandId, byte secondCommandId, byte type, int deviceVersion, byte[] data) {
        // Nine fixed bytes, eight header fields plus one trailing checksum, so null data gives a
        // 9-byte frame such as the reboot command, and getCRCBytes gives 10.
        int allLength = 9;
        if (data != null) allLength += data.length;
        byte[] bytes = new byte[allLength];
        bytes[0] = DATA_HEADER;
        bytes[1] = mainCommandId;
        bytes[2] = secondCommandId;
        bytes[3] = type;
        bytes[4] = (byte) (deviceVersion >> 8);
        bytes[5] = (byte) (deviceVersion & 0XFF);
        int dataLength = allLength - 9;
        bytes[6] = (byte) (dataLength >> 8);
        bytes[7] = (byte) (dataLength & 0XFF);//数据长度低8位
        if (data != null) {
            System.arraycopy(data, 0, bytes, 8, data.length);
        }
        // The checksum is the low byte of the sum of all signed bytes before it; the last slot is
        // still 0 while summing, so it adds nothing to itself.
        int crc = 0;
        for (byte aByte : bytes) {
            crc += aByte;
        }
        bytes[allLength - 1] = (byte) (crc & 0xff);
        return bytes;
    }

    public static byte[] startOTA(byte mainCommandId, byte secondCommandId, byte type, int deviceMtu, int fileLength) {
        byte[] data = new byte[6];
        // Data is a 16-bit frame size and a 32-bit file length; e.g. 70000 bytes encode as 00 01
        // 11 70.
        data[0] = (byte) (deviceMtu >> 8);
        data[1] = (byte) (deviceMtu & 0XFF);
        data[2] = (byte) (fileLength >> 24);
        data[3] = (byte) (fileLength >> 16);
        data[4] = (byte) (fileLength >> 8);
        data[5] = (byte) (fileLength & 0XFF);
        return generalSendBytes(mainCommandId, secondCommandId, type, data);
    }

    public static byte[] getCRCBytes(byte mainCommandId, byte secondCommandId, byte type, byte checkSum) {
        byte[] data = new byte[1];
        data[0] = checkSum;
        return generalSendBytes(mainCommandId, secondCommandId, type, data);
    }

    public static byte[] rebootDevice(byte mainCommandId, byte secondCommandId) {
        return generalSendBytes(mainCommandId, secondCommandId, DEVICE_REBOOT, null);
    }
}
