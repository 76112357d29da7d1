/*
 * Checks the main screen's reconnect to a saved bound watch. setUp saves the watch's MAC and name,
 * grants the scan and connect permissions, starts MainActivity and waits past the first reconnect
 * check, so a scan is running. Each test then feeds advertisements or a characteristic value
 * through TestWatch and checks the connection, the recorded address, the DFU flag and which update
 * screen opens. tearDown closes the screen if it is still open and disconnects the shared BLE
 * manager.
 */
package com.brirolor.fitpray.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.ble.MBleManager;
import com.brirolor.fitpray.ble.TestWatch;
import com.brirolor.fitpray.ble.utils.NotifyWriteUtils;
import com.brirolor.fitpray.function.device.Device5610OtaActivity;
import com.brirolor.fitpray.function.device.DeviceOtaActivity;
import com.brirolor.fitpray.function.home.activity.MainActivity;
import com.brirolor.fitpray.sharedpreferences.DeviceBean;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.ys.module.utils.ActivityCollectorUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * With a bound watch saved, the main screen scans for it and reconnects.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseReconnectBlueActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        new TestWatch(); // Bluetooth is on
        // It is saved under DEVICE_INFO before the screen starts, so the first reconnect check
        // finds a bound watch.
        SpUtils.saveJsonData("DEVICE_INFO", new DeviceBean(TestWatch.MAC, TestWatch.NAME, true));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // This is past the 500 ms mark, so the check has run by the time of the scan assertion.
        TestWatch.idleFor(600); // the first reconnect check, 500 ms after the start
        assertTrue(MBleManager.getInstance().isScanning());
    }

    @After
    public void tearDown() {
        if (!main.isDestroyed()) controller.pause().stop().destroy();
        ActivityCollectorUtils.finishAll();
        MBleManager.getInstance().disconnect();
        // This runs what the disconnect posted before the next test starts.
        TestWatch.idle();
    }

    private String nextStarted() {
        Intent intent = shadowOf(main).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void theBoundWatchIsReconnectedByItsMac() {
        // An advertisement from a different MAC must not start a connection.
        TestWatch.advertise("C0:11:22:33:44:66", "Other", false);
        assertFalse(MBleManager.getInstance().isConnect());
        TestWatch.advertise(TestWatch.MAC, TestWatch.NAME, false);
        // Matching the bound MAC stops the scan and connects at that address. The false last
        // argument marks an advertisement not in DFU mode, unlike the 5610 test.
        assertFalse(MBleManager.getInstance().isScanning());
        assertTrue(MBleManager.getInstance().isConnect());
        assertEquals(TestWatch.MAC, MBleManager.getInstance().getDeviceAddress());
        assertFalse(AppConfig.getInstance().isIs5610TypeAndDFU());
    }

    @Test
    public void a5610InDfuModeIsReconnectedAtItsDfuAddressAndItsUpdateOpens() {
        String dfuMac = "C0:11:22:33:44:00"; // the last byte 55 XOR 55
        TestWatch.advertise(dfuMac, TestWatch.NAME, true);
        assertTrue(MBleManager.getInstance().isConnect());
        assertEquals(dfuMac, MBleManager.getInstance().getDeviceAddress());
        assertTrue(AppConfig.getInstance().isIs5610TypeAndDFU());
        String started;
        // Other screens may start first, so started intents are popped until the update screen
        // appears or none is left; a null result fails the assertion.
        do {
            started = nextStarted();
        } while (started != null && !started.equals(Device5610OtaActivity.class.getName()));
        assertEquals(Device5610OtaActivity.class.getName(), started);
    }

    @Test
    public void aSifliWatchInItsUpgradeModeOpensTheSifliUpdate() {
        // the watch's answer to the read of its SiFli mode characteristic: AB, waiting for an upgrade
        NotifyWriteUtils.getInstance().onChange("00000000-0000-0300-6473-5f696c666973", new byte[]{(byte) 0xAB});
        TestWatch.idle();
        Intent intent;
        // This uses the same pop-until-match loop. If DeviceOtaActivity never starts, intent ends
        // as null and the extra check throws a NullPointerException.
        do {
            intent = shadowOf(main).getNextStartedActivity();
        } while (intent != null && !intent.getComponent().getClassName().equals(DeviceOtaActivity.class.getName()));
        assertTrue(intent.getBooleanExtra("startSifliOta", false));
    }
}
