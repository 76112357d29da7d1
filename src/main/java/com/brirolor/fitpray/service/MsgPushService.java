/*
 * Keeps a foreground service running that reconnects the bound Bluetooth device while MainActivity
 * is not open. Every reconnect goes through RECONNECT_DEVICE messages on a main-looper Handler: a
 * start command schedules one after 15 s, a connect failure after 3 s, a disconnect after 5 s, and
 * the adapter turning back on after 2 s. reConnectDevice reads the saved DEVICE_INFO and, if the
 * device is bound and idle, registers this service as the connection listener and connects. While
 * MainActivity exists, these paths return without acting.
 */
package com.brirolor.fitpray.service;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.ble.MBleManager;
import com.brirolor.fitpray.ble.enums.DataStatus;
import com.brirolor.fitpray.ble.listener.BleStateListener;
import com.brirolor.fitpray.ble.listener.BluetoothAdapterStateListener;
import com.brirolor.fitpray.ble.utils.NotifyWriteUtils;
import com.brirolor.fitpray.function.home.activity.MainActivity;
import com.brirolor.fitpray.sharedpreferences.DeviceBean;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.fitpray.utils.Utils;
import com.brirolor.fitpray.utils.WriteLogUtils;
import com.ys.module.log.LogUtils;
import com.ys.module.utils.ActivityCollectorUtils;

public class MsgPushService extends Service implements BleStateListener {

    private final int RECONNECT_DEVICE = 100;
    /**
     * Set in onCreate and cleared in onDestroy, so isMsgPushServiceAlive reports whether an
     * instance currently exists.
     */
    private static MsgPushService msgPushService = null;

    public static boolean isMsgPushServiceAlive() {
        return (msgPushService != null);
    }

    private boolean isBluetoothOpened = true;

    /**
     * Registered only when reConnectDevice finds Bluetooth off; onOpen waits 2 s before trying the
     * reconnect again.
     */
    private final BluetoothAdapterStateListener listener= new BluetoothAdapterStateListener() {
        @Override
        public void onOpen() {
            LogUtils.w("MsgPushService onOpen --------- onOpen");
            isBluetoothOpened = false;
            mHandler.sendEmptyMessageDelayed(RECONNECT_DEVICE, 2000);
        }
    };

    /**
     * Bound to the main looper, so reConnectDevice and the delayed notify-state update run on the
     * main thread whichever thread schedules them.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == RECONNECT_DEVICE) {
                reConnectDevice();
            }
        }
    };

    private void reConnectDevice() {
        if (ActivityCollectorUtils.isActivityExist(MainActivity.class)) {
            return;
        }

        // Without fine location permission this returns and schedules nothing further.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        boolean isBluetoothEnabled = MBleManager.getInstance().isBluetoothEnabled();
        if (isBluetoothEnabled) {
            DeviceBean deviceBean = SpUtils.getShareData("DEVICE_INFO", DeviceBean.class);
            if (deviceBean == null || !deviceBean.isBind()) {
                return;
            }

            LogUtils.w("MsgPushService isConnect: " + MBleManager.getInstance().isConnect() + "  isConnecting: " + MBleManager.getInstance().isConnecting());
            // Connects only when a MAC is saved and the manager is neither connected nor
            // connecting, so repeated messages do not start parallel connects.
            if (!TextUtils.isEmpty(deviceBean.getMac()) && !MBleManager.getInstance().isConnect() && !MBleManager.getInstance().isConnecting()) {
                MBleManager.getInstance().addConnectStateListener(this);
                if (!isBluetoothOpened) {
                    isBluetoothOpened = true;
                }
                MBleManager.getInstance().connect(deviceBean.getMac());
            }
        } else {
            MBleManager.getInstance().setAdapterStateListener(listener);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        msgPushService = this;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                // From Android 8, a service started with startForegroundService must call
                // startForeground soon after; the notification uses id 1001 and the channel id
                // given here.
                Notification.Builder builder = new Notification.Builder(this, "com.brirolor.fitpray.notification.sport");
                builder
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText(getString(R.string.text_running))
                        .setSmallIcon(R.mipmap.notification_logo);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // From Android 10, the connected-device type is passed explicitly, matching
                    // the permission AliveJobService checks before starting this service on
                    // Android 14.
                    startForeground(1001, builder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE);
                } else {
                    startForeground(1001, builder.build());
                }
            }
        }
        LogUtils.w("MsgPushService======================");
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // No reconnect is scheduled while MainActivity is open or the login has expired.
        // START_STICKY asks the system to recreate the service after it is killed.
        if (!ActivityCollectorUtils.isActivityExist(MainActivity.class)&&!Utils.isLoginExpire()) {
            mHandler.sendEmptyMessageDelayed(RECONNECT_DEVICE, 15000);
        }

        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        msgPushService = null;
        // Pending reconnects are dropped and the listener removed, so no message or callback
        // reaches a destroyed service.
        mHandler.removeMessages(RECONNECT_DEVICE);
        MBleManager.getInstance().removeConnectStateListener(this);
        super.onDestroy();
    }

    @Override
    public void onStartConnect() {

    }

    @Override
    public void onConnectSuccess() {
        if (ActivityCollectorUtils.isActivityExist(MainActivity.class)) {
            return;
        }
        LogUtils.e("MsgPushService onConnectSuccess----");
        WriteLogUtils.initWrite("MsgPushService 连接成功 onConnectSuccess");
    }

    @Override
    public void onConnectFail() {
        if (ActivityCollectorUtils.isActivityExist(MainActivity.class)) {
            return;
        }
        // Reconnects only while no activity is open at all; any open screen stops the retry.
        if (ActivityCollectorUtils.getActivityNum() > 0) {
            return;
        }

        WriteLogUtils.initWrite("MsgPushService 连接断开 onDisConnected");
        // Removing pending messages first keeps at most one reconnect queued, so a burst of
        // failures restarts the 3 s delay instead of stacking attempts.
        mHandler.removeMessages(RECONNECT_DEVICE);
        mHandler.sendEmptyMessageDelayed(RECONNECT_DEVICE, 3000);
    }

    @Override
    public void onNotifySuccess(String uuid) {
        if (ActivityCollectorUtils.isActivityExist(MainActivity.class)) {
            return;
        }
        if (ActivityCollectorUtils.getActivityNum() > 0) {
            return;
        }

        // After a 500 ms delay on the main looper, NotifyWriteUtils is marked as having
        // notifications open, and its status is reset to IDLE.
        mHandler.postDelayed(() -> {
            NotifyWriteUtils.getInstance().setNotifyOpen(true);
            NotifyWriteUtils.getInstance().setDataStatus(DataStatus.IDLE);
        },500);

    }

    @Override
    public void onNotifyFail(String uuid) {

    }

    @Override
    public void onDisConnected() {
        if (ActivityCollectorUtils.isActivityExist(MainActivity.class)) {
            return;
        }
        if (ActivityCollectorUtils.getActivityNum() > 0) {
            return;
        }
        WriteLogUtils.initWrite("MsgPushService 连接断开 onDisConnected");
        mHandler.removeMessages(RECONNECT_DEVICE);
        // Same single-pending rule as onConnectFail, with a 5 s delay.
        mHandler.sendEmptyMessageDelayed(RECONNECT_DEVICE, 5000);
    }
}
