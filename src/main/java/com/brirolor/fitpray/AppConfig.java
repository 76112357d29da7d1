/*
 * Process-wide singleton holding app settings and current device state. Some values live only in
 * memory, such as weather, location, OTA codes and unit flags. Others are read lazily from SpUtils
 * preferences on first access and written back by their setters, which keeps the field and the
 * stored copy in step. The constructor loads the three push-reminder flags once, so later changes
 * must go through their setters to keep the stored values current. addLimitTime implements a rate
 * limit that records when 15 calls fall within one hour.
 */
package com.brirolor.fitpray;

import android.location.Location;

import com.google.gson.reflect.TypeToken;
import com.brirolor.fitpray.ble.bean.AlarmBean;
import com.brirolor.fitpray.ble.bean.DeviceBatteryBean;
import com.brirolor.fitpray.ble.bean.DeviceSettingInfoBean;
import com.brirolor.fitpray.ble.bean.QrInfoBean;
import com.brirolor.fitpray.enums.DataStorageType;
import com.brirolor.fitpray.event.DeviceFunEvent;
import com.brirolor.fitpray.network.bean.NetWeatherBean;
import com.brirolor.fitpray.network.bean.UUIDLoginBean;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.fitpray.skin.SkinType;
import com.ys.module.log.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.greenrobot.eventbus.EventBus;

/**
 * 软件配置文件
 */
public class AppConfig {

    private static AppConfig instance;

    /**
     * Double-checked locking: the unsynchronized null test skips locking once the instance exists,
     * and the second test inside the lock stops two threads that both saw null from building two
     * instances.
     */
    public static AppConfig getInstance() {
        if (instance == null) {
            synchronized (AppConfig.class) {
                if (instance == null) {
                    instance = new AppConfig();
                }
            }
        }
        return instance;
    }

    private AppConfig() {
        isPushCallReminder = (Boolean) SpUtils.getData("key_call_reminder", false);
        isPushIncomingInfo = (Boolean) SpUtils.getData("key_show_incoming_call_info", false);
        isPushSMS = (Boolean) SpUtils.getData("key_show_sms_info", false);
    }

    private boolean is5610Type = false;

    public boolean isIs5610Type() {
        LogUtils.d("is5610Type: " + is5610Type );
        return is5610Type;
    }

    public void setIs5610Type(boolean is5610Type) {
        this.is5610Type = is5610Type;
    }

    private boolean is5610TypeAndDFU = false;

    public boolean isIs5610TypeAndDFU() {
        return is5610TypeAndDFU;
    }

    public void setIs5610TypeAndDFU(boolean is5610TypeAndDFU) {
        this.is5610TypeAndDFU = is5610TypeAndDFU;
    }

    /**
     * 应用通知的包名集合
     */
    private volatile Set<String> notificationAppPackageName;
    /**
     * Default package list used when no saved notification list exists; it is also returned as-is
     * by getCommonAppArr.
     */
    private final String[] commonAppArr = {"com.android.mms", "com.android.mms.service", "com.samsung.android.messaging", "com.tencent.mobileqq", "com.tencent.timTIM", "com.tencent.qqlite",/*手机qq*/"com.tencent.mm", "com.skype.raider", "com.skype.rover", "com.whatsapp", "com.facebook.katana", "com.facebook.orca", "com.twitter.android", "jp.naver.line.android", "com.kakao.talk", "com.instagram.android"};

