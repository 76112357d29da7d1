/*
 * Error handed to request callers, keeping a code string and a display message. The message is
 * also passed to Exception, so getMessage returns the same text.
 */
package com.brirolor.fitpray.network.exception;

/**
 * 请求失败: 服务器返回的 code 和 msg, 或本地错误的 code
 */
public class ApiException extends Exception {

    //未知错误
    public static final String UNKNOWN = "1000";
    //解析错误
    public static final String PARSE_ERROR = "1001";
    //网络错误
    public static final String NETWORK_ERROR = "1002";
    //协议错误
    public static final String HTTP_ERROR = "1003";

    private final String code;
    private final String displayMessage;

    /**
     * Both values are stored as given, with no null check.
     */
    public ApiException(String code, String displayMessage) {
        super(displayMessage);
        this.code = code;
        this.displayMessage = displayMessage;
    }

    public String getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }
}
