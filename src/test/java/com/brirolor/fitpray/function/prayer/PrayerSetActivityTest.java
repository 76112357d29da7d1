/*
 * Tests the prayer feature against a simulated watch. The setup binds and connects a TestWatch,
 * uses a manual Mecca city with the phone in Riyadh time, and opens MainActivity's prayer page.
 * The helpers command and worship read the app's writes in order through the shared counter next,
 * and ACK each frame so the app moves on. worship skips frames until the worship command (id 02,
 * key 16) and returns its data. The tests decode that data and follow the settings screens. They
 * check both the resent command and the values saved in SpUtils.
 */
package com.brirolor.fitpray.function.prayer;

import static com.brirolor.fitpray.ble.TestWatch.ack;
import static com.brirolor.fitpray.function.prayer.PrayerTestSupport.click;
import static com.brirolor.fitpray.function.prayer.PrayerTestSupport.idle;
import static com.brirolor.fitpray.function.prayer.PrayerTestSupport.minutes;
import static com.brirolor.fitpray.function.prayer.PrayerTestSupport.popup;
import static com.brirolor.fitpray.function.prayer.PrayerTestSupport.rows;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.ble.TestWatch;
import com.brirolor.fitpray.ble.enums.DataStatus;
import com.brirolor.fitpray.ble.utils.NotifyWriteUtils;
import com.brirolor.fitpray.event.DeviceFunEvent;
import com.brirolor.fitpray.function.home.activity.MainActivity;
import com.brirolor.fitpray.function.prayer.bean.AlgorithmBean;
import com.brirolor.fitpray.function.prayer.bean.PrayerRemindBean;
import com.brirolor.fitpray.function.prayer.bean.PrayerSetBean;
import com.brirolor.fitpray.function.prayer.fragment.PrayFragment;
import com.brirolor.fitpray.function.prayer.utiles.PersiaCalendar;
import com.brirolor.fitpray.sharedpreferences.DeviceBean;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.fitpray.utils.JsonUtils;
import com.brirolor.fitpray.utils.PrayTime;
import com.weigan.loopview.LoopView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** The worship command (02/16) sent to the watch, its ACKs, and the settings screens. */
@RunWith(RobolectricTestRunner.class)
public class PrayerSetActivityTest {
    /**
     * Holds the MainActivity controller, and restores the time zone and locale in tearDown.
     */
    private final PrayerTestSupport app = new PrayerTestSupport();
    private TestWatch watch;
    private MainActivity main;
    private View pray;
    /**
     * Index of the next write to read; frames written before it are skipped.
     */
    private int next;

    @Before
    public void setUp() {
        // The English locale makes the labels and formats compared below, such as "3 min" and "
        // AM", come out as written.
        Locale.setDefault(Locale.ENGLISH);
        // The saved device info makes the app treat the test watch as its bound device.
        SpUtils.saveJsonData("DEVICE_INFO", new DeviceBean(TestWatch.MAC, TestWatch.NAME, true));
        AppConfig.getInstance().setDeviceFun(new DeviceFunEvent());
        // 24-hour display makes each row's time read as HH:mm, which minutes() needs.
        PrayerTestSupport.hours24();
        // Resets the write and notify state, which can carry over between tests.
        NotifyWriteUtils.getInstance().restAll();
        watch = new TestWatch().connect();
        NotifyWriteUtils.getInstance().setNotifyOpen(true);
        // Writes made while connecting are skipped, so the first command read is the one the
        // prayer page sends.
        next = watch.written().size();
        PrayerTestSupport.manualCity("Mecca", "sa", 21.4225, 39.8262, 3);
        PrayerTestSupport.deviceZone("Asia/Riyadh");
        main = app.open();
        pray = app.page(PrayFragment.class).getView();
    }

    @After
    public void tearDown() {
        app.close();
    }

    /** The next command the app writes to the watch, answered with the watch's ACK (result 0). */
    private byte[] command() {
        // Frames are taken strictly in order. The ACK echoes byte 4 (command id) and byte 6 (key)
        // with result 0, which the app reports as "Setting success".
        byte[] f = watch.awaitWrite(next++);
        assertTrue(TestWatch.checksumOk(f));
        watch.send(ack(f[4], f[6], 0));
        return f;
    }

