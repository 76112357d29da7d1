package com.brirolor.fitpray.ble;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Looper;

import com.welie.blessed.BluetoothPeripheral;
import com.welie.blessed.GattStatus;

import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.UUID;

/**
 * The watch in tests, over the blessed stand-in. It connects through MBleManager as the app does after a
 * scan, hands the app bytes as the watch sends them (to the callback the app registered) and reads the bytes
 * the app wrote. Frames are built as the watch builds them, with their checksums.
 * <pre>
 * TestWatch watch = new TestWatch();      // bound to nothing yet; Bluetooth is on
 * watch.connect();                        // services, MTU 247, notifications on 81eea002 (as after 1 s)
 * watch.send(TestWatch.frame(0x04, 0x00, 0,0,0x27,0x10, 0,0,0x1F,0x40, 0,0,0x03,0xE8)); // today's totals
 * byte[] ack = watch.awaitWrite(0);       // the first bytes the app wrote to 81eea003 (here the ACK)
 * </pre>
 */
public class TestWatch {
    public static final String MAC = "C0:11:22:33:44:55";
    public static final String NAME = "FitWatch";
    public static final String NOTIFY = "81eea002-e735-49ec-8a11-7e32cae1e14e";
    public static final String WRITE = "81eea003-e735-49ec-8a11-7e32cae1e14e";

    public final BluetoothPeripheral peripheral;

    public TestWatch() {
        this(MAC, NAME, false);
    }

    /**
     * @param dfu a 5610 watch in DFU mode (only the DFU service 18A8: notify 2AA8, write 2AA9)
     */
    public TestWatch(String mac, String name, boolean dfu) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        peripheral = new BluetoothPeripheral(device, dfu);
    }

    /**
     * The watch's advertisement, handed to the app's running scan: flags, then manufacturer data with the
     * MAC followed by 4D 57 (56 10 for a 5610 in DFU mode).
     */
    public static ScanResult advertise(String mac, String name, boolean dfu) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        byte[] record = new byte[15];
        System.arraycopy(hex("02 01 06 0B FF"), 0, record, 0, 5);
        System.arraycopy(hex(mac.replace(":", "")), 0, record, 5, 6);
        System.arraycopy(hex(dfu ? "56 10" : "4D 57"), 0, record, 11, 2);
        ScanRecord scanRecord = ReflectionHelpers.callStaticMethod(ScanRecord.class, "parseFromBytes",
                ReflectionHelpers.ClassParameter.from(byte[].class, record));
        ScanResult result = new ScanResult(device, scanRecord, -50, 0);
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
        idle();
        return result;
    }

    /**
     * Connects as the app does after a scan; the app's connection steps run (MTU, notifications on after 1 s).
     */
    public TestWatch connect() {
        MBleManager.getInstance().connect(peripheral);
        idleFor(1200);
        return this;
    }

    /**
     * Hands a frame to the app as a notification of the main data characteristic 81eea002.
     */
    public void send(byte[] frame) {
        send(NOTIFY, frame);
    }

    /**
     * Hands bytes to the app as the watch's notification (or read answer) of a characteristic.
     */
    public void send(String characteristic, byte[] value) {
        UUID uuid = UUID.fromString(characteristic);
        for (BluetoothGattService service : peripheral.getServices()) {
            BluetoothGattCharacteristic c = service.getCharacteristic(uuid);
            if (c != null) {
                peripheral.getCallback().onCharacteristicUpdate(peripheral, value, c, GattStatus.SUCCESS);
                idle();
                return;
            }
        }
        throw new IllegalArgumentException("the watch has no characteristic " + characteristic);
    }

    /**
     * Every value the app wrote to a characteristic, in order.
     */
    public List<byte[]> written(String characteristic) {
        return peripheral.getWrittenValues(UUID.fromString(characteristic));
    }

    public List<byte[]> written() {
        return written(WRITE);
    }

    /**
     * The index-th value the app wrote to 81eea003, waiting up to 5 s for the app's write thread.
     */
    public byte[] awaitWrite(int index) {
        return awaitWrite(WRITE, index);
    }

    public byte[] awaitWrite(String characteristic, int index) {
        List<byte[]> values = written(characteristic);
        long end = System.currentTimeMillis() + 5000;
        while (values.size() <= index && System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        if (values.size() <= index) throw new AssertionError("the app wrote no value #" + index + " to " + characteristic);
        idle();
        return values.get(index);
    }

    /**
     * A long frame from the watch: E0, length, checksum, id, version 0, key, data length, data.
     */
    public static byte[] frame(int id, int key, int... data) {
        byte[] frame = new byte[9 + data.length];
        frame[0] = (byte) 0xE0;
        frame[1] = (byte) ((5 + data.length) >> 8);
        frame[2] = (byte) (5 + data.length);
        frame[4] = (byte) id;
        frame[6] = (byte) key;
        frame[7] = (byte) (data.length >> 8);
        frame[8] = (byte) data.length;
        for (int i = 0; i < data.length; i++) frame[9 + i] = (byte) data[i];
        return withSum(frame, 3);
    }

    /**
     * A date as the watch sends it: (yy &lt;&lt; 1) | (month &gt;&gt; 3), ((month &amp; 7) &lt;&lt; 5) | day; "2025-04-15" gives 32 8F.
     */
    public static int[] date(String yyyyMMdd) {
        String[] p = yyyyMMdd.split("-");
        int yy = Integer.parseInt(p[0]) - 2000, month = Integer.parseInt(p[1]), day = Integer.parseInt(p[2]);
        return new int[]{(yy << 1) | (month >> 3), ((month & 7) << 5) | day};
    }

    /**
     * The watch's ACK of an app command: 0E 00 06 CS id 00 key 00 01 result.
     */
    public static byte[] ack(int id, int key, int result) {
        return withSum(new byte[]{0x0E, 0x00, 0x06, 0, (byte) id, 0, (byte) key, 0x00, 0x01, (byte) result}, 3);
    }

    /**
     * An OTA reply: D5 main second type 00 00 length data SUM (sum of the bytes before it).
     */
    public static byte[] otaFrame(int main, int second, int type, int... data) {
        byte[] frame = new byte[9 + data.length];
        frame[0] = (byte) 0xD5;
        frame[1] = (byte) main;
        frame[2] = (byte) second;
        frame[3] = (byte) type;
        frame[6] = (byte) (data.length >> 8);
        frame[7] = (byte) data.length;
        for (int i = 0; i < data.length; i++) frame[8 + i] = (byte) data[i];
        return withSum(frame, frame.length - 1);
    }

    /**
     * Whether a frame the app wrote carries the right checksum: byte 3 of an E0/0E frame, the last byte of a D5 frame.
     */
    public static boolean checksumOk(byte[] frame) {
        int at = frame[0] == (byte) 0xD5 ? frame.length - 1 : 3;
        return frame[at] == withSum(frame.clone(), at)[at];
    }

    private static byte[] withSum(byte[] bytes, int at) {
        int sum = 0;
        for (int i = 0; i < bytes.length; i++) if (i != at) sum += bytes[i] & 0xFF;
        bytes[at] = (byte) sum;
        return bytes;
    }

    /**
     * "E0 00 05 E5" to bytes.
     */
    public static byte[] hex(String hex) {
        String s = hex.replace(" ", "").replace(":", "");
        byte[] bytes = new byte[s.length() / 2];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return bytes;
    }

    public static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(sb.length() == 0 ? "" : " ").append(String.format("%02X", b));
        return sb.toString();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Moves the clock on (delayed steps on the main looper and the app's write thread run).
     */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
