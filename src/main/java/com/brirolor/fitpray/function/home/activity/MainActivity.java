/*
 * Hosts the five bottom tabs and reacts to the watch connection. showTab adds each tab's fragment
 * on first use under a per-tab tag; after that it only hides and shows fragments, so their state
 * survives switching. When the data notify characteristic opens, the first command starts the
 * exchange with the watch, and later replies drive the rest. A not-exported receiver sends the
 * user back to login when the account is signed out. EventBus events from the watch ring the phone
 * or open the camera.
 */
package com.brirolor.fitpray.function.home.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.BleConstants;
import com.brirolor.fitpray.Constants;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.appstatus.AppStatusHelper;
import com.brirolor.fitpray.base.activity.BaseReconnectBlueActivity;
import com.brirolor.fitpray.ble.enums.DataStatus;
import com.brirolor.fitpray.ble.ota.OTANotifyWriteUtils;
import com.brirolor.fitpray.ble.utils.CommandUtils;
import com.brirolor.fitpray.ble.utils.NotifyWriteUtils;
import com.brirolor.fitpray.ble.utils.SoundPlayUtil;
import com.brirolor.fitpray.event.FindPhoneEvent;
import com.brirolor.fitpray.function.home.fragment.DeviceFragment;
import com.brirolor.fitpray.function.home.fragment.DialFragment;
import com.brirolor.fitpray.function.home.fragment.HomeFragment;
import com.brirolor.fitpray.function.home.fragment.MyFragment;
import com.brirolor.fitpray.function.home.fragment.PrayerFragment;
import com.brirolor.fitpray.function.login.activity.LoginActivity;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.ys.module.log.LogUtils;
import com.ys.module.utils.ActivityCollectorUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import basecamera.module.activity.BaseCameraTakePhotoActivity;

/**
 * 主页：底部五个 Tab（祈祷、健康、表盘、设备、我的），默认显示祈祷。
 * 手表通知打开后开始与手表握手（查询设备功能），同步由回复驱动。
 */
public class MainActivity extends BaseReconnectBlueActivity {

    @BindView(R.id.main_container_ll)
    LinearLayout containerLl;
    @BindView(R.id.main_tab_rg)
    RadioGroup tabRg;
    @BindView(R.id.main_tab_prayer_rbtn)
    RadioButton prayerRtn;

    /**
     * 查找手机铃声持续时间
     */
    private static final long FIND_PHONE_RING_TIME = 10 * 1000;
    /**
     * Id of the tab button currently shown. It starts at 0, so the first showTab call is not
     * skipped as a repeat.
     */
    private int currentTabId;

