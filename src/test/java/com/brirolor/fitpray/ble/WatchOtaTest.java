/*
 * Tests of the OTA transfers. Each test connects a TestWatch, waits for the app's writes on the
 * OTA write characteristic, and answers them with D5 replies built by TestWatch.otaFrame. The 0x81
 * reply carries the transfer parameters; after the data packets and the group CRC, 0x82 leads the
 * app to send the file CRC, and 0x83 finishes. The app's D6 data frames and its group and file
 * CRCs are checked against crc8 below. The callback methods log their calls in order in calls.
 */
package com.brirolor.fitpray.ble;

import static com.brirolor.fitpray.ble.TestWatch.hex;
import static com.brirolor.fitpray.ble.TestWatch.otaFrame;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.BleConstants;
import com.brirolor.fitpray.ble.bean.OtaBean;
import com.brirolor.fitpray.ble.ota.Cus5610CommandUtils;
import com.brirolor.fitpray.ble.ota.Cus5610OTANotifyWriteUtils;
import com.brirolor.fitpray.ble.ota.Cus5610OTAUtils;
import com.brirolor.fitpray.ble.ota.OTACommandUtils;
import com.brirolor.fitpray.ble.ota.OTANotifyWriteUtils;
import com.brirolor.fitpray.ble.ota.OTAUtils;
import com.brirolor.fitpray.ble.utils.NotifyWriteUtils;
import com.brirolor.fitpray.network.bean.OtaUpdateInfo;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * File transfers over the OTA frames (D5 commands, D6 data, CRC-8 per group and file), the watch answering.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchOtaTest {
    private static final String OTA_NOTIFY = BleConstants.OTA_CHARACTERISTIC_UUID_ELSE;
    private static final String OTA_WRITE = BleConstants.OTA_WRITE_UUID_ELSE;
    /**
     * Filled by callback(), one entry per callback call, so a test can assert both order and
     * values.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        SpUtils.saveJsonData("key_login_info", new WatchSyncTest.LoginJson("u1"));
        AppConfig.getInstance().setLoginInfo(null);
        NotifyWriteUtils.getInstance().restAll();
        OTANotifyWriteUtils.getInstance().restAll();
    }

    @After
    public void tearDown() {
        // The DFU test turns 5610 mode on in AppConfig; it is turned off here so the following
        // tests run in the default mode.
        AppConfig.getInstance().setIs5610Type(false);
    }

    /**
     * CRC-8 with polynomial 0x31, start value 0, most significant bit first and no final XOR, over
     * data[from, to).
     */
    private static int crc8(byte[] data, int from, int to) {
        int crc = 0;
        for (int i = from; i < to; i++) {
            crc ^= data[i] & 0xFF;
            for (int k = 0; k < 8; k++) crc = ((crc & 0x80) != 0 ? (crc << 1) ^ 0x31 : crc << 1) & 0xFF;
        }
        return crc;
    }

    private OTAUtils.Callback callback() {
        // Built as the 5610 callback, so the same object serves OTAUtils here and Cus5610OTAUtils
        // when cast back in the DFU test.
        return new Cus5610OTAUtils.Callback() {
            public void OTAError() {
                calls.add("error");
            }

            public void OTAFinish() {
                calls.add("finish");
            }

            public void progress(int p) {
                calls.add("progress " + p);
            }

            public void otaPart(int index, int total) {
                calls.add("part " + index + "/" + total);
            }
        };
    }

    @Test
    public void aWriteCallbackMovesTheQueueOnByOneFrame() {
        TestWatch watch = new TestWatch().connect();
        byte[] a = OTACommandUtils.getCRCBytes((byte) 5, (byte) 1, OTACommandUtils.GROUP_CRC, (byte) 1);
        byte[] b = OTACommandUtils.getCRCBytes((byte) 5, (byte) 1, OTACommandUtils.GROUP_CRC, (byte) 2);
        byte[] c = OTACommandUtils.getCRCBytes((byte) 5, (byte) 1, OTACommandUtils.GROUP_CRC, (byte) 3);
        OTANotifyWriteUtils.getInstance().write(a);
        OTANotifyWriteUtils.getInstance().write(b);
        OTANotifyWriteUtils.getInstance().write(c);
        // Only the first queued frame is written; b waits until the writer is told the write went
        // through.
        assertArrayEquals(a, watch.awaitWrite(OTA_WRITE, 0));
        OTANotifyWriteUtils.getInstance().onWrite(true);
        assertArrayEquals(b, watch.awaitWrite(OTA_WRITE, 1));
    }

    @Test
    public void watchFaceIsSentInGroupsWithCrc() {
        TestWatch watch = new TestWatch().connect();
        // Ten bytes fit in one data packet at MTU 20, so the transfer is one group of one packet.
        byte[] file = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
        OTAUtils ota = new OTAUtils(RuntimeEnvironment.getApplication(), (byte) 5, (byte) 1, file, "", false);
        ota.setCallback(callback());
        TestWatch.idleFor(1100);
        // a149b002 notifies: MainActivity's onNotifySuccess makes the writer ready
        assertTrue(watch.peripheral.isNotifying(watch.peripheral.getCharacteristic(
                java.util.UUID.fromString(BleConstants.OTA_SERVICE_UUID), java.util.UUID.fromString(OTA_NOTIFY))));
        OTANotifyWriteUtils.getInstance().setOTAReady();
        // Data 00 F4 00 00 00 0A ends with the file's length, 10; the last byte E0 is the sum of
        // all the bytes before it.
        assertArrayEquals(hex("D5 05 01 01 00 00 00 06 00 F4 00 00 00 0A E0"), watch.awaitWrite(OTA_WRITE, 0));

        // device MTU 20, interval 0 (300 ms), 4 packets a group, timeout 2 × 5 s
        watch.send(OTA_NOTIFY, otaFrame(5, 1, 0x81, 0x00, 0x14, 0x00, 0x00, 0x04, 0x02));
        byte[] data = watch.awaitWrite(OTA_WRITE, 1);
        assertEquals((byte) 0xD6, data[0]);
        // A D6 byte, then the whole file.
        assertArrayEquals(file, Arrays.copyOfRange(data, 1, data.length));
        byte[] group = watch.awaitWrite(OTA_WRITE, 2);
        // With one packet in the group, the group CRC covers all 10 bytes, the same value the file
        // CRC sends later.
        assertArrayEquals(OTACommandUtils.getCRCBytes((byte) 5, (byte) 1, OTACommandUtils.GROUP_CRC, (byte) crc8(file, 0, 10)), group);
        assertTrue(TestWatch.checksumOk(group));

        watch.send(OTA_NOTIFY, otaFrame(5, 1, 0x82, 0));
        assertArrayEquals(OTACommandUtils.getCRCBytes((byte) 5, (byte) 1, OTACommandUtils.FILE_CRC, (byte) crc8(file, 0, 10)),
                watch.awaitWrite(OTA_WRITE, 3));
        watch.send(OTA_NOTIFY, otaFrame(5, 1, 0x83, 0));
        // Progress is reported at 0 when the parameters arrive and at 50 after the group, and
        // finish comes after 0x83.
        assertEquals(Arrays.asList("progress 0", "progress 50", "finish"), calls);
    }

    @Test
    public void dfu5610FirmwareIsSentOverTheDfuService() throws Exception {
        AppConfig.getInstance().setIs5610Type(true);
        TestWatch watch = new TestWatch("C0:11:22:33:44:10", "DFU", true).connect();
        String write = BleConstants.OTAWriteUuid5610;
        String notify = BleConstants.OTANotifyUuid5610;

        // Device5610OtaActivity: the writer takes the link's MTU, then the type-0 query goes out
        Cus5610OTANotifyWriteUtils writer = Cus5610OTANotifyWriteUtils.getInstance();
        // 3 is subtracted for the ATT header, leaving the payload size of one write.
        writer.setDeviceMtu(MBleManager.getInstance().getPeripheralMtu() - 3);
        writer.restAll();
        writer.write(Cus5610CommandUtils.generalSendBytes((byte) 1, 1, 0, 0, new byte[0]));
        // D7 = D5 + 01 + 01 is the checksum of a frame with no data.
        assertArrayEquals(hex("D5 01 01 00 00 00 00 00 D7"), watch.awaitWrite(write, 0));
        writer.restAll();

        byte[] firmware = new byte[30];
        // Bytes 0x80 to 0x9D, all with the top bit set.
        for (int i = 0; i < firmware.length; i++) firmware[i] = (byte) (0x80 + i);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "fw.bin");
        Files.write(file.toPath(), firmware);
        // The bin's id "12" is the same as the 12 given to the OtaBean.
        List<OtaUpdateInfo.BinListDTO> bins = new Gson().fromJson("[{\"id\":\"12\",\"part_id\":1,\"version\":3,\"otaId\":9}]",
                new TypeToken<List<OtaUpdateInfo.BinListDTO>>() {
                }.getType());
        new Cus5610OTAUtils(RuntimeEnvironment.getApplication(), bins,
                Collections.singletonList(new OtaBean((byte) 1, file.getAbsolutePath(), 12)), (Cus5610OTAUtils.Callback) callback());
        TestWatch.idle();
        byte[] start = watch.awaitWrite(write, 1);
        assertArrayEquals(hex("D5 01 01 01"), Arrays.copyOf(start, 4));

        watch.send(notify, otaFrame(1, 1, 0x81, 0x00, 0x14, 0x00, 0x00, 0x04, 0x02));
        // MTU 0x14 = 20 takes 19 firmware bytes plus the D6 byte, then the remaining 30 − 19 = 11.
        assertEquals(19 + 1, watch.awaitWrite(write, 2).length);
        assertEquals(11 + 1, watch.awaitWrite(write, 3).length);
        // Two packets stay within the group of 4, so one group CRC covers all 30 bytes.
        assertArrayEquals(OTACommandUtils.getCRCBytes((byte) 1, (byte) 1, OTACommandUtils.GROUP_CRC, (byte) crc8(firmware, 0, 30)),
                watch.awaitWrite(write, 4));
        watch.send(notify, otaFrame(1, 1, 0x82, 0));
        watch.awaitWrite(write, 5);
        watch.send(notify, otaFrame(1, 1, 0x83, 0));
        // Type 04 with no data; DB = D5 + 01 + 01 + 04.
        assertArrayEquals(hex("D5 01 01 04 00 00 00 00 DB"), watch.awaitWrite(write, 6));
        assertEquals("part 1/1", calls.get(0));
        assertEquals("finish", calls.get(calls.size() - 1));
    }
}
