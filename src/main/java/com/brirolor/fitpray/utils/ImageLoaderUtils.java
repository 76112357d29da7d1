/*
 * Tells whether an image load into the given context should still be started.
 */
package com.brirolor.fitpray.utils;

import android.app.Activity;
import android.content.Context;

/**
 * 图片加载前的检查
 */
public class ImageLoaderUtils {

    /**
     * @return context 是正在结束或已销毁的 Activity 时为 false (此时不能再加载图片)
     */
    public static boolean assertValidRequest(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // A non-Activity context is accepted whenever it is not null.
        return context != null;
    }
}
