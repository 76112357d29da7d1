package com.brirolor.fitpray.function.prayer.utiles;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * The Hijri date of the header and the watch, by the tabular calendar. Working for 2024-03-11:
 * JD 2460380.5; year = floor((30 (JD - 1948439.5) + 10646) / 10631) = 1445; 1 Muharram 1445 is
 * JD 2460144.5 (= 2023-07-19), so month = ceil((2460380.5 - 2460173.5) / 29.5) + 1 = 9, and 1
 * Ramadan is JD 2460144.5 + ceil(29.5 * 8) = 2460380.5: day 1. These match the published first
 * days of Muharram 1445, Ramadan 1445 and Shawwal 1445 (Eid al-Fitr).
 */
public class PersiaCalendarTest {

    private static String hijri(int y, int m, int d) {
        return new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH).format(
                PersiaCalendar.GregorianToIslamicCalendar(new GregorianCalendar(y, m - 1, d)).getTime());
    }

    @Test
    public void gregorianDaysToTheirHijriDates() {
        assertEquals("1445/01/01", hijri(2023, 7, 19));
        assertEquals("1445/09/01", hijri(2024, 3, 11));
        assertEquals("1445/09/10", hijri(2024, 3, 20));
        assertEquals("1445/10/01", hijri(2024, 4, 10));
        assertEquals("1420/09/24", hijri(2000, 1, 1));
    }
}
