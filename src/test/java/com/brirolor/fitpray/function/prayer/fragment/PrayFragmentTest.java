/*
 * Checks the prayer-time page against reference times that PrayTime computes in the test for the
 * current day, because the page reads the real clock. The cases cover a manual city, a midnight
 * taken from Fajr, an automatic location fix in a half-hour zone, the country, city and zone
 * pickers, Chinese ordering, and a reminder toggle with a minute offset. City, method and location
 * are seeded through PrayerTestSupport and SpUtils before app.open(), so the page starts from
 * them. Results are read back as rows of name, time and offset.
 */
package com.brirolor.fitpray.function.prayer.fragment;

import static com.brirolor.fitpray.function.prayer.PrayerTestSupport.hhmm;
import static com.brirolor.fitpray.function.prayer.PrayerTestSupport.idle;
import static com.brirolor.fitpray.function.prayer.PrayerTestSupport.minutes;
import static com.brirolor.fitpray.function.prayer.PrayerTestSupport.popup;
import static com.brirolor.fitpray.function.prayer.PrayerTestSupport.row;
import static com.brirolor.fitpray.function.prayer.PrayerTestSupport.rows;
import static com.brirolor.fitpray.function.prayer.PrayerTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SearchView;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.event.LocationEvent;
import com.brirolor.fitpray.function.home.fragment.bean.PrayTimeBean;
import com.brirolor.fitpray.function.prayer.PrayerTestSupport;
import com.brirolor.fitpray.function.prayer.bean.AlgorithmBean;
import com.brirolor.fitpray.function.prayer.bean.CustomCityBean;
import com.brirolor.fitpray.function.prayer.bean.PrayerSetBean;
import com.brirolor.fitpray.function.prayer.bean.TimeZoneListBean;
import com.brirolor.fitpray.function.prayer.utiles.PersiaCalendar;
import com.brirolor.fitpray.service.LocationUpdateService;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.fitpray.utils.PrayTime;
import com.brirolor.fitpray.view.SideBar;
import com.google.gson.reflect.TypeToken;
import com.weigan.loopview.LoopView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Today's prayer times, their place, reminders and offsets. The page reads the wall
 * clock, so its times are compared with PrayTime for today; PrayTimeTest holds hand-worked values.
 */
@RunWith(RobolectricTestRunner.class)
public class PrayFragmentTest {
    /**
     * Row order of the page's list; indexes 0, 2, 3, 5 and 6 are the prayers that may become
     * "next", and index 7 is midnight.
     */
    private static final List<String> NAMES = Arrays.asList("Fajr", "Sunrise", "Dhuhr", "Asr", "Sunset", "Maghrib", "Isha", "Midnight");
    private final PrayerTestSupport app = new PrayerTestSupport();

    @Before
    public void setUp() {
        PrayerTestSupport.hours24();
    }

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * Reference times for today in the default zone, with the zone offset passed in hours. Callers
     * compare only the first seven entries, because midnight is checked against its own rule.
     */
    private static List<String> expected(int method, double lat, double lon, double tz) {
        PrayTime p = new PrayTime();
        p.setCalcMethod(method);
        return p.getPrayerTimes(Calendar.getInstance(), lat, lon, tz);
    }

    /**
     * Rows from rows() hold the name at index 0, the time at 1 and the minute offset at 2.
     */
    private static List<String> column(List<String[]> rows, int c) {
        List<String> out = new ArrayList<>();
        for (String[] r : rows) out.add(r[c]);
        return out;
    }

