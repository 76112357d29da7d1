/*
 * Reads language, region and daylight saving from the default Locale and TimeZone at the time of
 * each call.
 */
package com.brirolor.fitpray.utils;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 手机系统信息
 */
public class PhoneDeviceUtil {

    /**
     * 系统语言，如 "zh"、"en"
     */
    public static String getSystemLanguage() {
        // The value changes if the user switches the system language while the app runs.
        return Locale.getDefault().getLanguage();
    }

    /**
     * 系统国家/地区，如 "CN"、"US"
     */
    public static String getSystemCountry() {
        return Locale.getDefault().getCountry();
    }

    /**
     * 系统时区当前是否处于夏令时
     */
    public static boolean isDaylightSavingTime() {
        // Checks the current instant, so the answer changes when the zone's daylight saving begins
        // or ends.
        return TimeZone.getDefault().inDaylightTime(new Date());
    }
}
