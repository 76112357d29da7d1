/*
 * Runs the health home tab. Today's step, distance and calorie totals come either from the local
 * database through loadTodayData or directly from TodayStepEvent. showTodayData formats them
 * together with the step target. Health cards follow the saved order and are refreshed whenever
 * the tab becomes visible or a sync event arrives. A QR scan starts a watch connection whose
 * outcome comes back through String events, and weather is fetched for the chosen city or the last
 * known position.
 */
package com.brirolor.fitpray.function.home.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirolor.database.bean.health.StepDataBean;
import com.brirolor.database.bean.health.StepHourData;
import com.brirolor.database.manager.DataManagerFactory;
import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.Constants;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.fragment.BaseStatusBarFragment;
import com.brirolor.fitpray.ble.MBleManager;
import com.brirolor.fitpray.ble.utils.BleUtils;
import com.brirolor.fitpray.ble.utils.CommandUtils;
import com.brirolor.fitpray.ble.utils.NotifyWriteUtils;
import com.brirolor.fitpray.enums.DataStorageType;
import com.brirolor.fitpray.event.DataSyncCompleteEvent;
import com.brirolor.fitpray.event.SyncDataEvent;
import com.brirolor.fitpray.event.TodayStepEvent;
import com.brirolor.fitpray.event.UnitChangeEvent;
import com.brirolor.fitpray.function.device.ScanCodeActivity;
import com.brirolor.fitpray.function.healthcare.activity.HealthCareActivity;
import com.brirolor.fitpray.function.home.activity.BoMeasureActivity;
import com.brirolor.fitpray.function.home.activity.BpMeasureActivity;
import com.brirolor.fitpray.function.home.activity.DataStorageActivity;
import com.brirolor.fitpray.function.home.activity.EditCardActivity;
import com.brirolor.fitpray.function.home.activity.HrMeasureActivity;
import com.brirolor.fitpray.function.home.activity.PreviewScreenshotActivity;
import com.brirolor.fitpray.function.home.activity.SportModeActivity;
import com.brirolor.fitpray.function.home.activity.StepRankActivity;
import com.brirolor.fitpray.function.home.fragment.adapter.HomeBottomTabAdapter;
import com.brirolor.fitpray.function.home.fragment.newHistory.HistoryOfWalkActivity;
import com.brirolor.fitpray.function.prayer.bean.CustomCityBean;
import com.brirolor.fitpray.function.sport.SportHistoryActivity;
import com.brirolor.fitpray.network.NetWorkManager;
import com.brirolor.fitpray.network.bean.NetWeatherBean;
import com.brirolor.fitpray.sharedpreferences.DeviceBean;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.fitpray.utils.DateUtil;
import com.brirolor.fitpray.utils.ScreenshotsUtils;
import com.brirolor.fitpray.utils.SignUtils;
import com.brirolor.fitpray.utils.Utils;
import com.brirolor.fitpray.view.CircleProgressView;
import com.brirolor.fitpray.view.dialog.ConnectStatesDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.weigan.loopview.LoopView;
import com.ys.module.toast.ToastTool;
import com.ys.module.view.MarqueeTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 健康（首页）Tab：今日步数、距离、卡路里和步数目标圆环，天气，健康卡片（顺序可编辑），
 * 下拉向手表获取今日数据，四种运动、步数历史、分享、亲友关护、扫码连接、步数排行的入口。
 */
public class HomeFragment extends BaseStatusBarFragment {

    @BindView(R.id.home_refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.home_today_step_tv)
    TextView todayStepTv;
    @BindView(R.id.home_today_distance_tv)
    TextView todayDistanceTv;
    @BindView(R.id.home_today_distance_unit_tv)
    MarqueeTextView todayDistanceUnitTv;
    @BindView(R.id.home_today_burned_tv)
    TextView todayBurnedTv;
    @BindView(R.id.home_target_progress)
    CircleProgressView stepProgress;
    @BindView(R.id.home_weather_icon_img)
    ImageView weatherIconImg;
    @BindView(R.id.home_weather_city_temp_tv)
    TextView weatherCityTempTv;
    @BindView(R.id.home_bottom_tab_recycler)
    RecyclerView bottomTabRecycler;
    @BindView(R.id.fragment_home_target_num_tv)
    TextView targetNumTv;
    @BindView(R.id.home_share_area_ll)
    LinearLayout shareAreaLl;

