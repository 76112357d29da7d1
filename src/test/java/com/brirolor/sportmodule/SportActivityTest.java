/*
 * Drives the sport screens through Robolectric: each test starts SportActivity, either directly or
 * from the mode page's start button, then feeds it GPS fixes and advances the main looper's clock.
 * It then checks the shown figures, the ongoing notification, the saved database row and the
 * summary page. fix and seconds are the only inputs, and time passes only through idleFor, so the
 * figures depend on the order of fixes and waits. setUp readies the phone before each test, and
 * rows reads what a finished session saved.
 */
package com.brirolor.sportmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.brirolor.database.bean.SportDataBean;
import com.brirolor.database.manager.DataManagerFactory;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.Tap;
import com.brirolor.fitpray.function.home.activity.SportModeActivity;
import com.brirolor.fitpray.utils.DateUtil;
import com.brirolor.sportmodule.utils.SportSpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Date;
import java.util.List;

/** The live session: GPS fixes in, distance, time, pace and kcal shown; the user's end or the target ends it. */
@RunWith(RobolectricTestRunner.class)
public class SportActivityTest {
    /** Degrees of longitude for one metre on the equator (WGS84). */
    private static final double DEG_PER_M = 1 / 111319.490793;
    /**
     * The shadows of these managers are where fixes are injected and where notifications are read
     * back.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    private final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Before
    public void setUp() {
        // Runs before any activity is built, so each session starts with a logged-in user, granted
        // permissions and GPS enabled.
        SportTestData.phoneReady();
    }

    /** A GPS fix on the equator, metres east of 0°. */
    private void fix(double metres) {
        // Latitude stays 0, so every fix lies on the equator and two fixes are apart by the
        // difference in metres: fix(250) after fix(0) is 250 m east.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLongitude(metres * DEG_PER_M);
        location.setTime(System.currentTimeMillis());
        // Elapsed realtime comes from SystemClock, which idleFor advances, so a fix sent after
        // seconds(90) is stamped 90 s later.
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).simulateLocation(location);
        // Idling runs the callbacks posted to the main looper, so the activity has handled the fix
        // by the time fix returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void seconds(int s) {
        // Moves the paused main looper's clock on by s seconds and runs every task that falls due
        // meanwhile, such as the session's per-second ticks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s));
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static List<SportDataBean> rows() {
        return DataManagerFactory.getInstance().getSportDataManager().queryAll();
    }

    @Test
    public void runEndedByTheUserIsSavedAndSummed() {
        // sportMode 1 is the mode labelled Run below; before any run the page's distance total
        // reads 0.00.
        SportModeActivity mode = Robolectric.buildActivity(SportModeActivity.class,
                new Intent(app, SportModeActivity.class).putExtra("sportMode", 1)).setup().get();
        assertEquals("0.00", text(mode, R.id.fragment_sport_record_distance_tv_light));
        Tap.on(mode.findViewById(R.id.fragment_sport_mode_img));
        // The tap only records the intent; the test builds SportActivity from it, so the session
        // sees exactly the extras the mode page set.
        Intent start = shadowOf(mode).getNextStartedActivity();
        assertEquals(SportActivity.class.getName(), start.getComponent().getClassName());
        SportActivity sport = Robolectric.buildActivity(SportActivity.class, start).setup().get();

        // Two legs of 250 m in 90 s each give 500 m in 180 s: 0.50 km, 00:03:00, and a pace of 180
        // s / 0.5 km = 360 s per km, shown as 6'0''.
        fix(0);
        seconds(90);
        fix(250);
        seconds(90);
        fix(500);
        assertEquals("Run", text(sport, R.id.sport_mode_tv));
        assertEquals("00:03:00", text(sport, R.id.sport_time_tv));
        assertEquals("0.50", text(sport, R.id.sport_distance_tv));
        assertEquals("km", text(sport, R.id.sport_distance_unit_tv));
        assertEquals("6'0''", text(sport, R.id.sport_pace_tv));
        assertEquals("31", text(sport, R.id.sport_calorie_tv)); // 60 kg × 0.5 km × 1.036
        Notification notification = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("com.brirolor.fitpray.notification.sport", notification.getChannelId());
        assertEquals(R.mipmap.notification_logo, notification.getSmallIcon().getResId());
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        // Ending with the button must cancel the ongoing notification and save one row with
        // targetType 0, 180 s and the distance in metres, and that row must also be the last sport
        // kept in SportSpUtils.
        Tap.on(sport.findViewById(R.id.sport_end_btn));
        assertTrue(sport.isFinishing());
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
        List<SportDataBean> rows = rows();
        assertEquals(1, rows.size());
        SportDataBean row = rows.get(0);
        assertEquals(SportTestData.UID, row.getUserId());
        assertEquals(1, row.getSportMode());
        assertEquals(DateUtil.yyyy_MM_dd.format(new Date()), row.getDate());
        assertEquals(180, row.getDuration());
        assertEquals(500, row.getDistance(), 0.01);
        assertEquals(31, row.getCalorie());
        assertEquals(0, row.getTargetType());
        assertEquals(row.getId(), SportSpUtils.getShareData("share_name_last_sport_data", SportDataBean.class).getId());
        // the mode page listens to SportEndHelper and sums the new record
        assertEquals("0.50", text(mode, R.id.fragment_sport_record_distance_tv_light));

        Intent summaryIntent = shadowOf(sport).getNextStartedActivity();
        assertEquals(SportSummaryActivity.class.getName(), summaryIntent.getComponent().getClassName());
        SportSummaryActivity summary = Robolectric.buildActivity(SportSummaryActivity.class, summaryIntent).setup().get();
        assertEquals("Run", text(summary, R.id.summary_mode_tv));
        assertEquals("0.50", text(summary, R.id.summary_distance_tv));
        assertEquals("00:03:00", text(summary, R.id.summary_time_tv));
        assertEquals("6'0''", text(summary, R.id.summary_pace_tv));
        assertEquals("31", text(summary, R.id.summary_calorie_tv));
    }

