/*
 * Formats an hour and minute as HH:mm with zero padding, so 9 and 5 give 09:05.
 */
package com.brirolor.fitpray.ble.utils;

public class DateShowUtils {

    /**
     * 获取24小时制的时间 列如 11:21
     */
    public static String show24Time(int hour, int minute){
        return (hour >= 10 ? (hour + "") : "0" + hour) + ":" + (minute >= 10 ? (minute + "") : "0" + minute);
    }
}
