/*
 * Each test hands the app a frame as the connected TestWatch would send it, then checks what the
 * app did with it: the ACK it wrote back (read with awaitWrite), the rows stored in the database,
 * the values kept in SpUtils, and the EventBus events collected by WatchSyncTest.Events. The last
 * test goes the other way and checks the frames that CommandUtils builds and NotifyWriteUtils
 * writes. Each test starts from the same setup. The login uid "u1" and TestWatch.MAC are saved
 * first, so the database queries below use them as keys. The writer is reset and the events
 * listener is registered before the watch connects.
 */
package com.brirolor.fitpray.ble;

import static com.brirolor.fitpray.ble.TestWatch.frame;
import static com.brirolor.fitpray.ble.TestWatch.hex;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.brirolor.database.bean.health.StepDataBean;
import com.brirolor.database.manager.DataManagerFactory;
import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.BleConstants;
import com.brirolor.fitpray.ble.bean.BpLastBean;
import com.brirolor.fitpray.ble.bean.DeviceSettingInfoBean;
import com.brirolor.fitpray.ble.bean.QrInfoBean;
import com.brirolor.fitpray.ble.bean.SleepLastBean;
import com.brirolor.fitpray.ble.bean.WorshipBean;
import com.brirolor.fitpray.ble.utils.CommandUtils;
import com.brirolor.fitpray.ble.utils.NotifyWriteUtils;
import com.brirolor.fitpray.event.DeviceFunEvent;
import com.brirolor.fitpray.event.FindPhoneEvent;
import com.brirolor.fitpray.event.ReadDeviceNameEvent;
import com.brirolor.fitpray.event.SyncDataEvent;
import com.brirolor.fitpray.event.TodayStepEvent;
import com.brirolor.fitpray.sharedpreferences.DeviceBean;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.fitpray.utils.DateUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * What the watch sends → the app's ACK, records and events; what screens write → framed commands.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchFramesTest {
    /**
     * Shared with WatchSyncTest's listener type; registered in setUp and unregistered in tearDown
     * so events do not build up across tests.
     */
    private final WatchSyncTest.Events events = new WatchSyncTest.Events();
    /**
     * Frames built with d carry today's date, so the queries below by today find their records;
     * TestWatch.date("2025-04-15") gives 32 8F.
     */
    private final String today = DateUtil.yyyy_MM_dd.format(new Date());
    private final int[] d = TestWatch.date(today);
    private TestWatch watch;

    @Before
    public void setUp() {
        Locale.setDefault(Locale.ENGLISH);
        SpUtils.saveJsonData("key_login_info", new WatchSyncTest.LoginJson("u1"));
        SpUtils.saveJsonData("DEVICE_INFO", new DeviceBean(TestWatch.MAC, TestWatch.NAME, true));
        AppConfig.getInstance().setLoginInfo(null);
        AppConfig.getInstance().setDeviceFun(new DeviceFunEvent());
        // NotifyWriteUtils is reached through getInstance, so its state outlives a test; it is
        // reset before the new connection.
        NotifyWriteUtils.getInstance().restAll();
        EventBus.getDefault().register(events);
        watch = new TestWatch().connect();
        // Marked open after connect has idled through the app's connection steps, so the app's
        // ACKs and commands go out without running MainActivity's handshake.
        NotifyWriteUtils.getInstance().setNotifyOpen(true);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
    }

    /**
     * reduce((a, b) -> b) keeps the last matching event, so a later post of the same type wins;
     * null if none came.
     */
    private <T> T event(Class<T> type) {
        return type.cast(events.got.stream().filter(type::isInstance).reduce((a, b) -> b).orElse(null));
    }

    @Test
    public void todayTotalsAreAckedAndPosted() {
        // Length 0x11 = 17 = 5 + 12 data bytes; the data holds three 4-byte values: 0x2710 = 10000
        // steps, 0x1F40 = 8000 distance, 0x03E8 = 1000 calories.
        byte[] totals = hex("E0 00 11 82 04 00 00 00 0C 00 00 27 10 00 00 1F 40 00 00 03 E8");
        // A frame with a wrong checksum is refused and dropped; the next frame is read.
        byte[] broken = frame(0x04, 0x03);
        // Raising the checksum byte by one breaks it; the app answers with the ACK of id 04, key
        // 03 and result 03 instead of storing anything.
        broken[3]++;
        watch.send(broken);
        assertArrayEquals(TestWatch.ack(0x04, 0x03, 0x03), watch.awaitWrite(0));
        watch.send(totals);
        // The totals frame's ACK, result 00, is the app's second write, after the refusal.
        assertArrayEquals(hex("0E 00 06 19 04 00 00 00 01 00"), watch.awaitWrite(1));
        TodayStepEvent steps = event(TodayStepEvent.class);
        assertEquals(10000, steps.getStep());
        assertEquals(8000, steps.getDistance());
        assertEquals(1000, steps.getCalorie());
    }

    @Test
    public void hourlyStepsAreStored() {
        // Two hourly records; the second carries hour 1 and 0x03E8 = 1000 steps, which the asserts
        // below read.
        watch.send(frame(0x04, 0x01, d[0], d[1], 0, 2, 0, 0, 0, 100, 0, 0, 0, 70, 0, 0, 0, 5,
                0, 0, 0x03, 0xE8, 0, 0, 0x02, 0xBC, 0, 0, 0, 40));
        StepDataBean steps = DataManagerFactory.getInstance().getStepManager().queryByDate("u1", today, TestWatch.MAC);
        assertEquals(2, steps.getHourData().size());
        assertEquals(1, steps.getHourData().get(1).getTime());
        assertEquals(1000, steps.getHourData().get(1).getStep());
        // Type 0 marks a step sync; the health records test expects type 1 after a heart rate
        // record.
        assertEquals(0, event(SyncDataEvent.class).getType());
    }

    @Test
    public void sleepSegmentsRunFromEachTimeToTheNext() {
        // 01:00, 02:00 (mode 2), 05:00 (mode 1): two segments, 60 and 180 minutes; the day synced
        // a second time adds none
        for (int sync = 0; sync < 2; sync++) {
            watch.send(frame(0x04, 0x02, d[0], d[1], 0, 3, 0, 60, 0, 1, 0, 120, 0, 2, 0x01, 0x2C, 0, 1));
        }
        // The parts are turned into JSON so part() can read their fields by name.
        JsonArray parts = JsonParser.parseString(new Gson().toJson(DataManagerFactory.getInstance().getSleepManager()
                .queryByDate("u1", today, TestWatch.MAC).getSleepPartList())).getAsJsonArray();
        assertEquals(2, parts.size());
        // The segment 60 → 120 takes mode 2 from the entry that ends it, and 120 → 300 (0x012C)
        // takes mode 1; the lengths are the differences, 60 and 180.
        assertEquals(Arrays.asList(60, 120, 60, 2), part(parts, 0));
        assertEquals(Arrays.asList(120, 300, 180, 1), part(parts, 1));
    }

    /**
     * Returns startTime, endTime, sleepTime and mode, in that order, for the i-th part.
     */
    private static java.util.List<Integer> part(JsonArray parts, int i) {
        com.google.gson.JsonObject p = parts.get(i).getAsJsonObject();
        return Arrays.asList(p.get("startTime").getAsInt(), p.get("endTime").getAsInt(), p.get("sleepTime").getAsInt(), p.get("mode").getAsInt());
    }

    @Test
    public void sleepSummaryIsStored() {
        // 22:00 → 07:00, deep 120, light 300, awake 20
        watch.send(frame(0x04, 0x04, d[0], d[1], 0, 1, 0x05, 0x28, 0x01, 0xA4, 0, 0x78, 0x01, 0x2C, 0, 0x14));
        // 0x0528 = 1320 minutes (22:00) and 0x01A4 = 420 (07:00) are the start and end used for
        // the lookup; 0x78 = 120 deep + 0x012C = 300 light + 0x14 = 20 awake = 440.
        assertEquals(440, DataManagerFactory.getInstance().getSleepResultManager()
                .queryDataExist("u1", today, TestWatch.MAC, 1320, 420).getSleepTime());
        assertEquals(440, SpUtils.getShareData("last_sleep_data", SleepLastBean.class).getSleepTime());
    }

    @Test
    public void healthRecordsAreStored() {
        // The date bytes 32 8F are fixed, not today's, so the query below asks for 2025-04-15; the
        // last data byte 0x48 is the heart rate 72.
        watch.send(hex("E0 00 11 FB 03 00 00 00 0C 32 8F 00 01 00 00 70 80 01 00 00 48"));
        assertArrayEquals(hex("0E 00 06 18 03 00 00 00 01 00"), watch.awaitWrite(0));
        assertEquals(72, DataManagerFactory.getInstance().getHeartRateManager()
                .queryByDate("u1", "2025-04-15", TestWatch.MAC).getHrDataList().get(0).getHeartRate());
        assertEquals(1, event(SyncDataEvent.class).getType());

        // Key 01 is blood pressure; the last two data bytes, 120 and 80, come back as high and
        // low.
        watch.send(frame(0x03, 0x01, d[0], d[1], 0, 1, 0, 0, 0x70, 0x80, 1, 0, 120, 80));
        assertEquals(80, DataManagerFactory.getInstance().getBloodPressureManager()
                .queryByDate("u1", today, TestWatch.MAC).getBpDataList().get(0).getBpL());
        assertEquals(120, SpUtils.getShareData("last_blood_pressure", BpLastBean.class).getBpH());

        // Key 02 is blood oxygen; the last data byte, 97, is the value stored.
        watch.send(frame(0x03, 0x02, d[0], d[1], 0, 1, 0, 0, 0x70, 0x80, 1, 0, 0, 97));
        assertEquals(97, DataManagerFactory.getInstance().getBloodOxygenManager()
                .queryByDate("u1", today, TestWatch.MAC).getBoDataList().get(0).getBloodOxygen());
    }

    @Test
    public void batteryQrAndFindPhoneReports() {
        // 0x55 = 85 percent.
        watch.send(frame(0x11, 0x00, 0x55));
        assertEquals(85, AppConfig.getInstance().getBatteryBean().getBattery());
        assertTrue(events.got.contains("event_refresh_device_battery"));

        // QR limits with bytes of 0x80 and above: 36864 bytes, 240 px
        watch.send(frame(0x0D, 0x00, 0x00, 0x00, 0x90, 0x00, 0x00, 0xF0));
        // 00 00 90 00 is read as the unsigned 0x9000 = 36864, and 00 F0 as 240.
        QrInfoBean qr = AppConfig.getInstance().getQrInfoBean();
        assertEquals(36864, qr.getFileSize());
        assertEquals(240, qr.getSize());
        assertTrue(events.got.contains(qr));

        watch.send(frame(0x07, 0x00));
        assertNotNull(event(FindPhoneEvent.class));
    }

    @Test
    public void settingsAreStoredAndThePhoneLanguageIsSent() {
        // phone in Korean; the watch (English) supports English, Korean (24) and Japanese (25)
        Locale.setDefault(Locale.KOREAN);
        // The written frame below has id 02, key 01, one data byte 0x18 = 24: the phone's Korean,
        // not the watch's current English.
        watch.send(frame(0x02, 0x06, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 3, 0, 0x80, 0, 0, 0xC0, 0, 1, 8, 1));
        DeviceSettingInfoBean settings = SpUtils.getShareData("device_setting_info", DeviceSettingInfoBean.class);
        assertEquals(Arrays.asList("English", "한국어", "日本語"), settings.getLanguageList());
        assertEquals(1, settings.getSetting24Hour());
        assertTrue(events.got.contains("set_setting_states"));
        // The first write is skipped; the language command is the second.
        watch.awaitWrite(0);
        assertArrayEquals(hex("E0 00 06 02 02 00 01 00 01 18"), watch.awaitWrite(1));
    }

    @Test
    public void deviceNameReadIsPosted() {
        MBleManager.getInstance().readData(BleConstants.NAME_SERVICE_UUID, BleConstants.NAME_CHARACTERISTIC_UUID);
        TestWatch.idle();
        assertEquals(TestWatch.NAME, event(ReadDeviceNameEvent.class).getDeviceName());
    }

    @Test
    public void commandsGoOutFramedWithTheirChecksum() {
        NotifyWriteUtils.getInstance().write(CommandUtils.findWatch());
        // Checksum EB = E0 + 00 + 05 + 06 + 00 + 00 + 00 + 00, id 06 with no data.
        assertArrayEquals(hex("E0 00 05 EB 06 00 00 00 00"), watch.awaitWrite(0));

        long before = System.currentTimeMillis();
        NotifyWriteUtils.getInstance().write(CommandUtils.sendSystemTime());
        byte[] t = watch.awaitWrite(1);
        assertTrue(TestWatch.checksumOk(t));
        assertArrayEquals(hex("E0 00 09"), Arrays.copyOf(t, 3));
        // Id 02, key 08, four data bytes (length 09 = 5 + 4).
        assertArrayEquals(hex("02 00 08 00 04"), Arrays.copyOfRange(t, 4, 9));
        int b0 = t[9] & 0xFF, b1 = t[10] & 0xFF, b2 = t[11] & 0xFF, b3 = t[12] & 0xFF;
        Calendar sent = Calendar.getInstance();
        sent.clear();
        // Unpacks 32 bits into year − 2000 (6), month (4), day (5), hour (5), minute (6) and
        // second (6); Calendar months start at 0, hence the −1.
        sent.set(2000 + (b0 >> 2), (((b0 & 3) << 2) | (b1 >> 6)) - 1, (b1 >> 1) & 0x1F,
                ((b1 & 1) << 4) | (b2 >> 4), ((b2 & 0x0F) << 2) | (b3 >> 6), b3 & 0x3F);
        // A 3 s margin covers the time between capturing before and the app building the frame.
        assertTrue(Math.abs(sent.getTimeInMillis() - before) < 3000);

        // prayer reminders (PrayFragment): two times, then the display fields and the city
        NotifyWriteUtils.getInstance().write(CommandUtils.setWorship(2, Arrays.asList(
                new WorshipBean(true, 0, 300), new WorshipBean(false, 1, 720)), 1, 0, 0, 0, 30, 2025, 4, 15, "Mecca"));
        byte[] w = watch.awaitWrite(2);
        assertTrue(TestWatch.checksumOk(w));
        // The 9-byte header, 25 bytes of reminders and display fields, then the 5 bytes of the
        // city, which start at 9 + 25 = 34.
        assertEquals(9 + 25 + 5, w.length);
        assertArrayEquals(hex("02 12 C8 2D 01"), Arrays.copyOfRange(w, 9, 14));
        assertEquals("Mecca", new String(w, 34, 5, StandardCharsets.UTF_8));
    }
}
