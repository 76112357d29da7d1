/*
 * Shows the day's prayer times for a located or manually chosen place, counts down to the next
 * prayer whose reminder is on, and sends the schedule to a connected BLE device. Coordinates come
 * from three sources: a manual choice made through a chained country, city and time zone popup,
 * location events, or the system's last known position. prayTime combines them with saved
 * calculation settings and per-prayer minute offsets to fill prayLists, DownTimeLists and
 * worshipBeans. updatePray must empty those lists before prayTime appends to them again, and most
 * setting changes then call sendWorship to push the new schedule. getNextReminder, countdown and
 * the main-thread handler form a loop in which each finished countdown starts the next.
 */
package com.brirolor.fitpray.function.prayer.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.fragment.BaseFragment;
import com.brirolor.fitpray.ble.MBleManager;
import com.brirolor.fitpray.ble.bean.WorshipBean;
import com.brirolor.fitpray.ble.utils.CommandUtils;
import com.brirolor.fitpray.ble.utils.NotifyWriteUtils;
import com.brirolor.fitpray.event.DeviceFunEvent;
import com.brirolor.fitpray.event.LocationEvent;
import com.brirolor.fitpray.function.home.fragment.adapter.PrayTimeAdapter;
import com.brirolor.fitpray.function.home.fragment.bean.OffsetTimeBean;
import com.brirolor.fitpray.function.home.fragment.bean.PrayTimeBean;
import com.brirolor.fitpray.function.prayer.Comparator.PinyinCityComparator;
import com.brirolor.fitpray.function.prayer.Comparator.PinyinCountryComparator;
import com.brirolor.fitpray.function.prayer.PrayerSetActivity;
import com.brirolor.fitpray.function.prayer.adapter.CityAdapter;
import com.brirolor.fitpray.function.prayer.adapter.CountryAdapter;
import com.brirolor.fitpray.function.prayer.adapter.TimeZoneAdapter;
import com.brirolor.fitpray.function.prayer.bean.CountryBean;
import com.brirolor.fitpray.function.prayer.bean.CountryCityBean;
import com.brirolor.fitpray.function.prayer.bean.CustomCityBean;
import com.brirolor.fitpray.function.prayer.bean.PrayerSetBean;
import com.brirolor.fitpray.function.prayer.bean.TimeZoneListBean;
import com.brirolor.fitpray.function.prayer.utiles.PersiaCalendar;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.fitpray.utils.GPSTracker;
import com.brirolor.fitpray.utils.JsonFileUtils;
import com.brirolor.fitpray.utils.JsonUtils;
import com.brirolor.fitpray.utils.PhoneDeviceUtil;
import com.brirolor.fitpray.utils.PrayTime;
import com.brirolor.fitpray.utils.StringUtils;
import com.brirolor.fitpray.view.SideBar;
import com.weigan.loopview.LoopView;
import com.ys.module.log.LogUtils;
import com.ys.module.toast.ToastTool;

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.OnCountDownTimerListener;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lifecycle order matters. init reads saved settings and registers for EventBus, onResume rebuilds
 * the schedule through updatePray, and onDestroy unregisters and stops the handler, location
 * updates and timer.
 */
public class PrayFragment extends BaseFragment {
    @BindView(R.id.prayer_time_rv)
    ListView prayerTimeList;
    @BindView(R.id.prayer_set_tv)
    TextView prayerSetTv;
    @BindView(R.id.city_name_tv)
    TextView cityName;
    @BindView(R.id.pray_ll)
    LinearLayout pray_ll;

    @BindView(R.id.ritual_tv)
    TextView ritualTv;
    @BindView(R.id.now_time_tv)
    TextView nowTimeTv;
    @BindView(R.id.difference_time_text)
    TextView differenceTime;
    @BindView(R.id.gregorian_text)
    TextView gregorianText;
    @BindView(R.id.hijri_text)
    TextView hijriText;
    private PrayTimeAdapter adapter;
    private CountryAdapter countryAdapter;
    /**
     * Saved calculation settings. prayTime replaces this with a default PrayerSetBean when nothing
     * usable is stored.
     */
    private PrayerSetBean bean;
    private CustomCityBean customCityBean;
    private static final int CLICK_DELAY_TIME = 1000;// 防抖间隔，单位毫秒
    /**
     * Static, so the one-second click guard on the city name is shared by every instance of this
     * fragment.
     */
    private static long lastClickTime = 0;// 上次点击的时间
    private CountryBean countryBean;
    private CountDownTimerSupport mTimer; // 倒计时对象
    private static final int COUNTDOWN_TIME = 1001;//显示倒计时
    private CityAdapter cityAdapter;
    private TimeZoneAdapter zoneAdapter;
    private SearchView countrySearch, citySearch;
    /**
     * prayLists holds the eight displayed rows in a fixed order: Fajr, sunrise, Dhuhr, Asr,
     * sunset, Maghrib, Isha, midnight. DownTimeLists holds those same row objects whose reminder
     * is on, so a time change on a row shows in both lists.
     */
    private List<PrayTimeBean> prayLists = new ArrayList<>(), DownTimeLists = new ArrayList<>();
    /**
     * Kept parallel to prayLists by position. onShockClick toggles both lists at the same index,
     * and sendWorship sends this list.
     */
    private List<WorshipBean> worshipBeans = new ArrayList<>(); //朝拜数据
    private List<CountryBean> countryList = new ArrayList<>();
    private List<CountryCityBean> cityList = new ArrayList<>();
    private List<TimeZoneListBean> zoneList = new ArrayList<>();//时区list
    /**
     * The empty string means no manual choice for selectCountry, selectCity and selectZone.
     * selectZone holds a whole-hour offset as text, which is parsed with Integer.parseInt.
     * recordTime holds the next reminder as HH:mm.
     */
    private String countryCode, recordTime, selectCountry = "", selectCity = "", selectZone = "";//时区
    private String selectZoneName = "";//时区
    private PrayTime prayers;
    /**
     * Index is the prayLists row of the next reminder, and hourTime is 1 for 24-hour display.
     * AlgorithmId, asorId and adjustId are codes sent to the device, set as side effects of
     * paramsChoose, asorChoose and adjustChoose.
     */
    private int Index, hourTime = 1, AlgorithmId = 2, asorId = 0, adjustId = 0;//算法
    private PopupWindow CountryPop, CityPop, ZonePop;//国家弹框,城市弹框
    /**
     * A pair of zeros means unset, so prayTime falls through to the next coordinate source. A real
     * position at exactly 0,0 is treated the same way.
     */
    private double locationLat = 0, locationLon = 0, selectLat = 0, selectLon = 0;
    /**
     * isAuto mirrors the checkbox in the country popup and decides whether confirm saves auto mode
     * or goes on to the city step.
     */
    private boolean isAuto = true, countryPopOpen = false, cityPopOpen = false, zonePopOpen = false;//是否开启自动定位
    /**
     * Set only when prayTime uses the system zone. When true, one hour is added to every displayed
     * time.
     */
    private boolean isDaylight = false;//是否是夏令时
    /**
     * countdown reads downTimeSecond as the countdown length in seconds. down keeps the last
     * getNextReminder result as an HH:mm string and a number of seconds.
     */
    private int downTimeSecond;
    private Pair<String, Integer> down;
    private GPSTracker gps;
    private Geocoder geocoder;
    /**
     * The Hijri date formatted as yyyy/MM/dd. sendWorship slices year, month and day from fixed
     * positions, so it must be set before the first send; init sets it.
     */
    private String huili;
    /**
     * 定位
     */
    private LocationManager locationManager;
    /**
     * The last position from getLocation or locationListener. prayTime uses it only when neither
     * manual nor event coordinates exist.
     */
    private Location location;

    /**
     * 显示时间倒计时
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        // COUNTDOWN_TIME messages restart the countdown. Any running timer is reset first, then
        // countdown builds a new one from downTimeSecond, which the sender must already have
        // updated.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case COUNTDOWN_TIME:
                    if (mTimer != null) {
                        mTimer.reset();
                    }
                    countdown();
                    break;
            }
        }
    };

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_pray;
    }


    /**
     * Sets up the screen once. It reads saved settings and any manual city, computes times, wires
     * the reminder toggles and offset editor, shows both calendars, loads the country list and
     * fills timeList for the offset picker.
     */
    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        prayerSetTv.setOnClickListener(v -> {
            if (mActivity.isConnect()) {
                showActivity(PrayerSetActivity.class);
            }
        });
        gps = new GPSTracker(getActivity());
        // Either read may be null when nothing has been saved yet. prayTime then builds a default
        // settings bean.
        bean = SpUtils.getShareData("pray_set_data", PrayerSetBean.class);
        customCityBean = SpUtils.getShareData("custom_city", CustomCityBean.class);
        // Only a stored manual city seeds the select* fields. In auto mode they are zeroed so
        // prayTime uses location data instead.
        if (customCityBean != null) {
            if (!customCityBean.isAuto()) {
                selectLat = customCityBean.getLat();
                selectLon = customCityBean.getLon();
                selectCity = customCityBean.getCity();
                selectZone = String.valueOf(customCityBean.getTimeValue());
                selectZoneName = customCityBean.getTimeZone();
            } else {
                selectLon = 0;
                selectLat = 0;
            }
        }
        // prayers must exist before prayTime runs, and hourTime must be read before the adapter's
        // 12/24-hour flag is set.
        prayers = new PrayTime();
        hourTime = AppConfig.getInstance().getDeviceSettingInfo().getSetting24Hour();
        // This first run returns early without rows when no coordinates are known yet. The
        // location callbacks and onResume trigger later runs through updatePray.
        prayTime();
        geocoder = new Geocoder(getActivity(), Locale.ENGLISH);
        adapter = new PrayTimeAdapter(getActivity(), prayLists);
        prayerTimeList.setAdapter(adapter);
        // setHour(true) selects 24-hour display.
        adapter.setHour(hourTime == 1);
        adapter.setOnShockClickListener(new PrayTimeAdapter.onShockClickListener() {
            @Override
            public void onShockClick(int position) {
                // position indexes prayLists, and worshipBeans shares that order, so the same
                // index is toggled in both lists.
                Log.e("取消震动", "=====" + prayLists.get(position).getTimeName());
                // The adapter gets the new state, computed from the old flag, before the row
                // itself is flipped on the following line.
                adapter.setShock(!prayLists.get(position).isShock());
                prayLists.get(position).setShock(!prayLists.get(position).isShock());
                //朝拜数据
                worshipBeans.get(position).setOn(!worshipBeans.get(position).isOn());
                // Saving the whole list lets prayTime restore each row's reminder flag by position
                // on later runs.
                SpUtils.saveJsonData("prayList", prayLists);
                sendWorship();
                // DownTimeLists is rebuilt from scratch so that it holds exactly the rows whose
                // reminder is now on.
                DownTimeLists.clear();
                for (int i = 0; i < prayLists.size(); i++) {
                    if (prayLists.get(i).isShock()) {
                        DownTimeLists.add(prayLists.get(i));
                    }
                }
                LogUtils.e("DownTimeLists---->" + JsonUtils.toJson(DownTimeLists));
                // With at least one reminder on, the next one is found and its row highlighted.
                // Index keeps its old value if no enabled row's time equals recordTime.
                if (DownTimeLists.size() > 0) {
                    down = getNextReminder();
                    downTimeSecond = down.second;
                    recordTime = down.first;
                    LogUtils.e("recordTime---->" + recordTime);
                    for (int i = 0; i < prayLists.size(); i++) {
                        LogUtils.e("prayLists---->" + prayLists.get(i).getTime());
                        if (prayLists.get(i).isShock() && recordTime.equals(prayLists.get(i).getTime())) {
                            Index = i;
                            adapter.setSelect(i);
                            break;
                        }
                    }
                    ritualTv.setText(prayLists.get(Index).getTimeName());
                    nowTimeTv.setText(hourTime == 1 ? recordTime : convert24To12(recordTime));
                    // Restarting through the handler resets the running timer before countdown
                    // starts a fresh one.
                    Message message = handler.obtainMessage();
                    message.what = COUNTDOWN_TIME;
                    handler.sendMessage(message);
                } else {
                    // With no reminders left, the countdown stops and the header fields are
                    // blanked.
                    if (mTimer != null) {
                        mTimer.reset();
                    }
                    ritualTv.setText("");
                    nowTimeTv.setText("");
                    differenceTime.setText("");
                }
            }

            // setTimeDialog looks Time up in timeList to preselect the picker, so Time needs the
            // same text form, such as "+5" or "-10".
            @Override
            public void onSetTimeClick(int position, String Time) {
                setTimeDialog(position, Time);
            }
        });