    /** The data of the next worship command (id 02, key 16). */
    private byte[] worship() {
        byte[] f;
        // Every frame read, even a skipped one, is ACKed by command(), so the app's queue keeps
        // moving until a worship frame arrives.
        do {
            f = command();
        } while (f[0] != (byte) 0xE0 || f[4] != 0x02 || f[6] != 0x16);
        // The worship data starts at byte 9 of the frame.
        return Arrays.copyOfRange(f, 9, f.length);
    }

    /**
     * Checks that the expected activity was started, then builds it from the same intent so its
     * extras reach it.
     */
    private <T extends Activity> T started(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Sets the wheel in the latest popup and confirms it, then runs the main looper so the choice
     * is applied.
     */
    private static void wheel(int position) {
        View dialog = popup();
        ((LoopView) dialog.findViewById(R.id.value_loop)).setCurrentPosition(position);
        dialog.findViewById(R.id.select_confirm_tv).performClick();
        idle();
    }

    @Test
    public void timesRemindersAndHijriDateAreSentAndTheAckShown() {
        byte[] d = worship();
        List<String[]> rows = rows(pray);
        // Byte 0 of the data is the number of prayer entries, each two bytes long.
        assertEquals(8, d[0]);
        // The expected ids and reminder flags, in the order of the list rows; the eighth row
        // carries id 0.
        int[] ids = {1, 2, 3, 4, 5, 6, 7, 0};
        boolean[] on = {true, false, true, true, false, true, true, false};
        for (int i = 0; i < 8; i++) {
            // Each entry packs 12 bits of minutes, a reminder bit and a 3-bit id. For 05:30, 330
            // minutes = 0x14A, so hi = 0x14 and lo's upper nibble is 0xA. Rebuilt as 0x14 << 4 |
            // 0xA = 330.
            int hi = d[1 + 2 * i] & 0xFF, lo = d[2 + 2 * i] & 0xFF;
            assertEquals(rows.get(i)[0], minutes(rows.get(i)[1]), hi << 4 | lo >> 4);
            assertEquals(on[i], (lo & 0x08) != 0);
            assertEquals(ids[i], lo & 0x07);
        }
        // Lead 5 min; MWL (2) << 5 | Standard (0) << 3 | middle of night (0); qibla angle 0.
        assertArrayEquals(new byte[]{5, 0x40, 0, 0}, Arrays.copyOfRange(d, 17, 21));
        Calendar hijri = PersiaCalendar.GregorianToIslamicCalendar(Calendar.getInstance());
        // The Hijri year is sent big-endian in two bytes.
        assertEquals(hijri.get(Calendar.YEAR), (d[21] & 0xFF) << 8 | d[22] & 0xFF);
        // Calendar months are zero-based, so the month byte is the Calendar value plus one.
        assertEquals(hijri.get(Calendar.MONTH) + 1, d[23]);
        assertEquals(hijri.get(Calendar.DAY_OF_MONTH), d[24]);
        // The rest of the data, from byte 25 on, is the city name in UTF-8.
        assertEquals("Mecca", new String(d, 25, d.length - 25, StandardCharsets.UTF_8));
        assertEquals("Setting success", ShadowToast.getTextOfLatestToast());

        // The settings screen opens only with the watch connected; Hijri +1 day is sent.
        pray.findViewById(R.id.prayer_set_tv).performClick();
        PrayerSetActivity settings = started(main, PrayerSetActivity.class);
        click(settings.findViewById(R.id.pray_moslem_calendar_rl));
        View dialog = popup();
        dialog.findViewById(R.id.hijri_1).performClick();
        dialog.findViewById(R.id.confirm_btn).performClick();
        idle();
        assertEquals("+1", text(settings, R.id.moslem_calendar_tv));
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        // With the +1 adjustment, the day byte must equal the Hijri day of tomorrow's date.
        assertEquals(PersiaCalendar.GregorianToIslamicCalendar(tomorrow).get(Calendar.DAY_OF_MONTH), worship()[24]);

        // Reminder lead time of 3 minutes.
        click(settings.findViewById(R.id.pray_remind_set_rl));
        PrayerRemindSetActivity remind = started(settings, PrayerRemindSetActivity.class);
        click(remind.findViewById(R.id.pray_count_down_rl));
        // Wheel position 3 gives a 3-minute lead, which the app resends at data byte 17.
        wheel(3);
        assertEquals("3 min", text(remind, R.id.count_down_tv));
        assertEquals(3, worship()[17]);
        // Before-time and hint rows, kept by save.
        click(remind.findViewById(R.id.pray_before_time_rl));
        wheel(2);
        assertEquals("2 min", text(remind, R.id.pray_before_time_tv));
        click(remind.findViewById(R.id.pray_show_hint_rl));
        ((EditText) popup().findViewById(R.id.pray_hint_ed)).setText(" Time to pray ");
        click(popup().findViewById(R.id.select_confirm_tv));
        assertEquals("Time to pray", text(remind, R.id.pray_show_hint_tv));
        click(remind.findViewById(R.id.save_ll));
        // Only the save tap writes the before-time and hint to prayer_remind.
        PrayerRemindBean saved = SpUtils.getShareData("prayer_remind", PrayerRemindBean.class);
        assertEquals(2, saved.getBeforeTime());
        assertEquals("Time to pray", saved.getRemindStr());
    }

    /**
     * Reads through the decor view, so views of the whole activity window can be found.
     */
    private static String text(Activity a, int id) {
        return PrayerTestSupport.text(a.getWindow().getDecorView(), id);
    }

    @Test
    public void hourFormatKeepsTheValueTheWatchAcknowledged() {
        pray.findViewById(R.id.prayer_set_tv).performClick();
        PrayerSetActivity settings = started(main, PrayerSetActivity.class);
        // Consumes and ACKs the worship command the app sends on opening, so the next frame read
        // is the 12-hour setting.
        worship();
        // The watch row shows its MAC line in full (as high as the name line), under the name.
        idle();
        View name = settings.findViewById(R.id.device_name_tv);
        View mac = settings.findViewById(R.id.device_mac_tv);
        View row = (View) mac.getParent();
        // The MAC line must be as tall as the name line and end inside the row's padding, so it is
        // not clipped.
        assertEquals(name.getHeight(), mac.getHeight());
        assertTrue(mac.getBottom() <= row.getHeight() - row.getPaddingBottom());
        // The sync that follows the connection has ended: the watch takes settings again.
        NotifyWriteUtils.getInstance().setDataStatus(DataStatus.IDLE);
        // Tapping 12-hour a second time still sends the same frame and keeps the value the watch
        // ACKed; the loop checks both rounds.
        for (int round = 0; round < 2; round++) {
            click(settings.findViewById(R.id.setting_time_12_tv));
            assertArrayEquals(new byte[]{0x02, 0x00, 0x0D, 0x00, 0x01, 0x00}, Arrays.copyOfRange(command(), 4, 10));
            assertEquals("Setting success", ShadowToast.getTextOfLatestToast());
            // After the ACK the stored watch setting is 0, meaning 12-hour.
            assertEquals(0, AppConfig.getInstance().getDeviceSettingInfo().getSetting24Hour());
        }
        // The prayer page now shows 12-hour times, so the first row ends in " AM".
        assertTrue(rows(pray).get(0)[1], rows(pray).get(0)[1].endsWith(" AM"));
    }

    @Test
    public void methodPageSavesAndCustomChangesWaitForSave() {
        pray.findViewById(R.id.prayer_set_tv).performClick();
        PrayerSetActivity settings = started(main, PrayerSetActivity.class);
        click(settings.findViewById(R.id.pray_algorithm_rl));
        PrayerAlgorithmActivity methods = started(settings, PrayerAlgorithmActivity.class);
        worship();
        ListView list = methods.findViewById(R.id.method_choice_list);
        // Row 5 of the method list is University of Tehran; its choose button opens the method's
        // details.
        PrayerTestSupport.row(list, 5).findViewById(R.id.choose_rl).performClick();
        Intent infoIntent = shadowOf(methods).getNextStartedActivity();
        AlgorithmInfoActivity info = Robolectric.buildActivity(AlgorithmInfoActivity.class, infoIntent).setup().get();
        assertEquals(Arrays.asList("University of Tehran", "17.7", "4.5", "14.0"), Arrays.asList(text(info, R.id.algorithm_name_tv),
                text(info, R.id.fajr_value_text), text(info, R.id.maghrib_value_text), text(info, R.id.isha_value_text)));
        // An angle that is no number keeps the old one.
        click(info.findViewById(R.id.fajr_value_text));
        ((EditText) popup().findViewById(R.id.pray_custom_ed)).setText(".");
        click(popup().findViewById(R.id.select_confirm_tv));
        assertEquals("17.7", text(info, R.id.fajr_value_text));
        click(info.findViewById(R.id.asr_rl));
        // Position 1 on the Asr wheel is Hanafi.
        wheel(1);
        click(info.findViewById(R.id.save_ll));
        idle();
        assertEquals("University of Tehran", SpUtils.getShareData("pray_set_data", PrayerSetBean.class).getAlgorithmName());
        // Hands the detail page's result back to the method list, which stores algorithmName only
        // when it gets the result.
        shadowOf(methods).receiveResult(infoIntent, Activity.RESULT_OK, null);
        assertEquals("University of Tehran", SpUtils.getData("algorithmName", ""));

        // The prayer page follows: Tehran's angles, Hanafi Asr, sent as custom (7) | Hanafi (1).
        PrayTime p = new PrayTime();
        p.setCalcMethod(p.getTehran());
        p.setAsrJuristic(p.getHanafi());
        // Row 3's time must match PrayTime computed with Tehran and Hanafi for Mecca's coordinates
        // and zone 3.
        assertEquals(p.getPrayerTimes(Calendar.getInstance(), 21.4225, 39.8262, 3).get(3), rows(pray).get(3)[1]);
        // Tehran (5) << 5 | Hanafi (1) << 3 | middle of night (0).
        assertEquals((byte) 0xA8, worship()[18]);

        // Custom: the parameters screen returns its values; leaving without saving keeps the
        // stored adjustment and Dhuhr minutes.
        AlgorithmBean custom = new AlgorithmBean("Custom", "", 18, 0, 17, false, true, 1);
        Intent customIntent = new Intent(main, AlgorithmCustomActivity.class).putExtra("bean", JsonUtils.toJson(custom))
                .putExtra("asor", "").putExtra("adjustment", "").putExtra("dhuhr", "");
        AlgorithmCustomActivity customPage = Robolectric.buildActivity(AlgorithmCustomActivity.class, customIntent).setup().get();
        click(customPage.findViewById(R.id.custom_rl));
        CustomParameterActivity params = started(customPage, CustomParameterActivity.class);
        ((EditText) params.findViewById(R.id.fajr_edit)).setText("16.5");
        click(params.findViewById(R.id.isha_minutes_rb));
        click(params.findViewById(R.id.jafari_rb));
        click(params.findViewById(R.id.save_ll));
        AlgorithmBean result = JsonUtils.fromJson(shadowOf(params).getResultIntent().getStringExtra("result"), AlgorithmBean.class);
        // The returned bean keeps Fajr 16.5; choosing Isha in minutes sets isIsha_degrees to
        // false, and Jafari sets midnight to 2.
        assertEquals(Arrays.asList("16.5", "false", "2"), Arrays.asList("" + result.getFajr(), "" + result.isIsha_degrees(), "" + result.getMidnight()));

        click(customPage.findViewById(R.id.adjustment_rl));
        wheel(1);
        click(customPage.findViewById(R.id.dhuhr_rl));
        // Position 65 on the Dhuhr wheel is changed, but it is never saved.
        wheel(65);
        assertEquals("One Seventh", text(customPage, R.id.adjustment_set_text));
        click(customPage.findViewById(R.id.img_back));
        // Cancelling the save prompt closes the page without saving, so the stored adjustment and
        // Dhuhr keep their defaults.
        popup().findViewById(R.id.select_cancel_tv).performClick();
        assertTrue(customPage.isFinishing());
        assertEquals("Middle of Night", SpUtils.getData("adjustment", "Middle of Night"));
        assertEquals("0", SpUtils.getData("dhuhr", "0"));
    }
}
