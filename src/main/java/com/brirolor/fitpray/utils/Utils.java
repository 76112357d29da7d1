/*
 * Assorted app helpers: login expiry from a stored timestamp, the language list from paired string
 * arrays, and package and location checks. It also provides English-locale number formats, date
 * lists for a week, month or year view, and the lowercased manufacturer name. Each method reads
 * its inputs fresh on every call; nothing is cached.
 */
package com.brirolor.fitpray.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;

import com.brirolor.fitpray.Constants;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.function.device.bean.LanguageDTO;
import com.brirolor.fitpray.sharedpreferences.SpUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 通用工具
 */
public class Utils {
    /**
     * 登录有效期：30 天
     */
    private static final long LOGIN_EXPIRE_TIME = 30L * 24 * 60 * 60 * 1000;

    /**
     * 距上次登录超过有效期（或从未登录）即视为过期，需重新登录
     */
    public static boolean isLoginExpire() {
        // A missing timestamp defaults to 0, so a user who never logged in is always expired. The
        // cast requires the stored value to be a Long.
        long lastLoginTime = (Long) SpUtils.getData(Constants.KEY_LAST_LOGIN_TIME, 0L);
        return System.currentTimeMillis() - lastLoginTime > LOGIN_EXPIRE_TIME;
    }

    /**
     * App 可选的语言（名称、语言代码）
     */
    public static List<LanguageDTO> getLanguageLsit(Context context) {
        String[] names = context.getResources().getStringArray(R.array.app_language_name_arr);
        String[] codes = context.getResources().getStringArray(R.array.app_language_code_arr);
        List<LanguageDTO> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            // Names and codes are paired by index, so the code array must have at least as many
            // entries as the name array.
            list.add(new LanguageDTO(names[i], codes[i]));
        }
        return list;
    }

    /**
     * 是否安装了某个应用
     */
    public static boolean checkApkExist(Context context, String packageName) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package is reported as not installed instead of throwing.
            return false;
        }
    }

    public static boolean isSystemApp(ApplicationInfo info) {
        return (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    /**
     * 小数点固定为 "."，不随系统语言变化
     */
    public static DecimalFormat getDecimalFormat(String pattern) {
        // With pattern "0.00", 1.5 formats as "1.50" with a point whatever the device language.
        return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.ENGLISH));
    }

    /**
     * 今天偏移 dayIndex 天所在的一周（周日到周六），yyyy-MM-dd
     */
    public static List<String> getWeek2Date(int dayIndex) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, dayIndex);
        // Moves back to Sunday. On a Wednesday DAY_OF_WEEK is 4, so 1 - 4 = -3 days are added;
        // Calendar.add carries across month and year ends.
        calendar.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - calendar.get(Calendar.DAY_OF_WEEK));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            list.add(format.format(calendar.getTime()));
            // The time of day is kept in the calendar but dropped by the format.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    /**
     * 本月偏移 monthIndex 个月的每一天，yyyy-MM-dd
     */
    public static List<String> getMonthDate(int monthIndex) {
        Calendar calendar = Calendar.getInstance();
        // Day 1 is set before months are added, so the list starts at the 1st and the shift never
        // lands past a short month's end.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, monthIndex);
        // The count comes from the shifted month, e.g. 28 or 29 for February and 31 for March.
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < days; i++) {
            list.add(format.format(calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    /**
     * 今年偏移 yearIndex 年，yyyy
     */
    public static String getYear(int yearIndex) {
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + yearIndex);
    }

    /**
     * 定位服务（GPS 或网络定位）是否打开
     */
    public static boolean isLocationOn(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Returns true if either GPS or network location is on; a missing service counts as off.
        return locationManager != null && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /**
     * 手机厂商，后台保活说明页按厂商显示
     */
    public static String getSysCode() {
        // Locale.ENGLISH keeps lowercasing independent of the device language; under Turkish, for
        // example, "I" would lowercase to a dotless i.
        return Build.MANUFACTURER.toLowerCase(Locale.ENGLISH);
    }
}
