/*
 * Drives the scan screen that binds a watch, using TestWatch to stand in for Bluetooth and the
 * watch. Each test opens the scan with openScan, which the 5610 update test also reuses. A watch
 * is then listed by advertising, or chosen by a scanned QR code, and a connection through the
 * MBleManager singleton follows. The tests answer the bind with a notification frame delivered
 * straight to the peripheral's callback, then check the saved DeviceBean, the connect dialog and
 * whether the screen finishes. tearDown disconnects the singleton and restores the Lottie
 * executor, since both outlive a test.
 */
package com.brirolor.fitpray.function.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.ListView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieTask;
import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.ble.MBleManager;
import com.brirolor.fitpray.ble.TestWatch;
import com.brirolor.fitpray.function.device.bean.BluetoothPeripheralAndScan;
import com.brirolor.fitpray.sharedpreferences.DeviceBean;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.fitpray.view.ScanCodeView;
import com.welie.blessed.BluetoothPeripheral;
import com.welie.blessed.GattStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.UUID;
import java.util.concurrent.Executor;

/**
 * Binding a watch from the scan screen, by tapping a found watch or by its QR code.
 */
@RunWith(RobolectricTestRunner.class)
public class BleScanActivityTest {
    private ActivityController<BleScanActivity> controller;
    private BleScanActivity activity;
    /**
     * Kept so tearDown can restore the static executor that setUp replaces.
     */
    private final Executor lottieExecutor = LottieTask.EXECUTOR;

    /** The scan screen open, its first scan running (Bluetooth must be on). */
    static ActivityController<BleScanActivity> openScan() {
        Application app = RuntimeEnvironment.getApplication();
        // Grants every permission the scan and the QR scanner ask for, and turns on GPS, so the
        // screen does not stop at a permission or location prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.CAMERA);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ActivityController<BleScanActivity> scan = Robolectric.buildActivity(BleScanActivity.class).setup();
        TestWatch.idleFor(900); // the first scan starts 800 ms after the screen opens
        return scan;
    }

    @Before
    public void setUp() {
        LottieTask.EXECUTOR = Runnable::run; // the animations load at once
        // Clears any watch saved by an earlier test, so a saved DeviceBean can only come from this
        // test's bind.
        SpUtils.clearShareData("DEVICE_INFO");
        new TestWatch(); // Bluetooth is on
        controller = openScan();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        // A test may already have finished the screen, so it is only destroyed when it is still
        // alive.
        if (!activity.isDestroyed()) controller.pause().stop().destroy();
        // MBleManager is a singleton that outlives the test, so its link is dropped and the
        // disconnect is run to completion before the next test.
        MBleManager.getInstance().disconnect();
        TestWatch.idle();
        LottieTask.EXECUTOR = lottieExecutor;
    }

    /** The watch as the scan found it: hands its bytes to the app as a notification of 81eea002. */
    private static void send(BluetoothPeripheral watch, byte[] frame) {
        // Finds the notify characteristic in the watch's service, so the frame arrives as it would
        // from a real notification.
        BluetoothGattCharacteristic c = watch.getCharacteristic(UUID.fromString("81eea001-e735-49ec-8a11-7e32cae1e14e"),
                UUID.fromString(TestWatch.NOTIFY));
        // Calls the peripheral's callback directly with a successful status, then idles so the app
        // handles the frame before the caller asserts.
        watch.getCallback().onCharacteristicUpdate(watch, frame, c, GattStatus.SUCCESS);
        TestWatch.idle();
    }

    private BluetoothPeripheral tapFirstWatch() {
        ListView list = activity.findViewById(R.id.ble_search_result_list);
        shadowOf(list).performItemClick(0);
        TestWatch.idle();
        return ((BluetoothPeripheralAndScan) list.getAdapter().getItem(0)).getBluetoothPeripheral();
    }

    private String text(int res) {
        return activity.getString(res);
    }

