package com.brirolor.fitpray.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * PrayTime's rules against values worked out by hand. Order of the seven times: Fajr, Sunrise,
 * Dhuhr, Asr, Sunset, Maghrib, Isha. Each time is rounded to the nearest minute.
 * <p>
 * Working. Sun at local mean noon, JD = JD(0h UT) + (12 - lng/15)/24, D = JD - 2451545:
 * g = 357.529 + 0.98560028 D, q = 280.459 + 0.98564736 D, L = q + 1.915 sin g + 0.020 sin 2g,
 * e = 23.439 - 0.00000036 D, RA = atan2(cos e sin L, cos L)/15, dec = asin(sin e sin L),
 * EqT = q/15 - RA; noon = 12 + tz - lng/15 - EqT; an altitude a is reached at
 * noon -/+ acos((sin a - sin lat sin dec)/(cos lat cos dec))/15 (acos argument clamped to [-1, 1]).
 * <p>
 * Mecca 21.4225 N 39.8262 E, UTC+3, 2024-03-20: D = 8844.889, g = 75.054, q = 358.401,
 * L = 0.261, dec = 0.104, EqT = -0.1226 h, noon = 12.4675 h = 12:28.
 * H(-0.833) = 6.0624 h: sunrise 06.4051 = 06:24, sunset 18.5299 = 18:32.
 * H(-18) = 7.2954 (05:10, 19:46), H(-17) = 7.2232 (19:41), H(-15) = 7.0790 (05:23, 19:33),
 * H(-19.5) = 7.4038 (05:04), H(-17.5) = 7.2593 (19:44), H(-18.5) = 7.3315 (05:08),
 * H(-17.7) = 7.2737 (05:12), H(-16) = 7.1511 (05:19), H(-14) = 7.0070 (19:28),
 * H(-4.5) = 6.3250 (18:48), H(-4) = 6.2892 (18:45).
 * Asr altitude acot(f + tan|lat - dec|): f = 1 gives 35.727, H = 3.4136 h, 15.8811 = 15:53;
 * f = 2 gives 22.703, H = 4.3701 h, 16.8376 = 16:50.
 * <p>
 * London 51.5074 N 0.1278 W, UTC+1, 2024-06-21: dec = 23.434, EqT = -0.0321 h, noon = 13.0406 h
 * = 13:02; sunrise 4.7215 = 04:43, sunset 21.3598 = 21:22, night = 24 - 16.6383 = 7.3617 h.
 * cos H(-18) = -1.086 and cos H(-17) = -1.057: the sun never gets that low, both fall on solar
 * midnight 01.0406 = 01:02. Asr f = 1: 17.4208 = 17:25, f = 2: 18.6662 = 18:40.
 */
public class PrayTimeTest {

    private static final GregorianCalendar EQUINOX = new GregorianCalendar(2024, 2, 20);
    private static final GregorianCalendar SOLSTICE = new GregorianCalendar(2024, 5, 21);

    private static List<String> mecca(PrayTime p) {
        return p.getPrayerTimes(EQUINOX, 21.4225, 39.8262, 3);
    }

    private static List<String> london(PrayTime p) {
        return p.getPrayerTimes(SOLSTICE, 51.5074, -0.1278, 1);
    }

    private static PrayTime method(int which) {
        PrayTime p = new PrayTime();
        p.setTimeFormat(p.getTime24());
        p.setCalcMethod(which);
        return p;
    }

    @Test
    public void eachMethodUsesItsTwilightAnglesAndMinutes() {
        PrayTime p = new PrayTime();
        assertEquals(Arrays.asList("05:10", "06:24", "12:28", "15:53", "18:32", "18:32", "19:41"), mecca(method(p.getMWL())));
        assertEquals(Arrays.asList("05:23", "06:24", "12:28", "15:53", "18:32", "18:32", "19:33"), mecca(method(p.getISNA())));
        assertEquals(Arrays.asList("05:10", "06:24", "12:28", "15:53", "18:32", "18:32", "19:46"), mecca(method(p.getKarachi())));
        assertEquals(Arrays.asList("05:04", "06:24", "12:28", "15:53", "18:32", "18:32", "19:44"), mecca(method(p.getEgypt())));
        // Umm al-Qura: Isha 90 minutes after Maghrib, 18.5299 + 1.5 = 20.0299 = 20:02.
        assertEquals(Arrays.asList("05:08", "06:24", "12:28", "15:53", "18:32", "18:32", "20:02"), mecca(method(p.getMakkah())));
        // Tehran and Jafari put Maghrib at a depression angle (4.5 and 4 degrees).
        assertEquals(Arrays.asList("05:12", "06:24", "12:28", "15:53", "18:32", "18:48", "19:28"), mecca(method(p.getTehran())));
        assertEquals(Arrays.asList("05:19", "06:24", "12:28", "15:53", "18:32", "18:45", "19:28"), mecca(method(p.getJafari())));
        assertEquals(mecca(method(p.getMWL())), mecca(method(p.getCustom())));
    }

