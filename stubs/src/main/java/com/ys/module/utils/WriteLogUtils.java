// Stand-in for com.ys.module.utils.WriteLogUtils (a private helper library that no registry serves):
// writes one line to the log; hands on to android.util.Log.
package com.ys.module.utils;

import android.util.Log;

public class WriteLogUtils {

    public static void initWrite(String msg) {
        Log.i("WriteLogUtils", String.valueOf(msg));
    }
}
