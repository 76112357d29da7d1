/*
 * Renders each sport record inside an expanded month: distance in km or miles, start time, steps
 * or calories, duration, and progress toward the record's own target. Tapping the row opens
 * SportSummaryActivity for that record. The constructor resolves the colours, the icon and the
 * target label prefix once from the mode. convert reuses those values for every row, so one
 * adapter instance serves a single mode.
 */
package com.brirolor.fitpray.function.sport.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirolor.database.bean.SportDataBean;
import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.function.sport.fragment.SportHistoryFragment;
import com.brirolor.fitpray.utils.DateUtil;
import com.brirolor.fitpray.utils.ImageUtils;
import com.brirolor.fitpray.utils.StringUtils;
import com.brirolor.fitpray.utils.Utils;
import com.brirolor.fitpray.view.ProgressView;
import com.brirolor.sportmodule.SportSummaryActivity;

import java.util.List;

public class SportHistoryMonthItemAdapter extends BaseQuickAdapter<SportDataBean,BaseViewHolder> {
    private int deepColor;
    private int lightColor;
    /**
     * Default icon; only cycling mode replaces it in the constructor.
     */
    private int iconResId = R.mipmap.icon_sport_history_month_step_current;
    private int dataRlBgResId;
    /**
     * Stays empty for a mode none of the cases match, so the target text then shows the bare
     * percentage.
     */
    private String targetCompleteStr = "";