    @Test
    public void distanceTargetEndsTheWalk() {
        // Walk mode 0 with a distance target: targetType 1 and targetValue 1 read as Target: 1 km.
        Intent start = new Intent(app, SportActivity.class).putExtra("sportMode", 0).putExtra("startUnit", true)
                .putExtra("targetValue", 1).putExtra("targetType", 1);
        SportActivity sport = Robolectric.buildActivity(SportActivity.class, start).setup().get();
        assertEquals("Target: 1 km", text(sport, R.id.sport_target_tv));
        // Fixes at 0, 300, 600 and 900 m, each followed by 60 s; 900 m is still short of 1 km, so
        // nothing has ended or been saved yet.
        for (int i = 0; i <= 3; i++) {
            fix(i * 300);
            seconds(60);
        }
        assertFalse(sport.isFinishing());
        assertTrue(rows().isEmpty());
        // The fix that passes 1000 m ends the session at once, without a tap, and the row keeps
        // the full 1200 m rather than the target value.
        fix(1200);
        assertTrue(sport.isFinishing());
        SportDataBean row = rows().get(0);
        assertEquals(1, row.getTargetType());
        assertEquals(1, row.getTargetValue());
        assertEquals(1200, row.getDistance(), 0.01);
        // The saved 57 is below 57.6, so the kcal is cut down rather than rounded.
        assertEquals(57, row.getCalorie()); // 60 kg × 1.2 km × 0.8
        assertEquals(SportSummaryActivity.class.getName(), shadowOf(sport).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void timeTargetEndsTheRideInMiles() {
        // Ride mode 2 with startUnit false shows miles; targetType 2 with value 1 is a time
        // target, and the saved duration of 60 s shows it means one minute.
        Intent start = new Intent(app, SportActivity.class).putExtra("sportMode", 2).putExtra("startUnit", false)
                .putExtra("targetValue", 1).putExtra("targetType", 2);
        SportActivity sport = Robolectric.buildActivity(SportActivity.class, start).setup().get();
        assertEquals("mi", text(sport, R.id.sport_distance_unit_tv));
        // With no fix yet there is no distance to divide by, and the pace reads 0'0''.
        assertEquals("0'0''", text(sport, R.id.sport_pace_tv));
        seconds(59);
        assertFalse(sport.isFinishing());
        seconds(2); // the clock ticks once a second from the start, a little after it
        assertTrue(sport.isFinishing());
        SportDataBean row = rows().get(0);
        assertEquals(60, row.getDuration());
        assertEquals(2, row.getTargetType());
        // No fix was ever sent, so the distance, and with it the kcal, stays 0.
        assertEquals(0, row.getCalorie());
    }
}
