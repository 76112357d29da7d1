package com.brirolor.fitpray.network.response;

/**
 * 接口统一返回 {code, msg, data}; code 为 SUCCESS_CODE 时 data 有效
 */
public class Response<T> {

    public static final String SUCCESS_CODE = "200";

    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return SUCCESS_CODE.equals(code);
    }
}