    @Test
    public void todaysTimesDatesAndCountdownForAManualCity() {
        // A manual city and no method ever saved (init computes twice).
        PrayerTestSupport.manualCity("Mecca", "sa", 21.4225, 39.8262, 3);
        // The phone's zone matches the city's +3, so today's date is the same for page and
        // reference.
        PrayerTestSupport.deviceZone("Asia/Riyadh");
        app.open();
        View root = app.page(PrayFragment.class).getView();
        List<String[]> rows = rows(root);
        assertEquals(NAMES, column(rows, 0));
        List<String> times = column(rows, 1);
        // With no method saved, the page uses MWL.
        assertEquals(expected(new PrayTime().getMWL(), 21.4225, 39.8262, 3), times.subList(0, 7));
        // Standard midnight: halfway from sunset to the next sunrise.
        assertEquals(hhmm((minutes(times.get(1)) + minutes(times.get(4))) / 2 + 720), times.get(7));
        assertEquals("Mecca", text(root, R.id.city_name_tv));
        Date today = new Date();
        assertEquals(new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH).format(today), text(root, R.id.gregorian_text));
        // The Hijri line is PersiaCalendar's conversion of today, prefixed with "Hijri: ".
        assertEquals("Hijri: " + new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH).format(
                PersiaCalendar.GregorianToIslamicCalendar(Calendar.getInstance()).getTime()), text(root, R.id.hijri_text));

        // 5 s later: the next enabled prayer, its time, the countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        String next = text(root, R.id.ritual_tv);
        int index = NAMES.indexOf(next);
        // Sunrise, sunset and midnight never count as the next prayer.
        assertTrue(next, Arrays.asList(0, 2, 3, 5, 6).contains(index));
        assertEquals(times.get(index), text(root, R.id.now_time_tv));
        // The countdown is shown as HH:MM:SS.
        assertTrue(text(root, R.id.difference_time_text).matches("\\d\\d:\\d\\d:\\d\\d"));
        int now = minutes(new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(new Date()));
        // Minutes until the shown prayer, wrapped past midnight. With now 23:00 (1380) and Fajr
        // 04:30 (270), (270 - 1380 + 1440) % 1440 = 330.
        int wait = (minutes(times.get(index)) - now + 1440) % 1440;
        for (int i : new int[]{0, 2, 3, 5, 6}) {
            int other = (minutes(times.get(i)) - now + 1440) % 1440;
            // No other prayer may be closer. A gap of 0 is allowed, since a prayer at the current
            // minute counts as already reached.
            assertTrue(NAMES.get(i) + " comes before " + next, other == 0 || other >= wait);
        }
    }

    @Test
    public void jafariMidnightIsHalfwayFromSunsetToTheNextFajr() {
        PrayerTestSupport.manualCity("Tehran", "ir", 35.6667, 51.4333, 3);
        PrayerTestSupport.deviceZone("Asia/Tehran");
        PrayerSetBean set = new PrayerSetBean();
        set.setAlgorithmName("University of Tehran");
        set.setAlgorithmBean(new AlgorithmBean("University of Tehran", "Tehran", 17.7, 4.5, 14, true, true, 2));
        // The method is saved before opening, so the page computes with Tehran parameters from the
        // start.
        SpUtils.saveJsonData("pray_set_data", set);
        app.open();
        List<String> times = column(rows(app.page(PrayFragment.class).getView()), 1);
        // The manual city's own zone (UTC+3 from the whole-hour list) counts, not the phone's +3:30.
        assertEquals(expected(new PrayTime().getTehran(), 35.6667, 51.4333, 3), times.subList(0, 7));
        // Sunset 18:00 and Fajr 04:00 give 23:00, not the 11:00 of a same-day midpoint.
        int sunset = minutes(times.get(4));
        // Adding 1440 puts Fajr on the next day, so the gap from sunset is positive before it is
        // halved.
        assertEquals(hhmm(sunset + (minutes(times.get(0)) + 1440 - sunset) / 2), times.get(7));
    }

    @Test
    public void automaticLocationWithAHalfHourZoneAndNoGeocoderResult() {
        // Kolkata is UTC+5:30, so the reference needs a fractional offset.
        PrayerTestSupport.deviceZone("Asia/Kolkata");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Location permission and an enabled network provider let the service register for fixes.
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        app.open();
        PrayFragment pray = app.page(PrayFragment.class);
        // With neither a manual city nor a stored fix, the page lists nothing.
        assertEquals(0, rows(pray.getView()).size());
        // The location service's one fix; Geocoder finds nothing here, as offline.
        Robolectric.buildService(LocationUpdateService.class).create().startCommand(0, 1);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(28.6139);
        fix.setLongitude(77.2090);
        shadowOf(locations).simulateLocation(fix);
        idle();
        // The service stores the fix under "location", and the page then recomputes from it.
        assertEquals(28.6139, SpUtils.getShareData("location", LocationEvent.class).getLat(), 1e-9);
        // The half-hour part of the zone (5.5) must reach the calculation, or every time would be
        // off by 30 minutes.
        assertEquals(expected(new PrayTime().getMWL(), 28.6139, 77.2090, 5.5),
                column(rows(pray.getView()), 1).subList(0, 7));
    }

    /** Opens the country dialog from the city label (clicks closer than 1 s apart are dropped). */
    private View countryDialog(View root) throws InterruptedException {
        Thread.sleep(1100);
        root.findViewById(R.id.city_name_tv).performClick();
        idle();
        return popup();
    }

    /**
     * The click goes to the row's select_city_rl area; the country, city and zone lists all share
     * this row layout.
     */
    private static void pick(ListView list, int position) {
        row(list, position).findViewById(R.id.select_city_rl).performClick();
    }

    @Test
    public void chooseCountryCityAndZoneWithSearchAndIndex() throws InterruptedException {
        app.open();
        View root = app.page(PrayFragment.class).getView();
        View countries = countryDialog(root);
        ((CheckBox) countries.findViewById(R.id.auto_location_cb)).performClick();
        ListView countryList = countries.findViewById(R.id.country_list);
        // A-Z order by English name, the index jumping to a letter's first country.
        assertEquals("Afghanistan", text(row(countryList, 0), R.id.city_name_tv));
        SideBar sideBar = countries.findViewById(R.id.contact_sidebar);
        // The side bar needs a height before a touch's y can map to a letter; y 185 of 270 is
        // expected to land on S.
        sideBar.layout(0, 0, 20, 270);
        sideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 185, 0));
        // The selected position is the first row under S, whose header shows the letter.
        assertEquals("S", text(row(countryList, countryList.getSelectedItemPosition()), R.id.select_city_tv));
        ((SearchView) countries.findViewById(R.id.city_search_view)).setQuery("indon", false);
        // The search matches by name and leaves Indonesia alone.
        assertEquals(1, countryList.getAdapter().getCount());
        pick(countryList, 0);
        countries.findViewById(R.id.confirm_btn).performClick();
        idle();

        View cities = popup();
        ListView cityList = cities.findViewById(R.id.city_list);
        // The popup keeps its layout's 320dp width, so its buttons fit on one line.
        assertTrue(cities.getWidth() >= 320 * cities.getResources().getDisplayMetrics().density);
        assertEquals("Jakarta", text(row(cityList, 0), R.id.city_name_tv));
        pick(cityList, 0);
        cities.findViewById(R.id.confirm_btn).performClick();
        idle();

        View zones = popup();
        ListView zoneList = zones.findViewById(R.id.city_list);
        SearchView search = zones.findViewById(R.id.city_search_view);
        // The zone list has 25 rows whatever the country.
        assertEquals(25, zoneList.getAdapter().getCount());
        // Zones can also be found by a city name.
        search.setQuery("jakarta", false);
        assertEquals(1, zoneList.getAdapter().getCount());
        // The query is cleared between searches, so each starts from the full list.
        search.setQuery("", false);
        search.setQuery("tokyo", false);
        assertEquals("UTC+9", ((TimeZoneListBean) zoneList.getAdapter().getItem(0)).getUtc());
        search.setQuery("", false);
        assertEquals(25, zoneList.getAdapter().getCount());
        // Row 6 is the zone that is stored as timeValue 7 below.
        pick(zoneList, 6);
        zones.findViewById(R.id.confirm_btn).performClick();
        idle();
        CustomCityBean city = SpUtils.getShareData("custom_city", CustomCityBean.class);
        // Lat and lon come from the chosen city, and the zone comes from the zone row.
        assertEquals(Arrays.asList("id", "Jakarta", "-6.1667", "106.8", "7", "false"), Arrays.asList(city.getCountryCode(),
                city.getCity(), "" + city.getLat(), "" + city.getLon(), "" + city.getTimeValue(), "" + city.isAuto()));
        assertEquals("Jakarta", text(root, R.id.city_name_tv));
        assertEquals(expected(new PrayTime().getMWL(), -6.1667, 106.8, 7), column(rows(root), 1).subList(0, 7));

        // The stored country and city rows lead straight to the zones, listed once.
        countryDialog(root).findViewById(R.id.select_country_rl).performClick();
        idle();
        popup().findViewById(R.id.select_city_rl).performClick();
        idle();
        zones = popup();
        assertEquals(25, ((ListView) zones.findViewById(R.id.city_list)).getAdapter().getCount());
        zones.findViewById(R.id.cancel_btn).performClick();

        // Another city with the stored zone row: the new city is kept, shown and computed.
        countryDialog(root).findViewById(R.id.select_country_rl).performClick();
        idle();
        cityList = popup().findViewById(R.id.city_list);
        assertEquals("Makassar", text(row(cityList, 2), R.id.city_name_tv));
        pick(cityList, 2);
        popup().findViewById(R.id.confirm_btn).performClick();
        idle();
        // Choosing the stored zone row instead of confirming keeps zone 7 and saves the new city
        // with it.
        popup().findViewById(R.id.select_city_rl).performClick();
        idle();
        city = SpUtils.getShareData("custom_city", CustomCityBean.class);
        assertEquals(Arrays.asList("Makassar", "7"), Arrays.asList(city.getCity(), "" + city.getTimeValue()));
        assertEquals("Makassar", text(root, R.id.city_name_tv));
        assertEquals(expected(new PrayTime().getMWL(), city.getLat(), city.getLon(), 7), column(rows(root), 1).subList(0, 7));
    }

    @Test
    public void countriesInPinyinOrderInChinese() throws InterruptedException {
        // Set before opening, so the country list is built in the Chinese locale.
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
        app.open();
        ListView list = countryDialog(app.page(PrayFragment.class).getView()).findViewById(R.id.country_list);
        // a'erbaniya, a'erjiliya, afuhan, agenting, then ai'erlan before aiji; zhongguo last.
        assertEquals(Arrays.asList("阿尔巴尼亚", "阿尔及利亚", "阿富汗", "阿根廷", "爱尔兰", "埃及"), Arrays.asList(
                text(row(list, 0), R.id.city_name_tv), text(row(list, 1), R.id.city_name_tv), text(row(list, 2), R.id.city_name_tv),
                text(row(list, 3), R.id.city_name_tv), text(row(list, 4), R.id.city_name_tv), text(row(list, 5), R.id.city_name_tv)));
        // 中国 (zhongguo) sorts last.
        assertEquals("中国", text(row(list, list.getAdapter().getCount() - 1), R.id.city_name_tv));
    }

    @Test
    public void reminderSwitchAndMinuteOffsetWrappedAtMidnight() {
        PrayerTestSupport.manualCity("Mecca", "sa", 21.4225, 39.8262, 3);
        PrayerTestSupport.deviceZone("Asia/Riyadh");
        app.open();
        View root = app.page(PrayFragment.class).getView();
        ListView list = root.findViewById(R.id.prayer_time_rv);
        // Midnight is read before the offset, so the shift can be checked against it.
        String midnight = rows(root).get(7)[1];

        // Turns off vibration for Fajr, which is saved at once to "prayList" and reflected in the
        // icon.
        row(list, 0).findViewById(R.id.pray_shock_tv).performClick();
        List<PrayTimeBean> saved = SpUtils.getShareData("prayList", new TypeToken<List<PrayTimeBean>>() {
        }.getType());
        assertFalse(saved.get(0).isShock());
        assertEquals(R.mipmap.icon_not_vibrating, shadowOf(((android.widget.ImageView) row(list, 0)
                .findViewById(R.id.pray_shock_tv)).getDrawable()).getCreatedFromResId());

        // Midnight (about 00:25 in Mecca) moved back an hour shows the evening before.
        row(list, 7).findViewById(R.id.item_pray).performClick();
        idle();
        View dialog = popup();
        ((LoopView) dialog.findViewById(R.id.value_loop)).setCurrentPosition(30);
        dialog.findViewById(R.id.select_confirm_tv).performClick();
        idle();
        String[] moved = rows(root).get(7);
        // About 00:25 is 25 minutes; 25 - 60 = -35, shown as 23:25 of the evening before.
        assertEquals(hhmm(minutes(midnight) - 60), moved[1]);
        assertEquals("-60", moved[2]);
    }
}
