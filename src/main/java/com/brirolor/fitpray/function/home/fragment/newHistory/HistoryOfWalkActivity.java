/*
 * Shows walking history as four swipeable bar-chart pages (day, week, month, year) with totals,
 * goal progress and an hourly breakdown, and passes the totals of the shown period to a share
 * screen. Each navigation (radio buttons, pager swipes, arrows, calendar picker result) moves an
 * offset field and calls a loader chosen by localOrCloud. Local loaders read the step database and
 * HistoryData2Utils and draw at once. Network loaders turn the period into epoch-second bounds and
 * call getStepChart, whose callback draws through getNetWorkDay/Week/Month/Year and setTextData.
 * Every loader writes the share* fields, shareType and shareDate, which the share button reads.
 */
package com.brirolor.fitpray.function.home.fragment.newHistory;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.brirolor.database.bean.health.StepDataBean;
import com.brirolor.database.bean.health.StepHourData;
import com.brirolor.database.manager.DataManagerFactory;
import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.Constants;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.base.title.TitleBar;
import com.brirolor.fitpray.enums.DataStorageType;
import com.brirolor.fitpray.function.home.fragment.newHistory.adapter.HistoryNetWorkStepAdapter;
import com.brirolor.fitpray.function.home.fragment.newHistory.adapter.HistoryStepAdapter;
import com.brirolor.fitpray.function.share.ShareSportActivity;
import com.brirolor.fitpray.network.NetWorkManager;
import com.brirolor.fitpray.network.bean.DeviceListBean;
import com.brirolor.fitpray.network.bean.StepChartBean;
import com.brirolor.fitpray.network.bean.StepHistoryBean;
import com.brirolor.fitpray.sharedpreferences.DeviceBean;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.fitpray.utils.DateUtil;
import com.brirolor.fitpray.utils.HistoryData2Utils;
import com.brirolor.fitpray.utils.ImageTintUtils;
import com.brirolor.fitpray.utils.JsonUtils;
import com.brirolor.fitpray.utils.SignUtils;
import com.brirolor.fitpray.utils.StringUtils;
import com.brirolor.fitpray.utils.Utils;
import com.brirolor.fitpray.view.FilletBarChart;
import com.brirolor.fitpray.view.TextFollowingProgressBar;
import com.brirolor.fitpray.viewModule.history.HistoryStepDataBean;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.weigan.loopview.LoopView;
import com.ys.module.log.LogUtils;
import com.ys.module.toast.ToastTool;
import com.ys.module.view.ListViewForScrollView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class HistoryOfWalkActivity extends BaseActivity {

    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.sport_statistics_vp)
    ViewPager viewPager;
    @BindView(R.id.sport_statistics_indicator_rg)
    RadioGroup indicatorRg;
    @BindView(R.id.step_data_source_rl)
    RelativeLayout stepDataSourceRl;
    @BindView(R.id.distance_tv)
    TextView distanceTv;
    @BindView(R.id.burned_kcal_tv)
    TextView burnedKcalTv;
    /**
     * Container of the local hourly list; the pager listener and the network week/month loaders
     * show or hide it depending on page and storage mode.
     */
    @BindView(R.id.walk_hour_list_ll)
    LinearLayout walkHourListLL;
    @BindView(R.id.sport_statistics_total_step_tv)
    TextView totalStepTv;
    @BindView(R.id.sport_statistics_total_distance_tv)
    TextView totalDistanceTv;
    @BindView(R.id.sport_statistics_total_burned_tv)
    TextView totalBurnedTv;
    @BindView(R.id.sport_statistics_aver_pace_tv)
    TextView averPaceTv;
    /**
     * Totals block (steps, distance, calories, average); hidden on the day page, where the goal
     * progress block is shown instead.
     */
    @BindView(R.id.sport_statistics_total_run_ll)
    LinearLayout sportStatisticeTotalRunLL;
    @BindView(R.id.date_history_rl)
    RelativeLayout dateHistoryRl;
    @BindView(R.id.date_history_tv)
    TextView dateHistoryTv;
    @BindView(R.id.arrow_history_up_img)
    ImageView arrowHistoryUpImg;
    /**
     * List fed by historyNetWorkStepAdapter with one day's network records; it opens and closes
     * with the date row and isExpand.
     */
    @BindView(R.id.history_day_view)
    ListViewForScrollView historyDayView;
    /**
     * Row holding the selected date of a network week or month bar; it is shown only after a bar
     * is tapped and is hidden again on each reload or deselection.
     */
    @BindView(R.id.network_history_rl)
    RelativeLayout networkHistoryRl;
    /**
     * List fed by historyStepAdapter; it receives hour rows from the local loaders and also from
     * getDayHistoryList on the network day page.
     */
    @BindView(R.id.history_step_list_view)
    ListViewForScrollView stepListView;
    @BindView(R.id.target_walk_tv)
    TextView targetWalkTv;
    @BindView(R.id.target_walk_progress)
    TextFollowingProgressBar targetProgress;
    @BindView(R.id.step_number_tv)
    TextView stepNumberTv;
    @BindView(R.id.target_number_walk_tv)
    TextView targetNumWalkTv;
    @BindView(R.id.step_progressbar_ll)
    LinearLayout stepProgressBarll;
    @BindView(R.id.line_view)
    View lineView;
    @BindView(R.id.ble_device_name_tv)
    TextView bleDeviceNameTv;
    /**
     * All four pages come from the same layout, so each page gets its own copy of these views;
     * averageStepsTv exists only on the year page copy.
     */
    private TextView dayStepTv, weekStepTv, monthStepTv, yearStepTv, averageStepsTv, dayStopDataTv, weekStopDataTv, monthStopDataTv, yearStopDataTv;
    private ImageView dayRightImg, dayLeftImg, weekRightImg, weekLeftImg, monthLeftImg, monthRightImg, yearLeftImg, yearRightImg;
    /**
     * Charts are passed to setBarChart(BarChart), so each FilletBarChart is used as a BarChart.
     */
    private FilletBarChart dayBarChart, weekBarChart, monthBarChart, yearBarChart;
    private TextView dayDateTv, weekDateTv, monthDateTv, yearDateTv, dayChartDateTv, weekChartDateTv, monthChartDateTv, yearChartDateTv;
    private HistoryStepAdapter historyStepAdapter;
    private HistoryNetWorkStepAdapter historyNetWorkStepAdapter;
    /**
     * Intent extra keys under which the share button puts the shareDate, shareDistance,
     * shareCalorie, shareStep and shareAver values for ShareSportActivity.
     */
    public static final String SHARE_DATE = "share_date";
    public static final String SHARE_DISTANCE = "share_distance";
    public static final String SHARE_CALORIE = "share_calorie";
    public static final String SHARE_STEP = "share_step";
    public static final String SHARE_AVER = "share_aver";
    /**
     * Shared buffer of hour rows; getHourData, getDay, getDayHistoryList and getHistoryList each
     * clear and refill it before passing it to an adapter.
     */
    private List<StepHourData> hourStepList = new ArrayList<>();
    /**
     * Page views in pager order: 0 day, 1 week, 2 month, 3 year; radio button ids, loaders and
     * refreshData all use this order.
     */
    private List<View> mPagers = new ArrayList<>();

    //X得下标坐标
    private int dayIndex = 0;
    /**
     * dayIndex counts days from today, with 0 for today and negative values for past days.
     * canDayNext is false at 0 so the right arrow stops at today; no canXLast flag is ever changed
     * in this class, so the left arrows always step back.
     */
    private boolean canDayNext = false;
    private boolean canDayLast = true;
    /**
     * Offset given to Utils.getWeek2Date; the arrows move it in steps of 7, so it stays a multiple
     * of 7 unless the calendar result sets it.
     */
    private int weekIndex = 0;
    private boolean canWeekNext = false;
    private boolean canWeekLast = true;
    /**
     * Offset given to Utils.getMonthDate; 0 is the current month and the arrows move it by 1.
     */
    private int monthIndex = 0;
    private boolean canMonthNext = false;
    private boolean canMonthLast = true;
    /**
     * Offset given to Utils.getYear; 0 is the current year and the arrows move it by 1.
     */
    private int yearIndex = 0;
    private boolean canYearNext = false;
    private boolean canYearLast = true;
    /**
     * Loading dialog shown by getStepHistory and getStepChart and dismissed in both their success
     * and error callbacks; init makes it non-cancellable, so it stays up until a callback runs.
     */
    private QMUITipDialog mTipDialog;
    /**
     * skinType 0 is the dark skin and picks every colour pair below. getDayBar and dayDate come
     * from the launching intent (in init and onResume) and are used by getItemDay.
     */
    private int skinType = 0, getDayBar = -1;
    private String dayDate = "";
    /**
     * Whether the network record list for the tapped date is open; the network week/month loaders
     * and their deselection reset it to false.
     */
    private boolean isExpand = false;
    /**
     * Period kind sent as the "shareType" extra: 1 day, 2 week, 3 month, 4 year, set by the
     * matching local or network loader.
     */
    private int shareType = 0;

    /**
     * Last non-null chart response, stored before dispatch so the week/month branch draws from it.
     */
    private StepChartBean stepChartBean;

    /**
     * Chooses the theme from skinType; setTheme affects only views inflated afterwards, and
     * skinType is read again by initColor and by every arrow tint.
     */
    @Override
    protected void beforeContent() {
        super.beforeContent();
        skinType = AppConfig.getInstance().getSkinType();
        //0为夜间模式
        if (skinType == 0) {
            setTheme(R.style.NoTitleTheme_Dark);
        } else {
            setTheme(R.style.NoTitleTheme_Light);
        }
    }


    /**
     * Background colour resource for the page, paired with the theme chosen in beforeContent.
     */
    @Override
    public int initColor() {
        return skinType == 0 ? R.color.bg_page_main : R.color.bg_history_all_light;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_history_of_walk;
    }

    /**
     * Order matters here: localOrCloud and deviceBean must be set before initVp, because initVp
     * ends by loading today's data and the loaders read both. The bottom sheet and device list are
     * prepared after that.
     */
    @Override
    protected void init() {
        //设置系统状态栏字体颜色为黑色（android 6.0以上设置状态栏文字为暗色）
        View decor = getWindow().getDecorView();
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23 (M); older devices keep the default
        // status bar style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        tbTitle.setTitle(R.string.day_step, ContextCompat.getColor(this, R.color.colorPrimary));
        tbTitle.setLeftImage(R.mipmap.icon_set_back);
        tbTitle.setTitleBg(R.color.white_bg_color);
        tbTitle.setRightImage(R.mipmap.icon_history_share);
        tbTitle.setRight2Image(R.mipmap.icon_history_total);
        // Builds the share intent from whatever the last loader stored; a network loader still in
        // flight has not yet replaced the previous period's values.
        tbTitle.setmRightImageCallback(v -> {
            Intent intent = new Intent(this, ShareSportActivity.class);
            // Sharing is refused while shareStep is 0. The loaders store the totals of the period on
            // screen in the share* fields.
            if (shareStep == 0) {
                ToastTool.showNormalShort(this, getString(R.string.text_no_shared_data));
            } else {
                intent.putExtra("shareType", shareType);
                intent.putExtra(SHARE_DISTANCE, shareDistance);
                intent.putExtra(SHARE_CALORIE, shareCalorie);
                intent.putExtra(SHARE_STEP, shareStep);
                intent.putExtra(SHARE_AVER, shareAver);
                intent.putExtra(SHARE_DATE, shareDate);
                startActivity(intent);
            }
        });
        // Second right icon opens the all-time walk summary screen.
        tbTitle.setmRightImage2Callback(v -> {
            showActivity(HistoryOfTotalWalkActivity.class);
        });


        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        mTipDialog.setCancelable(false);

        // Read once per launch; every navigation later compares localOrCloud with NETWORK to pick
        // the local or network loader.
        dataStorageType = AppConfig.getInstance().getDataStorageType();
        localOrCloud = dataStorageType.getType();
        // Defaults are -1 and null when the launcher sets no extras; only getItemDay reads these.
        getDayBar = getIntent().getIntExtra("dayBarChart", -1);
        dayDate = getIntent().getStringExtra("dayDate");

        // Device saved in preferences under "DEVICE_INFO"; when absent, queries send an empty MAC
        // and the name label keeps its layout text.
        deviceBean = SpUtils.getShareData("DEVICE_INFO", DeviceBean.class);
        if (deviceBean != null) {
            bleDeviceNameTv.setText(deviceBean.getName());
        }
        // Two adapters feed two lists: historyStepAdapter the local hour list,
        // historyNetWorkStepAdapter the network day record list.
        historyStepAdapter = new HistoryStepAdapter(this);
        stepListView.setAdapter(historyStepAdapter);
        historyNetWorkStepAdapter = new HistoryNetWorkStepAdapter(this);
        historyDayView.setAdapter(historyNetWorkStepAdapter);

        // Starts hidden because the first page is the day page, which shows goal progress instead.
        sportStatisticeTotalRunLL.setVisibility(View.GONE);

        // isMetric picks the kilometre or mile unit label; the totals themselves are converted by
        // 0.621 where they are formatted.
        distanceTv.setText(getText(R.string.day_distance) + "(" + getText(AppConfig.getInstance().isMetric() ? R.string.unit_distance : R.string.unit_miles) + ")");
        burnedKcalTv.setText(getText(R.string.day_kcal) + "(" + getText(R.string.unit_kcal) + ")");

        // Tapping a button first moves the pager, which fires onPageSelected (clearing that chart
        // and checking the same button again, a no-op because it is already checked), and only
        // then loads the data, so the chart is cleared before the new data arrive. A swipe enters
        // at onPageSelected, whose check call brings control here.
        indicatorRg.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.sport_statistics_indicator_week_rb) {
                viewPager.setCurrentItem(1);
                if (localOrCloud != DataStorageType.NETWORK.getType()) {
                    getWeek(weekIndex);
                }else{
                    getWeekNetWork(weekIndex);
                }

            } else if (checkedId == R.id.sport_statistics_indicator_month_rb) {
                viewPager.setCurrentItem(2);
                if (localOrCloud != DataStorageType.NETWORK.getType()) {
                    getMonth(monthIndex);
                }else{
                    getMonthNetWork(monthIndex);
                }

            } else if (checkedId == R.id.sport_statistics_indicator_year_rb) {
                viewPager.setCurrentItem(3);
                if (localOrCloud != DataStorageType.NETWORK.getType()) {
                    getYear(yearIndex);
                }else{
                    getYearNetWork(yearIndex);
                }

            } else if (checkedId == R.id.sport_statistics_indicator_day_rb) {
                viewPager.setCurrentItem(0);
                if (localOrCloud != DataStorageType.NETWORK.getType()) {
                    getDay(dayIndex);
                } else{
                    getDayNetWork(dayIndex);
                }
            }
            // Day shows the goal progress bar and divider; week, month and year show the totals
            // block instead.
            if (checkedId == R.id.sport_statistics_indicator_day_rb) {
                sportStatisticeTotalRunLL.setVisibility(View.GONE);
                stepProgressBarll.setVisibility(View.VISIBLE);
                lineView.setVisibility(View.VISIBLE);
            } else {
                sportStatisticeTotalRunLL.setVisibility(View.VISIBLE);
                stepProgressBarll.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
            }
            distanceTv.setText(getText(R.string.day_distance) + "(" + getText(AppConfig.getInstance().isMetric() ? R.string.unit_distance : R.string.unit_miles) + ")");
            burnedKcalTv.setText(getText(R.string.day_kcal) + "(" + getText(R.string.unit_kcal) + ")");
            // The average-steps label lives only on the year page, so it is shown for the year
            // button alone.
            if (checkedId == R.id.sport_statistics_indicator_year_rb) {
                averageStepsTv.setVisibility(View.VISIBLE);
            } else {
                averageStepsTv.setVisibility(View.GONE);
            }
        });
        initVp();
        // Day is the first page; in network mode the asynchronous getNetWorkDay sets it again when
        // the reply arrives.
        shareType = 1;

        // Bottom sheet for picking which server device's data to show; its content view is built
        // only after getDeviceList succeeds.
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setCancelable(false);

        // The data-source row reacts only in network mode; in local mode taps on it do nothing.
        if (localOrCloud == DataStorageType.NETWORK.getType()) {
            stepDataSourceRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ringAndTypeView stays null until the device list request succeeds, so taps
                    // before then are ignored.
                    if (ringAndTypeView == null) {
                        return;
                    }
                    ringTypeTitleTv.setText(R.string.text_data_source_device);
                    ringTypeLoop.setItems(typeList);
                    // dataMode is the wheel index into typeList and deviceListBeans; it is updated
                    // as the wheel scrolls and read by the confirm button.
                    ringTypeLoop.setCurrentPosition(dataMode);
                    ringTypeLoop.setListener(index -> dataMode = index);

                    bottomSheetDialog.setContentView(ringAndTypeView);

                    // design_bottom_sheet is the Material bottom sheet container; a transparent
                    // background leaves only the inflated layout's own background drawn.
                    bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet)
                            .setBackgroundResource(android.R.color.transparent);
                    bottomSheetDialog.show();
                }
            });
        }
        // Runs once per launch; its callback builds the picker view and fills typeList.
        getDeviceList();

    }

    /**
     * Builds the four pages, styles each chart and its x-axis labels, wires arrows and date taps,
     * attaches the pager adapter and page listener, and finally loads today's data.
     */
    private void initVp() {
        //base view
        View dayView = getLayoutInflater().inflate(R.layout.view_walk_statistics_chart, null);
        View weekView = getLayoutInflater().inflate(R.layout.view_walk_statistics_chart, null);
        View monthView = getLayoutInflater().inflate(R.layout.view_walk_statistics_chart, null);
        View yearView = getLayoutInflater().inflate(R.layout.view_walk_statistics_chart, null);
        dayLeftImg = dayView.findViewById(R.id.sport_statistics_chart_left_date_iv);
        dayRightImg = dayView.findViewById(R.id.sport_statistics_chart_right_date_iv);
        dayDateTv = dayView.findViewById(R.id.sport_statistics_chart_date_iv);
        dayChartDateTv = dayView.findViewById(R.id.chart_date_tv);
        dayStepTv = dayView.findViewById(R.id.walk_statistics_chart_date_tv);
        dayStepTv.setTextColor(ContextCompat.getColor(this, R.color.color_brown_6));
        dayBarChart = dayView.findViewById(R.id.sport_statistics_chart_bar_chart);
        dayStopDataTv = dayView.findViewById(R.id.stop_data);

        weekLeftImg = weekView.findViewById(R.id.sport_statistics_chart_left_date_iv);
        weekRightImg = weekView.findViewById(R.id.sport_statistics_chart_right_date_iv);
        weekDateTv = weekView.findViewById(R.id.sport_statistics_chart_date_iv);
        weekChartDateTv = weekView.findViewById(R.id.chart_date_tv);
        weekStepTv = weekView.findViewById(R.id.walk_statistics_chart_date_tv);
        weekStepTv.setTextColor(ContextCompat.getColor(this, R.color.color_brown_6));
        weekBarChart = weekView.findViewById(R.id.sport_statistics_chart_bar_chart);
        weekStopDataTv = weekView.findViewById(R.id.stop_data);

        monthLeftImg = monthView.findViewById(R.id.sport_statistics_chart_left_date_iv);
        monthRightImg = monthView.findViewById(R.id.sport_statistics_chart_right_date_iv);
        monthDateTv = monthView.findViewById(R.id.sport_statistics_chart_date_iv);
        monthChartDateTv = monthView.findViewById(R.id.chart_date_tv);
        monthStepTv = monthView.findViewById(R.id.walk_statistics_chart_date_tv);
        monthStepTv.setTextColor(ContextCompat.getColor(this, R.color.color_brown_6));
        monthBarChart = monthView.findViewById(R.id.sport_statistics_chart_bar_chart);
        monthStopDataTv = monthView.findViewById(R.id.stop_data);

        yearLeftImg = yearView.findViewById(R.id.sport_statistics_chart_left_date_iv);
        yearRightImg = yearView.findViewById(R.id.sport_statistics_chart_right_date_iv);
        yearDateTv = yearView.findViewById(R.id.sport_statistics_chart_date_iv);
        yearChartDateTv = yearView.findViewById(R.id.chart_date_tv);
        yearStepTv = yearView.findViewById(R.id.walk_statistics_chart_date_tv);
        yearStepTv.setTextColor(ContextCompat.getColor(this, R.color.color_brown_6));
        yearBarChart = yearView.findViewById(R.id.sport_statistics_chart_bar_chart);
        averageStepsTv = yearView.findViewById(R.id.average_steps_tv);
        yearStopDataTv = yearView.findViewById(R.id.stop_data);

        //设置chart
        setBarChart(dayBarChart);
        dayBarChart.getXAxis().setLabelCount(6);
        dayBarChart.getXAxis().setTextSize(10f);
        // X values are hour indexes 0–23 set by the day loaders; the listed hours get clock labels
        // and any other value falls back to the default number format.
        dayBarChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                switch ((int) value) {
                    case 0:
                        return "00:00";
                    case 4:
                        return "04:00";
                    case 8:
                        return "08:00";
                    case 12:
                        return "12:00";
                    case 16:
                        return "16:00";
                    case 20:
                        return "20:00";
                    case 18:
                        return "23:59";
                    default:
                        return super.getFormattedValue(value);
                }
            }
        });
        setBarChart(weekBarChart);
        weekBarChart.getXAxis().setLabelCount(7);
        weekBarChart.getXAxis().setTextSize(10f);
        // X values are bar positions within the week list from Utils.getWeek2Date; positions 0–6
        // map to weekday abbreviations starting from Sunday.
        weekBarChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                switch ((int) value) {
                    case 0:
                        return getString(R.string.text_sunday_abbr);
                    case 1:
                        return getString(R.string.text_monday_abbr);
                    case 2:
                        return getString(R.string.text_tuesday_abbr);
                    case 3:
                        return getString(R.string.text_wednesday_abbr);
                    case 4:
                        return getString(R.string.text_thursday_abbr);
                    case 5:
                        return getString(R.string.text_friday_abbr);
                    case 6:
                        return getString(R.string.text_saturday_abbr);
                    default:
                        return super.getFormattedValue(value);
                }
            }
        });
        setBarChart(monthBarChart);
        monthBarChart.getXAxis().setLabelCount(6);
        monthBarChart.getXAxis().setTextSize(10f);
        // Month entries carry an "MM/dd" string as data, set by getMonth and getNetWorkMonth; an
        // axis value at or past the entry count, e.g. 30 for a 30-day month, gets an empty label.
        monthBarChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value < monthBarChart.getBarData().getDataSets().get(0).getEntryCount()) {
                    return (String) monthBarChart.getBarData().getDataSets().get(0).getEntryForIndex((int) value).getData();
                } else {
                    return "";
                }
            }
        });
        setBarChart(yearBarChart);
        yearBarChart.getXAxis().setLabelCount(12);
        yearBarChart.getXAxis().setTextSize(10f);
        // Year entries carry a two-digit month string as data: for i = 2 the key is "<year>-03",
        // which becomes "<year>/03" and then "03" after substring(5).
        yearBarChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return (String) yearBarChart.getBarData().getDataSets().get(0).getEntryForIndex((int) value).getData();
            }
        });

        // Each arrow changes the offset first and lets the loader recompute canDayNext and the
        // arrow tint from the new value.
        dayLeftImg.setOnClickListener(v -> {
            if (canDayLast) {
                dayIndex--;
                if (localOrCloud != DataStorageType.NETWORK.getType()) {
                    getDay(dayIndex);
                } else {
                    getDayNetWork(dayIndex);
                }
            }
        });
        dayRightImg.setOnClickListener(v -> {
            if (canDayNext) {
                dayIndex++;
                if (localOrCloud != DataStorageType.NETWORK.getType()) {
                    getDay(dayIndex);
                } else {
                    getDayNetWork(dayIndex);
                }
            }
        });
        // Week offsets move by 7 per step, so two taps back from the current week give -14.
        weekLeftImg.setOnClickListener(v -> {
            if (canWeekLast) {
                weekIndex -= 7;
                if (localOrCloud != DataStorageType.NETWORK.getType()) {
                    getWeek(weekIndex);
                }else{
                    getWeekNetWork(weekIndex);
                }
            }
        });
        weekRightImg.setOnClickListener(v -> {
            if (canWeekNext) {
                weekIndex += 7;
                if (localOrCloud != DataStorageType.NETWORK.getType()) {
                    getWeek(weekIndex);
                }else{
                    getWeekNetWork(weekIndex);
                }
            }
        });
        monthLeftImg.setOnClickListener(v -> {
            if (canMonthLast) {
                monthIndex -= 1;
                if (localOrCloud != DataStorageType.NETWORK.getType()) {
                    getMonth(monthIndex);
                }else{
                    getMonthNetWork(monthIndex);
                }
            }
        });
        monthRightImg.setOnClickListener(v -> {
            if (canMonthNext) {
                monthIndex += 1;
                if (localOrCloud != DataStorageType.NETWORK.getType()) {
                    getMonth(monthIndex);
                }else{
                    getMonthNetWork(monthIndex);
                }
            }
        });
        yearLeftImg.setOnClickListener(v -> {
            if (canYearLast) {
                yearIndex -= 1;
                if (localOrCloud != DataStorageType.NETWORK.getType()) {
                    getYear(yearIndex);
                }else{
                    getYearNetWork(yearIndex);
                }
            }
        });
        yearRightImg.setOnClickListener(v -> {
            if (canYearNext) {
                yearIndex += 1;
                if (localOrCloud!= DataStorageType.NETWORK.getType()) {
                    getYear(yearIndex);
                }else{
                    getYearNetWork(yearIndex);
                }
            }
        });

        // Opens the calendar picker with calendarType 1–4 for day, week, month or year and the
        // current label as the preselected date; the reply comes back to onActivityResult.
        dayDateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HistoryOfWalkActivity.this, CalenderChoiceActivity.class);
                intent.putExtra("calendarType", 1);
                intent.putExtra("checkedDate", dayDateTv.getText().toString());
                startActivityForResult(intent, 1);
            }
        });
        weekDateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HistoryOfWalkActivity.this, CalenderChoiceActivity.class);
                intent.putExtra("calendarType", 2);
                // The week label has the form "yyyy/MM/dd-MM/dd"; its first 10 characters with
                // slashes turned back to dashes give the week's start as "yyyy-MM-dd".
                intent.putExtra("checkedDate", weekDateTv.getText().toString().substring(0, 10).replace("/", "-"));
                startActivityForResult(intent, 1);
            }
        });
        monthDateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HistoryOfWalkActivity.this, CalenderChoiceActivity.class);
                intent.putExtra("calendarType", 3);
                intent.putExtra("checkedDate", monthDateTv.getText().toString());
                startActivityForResult(intent, 1);
            }
        });
        yearDateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HistoryOfWalkActivity.this, CalenderChoiceActivity.class);
                intent.putExtra("calendarType", 4);
                intent.putExtra("checkedDate", yearDateTv.getText().toString());
                startActivityForResult(intent, 1);
            }
        });
        // Adding in this order makes pager positions 0–3 match the indexes used in onPageSelected,
        // refreshData and getStepChart.
        mPagers.add(dayView);
        mPagers.add(weekView);
        mPagers.add(monthView);
        mPagers.add(yearView);

        // The page views are created once and kept in mPagers; instantiateItem re-adds the same
        // view and destroyItem only detaches it, so each chart and its listeners survive paging.
        PagerAdapter adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return mPagers.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = mPagers.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        };
        viewPager.setAdapter(adapter);
        // Swiping leads here: the chart of the new page is cleared, then the matching radio button
        // is checked, whose listener loads fresh data.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    dayBarChart.clear();
                    indicatorRg.check(R.id.sport_statistics_indicator_day_rb);
                    walkHourListLL.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    weekBarChart.clear();
                    indicatorRg.check(R.id.sport_statistics_indicator_week_rb);
                    // Leaving the day page clears the local hour list so a previous day's hours do
                    // not stay on screen.
                    historyStepAdapter.updateClearData();
                    walkHourListLL.setVisibility(View.GONE);
                } else if (position == 2) {
                    monthBarChart.clear();
                    indicatorRg.check(R.id.sport_statistics_indicator_month_rb);
                    historyStepAdapter.updateClearData();
                    walkHourListLL.setVisibility(View.GONE);
                } else if (position == 3) {
                    yearBarChart.clear();
                    indicatorRg.check(R.id.sport_statistics_indicator_year_rb);
                    historyStepAdapter.updateClearData();
                }
                // In network mode, pages other than the year keep whatever visibility the hour
                // list and average label already had; only the local path resets them here.
                if (position == 3) {
                    walkHourListLL.setVisibility(View.GONE);
                    averageStepsTv.setVisibility(View.VISIBLE);
                } else {
                    if (localOrCloud != DataStorageType.NETWORK.getType()) {
                        walkHourListLL.setVisibility(View.VISIBLE);
                        averageStepsTv.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Initial load of today, through the same local or network path every later navigation
        // uses.
        if (localOrCloud != DataStorageType.NETWORK.getType()) {
            getDay(0);
        } else {
            getDayNetWork(0);
        }
    }

    /**
     * Parses a 14-digit "yyyyMMddHHmmss" string in the device's default time zone; the callers
     * append "000000" or "235959" to a date without dashes to get the start or end of that day.
     */
    public static Date getDateTime(String dateTimeStr) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = sdf.parse(dateTimeStr);
        return date;
    }

    /**
     * Requests today-relative day data from the server: the local day's bounds as epoch seconds,
     * group_type 1 for hourly chart points, plus a second request for that day's raw records.
     */
    private void getDayNetWork(int dayIndex) {
        //数据刷新
        Date today = new Date();
        // drawDate is the "yyyy-MM-dd" string of the day chosen by dayIndex; removing dashes gives
        // the 8 digits getDateTime expects.
        String drawDate = DateUtil.yyyy_MM_dd.format(DateUtil.getTheDayAfter(today, dayIndex));
        Date startDate = null, endDate = null;
        try {
            startDate = getDateTime(drawDate.replace("-", "") + "000000");
            endDate = getDateTime(drawDate.replace("-", "") + "235959");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Milliseconds are divided by 1000 and narrowed to int by way of a string; the same
        // dayIndex is carried along so the reply redraws the matching date label.
        getStepChart(Integer.parseInt(String.valueOf(startDate.getTime() / 1000)), Integer.parseInt(String.valueOf(endDate.getTime() / 1000)), 1, dayIndex);
        getStepHistory(Integer.parseInt(String.valueOf(startDate.getTime() / 1000)), Integer.parseInt(String.valueOf(endDate.getTime() / 1000)));
    }

    /**
     * The first and last strings of the week list give the bounds; group_type 2 is shared with the
     * month, and the reply is routed by the current pager page.
     */
    private void getWeekNetWork(int weekIndex) {
        List<String> weekDate = Utils.getWeek2Date(weekIndex);
        String startDate = weekDate.get(0);
        String endDate = weekDate.get(weekDate.size() - 1);
        Date start = null, end = null;
        try {
            start = getDateTime(startDate.replace("-", "") + "000000");
            end = getDateTime(endDate.replace("-", "") + "235959");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        walkHourListLL.setVisibility(View.GONE);
        getStepChart(Integer.parseInt(String.valueOf(start.getTime() / 1000)), Integer.parseInt(String.valueOf(end.getTime() / 1000)), 2, weekIndex);
    }

    /**
     * Same scheme as the week, over the first and last dates from Utils.getMonthDate, also with
     * group_type 2.
     */
    private void getMonthNetWork(int monthIndex) {
        List<String> monthDate = Utils.getMonthDate(monthIndex);
        String startDate = monthDate.get(0);
        String endDate = monthDate.get(monthDate.size() - 1);
        Date start = null, end = null;
        try {
            start = getDateTime(startDate.replace("-", "") + "000000");
            end = getDateTime(endDate.replace("-", "") + "235959");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        walkHourListLL.setVisibility(View.GONE);
        getStepChart(Integer.parseInt(String.valueOf(start.getTime() / 1000)), Integer.parseInt(String.valueOf(end.getTime() / 1000)), 2, monthIndex);
    }

    /**
     * The year string plus "0101" and "1231" gives the first and last day; the dash removal has
     * nothing to remove here. group_type 3 asks for monthly points.
     */
    private void getYearNetWork(int yearIndex) {
        String year = Utils.getYear(yearIndex);
        String startDate = year + "0101";
        String endDate = year + "1231";
        Date start = null, end = null;
        try {
            start = getDateTime(startDate.replace("-", "") + "000000");
            end = getDateTime(endDate.replace("-", "") + "235959");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        getStepChart(Integer.parseInt(String.valueOf(start.getTime() / 1000)), Integer.parseInt(String.valueOf(end.getTime() / 1000)), 3, yearIndex);
    }


    /**
     * Loads one local day's hour rows into historyStepAdapter for the date string startTime
     * ("yyyy-MM-dd"). In network mode the database is still queried but the list is left empty.
     */
    private void getHourData(String startTime) {

        String nowTime = DateUtil.yyyy_MM_dd.format(new Date());
        boolean today = startTime.equals(nowTime);

        String mac = "";
        if (deviceBean != null) {
            mac = deviceBean.getMac();
        }
        // Records are looked up by logged-in user id, date string and device MAC; with no saved
        // device the MAC is empty.
        StepDataBean stepDataBean = DataManagerFactory.getInstance().getStepManager().queryByDate(AppConfig.getInstance().getLoginInfo().getUid(), startTime, mac);
        hourStepList.clear();
        if (localOrCloud != DataStorageType.NETWORK.getType()) {
            if (stepDataBean != null && stepDataBean.getHourData() != null) {
                List<StepHourData> hourData = stepDataBean.getHourData();
                //获取今日当前时间
                int dangqian = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                for (StepHourData stepHourData : hourData) {
                    // For today, the current and later hours are skipped (at 14:xx, hours 14–23),
                    // as are rows with any negative value.
                    if ((today && stepHourData.getTime() >= dangqian) || stepHourData.getCalorie() < 0 || stepHourData.getDistance() < 0 || stepHourData.getStep() < 0) {
                        continue;
                    }
                    hourStepList.add(stepHourData);
                }
            }
            LogUtils.e("hourStepList: " + hourStepList.size());
        }
        historyStepAdapter.updateData(hourStepList);
    }

    /**
     * Local day page: sets the date label and share date, updates the right arrow, reads that
     * date's record, fills 24 hourly bars, sums the totals and updates the goal progress and
     * totals.
     */
    private void getDay(int dayIndex) {
        //数据刷新
        Date today = new Date();
        String drawDate = DateUtil.yyyy_MM_dd.format(DateUtil.getTheDayAfter(today, dayIndex));
        dayDateTv.setText(drawDate);
        shareDate = drawDate;
        shareType = 1;

        // At offset 0 the right arrow is disabled and tinted dim; any past day enables and
        // brightens it. Each skin has its own pair of colour resources.
        if (dayIndex == 0) {
            canDayNext = false;
            ImageTintUtils.changeImageTint(this, dayRightImg, skinType == 0 ? R.color.black_three_color : R.color.prompt_unit_textColor_light);
        } else {
            canDayNext = true;
            ImageTintUtils.changeImageTint(this, dayRightImg, skinType == 0 ? R.color.white_bg_color : R.color.title_textColor_light);
        }

        String mac = "";
        if (deviceBean != null) {
            mac = deviceBean.getMac();
        }

        //获取当前系统时间
        String nowTime = DateUtil.yyyy_MM_dd.format(new Date());
        boolean isToday = drawDate.equals(nowTime);

        //获取本地数据库数据
        StepDataBean stepDataBean = DataManagerFactory.getInstance().getStepManager().queryByDate(AppConfig.getInstance().getLoginInfo().getUid(), drawDate, mac);
        int step = 0, distance = 0, calorie = 0;
        // Daily goal from preferences key "step_target", 5000 when unset.
        int mTarget = (int) SpUtils.getData("step_target", 5000);
        hourStepList.clear();
        if (stepDataBean != null && stepDataBean.getHourData() != null) {
            List<StepHourData> hourData = stepDataBean.getHourData();
            LogUtils.e("step entities: " + JsonUtils.toJson(hourData));
            if (hourData != null && hourData.size() > 0) {
                List<BarEntry> values = new ArrayList<>();
                // One zero bar per hour labelled "HH:00", so hours without data still take their
                // slot and the entry index equals the hour.
                for (int i = 0; i < 24; i++) {
                    BarEntry entry = new BarEntry(i, 0, StringUtils.formatStr("%02d:00", i));
                    values.add(entry);
                }
                //获取今日当前时间
                int dangqian = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                for (StepHourData stepHourData : hourData) {
                    step += stepHourData.getStep();
                    calorie += stepHourData.getCalorie();
                    distance += stepHourData.getDistance();
                    // getTime() is used directly as the entry index, so it must lie in 0–23.
                    // Totals and bars include every hour; only the list below skips today's
                    // current and later hours and negative rows.
                    values.get(stepHourData.getTime()).setY(stepHourData.getStep());
                    if ((isToday && stepHourData.getTime() >= dangqian) || stepHourData.getCalorie() < 0 || stepHourData.getDistance() < 0 || stepHourData.getStep() < 0) {
                        continue;
                    }
                    hourStepList.add(stepHourData);
                }
                //保存
                shareStep = step;
                // Stored values are the raw totals divided by 1000, e.g. 2500 distance units
                // become 2.5.
                shareDistance = distance / 1000.0;
                shareCalorie = calorie / 1000.0;

                // The chart shows only when the day has steps; otherwise the "no data" text takes
                // its place.
                if (step > 0) {
                    dayBarChart.setVisibility(View.VISIBLE);
                    dayStopDataTv.setVisibility(View.GONE);
                } else {
                    dayBarChart.setVisibility(View.GONE);
                    dayStopDataTv.setVisibility(View.VISIBLE);
                }

                BarDataSet set1 = new BarDataSet(values, "");
                set1.setAxisDependency(YAxis.AxisDependency.LEFT);
                set1.setColor(Color.parseColor("#94A694"));
                BarData data = new BarData(set1);
                data.setBarWidth(0.3f);
                set1.setDrawValues(false);
                dayBarChart.setData(data);
                // Copied into an effectively final local so the anonymous listener can show the
                // day total again on deselection.
                int finalStep = step;
                // Tapping a bar shows that hour's range and steps; deselecting restores the
                // whole-day range and total.
                dayBarChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                    @Override
                    public void onValueSelected(Entry e, Highlight h) {
                        if (e == null)
                            return;
                        String timeBegin = StringUtils.formatStr("%02d:00", (int) e.getX());
                        String timeEnd = StringUtils.formatStr("%02d:59", (int) e.getX());
                        dayChartDateTv.setText(String.format("%s-%s", timeBegin, timeEnd));
                        dayStepTv.setText(String.valueOf((int) e.getY()));
                    }

                    @Override
                    public void onNothingSelected() {
                        String timeBegin = StringUtils.formatStr("%02d:00", 0);
                        String timeEnd = StringUtils.formatStr("%02d:59", 23);
                        dayChartDateTv.setText(String.format("%s-%s", timeBegin, timeEnd));
                        if (finalStep != 0) {
                            dayStepTv.setText(String.valueOf(finalStep));
                        } else {
                            dayStepTv.setText("0");
                        }
                    }
                });
                dayBarChart.animateY(500);
            } else {
                // With an empty hour list the totals stay 0, the chart values are cleared and the
                // share values are reset.
                dayBarChart.clearValues();
                shareStep = 0;
                shareDistance = 0.0;
                shareCalorie = 0.0;
            }
            targetNumWalkTv.setText(mTarget + getString(R.string.unit_step));
            // Also reached when records exist but sum to 0 steps; the goal text then reads 100%,
            // since the figure shown is the part of the goal still remaining.
            if (step == 0) {
                dayStepTv.setText("0");
                stepNumberTv.setText("0");
                targetWalkTv.setText(String.format(getString(R.string.target_complete_percent), "100%"));
                totalDistanceTv.setText("0");
                totalBurnedTv.setText("0");
                dayChartDateTv.setText("");
                targetProgress.setProgress(0);
                targetProgress.setText(0, mTarget);

            } else {
                dayStepTv.setText(String.valueOf(step));
                stepNumberTv.setText(String.valueOf(step));
                // The maximum is set before the progress, so a progress above an older max is not
                // clamped.
                targetProgress.setMax(mTarget);
                // Once the goal is met the bar is pinned at full; otherwise the text shows the
                // remaining share, e.g. goal 5000 and 1250 steps give 3750/5000 = "75%".
                if (step >= mTarget) {
                    targetWalkTv.setText(R.string.tips_goal_achieved);
                    targetProgress.setProgress(mTarget);
                } else {
                    targetWalkTv.setText(String.format(getString(R.string.target_complete_percent), percent(mTarget, mTarget - step) + "%"));
                    targetProgress.setProgress(step);
                }
                // The label gets the progress as clamped above, so a day of 6000 steps against
                // 5000 shows 5000 of 5000.
                targetProgress.setText(targetProgress.getProgress(), mTarget);
                String timeBegin = StringUtils.formatStr("%02d:00", 0);
                String timeEnd = StringUtils.formatStr("%02d:59", 23);
                dayChartDateTv.setText(String.format("%s-%s", timeBegin, timeEnd));

                // A zero distance prints through String.valueOf as "0.0"; nonzero values get two
                // decimals.
                float theDistance = (distance / 1000.0f);
                if (theDistance == 0) {
                    totalDistanceTv.setText(String.valueOf(theDistance));
                } else {
                    // Imperial display multiplies by 0.621, so 2.50 becomes 1.55. shareDistance,
                    // which is shared, stays unscaled.
                    totalDistanceTv.setText(StringUtils.formatStr("%.2f", AppConfig.getInstance().isMetric() ? theDistance : theDistance * 0.621));
                }

                float theCalorie = (calorie / 1000.0f);
                if (theCalorie == 0) {
                    totalBurnedTv.setText(String.valueOf(theCalorie));
                } else {
                    totalBurnedTv.setText(StringUtils.formatStr("%.2f", theCalorie));
                }

            }
        } else {
            dayStepTv.setText("0");
            totalStepTv.setText("0");
            totalDistanceTv.setText("0");
            totalBurnedTv.setText("0");
            dayBarChart.clear();
            dayBarChart.setVisibility(View.GONE);
            dayStopDataTv.setVisibility(View.VISIBLE);
            stepNumberTv.setText("0");
            targetWalkTv.setText(String.format(getString(R.string.target_complete_percent), "100%"));
            targetProgress.setProgress(0);
            targetProgress.setText(0, mTarget);
            targetNumWalkTv.setText(mTarget + getString(R.string.unit_step));
            shareStep = 0;
            shareDistance = 0.0;
            shareCalorie = 0.0;
        }
        LogUtils.e("hourStepList: " + hourStepList.size());
        historyStepAdapter.updateData(hourStepList);
    }

    /**
     * Local week page: builds the date label, reads daily history entries, matches them to the
     * seven dates, sums totals, counts days with steps, draws the bars and fills the totals block
     * and share values.
     */
    private void getWeek(int weekIndex) {
        shareType = 2;
        weekChartDateTv.setText("");
        // At offset 0 the right arrow is disabled and dimmed, as on the day page.
        if (weekIndex == 0) {
            canWeekNext = false;
            ImageTintUtils.changeImageTint(this, weekRightImg, skinType == 0 ? R.color.black_three_color : R.color.prompt_unit_textColor_light);
        } else {
            canWeekNext = true;
            ImageTintUtils.changeImageTint(this, weekRightImg, skinType == 0 ? R.color.white_bg_color : R.color.title_textColor_light);
        }
        final List<String> weekDate = Utils.getWeek2Date(weekIndex);
        String endWeek = weekDate.get(weekDate.size() - 1);
        // Label is the start date and the end's "MM/dd" joined by a dash, so a week starting
        // "yyyy-MM-dd" shows as "yyyy/MM/dd-MM/dd".
        weekDateTv.setText(weekDate.get(0).replace("-", "/") + "-" + endWeek.replace("-", "/").substring(5, endWeek.length()));
        shareDate = weekDateTv.getText().toString();
        // Start date and full label are saved under "weekDate" and "weekCal"; nothing in this
        // class reads them back.
        SpUtils.saveString("weekDate", weekDateTv.getText().toString().substring(0, 10).replace("/", "-"));
        SpUtils.saveString("weekCal", weekDateTv.getText().toString().replace("/", "-"));
        String mac = "";
        if (deviceBean != null) {
            mac = deviceBean.getMac();
        }
        List<BarEntry> values = new ArrayList<>();
        int step = 0, distance = 0, calorie = 0, aver = 0;
        // Reads this.weekIndex rather than the parameter; every caller here passes that field, so
        // both hold the same value.
        List<HistoryStepDataBean> historyStepDataBeanList = HistoryData2Utils.getStepHistoryList(1, this.weekIndex);
        for (int i = 0; i < weekDate.size(); i++) {
            BarEntry entry = new BarEntry(i, 0);
            values.add(entry);
            for (int j = 0; j < historyStepDataBeanList.size(); j++) {
                HistoryStepDataBean historyStepDataBean = historyStepDataBeanList.get(j);
                String stepWeek = weekDate.get(i);
                // Entries are matched by label "MM/dd": "yyyy-MM-dd" becomes "yyyy/MM/dd" and
                // substring(5) leaves "MM/dd". Every matching entry adds to the totals, and the
                // last one sets the bar height.
                if (stepWeek.replace("-", "/").substring(5).equals(historyStepDataBeanList.get(j).getLabel())) {
                    step += historyStepDataBean.getStep();
                    distance += historyStepDataBean.getDistance();
                    calorie += historyStepDataBean.getCalorie();
                    // aver counts matching entries with positive steps and is the divisor of the
                    // average below.
                    if (historyStepDataBean.getStep() > 0) {
                        aver++;
                    }
                    values.get(i).setY(historyStepDataBean.getStep());
                }
            }
        }

        if (step > 0) {
            weekBarChart.setVisibility(View.VISIBLE);
            weekStopDataTv.setVisibility(View.GONE);
        } else {
            weekBarChart.setVisibility(View.GONE);
            weekStopDataTv.setVisibility(View.VISIBLE);
        }

        BarDataSet set1 = new BarDataSet(values, "");
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColor(Color.parseColor("#94A694"));
        set1.setDrawValues(false);
        BarData data = new BarData(set1);
        data.setBarWidth(0.3f);
        weekBarChart.setData(data);
        //添加动画
        weekBarChart.animateY(500);
        int finalStep = step;
        // Tapping a bar loads that date's local hours into the hour list and shows the date in the
        // month-day form; deselecting reloads today's hours, then clears the list and restores the
        // week total.
        weekBarChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (e == null)
                    return;

                Log.e("点击的下标", "=====" + e.getX() + "=====Y====" + e.getY());
                String dateLabel = weekDate.get((int) e.getX());
                getHourData(dateLabel);
                SimpleDateFormat sdf1 = new SimpleDateFormat("MM-dd");
                try {
                    // Only the "MM-dd" part is reparsed and reformatted; if parsing fails the raw
                    // "yyyy-MM-dd" label is shown.
                    Date date = sdf1.parse(dateLabel.substring(5));
                    SimpleDateFormat sdf2 = new SimpleDateFormat("MM月dd日");
                    dateLabel = sdf2.format(date);
                } catch (ParseException e1) {
                    e1.printStackTrace();
                }
                weekStepTv.setText(String.valueOf((int) e.getY()));
                weekChartDateTv.setText(dateLabel);
            }

            @Override
            public void onNothingSelected() {
                getHourData(DateUtil.yyyy_MM_dd.format(new Date()));
                weekChartDateTv.setText("");
                if (finalStep != 0) {
                    weekStepTv.setText(String.valueOf(finalStep));
                } else {
                    weekStepTv.setText("0");
                }
                historyStepAdapter.updateClearData();
            }
        });
        weekBarChart.invalidate();
        // With no steps the totals show "0" and every share value is cleared, so sharing is
        // refused.
        if (step == 0) {
            weekStepTv.setText("0");
            totalStepTv.setText("0");
            totalDistanceTv.setText("0");
            totalBurnedTv.setText("0");
            averPaceTv.setText("0");
            shareStep = 0;
            shareDistance = 0;
            shareCalorie = 0;
            shareAver = 0;
        } else {
            weekStepTv.setText(String.valueOf(step));
            totalStepTv.setText(String.valueOf(step));
            // step > 0 needs at least one entry with positive steps, so aver is at least 1 here;
            // 12000 steps over 3 active days give 4000.
            float aver1 = (float) step / aver;
            if (aver1 == 0) {
                averPaceTv.setText(String.valueOf(aver1));
            } else {
                averPaceTv.setText(String.valueOf((int) (aver1)));
                shareAver = (int) (aver1);
            }
            double theDistance = (distance / 1000.0);
            if (theDistance == 0) {
                totalDistanceTv.setText(String.valueOf(theDistance));
            } else {
                totalDistanceTv.setText(StringUtils.formatStr("%.2f", AppConfig.getInstance().isMetric() ? theDistance : theDistance * 0.621));
                shareDistance = theDistance;
            }

            double theCalorie = (calorie / 1000.0);
            if (theCalorie == 0) {
                totalBurnedTv.setText(String.valueOf(theCalorie));
            } else {
                totalBurnedTv.setText(StringUtils.formatStr("%.2f", theCalorie));
                shareCalorie = theCalorie;
            }
            shareStep = step;
        }
    }

    /**
     * Local month page; same flow as the week, over the day list from Utils.getMonthDate, with
     * bars labelled "MM/dd" for the month axis formatter.
     */
    private void getMonth(int monthIndex) {
        shareType = 3;
        monthChartDateTv.setText("");
        if (monthIndex == 0) {
            canMonthNext = false;
            ImageTintUtils.changeImageTint(this, monthRightImg, skinType == 0 ? R.color.black_three_color : R.color.prompt_unit_textColor_light);
        } else {
            canMonthNext = true;
            ImageTintUtils.changeImageTint(this, monthRightImg, skinType == 0 ? R.color.white_bg_color : R.color.title_textColor_light);
        }
        List<String> mDataList = Utils.getMonthDate(monthIndex);
        // Dropping the last three characters ("-dd") of the first day gives the "yyyy-MM" label.
        String startMonth = mDataList.get(0).substring(0, mDataList.get(0).length() - 3);
        monthDateTv.setText(startMonth);
        shareDate = monthDateTv.getText().toString();
        SpUtils.saveString("monthDate", monthDateTv.getText().toString());
        List<BarEntry> values = new ArrayList<>();
        int step = 0, distance = 0, calorie = 0, aver = 0;
        // Passes the parameter monthIndex, whereas getWeek and getYear read their fields.
        List<HistoryStepDataBean> historyStepDataBeanList = HistoryData2Utils.getStepHistoryList(2, monthIndex);


        for (int i = 0; i < mDataList.size(); i++) {
            String month = mDataList.get(i);
            // "yyyy-MM-dd" becomes "yyyy/MM/dd" and then "MM/dd", used both as the bar label and
            // as the key matched against history labels below.
            String weekDate = mDataList.get(i).replace("-", "/").substring(5, month.length());
            BarEntry entry1 = new BarEntry(i, 0, weekDate);
            values.add(entry1);

            for (int j = 0; j < historyStepDataBeanList.size(); j++) {
                HistoryStepDataBean historyStepDataBean = historyStepDataBeanList.get(j);
                String stepWeek = mDataList.get(i);
                if (stepWeek.replace("-", "/").substring(5).equals(historyStepDataBeanList.get(j).getLabel())) {
                    step += historyStepDataBean.getStep();
                    distance += historyStepDataBean.getDistance();
                    calorie += historyStepDataBean.getCalorie();
                    if (historyStepDataBean.getStep() > 0) {
                        aver++;
                        Log.e("记录次数", "=====" + aver);
                    }
                    values.get(i).setY(historyStepDataBean.getStep());
                }
            }
        }

        if (step > 0) {
            monthBarChart.setVisibility(View.VISIBLE);
            monthStopDataTv.setVisibility(View.GONE);
        } else {
            monthBarChart.setVisibility(View.GONE);
            monthStopDataTv.setVisibility(View.VISIBLE);

        }

        BarDataSet set1 = new BarDataSet(values, "");
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColor(Color.parseColor("#94A694"));
        set1.setHighlightEnabled(true);
        BarData data = new BarData(set1);
        data.setDrawValues(false);
        // Bars are narrower than on the week page because a month has up to 31 of them.
        data.setBarWidth(0.2f);
        monthBarChart.setData(data);
        //添加动画
        monthBarChart.animateY(500);
        int finalStep = step;
        // Same tap behaviour as the week page: tapping loads that date's local hours, deselecting
        // reloads today's hours, clears the list and restores the month total.
        monthBarChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (e == null)
                    return;

                Log.e("点击的下标", "=====" + e.getX() + "=====Y====" + e.getY());
                String dateLabel = mDataList.get((int) e.getX());
                getHourData(dateLabel);
                SimpleDateFormat sdf1 = new SimpleDateFormat("MM-dd");
                try {
                    Date date = sdf1.parse(dateLabel.substring(5));
                    SimpleDateFormat sdf2 = new SimpleDateFormat("MM月dd日");
                    dateLabel = sdf2.format(date);
                } catch (ParseException e1) {
                    e1.printStackTrace();
                }
                monthStepTv.setText(String.valueOf((int) e.getY()));
                monthChartDateTv.setText(dateLabel);
            }

            @Override
            public void onNothingSelected() {
                getHourData(DateUtil.yyyy_MM_dd.format(new Date()));
                monthChartDateTv.setText("");
                if (finalStep != 0) {
                    monthStepTv.setText(String.valueOf(finalStep));
                } else {
                    monthStepTv.setText("0");
                }
                historyStepAdapter.updateClearData();
            }
        });
        monthBarChart.invalidate();
        if (step == 0) {
            monthStepTv.setText("0");
            totalStepTv.setText("0");
            totalDistanceTv.setText("0");
            totalBurnedTv.setText("0");
            averPaceTv.setText("0");
            shareStep = 0;
            shareDistance = 0;
            shareCalorie = 0;
            shareAver = 0;

        } else {
            monthStepTv.setText(String.valueOf(step));
            totalStepTv.setText(String.valueOf(step));
            // As on the week page, a positive total guarantees aver ≥ 1, so the average is steps
            // per active day.
            float aver1 = (float) step / aver;
            if (aver1 == 0) {
                averPaceTv.setText(String.valueOf(aver1));
            } else {
                averPaceTv.setText(String.valueOf((int) (aver1)));
                shareAver = (int) (aver1);
            }
            double theDistance = (distance / 1000.0);
            if (theDistance == 0) {
                totalDistanceTv.setText(String.valueOf(theDistance));
            } else {
                totalDistanceTv.setText(StringUtils.formatStr("%.2f", AppConfig.getInstance().isMetric() ? theDistance : theDistance * 0.621));
                shareDistance = theDistance;
            }
            double theCalorie = (calorie / 1000.0);
            if (theCalorie == 0) {
                totalBurnedTv.setText(String.valueOf(theCalorie));
            } else {
                totalBurnedTv.setText(StringUtils.formatStr("%.2f", theCalorie));
                shareCalorie = theCalorie;
            }
            shareStep = step;
        }
    }

    /**
     * Local year page: twelve monthly bars keyed "yyyy-MM", summed totals and a record count used
     * as the divisor of the average.
     */
    private void getYear(int yearIndex) {
        shareType = 4;
        yearChartDateTv.setText("");
        if (yearIndex == 0) {
            canYearNext = false;
            ImageTintUtils.changeImageTint(this, yearRightImg, skinType == 0 ? R.color.black_three_color : R.color.prompt_unit_textColor_light);
        } else {
            canYearNext = true;
            ImageTintUtils.changeImageTint(this, yearRightImg, skinType == 0 ? R.color.white_bg_color : R.color.title_textColor_light);
        }
        String date = Utils.getYear(yearIndex);
        yearDateTv.setText(date);
        shareDate = yearDateTv.getText().toString();
        List<BarEntry> values = new ArrayList<>();

        int step = 0, recordCount = 0, distance = 0, calorie = 0;

        List<HistoryStepDataBean> historyStepDataBeanList = HistoryData2Utils.getStepHistoryList(3, this.yearIndex);
        for (int i = 0; i < 12; i++) {
            // Months 10–12 are used as is and 1–9 get a leading zero, so the key is always
            // "yyyy-MM".
            String dateTime = date + "-" + (i + 1 > 9 ? i + 1 : ("0" + (i + 1)));
            String weekDate = dateTime.replace("-", "/").substring(5);
            BarEntry entry1 = new BarEntry(i, 0, weekDate);
            values.add(entry1);
            for (int j = 0; j < historyStepDataBeanList.size(); j++) {
                HistoryStepDataBean historyStepDataBean = historyStepDataBeanList.get(j);
                // A history entry counts only when its whole label equals the key and its first
                // four characters equal the year; its getRecordIndex() adds to recordCount.
                if (dateTime.equals(historyStepDataBeanList.get(j).getLabel()) && date.equals(historyStepDataBeanList.get(j).getLabel().substring(0, 4))) {
                    step += historyStepDataBean.getStep();
                    distance += historyStepDataBean.getDistance();
                    calorie += historyStepDataBean.getCalorie();
                    recordCount += historyStepDataBean.getRecordIndex();
                    values.get(i).setY(historyStepDataBean.getStep());
                }
            }
        }
        if (step > 0) {
            yearBarChart.setVisibility(View.VISIBLE);
            yearStopDataTv.setVisibility(View.GONE);
        } else {
            yearBarChart.setVisibility(View.GONE);
            yearStopDataTv.setVisibility(View.VISIBLE);
        }

        BarDataSet set1 = new BarDataSet(values, "");
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColor(Color.parseColor("#94A694"));
        final BarData data = new BarData(set1);
        data.setDrawValues(false);
        data.setBarWidth(0.5f);
        yearBarChart.setData(data);
        int finalRecordCount = recordCount;
        yearBarChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The tapped month's steps are divided by finalRecordCount, the count summed over
                // the whole year.
                yearStepTv.setText(String.valueOf((int) (e.getY() / finalRecordCount)));
                int month = (int) e.getX() + 1;
                // Month label is zero-padded with the Chinese month suffix, e.g. month 3 gives
                // "03月".
                String month2 = String.format("%s月", month < 10 ? "0" + month : month);
                yearChartDateTv.setText(month2);
            }

            @Override
            public void onNothingSelected() {

            }
        });

        yearBarChart.invalidate();
        if (step == 0) {
            yearStepTv.setText("0");
            totalStepTv.setText("0");
            totalDistanceTv.setText("0");
            totalBurnedTv.setText("0");
            averPaceTv.setText("0");
            shareStep = 0;
            shareDistance = 0;
            shareCalorie = 0;
            shareAver = 0;
        } else {
            totalStepTv.setText(String.valueOf(step));
            // step / recordCount is integer division done before the float assignment, so 90001
            // steps over 30 records give 3000, not 3000.03.
            float averPace = step / recordCount;
            if (averPace == 0) {
                averPaceTv.setText(String.valueOf(averPace));
            } else {
                averPaceTv.setText(String.valueOf((int) (averPace)));
                yearStepTv.setText(String.valueOf((int) (averPace)));
                shareAver = (int) (averPace);
            }
            double theDistance = (distance / 1000.0);
            if (theDistance == 0) {
                totalDistanceTv.setText(String.valueOf(theDistance));
            } else {
                totalDistanceTv.setText(StringUtils.formatStr("%.2f", AppConfig.getInstance().isMetric() ? theDistance : theDistance * 0.621));
                shareDistance = theDistance;
            }
            double theCalorie = (calorie / 1000.0);
            if (theCalorie == 0) {
                totalBurnedTv.setText(String.valueOf(theCalorie));
            } else {
                totalBurnedTv.setText(StringUtils.formatStr("%.2f", theCalorie));
                shareCalorie = theCalorie;
            }
            shareStep = step;
        }
    }

    /**
     * Draws the network day reply: 24 hourly bars from the chart points, the totals from
     * getGeneral(), and goal progress and totals through setTextData.
     */
    private void getNetWorkDay(StepChartBean stepChartBean, int dayIndex) {
        shareType = 1;
        //数据刷新
        Date today = new Date();
        String drawDate = DateUtil.yyyy_MM_dd.format(DateUtil.getTheDayAfter(today, dayIndex));
        dayDateTv.setText(drawDate);
        shareDate = drawDate;
        networkHistoryRl.setVisibility(View.GONE);
        if (dayIndex == 0) {
            canDayNext = false;
            ImageTintUtils.changeImageTint(this, dayRightImg, skinType == 0 ? R.color.black_three_color : R.color.prompt_unit_textColor_light);
        } else {
            canDayNext = true;
            ImageTintUtils.changeImageTint(this, dayRightImg, skinType == 0 ? R.color.white_bg_color : R.color.title_textColor_light);
        }
        int mTarget = (int) SpUtils.getData("step_target", 5000);
        // A non-null reply with an empty chart list counts as no data.
        if (stepChartBean != null && stepChartBean.getChart().size() != 0) {
            List<BarEntry> values = new ArrayList<>();
            for (int i = 0; i < 24; i++) {
                BarEntry entry = new BarEntry(i, 0, StringUtils.formatStr("%02d:00", i));
                values.add(entry);
            }
            for (int j = 0; j < stepChartBean.getChart().size(); j++) {
                // The first two characters of each category are the hour, so "07:00" fills bar 7
                // with that point's parsed stepTotal.
                values.get(Integer.parseInt(stepChartBean.getChart().get(j).getCategories().substring(0, 2)))
                        .setY(Float.parseFloat(stepChartBean.getChart().get(j).getStepTotal()));
                LogUtils.e("stepData=====" + stepChartBean.getChart().get(j).getStepTotal());
            }
            shareStep = stepChartBean.getGeneral().getStepTotal();
            // The distance string loses ".00" before parsing, then is divided by 1000: "2500.00"
            // becomes 2500 and then 2.5.
            shareDistance = Double.parseDouble(stepChartBean.getGeneral().getDistanceTotal().replace(".00", "")) / 1000;
            shareCalorie = stepChartBean.getGeneral().getCalorieTotal() / 1000.00;
            dayBarChart.setVisibility(View.VISIBLE);
            dayStopDataTv.setVisibility(View.GONE);
            String timeBegin = StringUtils.formatStr("%02d:00", 0);
            String timeEnd = StringUtils.formatStr("%02d:59", 23);
            dayChartDateTv.setText(String.format("%s-%s", timeBegin, timeEnd));
            dayStepTv.setText(String.valueOf(stepChartBean.getGeneral().getStepTotal()));

            // The data set label is never drawn because setBarChart disables the legend.
            BarDataSet set1 = new BarDataSet(values, "0");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(Color.parseColor("#94A694"));
            set1.notifyDataSetChanged();
            BarData data = new BarData(set1);
            data.setBarWidth(0.3f);
            set1.setDrawValues(false);
            dayBarChart.setData(data);

            dayBarChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    if (e == null)
                        return;
                    String timeBegin = StringUtils.formatStr("%02d:00", (int) e.getX());
                    String timeEnd = StringUtils.formatStr("%02d:59", (int) e.getX());
                    dayChartDateTv.setText(String.format("%s-%s", timeBegin, timeEnd));
                    dayStepTv.setText(String.valueOf((int) e.getY()));
                }

                @Override
                public void onNothingSelected() {
                    String timeBegin = StringUtils.formatStr("%02d:00", 0);
                    String timeEnd = StringUtils.formatStr("%02d:59", 23);
                    dayChartDateTv.setText(String.format("%s-%s", timeBegin, timeEnd));
                    if (stepChartBean.getGeneral().getStepTotal() != 0) {
                        dayStepTv.setText(String.valueOf(stepChartBean.getGeneral().getStepTotal()));
                    } else {
                        dayStepTv.setText("0");
                    }
                }
            });

            dayBarChart.animateY(500);
            dayBarChart.invalidate();
            // count is the number of chart points, so setTextData averages over the hours
            // returned: 6000 steps over 4 points give 1500.
            setTextData((int) Double.parseDouble(stepChartBean.getGeneral().getDistanceTotal()), stepChartBean.getGeneral().getStepTotal(), stepChartBean.getGeneral().getCalorieTotal(), stepChartBean.getChart().size(), mTarget);
        } else {
            dayBarChart.setVisibility(View.GONE);
            dayStopDataTv.setVisibility(View.VISIBLE);
            dayStepTv.setText("0");
            // All zeros make setTextData show "--" in the totals and clear the share values.
            setTextData(0, 0, 0, 0, mTarget);
        }
    }

    /**
     * Draws the network week reply; categories are compared with the full "yyyy-MM-dd" dates,
     * unlike the "MM/dd" labels of the local path.
     */
    private void getNetWorkWeek(StepChartBean stepChartBean, int weekIndex) {
        shareType = 2;
        final List<String> weekDate = Utils.getWeek2Date(weekIndex);

        String endWeek = weekDate.get(weekDate.size() - 1);
        weekDateTv.setText(weekDate.get(0).replace("-", "/") + "-" + endWeek.replace("-", "/").substring(5, endWeek.length()));
        shareDate = weekDateTv.getText().toString();
        networkHistoryRl.setVisibility(View.GONE);
        weekChartDateTv.setText("");
        // Each reload collapses the record list and turns the arrow back.
        isExpand = false;
        historyDayView.setVisibility(View.GONE);
        arrowHistoryUpImg.setRotation(isExpand ? 180 : 0);
        if (weekIndex == 0) {
            canWeekNext = false;
            ImageTintUtils.changeImageTint(this, weekRightImg, skinType == 0 ? R.color.black_three_color : R.color.prompt_unit_textColor_light);
        } else {
            canWeekNext = true;
            ImageTintUtils.changeImageTint(this, weekRightImg, skinType == 0 ? R.color.white_bg_color : R.color.title_textColor_light);
        }


        if (stepChartBean != null && stepChartBean.getChart().size() != 0) {

            List<BarEntry> values = new ArrayList<>();
            for (int i = 0; i < weekDate.size(); i++) {
                BarEntry entry = new BarEntry(i, 0);
                values.add(entry);
                for (int j = 0; j < stepChartBean.getChart().size(); j++) {
                    String stepWeek = weekDate.get(i);
                    if (stepWeek.equals(stepChartBean.getChart().get(j).getCategories())) {
                        LogUtils.e("stepData=====" + stepChartBean.getChart().get(j).getStepTotal());
                        values.get(i).setY(Float.parseFloat(stepChartBean.getChart().get(j).getStepTotal()));
                    }
                }
            }
            weekBarChart.setVisibility(View.VISIBLE);
            weekStopDataTv.setVisibility(View.GONE);
            BarDataSet set1 = new BarDataSet(values, "0");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(Color.parseColor("#94A694"));
            set1.notifyDataSetChanged();
            BarData data = new BarData(set1);
            data.setBarWidth(0.3f);
            set1.setDrawValues(false);
            weekBarChart.setData(data);
            // Tapping a bar writes the date as "yyyy年MM月dd日" into the date row and reveals it; the
            // record list is fetched only when that row is tapped.
            weekBarChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    if (e == null)
                        return;

                    Log.e("点击的下标", "=====" + e.getX() + "=====Y====" + e.getY());
                    String datePickerStr = weekDate.get((int) e.getX());
                    String year = datePickerStr.substring(0, 4);
                    String month = datePickerStr.substring(5, 7);
                    String day = datePickerStr.substring(8, 10);
                    dateHistoryTv.setText(year + "年" + month + "月" + day + "日");
                    networkHistoryRl.setVisibility(View.VISIBLE);
                    weekStepTv.setText(String.valueOf((int) e.getY()));
                    weekChartDateTv.setText(weekDate.get((int) e.getX()));
                }

                @Override
                public void onNothingSelected() {
                    getHourData(DateUtil.yyyy_MM_dd.format(new Date()));
                    isExpand = false;
                    arrowHistoryUpImg.setRotation(isExpand ? 180 : 0);
                    historyDayView.setVisibility(View.GONE);
                    weekChartDateTv.setText("");
                    networkHistoryRl.setVisibility(View.GONE);
                    if (stepChartBean.getGeneral().getStepTotal() != 0) {
                        weekStepTv.setText(String.valueOf(stepChartBean.getGeneral().getStepTotal()));
                    } else {
                        weekStepTv.setText("0");
                    }
                    historyStepAdapter.updateClearData();
                }
            });

            //添加动画
            weekBarChart.animateY(500);
            weekBarChart.invalidate();

            // Replaces any earlier click listener on the shared date row; opening requests the
            // day's records, closing just hides the list.
            dateHistoryRl.setOnClickListener(v -> {
                if (!isExpand) {
                    isExpand = true;
                    historyDayView.setVisibility(View.VISIBLE);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    // Removing the three Chinese date characters from "yyyy年MM月dd日" leaves
                    // "yyyyMMdd"; appending "000000" and "235959" yields the two 14-digit bounds.
                    String dateStr = dateHistoryTv.getText().toString().replace("年", "").replace("月", "").replace("日", "");
                    String startTimeStr = dateStr + "000000";
                    String stopTimeStr = dateStr + "235959";
                    Date startTime = null, stopTime = null;

                    try {
                        startTime = getDateTime(startTimeStr);
                        stopTime = getDateTime(stopTimeStr);
                        // The reply is routed by the current page; on week and month pages it
                        // reaches getHistoryList and historyDayView.
                        getStepHistory(Integer.parseInt(String.valueOf(startTime.getTime() / 1000)), Integer.parseInt(String.valueOf(stopTime.getTime() / 1000)));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    arrowHistoryUpImg.setRotation(isExpand ? 180 : 0);
                } else {
                    isExpand = false;
                    arrowHistoryUpImg.setRotation(0);
                    historyDayView.setVisibility(View.GONE);
                }
            });

            weekStepTv.setText(String.valueOf(stepChartBean.getGeneral().getStepTotal()));
            // A zero target skips the goal section of setTextData; the average is over the number
            // of chart points returned.
            setTextData((int) Double.parseDouble(stepChartBean.getGeneral().getDistanceTotal()), stepChartBean.getGeneral().getStepTotal(), stepChartBean.getGeneral().getCalorieTotal(), stepChartBean.getChart().size(), 0);
        } else {
            weekBarChart.setVisibility(View.GONE);
            weekStopDataTv.setVisibility(View.VISIBLE);
            weekStepTv.setText("0");
            setTextData(0, 0, 0, 0, 0);
        }

    }

    /**
     * Draws the network month reply in the same way as the week, with "MM/dd" bar labels and
     * categories matched on "yyyy-MM-dd".
     */
    private void getNetWorkMonth(StepChartBean stepChartBean, int monthIndex) {
        shareType = 3;
        List<String> mDataList = Utils.getMonthDate(monthIndex);
        String startMonth = mDataList.get(0).substring(0, mDataList.get(0).length() - 3);
        monthDateTv.setText(startMonth);
        shareDate = startMonth;
        monthChartDateTv.setText("");
        networkHistoryRl.setVisibility(View.GONE);
        isExpand = false;
        historyDayView.setVisibility(View.GONE);
        arrowHistoryUpImg.setRotation(isExpand ? 180 : 0);
        if (monthIndex == 0) {
            canMonthNext = false;
            ImageTintUtils.changeImageTint(this, monthRightImg, skinType == 0 ? R.color.black_three_color : R.color.prompt_unit_textColor_light);
        } else {
            canMonthNext = true;
            ImageTintUtils.changeImageTint(this, monthRightImg, skinType == 0 ? R.color.white_bg_color : R.color.title_textColor_light);
        }

        if (stepChartBean != null && stepChartBean.getChart().size() > 0) {
            List<BarEntry> values = new ArrayList<>();
            for (int i = 0; i < mDataList.size(); i++) {
                String month = mDataList.get(i);
                String weekDate = mDataList.get(i).replace("-", "/").substring(5, month.length());
                BarEntry entry1 = new BarEntry(i, 0, weekDate);
                values.add(entry1);

                for (int j = 0; j < stepChartBean.getChart().size(); j++) {
                    String stepWeek = mDataList.get(i);
                    if (stepWeek.equals(stepChartBean.getChart().get(j).getCategories())) {
                        LogUtils.e("stepData=====" + stepChartBean.getChart().get(j).getStepTotal());
                        values.get(i).setY(Float.parseFloat(stepChartBean.getChart().get(j).getStepTotal()));
                    }
                }
            }
            monthBarChart.setVisibility(View.VISIBLE);
            monthStopDataTv.setVisibility(View.GONE);
            BarDataSet set1 = new BarDataSet(values, "0");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(Color.parseColor("#94A694"));
            set1.notifyDataSetChanged();
            BarData data = new BarData(set1);
            data.setBarWidth(0.3f);
            set1.setDrawValues(false);
            monthBarChart.setData(data);
            //添加动画
            monthBarChart.animateY(500);

            // Same tap, deselect and expand behaviour as the network week page, using the month's
            // date list.
            monthBarChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    if (e == null)
                        return;

                    Log.e("点击的下标", "=====" + e.getX() + "=====Y====" + e.getY());
                    String datePickerStr = mDataList.get((int) e.getX());
                    String year = datePickerStr.substring(0, 4);
                    String month = datePickerStr.substring(5, 7);
                    String day = datePickerStr.substring(8, 10);
                    dateHistoryTv.setText(year + "年" + month + "月" + day + "日");
                    networkHistoryRl.setVisibility(View.VISIBLE);
                    monthStepTv.setText(String.valueOf((int) e.getY()));
                    monthChartDateTv.setText(mDataList.get((int) e.getX()));
                }

                @Override
                public void onNothingSelected() {
                    getHourData(DateUtil.yyyy_MM_dd.format(new Date()));
                    monthChartDateTv.setText("");
                    isExpand = false;
                    arrowHistoryUpImg.setRotation(isExpand ? 180 : 0);
                    historyDayView.setVisibility(View.GONE);
                    networkHistoryRl.setVisibility(View.GONE);
                    if (stepChartBean.getGeneral().getStepTotal() != 0) {
                        monthStepTv.setText(String.valueOf(stepChartBean.getGeneral().getStepTotal()));
                    } else {
                        monthStepTv.setText("0");
                    }
                    historyStepAdapter.updateClearData();
                }
            });
            monthBarChart.invalidate();

            dateHistoryRl.setOnClickListener(v -> {
                if (!isExpand) {
                    isExpand = true;
                    historyDayView.setVisibility(View.VISIBLE);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String dateStr = dateHistoryTv.getText().toString().replace("年", "").replace("月", "").replace("日", "");
                    String startTimeStr = dateStr + "000000";
                    String stopTimeStr = dateStr + "235959";
                    Date startTime = null, stopTime = null;

                    try {
                        startTime = getDateTime(startTimeStr);
                        stopTime = getDateTime(stopTimeStr);
                        getStepHistory(Integer.parseInt(String.valueOf(startTime.getTime() / 1000)), Integer.parseInt(String.valueOf(stopTime.getTime() / 1000)));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    arrowHistoryUpImg.setRotation(isExpand ? 180 : 0);
                } else {
                    isExpand = false;
                    arrowHistoryUpImg.setRotation(0);
                    historyDayView.setVisibility(View.GONE);
                }
            });


            monthStepTv.setText(String.valueOf(stepChartBean.getGeneral().getStepTotal()));
            setTextData((int) Double.parseDouble(stepChartBean.getGeneral().getDistanceTotal()), stepChartBean.getGeneral().getStepTotal(), stepChartBean.getGeneral().getCalorieTotal(), stepChartBean.getChart().size(), 0);

        } else {
            monthBarChart.setVisibility(View.GONE);
            monthStopDataTv.setVisibility(View.VISIBLE);
            monthStepTv.setText("0");
            setTextData(0, 0, 0, 0, 0);
        }

    }

    /**
     * Draws the network year reply: twelve monthly bars matched on categories "yyyy-MM", with
     * per-month totals shown on tap and the yearly figures from getGeneral() restored on
     * deselection.
     */
    private void getNetWorkYear(StepChartBean stepChartBean, int yearIndex) {
        shareType = 4;
        String date = Utils.getYear(yearIndex);
        yearDateTv.setText(date);
        shareDate = date;
        yearChartDateTv.setText("");
        networkHistoryRl.setVisibility(View.GONE);
        if (yearIndex == 0) {
            canYearNext = false;
            ImageTintUtils.changeImageTint(this, yearRightImg, skinType == 0 ? R.color.black_three_color : R.color.prompt_unit_textColor_light);
        } else {
            canYearNext = true;
            ImageTintUtils.changeImageTint(this, yearRightImg, skinType == 0 ? R.color.white_bg_color : R.color.title_textColor_light);
        }
        if (stepChartBean != null && stepChartBean.getChart().size() > 0) {
            List<BarEntry> values = new ArrayList<>();
            for (int i = 0; i < 12; i++) {
                String dateTime = date + "-" + (i + 1 > 9 ? i + 1 : ("0" + (i + 1)));
                String weekDate = dateTime.replace("-", "/").substring(5);
                BarEntry entry1 = new BarEntry(i, 0, weekDate);
                values.add(entry1);
                for (int j = 0; j < stepChartBean.getChart().size(); j++) {
                    if (dateTime.equals(stepChartBean.getChart().get(j).getCategories())) {
                        LogUtils.e("stepData=====" + stepChartBean.getChart().get(j).getStepTotal());
                        values.get(i).setY(Float.parseFloat(stepChartBean.getChart().get(j).getStepTotal()));
                    }
                }
            }
            BarDataSet set1 = new BarDataSet(values, "");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(Color.parseColor("#94A694"));
            set1.notifyDataSetChanged();
            BarData data = new BarData(set1);
            data.setBarWidth(0.3f);
            set1.setDrawValues(false);
            yearBarChart.setData(data);
            //添加动画
            yearBarChart.animateY(500);
            yearBarChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    int month = (int) e.getX() + 1;
                    // Empty months are ignored; for others the chart point whose category ends in
                    // the zero-padded month is looked up, and index stays 0 when none matches.
                    if (e.getY() > 0) {
                        int index = 0;
                        for (int i = 0; i < stepChartBean.getChart().size(); i++) {
                            if (stepChartBean.getChart().get(i).getCategories().substring(5).equals(StringUtils.formatStr("%02d", month))) {
                                index = i;
                                break;
                            }
                        }
                        yearStepTv.setText(String.valueOf(stepChartBean.getChart().get(index).getStepAvg()));
                        totalStepTv.setText(stepChartBean.getChart().get(index).getStepTotal());
                        // Calorie and distance strings are parsed and divided by 1000 for display;
                        // distance loses ".00" first, as in getNetWorkDay.
                        totalBurnedTv.setText(String.valueOf(Double.parseDouble(stepChartBean.getChart().get(index).getCalorieTotal()) / 1000));
                        totalDistanceTv.setText(String.valueOf((Double.parseDouble(stepChartBean.getChart().get(index).getDistanceTotal().replace(".00", ""))) / 1000));
                        averPaceTv.setText(String.valueOf(stepChartBean.getChart().get(index).getStepAvg()));
                        String month2 = String.format("%s月", month < 10 ? "0" + month : month);
                        yearChartDateTv.setText(month2);
                    }
                }

                @Override
                public void onNothingSelected() {
                    totalStepTv.setText(String.valueOf(stepChartBean.getGeneral().getStepTotal()));
                    totalBurnedTv.setText(String.valueOf(stepChartBean.getGeneral().getCalorieTotal() / 1000f));
                    totalDistanceTv.setText(String.valueOf(Float.parseFloat(stepChartBean.getGeneral().getDistanceTotal()) / 1000f));
                    averPaceTv.setText(String.valueOf(stepChartBean.getGeneral().getStepAvg()));
                }
            });
            yearBarChart.invalidate();
            yearStepTv.setText(String.valueOf(stepChartBean.getGeneral().getStepAvg()));
            // Unlike the day, week and month pages, the average divisor here is getStepCount()
            // from the general block.
            setTextData((int) Double.parseDouble(stepChartBean.getGeneral().getDistanceTotal()), stepChartBean.getGeneral().getStepTotal(), stepChartBean.getGeneral().getCalorieTotal(), stepChartBean.getGeneral().getStepCount(), 0);
            yearBarChart.setVisibility(View.VISIBLE);
            yearStopDataTv.setVisibility(View.GONE);
        } else {
            yearBarChart.setVisibility(View.GONE);
            yearStopDataTv.setVisibility(View.VISIBLE);
            yearStepTv.setText("0");
            setTextData(0, 0, 0, 0, 0);
        }
    }

    //日记录
    private void getDayHistoryList(StepHistoryBean stepHistoryBean) {
        Date today = new Date();
        String drawDate = DateUtil.yyyy_MM_dd.format(DateUtil.getTheDayAfter(today, dayIndex));
        drawDate.equals(DateUtil.yyyy_MM_dd.format(new Date()));
        Calendar cal = Calendar.getInstance();
        Calendar cal1 = Calendar.getInstance();
        // Sorted ascending by insertTime, so within one hour the later record overwrites the
        // earlier one and the last element is the latest.
        Collections.sort(stepHistoryBean.getData(),
                (o1, o2) -> o1.getInsertTime() - o2.getInsertTime()
        );

        hourStepList.clear();
        if (stepHistoryBean != null && stepHistoryBean.getData().size() > 0) {
            stepListView.setVisibility(View.VISIBLE);
            for (int i = 0; i < 24; i++) {
                // Slot i starts as an all-zero row, so hours without records still appear.
                hourStepList.add(i, new StepHourData(i, 0, 0, 0));
                int dateHour = 0, hour = 0;
                for (int j = 0; j < stepHistoryBean.getData().size(); j++) {
                    Date date = new Date();
                    // insertTime is in epoch seconds; multiplying by 1000L gives milliseconds, and
                    // the hour is taken in the device's time zone.
                    date.setTime(stepHistoryBean.getData().get(j).getInsertTime() * 1000L);
                    cal.setTime(date);
                    hour = cal.get(Calendar.HOUR_OF_DAY);

                    Date date1 = new Date();
                    date1.setTime(stepHistoryBean.getData().get(stepHistoryBean.getData().size() - 1).getInsertTime() * 1000L);
                    cal1.setTime(date1);
                    dateHour = cal1.get(Calendar.HOUR_OF_DAY);
                    if (i == hour) {
                        hourStepList.set(i, new StepHourData(hour,
                                stepHistoryBean.getData().get(j).getCalorie(), (int) Double.parseDouble(stepHistoryBean.getData().get(j).getDistance()),
                                stepHistoryBean.getData().get(j).getStep()));
                    }
                }

                // Past the last record's hour the slot just added is removed and the loop stops: a
                // last record at 15:xx leaves 16 rows, hours 0 to 15.
                if (i > dateHour) {
                    hourStepList.remove(i);
                    break;
                }
            }
            historyStepAdapter.updateData(hourStepList);
            historyStepAdapter.notifyDataSetChanged();
        } else {
            stepListView.setVisibility(View.GONE);
        }
    }

    //网络历史纪录日
    private void getHistoryList(StepHistoryBean stepHistoryBean) {
        Collections.sort(stepHistoryBean.getData(),
                (o1, o2) -> o1.getInsertTime() - o2.getInsertTime()
        );
        hourStepList.clear();
        Calendar cal = Calendar.getInstance();
        Calendar cal1 = Calendar.getInstance();
        if (stepHistoryBean != null && stepHistoryBean.getData().size() > 0) {
            networkHistoryRl.setVisibility(View.VISIBLE);
            for (int i = 0; i < 24; i++) {
                hourStepList.add(i, new StepHourData(i, 0, 0, 0));
                int dateHour = 0, hour = 0;
                for (int j = 0; j < stepHistoryBean.getData().size(); j++) {
                    Date date = new Date();
                    date.setTime(stepHistoryBean.getData().get(j).getInsertTime() * 1000L);
                    cal.setTime(date);
                    hour = cal.get(Calendar.HOUR_OF_DAY);

                    Date date1 = new Date();
                    date1.setTime(stepHistoryBean.getData().get(stepHistoryBean.getData().size() - 1).getInsertTime() * 1000L);
                    cal1.setTime(date1);
                    dateHour = cal1.get(Calendar.HOUR_OF_DAY);
                    if (i == hour) {
                        // Distance arrives as a string and is parsed as a decimal, so "1234.50"
                        // becomes 1234.
                        hourStepList.set(i, new StepHourData(hour,
                                stepHistoryBean.getData().get(j).getCalorie(), (int) Double.parseDouble(stepHistoryBean.getData().get(j).getDistance()),
                                stepHistoryBean.getData().get(j).getStep()));
                    }
                }

                if (i > dateHour) {
                    hourStepList.remove(i);
                    break;
                }
            }
            historyNetWorkStepAdapter.updateData(hourStepList);
            historyNetWorkStepAdapter.notifyDataSetChanged();
        } else {
            networkHistoryRl.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the totals block and share values for network pages from raw totals; a positive
     * mTarget also updates the goal progress, while 0 steps shows "--" and clears nothing from the
     * share fields.
     */
    private void setTextData(int distance, int step, int calorie, int count, int mTarget) {

        if (step != 0) {
            // Raw distance is divided by 1000 and, for imperial, scaled by 0.621: 4000 gives
            // "4.00" or "2.48".
            totalDistanceTv.setText(String.format("%.2f", AppConfig.getInstance().isMetric() ? distance / 1000.0 : (distance / 1000.0) * 0.621));
            // Calories are divided by 1000 and shown with two decimals, e.g. 123456 gives
            // "123.46".
            totalBurnedTv.setText(String.format("%.2f", calorie / 1000.0));
            totalStepTv.setText(String.valueOf(step));
            // Integer average per returned data point: 9000 steps over count 3 gives 3000. count
            // must not be 0 whenever step is not 0.
            averPaceTv.setText(String.valueOf((step / count)));
            shareDistance = distance / 1000.0;
            shareAver = (step / count);
            shareCalorie = calorie / 1000.0;
            shareStep = step;

            // Only the day page passes a real target; the others pass 0 and leave the goal views
            // alone here.
            if (mTarget != 0) {
                targetNumWalkTv.setText(mTarget + getString(R.string.unit_step));
                stepNumberTv.setText(String.valueOf(step));
                targetProgress.setMax(mTarget);
                if (step >= mTarget) {
                    targetWalkTv.setText(R.string.tips_goal_achieved);
                    targetProgress.setProgress(mTarget);
                } else {
                    targetWalkTv.setText(String.format(getString(R.string.target_complete_percent), percent(mTarget, mTarget - step) + "%"));
                    targetProgress.setProgress(step);
                }
                targetProgress.setText(targetProgress.getProgress(), mTarget);
            }
        } else {
            // In the zero branch the goal views are written even when mTarget is 0, so they show 0
            // of 0.
            totalDistanceTv.setText("--");
            totalBurnedTv.setText("--");
            totalStepTv.setText("--");
            averPaceTv.setText("--");
            stepNumberTv.setText("0");
            targetProgress.setProgress(0);
            targetProgress.setText(0, mTarget);
            targetNumWalkTv.setText(mTarget + getString(R.string.unit_step));
            targetWalkTv.setText(String.format(getString(R.string.target_complete_percent), "100%"));
        }
    }

    /**
     * Shared chart styling: touch is kept for bar selection while drag, zoom and double-tap zoom
     * are off, the description and legend are hidden, x labels sit at the bottom without grid
     * lines, and values are read from the right axis.
     */
    private void setBarChart(BarChart mBarChart) {
        mBarChart.getDescription().setEnabled(false);
        mBarChart.setTouchEnabled(true);
        mBarChart.setDragEnabled(false);
        mBarChart.setDoubleTapToZoomEnabled(false);//按2下
        mBarChart.setScaleEnabled(false);
        mBarChart.setDrawValueAboveBar(true);
        mBarChart.getLegend().setEnabled(false);  // Hide the legend

        XAxis xAxis = mBarChart.getXAxis();
        xAxis.setTextSize(12f);
        xAxis.setTextColor(ContextCompat.getColor(this, R.color.title_textColor_light));
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // The left axis gets its settings but is disabled below, so only the right axis draws
        // labels and grid lines.
        YAxis leftAxis = mBarChart.getAxisLeft();
        leftAxis.setLabelCount(2);
        leftAxis.setDrawGridLines(true);
        //Y 轴文字颜色
        leftAxis.setTextColor(ContextCompat.getColor(this, R.color.title_textColor_light));
        leftAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)
        leftAxis.setGridColor(ContextCompat.getColor(this, R.color.prompt_unit_textColor_light));
        leftAxis.setDrawAxisLine(true);
        mBarChart.getAxisLeft().setEnabled(false);

        YAxis rightAxis = mBarChart.getAxisRight();
        // Forces exactly five evenly spaced labels, drawn inside the chart and starting at zero.
        rightAxis.setLabelCount(5, true);
        rightAxis.setYOffset(-5f);
        rightAxis.setXOffset(-2f);
        rightAxis.setStartAtZero(true);
        rightAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        //       Y 轴文字颜色
        rightAxis.setTextColor(ContextCompat.getColor(this, R.color.title_textColor_light));
        rightAxis.setGridColor(ContextCompat.getColor(this, R.color.text_light));
        rightAxis.setDrawAxisLine(false);

        mBarChart.getAxisLeft().setEnabled(false);

    }

    /**
     * Handles the calendar picker reply; every reply carries all four offsets and a confirmDate
     * kind, and extras left out read as 0.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // All four offset fields are overwritten before the kind is checked, so the other
            // pages also move to the returned offsets at their next load.
            dayIndex = data.getIntExtra("dayIndex", 0);
            weekIndex = data.getIntExtra("weekIndex", 0);
            monthIndex = data.getIntExtra("monthIndex", 0);
            yearIndex = data.getIntExtra("yearIndex", 0);
            int confirm = data.getIntExtra("confirmDate", 0);

            switch (confirm) {
                case 1:
                    // Only offsets up to 0 (today or the past) are loaded; a positive offset is
                    // stored but nothing is redrawn.
                    if (dayIndex <= 0) {
                        if (localOrCloud != DataStorageType.NETWORK.getType()) {
                            getDay(dayIndex);
                        } else {
                            getDayNetWork(dayIndex);
                        }
                        // Switching pages after the load fires onPageSelected, which clears this
                        // chart and, through the radio listener, loads the same offset again.
                        viewPager.setCurrentItem(0);
                    }
                    break;
                case 2:
                    if (weekIndex <= 0) {
                        if (localOrCloud != DataStorageType.NETWORK.getType()) {
                            getWeek(weekIndex);
                        } else {
                            getWeekNetWork(weekIndex);
                        }
                        viewPager.setCurrentItem(1);
                    }
                    break;
                case 3:
                    if (monthIndex <= 0) {
                        if (localOrCloud != DataStorageType.NETWORK.getType()) {
                            getMonth(monthIndex);
                        } else {
                            getMonthNetWork(monthIndex);
                        }
                        viewPager.setCurrentItem(2);
                    }
                    break;
                case 4:
                    if (yearIndex <= 0) {
                        if (localOrCloud != DataStorageType.NETWORK.getType()) {
                            getYear(yearIndex);
                        } else {
                            getYearNetWork(yearIndex);
                        }
                        viewPager.setCurrentItem(3);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Formats p2 / p1 as a whole percent in the default locale; callers pass p2 = target − steps
     * with steps between 1 and target − 1, so 3750 / 5000 gives "75%".
     */
    private String percent(int p1, int p2) {
        String percent;
        double p3 = p2 / (double) p1;
        NumberFormat nf = NumberFormat.getPercentInstance();
        nf.setMaximumIntegerDigits(2);//小数点前保留几位
        percent = nf.format(p3);
        return percent;
    }

    /**
     * Opens the local day given by the dayDate extra ("yyyy-MM-dd"), switching to the day page
     * when the dayBarChart extra is 0.
     */
    private void getItemDay() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        Date date1 = null;
        try {
            date1 = sdf.parse(dayDate);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        int i;
        if (getDayBar == 0) {
            viewPager.setCurrentItem(0);
        }
        // Day offset from now to that date's midnight; with now at 10:00, yesterday's midnight is
        // 34 hours back, which truncates to -1.
        i = getDiffDays(date, date1);
        getDay(i);
    }


    /**
     * Whole days from d1 to d2, truncated toward zero: −10 hours gives 0 and −34 hours gives −1.
     */
    public static int getDiffDays(Date d1, Date d2) {
        if (d1 == null || d2 == null) {
            throw new IllegalArgumentException("getDiffDays param is null!");
        }
        long diff = (d2.getTime() - d1.getTime()) / (1000 * 60 * 60 * 24);
        return new Long(diff).intValue();
    }

    /**
     * Writes the bitmap as a quality-100 JPEG to "share.jpg" at the external storage root,
     * replacing any earlier file; write errors are only printed.
     */
    public void saveBitmap(Bitmap bm) {
        File f = new File(Environment.getExternalStorageDirectory() + File.separator + "share.jpg");
        try {
            FileOutputStream out = new FileOutputStream(f);
            bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Storage choice read in init; localOrCloud is compared with DataStorageType.NETWORK.getType()
     * on every navigation.
     */
    private DataStorageType dataStorageType;
    private int localOrCloud;
    private DeviceBean deviceBean;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Picker view and its wheel and title, created only in getDeviceList's success callback and
     * null until then.
     */
    private View ringAndTypeView;
    private LoopView ringTypeLoop;
    private TextView ringTypeTitleTv;
    /**
     * Wheel position; it indexes typeList and deviceListBeans alike, since typeList is built from
     * deviceListBeans in the same order.
     */
    private int dataMode;
    private List<String> typeList = new ArrayList<>();
    /**
     * Only devices with a non-empty name are kept, so the wheel lists exactly these.
     */
    private List<DeviceListBean> deviceListBeans = new ArrayList<>();
    /**
     * Text of the shown period's label, passed to the share screen.
     */
    private String shareDate;
    /**
     * Totals of the period on screen, handed to the share screen. Distance and calorie are already
     * divided by 1000, and shareAver is in whole steps.
     */
    private int shareStep = 0, shareAver = 0;
    private double shareCalorie = 0, shareDistance = 0;

    /**
     * step - history
     */
    private void getStepHistory(int start_time, int end_time) {
        mTipDialog.show();
        String authcode = AppConfig.getInstance().getLoginInfo().getAuthcode();
        String deviceMac = "";
        if (deviceBean != null) {
            deviceMac = deviceBean.getMac();
        }
        Map<String, String> map = Constants.getPubQueryMap();
        map.put("authcode", authcode);
        map.put("device_mac", deviceMac);
        map.put("start_time", String.valueOf(start_time));
        map.put("end_time", String.valueOf(end_time));
        // The sign is computed over every parameter already in the map, so it must be added last;
        // a parameter put after it would not be covered.
        map.put("sign", SignUtils.getSign(map, true));

        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getHealthStepGetHistory(map), stepHistoryBean -> {
            mTipDialog.dismiss();

            if (stepHistoryBean == null) {
                return;
            }
            if (viewPager.getCurrentItem() == 0) {
                getDayHistoryList(stepHistoryBean);
            } else {
                getHistoryList(stepHistoryBean);
            }

        }, throwable -> {
            mTipDialog.dismiss();
        });
    }

    /**
     * Fetches chart points for the bounds: group_type 1 hourly (day), 2 daily (week or month), 3
     * monthly (year). dateIndex is captured at request time and used to redraw the date label.
     */
    private void getStepChart(int start_time, int end_time, int group_type, int dateIndex) {
        mTipDialog.show();
        String authcode = AppConfig.getInstance().getLoginInfo().getAuthcode();
        String deviceMac = "";
        if (deviceBean != null) {
            deviceMac = deviceBean.getMac();
        }
        Map<String, String> map = Constants.getPubQueryMap();
        map.put("authcode", authcode);
        map.put("device_mac", deviceMac);
        map.put("start_time", String.valueOf(start_time));
        map.put("end_time", String.valueOf(end_time));
        map.put("group_type", String.valueOf(group_type));
        map.put("sign", SignUtils.getSign(map, true));

        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getHealthStepGetChart(map), stepChartBean -> {
            mTipDialog.dismiss();

            if (stepChartBean == null) {
                return;
            }
            this.stepChartBean = stepChartBean;
            if (group_type == 1) {
                getNetWorkDay(stepChartBean, dateIndex);
            } else if (group_type == 2) {
                // Group 2 is drawn only if the pager is still on week or month; when the user has
                // left for the day or year page, the reply is stored but not drawn.
                if (viewPager.getCurrentItem() == 1) {
                    getNetWorkWeek(this.stepChartBean, dateIndex);
                } else if (viewPager.getCurrentItem() == 2) {
                    getNetWorkMonth(this.stepChartBean, dateIndex);
                }
            } else if (group_type == 3) {
                getNetWorkYear(stepChartBean, dateIndex);
            }


        }, throwable -> {
            mTipDialog.dismiss();

        });
    }

    /**
     * Device list
     */
    private void getDeviceList() {
        String authcode = AppConfig.getInstance().getLoginInfo().getAuthcode();
        String deviceMac = "";
        if (deviceBean != null) {
            deviceMac = deviceBean.getMac();
        }
        Map<String, String> map = Constants.getPubQueryMap();
        map.put("authcode", authcode);
        map.put("mac", "");
        map.put("model", "");
        map.put("sign", SignUtils.getSign(map, true));

        NetWorkManager.toSubscribe(NetWorkManager.getRequest().postDevicesList(map), devices -> {
            if (devices == null) {
                return;
            }
            for (int i = 0; i < devices.size(); i++) {
                if (!devices.get(i).getName().equals("")) {
                    deviceListBeans.add(devices.get(i));
                }
            }
            //自定义显示布局样式
            ringAndTypeView = getLayoutInflater().inflate(R.layout.dialog_select_ring_type, null);
            // Inflated only on success, which is what makes the data-source row respond.
            initRingAndTypeView();
        }, throwable -> {
            Log.e("getDevice", "=====" + throwable.toString());
        });
    }

    /**
     * Wires the picker: cancel closes it; confirm saves the chosen device under "DEVICE_INFO",
     * shows its name and reloads the current page for the current period.
     */
    private void initRingAndTypeView() {
        ringTypeTitleTv = ringAndTypeView.findViewById(R.id.select_ring_type_title_tv);
        ringTypeLoop = ringAndTypeView.findViewById(R.id.select_ring_type_loop);
        ringTypeLoop.setDividerColor(Color.TRANSPARENT);
        ringTypeLoop.setCenterTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        ringTypeLoop.setOuterTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        ringAndTypeView.findViewById(R.id.select_ring_type_cancel_tv)
                .setOnClickListener(v -> bottomSheetDialog.dismiss());
        ringAndTypeView.findViewById(R.id.select_ring_type_confirm_tv)
                .setOnClickListener(v -> {
                    if (deviceBean == null) {
                        deviceBean = new DeviceBean();
                    }
                    // dataMode must index an existing entry of deviceListBeans, the list the wheel
                    // shows.
                    deviceBean.setMac(deviceListBeans.get(dataMode).getMac());
                    deviceBean.setName(deviceListBeans.get(dataMode).getName());
                    SpUtils.saveJsonData("DEVICE_INFO", deviceBean);
                    if (deviceBean != null) {
                        bleDeviceNameTv.setText(deviceBean.getName());
                    }
                    refreshData();
                    bottomSheetDialog.dismiss();
                });
        // Names are appended in deviceListBeans order; this runs once per successful
        // getDeviceList, which init calls once.
        for (int i = 0; i < deviceListBeans.size(); i++) {
            typeList.add(deviceListBeans.get(i).getName());
        }
    }

    /**
     * Reloads the current page from the server for offset 0; the offset fields themselves stay
     * unchanged. Only the picker's confirm button calls it, and that picker is reachable only in
     * network mode.
     */
    private void refreshData() {
        switch (viewPager.getCurrentItem()) {
            case 0:
                getDayNetWork(0);
                break;
            case 1:
                getWeekNetWork(0);
                break;
            case 2:
                getMonthNetWork(0);
                break;
            case 3:
                getYearNetWork(0);
                break;
        }
    }

    /**
     * Requests summary totals for the bounds with the same signed parameters as getStepHistory; a
     * reply only logs its distance total, and errors are ignored.
     */
    private void getStepGeneral(int start_time, int end_time) {
        String authcode = AppConfig.getInstance().getLoginInfo().getAuthcode();
        String deviceMac = "";
        if (deviceBean != null) {
            deviceMac = deviceBean.getMac();
        }
        Map<String, String> map = Constants.getPubQueryMap();
        map.put("authcode", authcode);
        map.put("device_mac", deviceMac);
        map.put("start_time", String.valueOf(start_time));
        map.put("end_time", String.valueOf(end_time));
        map.put("sign", SignUtils.getSign(map, true));

        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getHealthStepGetGeneral(map), stepGeneralData -> {
            if (stepGeneralData == null) {
                return;
            }
            Log.e("stepGeneralData", stepGeneralData.getDistanceTotal());

        }, throwable -> {
        });
    }

    /**
     * Re-reads the launch extras before the base class runs; getIntent keeps returning the
     * launching intent unless it is replaced.
     */
    @Override
    protected void onResume() {
        getDayBar = getIntent().getIntExtra("dayBarChart", -1);
        dayDate = getIntent().getStringExtra("dayDate");
        super.onResume();
    }
}
