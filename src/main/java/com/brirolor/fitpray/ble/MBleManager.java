/*
 * Wraps one blessed BluetoothCentralManager in an app-wide singleton that scans for peripherals,
 * connects to one at a time and routes its GATT traffic. init must run first, because every scan,
 * connect and scan-state query goes through the central it creates. The held peripheral is shared
 * state: connect, connectWithScan, autoConnect and the connect callback all replace it, and
 * setNotify, writeData, readData and the status getters act on whichever one is held. Central
 * callbacks feed scan results to the single scan listener and post connection changes to the state
 * listener set on the main looper. The peripheral callback reacts to service discovery by
 * requesting an MTU and enabling notifications, and passes written and received bytes on to
 * BleDataUtils and BleDataChangeUtils.
 */
package com.brirolor.fitpray.ble;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.ActivityCompat;

import com.brirolor.fitpray.BleConstants;
import com.brirolor.fitpray.ble.enums.DataStatus;
import com.brirolor.fitpray.ble.infoutils.BleDataUtils;
import com.brirolor.fitpray.ble.listener.BleDataListener;
import com.brirolor.fitpray.ble.listener.BleScanListener;
import com.brirolor.fitpray.ble.listener.BleStateListener;
import com.brirolor.fitpray.ble.listener.BluetoothAdapterStateListener;
import com.brirolor.fitpray.ble.utils.BleDataChangeUtils;
import com.brirolor.fitpray.ble.utils.HexUtil;
import com.brirolor.fitpray.ble.utils.NotifyWriteUtils;
import com.brirolor.fitpray.utils.WriteLogUtils;
import com.welie.blessed.BluetoothCentralManager;
import com.welie.blessed.BluetoothCentralManagerCallback;
import com.welie.blessed.BluetoothPeripheral;
import com.welie.blessed.BluetoothPeripheralCallback;
import com.welie.blessed.ConnectionState;
import com.welie.blessed.GattStatus;
import com.welie.blessed.HciStatus;
import com.welie.blessed.ScanFailure;
import com.welie.blessed.ScanMode;
import com.welie.blessed.WriteType;
import com.ys.module.log.LogUtils;

import java.lang.reflect.Method;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;

public class MBleManager {

    /**
     * Created lazily by getInstance and shared by every caller.
     */
    private static MBleManager instance;
    private Context context;
    /**
     * Stays null until init runs, so scanning or connecting before init dereferences null.
     */
    private BluetoothCentralManager central = null;
    /**
     * Main-looper handler that delivers listener callbacks and delayed steps on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The only scan listener. startScan keeps the previous one when passed null, and
     * connectWithScan overwrites it with its own.
     */
    private BleScanListener scanListener = null;
    private BluetoothPeripheral peripheral = null;
    /**
     * Created on the first add. CopyOnWriteArraySet lets the posted callbacks iterate while
     * listeners are added or removed.
     */
    private Set<BleStateListener> mStateListenerSet = null;
    private Set<BleDataListener> mDataListenerSet = null;
    private BluetoothAdapterStateListener adapterStateListener = null;
    private static final String UUID_CONFIG_DESCRIPTOR = "00002902-0000-1000-8000-00805f9b34fb";
    /**
     * Set by setNotify to true when the device already exposes the config descriptor. It makes the
     * one-argument writeData target the a003 characteristic instead of a002.
     */
    private boolean isNormalDevice = false;
    /**
     * Once a descriptor has been added locally, this stays true until disconnect. Later setNotify
     * calls then take the manual path even when the descriptor exists.
     */
    private boolean isAddDescriptor = false;
    /**
     * Recomputed on every service discovery from the presence of the 00003803 service, and read
     * through isBusCodeDevice().
     */
    private boolean isBusCodeDevice = false;

    public static MBleManager getInstance()
    {
        // Locking on the class ensures that concurrent first calls still create just one instance.
        synchronized (MBleManager.class)
        {
            if (instance == null)
            {
                instance = new MBleManager();
            }
            return instance;
        }
    }

    public void init( Context context)
    {
        this.context = context;
        // Central callbacks are delivered on the main looper.
        central = new BluetoothCentralManager(context, bluetoothCentralManagerCallback, new Handler(Looper.getMainLooper()));
        // LOW_LATENCY applies to every later scan started through this central.
        central.setScanMode(ScanMode.LOW_LATENCY);
    }

