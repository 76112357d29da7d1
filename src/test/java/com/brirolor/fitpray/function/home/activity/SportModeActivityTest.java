/*
 * Robolectric tests for SportModeActivity, which is opened with modes 0 to 3 in the "sportMode"
 * extra. The tests check the mode's distance total built from SportTestData records, the index of
 * its history page, and a target chosen in a popup that travels in every SportActivity start
 * intent. They also check that the GPS and permission checks block the start, and that the session
 * setting keeps the screen on. setUp calls SportTestData.phoneReady before each test. Each open()
 * builds a fresh page, and started() pops the next started activity and checks its class.
 */
package com.brirolor.fitpray.function.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.Tap;
import com.brirolor.fitpray.function.sport.SportHistoryActivity;
import com.brirolor.fitpray.function.sport.SportSettingActivity;
import com.brirolor.sportmodule.SportActivity;
import com.brirolor.sportmodule.SportTestData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The sport mode page of walk, run, cycling and indoor: the mode's total, a target, the start. */
@RunWith(RobolectricTestRunner.class)
public class SportModeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        SportTestData.phoneReady();
    }

    private SportModeActivity open(int sportMode) {
        // setup() takes the page to resumed, so its views hold the totals when the test reads
        // them.
        return Robolectric.buildActivity(SportModeActivity.class,
                new Intent(app, SportModeActivity.class).putExtra("sportMode", sportMode)).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private Intent started(Activity a, Class<?> cls) {
        // getNextStartedActivity removes the intent it returns, so each call checks the next
        // start. If nothing was started, the next line fails on null.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void eachModeShowsItsTotalAndOpensItsHistoryPage() {
        // The first argument is the mode, and the fourth is summed per mode as metres. Mode 0 has
        // 1000 and 500, which shows as 1.50, while the other modes show 3.00, 12.00 and 2.50 from
        // a single record each.
        SportTestData.record(0, 0, 8, 1000, 600, 40);
        SportTestData.record(0, 3, 8, 500, 300, 20);
        SportTestData.record(1, 0, 9, 3000, 900, 180);
        SportTestData.record(2, 0, 10, 12000, 2400, 220);
        SportTestData.record(3, 0, 11, 2500, 800, 150);
        String[] totals = {"1.50", "3.00", "12.00", "2.50"};
        String[] labels = {"Total walking distance", "Total run distance", "Total cycling distance", "Total indoor distance"};
        String[] titles = {"Walking", "Run", "Cycling", "Indoor running"};
        int[] historyPage = {0, 1, 3, 2}; // the history lists walk, run, indoor, cycling
        for (int mode = 0; mode < 4; mode++) {
            SportModeActivity page = open(mode);
            View root = page.getWindow().getDecorView();
            assertEquals(titles[mode], text(root, R.id.title_bar_title_tv));
            assertEquals(labels[mode], text(root, R.id.fragment_sport_total_tv));
            assertEquals(totals[mode], text(root, R.id.fragment_sport_record_distance_tv_light));
            assertEquals("km", text(root, R.id.fragment_sport_record_unit_tv));
            Tap.on(page.findViewById(R.id.fragment_sport_record_ll_light));
            assertEquals(historyPage[mode], started(page, SportHistoryActivity.class).getIntExtra("value", -1));
        }
        // Switching to imperial before opening a new cycling page changes both the number and the
        // unit.
        AppConfig.getInstance().setMetric(false);
        View root = open(2).getWindow().getDecorView();
        assertEquals("7.45", text(root, R.id.fragment_sport_record_distance_tv_light)); // 12 km × 0.621
        assertEquals("mi", text(root, R.id.fragment_sport_record_unit_tv));
    }

    @Test
    public void targetFromThePopupGoesWithEveryStart() {
        SportModeActivity page = open(2);
        Tap.on(page.findViewById(R.id.fragment_sport_target_set_img));
        // The popup is taken from the application shadow as the most recent one shown.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        View content = popup.getContentView();
        Tap.on(content.findViewById(R.id.time_tv));
        // The ruler's parent holds the time number. The wheel's starting value shows as 30.
        View timePage = (View) content.findViewById(R.id.select_time_ruler_view).getParent();
        assertEquals("30", text(timePage, R.id.num_time_tv));
        // the typing box opened and confirmed empty: the wheel's value counts
        Tap.on(timePage.findViewById(R.id.target_edit_img));
        assertEquals(View.VISIBLE, timePage.findViewById(R.id.target_edit).getVisibility());
        // With the typing box open but empty, confirming uses the wheel's 30 and starts the
        // session at once.
        Tap.on(content.findViewById(R.id.confirm_tv));
        assertFalse(popup.isShowing());
        Intent start = started(page, SportActivity.class);
        assertEquals(2, start.getIntExtra("sportMode", -1));
        assertTrue(start.getBooleanExtra("startUnit", false));
        // Target type 2 is time. The energy target further down has type 3.
        assertEquals(2, start.getIntExtra("targetType", 0));
        assertEquals(30, start.getIntExtra("targetValue", 0));
        // a later start keeps the confirmed target and its type
        Tap.on(page.findViewById(R.id.fragment_sport_mode_img));
        start = started(page, SportActivity.class);
        assertEquals(2, start.getIntExtra("targetType", 0));
        assertEquals(30, start.getIntExtra("targetValue", 0));

        // a typed energy target
        Tap.on(page.findViewById(R.id.fragment_sport_target_set_img));
        content = shadowOf(app).getLatestPopupWindow().getContentView();
        Tap.on(content.findViewById(R.id.energy_tv));
        View energyPage = (View) content.findViewById(R.id.select_energy_ruler_view).getParent();
        Tap.on(energyPage.findViewById(R.id.target_edit_img));
        ((EditText) energyPage.findViewById(R.id.target_edit)).setText("450");
        Tap.on(content.findViewById(R.id.confirm_tv));
        start = started(page, SportActivity.class);
        assertEquals(3, start.getIntExtra("targetType", 0));
        assertEquals(450, start.getIntExtra("targetValue", 0));

        // the time wheel turned, then cancelled: reopened and confirmed, the time shown counts
        Tap.on(page.findViewById(R.id.fragment_sport_target_set_img));
        content = shadowOf(app).getLatestPopupWindow().getContentView();
        Tap.on(content.findViewById(R.id.time_tv));
        timePage = (View) content.findViewById(R.id.select_time_ruler_view).getParent();
        // The drag distance is scaled by the screen density. The test asserts only that the value
        // shown moves away from 30, not which value it reaches.
        Tap.drag(timePage.findViewById(R.id.select_time_ruler_view), -5.5f * 10 * page.getResources().getDisplayMetrics().density, 0);
        String shown = text(timePage, R.id.num_time_tv);
        assertNotEquals("30", shown);
        Tap.on(content.findViewById(R.id.cancel_tv));
        Tap.on(page.findViewById(R.id.fragment_sport_target_set_img));
        content = shadowOf(app).getLatestPopupWindow().getContentView();
        Tap.on(content.findViewById(R.id.time_tv));
        // The value turned on the wheel is still shown after cancel and reopen, and confirming now
        // sends it as the time target.
        assertEquals(shown, text((View) content.findViewById(R.id.select_time_ruler_view).getParent(), R.id.num_time_tv));
        Tap.on(content.findViewById(R.id.confirm_tv));
        start = started(page, SportActivity.class);
        assertEquals(2, start.getIntExtra("targetType", 0));
        assertEquals(Integer.parseInt(shown), start.getIntExtra("targetValue", 0));
    }

    @Test
    public void startNeedsGpsAndPermissions() {
        SportModeActivity page = open(0);
        SportTestData.gps(false);
        // With GPS off, tapping start opens a dialog and starts nothing.
        Tap.on(page.findViewById(R.id.fragment_sport_mode_img));
        assertNull(shadowOf(page).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Dismissed so that the later isShowing check reads the permission dialog rather than this
        // one still standing.
        ShadowDialog.getLatestDialog().dismiss();

        SportTestData.gps(true);
        // GPS is on again, so only the denied activity-recognition permission blocks this start.
        shadowOf(app).denyPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        Tap.on(page.findViewById(R.id.fragment_sport_mode_img));
        assertNull(shadowOf(page).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void settingKeepsTheSessionScreenOn() {
        SportModeActivity page = open(1);
        Tap.on(page.findViewById(R.id.fragment_sport_setting_img));
        SportSettingActivity setting = Robolectric.buildActivity(SportSettingActivity.class,
                started(page, SportSettingActivity.class)).setup().get();
        CompoundButton screenOn = setting.findViewById(R.id.sport_setting_screen_on_switch);
        // The screen-on switch starts off, and one click turns it on before the session starts.
        assertFalse(screenOn.isChecked());
        screenOn.performClick();

        Tap.on(page.findViewById(R.id.fragment_sport_mode_img));
        SportActivity sport = Robolectric.buildActivity(SportActivity.class, started(page, SportActivity.class)).setup().get();
        // The started session's window carries FLAG_KEEP_SCREEN_ON because of the switch.
        assertTrue((sport.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }
}
