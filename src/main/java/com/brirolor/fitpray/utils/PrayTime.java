package com.brirolor.fitpray.utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Prayer times of one day from the sun's position.
 * <p>
 * The sun's declination and the equation of time come from the low-precision solar formulas of
 * the astronomical almanac, evaluated once per day at local mean noon. Each time is the moment the
 * sun stands at a given altitude: below the horizon by the method's twilight angle for Fajr and
 * Isha (and Maghrib for methods that use an angle), -0.833 degrees for sunrise and sunset
 * (refraction and the sun's radius), and for Asr the altitude at which an object's shadow is its
 * noon shadow plus once (Standard) or twice (Hanafi) its length.
 * <p>
 * getPrayerTimes returns seven "HH:mm" strings in the order Fajr, Sunrise, Dhuhr, Asr, Sunset,
 * Maghrib, Isha. Where the sun never reaches an altitude on that day, the time falls on the
 * nearest approach (solar midnight or noon), and the high-latitude rule, if any, then takes over.
 */
public class PrayTime {

    // Calculation methods, in the order of the watch's method ids.
    private static final int KARACHI = 0, ISNA = 1, MWL = 2, MAKKAH = 3, EGYPT = 4, TEHRAN = 5, JAFARI = 6, CUSTOM = 7;
    // Asr shadow rules.
    private static final int SHAFII = 0, HANAFI = 1;
    // High-latitude rules.
    private static final int NONE = 0, MID_NIGHT = 1, ONE_SEVENTH = 2, ANGLE_BASED = 3;
    private static final int TIME_24 = 0;

    /**
     * Per method: Fajr angle, Maghrib in minutes (1) or degrees (0), Maghrib value, Isha in minutes
     * (1) or degrees (0), Isha value.
     */
    private static final double[][] METHOD_PARAMS = {
            {18, 1, 0, 0, 18},      // University of Islamic Sciences, Karachi
            {15, 1, 0, 0, 15},      // Islamic Society of North America
            {18, 1, 0, 0, 17},      // Muslim World League
            {18.5, 1, 0, 1, 90},    // Umm al-Qura, Makkah: Isha 90 minutes after Maghrib
            {19.5, 1, 0, 0, 17.5},  // Egyptian General Authority of Survey
            {17.7, 0, 4.5, 0, 14},  // Institute of Geophysics, University of Tehran
            {16, 0, 4, 0, 14},      // Leva Institute, Qum (Jafari)
            {18, 1, 0, 0, 17},      // Custom, until its values are set
    };

    private static final double SUNRISE_ANGLE = 0.833;

    private double[] params = METHOD_PARAMS[MWL].clone();
    private int asrJuristic = SHAFII;
    private int adjustHighLats = MID_NIGHT;
    private int timeFormat = TIME_24;
    private int[] offsets = new int[7];

    public int getKarachi() {
        return KARACHI;
    }

    public int getISNA() {
        return ISNA;
    }

    public int getMWL() {
        return MWL;
    }

    public int getMakkah() {
        return MAKKAH;
    }

    public int getEgypt() {
        return EGYPT;
    }

    public int getTehran() {
        return TEHRAN;
    }

    public int getJafari() {
        return JAFARI;
    }

    public int getCustom() {
        return CUSTOM;
    }

    public int getShafii() {
        return SHAFII;
    }

    public int getHanafi() {
        return HANAFI;
    }

    public int getNone() {
        return NONE;
    }

    public int getMidNight() {
        return MID_NIGHT;
    }

    public int getOneSeventh() {
        return ONE_SEVENTH;
    }

    public int getAngleBased() {
        return ANGLE_BASED;
    }

    public int getTime24() {
        return TIME_24;
    }

    /**
     * Loads the method's parameters. The set*Angle / set*Minutes calls made afterwards change
     * them for this instance only.
     */
    public void setCalcMethod(int method) {
        params = METHOD_PARAMS[method].clone();
    }

    public void setAsrJuristic(int asrJuristic) {
        this.asrJuristic = asrJuristic;
    }

    public void setAdjustHighLats(int adjustHighLats) {
        this.adjustHighLats = adjustHighLats;
    }

    public void setTimeFormat(int timeFormat) {
        this.timeFormat = timeFormat;
    }

    public void setFajrAngle(double angle) {
        params[0] = angle;
    }

    public void setMaghribAngle(double angle) {
        params[1] = 0;
        params[2] = angle;
    }

    public void setMaghribMinutes(double minutes) {
        params[1] = 1;
        params[2] = minutes;
    }

    public void setIshaAngle(double angle) {
        params[3] = 0;
        params[4] = angle;
    }

    public void setIshaMinutes(double minutes) {
        params[3] = 1;
        params[4] = minutes;
    }

    /**
     * Minutes added to each of the seven times (Fajr, Sunrise, Dhuhr, Asr, Sunset, Maghrib, Isha)
     * after they are computed.
     */
    public void tune(int[] offsetTimes) {
        offsets = offsetTimes.clone();
    }

    /**
     * The seven times of the calendar's date for a place, in a zone given in hours east of UTC.
     */
    public ArrayList<String> getPrayerTimes(Calendar date, double latitude, double longitude, double timeZone) {
        double jd = julianDay(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH))
                + (12 - longitude / 15) / 24;
        double[] sun = sunPosition(jd);
        double decl = sun[0];
        double noon = 12 + timeZone - longitude / 15 - sun[1];

        double fajr = noon - hourAngle(-params[0], latitude, decl);
        double sunrise = noon - hourAngle(-SUNRISE_ANGLE, latitude, decl);
        double asr = noon + hourAngle(asrAltitude(asrJuristic == HANAFI ? 2 : 1, latitude, decl), latitude, decl);
        double sunset = noon + hourAngle(-SUNRISE_ANGLE, latitude, decl);
        double maghrib = params[1] == 1 ? sunset + params[2] / 60 : noon + hourAngle(-params[2], latitude, decl);
        double isha = params[3] == 1 ? maghrib + params[4] / 60 : noon + hourAngle(-params[4], latitude, decl);

        if (adjustHighLats != NONE) {
            double night = 24 - (sunset - sunrise);
            double fajrPortion = nightPortion(params[0]) * night;
            if (sunrise - fajr > fajrPortion) {
                fajr = sunrise - fajrPortion;
            }
            if (params[1] == 0) {
                double maghribPortion = nightPortion(params[2]) * night;
                if (maghrib - sunset > maghribPortion) {
                    maghrib = sunset + maghribPortion;
                }
            }
            if (params[3] == 0) {
                double ishaPortion = nightPortion(params[4]) * night;
                if (isha - sunset > ishaPortion) {
                    isha = sunset + ishaPortion;
                }
            }
        }

        double[] times = {fajr, sunrise, noon, asr, sunset, maghrib, isha};
        ArrayList<String> result = new ArrayList<>();
        for (int i = 0; i < times.length; i++) {
            result.add(format(times[i] + offsets[i] / 60.0));
        }
        return result;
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

    /**
     * {declination in degrees, equation of time in hours} at a Julian day.
     */
    private static double[] sunPosition(double jd) {
        double d = jd - 2451545.0;
        double g = fixAngle(357.529 + 0.98560028 * d);
        double q = fixAngle(280.459 + 0.98564736 * d);
        double l = fixAngle(q + 1.915 * dsin(g) + 0.020 * dsin(2 * g));
        double e = 23.439 - 0.00000036 * d;
        double ra = fixHour(Math.toDegrees(Math.atan2(dcos(e) * dsin(l), dcos(l))) / 15);
        double decl = Math.toDegrees(Math.asin(dsin(e) * dsin(l)));
        double eqt = q / 15 - ra;
        eqt -= 24 * Math.floor(eqt / 24 + 0.5);
        return new double[]{decl, eqt};
    }

    /**
     * Hours between noon and the moment the sun stands at the altitude. Clamped where the sun never
     * gets there: 12 h (it stays above) or 0 h (it stays below).
     */
    private static double hourAngle(double altitude, double latitude, double decl) {
        double cosH = (dsin(altitude) - dsin(latitude) * dsin(decl)) / (dcos(latitude) * dcos(decl));
        cosH = Math.max(-1, Math.min(1, cosH));
        return Math.toDegrees(Math.acos(cosH)) / 15;
    }

    /**
     * Altitude of the sun when a shadow is its noon length plus factor times the object.
     */
    private static double asrAltitude(int factor, double latitude, double decl) {
        return Math.toDegrees(Math.atan(1 / (factor + Math.tan(Math.toRadians(Math.abs(latitude - decl))))));
    }

    /**
     * Share of the night that bounds Fajr and Isha under the high-latitude rule.
     */
    private double nightPortion(double angle) {
        if (adjustHighLats == ANGLE_BASED) {
            return angle / 60;
        } else if (adjustHighLats == ONE_SEVENTH) {
            return 1 / 7.0;
        }
        return 1 / 2.0;
    }

    /**
     * Hours to "HH:mm", rounded to the nearest minute and wrapped into one day.
     */
    private String format(double time) {
        int minutes = (int) Math.floor(time * 60 + 0.5);
        minutes = ((minutes % 1440) + 1440) % 1440;
        return String.format(Locale.ENGLISH, "%02d:%02d", minutes / 60, minutes % 60);
    }

    private static double dsin(double d) {
        return Math.sin(Math.toRadians(d));
    }

    private static double dcos(double d) {
        return Math.cos(Math.toRadians(d));
    }

    private static double fixAngle(double a) {
        return a - 360 * Math.floor(a / 360);
    }

    private static double fixHour(double h) {
        return h - 24 * Math.floor(h / 24);
    }
}
