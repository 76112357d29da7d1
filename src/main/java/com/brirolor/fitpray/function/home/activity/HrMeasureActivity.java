/*
 * Runs a heart-rate measurement screen: it shows today's last stored reading, lists today's stored
 * readings, and asks the connected device for a new reading over BLE. A measurement starts
 * automatically after the first layout pass, and again when the start button is pressed while the
 * device is idle; isMeasure blocks overlapping requests. While a measurement runs, the button is
 * disabled and a 30-second timeout on the main-thread handler resets the view. A successful sync
 * event of type 1 reloads the history, shows the new last reading if it is from today, and cancels
 * that timeout.
 */
package com.brirolor.fitpray.function.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brirolor.database.bean.health.HeartRateData;
import com.brirolor.database.bean.health.HeartRateDataBean;
import com.brirolor.database.manager.DataManagerFactory;
import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.base.title.TitleBar;
import com.brirolor.fitpray.ble.bean.HeartRateLastBean;
import com.brirolor.fitpray.ble.utils.BleUtils;
import com.brirolor.fitpray.ble.utils.CommandUtils;
import com.brirolor.fitpray.ble.utils.NotifyWriteUtils;
import com.brirolor.fitpray.event.SyncDataEvent;
import com.brirolor.fitpray.function.home.fragment.newHistory.HealthHistoryActivity;
import com.brirolor.fitpray.function.home.fragment.newHistory.adapter.HealthHistoryItemAdapter;
import com.brirolor.fitpray.function.home.fragment.newHistory.bean.HealthHistoryItemBean;
import com.brirolor.fitpray.sharedpreferences.DeviceBean;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.fitpray.utils.DateUtil;
import com.brirolor.fitpray.utils.StringUtils;
import com.brirolor.fitpray.view.MeasureView;
import com.ys.module.utils.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HrMeasureActivity extends BaseActivity {
    @BindView(R.id.tb_title)
    TitleBar titleBar;
    @BindView(R.id.measure_hr_start_btn)
    Button startBtn;
    @BindView(R.id.home_hr_measure_result_tv)
    TextView resultTv;

    @BindView(R.id.measure_hr_history_ll)
    LinearLayout historyLl;
    @BindView(R.id.measure_hr_history_recycler)
    RecyclerView historyRecycler;

    @BindView(R.id.measure_hr_anim_view)
    MeasureView measureView;

    @BindView(R.id.measure_hr_no_data_tv)
    TextView noDataTv;

    /**
     * Main-thread handler that carries the measurement timeout posted in setView; both onDestroy
     * and syncSuccess clear everything queued on it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * True from the moment a request is sent until the timeout fires or today's reading arrives;
     * it stops startMeasure from sending a second request.
     */
    private boolean isMeasure = false;
    private HealthHistoryItemAdapter adapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_measure_hr;
    }

    @Override
    protected void init() {
        View decorView = getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        titleBar.setTitleBold(R.string.text_hr_measurement, Color.BLACK);
        titleBar.setLeftImage(R.mipmap.icon_back_green);
        titleBar.setTitleBg(R.color.color_pink_1);
        // Extra "value" (default true) decides whether the history icon appears at all;
        // "showHistoryRightImg" is passed on to the history screen as "showRightImg".
        boolean showTitleRightImg = getIntent().getBooleanExtra("value", true);
        if (showTitleRightImg) {
            boolean showHistoryRightImg = getIntent().getBooleanExtra("showHistoryRightImg", true);
            titleBar.setRightImage(R.mipmap.fgm_home_history_light);
            titleBar.setmRightImageCallback(v -> {
                //健康历史数据
                Intent intent = new Intent(this, HealthHistoryActivity.class);
                intent.putExtra("value", HealthHistoryActivity.TYPE_HEART_RATE);
                intent.putExtra("showRightImg", showHistoryRightImg);
                startActivity(intent);
            });
        }
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.color_pink_2));

        // Registered here and unregistered in onDestroy, so sync events reach syncSuccess only
        // while this screen exists.
        EventBus.getDefault().register(this);
        adapter = new HealthHistoryItemAdapter(R.layout.item_history_health_data_with_divider);
        historyRecycler.setLayoutManager(new LinearLayoutManager(this));
        historyRecycler.setAdapter(adapter);

        // 初始化最后一条测量结果
        updateTodayLastData();
        // Fills the list with today's stored readings before any new measurement arrives.
        getHistory();

        startBtn.setOnClickListener(v -> startMeasure());
        // The global layout listener fires on every layout pass and is never removed, so isLoaded
        // makes sure the automatic measurement starts only once, after the views have been laid
        // out.
        measureView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!isLoaded) {
                    isLoaded = true;
                    startMeasure();
                }
            }
        });

    }

    private boolean isLoaded = false;

    /**
     * Does nothing unless the device reports idle and no measurement is running; setView disables
     * the button and posts the timeout before the request command is written.
     */
    private void startMeasure() {
        if (BleUtils.isDeviceIdle() && !isMeasure) {
            isMeasure = true;
            setView();
            NotifyWriteUtils.getInstance().write(CommandUtils.sendRequestHeartRate());
        }
    }

    private void getHistory() {
        // Readings are queried by user id, today's date and the stored device MAC; without stored
        // device info the query uses the mac initialised just below.
        DeviceBean bean = SpUtils.getShareData("DEVICE_INFO", DeviceBean.class);
        String mac = "";
        if (bean != null) {
            mac = bean.getMac();
        }
        HeartRateDataBean dataBean = DataManagerFactory.getInstance().getHeartRateManager().queryByDate(
                AppConfig.getInstance().getLoginInfo().getUid(),
                DateUtils.YYYY_MM_DD_DATA.format(new Date()),
                mac);
        List<HealthHistoryItemBean> list = new ArrayList<>();
        if (dataBean != null && dataBean.getHrDataList() != null && dataBean.getHrDataList().size() > 0) {
            List<HeartRateData> hrList = dataBean.getHrDataList();
            for (HeartRateData data : hrList) {
                // Each reading's second-of-day becomes HH:mm after the date, e.g. 45300 s gives
                // 45300 / 3600 = 12 and 45300 % 3600 / 60 = 35, so "<date> 12:35".
                list.add(new HealthHistoryItemBean(StringUtils.formatStr("%s %02d:%02d",
                        dataBean.getDate(),
                        data.getTimeSeconds() / 3600L,
                        data.getTimeSeconds() % 3600L / 60L),
                        String.valueOf(data.getHeartRate()), "BPM"));
            }
            // Reverses the stored order so the last stored reading is listed first.
            Collections.reverse(list);
            noDataTv.setVisibility(View.GONE);
            historyLl.setVisibility(View.VISIBLE);
            adapter.setList(list);
        } else {
            noDataTv.setVisibility(View.VISIBLE);
            historyLl.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Drops a pending resetRun so it cannot touch the views after the screen is destroyed.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Timeout path: ends the measuring state when no reading has arrived within the delay posted
     * in setView.
     */
    private final Runnable resetRun = () -> {
        isMeasure = false;
        setView();
    };

    /**
     * Switches the animation, result text, button clickability and button background between
     * measuring and idle. The measuring branch also posts resetRun after 1000 * 30 = 30000 ms, so
     * it should be entered only once per measurement.
     */
    private void setView() {
        if (isMeasure) {
            measureView.startMeasure();
            resultTv.setText("--");
            handler.postDelayed(resetRun, 1000 * 30);
            startBtn.setClickable(false);
            startBtn.setBackgroundResource(R.drawable.shape_measure_unavailable_btn);
        } else {
            measureView.stopMeasure();
            startBtn.setClickable(true);
            startBtn.setBackgroundResource(R.drawable.shape_measure_current_start_btn);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void syncSuccess(SyncDataEvent event) {
        // Only successful events of type 1 are handled; any other event leaves the screen
        // unchanged.
        if (event.isSuccess()) {
            if (event.getType() == 1) {
                getHistory();
                HeartRateLastBean hr = SpUtils.getShareData("last_heart_rate", HeartRateLastBean.class);
                // Ends the measurement only when the stored last reading is dated today; otherwise
                // the timeout still resets the view later.
                if (hr != null && DateUtil.isToday(hr.getDate())) {
                    resultTv.setText(String.valueOf(hr.getHr()));
                    isMeasure = false;
                    setView();
                    // Cancels the pending timeout, because the reading has already arrived.
                    handler.removeCallbacksAndMessages(null);
                }
            }
        }
    }

    /**
     * Shows the stored last reading only if it is dated today, and otherwise shows a dash
     * placeholder.
     */
    private void updateTodayLastData() {
        HeartRateLastBean hr = SpUtils.getShareData("last_heart_rate", HeartRateLastBean.class);
        if (hr != null && DateUtil.isToday(hr.getDate())) {
            resultTv.setText(String.valueOf(hr.getHr()));
        } else {
            resultTv.setText("--");
        }
    }
}
