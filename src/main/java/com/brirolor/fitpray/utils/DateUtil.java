/*
 * Date strings and date arithmetic built on shared static SimpleDateFormat instances. The English
 * locale keeps the digits Latin in every system language, so strings written to the database
 * compare and parse the same way everywhere.
 */
package com.brirolor.fitpray.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期格式与日期计算. 格式用 Locale.ENGLISH, 保存进数据库的日期字符串在任何语言下都是拉丁数字.
 */
public class DateUtil {
    /** 数据库与设备数据的日期 */
    public static final SimpleDateFormat yyyy_MM_dd = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    public static final SimpleDateFormat yyyyMMddSmp = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
    public static final SimpleDateFormat yyyyMMSmp = new SimpleDateFormat("yyyy-MM", Locale.ENGLISH);
    public static final SimpleDateFormat yyyySmp = new SimpleDateFormat("yyyy", Locale.ENGLISH);
    /** 前两位是月, 第 4、5 位是日 */
    public static final SimpleDateFormat MMddSmp = new SimpleDateFormat("MM/dd", Locale.ENGLISH);
    public static final SimpleDateFormat HH_mm_ss = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);

    /**
     * @param date 日期(yyyy-MM-dd)
     */
    public static boolean isToday(String date) {
        // Compares strings against today in the default time zone, so the input must be
        // zero-padded exactly like the formatter's output.
        return yyyy_MM_dd.format(new Date()).equals(date);
    }

    /**
     * @return date 之后 day 天(负数为之前)的日期
     */
    public static Date getTheDayAfter(Date date, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add carries across month and year ends.
        calendar.add(Calendar.DAY_OF_MONTH, day);
        return calendar.getTime();
    }

    /**
     * @return date 之后 month 个月(负数为之前)的日期
     */
    public static Date getTheMonthAfterDate(Date date, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Adding months clamps the day to the length of the target month, e.g. the 31st plus one
        // month lands on the last day of a 30-day month.
        calendar.add(Calendar.MONTH, month);
        return calendar.getTime();
    }

    /**
     * @return 当前时区与 UTC 相差的整小时数(含夏令时), 东区为正
     */
    public static int getCurrentTimeZone() {
        // Integer division truncates toward zero, so +5:30 gives 5 and -3:30 gives -3.
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / (60 * 60 * 1000);
    }
}