    /**
     * Request codes for the scanner result and the permission request; onActivityResult and
     * onRequestPermissionsResult ignore any other code.
     */
    private static final int REQUEST_SCAN_QRCODE = 1001;
    private static final int REQUEST_SCAN_PERMISSION = 1002;
    /**
     * Step target used until the user saves one under the step_target key.
     */
    private static final int DEFAULT_STEP_TARGET = 5000;
    private HomeBottomTabAdapter bottomTabAdapter;
    /**
     * Card type codes in display order. The list is cleared and refilled in place, never replaced,
     * so the instance handed to the adapter stays the one being updated.
     */
    private final List<Integer> cardList = new ArrayList<>();
    /**
     * 今日步数、距离（米）、卡路里（卡）
     */
    private int todayStep, todayDistance, todayCalorie;
    /**
     * Built on first use and then reused, together with targetLoop and targetList.
     */
    private BottomSheetDialog targetDialog;
    private LoopView targetLoop;
    private final List<String> targetList = new ArrayList<>();
    private ConnectStatesDialog connectStatesDialog;
    /**
     * MAC taken from the last scanned code. It is non-null only while a scan connection waits for
     * its bind or failure event.
     */
    private String scanMac;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void init() {
        // Registered in init and unregistered in onDestroy, so it follows the fragment's lifetime
        // rather than its visibility.
        EventBus.getDefault().register(this);
        refreshLayout.setOnRefreshListener(this::syncTodayData);

        cardList.addAll(EditCardActivity.getCardOrder());
        bottomTabAdapter = new HomeBottomTabAdapter(mActivity, R.layout.item_home_bottom_tab, cardList);
        // The click looks up the type at that position in cardList, so it always follows the
        // current order.
        bottomTabAdapter.setOnItemClickListener((adapter, view, position) -> openCard(cardList.get(position)));
        bottomTabRecycler.setLayoutManager(new GridLayoutManager(mActivity, 2));
        bottomTabRecycler.setAdapter(bottomTabAdapter);
        bottomTabAdapter.refreshData();

        loadTodayData();
        // The cached weather is shown immediately, and getWeather then refreshes it from the
        // network.
        showWeather();
        getWeather();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 测量页面、运动结束后回来，卡片显示最新的数据
        bottomTabAdapter.refreshData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            bottomTabAdapter.refreshData();
            loadTodayData();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.home_target_set_img, R.id.home_edit_card_tv, R.id.home_title_rl, R.id.home_health_care_rl,
            R.id.home_scan_connect_img, R.id.today_sport_rl, R.id.home_share_img, R.id.home_sports_walking_tv,
            R.id.home_sports_running_tv, R.id.home_sports_treadmill_tv, R.id.home_sports_cycling_tv})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.home_target_set_img:
                showTargetDialog();
                break;
            case R.id.home_edit_card_tv:
                showActivity(EditCardActivity.class);
                break;
            case R.id.home_title_rl:
                showActivity(StepRankActivity.class);
                break;
            case R.id.home_health_care_rl:
                // 亲友关护需要数据存储在云端
                if (AppConfig.getInstance().getDataStorageType() != DataStorageType.NETWORK) {
                    new QMUIDialog.MessageDialogBuilder(mActivity)
                            .setTitle(R.string.hint_text)
                            .setMessage(R.string.msg_health_care_data_storage)
                            .addAction(R.string.cancenl, (dialog, index) -> dialog.dismiss())
                            .addAction(R.string.go_set, (dialog, index) -> {
                                showActivity(DataStorageActivity.class);
                                dialog.dismiss();
                            })
                            .create()
                            .show();
                    return;
                }
                showActivity(HealthCareActivity.class);
                break;
            case R.id.home_scan_connect_img:
                scanConnect();
                break;
            case R.id.today_sport_rl:
                showActivity(HistoryOfWalkActivity.class);
                break;
            case R.id.home_share_img:
                // 今日数据区域截图，进入预览
                Bitmap bitmap = ScreenshotsUtils.getAreaBitmap(mActivity, shareAreaLl);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                Intent intent = new Intent(mActivity, PreviewScreenshotActivity.class);
                intent.putExtra("img1", out.toByteArray());
                startActivity(intent);
                break;
            case R.id.home_sports_walking_tv:
                // Mode codes are walking 0, running 1, cycling 2 and treadmill 3. Cycling comes
                // before treadmill here, unlike the order in the click list.
                startSport(0);
                break;
            case R.id.home_sports_running_tv:
                startSport(1);
                break;
            case R.id.home_sports_cycling_tv:
                startSport(2);
                break;
            case R.id.home_sports_treadmill_tv:
                startSport(3);
                break;
        }
    }

    private void startSport(int sportMode) {
        Intent intent = new Intent(mActivity, SportModeActivity.class);
        intent.putExtra("sportMode", sportMode);
        startActivity(intent);
    }

    /**
     * 卡片：0 心率、1 睡眠（没有睡眠页面）、2 运动、3 血压、4 血氧
     */
    private void openCard(int type) {
        // Type 1 and unknown codes fall through without opening anything.
        switch (type) {
            case 0:
                showActivity(HrMeasureActivity.class);
                break;
            case 2:
                showActivity(SportHistoryActivity.class);
                break;
            case 3:
                showActivity(BpMeasureActivity.class);
                break;
            case 4:
                showActivity(BoMeasureActivity.class);
                break;
        }
    }

    /**
     * 下拉刷新：手表已连接且空闲时获取今日数据，同步结束（DataSyncCompleteEvent）后停止刷新
     */
    private void syncTodayData() {
        // When no sync is started, the spinner is stopped at once, since no completion event will
        // end it.
        if (BleUtils.isDeviceIdle()) {
            NotifyWriteUtils.getInstance().write(CommandUtils.getTodayData());
        } else {
            refreshLayout.setRefreshing(false);
        }
    }

    private int getStepTarget() {
        return (int) SpUtils.getData("step_target", DEFAULT_STEP_TARGET);
    }

    /**
     * 从数据库读取今日（当前设备）的步数、距离、卡路里
     */
    private void loadTodayData() {
        DeviceBean deviceBean = SpUtils.getShareData("DEVICE_INFO", DeviceBean.class);
        // With no stored device, the MAC is empty, and the query then looks up today's record for
        // that empty key.
        String mac = deviceBean != null ? deviceBean.getMac() : "";
        StepDataBean stepDataBean = DataManagerFactory.getInstance().getStepManager().queryByDate(
                AppConfig.getInstance().getLoginInfo().getUid(), DateUtil.yyyy_MM_dd.format(new Date()), mac);
        // Totals are reset before summing, so a missing record shows zeros rather than the
        // previous values.
        todayStep = 0;
        todayDistance = 0;
        todayCalorie = 0;
        if (stepDataBean != null && stepDataBean.getHourData() != null) {
            for (StepHourData hour : stepDataBean.getHourData()) {
                // An hour with any negative field is skipped entirely. For example, step 300 with
                // distance -1 adds nothing to any total.
                if (hour.getStep() < 0 || hour.getDistance() < 0 || hour.getCalorie() < 0) {
                    continue;
                }
                todayStep += hour.getStep();
                todayDistance += hour.getDistance();
                todayCalorie += hour.getCalorie();
            }
        }
        showTodayData();
    }

    private void showTodayData() {
        boolean metric = AppConfig.getInstance().isMetric();
        // Meters are converted to kilometres, then multiplied by 0.621 for miles. For example,
        // 2500 m shows 2.50, or about 1.55 when not metric.
        double distance = todayDistance / 1000.0;
        todayStepTv.setText(String.valueOf(todayStep));
        todayDistanceTv.setText(Utils.getDecimalFormat("0.00").format(metric ? distance : distance * 0.621));
        todayDistanceUnitTv.setText(metric ? R.string.unit_distance : R.string.unit_miles);
        // The sum is divided by 1000 for display, so 123456 shows as 123.46.
        todayBurnedTv.setText(Utils.getDecimalFormat("0.00").format(todayCalorie / 1000.0));
        int target = getStepTarget();
        targetNumTv.setText(target + getString(R.string.unit_step));
        // The ring is scaled against the current target, so a total above the target exceeds its
        // max.
        stepProgress.setMax(target);
        stepProgress.setProgress(todayStep);
    }

    /**
     * 步数目标：1000 到 50000，每格 1000。确定后保存，手表已连接且空闲时发给手表（连接时的设置流程也会发送保存的目标）
     */
    private void showTargetDialog() {
        if (targetDialog == null) {
            // Fifty entries from 1000 to 50000; list index i holds (i + 1) * 1000.
            for (int i = 1; i <= 50; i++) {
                targetList.add(String.valueOf(i * 1000));
            }
            View targetView = getLayoutInflater().inflate(R.layout.dialog_select_ring_type, null);
            ((TextView) targetView.findViewById(R.id.select_ring_type_title_tv)).setText(R.string.home_step_target);
            targetLoop = targetView.findViewById(R.id.select_ring_type_loop);
            targetLoop.setDividerColor(Color.TRANSPARENT);
            targetLoop.setCenterTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
            targetLoop.setOuterTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
            targetLoop.setItems(targetList);
            targetView.findViewById(R.id.select_ring_type_cancel_tv).setOnClickListener(v -> targetDialog.dismiss());
            targetView.findViewById(R.id.select_ring_type_confirm_tv).setOnClickListener(v -> {
                // The selected index is read back through targetList, so the stored value is
                // always one of the fifty entries.
                int target = Integer.parseInt(targetList.get(targetLoop.getSelectedItem()));
                SpUtils.saveData("step_target", target);
                // When the watch is not available, the target is only saved.
                if (BleUtils.isDeviceIdle(false)) {
                    NotifyWriteUtils.getInstance().write(CommandUtils.setStepTarget(target));
                }
                // showTodayData rereads step_target, so the ring and label show the new value
                // before the dialog closes.
                showTodayData();
                targetDialog.dismiss();
            });
            targetDialog = new BottomSheetDialog(mActivity);
            targetDialog.setContentView(targetView);
        }
        // Maps the target to an index and clamps it. 5000 gives 4, 5500 also gives 4 after integer
        // division, 800 gives 0 and 60000 gives 49.
        targetLoop.setCurrentPosition(Math.max(0, Math.min(getStepTarget() / 1000 - 1, targetList.size() - 1)));
        targetDialog.show();
    }

    /**
     * 扫描手表的二维码连接（需要相机、定位，Android 12 起还需要蓝牙连接权限）
     */
    private void scanConnect() {
        if (MBleManager.getInstance().isConnect()) {
            ToastTool.showNormalShort(mActivity, R.string.text_bracelet_connect);
            return;
        }
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        // The API level check keeps BLUETOOTH_CONNECT out of the request on older systems, where
        // this permission does not exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add(Manifest.permission.BLUETOOTH_CONNECT);
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                // One missing permission is enough to request the whole list; the answer arrives
                // in onRequestPermissionsResult.
                requestPermissions(permissions.toArray(new String[0]), REQUEST_SCAN_PERMISSION);
                return;
            }
        }
        if (MBleManager.getInstance().isBluetoothEnabled()) {
            startActivityForResult(new Intent(mActivity, ScanCodeActivity.class), REQUEST_SCAN_QRCODE);
        } else {
            ToastTool.showNormalLong(mActivity, getString(R.string.msg_open_ble));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_SCAN_PERMISSION) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                ToastTool.showNormalLong(mActivity, getString(R.string.permission_no_scan_connect));
                return;
            }
        }
        // With every permission granted, scanConnect runs again and repeats its connection and
        // Bluetooth checks.
        scanConnect();
    }

    /**
     * 二维码内容为 "LE" + 一个字符 + 17 位的 MAC + ...
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans, other request codes and a null Intent are all ignored.
        if (requestCode != REQUEST_SCAN_QRCODE || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        String scanResult = data.getStringExtra("scanResult");
        if (TextUtils.isEmpty(scanResult)) {
            ToastTool.showNormalLong(mActivity, getString(R.string.text_qrcode_cannot_recognize));
            return;
        }
        // substring(3, 20) takes the 17 characters at indexes 3 to 19, so codes of 20 characters
        // or fewer are rejected first.
        if (!scanResult.startsWith("LE") || scanResult.length() <= 20) {
            ToastTool.showNormalLong(mActivity, getString(R.string.text_wrong_qrcode));
            return;
        }
        scanMac = scanResult.substring(3, 20);
        if (connectStatesDialog == null) {
            connectStatesDialog = new ConnectStatesDialog(mActivity);
        }
        connectStatesDialog.show();
        // The dialog goes to state 0 here. onEvent moves it to 1 once binding succeeds and to 2
        // when the connection fails.
        connectStatesDialog.setConnectStates(0);
        // Any running scan is stopped and a pending connection is dropped, so connectWithScan
        // starts without a competing scan or connection attempt.
        if (MBleManager.getInstance().isScanning()) {
            MBleManager.getInstance().stopScan();
        }
        if (MBleManager.getInstance().isConnecting()) {
            MBleManager.getInstance().disconnect();
        }
        MBleManager.getInstance().connectWithScan(scanMac);
    }

    /**
     * 天气的地点：选择的城市（祈祷页面中非自动定位时），否则手机最后的位置
     */
    private void getWeather() {
        double lat, lon;
        String city = "";
        CustomCityBean cityBean = SpUtils.getShareData("custom_city", CustomCityBean.class);
        // A saved city that is not in auto mode takes priority. Otherwise the phone's position is
        // used, and without location permission no request is made.
        if (cityBean != null && !cityBean.isAuto()) {
            lat = cityBean.getLat();
            lon = cityBean.getLon();
            city = cityBean.getCity();
        } else {
            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            LocationManager locationManager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
            // The GPS fix is preferred, with the network provider as the fallback. With neither,
            // weather is not requested.
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (location == null) {
                return;
            }
            lat = location.getLatitude();
            lon = location.getLongitude();
            try {
                // The locality is requested in English. If the lookup fails or returns none, city
                // stays empty and the weather is still fetched.
                List<Address> addresses = new Geocoder(mActivity, Locale.ENGLISH).getFromLocation(lat, lon, 1);
                if (addresses != null && !addresses.isEmpty() && addresses.get(0).getLocality() != null) {
                    city = addresses.get(0).getLocality();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Copied into a variable that is never reassigned, so the lambda below can capture it.
        String cityName = city;
        Map<String, String> map = Constants.getPubQueryMap();
        map.put("lat", String.valueOf(lat));
        map.put("lon", String.valueOf(lon));
        map.put("sign", SignUtils.getSign(map, true));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getWeather(map), weatherBean -> {
            // A null or empty forecast list leaves the cached weather untouched.
            if (weatherBean == null || weatherBean.getList() == null || weatherBean.getList().isEmpty()) {
                return;
            }
            AppConfig.getInstance().setNetWeatherBean(weatherBean);
            // The first list entry is used as today's weather.
            AppConfig.getInstance().setDayWeatherBean(weatherBean.getList().get(0));
            AppConfig.getInstance().setCityName(cityName);
            // The bound views may be gone by the time the response arrives, so showWeather runs
            // only while they still exist.
            if (weatherIconImg != null) {
                showWeather();
            }
        }, throwable -> {
        });
    }

    /**
     * 城市和今天的气温（摄氏或华氏）
     */
    private void showWeather() {
        NetWeatherBean.DayWeatherBean dayWeatherBean = AppConfig.getInstance().getDayWeatherBean();
        if (dayWeatherBean == null) {
            weatherIconImg.setVisibility(View.GONE);
            weatherCityTempTv.setText("");
            return;
        }
        int temperature = dayWeatherBean.getTemperature();
        String unit = "°C";
        if (!AppConfig.getInstance().isCelsius()) {
            // The 9 / 5f makes the division a float. For example, 21 becomes 21 * 9 / 5 + 32 =
            // 69.8, which rounds to 70.
            temperature = Math.round(temperature * 9 / 5f + 32);
            unit = "°F";
        }
        weatherIconImg.setImageResource(R.mipmap.icon_home_weather);
        weatherIconImg.setVisibility(View.VISIBLE);
        String city = AppConfig.getInstance().getCityName() != null ? AppConfig.getInstance().getCityName() : "";
        // trim removes leading and trailing spaces from the formatted text.
        weatherCityTempTv.setText(getString(R.string.home_weather_city_temp, city, temperature, unit).trim());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTodayStep(TodayStepEvent event) {
        // The event totals replace the database sums instead of adding to them.
        todayStep = event.getStep();
        todayDistance = event.getDistance();
        todayCalorie = event.getCalorie();
        showTodayData();
    }

    /**
     * 0：步数、睡眠等同步完（或过了零点），1：心率、血压、血氧
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncData(SyncDataEvent event) {
        // A failed sync changes nothing. Type 0 also rereads the step totals, and every successful
        // type refreshes the cards.
        if (!event.isSuccess()) {
            return;
        }
        if (event.getType() == 0) {
            loadTodayData();
        }
        bottomTabAdapter.refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncComplete(DataSyncCompleteEvent event) {
        // Ends the pull-to-refresh spinner started in syncTodayData.
        refreshLayout.setRefreshing(false);
        bottomTabAdapter.refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnitChange(UnitChangeEvent event) {
        // A unit change reformats distance, temperature and card values without loading new data.
        showTodayData();
        showWeather();
        bottomTabAdapter.refreshData();
    }

    /**
     * 所有 String 事件都会到这里，只处理下面几个
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if (Constants.EVENT_CLEAR_TODAY_DATA.equals(event) || Constants.EVENT_UNBIND_DEVICE.equals(event)) {
            loadTodayData();
        } else if (Constants.EVENT_REFRESH_HOME_BOTTOM_VIEW.equals(event)) {
            // The order is reread from preferences, the same source EditCardActivity.save writes
            // to before posting this event.
            cardList.clear();
            cardList.addAll(EditCardActivity.getCardOrder());
            bottomTabAdapter.refreshData();
        } else if (Constants.EVENT_GET_WEATHER_INFO.equals(event)) {
            getWeather();
        } else if (Constants.EVENT_DEVICE_BIND_SUCCESS.equals(event)) {
            // 扫码连接的手表绑定成功后保存
            if (connectStatesDialog != null && connectStatesDialog.isShowing() && scanMac != null) {
                DeviceBean deviceBean = SpUtils.getShareData("DEVICE_INFO", DeviceBean.class);
                if (deviceBean == null) {
                    // The new record is built with scanMac, null and true, the same values the
                    // else branch sets through setMac, setName and setBind.
                    deviceBean = new DeviceBean(scanMac, null, true);
                } else {
                    deviceBean.setMac(scanMac);
                    deviceBean.setName(null);
                    deviceBean.setBind(true);
                }
                SpUtils.saveJsonData("DEVICE_INFO", deviceBean);
                connectStatesDialog.setConnectStates(1);
                // Cleared so a later bind event from another path does not reuse this MAC.
                scanMac = null;
            }
            loadTodayData();
        } else if ("event_device_connect_fail".equals(event)) {
            // A failure is reported only while the dialog is showing. scanMac is cleared so a
            // later bind event is not saved under it.
            if (connectStatesDialog != null && connectStatesDialog.isShowing()) {
                scanMac = null;
                connectStatesDialog.setConnectStates(2);
            }
        }
    }
}
