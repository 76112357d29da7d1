/*
 * Robolectric tests for the three measuring activities (heart rate, blood pressure and blood
 * oxygen) and the heart-rate history page. setUp logs in through BackendRule, saves a bound
 * device, connects a TestWatch and marks notifications as open and the data status as idle, so an
 * activity can write its measure command right after it opens. Each test reads the outgoing
 * command with awaitWrite(n), answers with ack and reading frames, and moves time on with
 * TestWatch.idle or idleFor. The controller field holds the activity opened last, and tearDown
 * destroys it.
 */
package com.brirolor.fitpray.function.home.activity;

import static com.brirolor.fitpray.ble.TestWatch.frame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.ble.TestWatch;
import com.brirolor.fitpray.ble.enums.DataStatus;
import com.brirolor.fitpray.ble.utils.NotifyWriteUtils;
import com.brirolor.fitpray.function.home.fragment.newHistory.HealthHistoryActivity;
import com.brirolor.fitpray.server.BackendRule;
import com.brirolor.fitpray.sharedpreferences.DeviceBean;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.fitpray.utils.DateUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Date;

/**
 * Heart rate, blood pressure and blood oxygen measured on the watch: the command goes out, the watch's
 * reading comes in and is shown with today's list; a measurement without answer ends after 30 s; the history.
 */