    public SportHistoryMonthItemAdapter(Context context,@LayoutRes int layoutResId, @Nullable List<SportDataBean> data, int mode) {
        super(layoutResId, data);
        deepColor = ContextCompat.getColor(context,R.color.colorPrimary);
        lightColor = ContextCompat.getColor(context,R.color.bg_pie_sleep_2);
        dataRlBgResId = R.drawable.shape_current_corner10;
        // Each case builds an "activity/target" prefix that is later followed directly by the
        // progress percentage.
        switch (mode) {
            case SportHistoryFragment.MODE_WALK:
                targetCompleteStr = context.getString(R.string.text_walking) + "/" + context.getString(R.string.sport_history_target_setting);
                break;
            case SportHistoryFragment.MODE_RUN:
                targetCompleteStr = context.getString(R.string.text_run) + "/" + context.getString(R.string.sport_history_target_setting);
                break;
            case SportHistoryFragment.MODE_CYCLING:
                iconResId = R.mipmap.icon_sport_history_month_calorie;
                targetCompleteStr = context.getString(R.string.text_cycling) + "/" + context.getString(R.string.sport_history_target_setting);
                break;
            case SportHistoryFragment.MODE_INDOOR:
                targetCompleteStr = context.getString(R.string.text_indoor_running) + "/" + context.getString(R.string.sport_history_target_setting);
                break;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, SportDataBean  item) {
        // The position is looked up by equals in the data list, and the separator line is hidden
        // only under the last row.
        int position = getData().indexOf(item);
        if (position == getItemCount() - 1) {
            helper.getView(R.id.sport_history_month_list_line_view).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.sport_history_month_list_line_view).setVisibility(View.VISIBLE);
        }
        helper.getView(R.id.sport_history_month_list_data_rl).setBackground(ContextCompat.getDrawable(getContext(),dataRlBgResId));
        TextView distanceTv = helper.getView(R.id.sport_history_month_list_distance_tv);
        distanceTv.setTextColor(deepColor);
        // Distance is divided by 1000 and, in imperial units, multiplied by 0.621; for example,
        // 8000 gives "8.00" in metric and 8 × 0.621 = 4.968, shown as "4.97" miles.
        distanceTv.setText(Utils.getDecimalFormat("0.00").format(AppConfig.getInstance().isMetric()?item.getDistance()/1000d:item.getDistance()/1000d*0.621));
        // Only the imperial case sets the unit text; in metric the unit view is left as it is.
        if(!AppConfig.getInstance().isMetric()){
            TextView distanceUnitTv = helper.getView(R.id.sport_history_month_list_distance_unit_tv);
            distanceUnitTv.setText(R.string.text_miles);
        }
        ImageView icon = helper.getView(R.id.sport_history_month_list_step_img);
        icon.setImageResource(iconResId);
        ImageUtils.changeImageTint(icon,deepColor);
        ImageUtils.changeImageTint(helper.getView(R.id.sport_history_month_list_duration_img),deepColor);
        ImageUtils.changeImageTint(helper.getView(R.id.sport_history_month_list_circle_img),deepColor);
        // Drops the first five characters of the record's date string.
        helper.<TextView>getView(R.id.sport_history_month_list_date_tv).setText(item.getDate().substring(5));
        helper.<TextView>getView(R.id.sport_history_month_list_time_tv).setText(DateUtil.HH_mm_ss.format(item.getStartTime()));
        // cycling shows calories instead of steps
        if(item.getSportMode() == SportHistoryFragment.MODE_CYCLING){
            helper.<TextView>getView(R.id.sport_history_month_list_step_tv).setText(String.valueOf(item.getCalorie()));
        }else{
            helper.<TextView>getView(R.id.sport_history_month_list_step_tv).setText(String.valueOf(item.getStep()));
        }
        // Splits whole seconds into hours, minutes and seconds: 3725 gives 1, 125 / 60 = 2 and 5,
        // shown as "01:02:05".
        helper.<TextView>getView(R.id.sport_history_month_list_duration_tv).setText(StringUtils.formatStr("%02d:%02d:%02d",item.getDuration() / 3600,item.getDuration() % 3600 / 60,item.getDuration() % 60));
        TextView progressSettingTv = helper.getView(R.id.sport_history_month_list_progress_setting_tv);
        ProgressView progressView = helper.getView(R.id.sport_history_month_list_progress_view);
        progressView.setColors(lightColor,deepColor);
        int progress = 0;
        // A target type of 0 means no target, so the row shows 0% with the no-target label.
        if (item.getTargetType() == 0) {
            progressSettingTv.setText(R.string.sport_no_target_set);
            helper.<TextView>getView(R.id.sport_history_month_list_progress_tv).setText(progress + "%");
            progressView.updateProgress(progress);
        } else {
            switch (item.getTargetType()) {
                case 1://公里数
                    // Distance is compared with a target given in thousands of distance units:
                    // 3000 against a target of 5 gives 3000 / 5000 × 100 = 60.
                    progress = (int) (item.getDistance() / (item.getTargetValue() * 1000.0) * 100.0);
                    break;
                case 2://时间
                    // The target is treated as minutes, and duration as seconds: 1800 against a
                    // target of 60 gives 1800 / 3600 × 100 = 50.
                    progress = (int) (item.getDuration() / (item.getTargetValue() * 60f) * 100);
                    break;
                case 3://卡路里
                    // Multiplying by 1f forces floating division, so small ratios are not
                    // truncated to zero before scaling.
                    progress = (int) (item.getCalorie() / (item.getTargetValue() * 1f) * 100);
                    break;
                // An unknown target type keeps progress at 0 but still shows the target label.
                default:
                    break;
            }
            // Over-achievement is capped so the bar and text never exceed 100%.
            if(progress > 100){
                progress = 100;
            }
            progressSettingTv.setText(targetCompleteStr + progress + "%");
            helper.<TextView>getView(R.id.sport_history_month_list_progress_tv).setText(progress + "%");
            progressView.updateProgress(progress);
        }
        // The summary screen receives the record id and the unit setting current at tap time.
        helper.getView(R.id.sport_history_month_list_data_rl).setOnClickListener(v -> {
            Intent intent = new Intent(getContext(),SportSummaryActivity.class);
            intent.putExtra("selectRecordId",item.getId());
            intent.putExtra("isMetric",AppConfig.getInstance().isMetric());
            getContext().startActivity(intent);
        });

    }

}
