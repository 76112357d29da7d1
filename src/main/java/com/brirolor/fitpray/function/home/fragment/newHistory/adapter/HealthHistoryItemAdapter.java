/*
 * Fills each row of a BaseQuickAdapter list from a HealthHistoryItemBean by copying its already
 * formatted time, value and unit strings into three text views.
 */
package com.brirolor.fitpray.function.home.fragment.newHistory.adapter;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.function.home.fragment.newHistory.bean.HealthHistoryItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 心率、血压、血氧的测量记录：时间、数值、单位
 */
public class HealthHistoryItemAdapter extends BaseQuickAdapter<HealthHistoryItemBean, BaseViewHolder> {

    /**
     * The layout passed in has to contain the three text view ids that convert sets.
     */
    public HealthHistoryItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, HealthHistoryItemBean bean) {
        holder.setText(R.id.item_health_history_time_tv, bean.getTime());
        holder.setText(R.id.item_health_history_value_tv, bean.getValue());
        holder.setText(R.id.item_health_history_unit_tv, bean.getUnit());
    }
}
