/*
 * Collects the user's birth date on three linked wheels (year, month, day) and passes it on with
 * the nickname and sex received from the previous step. init fills the year and month lists, then
 * setBirthday styles the wheels, sets their starting positions and registers listeners. Whenever
 * the year or month wheel moves, dayList rebuilds the day list for that month. Each wheel's
 * selected index is read straight out of its matching list, so the lists and the wheels' items
 * must stay in the same order. The next button sends the date on as a "yyyy-MM-dd" style string.
 */
package com.brirolor.fitpray.function.login.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import butterknife.BindView;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.fragment.BaseFragment;
import com.brirolor.fitpray.utils.DateUtil;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BirthdayFragment extends BaseFragment {
    @BindView(R.id.next_btn)
    Button nextBtn;
    @BindView(R.id.back_tv)
    TextView backTv;


    @BindView(R.id.date_year_loop)
    LoopView yearLoop;
    @BindView(R.id.date_month_loop)
    LoopView monthLoop;
    @BindView(R.id.date_day_loop)
    LoopView dayLoop;

    private Bundle bundle;
    private String nickName;

    private String sex;

    //生日
    private String birthYear;
    private String birthMonth;
    private String birthDay;

    /**
     * Each list holds exactly the strings its wheel shows, in the same order, so a wheel's
     * selected index doubles as an index into the list.
     */
    private List<String> yearList = new ArrayList<>();
    private List<String> monthList = new ArrayList<>();
    /**
     * The same list instance is cleared and refilled by dayList whenever the year or month
     * changes.
     */
    private List<String> dayList = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_birthday;
    }

    @Override
    protected void init() {

        nickName = getArguments().getString("userName");

        sex = getArguments().getString("sex");


        // The year list runs from 1900 up to and including the current year, so if the current
        // year is Y it has Y - 1899 entries and the last index is the current year.
        int year = Integer.parseInt(DateUtil.yyyySmp.format(new Date()));
        for (int i = 1900; i <= year; i++) {
            // The Locale.ENGLISH zero padding keeps the entries as plain ASCII digits, the same
            // form that setBirthday searches for with indexOf.
            yearList.add(String.format(Locale.ENGLISH,"%04d",i));
        }
        for (int i = 1; i <= 12; i++) {
            monthList.add(String.format(Locale.ENGLISH,"%02d",i));
        }

        // This must run after both lists are filled, because setBirthday looks up starting indices
        // in them.
        setBirthday();

        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavOptions options = new NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .setEnterAnim(R.anim.common_slide_in_right)
                    .setExitAnim(R.anim.common_slide_out_left)
                    .setPopEnterAnim(R.anim.common_slide_in_left)
                    .setPopExitAnim(R.anim.common_slide_out_right)
                    .build();


                // A new bundle is built on each tap, carrying the earlier steps' nickname and sex
                // forward with the date.
                bundle = new Bundle();

                bundle.putString("userName", nickName);
                bundle.putString("sex", sex);

                birthYear = yearList.get(yearLoop.getSelectedItem());
                birthMonth = monthList.get(monthLoop.getSelectedItem());
                birthDay = dayList.get(dayLoop.getSelectedItem());

                // Each part is already zero padded, so year "1990", month "05" and day "07" give
                // "1990-05-07".
                bundle.putString("birthday", birthYear + "-" + birthMonth + "-" + birthDay);

                Navigation.findNavController(getActivity(), R.id.birthday_fragment).navigate(R.id.weightFragment, bundle, options);
            }
        });
        // Back simply pops this step and sends no data.
        backTv.setOnClickListener((v) -> {
            NavController controller = Navigation.findNavController(v);
            controller.navigateUp();
        });
    }

    private void setBirthday() {
        yearLoop.setDividerColor(0);
        yearLoop.setTextSize(20f);
        yearLoop.setCenterTextColor(ContextCompat.getColor(getContext(), R.color.black));
        yearLoop.setOuterTextColor(ContextCompat.getColor(getContext(), R.color.black));
        monthLoop.setDividerColor(0);
        monthLoop.setTextSize(20f);
        monthLoop.setCenterTextColor(ContextCompat.getColor(getContext(), R.color.black));
        monthLoop.setOuterTextColor(ContextCompat.getColor(getContext(), R.color.black));
        dayLoop.setDividerColor(0);
        dayLoop.setTextSize(20f);
        dayLoop.setCenterTextColor(ContextCompat.getColor(getContext(), R.color.black));
        dayLoop.setOuterTextColor(ContextCompat.getColor(getContext(), R.color.black));

        // Because the list ends at the current year, yearIndex is its last index.
        int yearIndex = yearList.indexOf(String.format(DateUtil.yyyySmp.format(new Date())));
        // The first two characters of the MMddSmp output are the month digits, which match a
        // "01".."12" entry.
        int monthIndex = monthList.indexOf(String.format(DateUtil.MMddSmp.format(new Date())).substring(0, 2));

        yearLoop.setItems(yearList);
        monthLoop.setItems(monthList);
        // The year wheel starts 20 entries before the current year. If the current year is at
        // index 125, the wheel starts at index 105.
        yearLoop.setCurrentPosition(yearIndex - 20);
        monthLoop.setCurrentPosition(monthIndex);
        // The day count depends on the year as well as the month, so a leap year's February gives
        // 29 days and other Februaries give 28.
        yearLoop.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {

                dayList(yearList.get(index), monthList.get(monthLoop.getSelectedItem()));

            }

        });

        monthLoop.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {

                dayList(yearList.get(yearLoop.getSelectedItem()), monthList.get(index));

            }

        });
        // The day wheel is filled for the starting year and month, before any wheel has moved.
        dayList(yearList.get(yearIndex - 20), monthList.get(monthIndex));

    }

    /**
     * The method parses "year-month" with yyyyMMSmp and takes the month's length from
     * getActualMaximum. It then refills dayList with "01" up to that length and pre-selects
     * today's day number. If today's day is past the month's end, for example day 31 in a 30-day
     * month, indexOf gives -1 and that value is passed to the wheel as it is.
     */
    private void dayList(String year, String month) {
        Calendar calendar = Calendar.getInstance();
        Date date = new Date();
        try {
            calendar.setTime(DateUtil.yyyyMMSmp.parse(year + "-" + month));
            int maxDate = calendar.getActualMaximum(Calendar.DATE);
            dayList.clear();
            for (int day = 1; day <= maxDate; day++) {
                dayList.add(String.format(Locale.ENGLISH,"%02d",day));
            }
            int day = dayList.indexOf(DateUtil.MMddSmp.format(new Date()).substring(3, 5));

            dayLoop.setItems(dayList);
            dayLoop.setCurrentPosition(day);
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }


}
