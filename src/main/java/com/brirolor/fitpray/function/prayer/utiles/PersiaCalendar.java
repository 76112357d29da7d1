package com.brirolor.fitpray.function.prayer.utiles;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Gregorian to Hijri by the arithmetic (tabular) Islamic calendar: months of 30 and 29 days in
 * turn, Dhu al-Hijjah of 30 days in the 11 leap years of each 30-year cycle, epoch 16 July 622
 * (Julian), Julian day 1948439.5. It can differ by a day from a sighted or Umm al-Qura month;
 * the "hijri" day adjustment covers that.
 */
public class PersiaCalendar {

    private static final double ISLAMIC_EPOCH = 1948439.5;

    /**
     * The Hijri date of the calendar's day, held in the fields of a Gregorian calendar (year,
     * month - 1, day), so that a "yyyy/MM/dd" format of getTime() reads e.g. "1445/09/10".
     */
    public static Calendar GregorianToIslamicCalendar(Calendar gregorian) {
        double jd = julianDay(gregorian.get(Calendar.YEAR), gregorian.get(Calendar.MONTH) + 1,
                gregorian.get(Calendar.DAY_OF_MONTH));
        int year = (int) Math.floor((30 * (jd - ISLAMIC_EPOCH) + 10646) / 10631);
        int month = (int) Math.min(12, Math.ceil((jd - (29 + islamicToJulianDay(year, 1, 1))) / 29.5) + 1);
        int day = (int) (jd - islamicToJulianDay(year, month, 1)) + 1;
        return new GregorianCalendar(year, month - 1, day);
    }

    /**
     * Julian day at 0h UT of a Hijri date.
     */
    private static double islamicToJulianDay(int year, int month, int day) {
        return day + Math.ceil(29.5 * (month - 1)) + (year - 1) * 354
                + Math.floor((3 + 11 * year) / 30.0) + ISLAMIC_EPOCH - 1;
    }

    /**
     * Julian day at 0h UT of a Gregorian date.
     */
    private static double julianDay(int year, int month, int day) {
        if (month <= 2) {
            year -= 1;
            month += 12;
        }
        int a = year / 100;
        int b = 2 - a + a / 4;
        return Math.floor(365.25 * (year + 4716)) + Math.floor(30.6001 * (month + 1)) + day + b - 1524.5;
    }
}