    public boolean isBluetoothEnabled()
    {
        return central.isBluetoothEnabled();
    }

    public void enableBluetooth( Context context)
    {
        // Without BLUETOOTH_CONNECT the method returns silently and fires no callback.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED)
        {
            BluetoothAdapter.getDefaultAdapter().enable();
        }
    }

    public boolean isScanning()
    {
        return central.isScanning();
    }

    public void startScan(BleScanListener scanListener)
    {
        // Passing null reuses the listener registered earlier.
        if (scanListener != null)
        {
            this.scanListener = scanListener;
        }
        // A scan already in progress is reported to the listener as onScanFail, and no second scan
        // is started.
        if (central.isScanning() && this.scanListener != null)
        {
            this.scanListener.onScanFail();
            return;
        }

        if (this.scanListener != null) this.scanListener.onScanStart();
        central.scanForPeripherals();
    }

    public void stopScan()
    {
        // onScanStop is reported to the listener even when no scan was running.
        if (central.isScanning())
            central.stopScan();
        if (this.scanListener != null)
            this.scanListener.onScanStop();
    }

    public void connect(BluetoothPeripheral peripheral)
    {
        LogUtils.w("MBleManager connect===========peripheral");
        // The outcome arrives through bluetoothCentralManagerCallback, not as a return value.
        this.peripheral = peripheral;
        central.connectPeripheral(this.peripheral, peripheralCallback);
    }

    public void connect(String mac)
    {
        LogUtils.w("MBleManager connect===========mac");
        // The peripheral is looked up by MAC without scanning first.
        peripheral = central.getPeripheral(mac);
        central.connectPeripheral(peripheral, peripheralCallback);
    }

    /**
     * Scans until a device with the given MAC (case-insensitive) is seen, then stops scanning,
     * connects and drops the scan listener so later results are ignored. Any scan listener the
     * caller had set is replaced and not restored.
     */
    public void connectWithScan(final String mac)
    {
        scanListener = new BleScanListener()
        {
            @Override
            public void onScanStart(){}
            @Override
            public void onScanStop(){}
            @Override
            public void onScanFail(){}

            @Override
            public void onDiscoverDevice(BluetoothPeripheral p, ScanResult scanResult)
            {
                if (mac.equalsIgnoreCase(p.getAddress())){
                    central.stopScan();
                    peripheral = p;
                    central.connectPeripheral(peripheral, peripheralCallback);
                    scanListener = null;
                }
            }

        };
        central.scanForPeripherals();
    }

    public void autoConnect(String mac)
    {
        // Cancels a still-pending attempt on the previously held peripheral, so two connection
        // attempts don't run together before the held reference switches to the new MAC.
        if ( peripheral!=null && peripheral.getState()== ConnectionState.CONNECTING) peripheral.cancelConnection();
        peripheral = central.getPeripheral(mac);
        LogUtils.w("MBleManager autoConnect");
        central.autoConnectPeripheral(peripheral, peripheralCallback);
    }

    /**
     * Returns null when the service is absent. Otherwise returns the characteristic with that
     * UUID, but only if it carries PROPERTY_WRITE. A malformed UUID string throws, and a
     * peripheral must be held.
     */
    public BluetoothGattCharacteristic getBluetoothGattCharacteristic(String sUUID, String cUUID){
        UUID serverUUID = UUID.fromString(sUUID);
        BluetoothGattService service = peripheral.getService(serverUUID);
        if (service==null) return null;

        UUID characteristicUUID = UUID.fromString(cUUID);
        return findWritableCharacteristic( service,characteristicUUID);
    }


