// Stand-in for com.ys.module.utils.DateUtils (a private helper library that no registry serves):
// date formats, the age in whole years from a yyyy-MM-dd birthday, and day/month comparisons of two calendars.
package com.ys.module.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateUtils {

    public static final SimpleDateFormat YYYY_MM_DD_DATA = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    public static final SimpleDateFormat MM_DD_DATA = new SimpleDateFormat("MM-dd", Locale.ENGLISH);

    /** Age in whole years today of someone born on the given yyyy-MM-dd date ("0" when it can't be read). */
    public static String getAge(String birthday) {
        Calendar birth = Calendar.getInstance();
        try {
            birth.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(birthday));
        } catch (ParseException | NullPointerException e) {
            return "0";
        }
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH) && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return String.valueOf(Math.max(age, 0));
    }

    /** True when the day of {@code calendar} is the day of {@code other} or later. */
    public static boolean isAfterOrSame(Calendar calendar, Calendar other) {
        int c = Integer.compare(calendar.get(Calendar.YEAR), other.get(Calendar.YEAR));
        if (c == 0) c = Integer.compare(calendar.get(Calendar.DAY_OF_YEAR), other.get(Calendar.DAY_OF_YEAR));
        return c >= 0;
    }

    /** True when the month of {@code calendar} is the month of {@code other} or later. */
    public static boolean isAfterOrSameMonth(Calendar calendar, Calendar other) {
        int c = Integer.compare(calendar.get(Calendar.YEAR), other.get(Calendar.YEAR));
        if (c == 0) c = Integer.compare(calendar.get(Calendar.MONTH), other.get(Calendar.MONTH));
        return c >= 0;
    }
}
