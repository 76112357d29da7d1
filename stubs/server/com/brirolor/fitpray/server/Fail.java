package com.brirolor.fitpray.server;

/** An error reply of the backend: its code and msg reach the app as ApiException getCode()/getDisplayMessage(). */
public class Fail extends Exception {
    public final String code;

    public Fail(String code, String msg) {
        super(msg);
        this.code = code;
    }
}
