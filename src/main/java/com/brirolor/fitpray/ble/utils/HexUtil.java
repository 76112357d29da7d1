package com.brirolor.fitpray.ble.utils;

/**
 * 十六进制转换工具
 */
public class HexUtil {
    private static final char[] DIGITS_LOWER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    private static final char[] DIGITS_UPPER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * Lower case, no separator, e.g. {0x0E, (byte) 0xA0} gives "0ea0".
     */
    public static String encodeHexStr(byte[] data) {
        return formatHexString(data, false);
    }

    public static String formatHexString(byte[] data) {
        return formatHexString(data, false);
    }

    /**
     * Lower case; with addSpace each byte is followed by a space, e.g. "0e a0 ".
     */
    public static String formatHexString(byte[] data, boolean addSpace) {
        if (data == null) return "";
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(DIGITS_LOWER[(b >> 4) & 0x0F]).append(DIGITS_LOWER[b & 0x0F]);
            if (addSpace) sb.append(' ');
        }
        return sb.toString();
    }

    /**
     * Two lower-case digits of the low byte, e.g. 0x1F5 gives "f5".
     */
    public static String formatHexString(int value) {
        return "" + DIGITS_LOWER[(value >> 4) & 0x0F] + DIGITS_LOWER[value & 0x0F];
    }

    /**
     * Upper case, bytes separated by ':', e.g. {0x4D, 0x57} gives "4D:57" (the form of a MAC
     * address, which the scan filters rely on).
     */
    public static String toHexString(byte[] data) {
        if (data == null) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            if (i > 0) sb.append(':');
            sb.append(DIGITS_UPPER[(data[i] >> 4) & 0x0F]).append(DIGITS_UPPER[data[i] & 0x0F]);
        }
        return sb.toString();
    }

    /**
     * Two upper-case digits of the low byte, e.g. 15 gives "0F".
     */
    public static String toHexString(int value) {
        return "" + DIGITS_UPPER[(value >> 4) & 0x0F] + DIGITS_UPPER[value & 0x0F];
    }

    /**
     * "0ea0" or "0EA0" gives {0x0E, (byte) 0xA0}; null or empty gives null.
     */
    public static byte[] hexStringToBytes(String hexString) {
        if (hexString == null || hexString.isEmpty()) return null;
        int length = hexString.length() / 2;
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            d[i] = (byte) Integer.parseInt(hexString.substring(i * 2, i * 2 + 2), 16);
        }
        return d;
    }

    /**
     * b1 is the most significant byte.
     */
    public static int byte2IntLR(byte b1, byte b2, byte b3, byte b4) {
        return ((b1 & 0xFF) << 24) | ((b2 & 0xFF) << 16) | ((b3 & 0xFF) << 8) | (b4 & 0xFF);
    }
}