    /**
     * Linear search. A characteristic whose UUID matches but which lacks the PROPERTY_WRITE bit,
     * for example one offering only write-without-response, is skipped and yields null.
     */
    private BluetoothGattCharacteristic findWritableCharacteristic(BluetoothGattService service, UUID characteristicUUID) {
        for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
            if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE) != 0&&characteristicUUID.equals(characteristic.getUuid())) {
                return characteristic;
            }
        }
        return null;
    }



    public void requestMtu( int mtu)
    {
        // The request is ignored unless the device is connected. The negotiated value is reported
        // in onMtuChanged.
        if (peripheral != null && peripheral.getState() == ConnectionState.CONNECTED)
            peripheral.requestMtu(mtu);
    }

    /**
     * The peripheral reference is kept after cancelling, so the state getters still answer for it.
     * onDisconnectedPeripheral then resets the descriptor flags and notifies listeners.
     */
    public void disconnect()
    {
        if (peripheral == null) return;
        LogUtils.e("断开设备连接 disconnect ------");
        WriteLogUtils.initWrite("断开设备连接 disconnect ------");
        peripheral.cancelConnection();
    }

    public  void  clearServicesCache(){
        if (peripheral == null) return;

        peripheral.clearServicesCache();
    }


    public boolean isConnect()
    {
        if (peripheral == null) return false;
        return peripheral.getState() == ConnectionState.CONNECTED;
    }

    public boolean isConnecting()
    {
        if (peripheral == null) return false;
        return peripheral.getState() == ConnectionState.CONNECTING;
    }

    public String getDeviceName()
    {
        // Returns an empty string rather than null when no peripheral is held. getDeviceAddress
        // does the same.
        if (peripheral == null) return "";
        return peripheral.getName();
    }

    public String getDeviceAddress()
    {
        if (peripheral == null) return "";
        return peripheral.getAddress();
    }

    /**
     * If the characteristic is missing, the method drops the connection and refreshes the GATT
     * cache so the next discovery starts fresh. If the characteristic carries the config
     * descriptor and none was added earlier, it uses setNotifyNormal. Otherwise it attaches a
     * descriptor locally, calls setNotify and, 500 ms later, itself reports onNotifySuccess when
     * enabling, whatever the GATT result was.
     */
    public void setNotify(String serviceUUID, String uuid, boolean isEnable)
    {
        LogUtils.i("setNotify  serviceUuid: "+serviceUUID+"  characteristicUuid: "+uuid+" "+ isEnable);
        if (peripheral == null) {
            LogUtils.i("setNotify  peripheral == null");
            return;
        }
        final BluetoothGattCharacteristic characteristic = peripheral.getCharacteristic(UUID.fromString(serviceUUID), UUID.fromString(uuid));
        if (characteristic ==null){
            LogUtils.i("setNotify  characteristic == null");
            peripheral.cancelConnection();
            // Runs right after cancelConnection, while the peripheral still holds its gatt object.
            refreshDeviceCache();
        return;
        }
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString(UUID_CONFIG_DESCRIPTOR));
        // Example: the first call on a device with the descriptor takes this branch. The first
        // call on a device without it sets isAddDescriptor, and every later call before a
        // disconnect goes to the else branch.
        if(descriptor != null &&!isAddDescriptor) {
            LogUtils.i("setNotify  setNotifyNormal");
            isNormalDevice = true;
            peripheral.setNotifyNormal(characteristic,isEnable);
        }else{
            if(!addDescriptor(characteristic)) {
                LogUtils.i("setNotify  addDescriptor!!!!");
                peripheral.cancelConnection();
                return;
            }
            isNormalDevice = false;
            isAddDescriptor = true;
            peripheral.setNotify(characteristic,isEnable);
            // Success is announced on a timer as well as by onNotificationStateUpdate, so
            // listeners may receive onNotifySuccess twice for the same characteristic.
            handler.postDelayed(()->{
                if(mStateListenerSet != null && isEnable) {
                    for (BleStateListener listener : mStateListenerSet) {
                        listener.onNotifySuccess(characteristic.getUuid().toString());
                    }
                }
            },500);
        }
    }

    /**
     * Both targets sit in service a001. Normal devices are written on a003. Other devices are
     * written on a002, the same characteristic onServicesDiscovered subscribes to.
     */
    public boolean writeData(byte[] data)
    {
        if (isNormalDevice){
            return writeData(data, "81eea001-e735-49ec-8a11-7e32cae1e14e", "81eea003-e735-49ec-8a11-7e32cae1e14e");
        }else{

            return writeData(data, "81eea001-e735-49ec-8a11-7e32cae1e14e", "81eea002-e735-49ec-8a11-7e32cae1e14e");
        }

    }

    /**
     * Returns false when no peripheral is held. Otherwise it returns what writeCharacteristic
     * reports for a write without response. The later onCharacteristicWrite callback carries the
     * GATT status.
     */
    public boolean writeData(byte[] data, String serviceUuid, String characteristicUuid)
    {
        if (peripheral == null) return false;
        LogUtils.e("App端发送数据: "+serviceUuid + " "+HexUtil.formatHexString(data));
        return peripheral.writeCharacteristic(UUID.fromString(serviceUuid), UUID.fromString(characteristicUuid), data, WriteType.WITHOUT_RESPONSE);
    }

    public boolean readData( String serviceUuid, String characteristicUuid)
    {
        if (peripheral == null) return false;
        LogUtils.w("readData: "+characteristicUuid);
        // A malformed UUID string or any other exception becomes false. onServicesDiscovered uses
        // the returned boolean to test for the OTA characteristic.
        try {
            return peripheral.readCharacteristic(UUID.fromString(serviceUuid), UUID.fromString(characteristicUuid));
        }catch (Exception e){
            e.printStackTrace();
            return  false;
        }

    }

    /**
     * Adds a descriptor with permissions 0 to the local characteristic object only. Nothing is
     * sent to the device here.
     */
    private boolean addDescriptor(BluetoothGattCharacteristic characteristic){
        characteristic.addDescriptor(new BluetoothGattDescriptor(UUID.fromString(UUID_CONFIG_DESCRIPTOR),0));
        LogUtils.e("addDescriptor ---- characteristic : "+characteristic.getDescriptor(UUID.fromString(UUID_CONFIG_DESCRIPTOR)).getCharacteristic().getUuid().toString());
        return true;
    }

    // ================================ 扫描设备 回调接口 ================================
    public void setScanListener(BleScanListener scanListener)
    {
        this.scanListener = scanListener;
    }

    // ================================ 连接设备 回调接口 ================================
    public synchronized void addConnectStateListener( BleStateListener listener)
    {
        LogUtils.e("addConnectStateListener ---- BleStateListener");
        if (mStateListenerSet == null)
        {
            mStateListenerSet = new CopyOnWriteArraySet<BleStateListener>();
        }
        // Set semantics make registering the same listener twice a no-op.
        mStateListenerSet.add(listener);
    }

    public synchronized void removeConnectStateListener( BleStateListener listener)
    {
        LogUtils.e("removeConnectStateListener ---- BleStateListener");
        if (mStateListenerSet == null) return;
        mStateListenerSet.remove(listener);
    }

    /**
     * Clears only the state listeners. Data listeners stay registered.
     */
    public synchronized void removeAllConnectGattCallback()
    {
        if (mStateListenerSet != null)
        {
            mStateListenerSet.clear();
        }
    }

    // ================================ 手环服务 接收数据 回调接口 ================================

    public Set<BleDataListener> getDataListenerSet()
    {
        // Returns the live set, or null before any data listener has been added.
        return mDataListenerSet;
    }

    public void addBleDataListener(BleDataListener dataListener)
    {
        if (mDataListenerSet == null)
        {
            mDataListenerSet = new CopyOnWriteArraySet<BleDataListener>();
        }
        mDataListenerSet.add(dataListener);
    }

    public void removeBleDataListener(BleDataListener dataListener)
    {
        if (mDataListenerSet == null) return;
        mDataListenerSet.remove(dataListener);
    }

    public void setAdapterStateListener(BluetoothAdapterStateListener adapterStateListener)
    {
        this.adapterStateListener = adapterStateListener;
    }

    // ================================ MTU ================================
    public int getPeripheralMtu()
    {
        // Falls back to 23, the BLE default ATT MTU, when no peripheral is held.
        if (peripheral != null) return peripheral.getCurrentMtu();
        else return 23;
    }

    private final BluetoothCentralManagerCallback bluetoothCentralManagerCallback = new BluetoothCentralManagerCallback()
    {
        // 连接成功
        @Override
        public void onConnectedPeripheral(BluetoothPeripheral peripheral)
        {
            LogUtils.i( "connected to "+peripheral.getName());
            // Adopts the connected peripheral, so a connection started by any of the connect
            // methods becomes the held one.
            MBleManager.this.peripheral = peripheral;
            // Posted to the main handler, so listeners run on the UI thread after this callback
            // returns.
            handler.post(() ->
            {
                if (mStateListenerSet != null)
                {
                    for (BleStateListener listener : mStateListenerSet)
                    {
                        listener.onConnectSuccess();
                    }
                }
            });
        }

        // 连接失败
        @Override
        public void onConnectionFailed(BluetoothPeripheral peripheral, HciStatus status)
        {
            LogUtils.e( "connection " + peripheral.getName() + " failed with status " + status);
            handler.post(() ->
            {
                if (mStateListenerSet != null)
                {
                    for (BleStateListener listener : mStateListenerSet)
                    {
                        listener.onConnectFail();
                    }
                }
            });
        }

        // 断开连接
        @Override
        public void onDisconnectedPeripheral(BluetoothPeripheral peripheral, HciStatus status)
        {
            LogUtils.i( "disconnected " + peripheral.getName() + " with status " + status);
            // Resetting both flags makes the next connection re-decide between the normal and
            // manual paths in setNotify. isBusCodeDevice keeps its value until the next discovery.
            isNormalDevice = false;
            isAddDescriptor = false;
            handler.post(() ->
                         {
                            if (mStateListenerSet != null)
                            {
                                for (BleStateListener listener : mStateListenerSet)
                                {
                                    listener.onDisConnected();
                                }
                            }
                        });
        }

        @Override
        public void onDiscoveredPeripheral(BluetoothPeripheral peripheral, ScanResult scanResult)
        {
            // Called for each discovered advertisement. connectWithScan depends on this forwarding
            // to find its MAC.
            if (scanListener != null) scanListener.onDiscoverDevice(peripheral, scanResult);
        }

        // 蓝牙适配器变化
        @Override
        public void onBluetoothAdapterStateChanged(int state)
        {
            LogUtils.i( "bluetooth adapter changed state to " + state);
            // Only the transition to STATE_ON is reported. Off and intermediate states are just
            // logged.
            if (state == BluetoothAdapter.STATE_ON)
            {
                if (adapterStateListener != null) adapterStateListener.onOpen();
            }
        }

        @Override
        public void onScanFailed(ScanFailure scanFailure){
            LogUtils.i( "scanning failed with error " + scanFailure);
            // Scan failures reported by the central reach the listener as onScanFail, the same
            // callback startScan uses when a scan is already running.
            if (scanListener != null) scanListener.onScanFail();
        }
    };

    // ================================ 通道回调事件 ================================
    private final BluetoothPeripheralCallback peripheralCallback = new BluetoothPeripheralCallback()
    {
        // A successful read request on the OTA characteristic marks the device as being in DFU
        // mode. Such a device gets a 450-byte MTU request, and any other device gets 247. Outside
        // DFU mode the command queue is reset to SYNCHRONIZE with no pending commands. After 1 s,
        // custom devices get a read of their own characteristic. Other devices get notifications
        // enabled on the OTA notify characteristic in DFU mode, or on a002 otherwise.
        @Override
        public void onServicesDiscovered(BluetoothPeripheral bluetoothPeripheral){
            // Besides serving as a presence test, this queues a real GATT read whose value later
            // arrives in onCharacteristicUpdate.
            boolean isDfu5610 = readData(BleConstants.OTAServerUuid5610, BleConstants.OTANotifyUuid5610);
            LogUtils.d("isDfu5610: "+isDfu5610);
            bluetoothPeripheral.requestMtu(isDfu5610?450:247);

            boolean isCustomDevice = false;
            // Reset before the loop, so a device without the 00003803 service reports false even
            // if the previous one had it.
            isBusCodeDevice = false;
            for (BluetoothGattService service : bluetoothPeripheral.getServices()) {
                String serviceUUID = service.getUuid().toString();
                // UUID.toString yields lower case, so an exact comparison matches this
                // all-lowercase literal.
                if("00000000-0000-0000-6473-5f696c666973".equals(serviceUUID)){
                    isCustomDevice = true;
                }
                if("00003803-0000-1000-8000-00805f9b34fb".equalsIgnoreCase(serviceUUID)){
                    isBusCodeDevice = true;
                }
            }
            if(!isDfu5610) {
                NotifyWriteUtils.getInstance().setDataStatus(DataStatus.SYNCHRONIZE);
                NotifyWriteUtils.getInstance().clearCommandList();
            }
            if(isCustomDevice){
                // The 1 s delay gives the MTU request time to go out before the next GATT
                // operation is queued.
                handler.postDelayed(()->{
                    readData( "00000000-0000-0000-6473-5f696c666973", "00000000-0000-0300-6473-5f696c666973");
                },1000);

            }else{
                handler.postDelayed(() -> {
                    LogUtils.d("getBluetoothGattCharacteristic: "+getBluetoothGattCharacteristic("81eea001-e735-49ec-8a11-7e32cae1e14e", "81eea003-e735-49ec-8a11-7e32cae1e14e"));
                    LogUtils.d("getBluetoothGattCharacteristic: "+getBluetoothGattCharacteristic(BleConstants.OTAServerUuid5610, BleConstants.OTAWriteUuid5610));
                    if(isDfu5610){
                        setNotify(BleConstants.OTAServerUuid5610, BleConstants.OTANotifyUuid5610,true);
                    }else{
                        // Clearing again just before subscribing drops any command queued during
                        // the 1 s delay.
                        NotifyWriteUtils.getInstance().clearCommandList();
                        setNotify("81eea001-e735-49ec-8a11-7e32cae1e14e", "81eea002-e735-49ec-8a11-7e32cae1e14e",true);

                    }

                }, 1000);
            }
        }
        @Override
        public void onNotificationStateUpdate(BluetoothPeripheral peripheral, BluetoothGattCharacteristic characteristic,GattStatus status){

            LogUtils.i("通知使能 onNotificationStateUpdate： "+status+"   isNotifying: "+peripheral.isNotifying(characteristic));
            // On success, listeners are told only if isNotifying still holds when the posted task
            // runs, so a successful disable produces no callback at all.
            if(status == GattStatus.SUCCESS) {
                if (mStateListenerSet != null) {
                    handler.post(() -> {
                        if (mStateListenerSet != null && peripheral.isNotifying(characteristic)) {
                            for (BleStateListener listener : mStateListenerSet) {
                                listener.onNotifySuccess(characteristic.getUuid().toString());
                            }
                        }
                    });
                }
            }else{
                // Any non-SUCCESS status is reported as onNotifyFail, whether enabling or
                // disabling was requested.
                if (mStateListenerSet != null) {
                    handler.post(() -> {
                        if (mStateListenerSet != null) {
                            for (BleStateListener listener : mStateListenerSet) {
                                listener.onNotifyFail(characteristic.getUuid().toString());
                            }
                        }
                    });
                }
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothPeripheral peripheral, byte[] value, BluetoothGattCharacteristic characteristic, GattStatus status){
            // Only non-null values are logged, but BleDataUtils is told about every write, keyed
            // by the upper-cased UUID and whether the status was SUCCESS.
            if (value != null) {
                String sdata = HexUtil.toHexString(value);
                LogUtils.i("onCharacteristicWrite app发送数据： " + sdata);
                WriteLogUtils.initWrite("app发送数据： " + sdata);
            }
            BleDataUtils.onDataWrite(characteristic.getUuid().toString().toUpperCase(),status == GattStatus.SUCCESS);
        }

        @Override
        public void onCharacteristicUpdate(BluetoothPeripheral peripheral, byte[] value, BluetoothGattCharacteristic characteristic, GattStatus status){
            // Failed reads and empty payloads are dropped before logging. Only successful,
            // non-empty values reach BleDataChangeUtils, keyed by the lower-case UUID string.
            if(status != GattStatus.SUCCESS)return;
            if(value.length == 0)return;
            String  sdata  = HexUtil.toHexString(value);
            UUID uuid = characteristic.getUuid();
            WriteLogUtils.initWrite("app收到数据： " + sdata);
            LogUtils.w("app收到数据：uuid == "+uuid.toString()+"   data:  "+sdata);
            BleDataChangeUtils.onDataChange(characteristic.getUuid().toString(),value);

        }

        // Only logs the new value. getPeripheralMtu reads the current MTU from the peripheral
        // instead of caching it.
        @Override
        public void onMtuChanged(BluetoothPeripheral peripheral, int mtu, GattStatus status){
            LogUtils.i("new MTU set: " + mtu);

        }
    };
    /**
     * Invokes the hidden BluetoothGatt.refresh method through reflection to discard the cached
     * service table. Returns false when no gatt is held, when the method cannot be found
     * (getMethod throws into the catch) or when invoking it fails.
     */
    public boolean refreshDeviceCache() {
        if (peripheral == null || peripheral.getBluetoothGatt() == null) {
            return false;
        }
        try {
            BluetoothGatt gatt = peripheral.getBluetoothGatt();
            Method refreshMethod = gatt.getClass().getMethod("refresh");
            if (refreshMethod != null) {
                boolean bool = ((Boolean) refreshMethod.invoke(gatt)).booleanValue();
                return bool;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Reflects the most recent service discovery, and is false before any discovery.
     */
    public boolean isBusCodeDevice(){
        return isBusCodeDevice;
    }
}
