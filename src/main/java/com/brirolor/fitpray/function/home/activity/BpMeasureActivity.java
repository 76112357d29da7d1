/*
 * Runs a blood-pressure measurement on the connected Bluetooth device and lists today's readings
 * from the local database. init sets up the title bar, adding a history button unless told not to,
 * and registers for EventBus events. It then shows the last reading if it is from today, fills the
 * list, and starts a measurement after the first layout pass. startMeasure, setView, the 30-second
 * resetRun and syncSuccess share the isMeasure flag, which blocks a second request while one is
 * running. A successful sync of type 1 reloads the list and, when the reading stored under
 * "last_blood_pressure" is dated today, shows it as getBpH/getBpL, for example 120/80.
 */
package com.brirolor.fitpray.function.home.activity;

import android.content.Intent;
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

import com.brirolor.database.bean.health.BloodPressureData;
import com.brirolor.database.bean.health.BloodPressureDataBean;
import com.brirolor.database.manager.DataManagerFactory;
import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.base.title.TitleBar;
import com.brirolor.fitpray.ble.bean.BpLastBean;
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

//血压测量
public class BpMeasureActivity extends BaseActivity {
    @BindView(R.id.tb_title)
    TitleBar titleBar;
    @BindView(R.id.measure_bp_start_btn)
    Button startBtn;
    @BindView(R.id.home_bp_measure_result_tv)
    TextView resultTv;
    @BindView(R.id.measure_bp_anim_view)
    MeasureView measureView;

    @BindView(R.id.measure_bp_history_ll)
    LinearLayout historyLl;
    @BindView(R.id.measure_bp_history_recycler)
    RecyclerView historyRecycler;
    @BindView(R.id.measure_bp_no_data_tv)
    TextView noDataTv;

    /**
     * Runs resetRun on the UI thread; onDestroy clears it so the reset cannot run after the screen
     * is gone.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean isMeasure = false;

    /**
     * The layout listener fires on every pass, so this flag lets only the first one start a
     * measurement.
     */
    private boolean isLoaded = false;


    private HealthHistoryItemAdapter adapter;

    /**
     * Fallback posted by setView: if no reading from today arrives within 30 seconds, it clears
     * the measuring state and restores the button.
     */
    private final Runnable resetRun = () -> {
        isMeasure = false;
        setView();
    };

    @Override
    protected int setLayoutId() {
        return R.layout.activity_measure_bp;
    }

    @Override
    protected void init() {
        View decorView = getWindow().getDecorView();
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            option |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        }
        titleBar.setTitleBold(R.string.text_bp_measurement, Color.BLACK);
        titleBar.setLeftImage(R.mipmap.icon_back_green);
        titleBar.setTitleBg(R.color.color_blue_7);

        // The history button is added unless the caller passes "value" as false; a missing extra
        // counts as true. showHistoryRightImg is passed on to HealthHistoryActivity as
        // showRightImg and also defaults to true.
        boolean value = getIntent().getBooleanExtra("value", true);
        if (value) {
            boolean showRightImg=getIntent().getBooleanExtra("showHistoryRightImg",true);
            titleBar.setRightImage(R.mipmap.fgm_home_history_light);
            titleBar.setmRightImageCallback(view -> {
                Intent intent = new Intent(this,HealthHistoryActivity.class);
                intent.putExtra("value",HealthHistoryActivity.TYPE_BLOOD_PRESSURE);
                intent.putExtra("showRightImg",showRightImg);
                startActivity(intent);
            });
        }



        view.setBackgroundColor(ContextCompat.getColor(this, R.color.color_blue_8));

        EventBus.getDefault().register(this);

        adapter = new HealthHistoryItemAdapter(R.layout.item_history_health_data_with_divider);
        historyRecycler.setLayoutManager(new LinearLayoutManager(this));
        historyRecycler.setAdapter(adapter);

        // Runs before the first measurement starts, and setView then replaces this text with
        // "--/--" while measuring.
        updateTodayLastData();

        getHistory();

        startBtn.setOnClickListener(view -> startMeasure());

        // The listener stays attached after the first pass, so isLoaded keeps later layout passes
        // from starting more measurements.
        measureView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (!isLoaded){
                isLoaded = true;
                //首次布局完成后自动开始测量
                startMeasure();
            }
        });
    }

    /**
     * Writes the request only when BleUtils reports the device idle and isMeasure is false;
     * otherwise the call does nothing.
     */
    private void startMeasure() {
        //测量前判断是否有后台数据同步等正在使用
        if (BleUtils.isDeviceIdle()) {
            //测量前判断当前是否已经在测量中
            if (!isMeasure) {
                isMeasure = true;
                setView();
                NotifyWriteUtils.getInstance().write(CommandUtils.sendRequestBloodPressure());
            }
        }
    }

    private void getHistory() {
        DeviceBean deviceBean;
        deviceBean = SpUtils.getShareData("DEVICE_INFO", DeviceBean.class);
        String mac=deviceBean!=null? deviceBean.getMac():"";
        // Looks up today's record for the logged-in user and the stored device MAC, using an empty
        // MAC when no device is saved.
        BloodPressureDataBean todayData = DataManagerFactory.getInstance().getBloodPressureManager().queryByDate(AppConfig.getInstance().getLoginInfo().getUid(), DateUtils.YYYY_MM_DD_DATA.format(new Date()),mac);
        if (null != todayData && null != todayData.getBpDataList() && todayData.getBpDataList().size() > 0) {
            List<HealthHistoryItemBean> list = new ArrayList<>();
            for (BloodPressureData bloodPressureData : todayData.getBpDataList()) {
                // Each row shows the record's date with the time split into hours and minutes, so
                // 49500 becomes 13:45, and a value such as "120/80" with the unit mmHg.
                list.add(new HealthHistoryItemBean(StringUtils.formatStr("%s %02d:%02d",todayData.getDate(),bloodPressureData.getTimeSeconds()/3600,bloodPressureData.getTimeSeconds()%3600/60),bloodPressureData.getBpH() +"/"+bloodPressureData.getBpL(),"mmHg"));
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

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The measuring branch is reached only through startMeasure after its isMeasure check, and
     * both ways out consume or remove the queued reset, so at most one resetRun is pending at a
     * time.
     */
    private void setView() {
        if (isMeasure) {
            measureView.startMeasure();
            resultTv.setText("--/--");
            //30秒后自动重置测量状态，设置按钮不可点击状态
            handler.postDelayed(resetRun, 30 * 1000);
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
        // Only successful syncs of type 1 are handled. The list is reloaded even if the stored
        // reading is from another day, and only a reading from today ends the measurement early.
        if (event.isSuccess() && event.getType() == 1) {
            getHistory();
            BpLastBean b = SpUtils.getShareData("last_blood_pressure", BpLastBean.class);
            if (null != b && DateUtil.isToday(b.getDate())) {
                resultTv.setText(b.getBpH() + "/" + b.getBpL());
                isMeasure = false;
                setView();
                // Removes the queued resetRun; this clears every message on the handler, but this
                // class posts only resetRun.
                handler.removeCallbacksAndMessages(null);
            }
        }
    }

    /**
     * Writes "--/--" when there is no stored reading or it is from an earlier day, so the result
     * never shows a value from a previous date.
     */
    private void updateTodayLastData() {
        BpLastBean b = SpUtils.getShareData("last_blood_pressure", BpLastBean.class);
        if (null != b && DateUtil.isToday(b.getDate())) {
            resultTv.setText(b.getBpH() + "/" + b.getBpL());
        }else {
            resultTv.setText("--/--");
        }
    }

}
