/*
 * Runs the walk history screen under Robolectric: each test seeds steps either into the local
 * database through day() or onto the test backend through putSteps, opens HistoryOfWalkActivity
 * and reads its figures through view ids and, for private views, through reflected fields. The
 * local test sets storage type 1 before reading database data, and the two cloud tests set type 2
 * so the screen asks the backend. Every activity is opened through open(), which records its
 * controller so tearDown can destroy what is still alive and put the shared AppConfig back to
 * storage type 1.
 */
package com.brirolor.fitpray.function.home.fragment.newHistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CalendarView;
import android.widget.TextView;

import com.brirolor.database.bean.health.StepDataBean;
import com.brirolor.database.bean.health.StepHourData;
import com.brirolor.database.manager.DataManagerFactory;
import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.ble.TestWatch;
import com.brirolor.fitpray.network.bean.UUIDLoginBean;
import com.brirolor.fitpray.server.BackendRule;
import com.brirolor.fitpray.sharedpreferences.DeviceBean;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.fitpray.utils.DateUtil;
import com.brirolor.fitpray.view.FilletBarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Walk history by day, week, month and year, from the local database and from the backend (cloud
 * storage); the calendar choice; the all-time totals.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryOfWalkActivityTest {
    /**
     * The tests log in through this rule's backend, so the login stored in AppConfig belongs to an
     * account it holds, and they wait on it for requests and for screen state.
     */
    @Rule
    public BackendRule backend = new BackendRule();
    /**
     * Filled by open() only; tearDown walks it to pause, stop and destroy each activity still
     * alive.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * Formatted with the same yyyy_MM_dd pattern the tests pass to day() and putSteps, so this
     * data lands on the day the screen shows first.
     */
    private final String today = DateUtil.yyyy_MM_dd.format(new Date());
    /**
     * The year data goes into last year, which the year view reaches with one tap on its left
     * arrow.
     */
    private final int lastYear = Calendar.getInstance().get(Calendar.YEAR) - 1;

    @Before
    public void setUp() {
        // Stores the test watch as the device, with the same MAC that day() writes into each
        // StepDataBean.
        SpUtils.saveJsonData("DEVICE_INFO", new DeviceBean(TestWatch.MAC, TestWatch.NAME, true));
        // Metric units make the distance read in km: 1050 seeded units for 1500 steps show as
        // 1.05.
        AppConfig.getInstance().setMetric(true);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : controllers) {
            // Skips controllers whose activity is already destroyed, so none is destroyed twice.
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        // AppConfig is one shared instance that outlives the test, and the cloud tests switch it
        // to type 2.
        AppConfig.getInstance().setDataStorageType(1);
    }

    /** A day of the watch's data in the database: steps in the given hours, 0.7 m and 40 cal a step. */
    private static void day(String date, int... hourSteps) {
        StepDataBean bean = new StepDataBean();
        // Needs the login info set first; both tests that call day() set it at their start.
        bean.setUserId(AppConfig.getInstance().getLoginInfo().getUid());
        bean.setDate(date);
        bean.setMac(TestWatch.MAC);
        List<StepHourData> hours = new ArrayList<>();
        // hourSteps holds pairs of hour and steps, so it must have an even length or the read at i
        // + 1 runs past the end.
        for (int i = 0; i < hourSteps.length; i += 2) {
            // Integer arithmetic: 1000 steps give 40000 and 700, 500 give 20000 and 350, 1200 give
            // 48000 and 840.
            hours.add(new StepHourData(hourSteps[i], hourSteps[i + 1] * 40, hourSteps[i + 1] * 7 / 10, hourSteps[i + 1]));
        }
        bean.setHourData(hours);
        DataManagerFactory.getInstance().getStepManager().saveOrUpdate(bean);
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start and resume; the idle that follows runs
        // the work it posted.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(c);
        TestWatch.idle();
        return c.get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String field(Activity activity, String name) {
        // Reads a private TextView by its field name, for views the tests reach through the
        // activity's fields rather than by id.
        return ((TextView) ReflectionHelpers.getField(activity, name)).getText().toString();
    }

    /** A tap on the bar of index i of n (the chart spreads its bars evenly across its width). */
    private static void tapBar(FilletBarChart chart, int i, int n) {
        // The middle of the i-th of n equal slices: for March, i = 2 and n = 12, x is 2.5 / 12 of
        // the width, at half the height.
        float x = chart.getWidth() * (i + 0.5f) / n;
        long now = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, chart.getHeight() / 2f, 0));
        // Down and up at the same point and time, so the chart gets a tap, not a drag.
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, chart.getHeight() / 2f, 0));
        TestWatch.idle();
    }

    @Test
    public void localDayWeekYearCalendarAndTotals() {
        AppConfig.getInstance().setLoginInfo(backend.login("walk@example.org", "secret1"));
        AppConfig.getInstance().setDataStorageType(1);
        // Today gets 1000 steps at hour 8 and 500 at hour 9; last year gets February 1000 and
        // March 1200 + 800 = 2000, over three days.
        day(today, 8, 1000, 9, 500);
        day(lastYear + "-02-10", 10, 1000);
        day(lastYear + "-03-05", 10, 1200);
        day(lastYear + "-03-06", 11, 800);

        HistoryOfWalkActivity walk = open(HistoryOfWalkActivity.class, null);
        // today: 1500 steps, 1.05 km, 60 kcal
        assertEquals("1500", field(walk, "dayStepTv"));
        assertEquals("1.05", text(walk, R.id.sport_statistics_total_distance_tv));
        assertEquals("60.00", text(walk, R.id.sport_statistics_total_burned_tv));

        // this week: the same day; average over days with steps
        walk.findViewById(R.id.sport_statistics_indicator_week_rb).performClick();
        TestWatch.idle();
        assertEquals("1500", text(walk, R.id.sport_statistics_total_step_tv));
        // 1500 steps over the single day with steps averages 1500.
        assertEquals("1500", text(walk, R.id.sport_statistics_aver_pace_tv));

        // last year: a bar per month with that month's steps, the average over the 3 days with steps
        walk.findViewById(R.id.sport_statistics_indicator_year_rb).performClick();
        TestWatch.idle();
        ((android.view.View) ReflectionHelpers.getField(walk, "yearLeftImg")).performClick();
        TestWatch.idle();
        assertEquals(String.valueOf(lastYear), field(walk, "yearDateTv"));
        BarDataSet bars = ((FilletBarChart) ReflectionHelpers.getField(walk, "yearBarChart")).getBarData().getDataSets().get(0);
        // Index 0 is January, so index 1 is February and index 2 is March.
        assertEquals(1000f, bars.getEntryForIndex(1).getY(), 0);
        assertEquals(2000f, bars.getEntryForIndex(2).getY(), 0);
        assertEquals("3000", text(walk, R.id.sport_statistics_total_step_tv));
        // 3000 steps over the three days with steps average 1000.
        assertEquals("1000", text(walk, R.id.sport_statistics_aver_pace_tv));

        // the day's date → the calendar; three days back chosen → that day shown
        walk.findViewById(R.id.sport_statistics_indicator_day_rb).performClick();
        TestWatch.idle();
        ((TextView) ReflectionHelpers.getField(walk, "dayDateTv")).performClick();
        Intent pick = shadowOf(walk).getNextStartedActivity();
        // The day view asks the calendar for calendarType 1.
        assertEquals(1, pick.getIntExtra("calendarType", 0));
        CalenderChoiceActivity calendar = open(CalenderChoiceActivity.class, pick);
        Date threeDaysAgo = DateUtil.getTheDayAfter(new Date(), -3);
        ((CalendarView) calendar.findViewById(R.id.calender_choice_calendar_view)).setDate(threeDaysAgo.getTime());
        calendar.findViewById(R.id.title_bar_right_tv).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(calendar).getResultCode());
        Intent result = shadowOf(calendar).getResultIntent();
        // The result carries the chosen day as an offset from today, -3 here, and confirmDate 1.
        assertEquals(-3, result.getIntExtra("dayIndex", 0));
        assertEquals(1, result.getIntExtra("confirmDate", 0));
        // Hands the calendar's result back to the walk screen as if the calendar had returned it.
        shadowOf(walk).receiveResult(pick, Activity.RESULT_OK, result);
        TestWatch.idle();
        assertEquals(DateUtil.yyyy_MM_dd.format(threeDaysAgo), field(walk, "dayDateTv"));

        // all-time totals
        walk.findViewById(R.id.title_bar_right2_img).performClick();
        HistoryOfTotalWalkActivity total = open(HistoryOfTotalWalkActivity.class, shadowOf(walk).getNextStartedActivity());
        // All the seeded steps, 1500 + 1000 + 1200 + 800, across the four seeded days.
        assertEquals("4500", text(total, R.id.total_walk_step_tv));
        assertEquals("4", text(total, R.id.total_walk_days_tv));
    }

    @Test
    public void cloudSourceRowBeforeTheDeviceListDoesNothing() {
        AppConfig.getInstance().setLoginInfo(backend.login("walk@example.org", "secret1"));
        AppConfig.getInstance().setDataStorageType(2);
        // With the backend offline the device list never arrives, and a tap on the data source row
        // must then not show the bottom sheet.
        backend.setOffline(true); // the device list never comes
        HistoryOfWalkActivity walk = open(HistoryOfWalkActivity.class, null);
        walk.findViewById(R.id.step_data_source_rl).performClick();
        assertFalse(((BottomSheetDialog) ReflectionHelpers.getField(walk, "bottomSheetDialog")).isShowing());
    }

    @Test
    public void cloudDayAndYearFromTheBackend() {
        UUIDLoginBean login = backend.login("walk@example.org", "secret1");
        AppConfig.getInstance().setLoginInfo(login);
        AppConfig.getInstance().setDataStorageType(2);
        // Twenty-four slots, one per hour: 1000 at hour 8 and 500 at hour 9 make the same 1500
        // steps as the local test.
        int[] hours = new int[24];
        hours[8] = 1000;
        hours[9] = 500;
        backend.server().health().putSteps(login.getUid(), today, hours);
        int[] jan = new int[24];
        jan[10] = 1000;
        int[] mar = new int[24];
        mar[10] = 2000;
        // Last year holds January 1000 and March 2000, nothing in February, so the year total is
        // 3000.
        backend.server().health().putSteps(login.getUid(), lastYear + "-01-10", jan);
        backend.server().health().putSteps(login.getUid(), lastYear + "-03-05", mar);

        HistoryOfWalkActivity walk = open(HistoryOfWalkActivity.class, null);
        backend.idleUntil(() -> "1500".equals(field(walk, "dayStepTv")));
        // The day view's chart request carries group_type 1.
        assertEquals("1", backend.await("api/health/step/chart").params.get("group_type"));
        assertEquals("1.05", text(walk, R.id.sport_statistics_total_distance_tv));

        walk.findViewById(R.id.sport_statistics_indicator_year_rb).performClick();
        // this year drawn, then one year back
        FilletBarChart yearChart = ReflectionHelpers.getField(walk, "yearBarChart");
        // Waits for this year's chart to be drawn before going back a year.
        backend.idleUntil(() -> yearChart.getBarData() != null);
        ((android.view.View) ReflectionHelpers.getField(walk, "yearLeftImg")).performClick();
        backend.idleUntil(() -> "3000".equals(text(walk, R.id.sport_statistics_total_step_tv)));
        // a tap on March shows March's figures
        tapBar(yearChart, 2, 12);
        assertEquals("2000", text(walk, R.id.sport_statistics_total_step_tv));
        // sharing carries the year on screen
        walk.findViewById(R.id.title_bar_right_img).performClick();
        Intent share = shadowOf(walk).getNextStartedActivity();
        assertEquals(String.valueOf(lastYear), share.getStringExtra("share_date"));
        // Sharing from the year view sends shareType 4 with the year on screen as share_date.
        assertEquals(4, share.getIntExtra("shareType", 0));
    }
}
