/*
 * init reads the type and the date it was given, then shows either the calendar (day and week) or
 * the year and month wheels (month and year), preset to that date and capped at today. confirm
 * turns the selection into an offset from today for that one type and returns it. The day and week
 * offsets count whole calendar days via epochDay, so the time of day does not shift them.
 */
package com.brirolor.fitpray.function.home.fragment.newHistory;

import android.content.Intent;
import android.view.View;
import android.widget.CalendarView;
import android.widget.NumberPicker;

import androidx.core.content.ContextCompat;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.base.title.TitleBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 历史页面的日期选择。传入 calendarType（1 日、2 周、3 月、4 年）和 checkedDate（当前显示的日期，
 * 日、周为 yyyy-MM-dd，月为 yyyy-MM，年为 yyyy）。日、周在日历中选一天，月、年用滚轮选择，不能选今天以后。
 * 确定后返回 RESULT_OK，只带所选类型的偏移（dayIndex 天数、weekIndex 天数且为 7 的倍数、monthIndex、
 * yearIndex，都 ≤ 0）和 confirmDate（即 calendarType）。
 */
public class CalenderChoiceActivity extends BaseActivity {

    private int calendarType;
    private CalendarView calendarView;
    private NumberPicker yearPicker, monthPicker;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_calender_choice;
    }

    @Override
    protected void init() {
        // A missing calendarType defaults to 1, so the screen then behaves as a day picker.
        calendarType = getIntent().getIntExtra("calendarType", 1);
        String checkedDate = getIntent().getStringExtra("checkedDate");

        TitleBar titleBar = findViewById(R.id.tb_title);
        titleBar.setTitle(R.string.home_calendar_choice, ContextCompat.getColor(this, R.color.title_textColor_light));
        titleBar.setLeftImage(R.mipmap.icon_back_green);
        titleBar.setRightBtnText(R.string.text_confirm, ContextCompat.getColor(this, R.color.colorPrimary));
        titleBar.setRightBtnCallback(v -> confirm());

        calendarView = findViewById(R.id.calender_choice_calendar_view);
        yearPicker = findViewById(R.id.calender_choice_year_picker);
        monthPicker = findViewById(R.id.calender_choice_month_picker);
        Calendar today = Calendar.getInstance();
        // When checkedDate is missing or does not parse, the views are preset to today.
        Calendar checked = parse(checkedDate);

        if (calendarType == 1 || calendarType == 2) {
            findViewById(R.id.calender_choice_picker_ll).setVisibility(View.GONE);
            // Capping the calendar at today keeps future days from being picked in the first
            // place; confirm also clamps with Math.min.
            calendarView.setMaxDate(today.getTimeInMillis());
            calendarView.setDate(checked.getTimeInMillis());
            // A tapped day does not reach getDate() by itself: the listener sets it.
            calendarView.setOnDateChangeListener((view, year, month, dayOfMonth) -> {
                Calendar c = Calendar.getInstance();
                c.set(year, month, dayOfMonth);
                view.setDate(c.getTimeInMillis());
            });
        } else {
            calendarView.setVisibility(View.GONE);
            // The year wheel spans the current year and the 20 before it, and with wrapping off it
            // does not roll over from the oldest year to the current one.
            yearPicker.setMinValue(today.get(Calendar.YEAR) - 20);
            yearPicker.setMaxValue(today.get(Calendar.YEAR));
            yearPicker.setValue(checked.get(Calendar.YEAR));
            yearPicker.setWrapSelectorWheel(false);
            if (calendarType == 3) {
                monthPicker.setMinValue(1);
                monthPicker.setMaxValue(12);
                // Calendar.MONTH is 0-based while the wheel shows 1 to 12, hence the +1 here and
                // the -1 in confirm.
                monthPicker.setValue(checked.get(Calendar.MONTH) + 1);
            } else {
                monthPicker.setVisibility(View.GONE);
            }
        }
    }

    /**
     * checkedDate 按长度解析（yyyy-MM-dd、yyyy-MM、yyyy），不能解析时为今天
     */
    private static Calendar parse(String date) {
        Calendar calendar = Calendar.getInstance();
        if (date == null) {
            return calendar;
        }
        // The pattern is chosen by length: a string of 10 or more characters is read as a day, one
        // of 7 to 9 as a month, and anything shorter as a year.
        String pattern = date.length() >= 10 ? "yyyy-MM-dd" : date.length() >= 7 ? "yyyy-MM" : "yyyy";
        try {
            // If parsing fails, the exception is only printed and the calendar keeps the current
            // time.
            calendar.setTime(new SimpleDateFormat(pattern, Locale.ENGLISH).parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    private void confirm() {
        Calendar today = Calendar.getInstance();
        Intent data = new Intent();
        switch (calendarType) {
            case 1: {
                Calendar chosen = Calendar.getInstance();
                chosen.setTimeInMillis(calendarView.getDate());
                // The offset is the number of days from today, for example -3 for three days back,
                // and Math.min(0, …) turns any later day into 0.
                data.putExtra("dayIndex", Math.min(0, daysBetween(today, chosen)));
                break;
            }
            case 2: {
                Calendar chosen = Calendar.getInstance();
                chosen.setTimeInMillis(calendarView.getDate());
                // 两个日期所在周（周日开始）的周日相差的天数
                int days = daysBetween(today, chosen)
                        - (chosen.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY)
                        + (today.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY);
                // For example, if today is a Wednesday (3 days after Sunday) and the chosen day is
                // a Friday 5 days back (5 after Sunday), the result is -5 - 5 + 3 = -7, one week
                // back.
                data.putExtra("weekIndex", Math.min(0, days));
                break;
            }
            case 3:
                // For example, if today's Calendar.MONTH is 2 and the wheels show last year and
                // month 11, the result is -1*12 + 11 - 1 - 2 = -4.
                data.putExtra("monthIndex", Math.min(0, (yearPicker.getValue() - today.get(Calendar.YEAR)) * 12
                        + monthPicker.getValue() - 1 - today.get(Calendar.MONTH)));
                break;
            default:
                data.putExtra("yearIndex", Math.min(0, yearPicker.getValue() - today.get(Calendar.YEAR)));
                break;
        }
        // confirmDate repeats calendarType so the caller knows which index extra to read.
        data.putExtra("confirmDate", calendarType);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * 从 from 到 to 相差的天数（按日历日期，不受时分和夏令时影响）
     */
    private static int daysBetween(Calendar from, Calendar to) {
        return (int) (epochDay(to) - epochDay(from));
    }

    private static long epochDay(Calendar calendar) {
        // A cleared UTC calendar set to the same year, month and day sits exactly at UTC midnight,
        // so dividing by a day's milliseconds yields a whole day number free of hours and
        // daylight-saving shifts.
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        return utc.getTimeInMillis() / (24 * 60 * 60 * 1000L);
    }
}
