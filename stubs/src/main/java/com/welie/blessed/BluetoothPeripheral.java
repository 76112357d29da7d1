// Stand-in for com.welie.blessed.BluetoothPeripheral (blessed BLE library, not served by any registry),
// for the app's watch, a device that is not rebuilt here. Connecting succeeds and the watch's GATT table
// is there as the app's BleConstants name it: the main data service 81eea001 (notify a002, write a003),
// the OTA services a149b001 and 1106, battery 180F and the device name 2A00. In DFU mode (a scan record
// whose MAC is followed by 56 10) it has only the 5610 DFU service 18A8 (notify/read 2AA8, write 2AA9).
// Reads are answered with the characteristic's value (BluetoothGattCharacteristic.getValue(), empty if
// unset); every write is recorded and answered with success; notifications are switched as asked.
// Nothing arrives from the watch on its own: a test hands the watch's bytes to getCallback().
// Like the fork the app was built with, it has setNotifyNormal and getBluetoothGatt (no GATT object
// here: null). Test hooks, not in blessed: the public constructor, getCallback(), getWrittenValues().
package com.welie.blessed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class BluetoothPeripheral {

    private static final UUID CCC_DESCRIPTOR = uuid("00002902");
    private static final int NOTIFY = BluetoothGattCharacteristic.PROPERTY_NOTIFY;
    private static final int READ = BluetoothGattCharacteristic.PROPERTY_READ;
    private static final int WRITE = BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE;

    private final BluetoothDevice device;
    private final boolean dfu;
    private final List<BluetoothGattService> services = new CopyOnWriteArrayList<>();
    private final Set<UUID> notifying = ConcurrentHashMap.newKeySet();
    private final Map<UUID, List<byte[]>> written = new ConcurrentHashMap<>();
    private volatile ConnectionState state = ConnectionState.DISCONNECTED;
    private volatile int currentMtu = 23;
    private BluetoothPeripheralCallback callback;
    private BluetoothCentralManagerCallback centralCallback;
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * @param dfu true for a 5610 watch in DFU mode, which offers only the DFU service
     */
    public BluetoothPeripheral(BluetoothDevice device, boolean dfu) {
        this.device = device;
        this.dfu = dfu;
    }

    void connect(BluetoothCentralManagerCallback centralCallback, BluetoothPeripheralCallback callback, Handler handler) {
        this.centralCallback = centralCallback;
        this.callback = callback;
        this.handler = handler;
        state = ConnectionState.CONNECTING;
        handler.post(() -> {
            if (state != ConnectionState.CONNECTING) return;
            state = ConnectionState.CONNECTED;
            discoverServices();
            callback.onServicesDiscovered(this);
            centralCallback.onConnectedPeripheral(this);
        });
    }

    private void discoverServices() {
        services.clear();
        BluetoothGattService gap = service("00001800");
        BluetoothGattCharacteristic name = characteristic(gap, "00002a00", READ);
        name.setValue(getName().getBytes(StandardCharsets.UTF_8));
        if (dfu) {
            BluetoothGattService dfuService = service("000018a8");
            characteristic(dfuService, "00002aa8", READ | NOTIFY);
            characteristic(dfuService, "00002aa9", WRITE);
            return;
        }
        characteristic(service("0000180f"), "00002a19", READ | NOTIFY);
        BluetoothGattService main = service("81eea001-e735-49ec-8a11-7e32cae1e14e");
        characteristic(main, "81eea002-e735-49ec-8a11-7e32cae1e14e", NOTIFY | WRITE);
        characteristic(main, "81eea003-e735-49ec-8a11-7e32cae1e14e", WRITE);
        BluetoothGattService ota = service("a149b001-fd80-47c2-a5e1-cb26b44667a7");
        characteristic(ota, "a149b002-fd80-47c2-a5e1-cb26b44667a7", NOTIFY);
        characteristic(ota, "a149b003-fd80-47c2-a5e1-cb26b44667a7", WRITE);
        BluetoothGattService ota5610 = service("00001106");
        characteristic(ota5610, "00001107", NOTIFY);
        characteristic(ota5610, "00001108", WRITE);
    }

    private BluetoothGattService service(String uuid) {
        BluetoothGattService service = new BluetoothGattService(uuid(uuid), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        services.add(service);
        return service;
    }

    private static BluetoothGattCharacteristic characteristic(BluetoothGattService service, String uuid, int properties) {
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid(uuid), properties, 0);
        if ((properties & NOTIFY) != 0) {
            characteristic.addDescriptor(new BluetoothGattDescriptor(CCC_DESCRIPTOR, 0));
        }
        service.addCharacteristic(characteristic);
        return characteristic;
    }

    private static UUID uuid(String uuid) {
        return UUID.fromString(uuid.length() == 8 ? uuid + "-0000-1000-8000-00805f9b34fb" : uuid);
    }

    public String getName() {
        String name = device.getName();
        return name == null ? "" : name;
    }

    public String getAddress() {
        return device.getAddress();
    }

    public ConnectionState getState() {
        return state;
    }

    public void cancelConnection() {
        if (state == ConnectionState.DISCONNECTED) return;
        state = ConnectionState.DISCONNECTED;
        notifying.clear();
        currentMtu = 23;
        handler.post(() -> centralCallback.onDisconnectedPeripheral(this, HciStatus.SUCCESS));
    }

    public BluetoothGattService getService(UUID serviceUuid) {
        for (BluetoothGattService service : services) {
            if (service.getUuid().equals(serviceUuid)) return service;
        }
        return null;
    }

    public List<BluetoothGattService> getServices() {
        return new ArrayList<>(services);
    }

    public BluetoothGattCharacteristic getCharacteristic(UUID serviceUuid, UUID characteristicUuid) {
        BluetoothGattService service = getService(serviceUuid);
        return service == null ? null : service.getCharacteristic(characteristicUuid);
    }

    public boolean requestMtu(int mtu) {
        if (state != ConnectionState.CONNECTED) return false;
        currentMtu = Math.min(mtu, 517);
        handler.post(() -> callback.onMtuChanged(this, currentMtu, GattStatus.SUCCESS));
        return true;
    }

    public int getCurrentMtu() {
        return currentMtu;
    }

    public boolean isNotifying(BluetoothGattCharacteristic characteristic) {
        return notifying.contains(characteristic.getUuid());
    }

    public boolean setNotify(BluetoothGattCharacteristic characteristic, boolean enable) {
        if (state != ConnectionState.CONNECTED || (characteristic.getProperties() & NOTIFY) == 0) return false;
        if (enable) {
            notifying.add(characteristic.getUuid());
        } else {
            notifying.remove(characteristic.getUuid());
        }
        handler.post(() -> callback.onNotificationStateUpdate(this, characteristic, GattStatus.SUCCESS));
        return true;
    }

    /**
     * The fork's call for a characteristic that has its own 0x2902 descriptor; the same as setNotify here.
     */
    public boolean setNotifyNormal(BluetoothGattCharacteristic characteristic, boolean enable) {
        return setNotify(characteristic, enable);
    }

    public boolean writeCharacteristic(UUID serviceUuid, UUID characteristicUuid, byte[] value, WriteType writeType) {
        BluetoothGattCharacteristic characteristic = getCharacteristic(serviceUuid, characteristicUuid);
        if (state != ConnectionState.CONNECTED || characteristic == null || (characteristic.getProperties() & WRITE) == 0) return false;
        byte[] copy = value.clone();
        written.computeIfAbsent(characteristicUuid, k -> new CopyOnWriteArrayList<>()).add(copy);
        handler.post(() -> callback.onCharacteristicWrite(this, copy, characteristic, GattStatus.SUCCESS));
        return true;
    }

    public boolean readCharacteristic(UUID serviceUuid, UUID characteristicUuid) {
        BluetoothGattCharacteristic characteristic = getCharacteristic(serviceUuid, characteristicUuid);
        if (state != ConnectionState.CONNECTED || characteristic == null || (characteristic.getProperties() & READ) == 0) return false;
        byte[] value = characteristic.getValue() == null ? new byte[0] : characteristic.getValue().clone();
        handler.post(() -> callback.onCharacteristicUpdate(this, value, characteristic, GattStatus.SUCCESS));
        return true;
    }

    public boolean clearServicesCache() {
        return true;
    }

    public BluetoothGatt getBluetoothGatt() {
        return null;
    }

    /**
     * Test hook: the callback the app registered when connecting, to hand it what the watch sends.
     */
    public BluetoothPeripheralCallback getCallback() {
        return callback;
    }

    /**
     * Test hook: the values written to a characteristic, in order, one entry per write.
     */
    public List<byte[]> getWrittenValues(UUID characteristicUuid) {
        return written.computeIfAbsent(characteristicUuid, k -> new CopyOnWriteArrayList<>());
    }
}
