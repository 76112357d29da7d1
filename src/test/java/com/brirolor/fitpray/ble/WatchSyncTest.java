package com.brirolor.fitpray.ble;

import static com.brirolor.fitpray.ble.TestWatch.ack;
import static com.brirolor.fitpray.ble.TestWatch.frame;
import static com.brirolor.fitpray.ble.TestWatch.hex;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brirolor.database.bean.health.HeartRateDataBean;
import com.brirolor.database.manager.DataManagerFactory;
import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.BleConstants;
import com.brirolor.fitpray.ble.enums.DataStatus;
import com.brirolor.fitpray.ble.utils.CommandUtils;
import com.brirolor.fitpray.ble.utils.NotifyWriteUtils;
import com.brirolor.fitpray.event.DataSyncCompleteEvent;
import com.brirolor.fitpray.sharedpreferences.DeviceBean;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.fitpray.utils.DateUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Connect → notifications on → the handshake MainActivity starts → feature report, bind, settings and a
 * data sync, each step driven by the watch's ACKs and replies as the watch sends them.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchSyncTest {
    public static class Events {
        final List<Object> got = new ArrayList<>();

        @Subscribe
        public void on(Object event) {
            got.add(event);
        }
    }

    private final Events events = new Events();
    private TestWatch watch;
    private int next;

    @Before
    public void setUp() {
        Locale.setDefault(Locale.ENGLISH);
        SpUtils.saveJsonData("key_login_info", new LoginJson("u1"));
        AppConfig.getInstance().setLoginInfo(null);
        NotifyWriteUtils.getInstance().restAll();
        EventBus.getDefault().register(events);
        watch = new TestWatch().connect();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
    }

    /**
     * The next frame the app wrote; its checksum (byte 3) is the low byte of the sum of the others.
     */
    private byte[] nextFrame(int id, int key) {
        byte[] b = watch.awaitWrite(next++);
        assertTrue(hex(b), TestWatch.checksumOk(b));
        assertEquals(hex(b), (byte) id, b[4]);
        assertEquals(hex(b), (byte) key, b[6]);
        return b;
    }

    @Test
    public void connectBindAndSync() {
        // MainActivity's handshake once 81eea002 notifies (the stand-in reports it after the 1 s step)
        assertEquals(DataStatus.SYNCHRONIZE, NotifyWriteUtils.getInstance().getDataStatus());
        NotifyWriteUtils.getInstance().setNotifyOpen(true);
        NotifyWriteUtils.getInstance().write(CommandUtils.getDeviceFeatures());
        assertArrayEquals(hex("E0 00 05 E5 00 00 00 00 00"), nextFrame(0x00, 0x00));

        // features: G-sensor, HR, platform 1, no watch faces, no units, no HID, byte 21 without the prayer bit
        watch.send(ack(0, 0, 0));
        watch.send(frame(0x00, 0x00, 1, 1, 1, 1, 0, 0, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00));
        assertArrayEquals(hex("0E 00 06 15 00 00 00 00 01 00"), nextFrame(0x00, 0x00));
        assertFalse(AppConfig.getInstance().getDeviceFun().isPray());
        assertEquals(false, SpUtils.getData("isPrayer", true));
        assertEquals(410, watch.peripheral.getCurrentMtu());
        byte[] bind = nextFrame(0x08, 0x00);
        DeviceBean device = SpUtils.getShareData("DEVICE_INFO", DeviceBean.class);
        assertEquals(device.getBindCode(), new String(bind, 9, bind.length - 9));

        // first bind → time zone → time → user info → step target → settings
        watch.send(ack(8, 0, 0));
        watch.send(frame(0x08, 0x00, 0x01));
        nextFrame(0x08, 0x00);
        assertTrue(SpUtils.getShareData("DEVICE_INFO", DeviceBean.class).isBind());
        assertTrue(events.got.contains("event_device_bind_success"));
        nextFrame(0x09, 0x00);
        watch.send(ack(9, 0, 0));
        nextFrame(0x02, 0x08);
        watch.send(ack(2, 8, 0));
        nextFrame(0x02, 0x04);
        watch.send(ack(2, 4, 0));
        assertArrayEquals(hex("E0 00 09 8F 02 00 05 00 04 00 00 13 88"), nextFrame(0x02, 0x05));
        watch.send(ack(2, 5, 0));
        nextFrame(0x02, 0x06);

        // settings (from byte 20: bright, language en, languages en+zh, realtime 0/0, wearing 1) → sync
        watch.send(ack(2, 6, 0));
        watch.send(frame(0x02, 0x06, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 3, 0, 0xC0, 0, 0, 0, 0, 0, 5, 1));
        nextFrame(0x02, 0x06);
        assertEquals(1, AppConfig.getInstance().getDeviceSettingInfo().getWearing());
        nextFrame(0x01, 0x00);

        // the watch syncs today's heart rate, then ends the sync; the battery is read, the product id asked
        String today = DateUtil.yyyy_MM_dd.format(new Date());
        int[] d = TestWatch.date(today);
        watch.peripheral.getCharacteristic(UUID.fromString(BleConstants.BATTERY_SERVICE_UUID),
                UUID.fromString(BleConstants.BATTERY_CHARACTERISTIC_UUID)).setValue(new byte[]{85});
        watch.send(ack(1, 0, 0));
        watch.send(frame(0x01, 0x02));
        watch.send(frame(0x03, 0x00, d[0], d[1], 0, 1, 0, 0, 0x70, 0x80, 1, 0, 0, 72));
        watch.send(frame(0x01, 0x03));
        nextFrame(0x01, 0x02);
        nextFrame(0x03, 0x00);
        nextFrame(0x01, 0x03);
        HeartRateDataBean hr = DataManagerFactory.getInstance().getHeartRateManager().queryByDate("u1", today, TestWatch.MAC);
        assertEquals(72, hr.getHrDataList().get(0).getHeartRate());
        assertTrue(events.got.stream().anyMatch(e -> e instanceof DataSyncCompleteEvent));
        assertEquals(DataStatus.IDLE, NotifyWriteUtils.getInstance().getDataStatus());
        TestWatch.idle();
        assertEquals(85, AppConfig.getInstance().getBatteryBean().getBattery());
        TestWatch.idleFor(1600);
        assertArrayEquals(hex("E0 00 05 F9 14 00 00 00 00"), nextFrame(0x14, 0x00));
    }

    static class LoginJson {
        final String uid;

        LoginJson(String uid) {
            this.uid = uid;
        }
    }
}
