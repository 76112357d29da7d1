/*
 * Five int codes, 0 through 4, one per QR-code choice; nothing checks their range.
 */
package com.brirolor.fitpray.function.qrcode.type;

public class QrCodeType {
    public static final int CODE_WECHAT = 0;
    public static final int CODE_ZFB = 1;
    public static final int CODE_QQ = 2;
    public static final int CODE_PAYPAL = 3;
    public static final int CODE_OTHER = 4;
}