@RunWith(RobolectricTestRunner.class)
public class MeasureActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();
    private TestWatch watch;
    private ActivityController<?> controller;
    /**
     * Today's date in the app's own format. It is compared with the time and date texts, and it is
     * turned by TestWatch.date into the two date values used in the reading frames so that the
     * readings fall on today.
     */
    private final String today = DateUtil.yyyy_MM_dd.format(new Date());
    private final int[] d = TestWatch.date(today);

    @Before
    public void setUp() {
        AppConfig.getInstance().setLoginInfo(backend.login("measure@example.org", "secret1"));
        SpUtils.saveJsonData("DEVICE_INFO", new DeviceBean(TestWatch.MAC, TestWatch.NAME, true));
        // Clears any queued command before the watch connects. The flags set after connect leave
        // the write path as it is after the app's handshake.
        NotifyWriteUtils.getInstance().restAll();
        watch = new TestWatch().connect();
        NotifyWriteUtils.getInstance().setNotifyOpen(true);
        NotifyWriteUtils.getInstance().setDataStatus(DataStatus.IDLE);
    }

    @After
    public void tearDown() {
        // Only the controller from the last open() call is taken down here.
        controller.pause().stop().destroy();
    }

    private <T extends android.app.Activity> T open(Class<T> cls, Intent intent) {
        // A null intent starts the activity plainly. The history page instead receives the intent
        // captured from the measuring page.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        controller = c;
        // Runs posted work, such as the measurement each page starts once it is laid out, before
        // the test reads the writes.
        TestWatch.idle();
        return c.get();
    }

    /** The text of a view in the index-th row of a list. */
    private static String row(RecyclerView list, int index, int id) {
        // findViewByPosition returns only rows that are laid out, so index must point at a visible
        // row.
        return ((TextView) list.getLayoutManager().findViewByPosition(index).findViewById(id)).getText().toString();
    }

    @Test
    public void heartRateMeasuredShownListedAndInHistory() {
        HrMeasureActivity hr = open(HrMeasureActivity.class, null);
        // started by itself once laid out: control 06, key 04
        byte[] command = watch.awaitWrite(0);
        // Byte 4 carries the control and byte 6 the key. The key tells the measurements apart: 04
        // heart rate, 05 blood pressure, 06 blood oxygen.
        assertEquals(0x06, command[4]);
        assertEquals(0x04, command[6]);
        // After an ack with status 0, the measurement is running: the start button is locked and
        // the no-data text is shown.
        watch.send(TestWatch.ack(0x06, 0x04, 0));
        assertFalse(hr.findViewById(R.id.measure_hr_start_btn).isClickable());
        assertEquals(View.VISIBLE, hr.findViewById(R.id.measure_hr_no_data_tv).getVisibility());

        // the watch's reading: today 08:00 (28800 s), 72 bpm
        watch.send(frame(0x03, 0x00, d[0], d[1], 0, 1, 0, 0, 0x70, 0x80, 1, 0, 0, 72));
        TestWatch.idle();
        assertEquals("72", ((TextView) hr.findViewById(R.id.home_hr_measure_result_tv)).getText().toString());
        // The reading ends the measurement, so the start button can be tapped again.
        assertTrue(hr.findViewById(R.id.measure_hr_start_btn).isClickable());
        RecyclerView list = hr.findViewById(R.id.measure_hr_history_recycler);
        assertEquals(today + " 08:00", row(list, 0, R.id.item_health_history_time_tv));
        assertEquals("72", row(list, 0, R.id.item_health_history_value_tv));

        // the history icon → the heart-rate history of today, one day back has nothing
        hr.findViewById(R.id.title_bar_right_img).performClick();
        Intent next = shadowOf(hr).getNextStartedActivity();
        assertEquals(HealthHistoryActivity.class.getName(), next.getComponent().getClassName());
        // The intent extra "value" set to 0 selects the heart-rate history.
        assertEquals(0, next.getIntExtra("value", -1));
        HealthHistoryActivity history = open(HealthHistoryActivity.class, next);
        assertEquals(today, ((TextView) history.findViewById(R.id.health_history_date_tv)).getText().toString());
        assertEquals("72", row(history.findViewById(R.id.health_history_recycler), 0, R.id.item_health_history_value_tv));
        history.findViewById(R.id.health_history_day_before_img).performClick();
        // Only today's reading exists, so the previous day shows the no-data text.
        assertEquals(View.VISIBLE, history.findViewById(R.id.health_history_no_data_tv).getVisibility());
        // its measure icon opens the measurement without the history icon
        history.findViewById(R.id.health_history_measure_img).performClick();
        next = shadowOf(history).getNextStartedActivity();
        assertEquals(HrMeasureActivity.class.getName(), next.getComponent().getClassName());
        // The default passed is true, so reading false proves the extra was set explicitly.
        assertFalse(next.getBooleanExtra("value", true));
    }

    @Test
    public void bloodPressureWithoutAnswerEndsAfter30Seconds() {
        BpMeasureActivity bp = open(BpMeasureActivity.class, null);
        byte[] command = watch.awaitWrite(0);
        assertEquals(0x06, command[4]);
        assertEquals(0x05, command[6]);
        watch.send(TestWatch.ack(0x06, 0x05, 0));
        Button start = bp.findViewById(R.id.measure_bp_start_btn);
        // With no reading arriving, the button is still locked at 25 s. At 31 s it is free again,
        // so the timeout falls between the two.
        TestWatch.idleFor(25_000);
        assertFalse(start.isClickable());
        TestWatch.idleFor(6_000);
        assertTrue(start.isClickable());
        // With no answer from the watch, the result keeps its placeholder.
        assertEquals("--/--", ((TextView) bp.findViewById(R.id.home_bp_measure_result_tv)).getText().toString());
        // a new tap measures again
        start.performClick();
        // The second write, index 1, is a new blood-pressure command with key 05.
        assertEquals(0x05, watch.awaitWrite(1)[6]);
    }

    @Test
    public void bloodOxygenShownAndAskedOfTheBackendForToday() throws Exception {
        BoMeasureActivity bo = open(BoMeasureActivity.class, null);
        assertEquals(0x06, watch.awaitWrite(0)[6]);
        watch.send(TestWatch.ack(0x06, 0x06, 0));
        // the backend is asked about today, from its first second
        long midnight = DateUtil.yyyy_MM_dd.parse(today).getTime() / 1000;
        // Waits for the request on that path and compares its start_time parameter as a string.
        assertEquals(String.valueOf(midnight), backend.await("api/health/bo/history").params.get("start_time"));

        watch.send(frame(0x03, 0x02, d[0], d[1], 0, 1, 0, 0, 0x70, 0x80, 1, 0, 0, 97));
        TestWatch.idle();
        // The blood oxygen result carries a percent sign, while the list row shows the bare
        // number.
        assertEquals("97%", ((TextView) bo.findViewById(R.id.home_bo_measure_result_tv)).getText().toString());
        assertEquals("97", row(bo.findViewById(R.id.measure_bo_history_recycler), 0, R.id.item_health_history_value_tv));
    }
}
