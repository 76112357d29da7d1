/*
 * init builds the header, the calendar and measure buttons, and the day view with its chart and
 * list, and then shows today. showDay is the only place where dayIndex is set and where the date,
 * chart and list are rebuilt. The arrows, the calendar result and the first display all go through
 * it. Going back has no limit, while going forward and picking from the calendar never move past
 * today.
 */
package com.brirolor.fitpray.function.home.fragment.newHistory;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirolor.database.bean.health.BloodPressureData;
import com.brirolor.database.bean.health.BloodPressureDataBean;
import com.brirolor.database.bean.health.HeartRateData;
import com.brirolor.database.bean.health.HeartRateDataBean;
import com.brirolor.database.manager.DataManagerFactory;
import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.function.home.activity.BpMeasureActivity;
import com.brirolor.fitpray.function.home.activity.HrMeasureActivity;
import com.brirolor.fitpray.function.home.fragment.newHistory.adapter.HealthHistoryItemAdapter;
import com.brirolor.fitpray.function.home.fragment.newHistory.bean.HealthHistoryItemBean;
import com.brirolor.fitpray.sharedpreferences.DeviceBean;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.fitpray.utils.DateUtil;
import com.brirolor.fitpray.utils.StringUtils;
import com.brirolor.fitpray.view.FilletBarChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.ys.module.view.MarqueeTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 心率（value 0）或血压（value 1）的历史：一天的测量记录（柱状图和列表），左右切换日期，
 * 日历选择日期。showRightImg 为 true 时右上角进入测量页面（测量页面不再显示历史入口）。
 */
public class HealthHistoryActivity extends BaseActivity {
    public static final int TYPE_HEART_RATE = 0;
    public static final int TYPE_BLOOD_PRESSURE = 1;
    /**
     * Request code checked in onActivityResult to accept only the calendar screen's result.
     */
    private static final int REQUEST_CALENDAR = 1;

