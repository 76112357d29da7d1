/*
 * Binds one sport record per row of the day history list: start time, distance in the user's unit,
 * duration as hh:mm:ss, and calories or steps depending on the mode. Tapping a row opens the
 * summary screen for that record. The unit label is fixed when the adapter is built, while the
 * distance value checks the unit setting on each bind.
 */
package com.brirolor.fitpray.function.sport.adapter;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.LayoutRes;

import com.brirolor.database.bean.SportDataBean;
import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.function.sport.fragment.SportHistoryFragment;
import com.brirolor.fitpray.utils.DateUtil;
import com.brirolor.fitpray.utils.StringUtils;
import com.brirolor.fitpray.utils.Utils;
import com.brirolor.sportmodule.SportSummaryActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 运动历史日视图：当天这种运动的每条记录（开始时间、距离、时长、千卡或步数），点一条打开运动总结
 */
public class SportHistoryDayAdapter extends BaseQuickAdapter<SportDataBean, BaseViewHolder> {
    /**
     * Unit label, read once in the constructor.
     */
    private final String unit;
    /**
     * Decides whether the value column shows calories (cycling) or steps.
     */
    private final int sportMode;

    public SportHistoryDayAdapter(Context context, @LayoutRes int layoutResId, int sportMode) {
        super(layoutResId);
        this.sportMode = sportMode;
        unit = context.getString(AppConfig.getInstance().isMetric() ? R.string.text_km : R.string.text_miles);
    }

    @Override
    protected void convert(BaseViewHolder helper, SportDataBean item) {
        // The stored distance is divided by 1000 before formatting, and the imperial branch
        // multiplies it by 0.621.
        double km = item.getDistance() / 1000d;
        helper.setText(R.id.sport_history_day_list_time_tv, DateUtil.HH_mm_ss.format(item.getStartTime()));
        helper.setText(R.id.sport_history_day_list_distance_tv,
                Utils.getDecimalFormat("0.00").format(AppConfig.getInstance().isMetric() ? km : km * 0.621) + " " + unit);
        // For 3725 seconds: 3725/3600 = 1, 3725%3600/60 = 2 and 3725%60 = 5, giving 01:02:05.
        helper.setText(R.id.sport_history_day_list_duration_tv, StringUtils.formatStr("%02d:%02d:%02d",
                item.getDuration() / 3600, item.getDuration() % 3600 / 60, item.getDuration() % 60));
        // 骑行显示千卡，其余显示步数
        helper.setText(R.id.sport_history_day_list_value_tv, sportMode == SportHistoryFragment.MODE_CYCLING
                ? item.getCalorie() + " " + getContext().getString(R.string.unit_kcal)
                : item.getStep() + " " + getContext().getString(R.string.unit_step));
        // A new listener is set on every bind, so a recycled row opens the record it now shows. It
        // passes the record id and the unit flag.
        helper.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), SportSummaryActivity.class);
            intent.putExtra("selectRecordId", item.getId());
            intent.putExtra("isMetric", AppConfig.getInstance().isMetric());
            getContext().startActivity(intent);
        });
    }
}
