/*
 * Drives the cycling history screen through its day, week, month and year tabs under Robolectric,
 * checking the distance, time, calorie, pace and count text views against records seeded through
 * SportTestData. Every test first calls phoneReady and seeds records, then opens the screen with
 * openCycling. Calendar picks are fed back with receiveResult followed by frame, which lets the
 * posted work finish before anything is read. The month list, the summary launch and the all-time
 * totals screen are checked against the same records, and two further tests cover recreation, week
 * bounds under a Monday-first locale, and a pick of last December.
 */
package com.brirolor.fitpray.function.sport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirolor.database.bean.SportDataBean;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.Tap;
import com.brirolor.fitpray.function.sport.adapter.SportHistoryMonthDataAdapter;
import com.brirolor.fitpray.function.home.fragment.newHistory.CalenderChoiceActivity;
import com.brirolor.fitpray.utils.DateUtil;
import com.brirolor.sportmodule.SportSummaryActivity;
import com.brirolor.sportmodule.SportTestData;
import com.ys.module.utils.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** The cycling history by day, week, month and year; the calendar; the month list; the totals. */
@RunWith(RobolectricTestRunner.class)
public class SportHistoryActivityTest {

    /**
     * Reads the text of a TextView as a String, so it can be compared to an expected value with
     * assertEquals.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Runs the main looper for 100 ms of fake time, so posted messages and short delays run before
     * the next assertion.
     */
    private static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Passes the extra "value" = 3, which selects the cycling history, and uses setup() to run
     * create, start, resume and the first layout.
     */
    private static ActivityController<SportHistoryActivity> openCycling() {
        return Robolectric.buildActivity(SportHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SportHistoryActivity.class).putExtra("value", 3)).setup();
    }

    @Test
    public void cyclingHistoryFromTheDatabase() {
        // Run before the screen is opened, so the activity finds the data when it loads.
        SportTestData.phoneReady();
        // The arguments are sport type, days back, hour, metres, seconds and kilocalories, going
        // by the totals asserted later: 5000 m and 3000 m give 8.00 km, and 1800 s plus 900 s give
        // 45 minutes.
        SportTestData.record(2, 0, 8, 5000, 1800, 150);
        SportDataBean evening = SportTestData.record(2, 0, 18, 3000, 900, 90);
        SportTestData.record(2, 7, 10, 10000, 3600, 300);
        SportTestData.record(0, 0, 9, 2000, 1200, 80); // a walk: not in the cycling history
        // The two flags decide whether last week's 10 km falls in this month and this year, which
        // changes the month and year totals from 8.00 to 18.00.
        Date weekAgo = DateUtil.getTheDayAfter(new Date(), -7);
        boolean sameMonth = DateUtil.yyyyMMSmp.format(weekAgo).equals(DateUtil.yyyyMMSmp.format(new Date()));
        boolean sameYear = DateUtil.yyyySmp.format(weekAgo).equals(DateUtil.yyyySmp.format(new Date()));

        SportHistoryActivity history = openCycling().get();
        assertEquals("Cycling", text(history, R.id.health_history_title_tv));
        // today
        assertEquals(DateUtil.yyyyMMddSmp.format(new Date()), text(history, R.id.sport_history_date_tv));
        // Today's two rides: 5.00 km plus 3.00 km.
        assertEquals("8.00", text(history, R.id.sport_history_day_distance_value_tv));
        assertEquals("45", text(history, R.id.sport_history_total_time_tv));
        // 150 kcal plus 90 kcal.
        assertEquals("240", text(history, R.id.sport_history_total_burned_tv));
        // 45 / 8 = 5.625 min per km, which is 5 minutes and 37.5 seconds, shown rounded as 5'38''.
        assertEquals("5'38''", text(history, R.id.sport_history_pace_tv)); // 45 min over 8 km
        assertEquals("2", text(history, R.id.sport_history_complete_tv));

        Tap.on(history.findViewById(R.id.sport_history_indicator_week_rb));
        assertEquals("8.00", text(history, R.id.sport_history_select_data_tv));
        assertEquals("2", text(history, R.id.sport_history_complete_tv));
        // the week before, from the calendar (its week offset is in days)
        Tap.on(history.findViewById(R.id.sport_history_date_tv));
        Intent pick = shadowOf(history).getNextStartedActivity();
        assertEquals(CalenderChoiceActivity.class.getName(), pick.getComponent().getClassName());
        // The calendar is opened in the mode numbered 2 while the week tab is selected.
        assertEquals(2, pick.getIntExtra("calendarType", 0));
        // The chosen week is passed back as a day offset of -7, so only the 10 km ride from seven
        // days ago is in range.
        shadowOf(history).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("weekIndex", -7).putExtra("confirmDate", 2));
        frame();
        assertEquals("10.00", text(history, R.id.sport_history_select_data_tv));
        // 3600 s is 60 minutes, and it is the only record in that week.
        assertEquals("60", text(history, R.id.sport_history_total_time_tv));
        assertEquals("1", text(history, R.id.sport_history_complete_tv));

        Tap.on(history.findViewById(R.id.sport_history_indicator_month_rb));
        // The month view keeps the week-ago ride only when it falls in the current month.
        assertEquals(sameMonth ? "18.00" : "8.00", text(history, R.id.sport_history_select_data_tv));
        Tap.on(history.findViewById(R.id.sport_history_indicator_year_rb));
        assertEquals(sameYear ? "18.00" : "8.00", text(history, R.id.sport_history_select_data_tv));
        // The count in the year view is 3 when the week-ago ride falls in this year, otherwise
        // only today's 2.
        assertEquals(sameYear ? "3" : "2", text(history, R.id.sport_history_complete_tv));

        // the month list: this month opened, its latest record → the summary
        RecyclerView months = history.findViewById(R.id.sport_history_month_data_recycler);
        // Calendar.MONTH is zero-based, so January is 0.
        int thisMonth = Calendar.getInstance().get(Calendar.MONTH);
        // One row for each month from January up to the current month.
        assertEquals(thisMonth + 1, months.getAdapter().getItemCount());
        // The row is scrolled into view so that findViewHolderForAdapterPosition has a bound
        // holder to return.
        months.scrollToPosition(thisMonth);
        frame();
        // Tapping the row's title expands it, and frame lets the expansion lay out.
        Tap.on(months.findViewHolderForAdapterPosition(thisMonth).itemView.findViewById(R.id.item_sport_history_title_rl));
        frame();
        RecyclerView records = months.findViewHolderForAdapterPosition(thisMonth).itemView.findViewById(R.id.item_sport_history_recycler);
        assertEquals(View.VISIBLE, records.getVisibility());
        // Position 0 holds the 18:00 ride of 3 km, so the inner list puts the latest record first.
        View latest = records.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("3.00", ((TextView) latest.findViewById(R.id.sport_history_month_list_distance_tv)).getText().toString());
        Tap.on(latest.findViewById(R.id.sport_history_month_list_data_rl));
        Intent summary = shadowOf(history).getNextStartedActivity();
        assertEquals(SportSummaryActivity.class.getName(), summary.getComponent().getClassName());
        // The summary is opened with the database id of the tapped record.
        assertEquals((long) evening.getId(), summary.getLongExtra("selectRecordId", -1));

        // all-time totals of cycling
        Tap.on(history.findViewById(R.id.health_history_calendar_img));
        Intent totalIntent = shadowOf(history).getNextStartedActivity();
        // The totals screen gets the same sport value, 3, as the history screen.
        assertEquals(3, totalIntent.getIntExtra("value", -1));
        SportHistoryTotalActivity total = Robolectric.buildActivity(SportHistoryTotalActivity.class, totalIntent).setup().get();
        // All-time totals of the three rides: 5 + 3 + 10 = 18 km, 30 + 15 + 60 = 105 min, 150 + 90
        // + 300 = 540 kcal.
        assertEquals("18.00", text(total, R.id.sport_total_distance_tv));
        assertEquals("105", text(total, R.id.sport_total_time_tv));
        assertEquals("540", text(total, R.id.sport_total_calorie_tv));
        assertEquals("3", text(total, R.id.sport_total_times_tv));
    }

    @Test
    public void theHistoryRecreatedByTheSystemStillShowsCycling() {
        SportTestData.phoneReady();
        SportTestData.record(2, 0, 8, 5000, 1800, 150);
        ActivityController<SportHistoryActivity> controller = openCycling();
        // recreate destroys the activity and builds a new one from the same intent and saved
        // state, so the cycling selection has to survive it.
        controller.recreate(); // a rotation
        // A single ride of 5000 m.
        assertEquals("5.00", text(controller.get(), R.id.sport_history_day_distance_value_tv));
    }

    @Test
    public void weeksRunFromSundayToSaturdayWhereTheyStartOnMonday() {
        Locale locale = Locale.getDefault();
        // Locale.UK starts its weeks on Monday; the test checks that the week view still runs from
        // Sunday to Saturday.
        Locale.setDefault(Locale.UK);
        try {
            SportTestData.phoneReady();
            SportTestData.record(2, 0, 8, 5000, 1800, 150);
            SportHistoryActivity history = openCycling().get();
            Tap.on(history.findViewById(R.id.sport_history_indicator_week_rb));
            assertEquals("5.00", text(history, R.id.sport_history_select_data_tv));
            // A US calendar starts its weeks on Sunday, so setting DAY_OF_WEEK to SUNDAY moves to
            // the Sunday of the current week.
            Calendar sunday = Calendar.getInstance(Locale.US);
            sunday.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
            Date saturday = DateUtil.getTheDayAfter(sunday.getTime(), 6);
            assertEquals(DateUtil.MMddSmp.format(sunday.getTime()) + "—" + DateUtil.MMddSmp.format(saturday),
                    text(history, R.id.sport_history_date_tv));
        } finally {
            // Restores the default locale so later tests in the same JVM keep the original one.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void lastDecemberPickedFromTheDayViewShowsItsChartAndItsOwnYearList() {
        SportTestData.phoneReady();
        Calendar december = Calendar.getInstance();
        december.add(Calendar.YEAR, -1);
        december.set(Calendar.MONTH, Calendar.DECEMBER);
        december.set(Calendar.DAY_OF_MONTH, 15);
        // The distance to 15 December is turned into whole days back by rounding milliseconds over
        // 86,400,000, so a one-hour daylight-saving shift still gives the right day.
        SportTestData.record(2, (int) Math.round((System.currentTimeMillis() - december.getTimeInMillis()) / 86400000.0), 8, 5000, 1800, 150);
        SportHistoryActivity history = openCycling().get();

        Tap.on(history.findViewById(R.id.sport_history_date_tv));
        Intent pick = shadowOf(history).getNextStartedActivity();
        // From the current month, month + 1 steps back lands on last December: in March (MONTH =
        // 2) that is 3 steps, through February and January.
        int monthsBack = Calendar.getInstance().get(Calendar.MONTH) + 1;
        // A monthIndex result picks a month from the day view, which should switch the screen to
        // the month layout.
        shadowOf(history).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("monthIndex", -monthsBack));
        frame();
        // The month block is shown and the day block hidden.
        assertEquals(View.VISIBLE, history.findViewById(R.id.sport_history_data_source_rl).getVisibility());
        assertEquals(View.GONE, history.findViewById(R.id.sport_history_day_data_source_rl).getVisibility());
        assertEquals("5.00", text(history, R.id.sport_history_select_data_tv));
        december.set(Calendar.DAY_OF_MONTH, 1);
        RecyclerView months = history.findViewById(R.id.sport_history_month_data_recycler);
        // The month list now covers last year, so index 11 is its December, dated on the 1st.
        assertEquals(DateUtils.YYYY_MM_DD_DATA.format(december.getTime()),
                ((SportHistoryMonthDataAdapter) months.getAdapter()).getData().get(11).getDate());
    }
}
