/*
 * Turns weekday repeat bitmasks into localized day lists joined by "、", and checks whether an
 * alarm time is already taken. The two string methods read different bit layouts. Alarms use bits
 * 0 to 6 for Monday to Sunday, while reminders use bits 1 to 7, so each mask must go to the method
 * that matches its source.
 */
package com.brirolor.fitpray.function.device.utils;

import android.content.Context;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.ble.bean.AlarmBean;

import java.util.Map;

public class AlarmRepeatUtils {
    /**
     * 0 gives the one-time text and 0x7f (all seven low bits) gives the every-day text; any other
     * mask lists its days in Monday-to-Sunday order. For example, 5 (bits 1 and 4) gives
     * Monday、Wednesday.
     */
    public static String getRepeatStr(Context context, int repeat) {
        if (repeat == 0) {
            return context.getString(R.string.only_one_text);
        }
        if (repeat == 0x7f) {
            return context.getString(R.string.every_day_text);
        }
        StringBuilder sb = new StringBuilder();
        if ((repeat & 1) != 0) {
            sb.append(context.getString(R.string.tv_time_monday)).append("、");
        }
        if ((repeat & 2) != 0) {
            sb.append(context.getString(R.string.tv_time_tuesday)).append("、");
        }
        if ((repeat & 4) != 0) {
            sb.append(context.getString(R.string.tv_time_wednesday)).append("、");
        }
        if ((repeat & 8) != 0) {
            sb.append(context.getString(R.string.tv_time_thursday)).append("、");
        }
        if ((repeat & 16) != 0) {
            sb.append(context.getString(R.string.tv_time_friday)).append("、");
        }
        if ((repeat & 32) != 0) {
            sb.append(context.getString(R.string.tv_time_saturday)).append("、");
        }
        if ((repeat & 64) != 0) {
            sb.append(context.getString(R.string.tv_time_sunday)).append("、");
        }
        // Reached when only bits above bit 6 are set, for example 128, so no day matched.
        if (sb.length() == 0){
            return "";
        }
        // Drops the single trailing "、" left after the last day.
        return sb.substring(0, sb.length() - 1);

    }

    /**
     * Same as getRepeatStr with every day one bit higher: 0xfe is bits 1 to 7, and 6 gives
     * Monday、Tuesday. Bit 0 is never tested, so 0xff lists all seven days instead of the every-day
     * text.
     */
    public static String getReminderRepeatStr(Context context, int repeat) {
        if (repeat == 0) {
            return context.getString(R.string.only_one_text);
        }
        if (repeat == 0xfe) {
            return context.getString(R.string.every_day_text);
        }
        StringBuilder sb = new StringBuilder();
        if ((repeat & 2) != 0) {
            sb.append(context.getString(R.string.tv_time_monday)).append("、");
        }
        if ((repeat & 4) != 0) {
            sb.append(context.getString(R.string.tv_time_tuesday)).append("、");
        }
        if ((repeat & 8) != 0) {
            sb.append(context.getString(R.string.tv_time_wednesday)).append("、");
        }
        if ((repeat & 16) != 0) {
            sb.append(context.getString(R.string.tv_time_thursday)).append("、");
        }
        if ((repeat & 32) != 0) {
            sb.append(context.getString(R.string.tv_time_friday)).append("、");
        }
        if ((repeat & 64) != 0) {
            sb.append(context.getString(R.string.tv_time_saturday)).append("、");
        }
        if ((repeat & 128) != 0) {
            sb.append(context.getString(R.string.tv_time_sunday)).append("、");
        }
        if (sb.length() == 0){
            return "";
        }
        return sb.substring(0, sb.length() - 1);

    }

    /**
     * True as soon as any stored alarm has the same hour and minute, whatever its repeat days or
     * map key. An empty map gives false, and an alarm already present in the map matches itself.
     */
    public static boolean isRepeat(AlarmBean.Alarm alarm,
                                   Map<Integer, AlarmBean.Alarm> alarmSources) {
        for (AlarmBean.Alarm ala : alarmSources.values()) {
            if (alarm.getHour() == ala.getHour() && alarm.getMinute() == ala.getMinute()) {
                return true;
            }
        }
        return false;
    }
}