    private int type;
    /**
     * 显示的日期相对今天的天数，0 为今天
     */
    private int dayIndex = 0;
    private TextView dateTv, noDataTv;
    private ImageView afterImg;
    private FilletBarChart barChart;
    private HealthHistoryItemAdapter adapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_health_history;
    }

    @Override
    protected void init() {
        // A missing "value" extra defaults to heart rate.
        type = getIntent().getIntExtra("value", TYPE_HEART_RATE);
        MarqueeTextView titleTv = findViewById(R.id.health_history_title_tv);
        titleTv.setText(type == TYPE_HEART_RATE ? R.string.home_heart_rate_history : R.string.home_blood_pressure_history);
        findViewById(R.id.health_history_toggle_img).setVisibility(View.GONE);
        findViewById(R.id.health_history_back_img).setOnClickListener(v -> finish());

        ImageView calendarImg = findViewById(R.id.health_history_calendar_img);
        calendarImg.setImageResource(android.R.drawable.ic_menu_my_calendar);
        calendarImg.setOnClickListener(v -> {
            Intent intent = new Intent(this, CalenderChoiceActivity.class);
            intent.putExtra("calendarType", 1);
            // The shown date, in yyyy-MM-dd form, is passed as checkedDate so the calendar opens
            // on it, and type 1 asks for a day offset.
            intent.putExtra("checkedDate", dateTv.getText().toString());
            startActivityForResult(intent, REQUEST_CALENDAR);
        });
        ImageView measureImg = findViewById(R.id.health_history_measure_img);
        // When the extra is absent the measure button is shown.
        if (getIntent().getBooleanExtra("showRightImg", true)) {
            measureImg.setImageResource(type == TYPE_HEART_RATE ? R.mipmap.icon_home_recycler_hr : R.mipmap.icon_home_recycler_bp);
            measureImg.setOnClickListener(v -> {
                Intent intent = new Intent(this, type == TYPE_HEART_RATE ? HrMeasureActivity.class : BpMeasureActivity.class);
                // 从历史进入的测量页面不再显示历史入口
                intent.putExtra("value", false);
                startActivity(intent);
            });
        } else {
            measureImg.setVisibility(View.GONE);
        }

        // With attachToRoot set to true, the returned view is the container itself, so the lookups
        // below search inside the inflated day layout.
        View content = getLayoutInflater().inflate(R.layout.view_health_history_day, findViewById(R.id.health_history_container_ll), true);
        dateTv = content.findViewById(R.id.health_history_date_tv);
        noDataTv = content.findViewById(R.id.health_history_no_data_tv);
        afterImg = content.findViewById(R.id.health_history_day_after_img);
        barChart = content.findViewById(R.id.health_history_bar_chart);
        barChart.getDescription().setEnabled(false);
        barChart.getLegend().setEnabled(false);
        barChart.getAxisLeft().setEnabled(false);
        barChart.getAxisRight().setTextColor(ContextCompat.getColor(this, R.color.title_textColor_light));
        barChart.getXAxis().setDrawGridLines(false);
        // The previous-day arrow has no lower bound and always moves one day back.
        content.findViewById(R.id.health_history_day_before_img).setOnClickListener(v -> showDay(dayIndex - 1));
        afterImg.setOnClickListener(v -> {
            // The next-day arrow does nothing once today (index 0) is shown.
            if (dayIndex < 0) {
                showDay(dayIndex + 1);
            }
        });
        RecyclerView recyclerView = content.findViewById(R.id.health_history_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HealthHistoryItemAdapter(R.layout.item_history_health_data_with_divider);
        recyclerView.setAdapter(adapter);

        showDay(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CALENDAR && resultCode == RESULT_OK && data != null) {
            // The default of 1 is positive, so a result without dayIndex is ignored; only offsets
            // of today or earlier are applied.
            int index = data.getIntExtra("dayIndex", 1);
            if (index <= 0) {
                showDay(index);
            }
        }
    }

    /**
     * 读取一天的测量记录，按时间先后画柱子，列表中最新的在上面
     */
    private void showDay(int index) {
        // dayIndex is stored first so the arrow handlers step from the day now shown.
        dayIndex = index;
        // The index is a day offset from now, for example -2 gives the date two days ago, and the
        // same string is used as the database key.
        String date = DateUtil.yyyy_MM_dd.format(DateUtil.getTheDayAfter(new Date(), index));
        dateTv.setText(date);
        // The next arrow is dimmed while today is shown, which matches the handler refusing to
        // move forward.
        afterImg.setAlpha(index < 0 ? 1f : 0.3f);

        DeviceBean deviceBean = SpUtils.getShareData("DEVICE_INFO", DeviceBean.class);
        // With no saved device the query uses an empty mac.
        String mac = deviceBean != null ? deviceBean.getMac() : "";
        String uid = AppConfig.getInstance().getLoginInfo().getUid();
        List<HealthHistoryItemBean> list = new ArrayList<>();
        List<BarEntry> values = new ArrayList<>();
        if (type == TYPE_HEART_RATE) {
            HeartRateDataBean bean = DataManagerFactory.getInstance().getHeartRateManager().queryByDate(uid, date, mac);
            if (bean != null && bean.getHrDataList() != null) {
                for (HeartRateData data : bean.getHrDataList()) {
                    String time = formatTime(data.getTimeSeconds());
                    // A bar's x is its position in the record list (0, 1, 2 …), not its time; the
                    // HH:mm label rides along as the entry's data for the axis formatter.
                    values.add(new BarEntry(values.size(), data.getHeartRate(), time));
                    list.add(new HealthHistoryItemBean(date + " " + time, String.valueOf(data.getHeartRate()), "BPM"));
                }
            }
        } else {
            BloodPressureDataBean bean = DataManagerFactory.getInstance().getBloodPressureManager().queryByDate(uid, date, mac);
            if (bean != null && bean.getBpDataList() != null) {
                for (BloodPressureData data : bean.getBpDataList()) {
                    String time = formatTime(data.getTimeSeconds());
                    // The bar height is the first blood-pressure value, while the list row shows
                    // both values as "H/L".
                    values.add(new BarEntry(values.size(), data.getBpH(), time));
                    list.add(new HealthHistoryItemBean(date + " " + time, data.getBpH() + "/" + data.getBpL(), getString(R.string.unit_mmhg)));
                }
            }
        }
        // The bars keep the stored record order, while only the list is reversed.
        Collections.reverse(list);
        adapter.setList(list);
        if (values.isEmpty()) {
            // Clearing the chart keeps the previous day's bars from remaining behind the no-data
            // text.
            barChart.clear();
            barChart.setVisibility(View.GONE);
            noDataTv.setVisibility(View.VISIBLE);
            return;
        }
        barChart.setVisibility(View.VISIBLE);
        noDataTv.setVisibility(View.GONE);
        BarDataSet set = new BarDataSet(values, "");
        set.setAxisDependency(YAxis.AxisDependency.RIGHT);
        set.setColor(type == TYPE_HEART_RATE ? Color.parseColor("#F0828C") : Color.parseColor("#6C9BE6"));
        BarData data = new BarData(set);
        data.setDrawValues(false);
        // Each bar takes 0.4 of the one-unit spacing between positions.
        data.setBarWidth(0.4f);
        barChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The axis value is truncated back to a record index; positions outside this day's
                // entries get an empty label. The formatter uses the values list built in this
                // call.
                int i = (int) value;
                return i >= 0 && i < values.size() ? (String) values.get(i).getData() : "";
            }
        });
        barChart.setData(data);
    }

    /**
     * 当天零点起的秒数 → HH:mm
     */
    private static String formatTime(int timeSeconds) {
        // Hours come from whole 3600-second blocks and minutes from the remainder, for example
        // 3725 seconds gives 01:02.
        return StringUtils.formatStr("%02d:%02d", timeSeconds / 3600, timeSeconds % 3600 / 60);
    }
}
