package com.brirolor.fitpray.function.home.fragment;

import static com.brirolor.fitpray.ble.TestWatch.ack;
import static com.brirolor.fitpray.ble.TestWatch.frame;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirolor.database.bean.health.StepDataBean;
import com.brirolor.database.bean.health.StepHourData;
import com.brirolor.database.manager.DataManagerFactory;
import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.Constants;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.ble.TestWatch;
import com.brirolor.fitpray.ble.enums.DataStatus;
import com.brirolor.fitpray.ble.utils.NotifyWriteUtils;
import com.brirolor.fitpray.event.UnitChangeEvent;
import com.brirolor.fitpray.function.home.activity.EditCardActivity;
import com.brirolor.fitpray.function.home.activity.HrMeasureActivity;
import com.brirolor.fitpray.function.home.activity.MainActivity;
import com.brirolor.fitpray.function.home.activity.PreviewScreenshotActivity;
import com.brirolor.fitpray.function.prayer.bean.CustomCityBean;
import com.brirolor.fitpray.server.BackendRule;
import com.brirolor.fitpray.sharedpreferences.DeviceBean;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.fitpray.utils.DateUtil;
import com.brirolor.fitpray.view.CircleProgressView;
import com.weigan.loopview.LoopView;
import com.ys.module.utils.ActivityCollectorUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

