/*
 * Writes each message to the Android log at info level under one fixed tag.
 */
package com.brirolor.fitpray.utils;

import android.util.Log;

/**
 * 蓝牙通讯等过程日志
 */
public class WriteLogUtils {
    private static final String TAG = "WriteLogUtils";

    public static void initWrite(String msg) {
        Log.i(TAG, msg);
    }
}
