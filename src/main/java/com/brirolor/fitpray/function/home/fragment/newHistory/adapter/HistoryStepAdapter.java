/*
 * Turns each StepHourData of one day into a ListView row showing the hour span, steps, distance
 * and kilocalories; hour 7 reads "07:00-07:59" and 123456 cal reads "123.46". Callers replace the
 * rows with updateData or empty them with updateClearData, and each call redraws the list. The
 * metric setting is read on every getView.
 */
package com.brirolor.fitpray.function.home.fragment.newHistory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brirolor.database.bean.health.StepHourData;
import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 一天中每小时的步数列表：时间段、步数、距离（公里或英里）、千卡。
 * 距离单位米、卡路里单位卡，显示时除以 1000。
 */
public class HistoryStepAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    /**
     * Owned by the adapter: updateData adds the caller's elements here, so later adds or removals
     * on the caller's list show only after the next update.
     */
    private final List<StepHourData> dataList = new ArrayList<>();

    public HistoryStepAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void updateData(List<StepHourData> list) {
        dataList.clear();
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public void updateClearData() {
        dataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public StepHourData getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, because every text view in it is set again below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_history_step, parent, false);
        }
        StepHourData data = dataList.get(position);
        // Metres become kilometres, then miles when the setting is not metric: 2500 m gives 2.5
        // km, shown as "2.50", or 2.5 × 0.621 = 1.5525, shown as "1.55".
        double distance = data.getDistance() / 1000.0;
        if (!AppConfig.getInstance().isMetric()) {
            distance = distance * 0.621;
        }
        ((TextView) convertView.findViewById(R.id.item_history_step_time_tv)).setText(
                StringUtils.formatStr("%02d:00-%02d:59", data.getTime(), data.getTime()));
        ((TextView) convertView.findViewById(R.id.item_history_step_step_tv)).setText(String.valueOf(data.getStep()));
        ((TextView) convertView.findViewById(R.id.item_history_step_distance_tv)).setText(StringUtils.formatStr("%.2f", distance));
        ((TextView) convertView.findViewById(R.id.item_history_step_kcal_tv)).setText(StringUtils.formatStr("%.2f", data.getCalorie() / 1000.0));
        return convertView;
    }
}
