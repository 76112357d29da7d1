/*
 * Keeps the bound wearable reconnected for every activity built on this base, and routes
 * firmware-update events to the update screens. Scheduled RECONNECT_DEVICE messages on mHandler
 * are the single entry point into reConnectDevice. They come from init, the system broadcasts in
 * myReceiver and the connect-state callbacks, and the handler rechecks Bluetooth, screens and
 * connection before acting. reConnectDevice either scans, where scanListener matches the stored
 * MAC or its derived twin and then connects, or connects directly. String events on EventBus drive
 * the OTA query, the firmware config request and the update dialog. onDestroy undoes each
 * registration made in init.
 */
package com.brirolor.fitpray.base.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.BleConstants;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.appstatus.AppStatusHelper;
import com.brirolor.fitpray.ble.MBleManager;
import com.brirolor.fitpray.ble.enums.DataStatus;
import com.brirolor.fitpray.ble.listener.BleScanListener;
import com.brirolor.fitpray.ble.listener.BleStateListener;
import com.brirolor.fitpray.ble.utils.CommandUtils;
import com.brirolor.fitpray.ble.utils.HexUtil;
import com.brirolor.fitpray.ble.utils.NotifyWriteUtils;
import com.brirolor.fitpray.ble.utils.SoundPlayUtil;
import com.brirolor.fitpray.event.SyncDataEvent;
import com.brirolor.fitpray.function.device.BleScanActivity;
import com.brirolor.fitpray.function.device.Device5610OtaActivity;
import com.brirolor.fitpray.function.device.DeviceOtaActivity;
import com.brirolor.fitpray.network.request.RequestUtils;
import com.brirolor.fitpray.sharedpreferences.DeviceBean;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.fitpray.utils.WriteLogUtils;
import com.welie.blessed.BluetoothPeripheral;
import com.ys.module.log.LogUtils;
import com.ys.module.toast.ToastTool;
import com.ys.module.utils.ActivityCollectorUtils;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseReconnectBlueActivity extends BaseActivity implements BleStateListener, AppStatusHelper.AppStatusListener {

    /**
     * Set in onDiscoverDevice from the matched device's advertisement and cleared on
     * OTA_5610_SUCCESS; onScanStop uses it to choose between the derived address and the stored
     * MAC.
     */
    private boolean is5610TypeAndDFU;
    private boolean isOta5610Success;
    private AlertDialog mNoticeDialog;
    public static boolean isNeedSync = true;
    /**
     * The stored binding as last loaded by reConnectDevice; it stays null until one attempt passes
     * the permission check, and several handlers return early while it is null.
     */
    private DeviceBean device;
    private boolean isActivityFront = true;
    /**
     * Message codes for mHandler; the two protected ones let subclasses queue their own
     * stop-ringing and OTA-query messages.
     */
    private final int RECONNECT_DEVICE = 100;
    protected final int STOP_FIND_PHONE = 101;
    protected final int CONNECT_QUERY_OTA = 102;
    private boolean isBtOpen = false, isBtReopen = false;
    protected boolean isNotifyOpen = false;
    /**
     * Counts attempts on Android below 8.0 so that scanning alternates with direct connects;
     * onScanStop also increments it.
     */
    private int connectTimes = 0;


    @Override
    protected void init() {
        // Bluetooth state is read before the first reconnect is queued, because the handler and
        // reConnectDevice refuse to act while isBtOpen is false.
        isBtOpen = MBleManager.getInstance().isBluetoothEnabled();
        MBleManager.getInstance().addConnectStateListener(this);
        EventBus.getDefault().register(this);
        initReceiver();
        // The first reconnect attempt runs half a second after init, once listeners and the
        // receiver are in place.
        mHandler.sendEmptyMessageDelayed(RECONNECT_DEVICE, 500);
    }

    protected Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == RECONNECT_DEVICE) {
                LogUtils.d("BaseReconnectBlueActivity--RECONNECT_DEVICE " + MBleManager.getInstance().isConnect() + "   isBtOpen: " + isBtOpen + "   BleScanActivity: " + ActivityCollectorUtils.isActivityExist(BleScanActivity.class) + "   DeviceOtaActivity: " + ActivityCollectorUtils.isActivityExist(DeviceOtaActivity.class) + "   isConnect: " + MBleManager.getInstance().isConnect());
                // Conditions are rechecked when the message fires, so a stale or duplicate message
                // does nothing if the device is already connected, Bluetooth is off, or the scan
                // or OTA screen is open.
                if (isBtOpen && !ActivityCollectorUtils.isActivityExist(BleScanActivity.class) && !ActivityCollectorUtils.isActivityExist(DeviceOtaActivity.class) && !MBleManager.getInstance().isConnect()) {
                    reConnectDevice();
                }
            } else if (msg.what == STOP_FIND_PHONE) {
                SoundPlayUtil.getLostPlayUtil().stop();
            } else if (msg.what == CONNECT_QUERY_OTA) {
                NotifyWriteUtils.getInstance().write(CommandUtils.requestOTAInfo());
            }
        }
    };

    private void reConnectDevice() {
        // While either OTA screen is open, the method reschedules itself every 3 seconds instead
        // of touching the link, and keeps polling until both screens are gone.
        if (ActivityCollectorUtils.isActivityExist(DeviceOtaActivity.class) || ActivityCollectorUtils.isActivityExist(Device5610OtaActivity.class)) {
            mHandler.sendEmptyMessageDelayed(RECONNECT_DEVICE, 3000);
            return;
        }
        boolean hasLocation = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        // Fine location is always required; from Android 12 the scan and connect permissions are
        // also needed. Missing permissions end the attempt without any retry being queued.
        boolean hasLocationAndScanBtPermission = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? (hasLocation && ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) : hasLocation);
        if (!hasLocationAndScanBtPermission) {
            return;
        }
        // The binding is reloaded on each attempt, so a newly saved device is picked up without
        // restarting the activity.
        device = SpUtils.getShareData("DEVICE_INFO", DeviceBean.class);
        if (null != device && device.isBind() && !MBleManager.getInstance().isConnect() && isBtOpen) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {//8.0以下
                LogUtils.e("BaseReconnectBlueActivity reConnectDevice connectTimes == " + connectTimes);
                // Trace of the counter: at 0 a scan runs and onScanStop raises it to 1; the next
                // call connects directly (1→2), the next connects again (2→3, reset to 0), and the
                // one after scans again, giving one scan per two direct connects.
                if (connectTimes == 0 && !MBleManager.getInstance().isScanning()) {
                    MBleManager.getInstance().startScan(scanListener);
                } else {
                    if (MBleManager.getInstance().isScanning()) {
                        return;
                    }
                    connectTimes++;
                    if (connectTimes > 2) {
                        connectTimes = 0;
                    }
                    MBleManager.getInstance().connect(device.getMac());
                }
            } else {
                // Any running scan is stopped before a new one starts, so each attempt on Android
                // 8.0 and later gets a fresh scan with this listener.
                if (MBleManager.getInstance().isScanning()) {
                    MBleManager.getInstance().stopScan();
                }
                LogUtils.e("BaseReconnectBlueActivity 设备信息：" + device.getMac());
                MBleManager.getInstance().startScan(scanListener);
            }
        }
    }

    private final BleScanListener scanListener = new BleScanListener() {
        @Override
        public void onScanStop() {
            LogUtils.d("BaseReconnectBlueActivity onScanStop");
            if (device == null) return;
            // Raising the counter here makes the next pre-8.0 attempt connect directly instead of
            // scanning again.
            connectTimes++;
            if (!MBleManager.getInstance().isConnecting() && !ActivityCollectorUtils.isActivityExist(BleScanActivity.class)) {
                if (TextUtils.isEmpty(device.getMac())) {
                    return;
                }
                String newAddress = getNewAddress();
                // A connect is issued only when the derived address is non-empty, even when the
                // stored MAC is the target; it is empty when the MAC is null, or when parsing the
                // last byte throws.
                if (!TextUtils.isEmpty(newAddress)) {
                    MBleManager.getInstance().connect(is5610TypeAndDFU ? newAddress : device.getMac());
                }
            }
        }

        // Derives the alternate address by XOR-ing the last MAC byte with 0x55 and writing it back
        // in uppercase hex. For example, …:3A gives 0x3A ^ 0x55 = 0x6F, which becomes …:6F if the
        // helper formats it as two digits.
        private String getNewAddress() {
            String mac = device.getMac();
            if (mac == null) return "";
            String newAddress = "";
            try {
                int addressLast = HexUtil.hexStringToBytes(mac.substring(mac.length() - 2))[0] ^ 0x55;
                newAddress = mac.substring(0, mac.length() - 2) + HexUtil.formatHexString(addressLast).toUpperCase();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return newAddress;
        }

        @Override
        public void onScanFail() {
            LogUtils.d("BaseReconnectBlueActivity onScanFail");
        }

        @Override
        public void onDiscoverDevice(@NotNull BluetoothPeripheral peripheral, @Nullable ScanResult result) {
            // A peripheral matches if its address equals the stored MAC, or the derived address,
            // ignoring case.
            if (device != null && (peripheral.getAddress().equalsIgnoreCase(device.getMac()) || (!TextUtils.isEmpty(peripheral.getAddress()) && peripheral.getAddress().equalsIgnoreCase(getNewAddress())))) {
                // The device is flagged as the 5610 type when the colon-separated hex dump of its
                // raw advertisement contains :56:10; the same flag is written to both AppConfig
                // settings.
                is5610TypeAndDFU = HexUtil.toHexString(result.getScanRecord().getBytes()).contains(":56:10");
                LogUtils.d("is5610Type: " + is5610TypeAndDFU);
                AppConfig.getInstance().setIs5610Type(is5610TypeAndDFU);
                AppConfig.getInstance().setIs5610TypeAndDFU(is5610TypeAndDFU);
                MBleManager.getInstance().stopScan();
            }
        }

        @Override
        public void onScanStart() {
        }
    };

    private void initReceiver() {
        IntentFilter filter = new IntentFilter();
        // Location-provider, Bluetooth-state, minute-tick and screen on/off broadcasts all feed
        // the same receiver; each one mainly queues a reconnect check.
        filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(myReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(myReceiver, filter);
        }
    }

    private final BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) return;

            switch (action) {
                case Intent.ACTION_TIME_TICK:
                    mHandler.sendEmptyMessageDelayed(RECONNECT_DEVICE, 3000);
                    Calendar calendar = Calendar.getInstance();
                    // Minutes since midnight, e.g. 00:05 gives 0*60+5 = 5.
                    int curMin = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
                    LogUtils.i("BaseReconnectBlueActivity myReceiver: ACTION_TIME_TICK curMin: " + curMin);
                    // Between 00:04 and 00:06 inclusive, today's data is requested only when
                    // connected, the writer is idle, and the last step sync is over 300 seconds
                    // old.
                    if (curMin > 3 && curMin < 7) {
                        if (isConnectForNull() && NotifyWriteUtils.getInstance().getDataStatus() == DataStatus.IDLE) {
                            long syncStepTime = (Long) SpUtils.getData("last_step_sync", 0L);
                            // last_step_sync is compared with wall-clock seconds, so it must be
                            // stored in seconds; a missing value of 0 makes the gap huge and
                            // allows the request.
                            long hasSec = System.currentTimeMillis() / 1000 - syncStepTime;
                            if (hasSec > 300) {
                                NotifyWriteUtils.getInstance().write(CommandUtils.getTodayData());
                            }
                        }
                    }
                    // At exactly 00:01 a sync event is posted for other subscribers.
                    if (curMin == 1) {
                        EventBus.getDefault().post(new SyncDataEvent(true,0));
                    }
                    break;

                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // A missing extra yields ERROR, which matches neither branch and is ignored.
                    int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,
                            BluetoothAdapter.ERROR);
                    // When Bluetooth turns off, isBtOpen blocks further reconnects until the ON
                    // broadcast sets it again.
                    if (blueState == BluetoothAdapter.STATE_OFF) {
                        isBtOpen = false;
                        MBleManager.getInstance().disconnect();
                    } else if (blueState == BluetoothAdapter.STATE_ON) {
                        isBtOpen = true;
                        isBtReopen = true;
                        if (device == null) {
                            return;
                        }
                        // The scan also needs the scan screen to be absent, plus the Android 12
                        // scan and connect permissions when they apply.
                        boolean hasPermissions = ActivityCompat.checkSelfPermission(BaseReconnectBlueActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && !ActivityCollectorUtils.isActivityExist(BleScanActivity.class);
                        hasPermissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? (hasPermissions && ActivityCompat.checkSelfPermission(BaseReconnectBlueActivity.this, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(BaseReconnectBlueActivity.this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) : hasPermissions;
                        if (hasPermissions) {
                            // The scan is delayed 1.5 seconds after the adapter reports ON.
                            mHandler.postDelayed(() -> {
                                MBleManager.getInstance().startScan(scanListener);
                            }, 1500);
                        }
                        // Any pending reconnect is replaced by one 5 seconds out, so only a single
                        // check is left queued from this path.
                        mHandler.removeMessages(RECONNECT_DEVICE);
                        mHandler.sendEmptyMessageDelayed(RECONNECT_DEVICE, 5000);
                    }
                    break;
                case Intent.ACTION_SCREEN_ON:
                    LogUtils.i("BaseReconnectBlueActivity myReceiver: ACTION_SCREEN_ON");
                    // Screen on and off both queue a check without clearing earlier ones; extra
                    // messages are harmless because the handler rechecks state.
                    mHandler.sendEmptyMessageDelayed(RECONNECT_DEVICE, 3000);
                    break;
                case Intent.ACTION_SCREEN_OFF:
                    LogUtils.i("BaseReconnectBlueActivity myReceiver: ACTION_SCREEN_OFF");
                    mHandler.sendEmptyMessageDelayed(RECONNECT_DEVICE, 3000);
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Tracks whether this activity is in the foreground, set here and cleared in onPause.
        isActivityFront = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActivityFront = false;
    }

    @Override
    public void onDisConnected() {
        LogUtils.e("onDisConnected --------- onDisConnected");
        // After a drop, the notify flag and the writer's state are reset so the next connection
        // starts clean, then one reconnect is queued 5 seconds later.
        isNotifyOpen = false;
        NotifyWriteUtils.getInstance().restAll();
        mHandler.removeMessages(RECONNECT_DEVICE);
        mHandler.sendEmptyMessageDelayed(RECONNECT_DEVICE, 5000);
    }

    @Override
    public void onConnectSuccess() {
        LogUtils.e("mainActivity onConnectSuccess----");
        WriteLogUtils.initWrite("连接成功 onConnectSuccess");
        // The read on the 5610 OTA service runs before the OTA-screen check, so it happens on
        // every connect.
        boolean readOtaResult = MBleManager.getInstance().readData(BleConstants.OTAServerUuid5610, BleConstants.OTANotifyUuid5610);

        if (ActivityCollectorUtils.isActivityExist(DeviceOtaActivity.class) || ActivityCollectorUtils.isActivityExist(Device5610OtaActivity.class)) {
            return;
        }
        // This local copy shadows the field; any device created below is saved to preferences but
        // does not update the field.
        DeviceBean device = SpUtils.getShareData("DEVICE_INFO", DeviceBean.class);
        if (readOtaResult) {
            // With no stored binding, one is built from the live connection, marked bound and
            // saved before the 5610 OTA screen opens.
            if (device == null) {
                device = new DeviceBean(MBleManager.getInstance().getDeviceAddress(), MBleManager.getInstance().getDeviceName(), false);
                device.setBind(true);
                SpUtils.saveJsonData("DEVICE_INFO", device);
            }
            showActivity(Device5610OtaActivity.class, 1);
        }
    }

    @Override
    public void onConnectFail() {
        LogUtils.e("BaseReconnectBlueActivity 连接失败 onConnectFail");
        WriteLogUtils.initWrite("BaseReconnectBlueActivity 连接失败 onConnectFail");
        // Retries only for a bound device while the scan screen is closed, replacing any pending
        // check with one 3 seconds out.
        if (device == null || !device.isBind() || ActivityCollectorUtils.isActivityExist(BleScanActivity.class)) {
            return;
        }
        mHandler.removeMessages(RECONNECT_DEVICE);
        mHandler.sendEmptyMessageDelayed(RECONNECT_DEVICE, 3000);
    }

    @Override
    protected void onDestroy() {
        LogUtils.e("BaseReconnectBlueActivity onDestroy removeConnectGattCallback");
        // Tear-down mirrors init: the bus, link, listener, queued messages (including the delayed
        // scan lambda) and receiver are released before super.onDestroy. Destroying any subclass
        // also disconnects the device.
        EventBus.getDefault().unregister(this);
        MBleManager.getInstance().disconnect();
        MBleManager.getInstance().removeConnectStateListener(this);
        mHandler.removeCallbacksAndMessages(null);
        unregisterReceiver(myReceiver);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void otaStatusChange(String event) {
        if (TextUtils.equals("OTA_5610_SUCCESS", event)) {
            isOta5610Success = true;
            // After a successful 5610 update, clearing the flag makes onScanStop connect to the
            // stored MAC again.
            is5610TypeAndDFU = false;
        } else if (TextUtils.equals("OTA_INFO_READY", event)) {
            if (!ActivityCollectorUtils.isActivityExist(Device5610OtaActivity.class)) {
                // The firmware config is requested for the device's unique code unless the 5610
                // OTA screen is already running.
                RequestUtils.getFirmwareConfig(AppConfig.getInstance().getOtaUniqueCode());
            }
        } else if (TextUtils.equals("OTA_HAS_NEW_VERSION", event)) {
            showOtaDlg();
        } else if (TextUtils.equals("CONNECT_QUERY_OTA", event)) {
            // Removing before sending leaves at most one OTA-info query queued, even when the
            // event arrives repeatedly.
            mHandler.removeMessages(CONNECT_QUERY_OTA);
            mHandler.sendEmptyMessage(CONNECT_QUERY_OTA);
        } else if (TextUtils.equals("event_start_sifli_ota", event)) {
            // A SiFli watch waiting in its upgrade mode: the update screen runs the SiFli DFU.
            if (!ActivityCollectorUtils.isActivityExist(DeviceOtaActivity.class)) {
                Intent intent = new Intent(this, DeviceOtaActivity.class);
                intent.putExtra("startSifliOta", true);
                startActivity(intent);
            }
        }
    }

    private void showOtaDlg() {
        // The dialog appears only while connected, and never twice at once.
        if (!MBleManager.getInstance().isConnect()) return;
        if (mNoticeDialog != null && mNoticeDialog.isShowing()) return;
        Activity activity = ActivityCollectorUtils.getLastActivity();
        // The dialog attaches to the top activity, except when that is the scan screen, in which
        // case this activity is used.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity instanceof BleScanActivity ? BaseReconnectBlueActivity.this : ActivityCollectorUtils.getLastActivity());
        builder.setInverseBackgroundForced(true);
        // 设置对话框的标题
        builder.setTitle(getString(R.string.text_check_update));
        // 设置对话框的内容
        builder.setMessage(getString(R.string.ota_can_update));
        // Only a show_tips value of 1 adds a cancel button; without it the dialog, being
        // non-cancelable, can only be left through the update button.
        if (AppConfig.getInstance().getShow_tips() == 1) {
            // 设置对话框取消按钮
            builder.setNegativeButton(R.string.cancenl, null);
        }
        // 设置对话框确定按钮
        builder.setPositiveButton(getString(R.string.text_update), (dialog, which) -> {
            // The update screen opens only when connected and the writer is idle. Otherwise, a
            // toast appears during a sync, and the dialog is dismissed and rebuilt so it stays on
            // screen.
            if (isConnect() && NotifyWriteUtils.getInstance().getDataStatus() == DataStatus.IDLE) {
                showActivity(Device5610OtaActivity.class);
            } else {
                if (NotifyWriteUtils.getInstance().getDataStatus() == DataStatus.SYNCHRONIZE) {
                    ToastTool.showNormalLong(BaseReconnectBlueActivity.this, R.string.wait_sync_finish_text);
                }
                mNoticeDialog.dismiss();
                showOtaDlg();
            }
        });
        // 显示对话框
        mNoticeDialog = builder.create();
        // Any exception thrown while showing is printed instead of being propagated.
        try {
            mNoticeDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Touches outside and the back key do not close the dialog.
        mNoticeDialog.setCanceledOnTouchOutside(false);
        mNoticeDialog.setCancelable(false);
    }
}
