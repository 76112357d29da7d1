/*
 * Provides a check for whether the GPS provider is enabled and a formatter that turns fractional
 * minutes into a min'sec'' string for pace.
 */
package com.brirolor.sportmodule.utils;

import android.content.Context;
import android.location.LocationManager;

/**
 * 运动用到的小工具
 */
public class SportUtils {

    /**
     * GPS 定位是否打开
     */
    public static boolean isLocationOn(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Returns true only when the GPS provider itself is enabled; with network location alone
        // on, this returns false.
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 分钟数显示为 分'秒''，如 6.5 → 6'30''；没有距离时的无穷大或 NaN 显示为 0'0''
     */
    public static String formatMinuteSecond(float minutes) {
        if (Float.isNaN(minutes) || Float.isInfinite(minutes) || minutes <= 0) {
            return "0'0''";
        }
        // Rounding to whole seconds first avoids output like 5'60'': 5.999 minutes is 359.94 s,
        // which rounds to 360 and shows as 6'0''. Seconds are not zero-padded, so 6.1 minutes
        // shows as 6'6''.
        int totalSeconds = Math.round(minutes * 60);
        return totalSeconds / 60 + "'" + totalSeconds % 60 + "''";
    }
}
