/*
 * Shows lifetime totals for one sport. It maps the history list index in the "value" extra to a
 * sport mode and queries every record of that mode for the logged-in user. It then sums distance,
 * duration and calories, counts the records, and writes the five values into text views,
 * converting distance to the chosen unit.
 */
package com.brirolor.fitpray.function.sport;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brirolor.database.bean.SportDataBean;
import com.brirolor.database.manager.DataManagerFactory;
import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.base.title.TitleBar;
import com.brirolor.fitpray.function.sport.fragment.SportHistoryFragment;
import com.brirolor.fitpray.utils.StringUtils;
import com.brirolor.sportmodule.SportActivity;

import java.util.List;

/**
 * 一种运动的累计：总距离、总时长（分钟）、总千卡、次数。"value" 是运动历史的列表序号
 * （0 走路 1 跑步 2 室内 3 骑行）。
 */
public class SportHistoryTotalActivity extends BaseActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_sport_history_total;
    }

    @Override
    protected void init() {
        // When the extra is missing, the walking index is used.
        int index = getIntent().getIntExtra("value", SportHistoryActivity.HISTORY_OF_WALKING);
        // Only the indoor and cycling indices are translated to fragment mode constants. The
        // walking and running indices are passed on as the mode unchanged.
        int sportMode = index == SportHistoryActivity.HISTORY_OF_INDOOR ? SportHistoryFragment.MODE_INDOOR : index == SportHistoryActivity.HISTORY_OF_CYCLING ? SportHistoryFragment.MODE_CYCLING : index;
        TitleBar titleBar = findViewById(R.id.tb_title);
        titleBar.setTitleBold(SportActivity.getModeName(this, sportMode), ContextCompat.getColor(this, R.color.colorPrimary));
        titleBar.setLeftImage(R.mipmap.icon_back_green);

        double distance = 0;
        long duration = 0;
        int calorie = 0;
        // The two date bounds cover every yyyy-MM-dd string, so the query returns all records of
        // this mode.
        List<SportDataBean> beans = DataManagerFactory.getInstance().getSportDataManager()
                .queryModeBetweenDate(AppConfig.getInstance().getLoginInfo().getUid(), sportMode, "0000-01-01", "9999-12-31");
        // A null result counts as zero sessions and leaves all sums at zero.
        int times = beans == null ? 0 : beans.size();
        if (beans != null) {
            for (SportDataBean bean : beans) {
                distance += bean.getDistance();
                duration += bean.getDuration();
                calorie += bean.getCalorie();
            }
        }
        boolean isMetric = AppConfig.getInstance().isMetric();
        // The summed distance is divided by 1000 and, for imperial, scaled by 0.621. A sum of
        // 10000 therefore shows as 10.00 km or 6.21 miles.
        this.<TextView>findViewById(R.id.sport_total_distance_tv).setText(
                StringUtils.formatStr("%.2f", isMetric ? distance / 1000 : distance / 1000 * 0.621));
        this.<TextView>findViewById(R.id.sport_total_distance_unit_tv).setText(isMetric ? R.string.text_km : R.string.text_miles);
        // Duration is in seconds, as in the day list. Integer division drops the leftover seconds,
        // so 150 seconds shows as 2 minutes.
        this.<TextView>findViewById(R.id.sport_total_time_tv).setText(String.valueOf(duration / 60));
        this.<TextView>findViewById(R.id.sport_total_calorie_tv).setText(String.valueOf(calorie));
        this.<TextView>findViewById(R.id.sport_total_times_tv).setText(String.valueOf(times));
    }
}
