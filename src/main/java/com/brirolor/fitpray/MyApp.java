/*
 * Sets up the process when it starts: it records the singleton instance, then initializes the
 * database, networking, receivers, activity tracking, BLE, sound, notification channels and the
 * sport module, loads a native library and starts the message push service. It also keeps the
 * screen and power-saving flags that other code reads and sets. configurationInit is separate and
 * runs later from WelcomeActivity.start, after the privacy statement flag is cleared.
 */
package com.brirolor.fitpray;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.multidex.MultiDex;

import com.brirolor.database.manager.DaoManager;
import com.brirolor.fitpray.aider.PushAiderHelper;
import com.brirolor.fitpray.appstatus.ActivityLifecycleListener;
import com.brirolor.fitpray.ble.MBleManager;
import com.brirolor.fitpray.ble.utils.NotifyWriteUtils;
import com.brirolor.fitpray.ble.utils.SoundPlayUtil;
import com.brirolor.fitpray.cameraModule.CameraSateReceiver;
import com.brirolor.fitpray.network.NetWorkManager;
import com.brirolor.fitpray.network.bean.UserInfoBean;
import com.brirolor.fitpray.receiver.ScreenStateReceiver;
import com.brirolor.fitpray.service.JobSchedulerManager;
import com.brirolor.fitpray.service.MsgPushService;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.sportmodule.SportConfigure;
import com.tencent.bugly.crashreport.CrashReport;
import com.ys.module.log.LogUtils;

public class MyApp extends Application {
    /**
     * Fixed at false, so isDebug always returns false.
     */
    private final boolean isDebug = false;
    /**
     * Null until onCreate assigns it, so getApplication returns null before the application is
     * created.
     */
    private static MyApp instance;
    //屏幕亮灭状态
    private boolean isScreenOn = true;
    // 省电模式
    private boolean isPowerSavingOn = false;
    private ActivityLifecycleListener lifecycleListener;

    public static MyApp getApplication() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before every other step so any initializer below that calls getApplication gets
        // this instance.
        instance = this;
        DaoManager.init(this); // 数据库的初始化

        NetWorkManager.getInstance().init();//网络请求的初始化
        CameraSateReceiver cameraSateReceiver = new CameraSateReceiver();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(cameraSateReceiver, CameraSateReceiver.createIntentFilter(), RECEIVER_EXPORTED);
        } else {
            registerReceiver(cameraSateReceiver, CameraSateReceiver.createIntentFilter());
        }

        //app生命周期
        lifecycleListener = new ActivityLifecycleListener();
        // Registered before any activity is created, so the listener sees the first one and
        // getTopActivity can report it.
        registerActivityLifecycleCallbacks(lifecycleListener);
        closeLog(); // 关闭日志
        initBle(); // Ble蓝牙
        SoundPlayUtil.init(this); // 发声设备，这里是用来出声的，当提醒之类的时候
        // 创建通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from API 26; creating one with an id that already exists keeps
            // the existing channel and the user's settings for it.
            NotificationChannel channel = new NotificationChannel(
                    "com.brirolor.fitpray.notification",
                    "FITPRAY",
                    NotificationManager.IMPORTANCE_HIGH);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            //创建运动的通知渠道
            NotificationChannel sportChannel = new NotificationChannel(
                    "com.brirolor.fitpray.notification.sport",
                    "FITPRAY",
                    NotificationManager.IMPORTANCE_DEFAULT);
            // 注册通知渠道
            notificationManager.createNotificationChannel(channel);
            notificationManager.createNotificationChannel(sportChannel);
        }

        SportConfigure sportConfigure = SportConfigure.getInstance();
        sportConfigure.init(this);
        sportConfigure.setNotificationIconId(R.mipmap.notification_logo);
        // Must equal the sport channel id created above, otherwise the sport module targets a
        // channel that was never created.
        sportConfigure.setChannelId("com.brirolor.fitpray.notification.sport");
        sportConfigure.setUserId(AppConfig.getInstance().getLoginInfo().getUid());
        sportConfigure.setSkinType(AppConfig.getInstance().getSkinType());
        // Read once at startup, false when the key was never written; setPowerSavingOn changes
        // only this in-memory copy.
        isPowerSavingOn = (Boolean) SpUtils.getData(Constants.POWER_SAVING, false);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        // The receiver hears screen-off and user unlock, not plain screen-on.
        filter.addAction(Intent.ACTION_USER_PRESENT);
        //监听屏幕亮灭情况
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(new ScreenStateReceiver(), filter, RECEIVER_EXPORTED);
        } else {
            registerReceiver(new ScreenStateReceiver(),filter);
        }
        System.loadLibrary("hello-libs");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // From API 34, starting this foreground service without both location permissions
                // and the connected-device permission can throw a SecurityException, so it starts
                // only when all three are granted; the catch keeps any start failure from ending
                // onCreate.
                if (Build.VERSION.SDK_INT >= 34) {
                    // 仅在定位权限和连接设备前台服务权限都已授予时启动服务（与 AliveJobService 相同）
                    if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            && ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            && ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.FOREGROUND_SERVICE_CONNECTED_DEVICE) == PackageManager.PERMISSION_GRANTED) {
                        Intent intent = new Intent(getApplicationContext(), MsgPushService.class);
                        startForegroundService(intent);
                    }
                } else {
                    Intent intent = new Intent(getApplicationContext(), MsgPushService.class);
                    startForegroundService(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Intent intent = new Intent(this, MsgPushService.class);
            startService(intent);
        }
    }

    public void startJob() {
        JobSchedulerManager.getJobSchedulerInstance(this).startJobScheduler();
    }

    private void initBle() {
        MBleManager.getInstance().init(this);
        //初始化数据通知写入工具类
        NotifyWriteUtils.getInstance();
    }

    private void closeLog() {
        LogUtils.setLog(false);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so installing MultiDex here makes classes in
        // secondary dex files loadable before any are used.
        MultiDex.install(this);
    }
    /**
     * Units come from the saved user: institution 1 sets metric and temp_unit 1 sets Celsius, any
     * other value the opposite; with no saved user both are left as they were. Crash reporting and
     * the push helper start here rather than in onCreate.
     */
    public void configurationInit() {
        UserInfoBean userInfo = SpUtils.getShareData(Constants.KEY_USER_INFO, UserInfoBean.class);
        if (userInfo != null) {
            AppConfig.getInstance().setMetric(userInfo.getInstitution() == 1);
            AppConfig.getInstance().setCelsius(userInfo.getTemp_unit() == 1);
        }
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        PushAiderHelper.getAiderHelper().start(this);
    }

    // 屏幕是否亮灭
    public boolean isScreenOn() {
        return isScreenOn;
    }

    public void setScreenOn(boolean screenOn) {
        isScreenOn = screenOn;
    }

    // 是否为省电模式
    public boolean isPowerSavingOn() {
        return isPowerSavingOn;
    }

    // 省电模式设置
    public void setPowerSavingOn(boolean powerSavingOn) {
        isPowerSavingOn = powerSavingOn;
    }

    public Activity getTopActivity() {
        // Returns null if called before onCreate has registered the listener.
        return lifecycleListener != null ? lifecycleListener.getTopActivity() : null;
    }

    public void updateUid(String uid) {
        SportConfigure.getInstance().setUserId(uid);
    }
    public boolean isDebug() {
        return isDebug;
    }
}
