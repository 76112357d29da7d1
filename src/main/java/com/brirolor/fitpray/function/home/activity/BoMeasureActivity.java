/*
 * Runs a blood-oxygen measurement on the connected Bluetooth device and shows today's readings.
 * init sets up the title bar and history list, registers for EventBus events, fills the list from
 * the local database, starts a measurement after the first layout pass, and sends three signed
 * server queries covering today. startMeasure, setButtonBg, the 30-second resetRun on the
 * main-thread handler and syncSuccess all share the isMeasure flag. A measurement ends when
 * resetRun fires, or when a successful sync finds a reading dated today under "last_blood_oxygen"
 * in shared preferences. The big result text comes from that stored reading, not from the list.
 */
package com.brirolor.fitpray.function.home.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brirolor.database.bean.health.BloodOxygenData;
import com.brirolor.database.bean.health.BloodOxygenDataBean;
import com.brirolor.database.manager.DataManagerFactory;
import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.Constants;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.base.title.TitleBar;
import com.brirolor.fitpray.ble.bean.BoLastBean;
import com.brirolor.fitpray.ble.utils.BleUtils;
import com.brirolor.fitpray.ble.utils.CommandUtils;
import com.brirolor.fitpray.ble.utils.NotifyWriteUtils;
import com.brirolor.fitpray.event.SyncDataEvent;
import com.brirolor.fitpray.function.home.fragment.newHistory.adapter.HealthHistoryItemAdapter;
import com.brirolor.fitpray.function.home.fragment.newHistory.bean.HealthHistoryItemBean;
import com.brirolor.fitpray.network.NetWorkManager;
import com.brirolor.fitpray.sharedpreferences.DeviceBean;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.fitpray.utils.DateUtil;
import com.brirolor.fitpray.utils.SignUtils;
import com.brirolor.fitpray.utils.StringUtils;
import com.brirolor.fitpray.view.MeasureView;
import com.ys.module.utils.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//血氧测量
public class BoMeasureActivity extends BaseActivity {
    @BindView(R.id.tb_title)
    TitleBar titleBar;
    @BindView(R.id.measure_bo_start_btn)
    Button startBtn;
    @BindView(R.id.home_bo_measure_result_tv)
    TextView resultTv;
    @BindView(R.id.measure_bo_anim_view)
    MeasureView measureView;

    @BindView(R.id.measure_bo_history_ll)
    LinearLayout historyLl;
    @BindView(R.id.measure_bo_history_recycler)
    RecyclerView historyRecycler;
    @BindView(R.id.measure_bo_no_data_tv)
    TextView noDataTv;

    /**
     * Created in init before getHistory first calls setList on it; getHistory replaces its rows on
     * every reload.
     */
    private HealthHistoryItemAdapter adapter;

    /**
     * Bound to the main looper so resetRun touches views on the UI thread; onDestroy clears it so
     * the reset cannot run after the screen is gone.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True from the moment a measurement command is sent until resetRun fires or syncSuccess sees
     * a reading from today; while it is set, startMeasure sends nothing.
     */
    private boolean isMeasure = false;

    /**
     * The global-layout listener fires on every layout pass, so this flag lets only the first pass
     * start a measurement.
     */
    private boolean isLoaded = false;
    /**
     * Filled by getHistory from shared preferences. The three server queries read its MAC, so
     * getHistory has to run before them, as it does in init. A null bean gives an empty MAC.
     */
    private DeviceBean deviceBean;

    /**
     * Fallback posted by setButtonBg: if no reading from today arrives within 30 seconds, it
     * clears the measuring state and restores the button.
     */
    private final Runnable resetRun = () -> {
        isMeasure = false;
        setButtonBg();
    };

    @Override
    protected int setLayoutId() {
        return R.layout.activity_measure_bo;
    }