    /**
     * Registered in init and unregistered in onDestroy, so it only fires while this activity
     * exists.
     */
    private final BroadcastReceiver noLoginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 账号已注销：清除登录信息，回到登录页
            SpUtils.clearShareData(Constants.KEY_LOGIN_INFO);
            // Clearing both the saved preferences and the in-memory AppConfig copy means later
            // reads of the login do not find the old account.
            AppConfig.getInstance().setLoginInfo(null);
            Intent loginIntent = new Intent(MainActivity.this, LoginActivity.class);
            loginIntent.putExtra("showBackBtn", false);
            startActivity(loginIntent);
            ActivityCollectorUtils.finishAll();
        }
    };

    @Override
    protected int setLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void beforeContent() {
        super.beforeContent();
        // A theme only takes effect if it is applied before the layout is inflated. Skin type 0
        // picks the dark theme; any other value picks the light one.
        setTheme(AppConfig.getInstance().getSkinType() == 0 ? R.style.NoTitleTheme_Dark : R.style.NoTitleTheme_Light);
    }

    @Override
    protected void init() {
        super.init();
        AppStatusHelper.getInstance().addAppStatusListener(this);
        IntentFilter filter = new IntentFilter(Constants.ACTION_NO_LOGIN);
        // From API 26 the flags overload is used, and RECEIVER_NOT_EXPORTED limits the receiver to
        // broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(noLoginReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(noLoginReceiver, filter);
        }
        // Checking the button does not call onClick, so showTab is called directly to attach the
        // default prayer tab.
        prayerRtn.setChecked(true);
        showTab(R.id.main_tab_prayer_rbtn);
    }

    @OnClick({R.id.main_tab_prayer_rbtn, R.id.main_tab_health_rbtn, R.id.main_tab_dial_rbtn,
            R.id.main_tab_device_rbtn, R.id.main_tab_my_rbtn})
    public void onClick(View v) {
        showTab(v.getId());
    }

    /**
     * 显示 Tab 对应的 Fragment：第一次显示时加入 main_container_ll，之后隐藏/显示切换。
     * 还没有 Fragment 的 Tab 保持原来的选中。
     */
    private void showTab(int tabId) {
        // Re-clicking the current tab does nothing, which also avoids an empty transaction.
        if (tabId == currentTabId) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        // The tag is derived from the button id, so findFragmentByTag also finds a fragment the
        // system restored after the activity was recreated.
        String tag = "main_tab_" + tabId;
        Fragment fragment = fm.findFragmentByTag(tag);
        FragmentTransaction transaction = fm.beginTransaction();
        if (fragment == null) {
            fragment = createTabFragment(tabId);
            // When there is no fragment for this id, the group is rechecked to the previous tab
            // and currentTabId stays unchanged.
            if (fragment == null) {
                tabRg.check(currentTabId);
                return;
            }
            transaction.add(R.id.main_container_ll, fragment, tag);
        } else {
            transaction.show(fragment);
        }
        // 隐藏其它 Tab（页面重建后恢复的 Fragment 也在其中）
        for (Fragment other : fm.getFragments()) {
            // Only fragments tagged with the main_tab_ prefix are hidden, so other fragments held
            // by the manager are left as they are.
            if (other != fragment && other.getTag() != null && other.getTag().startsWith("main_tab_")) {
                transaction.hide(other);
            }
        }
        transaction.commit();
        // Updated only once a transaction for the new tab has been committed.
        currentTabId = tabId;
    }

    private Fragment createTabFragment(int tabId) {
        if (tabId == R.id.main_tab_prayer_rbtn) {
            return new PrayerFragment();
        }
        if (tabId == R.id.main_tab_health_rbtn) {
            return new HomeFragment();
        }
        if (tabId == R.id.main_tab_dial_rbtn) {
            return new DialFragment();
        }
        if (tabId == R.id.main_tab_device_rbtn) {
            return new DeviceFragment();
        }
        if (tabId == R.id.main_tab_my_rbtn) {
            return new MyFragment();
        }
        return null;
    }

    @Override
    public void onStartConnect() {
    }

    /**
     * 数据通道的通知打开后：打开写队列，发送查询设备功能指令开始握手（绑定、设置、同步由手表回复驱动），
     * 通知各页面设备已连接。OTA 通道的通知打开后，OTA 可以开始发送。
     */
    @Override
    public void onNotifySuccess(String uuid) {
        LogUtils.i("MainActivity onNotifySuccess: " + uuid);
        // UUIDs are compared ignoring case, so upper- and lower-case hex strings both match.
        if (BleConstants.CHARACTERISTIC_NOTIFY_UUID.equalsIgnoreCase(uuid)) {
            // 通知可能回调两次，只握手一次
            if (isNotifyOpen) {
                return;
            }
            // The flag is set before any write, so a second callback arriving later returns at the
            // check above.
            isNotifyOpen = true;
            NotifyWriteUtils.getInstance().setNotifyOpen(true);
            NotifyWriteUtils.getInstance().write(CommandUtils.getDeviceFeatures());
            EventBus.getDefault().post(Constants.EVENT_DEVICE_CONNECTED);
        } else if (BleConstants.OTA_CHARACTERISTIC_UUID.equalsIgnoreCase(uuid)) {
            OTANotifyWriteUtils.getInstance().setOTAReady();
        }
    }

    @Override
    public void onNotifyFail(String uuid) {
        LogUtils.e("MainActivity onNotifyFail: " + uuid);
    }

    /**
     * 回到前台时，已连接且空闲则获取今日数据
     */
    @Override
    public void onFront() {
        // All three conditions must hold: a connected device, an opened notify channel and an idle
        // transfer state. This way the today-data request is not sent while another transfer is
        // running.
        if (isConnectForNull() && isNotifyOpen && NotifyWriteUtils.getInstance().getDataStatus() == DataStatus.IDLE) {
            NotifyWriteUtils.getInstance().write(CommandUtils.getTodayData());
        }
    }

    @Override
    public void onBack() {
    }

    /**
     * 手表查找手机：响铃，一段时间后停止
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFindPhone(FindPhoneEvent event) {
        SoundPlayUtil.getLostPlayUtil().play();
        // Removing the pending stop first restarts the timer on each request. For example, finds
        // at 0 s and 6 s make the ring stop at 16 s, not 10 s.
        mHandler.removeMessages(STOP_FIND_PHONE);
        mHandler.sendEmptyMessageDelayed(STOP_FIND_PHONE, FIND_PHONE_RING_TIME);
    }

    /**
     * 手表遥控拍照：打开拍照页面（需要相机权限）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenCamera(String event) {
        // Every String event reaches this method. Only the open-camera event proceeds, and only
        // when camera permission is granted and no camera page is already open.
        if (Constants.EVENT_OPEN_CAMERA.equals(event)
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && !NotifyWriteUtils.getInstance().isCameraOpen()) {
            showActivity(BaseCameraTakePhotoActivity.class);
        }
    }

    @Override
    protected void onDestroy() {
        // Both removals mirror init, so neither the status listener nor the receiver outlives the
        // activity.
        AppStatusHelper.getInstance().removeAppStatusListener(this);
        unregisterReceiver(noLoginReceiver);
        super.onDestroy();
    }
}
