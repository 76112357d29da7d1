/*
 * Shows one sport mode's history as a day list, or as week, month or year bar charts of distance,
 * each with tiles for total time, calories, pace and record count. init labels the views, builds
 * the two list adapters and the chart, then loads today and the current year's month list. After
 * that, onClick, setDate and onActivityResult change dateType and selectDate and call the matching
 * update method. The day, week and month updates query the sport data manager for the logged-in
 * user and sum the records; updateMonthList also caches year totals and bars, which updateYearData
 * shows. Several update methods move the Calendar they are given, and callers depend on where it
 * ends.
 */
package com.brirolor.fitpray.function.sport.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.enjoytoday.shadow.ShadowLayout;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.brirolor.database.bean.SportDataBean;
import com.brirolor.database.manager.DataManagerFactory;
import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.fragment.BaseFragment;
import com.brirolor.fitpray.function.home.fragment.newHistory.CalenderChoiceActivity;
import com.brirolor.fitpray.function.sport.adapter.SportHistoryDayAdapter;
import com.brirolor.fitpray.function.sport.adapter.SportHistoryMonthDataAdapter;
import com.brirolor.fitpray.function.sport.bean.SportHistoryMonthBean;
import com.brirolor.fitpray.utils.DateUtil;
import com.brirolor.fitpray.utils.ImageTintUtils;
import com.brirolor.fitpray.utils.StringUtils;
import com.brirolor.fitpray.utils.Utils;
import com.brirolor.fitpray.view.FilletBarChart;
import com.brirolor.sportmodule.utils.SportUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.ys.module.log.LogUtils;
import com.ys.module.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SportHistoryFragment extends BaseFragment {

    @BindView(R.id.sport_history_complete_img)
    ImageView completeImg;
    @BindView(R.id.sport_history_complete_tv)
    TextView completeTv;
    @BindView(R.id.sport_history_complete_unit_tv)
    TextView completeUnitTv;
    @BindView(R.id.sport_history_data_source_rl)
    RelativeLayout dataSourceRl;
    @BindView(R.id.sport_history_data_source_sl)
    ShadowLayout dataSourceSl;
    @BindView(R.id.sport_history_pace_img)
    ImageView paceImg;
    @BindView(R.id.sport_history_pace_tv)
    TextView paceTv;
    @BindView(R.id.sport_history_pace_unit_tv)
    TextView paceUnitTv;
    @BindView(R.id.sport_history_total_burned_img)
    ImageView totalBurnedImg;
    @BindView(R.id.sport_history_total_burned_tv)
    TextView totalBurnedTv;
    @BindView(R.id.sport_history_total_burned_unit_tv)
    TextView totalBurnedUnitTv;
    @BindView(R.id.sport_history_total_time_img)
    ImageView totalTimeImg;
    @BindView(R.id.sport_history_total_time_tv)
    TextView totalTimeTv;
    @BindView(R.id.sport_history_total_time_unit_tv)
    TextView totalTimeUnitTv;
    @BindView(R.id.sport_history_indicator_rg)
    RadioGroup indicatorRg;
    @BindView(R.id.sport_history_chart_date_tv)
    TextView chartDateTv;
    @BindView(R.id.sport_history_bar_chart)
    FilletBarChart barChart;
    @BindView(R.id.sport_history_select_hint_tv)
    TextView selectHintTv;
    @BindView(R.id.sport_history_select_data_tv)
    TextView selectDataTv;
    @BindView(R.id.sport_history_select_data_unit_tv)
    TextView selectDataUnitTv;
    @BindView(R.id.sport_history_chart_ll)
    LinearLayout chartLl;
    @BindView(R.id.sport_history_day_distance_unit_tv)
    TextView dayDistanceUnitTv;

    /**
     * Sport mode values are passed to the constructor, kept in the arguments, and forwarded to
     * both adapters and every query. Any other value gets the walk image and text in setImage.
     */
    public static final int MODE_WALK = 0;
    public static final int MODE_RUN = 1;
    public static final int MODE_CYCLING = 2;
    public static final int MODE_INDOOR = 3;
    /**
     * Request code that onActivityResult matches to pick up the calendar picker's answer.
     */
    private static final int REQUEST_CALENDAR = 1000;

    private int sportMode;

    private SportHistoryDayAdapter dayAdapter;
    private SportHistoryMonthDataAdapter monthDataAdapter;

    @BindView(R.id.sport_history_day_data_source_rl)
    RelativeLayout dayDataSourceRl;
    @BindView(R.id.sport_history_day_data_source_sl)
    ShadowLayout dayDataSourceSl;
    @BindView(R.id.sport_history_day_distance_rl)
    RelativeLayout dayDistanceRl;
    @BindView(R.id.sport_history_day_distance_sl)
    ShadowLayout dayDistanceSl;
    @BindView(R.id.sport_history_month_data_recycler)
    RecyclerView monthDataRecycler;
    @BindView(R.id.sport_history_day_distance_value_tv)
    TextView dayDistanceValueTv;
    @BindView(R.id.sport_history_date_after_img)
    ImageView dateAfterImg;
    @BindView(R.id.sport_history_date_tv)
    TextView dateTv;
    @BindView(R.id.sport_history_day_distance_des_tv)
    TextView dayDistanceDesTv;
    @BindView(R.id.sport_history_day_distance_bg_img)
    ImageView dayDistanceBgImg;

    /**
     * Anchor of the period on screen, any day inside it. Navigation steps it by one day, week,
     * month or year, and the date text formats it for the picker.
     */
    private Date selectDate;
    private String[] weekdayArr;
    /**
     * Only its year is read, to decide whether updateMonthList must rebuild the month list and
     * year totals.
     */
    private Calendar monthListCalendar = Calendar.getInstance();
    /**
     * Twelve bars, x 0 to 11 for the months, filled by updateMonthList and drawn by updateYearData
     * without a new query.
     */
    private List<BarEntry> yearBarEntries = new ArrayList<>();
    /**
     * Year totals summed over every record of the year held in monthListCalendar; the duration sum
     * is divided by 60 for the minutes tile when shown.
     */
    private long yearTotalTime = 0;
    private int yearTotalBurned = 0;
    private int yearTotalComplete = 0;
    private double yearTotalDistance = 0;
    /**
     * Set in setImage: lightColor fills the bars, and deepColor marks the highlighted bar and the
     * day distance value.
     */
    private int deepColor;
    private int lightColor;
    /**
     * Day count of the month last drawn by updateMonthData; monthValueFormatter reads it to label
     * the final bar.
     */
    private int monthMaximum;

    /**
     * 0 日
     * 1 一周
     * 2 一月
     * 3 一年
     */
    private int dateType = 0;
    /**
     * Whether the forward arrow may step. Each update method clears it when its period reaches the
     * present, and onClick ignores the arrow while it is false.
     */
    private boolean canNext = false;

    public SportHistoryFragment() {
    }

    /**
     * init reads the mode back from these arguments, so a fragment made with the empty constructor
     * needs a bundle with a sportMode key before init runs.
     */
    public SportHistoryFragment(int sportMode) {
        Bundle bundle = new Bundle();
        bundle.putInt("sportMode", sportMode);
        setArguments(bundle);
    }

    @Override
    protected void init() {
        sportMode = getArguments().getInt("sportMode");
        weekdayArr = getResources().getStringArray(R.array.weekday_abbr_arr);
        String totalTimeString = getString(R.string.summary_total_time);
        String totalTimeUnit = "(" + getString(R.string.minutes_text) + ")";
        String burnedString = getString(R.string.sport_record_total_burned);
        String paceString = getString(R.string.text_pace);
        String completeString = getString(R.string.text_complete);
        String completeUnit = "(" + getString(R.string.text_times) + ")";

        // One set of spans is shared by all four tile labels: 12sp on the unit part, the primary
        // colour on the whole text and bold on the description, as getDesUnitSpannable lays them
        // out.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(QMUIDisplayHelper.sp2px(mActivity, 12));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.colorPrimary));
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);

        totalTimeUnitTv.setText(getDesUnitSpannable(totalTimeString, totalTimeUnit, sizeSpan, colorSpan, styleSpan));
        totalBurnedUnitTv.setText(getDesUnitSpannable(burnedString, "(kcal)", sizeSpan, colorSpan, styleSpan));
        paceUnitTv.setText(getDesUnitSpannable(paceString, "(km/h)", sizeSpan, colorSpan, styleSpan));
        completeUnitTv.setText(getDesUnitSpannable(completeString, completeUnit, sizeSpan, colorSpan, styleSpan));

        // In imperial mode the distance unit labels read miles, matching the 0.621 factor applied
        // to each distance shown.
        if (!AppConfig.getInstance().isMetric()) {
            dayDistanceUnitTv.setText(R.string.text_miles);
            selectDataUnitTv.setText(R.string.text_miles);
        }

        // dayAdapter lists one day's records and monthDataAdapter lists the year's months;
        // setDayChange and setChartModeAndUpdate swap which one the recycler shows.
        dayAdapter = new SportHistoryDayAdapter(mActivity, R.layout.item_sport_history_day_list, sportMode);
        monthDataAdapter = new SportHistoryMonthDataAdapter(R.layout.item_sport_history_month_data, sportMode);

        // reverseLayout true puts adapter position 0 at the bottom, so the last item added appears
        // at the top.
        monthDataRecycler.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, true));
        monthDataRecycler.setAdapter(dayAdapter);

        selectDate = new Date();

        // setImage runs first because it sets lightColor and deepColor, which getBarDataSet reads
        // whenever a chart is built. The fragment opens on today's day view, with the current
        // year's month list built up front for the chart views.
        setImage();
        initBarChart();
        updateDayData(Calendar.getInstance());
        updateMonthList(null);
    }

    /**
     * Fills the day view for the calendar's date without moving the calendar. Records are matched
     * by the YYYY_MM_DD_DATA string of that date.
     */
    private void updateDayData(Calendar calendar) {
        String dayDate = DateUtils.YYYY_MM_DD_DATA.format(calendar.getTime());
        String showDate = DateUtil.yyyyMMddSmp.format(calendar.getTime());
        dateTv.setText(showDate);

        // Forward navigation stops at today: the arrow is greyed and canNext cleared when the
        // shown day is not before now.
        if (DateUtils.isAfterOrSame(calendar, Calendar.getInstance())) {
            canNext = false;
            ImageTintUtils.setImageTint(mActivity, dateAfterImg, R.color.prompt_unit_textColor_light);
        } else {
            canNext = true;
            ImageTintUtils.setImageTint(mActivity, dateAfterImg, R.color.title_textColor_light);
        }

        List<SportDataBean> beans = DataManagerFactory.getInstance().getSportDataManager()
                .queryByDateAndMode(AppConfig.getInstance().getLoginInfo().getUid(), dayDate, sportMode);
        // The list is cleared before the result is checked, so an empty day leaves no records of
        // the previous day on screen.
        dayAdapter.getData().clear();
        if (beans != null && beans.size() > 0) {
            long todayTotalTime = 0;
            int todayTotalBurned = 0;
            double todayTotalDistance = 0;
            for (SportDataBean bean : beans) {
                todayTotalTime += bean.getDuration();
                todayTotalBurned += bean.getCalorie();
                todayTotalDistance += bean.getDistance();
            }
            LogUtils.e("SportDataBean  duration: " + todayTotalTime);
            dayAdapter.getData().addAll(beans);

            // Distances are summed as stored, then divided by 1000 for kilometres, and also
            // multiplied by 0.621 for miles; a sum of 8000 shows 8.00 km or 4.97 miles.
            dayDistanceValueTv.setText(Utils.getDecimalFormat("0.00").format(AppConfig.getInstance().isMetric()
                    ? todayTotalDistance / 1000 : todayTotalDistance / 1000 * 0.621));
            // Integer division by 60 gives whole minutes, so a duration sum of 150 shows 2.
            totalTimeTv.setText(String.valueOf(todayTotalTime / 60));
            totalBurnedTv.setText(String.valueOf(todayTotalBurned));
            // Pace is minutes over distance divided by 1000, so 1800 and 5000 give 30 / 5 = 6.0,
            // passed to SportUtils.formatMinuteSecond. No mile conversion is applied here,
            // whatever the unit setting.
            paceTv.setText(SportUtils.formatMinuteSecond((float) ((todayTotalTime / 60.0) / (todayTotalDistance / 1000))));
            completeTv.setText(String.valueOf(beans.size()));
        } else {
            dayDistanceValueTv.setText("0");
            setEmptyDataShow();
        }
        dayAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the year's month list, year totals and year bars only when called with null or with
     * a calendar in another year than monthListCalendar; otherwise it only refreshes the adapter.
     * On a rebuild the given calendar is moved to the last day of December of that year, and in
     * year view that same calendar is then passed to updateYearData.
     */
    private void updateMonthList(Calendar selectCalendar) {
        if (selectCalendar == null || monthListCalendar.get(Calendar.YEAR) != selectCalendar.get(Calendar.YEAR)) {
            if (selectCalendar == null) {
                // Null means the current year, which is the path init takes.
                selectCalendar = Calendar.getInstance();
            }
            monthListCalendar.setTime(selectCalendar.getTime());
            List<SportHistoryMonthBean> beans = new ArrayList<>();
            yearTotalTime = 0;
            yearTotalBurned = 0;
            yearTotalDistance = 0;
            yearTotalComplete = 0;
            yearBarEntries.clear();

            // One-based month of the incoming date, read before the loop moves the calendar. Empty
            // months are listed only up to it: with April, i runs 0 to 3 for empty January to
            // April, and empty May to December are left out, while months with records are always
            // listed.
            int selectedMonth = selectCalendar.get(Calendar.MONTH) + 1;
            for (int i = 0; i < 12; i++) {
                selectCalendar.set(Calendar.MONTH, i);
                selectCalendar.set(Calendar.DAY_OF_MONTH, 1);
                String monthStart = DateUtils.YYYY_MM_DD_DATA.format(selectCalendar.getTime());
                // getActualMaximum gives 28 to 31 for the month just set, so each query spans the
                // whole month.
                selectCalendar.set(Calendar.DAY_OF_MONTH, selectCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                String monthEnd = DateUtils.YYYY_MM_DD_DATA.format(selectCalendar.getTime());

                List<SportDataBean> monthBeans = DataManagerFactory.getInstance().getSportDataManager()
                        .queryModeBetweenDate(AppConfig.getInstance().getLoginInfo().getUid(), sportMode, monthStart, monthEnd);
                if (monthBeans != null && monthBeans.size() > 0) {
                    yearTotalComplete += monthBeans.size();
                    double totalDistance = 0;
                    for (SportDataBean bean : monthBeans) {
                        yearTotalTime += bean.getDuration();
                        yearTotalBurned += bean.getCalorie();
                        totalDistance += bean.getDistance();
                    }
                    // The year total keeps the raw distance; conversion to km or miles happens
                    // only for the bar here and in updateYearData.
                    yearTotalDistance += totalDistance;

                    if (AppConfig.getInstance().isMetric()) {
                        totalDistance /= 1000;
                    } else {
                        totalDistance = totalDistance / 1000 * 0.621;
                    }
                    // Bar x is the month index 0 to 11, and its data string is what
                    // onValueSelected trims for the hint.
                    yearBarEntries.add(new BarEntry(i, (float) totalDistance, DateUtil.yyyyMMSmp.format(selectCalendar.getTime())));
                    // Reversed in place, so each month's records run opposite to the query order.
                    Collections.reverse(monthBeans);
                    beans.add(new SportHistoryMonthBean(monthStart, monthBeans));
                } else {
                    if (i < selectedMonth) {
                        beans.add(new SportHistoryMonthBean(monthStart, new ArrayList<>()));
                    }
                    // Empty months still get a zero bar, so the year chart always has twelve
                    // entries.
                    yearBarEntries.add(new BarEntry(i, 0, DateUtil.yyyyMMSmp.format(selectCalendar.getTime())));
                }
            }

            // Replacing the adapter contents only on a rebuild keeps the same list while
            // navigating within one year.
            monthDataAdapter.getData().clear();
            monthDataAdapter.getData().addAll(beans);
        }
        monthDataAdapter.notifyDataSetChanged();
        // Year view has no query of its own and draws from the totals just cached.
        if (dateType == 3) {
            updateYearData(selectCalendar);
        }
    }

    /**
     * Shows the Sunday-to-Saturday week containing calendar. The calendar is mutated and ends on
     * that Saturday.
     */
    private void updateWeekData(Calendar calendar) {
        // Setting Sunday as the first day before moving to Sunday makes the week run Sunday to
        // Saturday, whatever the locale's default week start.
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        String weekStart = DateUtils.YYYY_MM_DD_DATA.format(calendar.getTime());
        String showWeekStart = DateUtil.MMddSmp.format(calendar.getTime());
        chartDateTv.setText(showWeekStart);

        // Saturday, the period end, is the day the forward check compares with now.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
        String weekEnd = DateUtils.YYYY_MM_DD_DATA.format(calendar.getTime());
        String showWeekEnd = DateUtil.MMddSmp.format(calendar.getTime());
        dateTv.setText(showWeekStart + "—" + showWeekEnd);

        selectHintTv.setText(R.string.text_whole_week);

        if (DateUtils.isAfterOrSame(calendar, Calendar.getInstance())) {
            canNext = false;
            ImageTintUtils.setImageTint(mActivity, dateAfterImg, R.color.prompt_unit_textColor_light);
        } else {
            canNext = true;
            ImageTintUtils.setImageTint(mActivity, dateAfterImg, R.color.title_textColor_light);
        }

        List<SportDataBean> weekBeans = DataManagerFactory.getInstance().getSportDataManager()
                .queryModeBetweenDate(AppConfig.getInstance().getLoginInfo().getUid(), sportMode, weekStart, weekEnd);
        if (weekBeans != null && weekBeans.size() > 0) {
            long totalSportTime = 0;
            int totalBurned = 0;
            double totalDistance = 0;
            chartDateTv.setVisibility(View.VISIBLE);
            // Per-day distance sums keyed by the record's date string; a second record on the same
            // day adds to the first.
            Map<String, Double> distanceMap = new HashMap<>();
            for (SportDataBean bean : weekBeans) {
                totalSportTime += bean.getDuration();
                totalBurned += bean.getCalorie();
                double distance = bean.getDistance();
                totalDistance += distance;
                if (distanceMap.containsKey(bean.getDate())) {
                    distance += distanceMap.get(bean.getDate());
                }
                distanceMap.put(bean.getDate(), distance);
            }

            // Back to Sunday to walk the seven days. Each day's key is its YYYY_MM_DD_DATA string,
            // so a record whose date text differs counts in the totals but gets no bar.
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
            List<BarEntry> barEntries = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                String date = DateUtils.YYYY_MM_DD_DATA.format(calendar.getTime());
                if (distanceMap.containsKey(date)) {
                    // Bar height uses the same km and 0.621 mile conversion as the totals.
                    float distance = (float) (distanceMap.get(date) / 1000);
                    if (!AppConfig.getInstance().isMetric()) {
                        distance *= 0.621;
                    }
                    barEntries.add(new BarEntry(i, distance, date));
                } else {
                    barEntries.add(new BarEntry(i, 0, date));
                }
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            // Back on the period's last day, so the caller's month list is for its year.
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            barChart.clear();
            BarDataSet set = getBarDataSet(barEntries);
            // Bar width 0.2 for seven bars; the month view uses 0.15 for up to 31.
            BarData data = getBarData(set, 0.2f);
            barChart.setData(data);

            totalTimeTv.setText(String.valueOf(totalSportTime / 60));
            totalBurnedTv.setText(String.valueOf(totalBurned));
            // Pace is taken before totalDistance is converted below, so it stays per kilometre.
            paceTv.setText(SportUtils.formatMinuteSecond((float) ((totalSportTime / 60.0) / (totalDistance / 1000))));
            totalDistance /= 1000;
            if (!AppConfig.getInstance().isMetric()) {
                totalDistance *= 0.621;
            }
            selectDataTv.setText(Utils.getDecimalFormat("0.00").format(totalDistance));
            // Completed count is the number of records in the week.
            completeTv.setText(String.valueOf(weekBeans.size()));
        } else {
            chartDateTv.setVisibility(View.INVISIBLE);
            setEmptyDataShow();
        }
    }

    /**
     * Shows the whole month containing calendar. Like the week view, it mutates calendar, leaving
     * it on the month's last day.
     */
    private void updateMonthData(Calendar calendar) {
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        String monthStart = DateUtils.YYYY_MM_DD_DATA.format(calendar.getTime());
        String showMonthStart = DateUtil.MMddSmp.format(calendar.getTime());

        // Kept in the field because monthValueFormatter reads it later to label the last bar.
        monthMaximum = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, monthMaximum);
        String monthEnd = DateUtils.YYYY_MM_DD_DATA.format(calendar.getTime());
        String showMonthEnd = DateUtil.MMddSmp.format(calendar.getTime());

        // The month formatter is set here, while the week and year formatters are set in
        // setChartModeAndUpdate.
        XAxis xAxis = barChart.getXAxis();
        xAxis.setLabelCount(monthMaximum);
        xAxis.setValueFormatter(monthValueFormatter);

        dateTv.setText(showMonthStart + "—" + showMonthEnd);
        selectHintTv.setText(R.string.text_whole_month);

        // Compared by month: the arrow stops once the shown month is this month or later.
        if (DateUtils.isAfterOrSameMonth(calendar, Calendar.getInstance())) {
            canNext = false;
            ImageTintUtils.setImageTint(mActivity, dateAfterImg, R.color.prompt_unit_textColor_light);
        } else {
            canNext = true;
            ImageTintUtils.setImageTint(mActivity, dateAfterImg, R.color.title_textColor_light);
        }

        List<SportDataBean> monthBeans = DataManagerFactory.getInstance().getSportDataManager()
                .queryModeBetweenDate(AppConfig.getInstance().getLoginInfo().getUid(), sportMode, monthStart, monthEnd);
        if (monthBeans != null && monthBeans.size() > 0) {
            long totalSportTime = 0;
            int totalBurned = 0;
            double totalDistance = 0;
            Map<String, Double> distanceMap = new HashMap<>();
            for (SportDataBean bean : monthBeans) {
                totalSportTime += bean.getDuration();
                totalBurned += bean.getCalorie();
                double distance = bean.getDistance();
                totalDistance += distance;
                if (distanceMap.containsKey(bean.getDate())) {
                    distance += distanceMap.get(bean.getDate());
                }
                distanceMap.put(bean.getDate(), distance);
            }

            calendar.set(Calendar.DAY_OF_MONTH, 1);
            List<BarEntry> barEntries = new ArrayList<>();
            for (int i = 0; i < monthMaximum; i++) {
                String date = DateUtils.YYYY_MM_DD_DATA.format(calendar.getTime());
                if (distanceMap.containsKey(date)) {
                    float distance = (float) (distanceMap.get(date) / 1000);
                    if (!AppConfig.getInstance().isMetric()) {
                        distance *= 0.621;
                    }
                    // Month bars carry MM_DD_DATA strings, which monthValueFormatter returns as
                    // axis labels.
                    String showDate = DateUtils.MM_DD_DATA.format(calendar.getTime());
                    barEntries.add(new BarEntry(i, distance, showDate));
                } else {
                    String showDate = DateUtils.MM_DD_DATA.format(calendar.getTime());
                    barEntries.add(new BarEntry(i, 0, showDate));
                }
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            // Back on the period's last day, so the caller's month list is for its year.
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            barChart.clear();
            BarDataSet set = getBarDataSet(barEntries);
            BarData data = getBarData(set, 0.15f);
            barChart.setData(data);

            totalTimeTv.setText(String.valueOf(totalSportTime / 60));
            totalBurnedTv.setText(String.valueOf(totalBurned));
            // As in the week view, pace is computed from the unconverted sum.
            paceTv.setText(SportUtils.formatMinuteSecond((float) ((totalSportTime / 60.0) / (totalDistance / 1000))));
            totalDistance /= 1000;
            if (!AppConfig.getInstance().isMetric()) {
                totalDistance *= 0.621;
            }
            selectDataTv.setText(Utils.getDecimalFormat("0.00").format(totalDistance));
            completeTv.setText(String.valueOf(monthBeans.size()));
        } else {
            setEmptyDataShow();
        }
    }

    /**
     * Shows the cached year bars and totals for the calendar's year. It never queries, so
     * updateMonthList must already have rebuilt for that year.
     */
    private void updateYearData(Calendar calendar) {
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        String showYearStart = DateUtil.yyyySmp.format(calendar.getTime());
        dateTv.setText(showYearStart);
        chartDateTv.setText(showYearStart);
        selectHintTv.setText(R.string.text_whole_year);

        // Forward stops at the current year.
        if (calendar.get(Calendar.YEAR) >= Calendar.getInstance().get(Calendar.YEAR)) {
            canNext = false;
            ImageTintUtils.setImageTint(mActivity, dateAfterImg, R.color.prompt_unit_textColor_light);
        } else {
            canNext = true;
            ImageTintUtils.setImageTint(mActivity, dateAfterImg, R.color.title_textColor_light);
        }

        // A year whose summed duration is zero counts as empty, even if it has records.
        if (yearTotalTime != 0) {
            chartDateTv.setVisibility(View.VISIBLE);
            barChart.clear();
            BarDataSet set = getBarDataSet(yearBarEntries);
            BarData data = getBarData(set, 0.2f);
            barChart.setData(data);

            totalTimeTv.setText(String.valueOf(yearTotalTime / 60));
            totalBurnedTv.setText(String.valueOf(yearTotalBurned));
            paceTv.setText(SportUtils.formatMinuteSecond((float) ((yearTotalTime / 60.0) / (yearTotalDistance / 1000))));
            // The raw year distance is converted only here, with the same 1000 and 0.621 factors
            // as the other views.
            selectDataTv.setText(Utils.getDecimalFormat("0.00").format(AppConfig.getInstance().isMetric()
                    ? yearTotalDistance / 1000 : yearTotalDistance / 1000 * 0.621));
            completeTv.setText(String.valueOf(yearTotalComplete));
        } else {
            chartDateTv.setVisibility(View.INVISIBLE);
            setEmptyDataShow();
        }
    }

    /**
     * Resets the chart and each total tile to zero for a period with no records; updateDayData
     * sets the day distance value itself.
     */
    private void setEmptyDataShow() {
        barChart.clear();
        totalTimeTv.setText("0");
        totalBurnedTv.setText("0");
        paceTv.setText("0'0''");
        completeTv.setText("0");
        selectDataTv.setText("0");
    }

    /**
     * The four tile icons are the same for each mode; only the day distance background and caption
     * depend on sportMode.
     */
    private void setImage() {
        totalTimeImg.setImageResource(R.mipmap.icon_sport_history_current_time);
        totalBurnedImg.setImageResource(R.mipmap.icon_sport_history_current_burned);
        paceImg.setImageResource(R.mipmap.icon_sport_history_current_pace);
        completeImg.setImageResource(R.mipmap.icon_sport_history_current_complete);
        lightColor = ContextCompat.getColor(mActivity, R.color.bg_pie_sleep_2);
        deepColor = ContextCompat.getColor(mActivity, R.color.colorPrimary);
        switch (sportMode) {
            default:
            case MODE_WALK:
                dayDistanceBgImg.setImageResource(R.mipmap.bg_sport_history_day_walk);
                dayDistanceDesTv.setText(String.format("%s%s", getString(R.string.text_walking), getString(R.string.text_total_distance)));
                break;
            case MODE_RUN:
                dayDistanceBgImg.setImageResource(R.mipmap.bg_sport_history_day_run);
                dayDistanceDesTv.setText(String.format("%s%s", getString(R.string.text_run), getString(R.string.text_total_distance)));
                break;
            case MODE_CYCLING:
                dayDistanceBgImg.setImageResource(R.mipmap.bg_sport_history_day_cycling);
                dayDistanceDesTv.setText(String.format("%s%s", getString(R.string.text_cycling), getString(R.string.text_total_distance)));
                break;
            case MODE_INDOOR:
                dayDistanceBgImg.setImageResource(R.mipmap.bg_sport_history_day_indoor);
                dayDistanceDesTv.setText(String.format("%s%s", getString(R.string.text_indoor_running), getString(R.string.text_total_distance)));
                break;
        }
        dayDistanceValueTv.setTextColor(deepColor);
    }

    /**
     * Configures the chart once: no description, legend or zooming, x labels at the bottom, and
     * values on an inside right axis with the left axis hidden, which is why getBarDataSet binds
     * each set to the right axis.
     */
    private void initBarChart() {
        barChart.setNoDataText(getString(R.string.none_sleep_data));
        barChart.setNoDataTextColor(ContextCompat.getColor(mActivity, R.color.title_textColor_light));
        barChart.getDescription().setEnabled(false);
        barChart.setScaleEnabled(false);
        barChart.setDragEnabled(true);
        barChart.setTouchEnabled(true);

        Legend legend = barChart.getLegend();
        legend.setEnabled(false);

        barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The hint shows the selected bar's data string from its sixth character on; each
                // bar built in this class carries a string, and the cast relies on that.
                selectHintTv.setText(((String) e.getData()).substring(5));
                selectDataTv.setText(StringUtils.removeDecimal(String.valueOf(e.getY()), 2));
                LogUtils.i("onValueSelected: " + e.getY() + "  " + e.getData());
            }

            @Override
            public void onNothingSelected() {

            }
        });

        XAxis xAxis = barChart.getXAxis();
        xAxis.setTextSize(10f);
        // Starts with weekly labelling; setChartModeAndUpdate and updateMonthData replace the
        // count and formatter for each view.
        xAxis.setLabelCount(7);
        xAxis.setTextColor(ContextCompat.getColor(mActivity, R.color.title_textColor_light));
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(weekValueFormatter);

        YAxis rightAxis = barChart.getAxisRight();
        // Five labels, forced evenly spaced, with the axis starting at zero.
        rightAxis.setLabelCount(5, true);
        rightAxis.setYOffset(-5f);
        rightAxis.setXOffset(-2f);
        rightAxis.setStartAtZero(true);
        rightAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        rightAxis.setTextColor(ContextCompat.getColor(mActivity, R.color.title_textColor_light));
        rightAxis.setGridColor(ContextCompat.getColor(mActivity, R.color.text_light));
        rightAxis.setDrawAxisLine(false);

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setEnabled(false);
    }

    /**
     * Bars use lightColor, and the highlighted bar uses deepColor.
     */
    private BarDataSet getBarDataSet(List<BarEntry> barEntries) {
        BarDataSet set = new BarDataSet(barEntries, "");
        set.setAxisDependency(YAxis.AxisDependency.RIGHT);
        set.setColor(lightColor);
        set.setHighLightColor(deepColor);
        return set;
    }

    /**
     * Value text is off because the selected value is shown in selectDataTv instead.
     */
    private BarData getBarData(BarDataSet set, float barWidth) {
        BarData data = new BarData(set);
        data.setDrawValues(false);
        data.setBarWidth(barWidth);
        return data;
    }

    /**
     * Maps bar index 0 to 6 to weekdayArr. Index 0 is Sunday in updateWeekData, so the array's
     * first entry labels Sunday's bar, and values outside 0 to 6 get no label.
     */
    private final ValueFormatter weekValueFormatter = new ValueFormatter() {
        @Override
        public String getFormattedValue(float value) {
            if (!(value < 0) && !(value > 6)) {
                return weekdayArr[(int) value];
            } else {
                return "";
            }
        }
    };

    /**
     * Labels the first bar, the last bar and every seventh bar except index 28, reading each
     * entry's MM_DD_DATA string. A 31-day month labels 0, 7, 14, 21 and 30; a 29-day month still
     * labels 28, because the last-index test comes first.
     */
    private final ValueFormatter monthValueFormatter = new ValueFormatter() {
        @Override
        public String getFormattedValue(float value) {
            if (value < 0) {
                return "";
            }
            // Reads the chart's current first data set, so it depends on month data being loaded.
            BarDataSet set = (BarDataSet) barChart.getBarData().getDataSets().get(0);
            if (value == 0 || value == monthMaximum - 1) {
                return (String) set.getEntryForIndex((int) value).getData();
            }
            if (value % 7 == 0 && value != 28) {
                return (String) set.getEntryForIndex((int) value).getData();
            }
            return "";
        }
    };

    /**
     * Turns month index 0 to 11 into two-digit month numbers, so 0 shows 01 and 11 shows 12.
     */
    private final ValueFormatter yearValueFormatter = new ValueFormatter() {
        @Override
        public String getFormattedValue(float value) {
            if (value < 0) {
                return "";
            }
            return String.format("%02d", (int) (value + 1));
        }
    };

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_sport_history;
    }

    /**
     * Steps selectDate one unit back or forward for the current view and redraws. Week and month
     * views then pass the moved calendar to updateMonthList, which rebuilds only if the step
     * crossed a year. Year view calls only updateMonthList, which rebuilds for the new year and
     * then draws it through updateYearData.
     */
    private void setDate(boolean isNext) {
        Calendar calendar;
        switch (dateType) {
            case 0:
                calendar = Calendar.getInstance();
                calendar.setTime(selectDate);
                calendar.add(Calendar.DAY_OF_MONTH, isNext ? 1 : -1);
                selectDate = calendar.getTime();
                updateDayData(calendar);
                break;
            case 1:
                calendar = Calendar.getInstance();
                calendar.setTime(selectDate);
                calendar.add(Calendar.DAY_OF_MONTH, isNext ? 7 : -7);
                selectDate = calendar.getTime();
                updateWeekData(calendar);
                updateMonthList(calendar);
                break;
            case 2:
                calendar = Calendar.getInstance();
                calendar.setTime(selectDate);
                calendar.add(Calendar.MONTH, isNext ? 1 : -1);
                selectDate = calendar.getTime();
                updateMonthData(calendar);
                updateMonthList(calendar);
                break;
            case 3:
                calendar = Calendar.getInstance();
                calendar.setTime(selectDate);
                calendar.add(Calendar.YEAR, isNext ? 1 : -1);
                selectDate = calendar.getTime();
                updateMonthList(calendar);
                break;
        }
    }

    /**
     * Builds description plus unit, with size on the unit characters only, colour over all and
     * bold on the description only. A five-character description with (kcal) gets bold on 0 to 5
     * and 12sp on 5 to 11.
     */
    private SpannableString getDesUnitSpannable(String des, String unit, AbsoluteSizeSpan sizeSpan,
                                                ForegroundColorSpan colorSpan, StyleSpan styleSpan) {
        SpannableString spannableString = new SpannableString(des + unit);
        spannableString.setSpan(sizeSpan, des.length(), des.length() + unit.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colorSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(styleSpan, 0, des.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Radio buttons switch to the current period of a view, the arrows step, and the date text
     * opens the picker.
     */
    @OnClick({R.id.sport_history_indicator_day_rb, R.id.sport_history_indicator_week_rb, R.id.sport_history_indicator_month_rb,
            R.id.sport_history_indicator_year_rb, R.id.sport_history_date_after_img, R.id.sport_history_date_before_img, R.id.sport_history_date_tv})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.sport_history_indicator_day_rb:
                // Day view always restarts at today, so the forward arrow starts greyed.
                dateType = 0;
                selectDate = new Date();
                canNext = false;
                ImageTintUtils.setImageTint(mActivity, dateAfterImg, R.color.prompt_unit_textColor_light);
                setDayChange(null);
                break;
            case R.id.sport_history_indicator_week_rb:
                dateType = 1;
                setChange();
                break;
            case R.id.sport_history_indicator_month_rb:
                dateType = 2;
                setChange();
                break;
            case R.id.sport_history_indicator_year_rb:
                dateType = 3;
                setChange();
                break;
            case R.id.sport_history_date_after_img:
                // Forward is ignored while the shown period reaches the present.
                if (canNext) {
                    setDate(true);
                }
                break;
            case R.id.sport_history_date_before_img:
                setDate(false);
                break;
            case R.id.sport_history_date_tv:
                intent = new Intent(mActivity, CalenderChoiceActivity.class);
                String choiceDate;
                switch (dateType) {
                    case 0:
                        choiceDate = DateUtil.yyyy_MM_dd.format(selectDate);
                        break;
                    // The picker gets the Sunday that starts the selected week, the same start
                    // updateWeekData uses.
                    case 1:
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(selectDate);
                        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
                        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                        choiceDate = DateUtil.yyyy_MM_dd.format(calendar.getTime());
                        break;
                    case 2:
                        choiceDate = DateUtil.yyyyMMSmp.format(selectDate);
                        break;
                    case 3:
                        choiceDate = DateUtil.yyyySmp.format(selectDate);
                        break;
                    default:
                        choiceDate = "";
                        break;
                }
                // calendarType is dateType plus one: 1 day, 2 week, 3 month, 4 year.
                intent.putExtra("calendarType", dateType + 1);
                intent.putExtra("checkedDate", choiceDate);
                startActivityForResult(intent, REQUEST_CALENDAR);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Offsets default to 1 when absent. The first one below 1, tested in day, week, month,
        // year order, picks the view and the new selectDate relative to now; if none is below 1,
        // the view and selectDate stay as they were and are redrawn.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CALENDAR && data != null) {
            int dayOffset = data.getIntExtra("dayIndex", 1);
            int weekOffset = data.getIntExtra("weekIndex", 1);
            int monthOffset = data.getIntExtra("monthIndex", 1);
            int yearOffset = data.getIntExtra("yearIndex", 1);
            Calendar calendar = Calendar.getInstance();
            if (dayOffset < 1) {
                dateType = 0;
                selectDate = DateUtil.getTheDayAfter(new Date(), dayOffset);
            } else if (weekOffset < 1) {
                dateType = 1;
                selectDate = DateUtil.getTheDayAfter(new Date(), weekOffset);
            } else if (monthOffset < 1) {
                dateType = 2;
                selectDate = DateUtil.getTheMonthAfterDate(new Date(), monthOffset);
            } else if (yearOffset < 1) {
                dateType = 3;
                calendar.add(Calendar.YEAR, yearOffset);
                selectDate = calendar.getTime();
            }
            // Child index equals dateType, so the group's buttons must sit in day, week, month,
            // year order. setChecked does not fire the OnClick binding, so onClick's reset to
            // today is skipped here.
            RadioButton checkedRb = (RadioButton) indicatorRg.getChildAt(dateType);
            checkedRb.setChecked(true);
            calendar.setTime(selectDate);

            if (dateType == 0) {
                setDayChange(calendar);
            } else {
                setChartModeAndUpdate(calendar);
            }
        }
    }

    /**
     * Switches the layout to the day view: hides the chart and period tiles, shows the day
     * distance cards, and puts dayAdapter back on the recycler before loading. Null means today.
     */
    private void setDayChange(Calendar calendar) {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        dataSourceRl.setVisibility(View.GONE);
        dataSourceSl.setVisibility(View.GONE);
        dayDataSourceRl.setVisibility(View.VISIBLE);
        dayDistanceRl.setVisibility(View.VISIBLE);
        dayDataSourceSl.setVisibility(View.VISIBLE);
        dayDistanceSl.setVisibility(View.VISIBLE);
        chartLl.setVisibility(View.GONE);
        monthDataRecycler.setAdapter(dayAdapter);
        updateDayData(calendar);
    }

    /**
     * Each chart view opens on the current period with forward disabled.
     */
    private void setChange() {
        selectDate = new Date();
        canNext = false;
        ImageTintUtils.setImageTint(mActivity, dateAfterImg, R.color.prompt_unit_textColor_light);
        setChartModeAndUpdate(null);
    }

    /**
     * Switches to the chart layout with the month list on the recycler, then draws the view for
     * dateType; with dateType 0 only the layout changes. Null means now.
     */
    private void setChartModeAndUpdate(Calendar calendar) {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        dataSourceRl.setVisibility(View.VISIBLE);
        dataSourceSl.setVisibility(View.VISIBLE);
        dayDataSourceRl.setVisibility(View.GONE);
        dayDataSourceSl.setVisibility(View.GONE);
        dayDistanceRl.setVisibility(View.GONE);
        dayDistanceSl.setVisibility(View.GONE);
        chartLl.setVisibility(View.VISIBLE);
        monthDataRecycler.setAdapter(monthDataAdapter);
        switch (dateType) {
            case 1:
                // Label count and formatter are set before the data. updateWeekData leaves the
                // calendar on Saturday, so updateMonthList gets the year of the week's end.
                XAxis xAxis0 = barChart.getXAxis();
                xAxis0.setLabelCount(7);
                xAxis0.setValueFormatter(weekValueFormatter);
                updateWeekData(calendar);
                updateMonthList(calendar);
                break;
            case 2:
                // Hidden for the month view; updateMonthData never shows it again.
                chartDateTv.setVisibility(View.INVISIBLE);
                updateMonthData(calendar);
                updateMonthList(calendar);
                break;
            case 3:
                // updateMonthList alone draws the year, through updateYearData.
                XAxis xAxis1 = barChart.getXAxis();
                xAxis1.setLabelCount(12);
                xAxis1.setValueFormatter(yearValueFormatter);
                updateMonthList(calendar);
                break;
        }
    }

}