    /**
     * 获取通知那边的应用包名
     */
    public Set<String> getNotificationAppPackageName() {
        if (notificationAppPackageName == null) {
            synchronized (this) {
                // Re-checked under the lock, so a thread that waited while another built the set
                // returns that set instead of rebuilding it.
                if (notificationAppPackageName != null) {
                    return notificationAppPackageName;
                }
                // CopyOnWriteArraySet allows iteration while other threads add or remove packages,
                // and it drops duplicates coming from the stored list.
                Set<String> packageNames = new CopyOnWriteArraySet<>();
                // 首次调用时清空已保存的包名列表
                if ((boolean) SpUtils.getData("key_clear_notify_package", true)) {
                    // The flag defaults to true, so on the first run after install the saved list
                    // is wiped and the flag is stored as false; every later run skips this and
                    // keeps the saved list.
                    SpUtils.saveData("key_clear_notify_package", false);
                    SpUtils.clearShareData("notification_app_list");
                }
                List<String> packageNameList = (List<String>) SpUtils.getShareData("notification_app_list", new TypeToken<List<String>>(){}.getType());
                // A null list, meaning nothing is saved (including right after the wipe above),
                // falls back to commonAppArr.
                if (packageNameList == null) {
                    packageNames.addAll(Arrays.asList(commonAppArr));
                } else {
                    packageNames.addAll(packageNameList);
                    // If the generic mms package is enabled, the Samsung messaging package is
                    // added too, both to the live set and to the saved list, which is written back
                    // so the addition persists.
                    if (packageNames.contains("com.android.mms")
                            && !packageNames.contains("com.samsung.android.messaging")) {
                        packageNames.add("com.samsung.android.messaging");
                        packageNameList.add("com.samsung.android.messaging");
                        SpUtils.saveJsonData("notification_app_list", packageNameList);
                    }
                }
                notificationAppPackageName = packageNames;
            }
        }
        return notificationAppPackageName;
    }

    /**
     * 应用通知的包名集合
     */
    public void setNotificationAppPackageName(Set<String> notificationAppPackageName) {
        this.notificationAppPackageName = notificationAppPackageName;
    }

    /**
     * 默认通知给到信息给提醒的包名
     * @return
     */
    public String[] getCommonAppArr() {
        return commonAppArr;
    }

    private DeviceFunEvent deviceFun = new DeviceFunEvent();

    private UUIDLoginBean loginInfo;

    /**
     * Lazily loaded; if nothing is stored, an empty bean is returned, so this getter does not
     * return null. Passing null to setLoginInfo clears only the field, so the next call reloads
     * the last saved login.
     */
    public UUIDLoginBean getLoginInfo() {
        if (loginInfo == null) {
            loginInfo = SpUtils.getShareData("key_login_info", UUIDLoginBean.class);
            if (loginInfo == null) {
                loginInfo = new UUIDLoginBean();
            }
        }
        return loginInfo;
    }

    /**
     * 设置登录信息的时候同步更新uid
     * @param loginInfo
     */
    public void setLoginInfo(UUIDLoginBean loginInfo) {
        // Saving also stamps the login time, marks the user as logged in and pushes the uid to the
        // application; a null argument skips all of this and leaves the stored data untouched.
        if (loginInfo != null) {
            SpUtils.saveJsonData("key_login_info", loginInfo);
            SpUtils.saveData("key_last_login_time", System.currentTimeMillis());//登录时间
            SpUtils.saveData("key_is_login", true);
            MyApp.getApplication().updateUid(loginInfo.getUid());
        }
        this.loginInfo = loginInfo;
    }

    public DeviceFunEvent getDeviceFun() {
        return deviceFun;
    }

    public void setDeviceFun(DeviceFunEvent deviceFun) {
        this.deviceFun = deviceFun;
    }

    private DeviceSettingInfoBean deviceSettingInfo;

    public DeviceSettingInfoBean getDeviceSettingInfo() {
        // Same lazy-load pattern as getLoginInfo: stored JSON first, otherwise a fresh bean.
        // Setting null drops only the cached field.
        if (deviceSettingInfo == null) {
            deviceSettingInfo = SpUtils.getShareData("device_setting_info", DeviceSettingInfoBean.class);
            if (deviceSettingInfo == null) {
                deviceSettingInfo = new DeviceSettingInfoBean();
            }
        }
        return deviceSettingInfo;
    }

