package com.brirolor.fitpray.function.device;

import static com.brirolor.fitpray.ble.TestWatch.ack;
import static com.brirolor.fitpray.ble.TestWatch.frame;
import static com.brirolor.fitpray.ble.TestWatch.otaFrame;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.TextView;

import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.BleConstants;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.ble.MBleManager;
import com.brirolor.fitpray.ble.TestWatch;
import com.brirolor.fitpray.ble.enums.DataStatus;
import com.brirolor.fitpray.ble.ota.Cus5610OTANotifyWriteUtils;
import com.brirolor.fitpray.ble.ota.OTANotifyWriteUtils;
import com.brirolor.fitpray.ble.utils.NotifyWriteUtils;
import com.brirolor.fitpray.function.home.activity.MainActivity;
import com.brirolor.fitpray.server.BackendRule;
import com.brirolor.fitpray.server.BackendServer;
import com.ys.module.utils.ActivityCollectorUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/**
 * Firmware update over the multi-module protocol, opened over the main screen, the watch answering
 * and the backend serving its OTA catalogue.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceOtaActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();
    private TestWatch watch;
    private ActivityController<MainActivity> main;
    private ActivityController<DeviceOtaActivity> controller;
    private DeviceOtaActivity activity;
    private final int[] read = new int[1];

    /** The main screen, logged in, no firmware codes read yet: the update screens are opened over it. */
    static ActivityController<MainActivity> openMain(BackendRule backend) {
        NotifyWriteUtils.getInstance().restAll(); // the writers as a new process has them
        OTANotifyWriteUtils.getInstance().restAll();
        Cus5610OTANotifyWriteUtils.getInstance().restAll();
        AppConfig.getInstance().setLoginInfo(backend.login("ota@example.org", "secret1"));
        AppConfig.getInstance().setOtaUniqueCode("");
        AppConfig.getInstance().setOtaProductCode("");
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** The watch connected and its sync over: notifications open, idle. */
    static TestWatch connectSynced() {
        TestWatch watch = new TestWatch().connect();
        watch.awaitWrite(0); // the main screen's feature query
        NotifyWriteUtils.getInstance().restAll();
        NotifyWriteUtils.getInstance().setNotifyOpen(true);
        NotifyWriteUtils.getInstance().setDataStatus(DataStatus.IDLE);
        return watch;
    }

    static void close(ActivityController<?>... controllers) {
        MBleManager.getInstance().disconnect();
        TestWatch.idle();
        for (ActivityController<?> c : controllers) {
            if (c != null && !c.get().isDestroyed()) c.pause().stop().destroy();
        }
        ActivityCollectorUtils.finishAll();
        TestWatch.idle();
        AppConfig.getInstance().setLoginInfo(null);
        AppConfig.getInstance().setOtaUniqueCode("");
        AppConfig.getInstance().setOtaProductCode("");
    }

    /**
     * Waits for the app's next command on the main characteristic (its own ACKs skipped), ACKs it and
     * hands in the watch's reply, if any.
     */
    static byte[] answer(BackendRule backend, TestWatch watch, int[] read, int id, int key, int... reply) {
        List<byte[]> written = watch.written();
        while (true) {
            backend.idleUntil(() -> written.size() > read[0]);
            byte[] b = written.get(read[0]++);
            if (b[0] == 0x0E) continue;
            assertTrue(TestWatch.hex(b), TestWatch.checksumOk(b));
            assertEquals(TestWatch.hex(b), (byte) id, b[4]);
            assertEquals(TestWatch.hex(b), (byte) key, b[6]);
            watch.send(ack(id, key, 0));
            if (reply.length > 0) watch.send(frame(id, key, reply));
            return b;
        }
    }

    interface Sender {
        void send(String characteristic, byte[] value);
    }

    /** Whether the last frame written is a D5 frame of this type. */
    private static boolean lastIs(List<byte[]> written, int type) {
        if (written.isEmpty()) return false;
        byte[] last = written.get(written.size() - 1);
        return last[0] == (byte) 0xD5 && last[3] == type;
    }

    /**
     * Answers the OTA frames of one file as the watch does (MTU 244, 1 ms apart, one group) and returns
     * how many file bytes came in the D6 packets.
     */
    static int flashOneFile(BackendRule backend, List<byte[]> written, String notify, Sender watch, int main, int part) {
        backend.idleUntil(() -> lastIs(written, 1)); // start
        int from = written.size();
        watch.send(notify, otaFrame(main, part, 0x81, 0x00, 0xF4, 0x00, 0x01, 0x7F, 0x02));
        backend.idleUntil(() -> lastIs(written, 2)); // the group's CRC
        int sent = 0;
        for (byte[] b : written.subList(from, written.size() - 1)) sent += b.length - 1;
        watch.send(notify, otaFrame(main, part, 0x82, 0));
        backend.idleUntil(() -> lastIs(written, 3)); // the file's CRC
        watch.send(notify, otaFrame(main, part, 0x83, 0));
        return sent;
    }

    @Before
    public void setUp() {
        main = openMain(backend);
        watch = connectSynced();
        read[0] = watch.written().size();
        controller = Robolectric.buildActivity(DeviceOtaActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        close(controller, main);
    }

    private String des() {
        return ((TextView) activity.findViewById(R.id.device_ota_des_tv)).getText().toString();
    }

    /** Codes, catalogue, version table: the watch flags only its main module (source 2) for an update. */
    private void readyToUpdate() {
        answer(backend, watch, read, 0x0C, 0x03, 0x00); // state: ready for an update
        answer(backend, watch, read, 0x0C, 0x00, 0x4D, 0x55, 0x4C, 0x54); // unique code
        answer(backend, watch, read, 0x0C, 0x01, 0x01, 0x00); // product code
        BackendServer.Received info = backend.await("api/ota/update_info");
        assertEquals("4D554C54", info.params.get("unique_code"));
        assertEquals("0100", info.params.get("product_code"));
        int[] flags = new int[16];
        Arrays.fill(flags, 0xFF);
        flags[2] = 0;
        flags[3] = 1;
        byte[] versions = answer(backend, watch, read, 0x0C, 0x02, flags);
        byte[] table = new byte[20];
        table[3] = 2; // source 2 (main), version 2
        table[5] = 2; // source 3 (setting), version 2
        assertArrayEquals(table, Arrays.copyOfRange(versions, 9, versions.length));
        assertEquals(activity.getString(R.string.ota_can_update), des());
        Button update = activity.findViewById(R.id.device_ota_update_btn);
        assertTrue(update.isEnabled());
        update.performClick();
    }

    @Test
    public void theFlaggedModuleIsDownloadedSentAndReported() {
        readyToUpdate();
        List<byte[]> ota = watch.written(BleConstants.OTA_WRITE_UUID);
        int sent = flashOneFile(backend, ota, BleConstants.OTA_CHARACTERISTIC_UUID, watch::send, 1, 1);
        assertEquals(8192, sent); // files/ota/main_v2.bin, and only it
        BackendServer.Received done = backend.await("api/ota/down_finish");
        assertEquals("41", done.params.get("bin_id"));
        assertEquals("4", done.params.get("ota_id"));
        backend.idleUntil(() -> des().equals(activity.getString(R.string.ota_update_success)));
        backend.idleUntil(() -> lastIs(ota, 4)); // reboot
    }

    @Test
    public void aRefusedTransferShowsTheFailure() {
        readyToUpdate();
        List<byte[]> ota = watch.written(BleConstants.OTA_WRITE_UUID);
        backend.idleUntil(() -> lastIs(ota, 1));
        watch.send(BleConstants.OTA_CHARACTERISTIC_UUID, otaFrame(1, 1, 0x81, 0x00, 0xF4, 0x00, 0x01, 0x7F, 0x02));
        backend.idleUntil(() -> lastIs(ota, 2));
        byte[] wrongCrc = otaFrame(1, 1, 0x82);
        wrongCrc[5] = 1; // the result byte
        wrongCrc[wrongCrc.length - 1]++;
        watch.send(BleConstants.OTA_CHARACTERISTIC_UUID, wrongCrc); // the group's CRC is wrong
        assertEquals(activity.getString(R.string.ota_update_fail_des), des());
        assertEquals(activity.getString(R.string.ota_update_fail), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.device_ota_update_btn).isEnabled());
    }

    @Test
    public void theWatchsRefusalsAreShown() {
        int[] texts = {R.string.ota_error_code_charging, R.string.ota_error_code_low_power,
                R.string.ota_error_code_calling, R.string.ota_error_code_music};
        answer(backend, watch, read, 0x0C, 0x03, 1);
        assertEquals(activity.getString(texts[0]), ShadowToast.getTextOfLatestToast());
        for (int code = 2; code <= 4; code++) {
            watch.send(frame(0x0C, 0x03, code));
            assertEquals(activity.getString(texts[code - 1]), ShadowToast.getTextOfLatestToast());
        }
    }
}