        //当前公历/伊斯兰历
        Calendar calendar= Calendar.getInstance();
        Date date = Calendar.getInstance().getTime();
        //指定日期的格式化
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.ENGLISH);
        //将指定格式化格式应用于指定的日期
        String format = sdf.format(date);
        // The saved hijri setting is a whole number of days stored as text, default "0". It is
        // added before conversion, so it moves only the Hijri date; the Gregorian text comes from
        // the unshifted date.
        calendar.add(Calendar.DATE,Integer.parseInt((String)SpUtils.getData("hijri","0")));
        Date today=PersiaCalendar.GregorianToIslamicCalendar(calendar).getTime();
        SimpleDateFormat sdf1=new SimpleDateFormat("yyyy/MM/dd",Locale.ENGLISH);
        /**指定日期的格式化**/
        huili= sdf1.format(today);
        Log.e("公历转伊斯兰历","\n公历==="+format+"\n回历==="+huili);
        // The first ten characters of yyyy/MM/dd HH:mm are the date part.
        gregorianText.setText(format.substring(0,10));
        hijriText.setText(getString(R.string.hijri_calendar_text)+huili);
        // Clicks within CLICK_DELAY_TIME of the last accepted click are ignored, which keeps a
        // double tap from stacking country popups.
        cityName.setOnClickListener(v -> {
            // 防抖
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastClickTime > CLICK_DELAY_TIME) {
                lastClickTime = currentTime;
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialogCountry();
                    }
                });
            }
        });
        // Fills countryList from the asset. The popup's refresh reloads it again before display.
        getCountryList();
        // getLocation may set location from the last known position, so prayTime runs again
        // afterwards. With no manual city, the header shows the geocoded locality.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getLocation();
                prayTime();
                if (selectCity.equals("")) {
                    //获取定位的城市名
                    if (location != null) {
                        String fullAddess = getFullAddess(location.getLatitude(), location.getLongitude());
                        cityName.setText(fullAddess);
                    }
                } else {
                    cityName.setText(selectCity);
                }
            }
        });
        // timeList holds the offset choices "-90" through "+90" minutes, 181 entries, with zero
        // written without a sign. setTimeDialog and prayTime rely on this text form.
        for (int i = -90; i < 0; i++) {
            timeList.add(i + "");
        }
        for (int i = 0; i <= 90; i++) {
            timeList.add(i > 0 ? "+" + i : i + "");
        }
    }

    /**
     * 定位的经纬度
     */
    private void getLocation() {
        // 权限检查
        if (ContextCompat.checkSelfPermission(mActivity, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // 获取LocationManager实例
        locationManager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);

        // 优先使用网络定位，若不可用则尝试GPS定位
        String provider;
        // getLocation returns without touching location when the fine location permission is
        // missing. The network provider is preferred over GPS, and only enabled providers count.
        if (locationManager.getProviders(true).contains(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else if (locationManager.getProviders(true).contains(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else {
            // 没有可用的定位提供者
            return;
        }
        // 获取最后一次地图位置
        location = locationManager.getLastKnownLocation(provider);

        // With no cached position, an update request is registered on the main looper, at most
        // every 1000 ms or 1 m. locationListener removes it after the first position arrives.
        if (location == null) {
            // 如果最后一次地图位置为空，则注册定位监听
            locationManager.requestLocationUpdates(provider, 1000, 1, locationListener, Looper.getMainLooper());
        } else {
            // 使用最后一次地图位置
            LogUtils.e("经度: " + location.getLongitude() + " 纬度: " + location.getLatitude());
        }
    }

    /**
     * Each return to the screen recomputes times from saved settings and pushes them to the
     * device.
     */
    @Override
    public void onResume() {
        super.onResume();
        updatePray();
        sendWorship();
    }

    /**
     * 更新
     */
    private void updatePray() {
        // Rereads settings, then empties prayLists and worshipBeans so prayTime can append a fresh
        // set. It also stops the running countdown, which prayTime's delayed step restarts.
        bean = SpUtils.getShareData("pray_set_data", PrayerSetBean.class);
        prayLists.clear();
        worshipBeans.clear();
        if (mTimer != null) {
            mTimer.reset();
        }
        prayTime();
        // Reread after prayTime; the header text set five seconds later in prayTime still sees
        // this new value.
        hourTime = AppConfig.getInstance().getDeviceSettingInfo().getSetting24Hour();
        adapter.setHour(hourTime == 1);
    }

    /**
     * 数据国家列表
     */
    private void getCountryList() {
        //1.读取文件内容
        String fileContent = JsonFileUtils.loadJSONFromAsset(mActivity, "list.json");
        //2.使用Gson 解析成实体类
        Gson gson = new Gson();
        // The parsed asset list replaces countryList entirely. handleCountryList then gives each
        // country a one-letter sort key.
        countryList = gson.fromJson(fileContent, new TypeToken<List<CountryBean>>() {
        }.getType());
        handleCountryList(countryList);
    }

    /**
     * 城市列表
     */
    private List<CountryCityBean> getCityList(String code) {
        //1.读取文件内容
        String fileContent = JsonFileUtils.readJsonFile(mActivity, "country/city/" + code);
        //2.使用Gson 解析成实体类
        Gson gson = new Gson();
        // code is a file name such as a lower-case country code plus ".json". The parsed list gets
        // sort keys and is returned, and callers check it for null or emptiness.
        List<CountryCityBean> list = new ArrayList<>();
        List<CountryCityBean> countryCityList = gson.fromJson(fileContent, new TypeToken<List<CountryCityBean>>() {
        }.getType());
        handleCityList(countryCityList);
        return countryCityList;
    }

    /**
     * 国家弹窗
     */
    private void dialogCountry() {
        // First step of the manual chain. It shows the saved country as a shortcut row, the
        // auto-location checkbox and the searchable country list, then either saves auto mode or
        // hands off to dialogCity.
        @SuppressLint("ResourceType") View contentView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_country_switch, null);
        CountryPop = new PopupWindow(contentView);
        CountryPop.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        CountryPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        CountryPop.setFocusable(true);
        CountryPop.setTouchable(true);
        CountryPop.setOutsideTouchable(true);
        ListView countryListView = contentView.findViewById(R.id.country_list);
        countrySearch = contentView.findViewById(R.id.city_search_view);
        SideBar sideBar = contentView.findViewById(R.id.contact_sidebar);
        RelativeLayout select_country_rl = contentView.findViewById(R.id.select_country_rl);
        RelativeLayout list_rl = contentView.findViewById(R.id.list_rl);
        TextView auto_location_tv = contentView.findViewById(R.id.auto_location_tv);
        TextView country_name_tv = contentView.findViewById(R.id.country_name_tv);
        CheckBox auto_location_cb = contentView.findViewById(R.id.auto_location_cb);
        TextView confirm_btn = contentView.findViewById(R.id.confirm_btn);
        TextView cancel_btn = contentView.findViewById(R.id.cancel_btn);

        // Set before any dismissal can happen, so the dismiss listener can tell an abandoned popup
        // from a hand-off.
        countryPopOpen = true;
        sideBar.setVisibility(View.VISIBLE);
        list_rl.setVisibility(View.INVISIBLE);

        // These locals shadow the fields of the same names. The shortcut row below uses the stored
        // country, or is hidden when none is stored.
        CountryBean countryBean = SpUtils.getShareData("custom_country", CountryBean.class);
        CustomCityBean customCityBean = SpUtils.getShareData("custom_city", CustomCityBean.class);
        if (countryBean != null) {
            if (countryBean.getCountry() != null && !countryBean.getCountry().equals("")) {
                // Names follow the system language: Chinese names for zh and English names
                // otherwise, matching searchItem and handleCountryList.
                if (PhoneDeviceUtil.getSystemLanguage().equals("zh")) {
                    country_name_tv.setText(countryBean.getName_cn());
                } else {
                    country_name_tv.setText(countryBean.getName_en());
                }
            } else {
                select_country_rl.setVisibility(View.GONE);
            }
        } else {
            select_country_rl.setVisibility(View.GONE);
        }

        // isAuto is reset from storage each time the popup opens, so an unsaved checkbox change
        // from an earlier popup is dropped.
        if (customCityBean != null) {
            auto_location_cb.setChecked(customCityBean.isAuto());
            isAuto = customCityBean.isAuto();
            if (customCityBean.isAuto()) {
                confirm_btn.setText(R.string.text_confirm);
                list_rl.setVisibility(View.INVISIBLE);
            } else {
                confirm_btn.setText(R.string.text_next);
                list_rl.setVisibility(View.VISIBLE);
            }
        }
        // The address shown for auto mode prefers coordinates from the latest LocationEvent over
        // the last known position.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setCountryAdapter(countryList, countryListView, sideBar);
                if (locationLat != 0 && locationLon != 0) {
                    auto_location_tv.setText(getFullAddess(locationLat, locationLon));
                } else if (location != null) {
                    auto_location_tv.setText(getFullAddess(location.getLatitude(), location.getLongitude()));
                }
            }
        });

        // dismissData runs only when this popup closes without a hand-off to the next step.
        CountryPop.setOnDismissListener(() -> {
            if (countryPopOpen) {
                dismissData();
            }
        });

        select_country_rl.setOnClickListener(v -> {
            selectCountry = countryBean.getCountry();
            cityList = getCityList(selectCountry + ".json");
            // The city popup is created before this one is dismissed. countryPopOpen is cleared so the
            // dismiss listener treats this as a hand-off. This path uses the stored country and
            // makes it the field countryBean as well.
            this.countryBean = countryBean;
            dialogCity();
            countryPopOpen = false;
            CountryPop.dismiss();
        });

        // Each keystroke filters countryList. Clearing the text reloads and resorts the full list
        // through refresh.
        countrySearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (!TextUtils.isEmpty(newText)) {
                    countryAdapter.updateData(searchItem(newText));
                } else {
                    refresh();
                }
                return false;
            }
        });

        // Each change of the box installs a click listener that applies that change's isChecked
        // value. The confirm label switches between next and confirm, the list shows or hides, and
        // isAuto follows.
        auto_location_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                buttonView.setOnClickListener(v -> {
                    if (!isChecked) {
                        //不选择
                        auto_location_cb.setChecked(false);
                        confirm_btn.setText(R.string.text_next);
                        list_rl.setVisibility(View.VISIBLE);
                        isAuto = false;
                    } else {
                        //选择自动
                        auto_location_cb.setChecked(true);
                        confirm_btn.setText(R.string.text_confirm);
                        isAuto = true;
                        list_rl.setVisibility(View.INVISIBLE);
                    }
                });

            }
        });

        // In manual mode, confirm needs a picked country with a non-empty city file before handing
        // off. In auto mode it stores auto in custom_city, keeping any other saved fields, and
        // clears all manual selections.
        confirm_btn.setOnClickListener(v -> {
            if (!isAuto) {
                //不选择
                if (selectCountry.equals("")) {
                    ToastTool.showNormalShort(mActivity, getString(R.string.select_country_text));
                    return;
                }
                cityList = getCityList(selectCountry + ".json");
                if (cityList == null || cityList.size() <= 0) {
                    ToastTool.showNormalShort(mActivity, getString(R.string.none_country_text));
                    return;
                }
                dialogCity();
                countryPopOpen = false;
                CountryPop.dismiss();
            } else {
                //选择自动
                CustomCityBean customCityBean1 = SpUtils.getShareData("custom_city", CustomCityBean.class);
                if (customCityBean1 != null) {
                    customCityBean1.setAuto(isAuto);
                    SpUtils.saveJsonData("custom_city", customCityBean1);
                    EventBus.getDefault().post(customCityBean1);
                } else {
                    CustomCityBean newCityBean = new CustomCityBean();
                    newCityBean.setAuto(isAuto);
                    SpUtils.saveJsonData("custom_city", newCityBean);
                    EventBus.getDefault().post(newCityBean);
                }
                selectLat = 0;
                selectLon = 0;
                selectCountry = "";
                selectCity = "";
                selectZone = "";
                selectZoneName = "";
                countryPopOpen = false;
                CountryPop.dismiss();
            }
        });

        // Cancel dismisses with countryPopOpen still true, so dismissData restores or clears the
        // selections.
        cancel_btn.setOnClickListener(v -> {
            CountryPop.dismiss();
        });
        CountryPop.showAtLocation(pray_ll, Gravity.CENTER, 0, 0);
    }

    /**
     * 城市弹窗
     */
    private void dialogCity() {
        // Second step of the chain. It shows a shortcut for the saved city when that city belongs
        // to the country just picked, plus the searchable city list from this.cityList.
        @SuppressLint("ResourceType") View contentView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_city_switch, null);
        CityPop = new PopupWindow(contentView);
        CityPop.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        CityPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        CityPop.setFocusable(true);
        CityPop.setTouchable(true);
        CityPop.setOutsideTouchable(true);

        TextView cityName = contentView.findViewById(R.id.city_name_tv);
        RelativeLayout select_city_rl = contentView.findViewById(R.id.select_city_rl);
        citySearch = contentView.findViewById(R.id.city_search_view);
        SideBar sideBar = contentView.findViewById(R.id.city_sidebar);
        ListView cityList = contentView.findViewById(R.id.city_list);
        TextView confirm_btn = contentView.findViewById(R.id.confirm_btn);
        TextView cancel_btn = contentView.findViewById(R.id.cancel_btn);
        cityPopOpen = true;
        // Local shadow of the field. The shortcut row is hidden unless the stored city's
        // countryCode equals selectCountry.
        CustomCityBean customCityBean = SpUtils.getShareData("custom_city", CustomCityBean.class);
        if (customCityBean != null) {
            if (customCityBean.getCity() != null && customCityBean.getCountryCode() != null && customCityBean.getCountryCode().equals(selectCountry)) {
                cityName.setText(customCityBean.getCity());
            } else {
                select_city_rl.setVisibility(View.GONE);
            }
        } else {
            select_city_rl.setVisibility(View.GONE);
        }
        // The local cityList is the list view, while the data is the field this.cityList loaded by
        // the country step.
        setCityAdapter(cityList, this.cityList, sideBar);
        // dialogTimeZone assigns ZonePop before this popup is dismissed, so a hand-off skips
        // dismissData. ZonePop keeps that value afterwards, so later dismissals of a city popup
        // skip it as well.
        CityPop.setOnDismissListener(() -> {
            if (ZonePop == null) {
                dismissData();
            }
        });

        // The shortcut copies the stored city's name and coordinates, then moves to the zone step
        // the same way confirm does.
        select_city_rl.setOnClickListener(v -> {
            selectCity = customCityBean.getCity();
            selectLon = customCityBean.getLon();
            selectLat = customCityBean.getLat();
            // Cleared first because strTimeZone appends to zoneList.
            zoneList.clear();
            dialogTimeZone();
            cityPopOpen = false;
            CityPop.dismiss();
        });

        citySearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (!TextUtils.isEmpty(newText)) {
                    cityAdapter.updateData(searchCityItem(newText));
                } else {
                    refreshCity();
                }
                return false;
            }
        });

        // selectCity is set by a list click or the shortcut. An empty value shows a toast and
        // keeps the popup open.
        confirm_btn.setOnClickListener(v -> {
            if (!selectCity.equals("")) {
                zoneList.clear();
                dialogTimeZone();
                cityPopOpen = false;
                CityPop.dismiss();
            } else {
                ToastTool.showNormalShort(mActivity, getString(R.string.select_city_text));
            }
        });

        cancel_btn.setOnClickListener(v -> {
            CityPop.dismiss();
        });
        CityPop.showAtLocation(pray_ll, Gravity.CENTER, 0, 0);
    }


    /**
     * 时区弹窗
     */
    private void dialogTimeZone() {
        // Third step, reusing the city popup layout with a zone title and no side bar. Confirm
        // writes custom_city and saves the field countryBean as custom_country, then updates the
        // header and recomputes times.
        @SuppressLint("ResourceType") View contentView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_city_switch, null);
        ZonePop = new PopupWindow(contentView);
        ZonePop.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        ZonePop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        ZonePop.setFocusable(true);
        ZonePop.setTouchable(true);
        ZonePop.setOutsideTouchable(true);

        TextView select_title_tv = contentView.findViewById(R.id.select_title_tv);
        TextView cityName = contentView.findViewById(R.id.city_name_tv);
        RelativeLayout select_city_rl = contentView.findViewById(R.id.select_city_rl);
        SearchView citySearch = contentView.findViewById(R.id.city_search_view);
        SideBar sideBar = contentView.findViewById(R.id.city_sidebar);
        ListView cityList = contentView.findViewById(R.id.city_list);
        TextView confirm_btn = contentView.findViewById(R.id.confirm_btn);
        TextView cancel_btn = contentView.findViewById(R.id.cancel_btn);
        select_title_tv.setText(R.string.time_zone_text);
        confirm_btn.setText(R.string.text_confirm);
        CustomCityBean customCityBean = SpUtils.getShareData("custom_city", CustomCityBean.class);
        zonePopOpen = true;
        if (customCityBean != null) {
            if (customCityBean.getTimeZone() != null) {
                cityName.setText(getString(R.string.current_text) + customCityBean.getTimeZone());
            } else {
                select_city_rl.setVisibility(View.GONE);
            }
        } else {
            select_city_rl.setVisibility(View.GONE);
        }
        // Fills zoneList with 25 whole-hour entries, from UTC+12 to UTC-12.
        strTimeZone();

        // The adapter gets its own copy, so its updates never touch the full zoneList that the
        // search reads.
        setZoneAdapter(cityList, new ArrayList<>(zoneList));
        sideBar.setVisibility(View.GONE);

        // Reuses the stored zone for the city just picked and switches to manual mode. The field
        // countryBean is saved as custom_country.
        select_city_rl.setOnClickListener(v -> {
            selectZone = String.valueOf(customCityBean.getTimeValue());
            selectZoneName = customCityBean.getTimeZone();
            customCityBean.setCountryCode(selectCountry);
            customCityBean.setCity(selectCity);
            customCityBean.setLat(selectLat);
            customCityBean.setLon(selectLon);
            customCityBean.setAuto(false);
            SpUtils.saveJsonData("custom_city", customCityBean);
            SpUtils.saveJsonData("custom_country", countryBean);
            EventBus.getDefault().post(customCityBean);
            this.cityName.setText(selectCity);
            updatePray();
            sendWorship();
            zonePopOpen = false;
            ZonePop.dismiss();
        });

        // Always calls dismissData, but after confirm or the shortcut all three open flags are
        // false, so nothing changes then.
        ZonePop.setOnDismissListener(() -> {
            dismissData();
        });

        citySearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filtering reads the full zoneList, and an empty query puts the full list back
                // into the adapter.
                if (!TextUtils.isEmpty(newText)) {
                    zoneAdapter.updateData(searchTimeZone(newText));
                } else {
                    zoneAdapter.updateData(zoneList);
                }
                return false;
            }
        });

        // selectZoneName may already hold the stored zone from init or dismissData, in which case
        // confirm succeeds without a new pick. selectZone must then be whole-number text such as
        // "-5".
        confirm_btn.setOnClickListener(v -> {
            if (!selectZoneName.equals("")) {
                CustomCityBean customCityBean1 = new CustomCityBean();
                customCityBean1.setCountryCode(selectCountry);
                customCityBean1.setCity(selectCity);
                customCityBean1.setLat(selectLat);
                customCityBean1.setLon(selectLon);
                customCityBean1.setTimeZone(selectZoneName);
                customCityBean1.setTimeValue(Integer.parseInt(selectZone));
                customCityBean1.setAuto(isAuto);
                SpUtils.saveJsonData("custom_city", customCityBean1);
                SpUtils.saveJsonData("custom_country", countryBean);
                EventBus.getDefault().post(customCityBean1);
                this.cityName.setText(selectCity);
                // Runs after the select* fields are final, so prayTime picks up the new
                // coordinates and zone.
                updatePray();
                sendWorship();
                zonePopOpen = false;
                ZonePop.dismiss();
            } else {
                ToastTool.showNormalShort(mActivity, getString(R.string.select_time_zone_text));
            }
        });

        cancel_btn.setOnClickListener(v -> {
            ZonePop.dismiss();
        });
        ZonePop.showAtLocation(pray_ll, Gravity.CENTER, 0, 0);
    }

    /**
     * 国家列表
     */
    private void setCountryAdapter(List<CountryBean> countryList, ListView listView, SideBar sideBar) {
        // A row click marks the row and stores its code and bean. Nothing is saved until the last
        // step's confirm.
        countryAdapter = new CountryAdapter(countryList, mActivity);
        listView.setAdapter(countryAdapter);
        countryAdapter.setOnCountryClick(new CountryAdapter.onCountryClick() {
            @Override
            public void onCountrySelect(CountryBean bean, int position) {
                countryAdapter.setSelectIndex(position);
                selectCountry = bean.getCountry();
                countryBean = bean;
            }
        });
        //选择的字母
        sideBar.setOnTouchingLetterChangedListener(s -> {
            //该字母首次出现的位置
            int position = countryAdapter.getPositionForSection(s);
            // getPositionForSection gives -1 when no row starts with the letter, and the list then
            // does not move.
            if (position != -1) {
                listView.setSelection(position);
            }
        });
        // refresh needs countrySearch, which dialogCountry assigns before calling here.
        refresh();
    }

    /**
     * 城市列表
     */
    private void setCityAdapter(ListView listView, List<CountryCityBean> cityList, SideBar sideBar) {
        // A click stores the city's coordinates and name. cityName here is the fragment's header
        // view, so the header changes before anything is saved. dismissData rewrites the header
        // only when a saved manual city and country both exist.
        cityAdapter = new CityAdapter(cityList, mActivity);
        listView.setAdapter(cityAdapter);
        cityAdapter.notifyDataSetChanged();
        cityAdapter.setOnCitySelectClick(new CityAdapter.onCitySelectClick() {
            @Override
            public void onCitySelectClick(CountryCityBean bean, int position) {
                cityAdapter.setSelectIndex(position);
                selectLat = bean.getLat();
                selectLon = bean.getLon();
                selectCity = bean.getName();
                cityName.setText(selectCity);
            }
        });

        //选择的字母
        sideBar.setOnTouchingLetterChangedListener(s -> {
            //该字母首次出现的位置
            int position = cityAdapter.getPositionForSection(s);
            if (position != -1) {
                listView.setSelection(position);
            }
        });
        // refreshCity reloads the file for selectCountry and needs citySearch, which dialogCity
        // sets first.
        refreshCity();
    }

    /**
     * 时区列表
     */
    private void setZoneAdapter(ListView listView, List<TimeZoneListBean> zones) {
        // zones is the copy made by dialogTimeZone. A click records the hour offset as text and
        // the display name.
        zoneAdapter = new TimeZoneAdapter(zones, mActivity);
        listView.setAdapter(zoneAdapter);
        zoneAdapter.notifyDataSetChanged();
        zoneAdapter.setOnTimeZoneSelectClick(new TimeZoneAdapter.onTimeZoneSelectClick() {
            @Override
            public void onTimeZoneSelectClick(TimeZoneListBean bean, int position) {
                zoneAdapter.setSelectIndex(position);
                selectZone = String.valueOf(bean.getValue());
                selectZoneName = bean.getName();
            }
        });
    }


    /**
     * 国家查询
     */
    public List<CountryBean> searchItem(String key) {
        // Case-insensitive substring match on the name in the system language. Returns an empty
        // list when nothing matches.
        List<CountryBean> datas = new ArrayList<>();
        boolean isChinese = PhoneDeviceUtil.getSystemLanguage().equals("zh");
        for (int i = 0; i < countryList.size(); i++) {
            String name = isChinese ? countryList.get(i).getName_cn() : countryList.get(i).getName_en();
            name = name.toLowerCase();
            if (name.contains(key.toLowerCase())) {
                datas.add(countryList.get(i));
            } else if (name.contains(key)) {
                datas.add(countryList.get(i));
            }
        }
        return datas;
    }

    /**
     * 城市查询
     */
    public List<CountryCityBean> searchCityItem(String key) {
        // Case-insensitive substring match on city names from the currently loaded cityList.
        List<CountryCityBean> datas = new ArrayList<>();
        for (int i = 0; i < cityList.size(); i++) {
            String name = cityList.get(i).getName();
            name = name.toLowerCase();
            if (name.contains(key.toLowerCase())) {
                datas.add(cityList.get(i));
            }
        }
        return datas;
    }

    /**
     * 时区查询
     */
    public List<TimeZoneListBean> searchTimeZone(String key) {
        // Matches on the zone's display name only, not on its offset value.
        List<TimeZoneListBean> datas = new ArrayList<>();
        for (int i = 0; i < zoneList.size(); i++) {
            String name = zoneList.get(i).getName();
            name = name.toLowerCase();
            if (name.contains(key.toLowerCase())) {
                datas.add(zoneList.get(i));
            }
        }
        return datas;
    }

    /**
     * The resource array needs at least 25 entries in this order: UTC+1 to UTC+12, then UTC+0,
     * then UTC-1 to UTC-12. Entries are appended, so callers clear zoneList first or the list
     * repeats.
     */
    private void strTimeZone() {
        List<String> str = new ArrayList<>();
        str.addAll(Arrays.asList(mActivity.getResources().getStringArray(R.array.time_zone_arr)));

        zoneList.add(new TimeZoneListBean(str.get(0), "UTC+1", 1));
        zoneList.add(new TimeZoneListBean(str.get(1), "UTC+2", 2));
        zoneList.add(new TimeZoneListBean(str.get(2), "UTC+3", 3));
        zoneList.add(new TimeZoneListBean(str.get(3), "UTC+4", 4));
        zoneList.add(new TimeZoneListBean(str.get(4), "UTC+5", 5));
        zoneList.add(new TimeZoneListBean(str.get(5), "UTC+6", 6));
        zoneList.add(new TimeZoneListBean(str.get(6), "UTC+7", 7));
        zoneList.add(new TimeZoneListBean(str.get(7), "UTC+8", 8));
        zoneList.add(new TimeZoneListBean(str.get(8), "UTC+9", 9));
        zoneList.add(new TimeZoneListBean(str.get(9), "UTC+10", 10));
        zoneList.add(new TimeZoneListBean(str.get(10), "UTC+11", 11));
        zoneList.add(new TimeZoneListBean(str.get(11), "UTC+12", 12));
        zoneList.add(new TimeZoneListBean(str.get(12), "UTC+0", 0));
        zoneList.add(new TimeZoneListBean(str.get(13), "UTC-1", -1));
        zoneList.add(new TimeZoneListBean(str.get(14), "UTC-2", -2));
        zoneList.add(new TimeZoneListBean(str.get(15), "UTC-3", -3));
        zoneList.add(new TimeZoneListBean(str.get(16), "UTC-4", -4));
        zoneList.add(new TimeZoneListBean(str.get(17), "UTC-5", -5));
        zoneList.add(new TimeZoneListBean(str.get(18), "UTC-6", -6));
        zoneList.add(new TimeZoneListBean(str.get(19), "UTC-7", -7));
        zoneList.add(new TimeZoneListBean(str.get(20), "UTC-8", -8));
        zoneList.add(new TimeZoneListBean(str.get(21), "UTC-9", -9));
        zoneList.add(new TimeZoneListBean(str.get(22), "UTC-10", -10));
        zoneList.add(new TimeZoneListBean(str.get(23), "UTC-11", -11));
        zoneList.add(new TimeZoneListBean(str.get(24), "UTC-12", -12));
    }

    /**
     * Reloads from the asset, which replaces countryList, and sorts it with
     * PinyinCountryComparator. It then shows the filtered result for the current query, or the
     * whole list when the query is empty.
     */
    private void refresh() {
        countryList.clear();
        getCountryList();
        //根据a-z进行排序源数据
        Collections.sort(countryList, new PinyinCountryComparator());
        if (!TextUtils.isEmpty(countrySearch.getQuery().toString())) {
            countryAdapter.updateData(searchItem(countrySearch.getQuery().toString()));
        } else {
            countryAdapter.updateData(countryList);
        }
    }

    /**
     * Each bean gets a one-character sort key from the first character of its displayed name. A
     * CJK ideograph gives the first letter of its first pinyin reading, lower case and without
     * tone. An ASCII letter is kept with its case, and anything else gives "#". For example, a
     * name starting with a character read as "zhong" gets "z", and one starting with a digit gets
     * "#".
     */
    private void handleCountryList(List<CountryBean> list) {
        //汉字转换成拼音
        if (list != null && list.size() > 0) {
            HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
            //设置拼音的大小写
            format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
            //设置音标样式
            format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
            //设置 ü 如何显示 V:ü 变为为v  WITH_U_AND_COLON:ü变为u:  WITH_U_UNICODE:ü显示为ü
            format.setVCharType(HanyuPinyinVCharType.WITH_V);
            for (CountryBean bean : list) {
                char c;
                if (PhoneDeviceUtil.getSystemLanguage().equals("zh")) {
                    c = bean.getName_cn().charAt(0);
                } else {
                    c = bean.getName_en().charAt(0);
                }
                if (Character.toString(c).matches("[\\u4E00-\\u9FA5]+")) {
                    String[] s = null;
                    try {
                        s = PinyinHelper.toHanyuPinyinStringArray(c, format);
                    } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
                        badHanyuPinyinOutputFormatCombination.printStackTrace();
                    }
                    // If the pinyin lookup throws or returns null, pinyin stays "#", so the key is
                    // "#".
                    String pinyin = "#";
                    if (s != null) {
                        pinyin = s[0];
                    }
                    String str = pinyin.substring(0, 1);
                    bean.setSortKey(str);
                } else if (Character.toString(c).matches("[a-zA-Z]")) {
                    String str = Character.toString(c);
                    bean.setSortKey(str);
                } else {
                    bean.setSortKey("#");
                }
            }
        }
    }

    /**
     * The field is replaced by the freshly parsed file rather than refilled, so the clear affects
     * only the old list.
     */
    private void refreshCity() {
        cityList.clear();
        cityList = getCityList(selectCountry + ".json");
        //根据a-z进行排序源数据
        Collections.sort(cityList, new PinyinCityComparator());
        if (!TextUtils.isEmpty(citySearch.getQuery().toString())) {
            cityAdapter.updateData(searchCityItem(citySearch.getQuery().toString()));
        } else {
            cityAdapter.updateData(cityList);
        }
    }

    /**
     * Same key rule as handleCountryList, applied to the city name whatever the system language.
     */
    private void handleCityList(List<CountryCityBean> list) {
        //汉字转换成拼音
        if (list != null && list.size() > 0) {
            HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
            //设置拼音的大小写
            format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
            //设置音标样式
            format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
            //设置 ü 如何显示 V:ü 变为为v  WITH_U_AND_COLON:ü变为u:  WITH_U_UNICODE:ü显示为ü
            format.setVCharType(HanyuPinyinVCharType.WITH_V);
            for (CountryCityBean bean : list) {
                char c = bean.getName().charAt(0);
                if (Character.toString(c).matches("[\\u4E00-\\u9FA5]+")) {
                    String[] s = null;
                    try {
                        s = PinyinHelper.toHanyuPinyinStringArray(c, format);
                    } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
                        badHanyuPinyinOutputFormatCombination.printStackTrace();
                    }
                    String pinyin = "#";
                    if (s != null) {
                        pinyin = s[0];
                    }
                    String str = pinyin.substring(0, 1);
                    bean.setSortKey(str);
                } else if (Character.toString(c).matches("[a-zA-Z]")) {
                    String str = Character.toString(c);
                    bean.setSortKey(str);
                } else {
                    bean.setSortKey("#");
                }
            }
        }
    }

    /**
     * EventBus delivers every posted String to each String subscriber. This method and
     * setDeviceFunction both see every string event and ignore those they do not handle.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveUnitChange(String event) {
        // Calculation settings changed, so times are recomputed and resent.
        if (event.equals("algorithm")) {
            updatePray();
            sendWorship();
        }
        // Only the display format changes, and recordTime stays in 24-hour form. Until a reminder
        // is found, recordTime is null and is passed to setText without conversion.
        if (event.equals("hour")) {
            hourTime = AppConfig.getInstance().getDeviceSettingInfo().getSetting24Hour();
            adapter.setHour(hourTime == 1);
            nowTimeTv.setText(hourTime == 1 || recordTime == null ? recordTime : convert24To12(recordTime));
        }
        // Recomputes both calendar texts the same way init does, then resends, because the Hijri
        // date is part of the device payload.
        if (event.equals("hijri")) {
            //当前公历/伊斯兰历
            Calendar calendar = Calendar.getInstance();
            Date date = Calendar.getInstance().getTime();
            //指定日期的格式化
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.ENGLISH);
            //将指定格式化格式应用于指定的日期
            String format = sdf.format(date);
            calendar.add(Calendar.DATE,Integer.parseInt((String)SpUtils.getData("hijri","0")));
            Date today = PersiaCalendar.GregorianToIslamicCalendar(calendar).getTime();
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
            /**指定日期的格式化**/
            huili = sdf1.format(today);
            Log.e("公历转伊斯兰历", "\n公历===" + format + "\n回历===" + huili);
            gregorianText.setText(format.substring(0, 10));
            hijriText.setText(getString(R.string.hijri_calendar_text) + huili);
            sendWorship();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setDeviceFunction(String string) {
        if (string.equals("event_pray_set")) {
            sendWorship();
        } else if (string.equals("event_device_connected")) {
            // After a connection the schedule is sent ten seconds later. onDestroy removes this
            // pending send if it has not run yet.
            handler.postDelayed(() -> {
                sendWorship();
            }, 10000);
        }
    }

    /**
     * countryPopOpen, cityPopOpen and zonePopOpen mark which popup of the country → city → zone chain is open. Each
     * step clears its flag before dismissing on a hand-off, so this runs only when the chain is
     * abandoned. In manual mode the saved city and country are restored only when both are stored.
     * In auto mode every manual selection is cleared.
     */
    private void dismissData() {
        //弹窗消失数据
        if (countryPopOpen || cityPopOpen || zonePopOpen) {
            if (!isAuto) {
                isAuto = false;
                CustomCityBean customCityBean = SpUtils.getShareData("custom_city", CustomCityBean.class);
                CountryBean countryBean = SpUtils.getShareData("custom_country", CountryBean.class);
                // When either stored bean is missing, the current select* values stay as they are.
                if (customCityBean != null && countryBean != null) {
                    selectLat = customCityBean.getLat();
                    selectLon = customCityBean.getLon();
                    selectCity = customCityBean.getCity();
                    selectZone = String.valueOf(customCityBean.getTimeValue());
                    selectZoneName = customCityBean.getTimeZone();
                    selectCountry = countryBean.getCountry();
                    cityName.setText(selectCity);
                }
            } else {
                isAuto = true;
                selectLat = 0;
                selectLon = 0;
                selectCountry = "";
                selectCity = "";
                selectZone = "";
                selectZoneName = "";
                ToastTool.showNormalShort(mActivity, getString(R.string.no_select_city_text));
            }
        }
    }

    /**
     * Stores the event coordinates and shows the geocoded locality when no manual city is set. It
     * then tries to snap the coordinates to the matching entry in the country's city file before
     * recomputing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setLocationUpdate(LocationEvent event) {
        LogUtils.e("定时获取定位\n" + "getLatitude==" + event.getLat() + "\ngetLongitude==" + event.getLot() + "获取时间" + System.currentTimeMillis());
        locationLat = event.getLat();
        locationLon = event.getLot();
        //更新城市
        String fullAddess = getFullAddess(locationLat, locationLon);
        if (selectCity.equals("")) {
            cityName.setText(fullAddess);
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // countryCode is assigned only inside getFullAddess when an address is found, and
                // it keeps its previous value otherwise (null until the first address).
                List<CountryCityBean> cityLists = countryCode == null ? null : getCityList(countryCode.toLowerCase() + ".json");
                if (cityLists != null && cityLists.size() > 0) {
                    for (int i = 0; i < cityLists.size(); i++) {
                        // Only an exact name match replaces the coordinates; otherwise the event
                        // coordinates are used as received.
                        if (cityLists.get(i).getName().equals(fullAddess)) {
                            locationLat = cityLists.get(i).getLat();
                            locationLon = cityLists.get(i).getLon();
                            break;
                        }
                    }
                }
                LogUtils.e("定时获取定位====遍历文件获取的坐标\n" + "getLatitude==" + locationLat + "\ngetLongitude==" + locationLon + "获取时间" + System.currentTimeMillis());
                //更新
                updatePray();
                sendWorship();
            }
        });
    }

    /**
     * 朝拜数据
     */
    private void sendWorship() {
        // Sends only while the BLE link is up and the device reports prayer support. The payload
        // holds the row count and each row's on flag, id and minutes of day. It also holds the
        // reminder lead time, the method codes, the angle, the Hijri date and the header city
        // text.
        DeviceFunEvent mDeviceFun = AppConfig.getInstance().getDeviceFun();
        if (MBleManager.getInstance().isConnect() && mDeviceFun.isPray()) {
            // pray_angle is stored as an Integer and beforeTime as a String, so each read casts to
            // its own type with its own default.
            int angle = (Integer) SpUtils.getData("pray_angle", 0);
            int beforeTime = Integer.parseInt((String) SpUtils.getData("beforeTime", "5"));
            // huili has the form yyyy/MM/dd, so substring(0,4), (5,7) and (8) give the year, month
            // and day.
            NotifyWriteUtils.getInstance().write(CommandUtils.setWorship(prayLists.size(), worshipBeans, beforeTime, AlgorithmId, asorId, adjustId, angle, Integer.parseInt(huili.substring(0,4)),Integer.parseInt(huili.substring(5,7)),Integer.parseInt(huili.substring(8)), cityName.getText().toString().trim()));
            LogUtils.e("朝拜数据上传\n" + prayLists.size() + "\n提醒" + beforeTime + "\n算法" + AlgorithmId + "\n调整" + asorId + "\n纬度" + adjustId + "\n角度" + angle);
        }
    }

    /**
     * 祷告时间
     */
    private List<PrayTimeBean> prayTime() {
        // Coordinate sources in order: the manual selection, then the last LocationEvent, then the
        // last known position. With none available it returns null without appending rows.
        // Otherwise it appends eight rows and fills DownTimeLists and worshipBeans.
        double myLat, mylng;
        double zone;
        if (selectLat == 0 && selectLon == 0) {
            if (locationLat == 0 && locationLon == 0) {
                if (location != null) {
                    myLat = location.getLatitude();
                    mylng = location.getLongitude();
                } else {
                    // Nothing is appended, so the rows stay empty until a location arrives and
                    // triggers updatePray.
                    return null;
                }
            } else {
                myLat = locationLat;
                mylng = locationLon;
            }
        } else {
            myLat = selectLat;
            mylng = selectLon;
        }

        LogUtils.e("朝拜设置信息------坐标------myLat" + myLat + "mylng" + mylng);
        Calendar rightNow = Calendar.getInstance();

        // With no chosen zone, the system's standard offset is used in hours, fraction kept.
        // Example: +5:30 is 19800000 ms, and / 3600000.0 gives 5.5. With a chosen zone, isDaylight
        // is not touched here and keeps the value from the last system-zone run.
        if (selectZone.equals("")) {
            //获取系统时区,判断是否在夏令时
            zone = TimeZone.getDefault().getRawOffset() / 3600000.0;
            isDaylight = PhoneDeviceUtil.isDaylightSavingTime();
        } else {
            zone = Integer.parseInt(selectZone);
        }
        // A missing offset bean means every offset is "0".
        OffsetTimeBean mOffsetTimeBean = SpUtils.getShareData("prayer_offset_time", OffsetTimeBean.class);
        if (mOffsetTimeBean == null) {
            mOffsetTimeBean = new OffsetTimeBean("0", "0", "0", "0", "0", "0", "0", "0");
        }
        LogUtils.e("offsetTimeBean------->" + JsonUtils.toJson(mOffsetTimeBean));
        LogUtils.e("朝拜设置信息------zone-------" + zone);
        // Saved rows supply only the reminder flags; times are always recomputed.
        List<PrayTimeBean> SpPray = SpUtils.getShareData("prayList", new TypeToken<List<PrayTimeBean>>() {
        }.getType());
        // Times are requested in 24-hour form because later steps split them on ':' and parse
        // hours and minutes.
        prayers.setTimeFormat(prayers.getTime24());
        // These calls also set asorId and adjustId, which sendWorship sends to the device.
        prayers.setAsrJuristic(asorChoose((String) SpUtils.getData("asor", "Standard")));
        prayers.setAdjustHighLats(adjustChoose((String) SpUtils.getData("adjustment", "Middle of Night")));
        LogUtils.e("朝拜设置信息------asorChoose-------" + asorChoose((String) SpUtils.getData("asor", "Standard")));
        LogUtils.e("朝拜设置信息------adjustChoose-------" + adjustChoose((String) SpUtils.getData("adjustment", "Middle of Night")));
        int dhuhrOffset = Integer.parseInt((String) SpUtils.getData("dhuhr", "0"));
        // paramsChoose sets AlgorithmId as a side effect. Whenever a saved setting exists, the
        // line after it forces AlgorithmId to 7 and applies the saved custom angles or minutes.
        // The default bean made below on a first run has no algorithm bean, so it takes the else
        // branch again.
        if (bean != null && bean.getAlgorithmBean() != null) {
            prayers.setCalcMethod(paramsChoose(bean.getAlgorithmName()));
            AlgorithmId = 7;
            prayers.setFajrAngle(bean.getAlgorithmBean().getFajr());
            if (!bean.getAlgorithmBean().isMag_degrees()) {
                prayers.setMaghribMinutes(bean.getAlgorithmBean().getMaghrib());
            } else {
                prayers.setMaghribAngle(bean.getAlgorithmBean().getMaghrib());
            }
            if (!bean.getAlgorithmBean().isIsha_degrees()) {
                prayers.setIshaMinutes(bean.getAlgorithmBean().getIsha());
            } else {
                prayers.setIshaAngle(bean.getAlgorithmBean().getIsha());
            }
        } else {
            // The default bean is stored in the field, so the midnight choice below and later runs
            // use it too.
            bean = new PrayerSetBean();
            prayers.setCalcMethod(paramsChoose(bean.getAlgorithmName()));
        }
        LogUtils.e("朝拜设置信息------paramsChoose-------" + paramsChoose(bean.getAlgorithmName()));
        // tune takes seven minute adjustments in PrayTime's prayer order. Only the third, Dhuhr,
        // comes from settings.
        prayers.tune(new int[]{0, 0, dhuhrOffset, 0, 0, 0, 0});

        // times holds Fajr, sunrise, Dhuhr, Asr, sunset, Maghrib and Isha at indices 0 to 6, as
        // the rows below read them.
        ArrayList times = prayers.getPrayerTimes(rightNow, myLat, mylng, zone);
        String Midnight;
        // Midnight mode 1, or no algorithm bean, uses general: the midpoint of sunrise and sunset
        // plus twelve hours. Any other mode uses Shia: the midpoint from sunset to the next Fajr.
        boolean isStandardMidnight = (bean.getAlgorithmBean() == null || bean.getAlgorithmBean().getMidnight() == 1);
        if (isStandardMidnight) {
            Midnight = general(times.get(1).toString(), times.get(4).toString());
            LogUtils.e("Standard====Midnight" + Midnight);
        } else {
            Midnight = Shia(times.get(0).toString(), times.get(4).toString());
            LogUtils.e("jafari====Midnight" + Midnight);
        }
        // Row ids are the prayer ids sent to the device. Midnight has id 0 but sits last, at
        // position 7.
        prayLists.add(new PrayTimeBean(1, getString(R.string.pray_fajr_time), times.get(0).toString(), R.mipmap.icon_morning_ceremony));
        prayLists.add(new PrayTimeBean(2, getString(R.string.pray_sunrise_time), times.get(1).toString(), R.mipmap.icon_sunrise_ceremony, false));
        prayLists.add(new PrayTimeBean(3, getString(R.string.pray_dhuhr_time), times.get(2).toString(), R.mipmap.icon_noon_ceremony));
        prayLists.add(new PrayTimeBean(4, getString(R.string.pray_asr_time), times.get(3).toString(), R.mipmap.icon_asor_ceremony));
        prayLists.add(new PrayTimeBean(5, getString(R.string.pray_sunset_time), times.get(4).toString(), R.mipmap.icon_faint_ceremony, false));
        prayLists.add(new PrayTimeBean(6, getString(R.string.pray_maghrib_time), times.get(5).toString(), R.mipmap.icon_heaven_ceremony));
        prayLists.add(new PrayTimeBean(7, getString(R.string.pray_isha_time), times.get(6).toString(), R.mipmap.icon_heaven_ceremony));
        prayLists.add(new PrayTimeBean(0, getString(R.string.pray_midnight_time), Midnight, R.mipmap.icon_heaven_ceremony, false));
        // Flags are copied by position, so the saved list must keep the same row order and have no
        // more than eight rows.
        if (SpPray != null && SpPray.size() > 0) {
            LogUtils.e("SpPray----->" + JsonUtils.toJson(SpPray));
            for (int i = 0; i < SpPray.size(); i++) {
                prayLists.get(i).setShock(SpPray.get(i).isShock());
            }
        }
        DownTimeLists.clear();
        // Offsets are whole minutes stored as strings. Integer.parseInt accepts the leading "+"
        // used by timeList. Example: "05:10" with "+30" gives 310 + 30 = 340, which formats as
        // "05:40". The sum is wrapped into one day: "00:20" with "-30" gives "23:50".
        for (int i = 0; i < prayLists.size(); i++) {
            switch (i) {
                case 0:
                    prayLists.get(i).setOffsetTime(String.valueOf(mOffsetTimeBean.getOffsetFajr()));
                    break;
                case 1:
                    prayLists.get(i).setOffsetTime(String.valueOf(mOffsetTimeBean.getOffsetSunrise()));
                    break;
                case 2:
                    prayLists.get(i).setOffsetTime(String.valueOf(mOffsetTimeBean.getOffsetDhuhr()));
                    break;
                case 3:
                    prayLists.get(i).setOffsetTime(String.valueOf(mOffsetTimeBean.getOffsetAsr()));
                    break;
                case 4:
                    prayLists.get(i).setOffsetTime(String.valueOf(mOffsetTimeBean.getOffsetSunset()));
                    break;
                case 5:
                    prayLists.get(i).setOffsetTime(String.valueOf(mOffsetTimeBean.getOffsetMaghrib()));
                    break;
                case 6:
                    prayLists.get(i).setOffsetTime(String.valueOf(mOffsetTimeBean.getOffsetIsha()));
                    break;
                case 7:
                    prayLists.get(i).setOffsetTime(String.valueOf(mOffsetTimeBean.getOffsetMidnight()));
                    break;
            }
            // 加上偏移分钟后重新格式化为 HH:mm
            String time = prayLists.get(i).getTime();
            String[] values = time.split(":");
            int Newminute = Integer.parseInt(values[0]) * 60 + Integer.parseInt(values[1]) + Integer.parseInt(prayLists.get(i).getOffsetTime());
            Newminute = (Newminute % 1440 + 1440) % 1440;
            String newTime = StringUtils.formatStr("%02d:%02d", Newminute / 60, Newminute % 60);
            prayLists.get(i).setTime(newTime);
            if (prayLists.get(i).isShock()) {
                DownTimeLists.add(prayLists.get(i));
            }
        }
        LogUtils.e("最后一个时间的数据=====>prayTime()" + prayLists.get(7).getTime());
        //是否是夏时间
        if (isDaylight) {
            for (int i = 0; i < prayLists.size(); i++) {
                String time = prayLists.get(i).getTime();
                int TimeAfter = Integer.parseInt(time.substring(0, 2)) + 1;
                if (TimeAfter < 10) {
                    String format = "0" + TimeAfter;
                    prayLists.get(i).setTime(format + time.substring(2));
                } else {
                    if (TimeAfter > 23) {
                        prayLists.get(i).setTime("00" + time.substring(2));
                    } else {
                        prayLists.get(i).setTime(TimeAfter + time.substring(2));
                    }
                }
            }
        }
        //朝拜数据
        for (int i = 0; i < prayLists.size(); i++) {
            worshipBeans.add(new WorshipBean(prayLists.get(i).isShock(), prayLists.get(i).getId(), StringHourTransformMinute(prayLists.get(i).getTime())));
        }
        // The header and countdown are set five seconds later on the main thread. Each call queues
        // its own run, and onDestroy removes pending runs. countdown starts before Index is
        // searched, using the freshly stored downTimeSecond.
        handler.postDelayed(() -> {
            if (prayLists.size() > 0) {
                if (DownTimeLists.size() > 0) {
                    down = getNextReminder();
                    downTimeSecond = down.second;
                    recordTime = down.first;
                    countdown();
                    LogUtils.e("recordTime---->" + recordTime);
                    for (int i = 0; i < prayLists.size(); i++) {
                        LogUtils.e("prayLists---->" + prayLists.get(i).getTime());
                        if (prayLists.get(i).isShock() && recordTime.equals(prayLists.get(i).getTime())) {
                            Index = i;
                            adapter.setSelect(i);
                            break;
                        }
                    }
                    ritualTv.setText(prayLists.get(Index).getTimeName());
                    nowTimeTv.setText(hourTime == 1 ? recordTime : convert24To12(recordTime));
                } else {
                    if (mTimer != null) {
                        mTimer.reset();
                    }
                    ritualTv.setText("");
                    nowTimeTv.setText("");
                    differenceTime.setText("");
                }
            }

        }, 5000);
        LogUtils.e("endList-------->" + JsonUtils.toJson(prayLists));
        return prayLists;
    }

    /**
     * Returns the midpoint between sunset (endTime) and the next day's Fajr (starTime). For
     * example, Fajr "05:00" and sunset "18:00" give (29 - 18) / 2 = 5.5 hours after sunset, so
     * "23:30".
     */
    private String Shia(String starTime, String endTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.ENGLISH); // 只取小时和分钟

        Calendar sunset = Calendar.getInstance();

        // 解析时间字符串
        Date date1 = parseTime(starTime);
        Date date2 = parseTime(endTime);

        // 两个时间点之差的一半（毫秒）: from sunset to the next day's Fajr, so Fajr is a day later.
        long duration = (date1.getTime() + 24 * 60 * 60 * 1000L - date2.getTime()) / 2;

        // 计算中点时间
        long sunsetMillis = date2.getTime() + duration;
        Calendar halfwayPoint = (Calendar) sunset.clone();
        halfwayPoint.setTimeInMillis(sunsetMillis);


        return sdf.format(halfwayPoint.getTime());
    }

    /**
     * Returns the midpoint of sunrise (starTime) and sunset (endTime), moved twelve hours later.
     * For example, sunrise "06:10" and sunset "18:30" meet at 12:20, giving "00:20".
     */
    private String general(String starTime, String endTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm",Locale.ENGLISH); // 只取小时和分钟

        Calendar sunset = Calendar.getInstance();

        // 解析时间字符串
        Date date1 = parseTime(starTime);
        Date date2 = parseTime(endTime);

        // 两个时间点之差的一半（毫秒）
        long duration = (date2.getTime() - date1.getTime()) / 2;

        // 计算中点时间，再加12小时
        long sunsetMillis = date1.getTime() + duration;
        Calendar halfwayPoint = (Calendar) sunset.clone();
        halfwayPoint.setTimeInMillis(sunsetMillis);
        halfwayPoint.add(Calendar.HOUR,12);
        return sdf.format(halfwayPoint.getTime());
    }

    /**
     * Parses "HH:mm" into a Date on the epoch day, so only the time of day carries meaning. On a
     * parse failure it prints the trace and returns null.
     */
    private Date parseTime(String time) {
        try {
            return new SimpleDateFormat("HH:mm",Locale.ENGLISH).parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Formats a Date as HH:mm with English digits.
     */
    private String dateOrString(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        return sdf.format(date);
    }

    /**
     * 计算方法
     */
    private int paramsChoose(String s) {
        // Compares the saved name with the current language's resource strings. Known methods set
        // AlgorithmId 0 to 6, and a name matching none of them selects the custom method with
        // AlgorithmId 7.
        if (s.equals(getString(R.string.algorithm_karachi))) {
            AlgorithmId = 0;
            return prayers.getKarachi();
        } else if (s.equals(getString(R.string.algorithm_isna))) {
            AlgorithmId = 1;
            return prayers.getISNA();
        } else if (s.equals(getString(R.string.algorithm_mwl))) {
            AlgorithmId = 2;
            return prayers.getMWL();
        } else if (s.equals(getString(R.string.algorithm_umm_al_qura))) {
            AlgorithmId = 3;
            return prayers.getMakkah();
        } else if (s.equals(getString(R.string.algorithm_egyptian))) {
            AlgorithmId = 4;
            return prayers.getEgypt();
        } else if (s.equals(getString(R.string.university_of_tehran))) {
            AlgorithmId = 5;
            return prayers.getTehran();
        } else if (s.equals(getString(R.string.leva_institute_qum))) {
            AlgorithmId = 6;
            return prayers.getJafari();
        } else {
            AlgorithmId = 7;
            return prayers.getCustom();
        }
    }

    /**
     * 晡礼(Asr)计算方法
     */
    private int asorChoose(String s) {
        // Only the standard text gives Shafii with asorId 0. Every other value, including unknown
        // text, gives Hanafi with asorId 1.
        if (s.equals(getString(R.string.asr_standard_text))) {
            asorId = 0;
            return prayers.getShafii();
        }
        asorId = 1;
        return prayers.getHanafi();
    }

    /**
     * 时间调整
     */
    private int adjustChoose(String s) {
        // Codes sent to the device: middle of night 0, one seventh 1, angle based 2, and none 3
        // for any other text.
        if (s.equals(getString(R.string.adjustment_seventh_text))) {
            adjustId = 1;
            return prayers.getOneSeventh();
        } else if (s.equals(getString(R.string.adjustment_angle_text))) {
            adjustId = 2;
            return prayers.getAngleBased();
        } else if (s.equals(getString(R.string.adjustment_middle_text))) {
            adjustId = 0;
            return prayers.getMidNight();
        } else {
            adjustId = 3;
            return prayers.getNone();
        }
    }

    /**
     * Reverse-geocodes one result with the English Geocoder, synchronously on the caller's thread.
     * It returns the locality, or an empty string when there is no result or an IOException is
     * thrown. As a side effect it records the country code that setLocationUpdate uses to pick a
     * city file. The locality itself can be null.
     */
    public String getFullAddess(double lat, double lon) {
        String full_address = "";
        String city_name = "";
        try {
            List<Address> addresses = geocoder.getFromLocation(lat, lon, 1);
            if (addresses != null && addresses.size() > 0) {
                city_name = addresses.get(0).getLocality();
                countryCode = addresses.get(0).getCountryCode();
                addresses.get(0).getAdminArea();
                full_address = city_name;

                LogUtils.e("城市名======》" + city_name + "=====坐标+======》" + lat + "======countryCode" + countryCode);
                return city_name;
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("CompassActivity", e.getMessage());
        }
        return full_address;
    }

    /**
     * Assumes fifteen degrees of longitude per hour. The remainder decides whether to step one
     * zone further out, then the offset is truncated. For example, 100 gives 6.67 with remainder
     * 10, over 7.5, so 7.67 truncates to "+7". 50 gives "+3", -100 gives "-7", and results between
     * -1 and 0 print "+0".
     */
    public static String caculateTimeZone(double longit) {
        double lontitudeSS = 180 / 12;
        double offset = (longit / lontitudeSS);
        double raw = longit % lontitudeSS;
        if (Math.abs(raw) <= lontitudeSS / 2) {
            offset = (longit / lontitudeSS);
        } else {
            if (longit > 0) {
                offset = (longit / lontitudeSS) + 1;
            } else {
                offset = (longit / lontitudeSS) - 1;
            }
        }
        //长度不稳定取决于正负数位数（负数多一个得加符号位数取绝对值）
        String timezone = (int) offset >= 0 ? ("+" + String.valueOf(Math.abs((int) offset))) : ("-" + String.valueOf(Math.abs((int) offset)));
        return timezone;
    }


    /**
     * 24小时转换为秒计算
     */
    private int hourTransformSeconds(Calendar calendar) {
        // Seconds since midnight for the calendar's time; 01:02:03 gives 3723.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int sec = calendar.get(Calendar.SECOND);
        return hour * 60 * 60 + minute * 60 + sec;
    }

    /**
     * 通过String类型字符转换成秒数
     * H:mm:ss ==> 秒
     */
    private int StringHourTransformSeconds(String time) {
        // A string that is not eight characters is read as "HH:mm", and an eight-character string
        // as "HH:mm:ss". For example, "05:30" gives 19800.
        int hour, minute, second;
        if (time.length() != 8) {
            hour = Integer.parseInt(time.substring(0, 2)) * 60 * 60;
            minute = Integer.parseInt(time.substring(3)) * 60;
            return hour + minute;
        } else {
            hour = Integer.parseInt(time.substring(0, 2)) * 60 * 60;
            minute = Integer.parseInt(time.substring(3, 5)) * 60;
            second = Integer.parseInt(time.substring(6));
        }
        return hour + minute + second;
    }


    /**
     * 通过String类型字符转换成分钟
     * H:mm:ss ==> 分钟
     */
    private int StringHourTransformMinute(String time) {
        // Minutes of day, ignoring any seconds; "05:40" and "05:40:59" both give 340.
        int hour, minute;
        if (time.length() != 8) {
            hour = Integer.parseInt(time.substring(0, 2));
            minute = Integer.parseInt(time.substring(3));
        } else {
            hour = Integer.parseInt(time.substring(0, 2));
            minute = Integer.parseInt(time.substring(3, 5));
        }
        return hour * 60 + minute;
    }

    /**
     * 秒数转换成时间
     * 3600 ==> 01:00
     */
    private String SecondsTransformHour(int seconds) {
        // Seconds are dropped, so 3660 and 3719 both give "01:01".
        int hour = seconds / 3600;
        int minute = seconds % 3600 / 60;
        int sec = seconds % 60;
        return (hour < 10 ? "0" + hour : String.valueOf(hour)) + ":" + (minute < 10 ? "0" + minute : String.valueOf(minute));
    }

    /**
     * 秒数转换成时间
     * 10 ==> 00:00:10
     */
    private String SecondsTransformHMS(int seconds) {
        // Hours are not wrapped at 24. For example, 9580 gives "02:39:40".
        int hour = seconds / 3600;
        int minute = seconds % 3600 / 60;
        int sec = seconds % 60;
        return (hour < 10 ? "0" + hour : String.valueOf(hour)) + ":" + (minute < 10 ? "0" + minute : String.valueOf(minute)) + ":" + (sec < 10 ? "0" + sec : String.valueOf(sec));
    }

    /**
     * Expects "HH:mm", and both hour 0 and hour 12 display as 12. For example, "13:05" gives
     * "01:05 PM" and "00:07" gives "12:07 AM".
     */
    public String convert24To12(String time24) {
        // 解析时分
        int hour = Integer.parseInt(time24.substring(0, 2));
        int minute = Integer.parseInt(time24.substring(3));

        // 确定AM/PM
        String amPm;
        if (hour == 0) {
            amPm = "12:" + (minute < 10 ? "0" + minute : minute) + " AM";
        } else if (hour < 12) {
            amPm = (hour < 10 ? "0" + hour : hour) + ":" + (minute < 10 ? "0" + minute : minute) + " AM";
        } else if (hour == 12) {
            amPm = "12:" + (minute < 10 ? "0" + minute : minute) + " PM";
        } else {
            amPm = (hour - 12 < 10 ? "0" + (hour - 12) : (hour - 12)) + ":" + (minute < 10 ? "0" + minute : minute) + " PM";
        }

        return amPm;
    }


    /**
     * 获取下一个提醒时间点及距离该时间点的秒数。
     *
     * @return 包含下一个时间点和剩余秒数的 Pair 对象。
     */
    private Pair<String, Integer> getNextReminder() {
        // 创建日期格式化对象，使用默认时区
        DateFormat appDF = new SimpleDateFormat("HH:mm");
        // Walks DownTimeLists in list order against the current time in the default zone. Callers
        // ensure the list is not empty, because all_b.get(0) needs an entry. Seconds subtract the
        // current second because reminder times are whole minutes.
        appDF.setTimeZone(TimeZone.getDefault());

        // 获取当前时间的字符串表示
        String fromAppDateString = appDF.format(new Date());

        // 解析当前时间字符串为小时和分钟
        String[] aTime = fromAppDateString.split(":");
        int nowMinutes = aTime.length > 1 ? Integer.parseInt(aTime[0]) * 60 + Integer.parseInt(aTime[1]) : 0;//现在的时间

        List<Integer> all_b = new ArrayList<>();
        int index = 0;
        boolean isMidnight = false;

        // 遍历 DownTimeLists 列表，查找与 nowMinutes 最接近的时间点及其后面的第一个时间点
        for (int i = 0; i < DownTimeLists.size(); i++) {
            String bTime = DownTimeLists.get(i).getTime();
            String[] bTimes = bTime.split(":");
            int period1 = 0;
            if (bTimes.length > 1) {
                period1 = Integer.parseInt(bTimes[0]) * 60 + Integer.parseInt(bTimes[1]);
                all_b.add(period1);

                // 如果当前时间点不大于 nowMinutes，并且之前没有找到满足条件的时间点，则更新索引
                if (nowMinutes >= period1 && !isMidnight) {
                    index = i;
                }
            }

            // 如果当前时间点的下一个时间点小于当前时间点，并且之前没有找到满足条件的时间点，则标记为午夜状态
            if (i + 1 < DownTimeLists.size()) {
                String bTimeNext = DownTimeLists.get(i + 1).getTime();
                String[] bTimesNext = bTimeNext.split(":");
                if (bTimesNext.length > 1 && Integer.parseInt(bTimesNext[0]) * 60 + Integer.parseInt(bTimesNext[1]) < period1 && !isMidnight) {
                    isMidnight = true;
                }
            }
        }

        // 获取当前时间的秒数
        Locale locale = Locale.getDefault();
        int ss = Integer.parseInt(new SimpleDateFormat("ss", locale).format(new Date()));

        // 如果索引为 0，根据逻辑返回相应的时间点和时间差
        if (index == 0) {
            // 最后一个时间点
            int lastAllB = all_b.get(all_b.size() - 1);
            if (lastAllB < all_b.get(0)) {
                String type = DownTimeLists.get(DownTimeLists.size() - 1).getTime();
                int difference = lastAllB - nowMinutes;
                if (difference > 0) {
                    return new Pair<>(type, difference * 60 - ss);
                }
            }

            // 第一个时间点
            int b0 = all_b.get(0);
            // Example: at 04:00 with 05:00 as the first enabled time, 60 minutes remain, returned
            // as 3600 seconds minus the current second.
            if (nowMinutes < b0) {
                String type = DownTimeLists.get(0).getTime();
                int difference = b0 - nowMinutes;
                return new Pair<>(type, difference * 60 - ss);
            }
        }

        // 其余情况
        String type;
        int targetMinutes;

        // 如果索引为 DownTimeLists 的最后一个索引，根据逻辑返回相应的时间点和时间差
        if (index == DownTimeLists.size() - 1) {
            type = DownTimeLists.get(0).getTime();
            targetMinutes = all_b.get(0);
            if (nowMinutes > targetMinutes) {
                targetMinutes = targetMinutes + 1440;
            }
        } else {
            // 根据索引获取下一个时间点和时间差
            type = DownTimeLists.get(index + 1).getTime();
            targetMinutes = all_b.get(index + 1);
            if (nowMinutes > targetMinutes) {
                targetMinutes = targetMinutes + 1440;
            }
        }

        // Example: at 13:05:20 with enabled 05:00, 12:30 and 15:45, nowMinutes = 785, index = 1, target
        // 945, so (945 - 785) * 60 - 20 = 9580 seconds.
        return new Pair<>(type, (targetMinutes - nowMinutes) * 60 - ss);
    }

    /**
     * 倒计时时间处理
     */
    private void countdown() {
        // Replaces any timer with one lasting downTimeSecond seconds and ticking once a second.
        // Each tick shows the remaining time as HH:mm:ss.
        if (mTimer == null) {
            mTimer = new CountDownTimerSupport(downTimeSecond * 1000, 1000);
        } else {
            mTimer.reset();
            mTimer = new CountDownTimerSupport(downTimeSecond * 1000, 1000);
        }
        mTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                differenceTime.setText(SecondsTransformHMS((int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                // On finish the next reminder is computed and the restart goes through the
                // handler, so the new timer is built after this callback returns.
                if (DownTimeLists.size() > 0) {
                    down = getNextReminder();
                    downTimeSecond = down.second;
                    recordTime = down.first;
                    for (int i = 0; i < prayLists.size(); i++) {
                        if (prayLists.get(i).isShock() && recordTime.equals(prayLists.get(i).getTime())) {
                            Index = i;
                            adapter.setSelect(i);
                            break;
                        }
                    }
                    ritualTv.setText(prayLists.get(Index).getTimeName());
                    nowTimeTv.setText(hourTime == 1 ? recordTime : convert24To12(recordTime));
                    Message message = handler.obtainMessage();
                    message.what = COUNTDOWN_TIME;
                    handler.sendMessage(message);
                } else {
                    if (mTimer != null) {
                        mTimer.reset();
                    }
                    ritualTv.setText("");
                    nowTimeTv.setText("");
                    differenceTime.setText("");
                }
            }

            @Override
            public void onCancel() {
                Log.d("CountDownTimerSupport", "onCancel : ");
            }
        });
        mTimer.start();
    }


    /**
     * One-shot listener that unregisters itself on the first position and stores it in location.
     * It shows the locality unless a manual city is set, then recomputes times and resends them.
     */
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // 定位回调
            LogUtils.e("onLocationChanged 经度: " + location.getLongitude() + " 纬度: " + location.getLatitude());
            // 移除监听器，防止重复定位
            locationManager.removeUpdates(locationListener);
            PrayFragment.this.location = location;
            if (selectCity.equals("")) {
                cityName.setText(getFullAddess(location.getLatitude(), location.getLongitude()));
            }
            updatePray();
            sendWorship();
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /**
     * Unregisters from EventBus and drops pending handler work, including delayed prayTime header
     * updates and the post-connection send. It then stops location updates and the timer.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        if (mTimer != null) {
            mTimer.stop();
            mTimer.reset();
        }
    }

    /**
     * Filled in init. Position i holds an offset of i - 90 minutes, so "0" is at index 90.
     */
    private List<String> timeList = new ArrayList<>();

    /**
     * type is the row position 0 to 7 in prayLists' order and selects both the title and the
     * OffsetTimeBean field. The window behind is dimmed to half while the picker is open and
     * restored on dismiss.
     */
    private void setTimeDialog(int type, String time) {
        @SuppressLint("ResourceType") View contentView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_pray_dur_set, null);
        TextView title = contentView.findViewById(R.id.title_name);
        LoopView valueLoopView = contentView.findViewById(R.id.value_loop);
        TextView confirmTv = contentView.findViewById(R.id.select_confirm_tv);
        TextView cancelTv = contentView.findViewById(R.id.select_cancel_tv);

        switch (type) {
            case 0:
                title.setText(R.string.pray_fajr_time);
                break;
            case 1:
                title.setText(R.string.pray_sunrise_time);
                break;
            case 2:
                title.setText(R.string.pray_dhuhr_time);
                break;
            case 3:
                title.setText(R.string.pray_asr_time);
                break;
            case 4:
                title.setText(R.string.pray_sunset_time);
                break;
            case 5:
                title.setText(R.string.pray_maghrib_time);
                break;
            case 6:
                title.setText(R.string.pray_isha_time);
                break;
            case 7:
                title.setText(R.string.pray_midnight_time);
                break;
        }
        valueLoopView.setDividerColor(Color.TRANSPARENT);//设置分割划线不可见
        valueLoopView.setTextSize(16);
        valueLoopView.setCenterTextColor(ContextCompat.getColor(mActivity, R.color.black));
        valueLoopView.setOuterTextColor(ContextCompat.getColor(mActivity, R.color.gray));
        valueLoopView.setItems(timeList);// 设置原始数据
        // indexOf gives -1 when time is not one of the timeList strings.
        valueLoopView.setCurrentPosition(timeList.indexOf(time));

        PopupWindow mPopWindow = new PopupWindow(contentView);
        mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setBackgroundDrawable(new ColorDrawable());
        mPopWindow.setFocusable(true);
        mPopWindow.setTouchable(true);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        backgroundAlpha(0.5f);

        // confirmTv is bound to the confirm view and saves the offset, while cancelTv only closes
        // the popup.
        confirmTv.setOnClickListener(v -> {
            // Only the edited field changes; the other saved offsets are kept.
            OffsetTimeBean mOffsetTimeBean = SpUtils.getShareData("prayer_offset_time", OffsetTimeBean.class);
            if (mOffsetTimeBean == null) {
                mOffsetTimeBean = new OffsetTimeBean();
            }
            switch (type) {
                case 0:
                    mOffsetTimeBean.setOffsetFajr(timeList.get(valueLoopView.getSelectedItem()));
                    break;
                case 1:
                    mOffsetTimeBean.setOffsetSunrise(timeList.get(valueLoopView.getSelectedItem()));
                    break;
                case 2:
                    mOffsetTimeBean.setOffsetDhuhr(timeList.get(valueLoopView.getSelectedItem()));
                    break;
                case 3:
                    mOffsetTimeBean.setOffsetAsr(timeList.get(valueLoopView.getSelectedItem()));
                    break;
                case 4:
                    mOffsetTimeBean.setOffsetSunset(timeList.get(valueLoopView.getSelectedItem()));
                    break;
                case 5:
                    mOffsetTimeBean.setOffsetMaghrib(timeList.get(valueLoopView.getSelectedItem()));
                    break;
                case 6:
                    mOffsetTimeBean.setOffsetIsha(timeList.get(valueLoopView.getSelectedItem()));
                    break;
                case 7:
                    mOffsetTimeBean.setOffsetMidnight(timeList.get(valueLoopView.getSelectedItem()));
                    break;
            }

            // updatePray below rebuilds every row from the bean saved next, so the saved value is
            // the one that lasts.
            prayLists.get(type).setOffsetTime(timeList.get(valueLoopView.getSelectedItem()));

            SpUtils.saveJsonData("prayer_offset_time", mOffsetTimeBean);
            adapter.notifyDataSetChanged();
            updatePray();
            sendWorship();
            mPopWindow.dismiss();
        });

        cancelTv.setOnClickListener(v -> {
            mPopWindow.dismiss();
        });
        mPopWindow.showAtLocation(pray_ll, Gravity.CENTER, 0, 0);
    }

    //改变背景透明度
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, so callers must restore 1f;
        // setTimeDialog does this in its dismiss listener.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mActivity.getWindow().setAttributes(lp);
    }

}
