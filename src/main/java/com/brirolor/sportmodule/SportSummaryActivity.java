/*
 * Shows one saved workout. It loads the record whose id arrives in the intent, converts its
 * distance to kilometres or miles, and fills the summary views with mode, start time, distance,
 * duration, pace, calories and steps. If no record matches, the views keep their layout defaults,
 * and the back image still closes the screen.
 */
package com.brirolor.sportmodule;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brirolor.database.bean.SportDataBean;
import com.brirolor.database.bean.health.SportDataBeanDao;
import com.brirolor.database.manager.DataManagerFactory;
import com.brirolor.fitpray.R;
import com.brirolor.sportmodule.utils.SportUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 一次运动的总结：按 selectRecordId 读出保存的记录，isMetric 选公里或英里。
 */
public class SportSummaryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport_summary);
        findViewById(R.id.summary_back_img).setOnClickListener(v -> finish());
        // Metric is used when the extra is absent. A missing id becomes -1, which goes through the
        // same lookup and normally finds no row.
        boolean isMetric = getIntent().getBooleanExtra("isMetric", true);
        long id = getIntent().getLongExtra("selectRecordId", -1);
        SportDataBean bean = DataManagerFactory.getInstance().getSportDataManager().queryBuilder()
                .where(SportDataBeanDao.Properties.Id.eq(id)).unique();
        if (bean == null) {
            return;
        }
        // The stored distance is read as metres and divided by 1000 for kilometres, then
        // multiplied by 0.621 for miles. For example, 5000 gives 5.00 km, or 3.105 miles, which
        // shows as "3.11".
        double shownDistance = isMetric ? bean.getDistance() / 1000 : bean.getDistance() / 1000 * 0.621;
        long duration = bean.getDuration();
        this.<TextView>findViewById(R.id.summary_mode_tv).setText(SportActivity.getModeName(this, bean.getSportMode()));
        this.<TextView>findViewById(R.id.summary_date_tv).setText(
                new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(bean.getStartTime()));
        this.<TextView>findViewById(R.id.summary_distance_tv).setText(String.format(Locale.ENGLISH, "%.2f", shownDistance));
        this.<TextView>findViewById(R.id.summary_distance_unit_tv).setText(isMetric ? R.string.text_km : R.string.text_miles);
        // The duration is treated as seconds. For example, 3725 gives 3725/3600 = 1 hour, 125/60 =
        // 2 minutes and 5 seconds, so it shows 01:02:05.
        this.<TextView>findViewById(R.id.summary_time_tv).setText(
                String.format(Locale.ENGLISH, "%02d:%02d:%02d", duration / 3600, duration % 3600 / 60, duration % 60));
        // Pace is minutes per shown unit, so it follows the km/mile choice: 1800 s over 5 km gives
        // 30/5 = 6.0, shown as 6'0''. A zero distance yields Infinity or NaN, which the formatter
        // shows as 0'0''.
        this.<TextView>findViewById(R.id.summary_pace_tv).setText(SportUtils.formatMinuteSecond((float) (duration / 60.0 / shownDistance)));
        this.<TextView>findViewById(R.id.summary_calorie_tv).setText(String.valueOf(bean.getCalorie()));
        this.<TextView>findViewById(R.id.summary_step_tv).setText(String.valueOf(bean.getStep()));
    }
}
