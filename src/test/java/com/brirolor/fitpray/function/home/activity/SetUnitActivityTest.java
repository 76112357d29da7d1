/*
 * Robolectric tests for SetUnitActivity. The stored user info sets the initial choices. Tapping a
 * unit saves it into "key_user_info", updates AppConfig, posts a UnitChangeEvent and, only when
 * the DeviceFunEvent allows unit setting, writes a frame to the watch. The test object subscribes
 * itself to EventBus in open() and queues the events, which assertEvent then consumes in order.
 * tearDown clears pending commands, unregisters the test and puts AppConfig back to default device
 * functions, metric and Celsius.
 */
package com.brirolor.fitpray.function.home.activity;

import static com.brirolor.fitpray.ble.TestWatch.frame;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.Tap;
import com.brirolor.fitpray.ble.TestWatch;
import com.brirolor.fitpray.ble.enums.DataStatus;
import com.brirolor.fitpray.ble.utils.NotifyWriteUtils;
import com.brirolor.fitpray.event.DeviceFunEvent;
import com.brirolor.fitpray.event.UnitChangeEvent;
import com.brirolor.fitpray.network.bean.UserInfoBean;
import com.brirolor.fitpray.sharedpreferences.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Units: metric/imperial and °C/°F saved, sent to the watch when connected, UnitChangeEvent posted. */
@RunWith(RobolectricTestRunner.class)
public class SetUnitActivityTest {
    private ActivityController<SetUnitActivity> controller;
    /**
     * A first-in, first-out queue of posted events. assertEvent takes from its head, so an event
     * that was never posted fails there.
     */
    private final List<UnitChangeEvent> events = new ArrayList<>();

    @Subscribe
    public void on(UnitChangeEvent event) {
        events.add(event);
    }

    @After
    public void tearDown() {
        NotifyWriteUtils.getInstance().restAll(); // no command of this test left waiting for the watch
        EventBus.getDefault().unregister(this);
        controller.pause().stop().destroy();
        AppConfig.getInstance().setDeviceFun(new DeviceFunEvent());
        AppConfig.getInstance().setMetric(true);
        AppConfig.getInstance().setCelsius(true);
    }

    /**
     * The device functions are set before the activity is built, so the support flag is in place
     * by the time setup runs. The stored institution 1 and temp_unit 1 are what make metric and
     * Celsius checked.
     */
    private SetUnitActivity open(boolean supportUnit) {
        DeviceFunEvent fun = new DeviceFunEvent();
        fun.setSupportUnitSetting(supportUnit);
        AppConfig.getInstance().setDeviceFun(fun);
        SpUtils.saveString("key_user_info", "{\"nickname\":\"Amina\",\"institution\":1,\"temp_unit\":1}");
        EventBus.getDefault().register(this);
        controller = Robolectric.buildActivity(SetUnitActivity.class).setup();
        return controller.get();
    }

    private static UserInfoBean saved() {
        return SpUtils.getShareData("key_user_info", UserInfoBean.class);
    }

    private void assertEvent(boolean metric, boolean celsius) {
        UnitChangeEvent event = events.remove(0);
        // The event's fields are read by reflection under the names metric and celsius.
        assertEquals(metric, ReflectionHelpers.getField(event, "metric"));
        assertEquals(celsius, ReflectionHelpers.getField(event, "celsius"));
    }

    /** The watch connected, its notifications on, as after the app's handshake. */
    private static TestWatch connect() {
        // Clears commands left by earlier tests before connecting, so awaitWrite(0) sees this
        // test's first write.
        NotifyWriteUtils.getInstance().restAll();
        TestWatch watch = new TestWatch().connect();
        NotifyWriteUtils.getInstance().setNotifyOpen(true);
        NotifyWriteUtils.getInstance().setDataStatus(DataStatus.IDLE);
        return watch;
    }

    @Test
    public void choicesSavedSentToTheWatchAndPosted() {
        TestWatch watch = connect();
        SetUnitActivity activity = open(true);
        assertTrue(((RadioButton) activity.findViewById(R.id.unit_metric_rb)).isChecked());
        assertTrue(((RadioButton) activity.findViewById(R.id.unit_celsius_rb)).isChecked());
        // Opening the page posts no event.
        assertTrue(events.isEmpty());

        Tap.on(activity.findViewById(R.id.unit_imperial_rb));
        // Each frame carries both units. Imperial gives 1 with Celsius 0, and the next tap keeps
        // that 1 and sets Fahrenheit to 1.
        assertArrayEquals(frame(0x02, 0x12, 1, 0), watch.awaitWrite(0));
        // The stored value 2 stands for imperial, just as temp_unit 2 stands for Fahrenheit
        // further down.
        assertEquals(2, saved().getInstitution());
        assertFalse(AppConfig.getInstance().isMetric());
        assertEvent(false, true);

        Tap.on(activity.findViewById(R.id.unit_fahrenheit_rb));
        assertArrayEquals(frame(0x02, 0x12, 1, 1), watch.awaitWrite(1));
        assertEquals(2, saved().getTemp_unit());
        assertFalse(AppConfig.getInstance().isCelsius());
        assertEvent(false, false);

        watch.send(TestWatch.ack(0x02, 0x12, 0));
        // An ack with status 0 shows the success toast.
        assertEquals(activity.getString(R.string.setting_success_text), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void watchWithoutUnitSettingGetsNothingButTheChoiceIsKept() {
        TestWatch watch = connect();
        SetUnitActivity activity = open(false);
        Tap.on(activity.findViewById(R.id.unit_fahrenheit_rb));
        // Leaves half a second for any write to reach the watch before checking that none arrived.
        TestWatch.idleFor(500);
        assertTrue(watch.written().isEmpty());
        assertEquals(2, saved().getTemp_unit());
        // The event is still posted and keeps metric while switching to Fahrenheit.
        assertEvent(true, false);
    }
}