    @Override
    protected void init() {
        View decorView = getWindow().getDecorView();
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        // The flags are applied only from API 23 up, where the light status-bar flag exists; on
        // older versions the decor view keeps its current flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            option |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        }
        titleBar.setTitleBold(R.string.text_bo_measurement, Color.BLACK);
        titleBar.setLeftImage(R.mipmap.icon_back_green);
        titleBar.setTitleBg(R.color.color_pink_3);
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.color_pink_4));

        // Paired with the unregister call in onDestroy; syncSuccess only receives events between
        // the two.
        EventBus.getDefault().register(this);

        adapter = new HealthHistoryItemAdapter(R.layout.item_history_health_data_with_divider);
        historyRecycler.setLayoutManager(new LinearLayoutManager(this));
        historyRecycler.setAdapter(adapter);

        startBtn.setOnClickListener(view -> startMeasure());
        // The stored reading is shown only if it is dated today, so one from an earlier day leaves
        // the layout's default text. A stored value of 97 shows as "97%".
        BoLastBean boLastBean = SpUtils.getShareData("last_blood_oxygen", BoLastBean.class);
        if (null != boLastBean && DateUtil.isToday(boLastBean.getDate())) {
            resultTv.setText(boLastBean.getBo() + "%");
        }

        // Must run before the server queries below, because it fills deviceBean, whose MAC they
        // send.
        getHistory();

        // The listener is never removed and fires again on later layout passes, so isLoaded lets
        // only the first pass start a measurement.
        measureView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (!isLoaded){
                isLoaded = true;
                //首次布局完成后自动开始测量
                startMeasure();
            }
        });
        Date dayStart = null;
        Date dayEnd = null;
        // Builds today's bounds in the default time zone: the formatted date with its dashes
        // removed, followed by "000000" or "235959", parsed with the pattern yyyyMMddHHmmss.
        String dayTimeYMD = DateUtils.YYYY_MM_DD_DATA.format(new Date()).replace("-", "");
        String startOfDayHms = "000000";
        String endOfDayHms = "235959";
        try {
            dayStart = getDateTime(dayTimeYMD + startOfDayHms, "yyyyMMddHHmmss");
            dayEnd = getDateTime(dayTimeYMD + endOfDayHms, "yyyyMMddHHmmss");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // getTime is in milliseconds, so dividing by 1000 gives epoch seconds, which the queries
        // take as ints. Only the chart query gets a group type, here 1.
        getBoChart(Integer.parseInt(String.valueOf(dayStart.getTime()/1000)), Integer.parseInt(String.valueOf(dayEnd.getTime()/1000)),1);
        getBoHistory(Integer.parseInt(String.valueOf(dayStart.getTime()/1000)), Integer.parseInt(String.valueOf(dayEnd.getTime()/1000)));
        getBoGeneral(Integer.parseInt(String.valueOf(dayStart.getTime()/1000)), Integer.parseInt(String.valueOf(dayEnd.getTime()/1000)));
    }

    /**
     * Sends the request only when BleUtils reports the device idle and no measurement is running;
     * otherwise the call does nothing and shows the user nothing.
     */
    private void startMeasure() {
        //测量前判断是否有后台数据同步等正在使用
        if (BleUtils.isDeviceIdle()) {
            //测量前判断当前是否已经在测量中
            if (!isMeasure) {
                isMeasure = true;
                setButtonBg();
                NotifyWriteUtils.getInstance().write(CommandUtils.sendRequestBloodOxygen());
            }
        }
    }


    @Override
    public void onDestroy() {
        // Drops any pending resetRun before the views are released, then unregisters from EventBus
        // to match init.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Drives the button and animation from isMeasure. The measuring branch is reached only through
     * startMeasure after its isMeasure check, and resetRun and syncSuccess each consume or remove
     * the pending reset, so at most one resetRun is queued at a time.
     */
    private void setButtonBg() {
        if (isMeasure) {
            //开始动画
            measureView.startMeasure();
            // Clears the previous result so a placeholder shows until a new reading arrives.
            resultTv.setText("--%");
            //30秒后自动重置测量状态，设置按钮不可点击状态
            handler.postDelayed(resetRun, 30 * 1000);
            startBtn.setClickable(false);
            startBtn.setBackgroundResource(R.drawable.shape_measure_unavailable_btn);
        } else {
            //停止动画
            measureView.stopMeasure();
            //重置按钮状态
            startBtn.setClickable(true);
            startBtn.setBackgroundResource(R.drawable.shape_measure_current_start_btn);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void syncSuccess(SyncDataEvent event) {
        // Only successful syncs of type 1 are handled; other events leave this screen unchanged.
        if (event.isSuccess() && event.getType() == 1) {
            // The list is reloaded even when the stored latest reading is not from today, so
            // readings saved by the sync still appear.
            getHistory();
            BoLastBean b = SpUtils.getShareData("last_blood_oxygen", BoLastBean.class);
            if (null != b && DateUtil.isToday(b.getDate())) {
                resultTv.setText(b.getBo() + "%");
                // Only a reading dated today ends the measurement; otherwise it keeps running
                // until resetRun fires.
                isMeasure = false;
                setButtonBg();
                // Removes the queued resetRun so it cannot fire later. This clears every message
                // on the handler, but this class posts only resetRun.
                handler.removeCallbacksAndMessages(null);
            }
        }
    }

    private void getHistory() {
        deviceBean = SpUtils.getShareData("DEVICE_INFO", DeviceBean.class);
        String mac=deviceBean!=null? deviceBean.getMac():"";
        // Looks up the record for the logged-in user, today's date and the device MAC; an empty
        // MAC is passed when no device is stored.
        BloodOxygenDataBean todayData = DataManagerFactory.getInstance().getBloodOxygenManager().queryByDate(AppConfig.getInstance().getLoginInfo().getUid(), DateUtils.YYYY_MM_DD_DATA.format(new Date()),mac);
        List<HealthHistoryItemBean> list = new ArrayList<>();
        if (null != todayData && null != todayData.getBoDataList() && todayData.getBoDataList().size() > 0) {
            for (BloodOxygenData data : todayData.getBoDataList()) {
                // timeSeconds is split into hours and minutes. For 49500, 49500/3600 = 13 and
                // 49500%3600/60 = 45, so the row shows the record's date followed by 13:45.
                list.add(new HealthHistoryItemBean(StringUtils.formatStr("%s %02d:%02d",todayData.getDate(),data.getTimeSeconds()/3600,data.getTimeSeconds()%3600/60),String.valueOf(data.getBloodOxygen()),"%"));
            }
            // Reversed so the last entry of the stored list appears at the top.
            Collections.reverse(list);
            noDataTv.setVisibility(View.GONE);
            historyLl.setVisibility(View.VISIBLE);
            adapter.setList(list);
        } else {
            // With no data the adapter keeps its old rows, but their container is hidden.
            noDataTv.setVisibility(View.VISIBLE);
            historyLl.setVisibility(View.GONE);
        }
    }
    //获取血氧测量的历史记录
    private void getBoHistory(int startTime, int endTime) {

        String authcode = AppConfig.getInstance().getLoginInfo().getAuthcode();
        String deviceMac = deviceBean != null ? deviceBean.getMac() : "";

        Map<String, String> queryMap = Constants.getPubQueryMap();
        queryMap.put("authcode", authcode);
        queryMap.put("device_mac", deviceMac);
        queryMap.put("start_time", String.valueOf(startTime));
        queryMap.put("end_time", String.valueOf(endTime));
        // The sign is computed after every other field is in the map, so it covers all of them;
        // any field added after this line would not be signed.
        queryMap.put("sign", SignUtils.getSign(queryMap, true));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getHealthBoGetHistory(queryMap), bean -> {
        }, e -> {
        });
    }

    private void getBoChart(int startTime,int endTime,int groupType) {
        String authcode = AppConfig.getInstance().getLoginInfo().getAuthcode();
        String deviceMac = deviceBean != null ? deviceBean.getMac() : "";

        Map<String, String> queryMap = Constants.getPubQueryMap();
        queryMap.put("authcode", authcode);
        queryMap.put("device_mac", deviceMac);
        queryMap.put("start_time", String.valueOf(startTime));
        queryMap.put("end_time", String.valueOf(endTime));
        queryMap.put("group_type", String.valueOf(groupType));
        queryMap.put("sign", SignUtils.getSign(queryMap, true));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getHealthBoGetChart(queryMap), bean -> {
        }, e -> {
        });
    }


    private void getBoGeneral(int startTime,int endTime) {
        String authcode = AppConfig.getInstance().getLoginInfo().getAuthcode();
        String deviceMac = deviceBean != null ? deviceBean.getMac() : "";

        Map<String, String> queryMap = Constants.getPubQueryMap();
        queryMap.put("authcode", authcode);
        queryMap.put("device_mac", deviceMac);
        queryMap.put("start_time", String.valueOf(startTime));
        queryMap.put("end_time", String.valueOf(endTime));
        queryMap.put("sign", SignUtils.getSign(queryMap, true));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getHealthBoGetGeneral(queryMap), bean -> {
        }, e -> {
        });
    }

    /**
     * 根据String类型的时间，返回Date类型的时间
     *
     * @param dateTime   时间字符串，格式需与rexStr一致
     * @param rexStr 日期格式，例如 yyyyMMddHHmmss
     * @return Date型日期
     */
    public static Date getDateTime(String dateTime, String rexStr) throws ParseException {//注意格式大小写敏感区分
        // Parses with the default locale and time zone. Pattern letters are case-sensitive (MM is
        // month, mm is minute, HH is the 24-hour clock), and text that does not match the pattern
        // throws ParseException.
        SimpleDateFormat simpDate = new SimpleDateFormat(rexStr);
        return simpDate.parse(dateTime);
    }
}