    public void setDeviceSettingInfo(DeviceSettingInfoBean bean) {
        if (bean != null) {
            SpUtils.saveJsonData("device_setting_info", bean);
        }
        this.deviceSettingInfo = bean;
    }

    /**
     * 获取皮肤
     *
     * @return 1 为浅色皮肤(SKIN_LIST_LIGHT / SKIN_CARD_LIGHT), 其它为 0
     */
    public int getSkinType() {
        // The stored int, 0 by default, is mapped through SkinType.valueOf before the comparison.
        SkinType type = SkinType.valueOf((int) SpUtils.getData("skin_type", 0));
        if (type == SkinType.SKIN_LIST_LIGHT || type == SkinType.SKIN_CARD_LIGHT) {
            return 1;
        }
        return 0;
    }

    private DeviceBatteryBean batteryBean;

    public void setBatteryBean(DeviceBatteryBean batteryBean) {
        this.batteryBean = batteryBean;
        // Posts a plain String on the default EventBus after every assignment, including null;
        // subscribers must listen for String events and compare the text.
        EventBus.getDefault().post("event_refresh_device_battery");
    }

    public DeviceBatteryBean getBatteryBean() {
        return batteryBean;
    }

    private String otaUniqueCode = "";
    private String otaProductCode = "";

    public String getOtaUniqueCode() {
        return otaUniqueCode;
    }

    public void setOtaUniqueCode(String otaUniqueCode) {
        this.otaUniqueCode = otaUniqueCode;
    }

    public String getOtaProductCode() {
        return otaProductCode;
    }

    public void setOtaProductCode(String otaProductCode) {
        this.otaProductCode = otaProductCode;
    }

    private QrInfoBean qrInfoBean;
    private QrInfoBean acidQrInfoBean;

    public QrInfoBean getQrInfoBean() {
        return qrInfoBean;
    }

    public void setQrInfoBean(QrInfoBean qrInfoBean) {
        this.qrInfoBean = qrInfoBean;
    }

    private DataStorageType dataStorageType;

    public DataStorageType getDataStorageType() {
        if (dataStorageType == null) {
            // Cached after the first read; setDataStorageType updates both the cache and the
            // stored int, so no reload is needed.
            dataStorageType = DataStorageType.valueOf((int) SpUtils.getData("key_data_storage_type", 0));
        }
        return dataStorageType;
    }

    public void setDataStorageType(int type) {
        dataStorageType = DataStorageType.valueOf(type);
        SpUtils.saveData("key_data_storage_type", type);
    }

    private NetWeatherBean netWeatherBean;

    public NetWeatherBean getNetWeatherBean() {
        return netWeatherBean;
    }

    public void setNetWeatherBean(NetWeatherBean netWeatherBean) {
        this.netWeatherBean = netWeatherBean;
    }

    private NetWeatherBean.DayWeatherBean dayWeatherBean;

    public NetWeatherBean.DayWeatherBean getDayWeatherBean() {
        return dayWeatherBean;
    }

    public void setDayWeatherBean(NetWeatherBean.DayWeatherBean dayWeatherBean) {
        this.dayWeatherBean = dayWeatherBean;
    }

    private String cityName;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    private Location location;

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    private AlarmBean alarmBean;

    public AlarmBean getAlarmBean() {
        return alarmBean;
    }

    public void setAlarmBean(AlarmBean alarmBean) {
        this.alarmBean = alarmBean;
    }

    private boolean isMetric = true;

    public boolean isMetric() {
        return isMetric;
    }

    public void setMetric(boolean metric) {
        isMetric = metric;
    }

    private boolean isCelsius = true;

    public boolean isCelsius() {
        return isCelsius;
    }

    public void setCelsius(boolean celsius) {
        isCelsius = celsius;
    }

    /**
     * Nonzero means the rate limit has tripped and holds the timestamp passed in when it did; it
     * is read from preferences when the singleton is built.
     */
    private long limitTime = (long) SpUtils.getData("key_limit_time", 0l);
    private List<Long> limitList = null;