/**
 * The home tab as the main screen shows it, the watch's
 * data handed in, the backend's weather.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @Rule
    public BackendRule backend = new BackendRule();
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /**
     * Taken once when the test object is built; the stored day, the date bytes sent by the watch
     * and the weather's stored date are all compared against this one value.
     */
    private final String today = DateUtil.yyyy_MM_dd.format(new Date());

    @Before
    public void setUp() {
        AppConfig.getInstance().setLoginInfo(backend.login("home@example.org", "secret1"));
        // Storage type 1 is the local mode, the same value MyFragmentTest uses for local storage.
        AppConfig.getInstance().setDataStorageType(1);
        AppConfig.getInstance().setMetric(true);
        AppConfig.getInstance().setCelsius(true);
        SpUtils.saveJsonData("DEVICE_INFO", new DeviceBean(TestWatch.MAC, TestWatch.NAME, true));
        CustomCityBean city = new CustomCityBean();
        city.setCity("Mecca");
        city.setLat(21.42);
        city.setLon(39.83);
        SpUtils.saveJsonData("custom_city", city);
        // The write queue is a singleton that outlives a test, so state left from an earlier
        // connection is reset before this one.
        NotifyWriteUtils.getInstance().restAll();
        // a ButterKnife click left undone by an earlier test (its re-enabling never ran) would drop ours
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @After
    public void tearDown() {
        // The guard skips the destroy calls when the activity has already been destroyed.
        if (!main.isDestroyed()) controller.pause().stop().destroy();
        // Activities started by the test itself, such as the screenshot preview, are not owned by
        // the controller and are finished here.
        ActivityCollectorUtils.finishAll();
    }

    /** The main screen with its health tab chosen. */
    private View openHome() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        TestWatch.idle();
        main.findViewById(R.id.main_tab_health_rbtn).performClick();
        TestWatch.idle();
        // Each tab's fragment is looked up by the tag "main_tab_" followed by its button's id.
        return main.getSupportFragmentManager().findFragmentByTag("main_tab_" + R.id.main_tab_health_rbtn).getView();
    }

    private static String text(View home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /** The first command (not an ACK) the app wrote to the watch from index from on. */
    private static byte[] command(TestWatch watch, int from) {
        // Frames whose first byte is 0x0E are ACKs and are skipped; the search continues until
        // awaitWrite returns a frame with some other first byte.
        for (int i = from; ; i++) {
            byte[] b = watch.awaitWrite(i);
            if (b[0] != 0x0E) return b;
        }
    }

    private static String card(View home, int index) {
        RecyclerView cards = home.findViewById(R.id.home_bottom_tab_recycler);
        // findViewByPosition returns only rows that have been laid out, so index must be a visible
        // card.
        return ((TextView) cards.getLayoutManager().findViewByPosition(index).findViewById(R.id.item_home_tab_description_tv)).getText().toString();
    }

    @Test
    public void todayFromTheWatchRefreshAndStepTarget() {
        StepDataBean day = new StepDataBean();
        day.setUserId(AppConfig.getInstance().getLoginInfo().getUid());
        day.setDate(today);
        day.setMac(TestWatch.MAC);
        day.setHourData(Collections.singletonList(new StepHourData(8, 40000, 700, 1000)));
        DataManagerFactory.getInstance().getStepManager().saveOrUpdate(day);
        View home = openHome();
        // Before any watch data arrives, the screen shows the day stored in the database: 1000
        // steps and 0.70 km in metric units.
        assertEquals("1000", text(home, R.id.home_today_step_tv));
        assertEquals("0.70", text(home, R.id.home_today_distance_tv));
        // No step target has been saved, so the 5000 shown is the default.
        assertEquals("5000" + main.getString(R.string.unit_step), text(home, R.id.fragment_home_target_num_tv));

        TestWatch watch = new TestWatch().connect();
        assertEquals(0x00, watch.awaitWrite(0)[4]); // the main screen's feature query
        watch.send(ack(0, 0, 0));
        // Marks the sync as finished, as DialTestBase.connect also does, so the frames that follow
        // are taken as live data.
        NotifyWriteUtils.getInstance().setDataStatus(DataStatus.IDLE);
        int written = watch.written().size();
        // today's totals: 10000 steps, 8000 m, 1000000 cal
        watch.send(frame(0x04, 0x00, 0, 0, 0x27, 0x10, 0, 0, 0x1F, 0x40, 0, 0x0F, 0x42, 0x40));
        assertEquals("10000", text(home, R.id.home_today_step_tv));
        assertEquals("8.00", text(home, R.id.home_today_distance_tv));
        // 1000000 cal is shown divided by 1000.
        assertEquals("1000.00", text(home, R.id.home_today_burned_tv));
        // The progress holds the raw step count 10000, not a share of the 5000 target.
        assertEquals(10000, ((CircleProgressView) home.findViewById(R.id.home_target_progress)).getProgress());

        // pull to refresh → the watch is asked for today's data (01/01); its sync ends the spinner
        SwipeRefreshLayout refresh = home.findViewById(R.id.home_refresh_layout);
        // The spinner is turned on by hand so that the later check can see the sync turn it off.
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        // The search starts after the writes counted before the refresh, so the earlier handshake
        // frames are not matched.
        byte[] ask = command(watch, written);
        assertEquals(0x01, ask[4]);
        assertEquals(0x01, ask[6]);
        watch.send(ack(1, 1, 0));
        // Gives today's date as the two bytes the watch puts in its data frame.
        int[] d = TestWatch.date(today);
        watch.send(frame(0x01, 0x02));
        // The bytes 0x2E 0xE0 in this frame are 12000 big-endian, the step count asserted below.
        watch.send(frame(0x04, 0x01, d[0], d[1], 0, 1, 0, 0, 0x2E, 0xE0, 0, 0, 0x20, 0xD0, 0, 0x1C, 0x9C, 0x38));
        watch.send(frame(0x01, 0x03));
        // Once the closing 0x01/0x03 frame arrives, the spinner is off.
        assertFalse(refresh.isRefreshing());
        assertEquals("12000", text(home, R.id.home_today_step_tv));

        // step target 8000 chosen → saved and sent (02/05, 4 bytes)
        home.findViewById(R.id.home_target_set_img).performClick();
        TestWatch.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((LoopView) dialog.findViewById(R.id.select_ring_type_loop)).setCurrentPosition(7);
        written = watch.written().size();
        dialog.findViewById(R.id.select_ring_type_confirm_tv).performClick();
        assertEquals(8000, SpUtils.getData("step_target", 0));
        byte[] target = command(watch, written);
        assertEquals(0x02, target[4]);
        assertEquals(0x05, target[6]);
        // Bytes 9 to 12 of the command hold the target big-endian: 0x00001F40 = 8000.
        assertArrayEquals(new byte[]{0, 0, 0x1F, 0x40}, Arrays.copyOfRange(target, 9, 13));
        assertEquals("8000" + main.getString(R.string.unit_step), text(home, R.id.fragment_home_target_num_tv));
    }

    @Test
    public void weatherFetchedStoredAndShown() {
        View home = openHome();
        assertEquals("21.42", backend.await("api/weather").params.get("lat"));
        // The weather reply is handled off the main looper, so the test idles until the label
        // shows 21 °C.
        backend.idleUntil(() -> "Mecca 21°C".equals(text(home, R.id.home_weather_city_temp_tv)));
        assertEquals(View.VISIBLE, home.findViewById(R.id.home_weather_icon_img).getVisibility());
        // stored for the device tab, which pushes it to the watch
        assertEquals(today, AppConfig.getInstance().getDayWeatherBean().getDate());
        // The backend's forecast list has seven entries, and all of them are kept.
        assertEquals(7, AppConfig.getInstance().getNetWeatherBean().getList().size());
        assertEquals("Mecca", AppConfig.getInstance().getCityName());

        AppConfig.getInstance().setCelsius(false);
        EventBus.getDefault().post(new UnitChangeEvent(true, false));
        TestWatch.idle();
        // Converted locally: 21 × 9/5 + 32 = 69.8, shown rounded as 70.
        assertEquals("Mecca 70°F", text(home, R.id.home_weather_city_temp_tv));
        // the device tab asks again when it has none
        EventBus.getDefault().post(Constants.EVENT_GET_WEATHER_INFO);
        // The count 2 waits for a second weather request, sent in answer to the event.
        backend.await("api/weather", 2);
    }

    @Test
    public void cardsOpenTheirScreensAndFollowTheEditedOrder() {
        View home = openHome();
        assertEquals(main.getString(R.string.home_tab_hr), card(home, 0));
        ((RecyclerView) home.findViewById(R.id.home_bottom_tab_recycler)).getLayoutManager().findViewByPosition(0).performClick();
        // Card 0 is heart rate in the default order, so tapping it starts the heart-rate screen.
        assertEquals(HrMeasureActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        home.findViewById(R.id.home_edit_card_tv).performClick();
        TestWatch.idle();
        Intent edit = shadowOf(main).getNextStartedActivity();
        // The edit screen is started from the very intent the home tab sent, so any extras it
        // passes reach EditCardActivity.
        ActivityController<EditCardActivity> editController = Robolectric.buildActivity(EditCardActivity.class, edit).setup();
        EditCardActivity editCard = editController.get();
        // Moving card 0 to slot 1 swaps the first two, giving the order 1, 0, 2, 3, 4.
        editCard.onMove(0, 1); // heart rate dragged below sleep
        editCard.findViewById(R.id.title_bar_right_tv).performClick();
        TestWatch.idle();
        // The edit screen is destroyed here because the test's teardown only handles the main
        // activity.
        editController.pause().stop().destroy();
        assertEquals(Arrays.asList(1, 0, 2, 3, 4), EditCardActivity.getCardOrder());
        // The home tab's cards follow the saved order without being reopened.
        assertEquals(main.getString(R.string.home_tab_sleep), card(home, 0));
        assertEquals(main.getString(R.string.home_tab_hr), card(home, 1));
    }

    @Test
    public void shareImageOpensTheScreenshotPreview() {
        View home = openHome();
        home.findViewById(R.id.home_share_img).performClick();
        TestWatch.idle();
        Intent preview = shadowOf(main).getNextStartedActivity();
        assertEquals(PreviewScreenshotActivity.class.getName(), preview.getComponent().getClassName());
        PreviewScreenshotActivity shot = Robolectric.buildActivity(PreviewScreenshotActivity.class, preview).setup().get();
        BitmapDrawable image = (BitmapDrawable) ((ImageView) shot.findViewById(R.id.preview_image)).getDrawable();
        // The preview bitmap has the same width as the share area, so the screenshot is taken from
        // that view.
        assertEquals(home.findViewById(R.id.home_share_area_ll).getWidth(), image.getBitmap().getWidth());
    }
}