    @Test
    public void settingsMadeAfterTheMethodReplaceItsValues() {
        PrayTime p = method(new PrayTime().getMWL());
        p.setFajrAngle(15);
        p.setMaghribAngle(4);
        p.setIshaMinutes(90);
        // Isha counts from Maghrib: 18.7567 + 1.5 = 20.2567 = 20:15.
        assertEquals(Arrays.asList("05:23", "06:24", "12:28", "15:53", "18:32", "18:45", "20:15"), mecca(p));
        p.setMaghribMinutes(3);
        p.setIshaAngle(14);
        assertEquals(Arrays.asList("18:35", "19:28"), mecca(p).subList(5, 7));
        // A new method drops the changes.
        p.setCalcMethod(p.getMWL());
        assertEquals(mecca(method(p.getMWL())), mecca(p));
    }

    @Test
    public void hanafiAsrWaitsForTwiceTheShadow() {
        PrayTime p = method(new PrayTime().getMWL());
        assertEquals("15:53", mecca(p).get(3));
        assertEquals("17:25", london(p).get(3));
        p.setAsrJuristic(p.getHanafi());
        assertEquals("16:50", mecca(p).get(3));
        assertEquals("18:40", london(p).get(3));
        p.setAsrJuristic(p.getShafii());
        assertEquals("15:53", mecca(p).get(3));
    }

    @Test
    public void highLatitudeRulesBoundFajrAndIshaByTheNight() {
        PrayTime p = method(new PrayTime().getMWL());
        p.setAdjustHighLats(p.getNone());
        assertEquals(Arrays.asList("01:02", "04:43", "13:02", "17:25", "21:22", "21:22", "01:02"), london(p));
        // Middle of night: at most night / 2 = 3.6809 h from sunrise and sunset, which is solar
        // midnight itself here.
        p.setAdjustHighLats(p.getMidNight());
        assertEquals(Arrays.asList("01:02", "01:02"), Arrays.asList(london(p).get(0), london(p).get(6)));
        // One seventh: 4.7215 - 1.0517 = 3.6698 = 03:40, 21.3598 + 1.0517 = 22.4115 = 22:25.
        p.setAdjustHighLats(p.getOneSeventh());
        assertEquals(Arrays.asList("03:40", "22:25"), Arrays.asList(london(p).get(0), london(p).get(6)));
        // Angle based: 18/60 and 17/60 of the night, 2.2085 h and 2.0858 h: 02:31 and 23:27.
        p.setAdjustHighLats(p.getAngleBased());
        assertEquals(Arrays.asList("02:31", "23:27"), Arrays.asList(london(p).get(0), london(p).get(6)));
        // Where the angle is reached and inside the bound, nothing changes (Mecca, one seventh
        // of an 11.875 h night is 1.70 h > the 1.23 h from Fajr to sunrise).
        p.setAdjustHighLats(p.getOneSeventh());
        assertEquals("05:10", mecca(p).get(0));
    }

    @Test
    public void tuneAddsMinutesAndWrapsPastMidnight() {
        PrayTime p = method(new PrayTime().getMWL());
        p.setAdjustHighLats(p.getAngleBased());
        p.tune(new int[]{-3, 1, 5, -2, 0, 3, 45});
        // 02:31 - 3, 04:43 + 1, 13:02 + 5, 17:25 - 2, 21:22, 21.3598 h + 3 min = 21:25,
        // Isha 23.4456 h = 1406.7 min + 45 = 1451.7 -> 1452 - 1440 = 00:12.
        assertEquals(Arrays.asList("02:28", "04:44", "13:07", "17:23", "21:22", "21:25", "00:12"), london(p));
    }
}