    /**
     * While no limit is set, each call appends a timestamp to a window of at most 15. When the
     * 15th arrives and the newest minus the oldest is under 3,600,000 ms, the limit trips and the
     * window restarts; otherwise the oldest is dropped. Example: a first at 0 and a fifteenth at
     * 3,000,000 trips; a fifteenth at 4,000,000 instead drops the first and keeps 14. Once
     * tripped, calls do nothing until setLimitTime(0).
     */
    public synchronized void addLimitTime(long limitTime) {
        if (this.limitTime == 0l) {
            if (limitList == null) {
                // The window is loaded from preferences once per process and saved after every
                // append, so it survives restarts.
                limitList = (List<Long>) SpUtils.getShareData("key_limit_list", new TypeToken<List<Long>>(){}.getType());
                if (limitList == null) {
                    limitList = new ArrayList<>();
                }
            }
            limitList.add(limitTime);//装载
            if (limitList.size() == 15) {
                //检查是否是最近一个小时内超过阀值
                if (limitList.get(limitList.size() - 1) - limitList.get(0) < 60 * 60 * 1000) {
                    this.limitTime = limitTime;
                    SpUtils.saveData("key_limit_time", limitTime);
                    limitList = new ArrayList<>();
                } else {
                    limitList.remove(0);
                }
            }
            SpUtils.saveJsonData("key_limit_list", limitList);
        }
    }


    public long getLimitTime() {
        return limitTime;
    }

    /**
     * Within this class, this is the only way to clear a tripped limit, by passing 0; the value is
     * also persisted so it holds after a restart.
     */
    public void setLimitTime(long limitTime) {
        this.limitTime = limitTime;
        SpUtils.saveData("key_limit_time", limitTime);
    }

    public QrInfoBean getAcidQrInfoBean() {
        return acidQrInfoBean;
    }

    public void setAcidQrInfoBean(QrInfoBean acidQrInfoBean) {
        this.acidQrInfoBean = acidQrInfoBean;
    }

    private String productClientName = "";

    public String getProductClientName() {
        return productClientName;
    }

    public void setProductClientName(String productClientName) {
        this.productClientName = productClientName;
    }

    /**
     * 当前连接设备的deviceid
     */
    private String productClientDevice = "";

    public String getProductClientDevice() {
        return productClientDevice;
    }

    public void setProductClientDevice(String productClientDevice) {
        this.productClientDevice = productClientDevice;
    }

    /**
     * 当前是否有新版本
     */
    private boolean otaHasNewVersion = false;

    public boolean isOtaHasNewVersion() {
        return otaHasNewVersion;
    }

    public void setOtaHasNewVersion(boolean otaHasNewVersion) {
        this.otaHasNewVersion = otaHasNewVersion;
    }
    private int show_tips;

    public int getShow_tips() {
        return show_tips;
    }

    public void setShow_tips(int show_tips) {
        this.show_tips = show_tips;
    }

    private boolean isPushCallReminder;

    public boolean isPushCallReminder() {
        return isPushCallReminder;
    }

    public void setPushCallReminder(boolean pushCallReminder) {
        // Stored before the field is set; the constructor reads this key back on the next process
        // start. The other two push setters follow the same order.
        SpUtils.saveData("key_call_reminder", pushCallReminder);
        isPushCallReminder = pushCallReminder;
    }

    private boolean isPushIncomingInfo;

    public boolean isPushIncomingInfo() {
        return isPushIncomingInfo;
    }

    public void setPushIncomingInfo(boolean pushIncomingInfo) {
        SpUtils.saveData("key_show_incoming_call_info", pushIncomingInfo);
        isPushIncomingInfo = pushIncomingInfo;
    }

    private boolean isPushSMS;

    public boolean isPushSMS() {
        return isPushSMS;
    }

    public void setPushSMS(boolean pushSMS) {
        SpUtils.saveData("key_show_sms_info", pushSMS);
        isPushSMS = pushSMS;
    }

}