    private String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(R.id.ble_connect_state_tv)).getText().toString();
    }

    /** A named watch whose scan record does not carry its MAC followed by 4D 57 or 56 10. */
    private static void advertiseOther(String mac) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter.getRemoteDevice(mac)).setName("Other");
        byte[] record = TestWatch.hex("02 01 06 0B FF " + mac.replace(":", " ") + " 12 34");
        // ScanRecord.parseFromBytes is hidden from apps, so it is called by reflection to build a
        // record from raw bytes.
        ScanRecord scanRecord = ReflectionHelpers.callStaticMethod(ScanRecord.class, "parseFromBytes",
                ReflectionHelpers.ClassParameter.from(byte[].class, record));
        ScanResult result = new ScanResult(adapter.getRemoteDevice(mac), scanRecord, -40, 0);
        // Every registered scan callback gets the result, as the scanner would deliver it.
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
        TestWatch.idle();
    }

    @Test
    public void tappingAListedWatchConnectsAndItsBindAnswerSavesIt() {
        advertiseOther("C0:11:22:33:44:66");
        TestWatch.advertise(TestWatch.MAC, TestWatch.NAME, false);
        ListView list = activity.findViewById(R.id.ble_search_result_list);
        // Only the test watch is listed, so the other named device was filtered out by its scan
        // record.
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(list.isShown()); // the screen hides only its status-bar strip

        BluetoothPeripheral watch = tapFirstWatch();
        assertTrue(MBleManager.getInstance().isConnect());
        assertEquals(TestWatch.MAC, MBleManager.getInstance().getDeviceAddress());
        // Tapping starts the connection at once, and the dialog shows the connecting state.
        assertEquals(text(R.string.connectting_text), dialogText());

        send(watch, TestWatch.frame(0x08, 0x00, 0x01)); // the watch agrees: first bind
        DeviceBean bound = SpUtils.getShareData("DEVICE_INFO", DeviceBean.class);
        assertEquals(TestWatch.MAC, bound.getMac());
        assertEquals(TestWatch.NAME, bound.getName());
        assertTrue(bound.isBind());
        // After the bind answer, the watch is saved as bound and the dialog reports the
        // connection.
        assertEquals(text(R.string.text_device_connect), dialogText());
        // Robolectric leaves a dialog's window GONE, so the animation waits to be visible: show it
        LottieAnimationView animation = ShadowDialog.getLatestDialog().findViewById(R.id.ble_connect_animation_view);
        animation.getDrawable().setVisible(true, false);
        TestWatch.idleFor(1500); // the success animation ends
        // The screen closes itself once the success animation has run.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRefusedBindOrALostLinkShowsTheFailure() {
        TestWatch.advertise(TestWatch.MAC, TestWatch.NAME, false);
        BluetoothPeripheral watch = tapFirstWatch();
        Dialog dialog = ShadowDialog.getLatestDialog();

        send(watch, TestWatch.frame(0x08, 0x00, 0x03)); // the watch refuses the bind and drops the link
        assertEquals(text(R.string.connect_fail_text), ShadowToast.getTextOfLatestToast());
        // The dialog is dismissed, yet its text was still changed to the failure message, as the
        // next checks show.
        assertFalse(dialog.isShowing());
        assertFalse(MBleManager.getInstance().isConnect());
        assertEquals(text(R.string.connect_fail_text), ((TextView) dialog.findViewById(R.id.ble_connect_state_tv)).getText().toString());
        assertFalse(activity.isFinishing());
        // A refused bind saves nothing.
        assertEquals(null, SpUtils.getShareData("DEVICE_INFO", DeviceBean.class));
    }

    /** Opens the QR scanner from the title bar and returns what it scans to the scan screen. */
    private void scanQrCode(String code) {
        activity.findViewById(R.id.title_bar_right_img).performClick();
        // The title-bar image opens ScanCodeActivity for a result, and its intent is reused to
        // build that screen.
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ScanCodeActivity.class.getName(), scan.intent.getComponent().getClassName());
        ActivityController<ScanCodeActivity> scanner = Robolectric.buildActivity(ScanCodeActivity.class, scan.intent).setup();
        ScanCodeView scanView = scanner.get().findViewById(R.id.scan_code_scan_view);
        assertTrue(scanView.isShown());
        scanView.resultBack(code); // the camera read the code
        TestWatch.idle();
        assertTrue(scanner.get().isFinishing());
        ShadowActivity shadowScanner = shadowOf(scanner.get());
        assertEquals(Activity.RESULT_OK, shadowScanner.getResultCode());
        Intent result = shadowScanner.getResultIntent();
        // The scanner returns the code unchanged under "scanResult".
        assertEquals(code, result.getStringExtra("scanResult"));
        scanner.destroy();
        // Returns the scanner's result to the scan screen as if the system delivered it.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, result);
        TestWatch.idle();
    }

    @Test
    public void aScannedWatchCodeConnectsToItsMacAndItsBindSavesThatWatch() {
        // left by a 5610 watch in DFU mode that was connected before
        AppConfig.getInstance().setOtaUniqueCode("0A0B0C");
        AppConfig.getInstance().setIs5610Type(true);
        AppConfig.getInstance().setIs5610TypeAndDFU(true);
        // The code has the form "LE?" + MAC + "?" + name.
        scanQrCode("LE?" + TestWatch.MAC + "?" + TestWatch.NAME);
        // A valid code does not connect by itself. The screen waits for a scan to find that MAC.
        assertFalse(MBleManager.getInstance().isConnect());
        TestWatch.advertise(TestWatch.MAC, TestWatch.NAME, false); // found by the scan for that MAC
        assertTrue(MBleManager.getInstance().isConnect());
        assertEquals(TestWatch.MAC, MBleManager.getInstance().getDeviceAddress());
        assertEquals(text(R.string.connectting_text), dialogText());

        // The watch was not tapped in the list, so the connected peripheral is read from
        // MBleManager's private field.
        send(ReflectionHelpers.getField(MBleManager.getInstance(), "peripheral"), TestWatch.frame(0x08, 0x00, 0x01));
        DeviceBean bound = SpUtils.getShareData("DEVICE_INFO", DeviceBean.class);
        assertEquals(TestWatch.MAC, bound.getMac());
        assertEquals(TestWatch.NAME, bound.getName());
        // A successful bind clears the DFU leftovers set at the start of this test.
        assertEquals("", AppConfig.getInstance().getOtaUniqueCode());
        assertFalse(AppConfig.getInstance().isIs5610Type());
        assertFalse(AppConfig.getInstance().isIs5610TypeAndDFU());
    }

    @Test
    public void anyOtherCodeIsRefused() {
        // A link that contains the MAC but not the expected form is refused.
        scanQrCode("https://example.org/" + TestWatch.MAC);
        assertEquals(text(R.string.text_wrong_qrcode), ShadowToast.getTextOfLatestToast());
        TestWatch.advertise(TestWatch.MAC, TestWatch.NAME, false);
        assertFalse(MBleManager.getInstance().isConnect());
        // The refused code leaves the scan running as usual: the watch is listed but not connected
        // to.
        assertEquals(1, ((ListView) activity.findViewById(R.id.ble_search_result_list)).getAdapter().getCount());
    }
}
