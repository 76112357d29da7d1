/*
 * Runs a firmware update of a 5610 watch from Device5610OtaActivity against a stub backend and
 * TestWatch. setUp saves a bound watch, opens the main screen connected and synced through helpers
 * in DeviceOtaActivityTest, marks the watch as a 5610, and runs one scan screen before opening the
 * update screen. The first test follows the update info request, the restart into DFU mode at
 * another address, and the flashing of two downloaded parts in order. The second test checks that
 * low battery, a call and charging each stop the update.
 */
package com.brirolor.fitpray.function.device;

import static com.brirolor.fitpray.ble.TestWatch.frame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.widget.Button;
import android.widget.TextView;

import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.BleConstants;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.ble.MBleManager;
import com.brirolor.fitpray.ble.TestWatch;
import com.brirolor.fitpray.function.home.activity.MainActivity;
import com.brirolor.fitpray.server.BackendRule;
import com.brirolor.fitpray.sharedpreferences.DeviceBean;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.welie.blessed.BluetoothPeripheral;
import com.welie.blessed.GattStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.UUID;

/**
 * Firmware update of a 5610 watch, which restarts in DFU mode at another address to take the parts.
 */
@RunWith(RobolectricTestRunner.class)
public class Device5610OtaActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();
    private TestWatch watch;
    private ActivityController<MainActivity> main;
    private ActivityController<Device5610OtaActivity> controller;
    private Device5610OtaActivity activity;
    /**
     * Holds how many frames had been written to the watch before the update screen opened. It is
     * kept in an array so DeviceOtaActivityTest.answer shares one holder across calls.
     */
    private final int[] read = new int[1];

    @Before
    public void setUp() {
        // A saved, bound watch lets the main screen connect to it on opening.
        SpUtils.saveJsonData("DEVICE_INFO", new DeviceBean(TestWatch.MAC, TestWatch.NAME, true));
        main = DeviceOtaActivityTest.openMain(backend);
        watch = DeviceOtaActivityTest.connectSynced();
        AppConfig.getInstance().setIs5610Type(true); // as the watch's feature report says
        BleScanActivityTest.openScan().pause().stop().destroy(); // the scan screen, scanned and closed earlier in this run
        // Counted only after the main screen's sync, so the frames checked later are those sent by
        // the update screen.
        read[0] = watch.written().size();
        controller = Robolectric.buildActivity(Device5610OtaActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        DeviceOtaActivityTest.close(controller, main);
        // AppConfig is a singleton, so the 5610 flag is reset for later tests.
        AppConfig.getInstance().setIs5610Type(false);
    }

    private String des() {
        return ((TextView) activity.findViewById(R.id.device_ota_des_tv)).getText().toString();
    }

    private void startUpdate() {
        Button update = activity.findViewById(R.id.device_ota_update_btn);
        // The button must be enabled before the update can start, which the charging case relies
        // on.
        assertTrue(update.isEnabled());
        update.performClick();
        DeviceOtaActivityTest.answer(backend, watch, read, 0x20, 0x01); // OTA info
    }

    @Test
    public void thePartsAreDownloadedInOrderAndSentInDfuMode() {
        startUpdate();
        watch.send(frame(0x20, 0x01, 0x56, 0x10, 0x00, 0x01, 0x00, 0x00)); // unique code, no version, no name
        // The six code bytes 56 10 00 01 00 00 are sent as the hex text "561000010000".
        assertEquals("561000010000", backend.await("api/ota/update_info_5610").params.get("unique_code"));
        DeviceOtaActivityTest.answer(backend, watch, read, 0x20, 0x02); // start OTA, both parts downloaded

        // the watch restarts in DFU mode; 5 s later the screen scans for its DFU address and connects
        watch.peripheral.cancelConnection();
        TestWatch.idleFor(5100);
        // A DFU advertisement at the new address, and the manager switches its connection there.
        TestWatch.advertise("C0:11:22:33:44:00", TestWatch.NAME, true);
        assertEquals("C0:11:22:33:44:00", MBleManager.getInstance().getDeviceAddress());
        TestWatch.idleFor(1100);
        BluetoothPeripheral dfu = ReflectionHelpers.getField(MBleManager.getInstance(), "peripheral");
        // Delivers a value as a notification on whichever DFU service holds the named
        // characteristic, then idles so the screen reacts.
        DeviceOtaActivityTest.Sender sender = (characteristic, value) -> {
            UUID uuid = UUID.fromString(characteristic);
            for (BluetoothGattService service : dfu.getServices()) {
                BluetoothGattCharacteristic c = service.getCharacteristic(uuid);
                if (c != null) dfu.getCallback().onCharacteristicUpdate(dfu, value, c, GattStatus.SUCCESS);
            }
            TestWatch.idle();
        };
        List<byte[]> written = dfu.getWrittenValues(UUID.fromString(BleConstants.OTAWriteUuid5610));
        String notify = BleConstants.OTANotifyUuid5610;
        TextView part = activity.findViewById(R.id.device_ota_file_progress_tv);

        // The first part is 8192 bytes, and the progress text then reads part 1 of 2.
        assertEquals(8192, DeviceOtaActivityTest.flashOneFile(backend, written, notify, sender, 1, 1));
        assertEquals(activity.getString(R.string.ota_part_num, 1, 2), part.getText().toString());
        assertEquals("31", backend.await("api/ota/down_finish").params.get("bin_id"));
        // The second part is 4096 bytes. Each part is reported as downloaded with its own bin_id,
        // 31 and then 32.
        assertEquals(4096, DeviceOtaActivityTest.flashOneFile(backend, written, notify, sender, 1, 2));
        assertEquals("32", backend.await("api/ota/down_finish", 2).params.get("bin_id"));
        // Waits until the screen reports success, after which the button reads confirm.
        backend.idleUntil(() -> des().equals(activity.getString(R.string.watch_ota_update_success_text)));
        assertEquals(activity.getString(R.string.text_confirm), ((Button) activity.findViewById(R.id.device_ota_update_btn)).getText().toString());
    }

    @Test
    public void chargingLowBatteryAndCallingStopTheUpdate() {
        startUpdate();
        watch.send(frame(0x20, 0x02, 0x01));
        // 0x20 0x02 with 0x01 is reported as low power, and 0x03 is reported as calling.
        assertEquals(activity.getString(R.string.ota_error_code_low_power), des());
        watch.send(frame(0x20, 0x02, 0x03));
        assertEquals(activity.getString(R.string.ota_error_code_calling), des());
        watch.send(frame(0x0C, 0x03, 0x01));
        assertEquals(activity.getString(R.string.ota_error_code_charging), des());
        // Charging disables the update button as well as showing its message.
        assertFalse(activity.findViewById(R.id.device_ota_update_btn).isEnabled());
        watch.send(frame(0x20, 0x01, 0x56, 0x10, 0x00, 0x01, 0x00, 0x00)); // its code: no catalogue asked
        TestWatch.idleFor(100);
        // No update info request reaches the backend, so a stopped update does not ask for the
        // catalogue.
        assertTrue(backend.received("api/ota/update_info_5610").isEmpty());
    }
}
