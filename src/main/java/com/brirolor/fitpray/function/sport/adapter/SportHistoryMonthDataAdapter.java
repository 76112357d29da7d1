/*
 * Binds one month group per row of a history list: a header with the month label and an expand
 * arrow, plus a nested vertical list of that month's sport records shown through
 * SportHistoryMonthItemAdapter. Tapping the header flips the group's expanded flag and rebinds
 * that row. The rebind rotates the arrow and shows or hides the nested list. The mode value is
 * passed unchanged to every nested adapter.
 */
package com.brirolor.fitpray.function.sport.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.function.sport.bean.SportHistoryMonthBean;

public class SportHistoryMonthDataAdapter extends BaseQuickAdapter<SportHistoryMonthBean,BaseViewHolder> {
    private final int mode;

    public SportHistoryMonthDataAdapter(int layoutResId,int mode) {
        super(layoutResId);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, SportHistoryMonthBean item) {
        // Cuts the last three characters from the date, so a 10-character value keeps its first 7;
        // a string shorter than three characters would throw here.
        helper.<TextView>getView(R.id.item_sport_history_date_tv).setText(item.getDate().substring(0,item.getDate().length()-3));
        helper.<ImageView>getView(R.id.item_sport_history_expand_img).setRotation(item.isExpand()?180f:0f);
        RecyclerView recyclerView = helper.getView(R.id.item_sport_history_recycler);
        recyclerView.setVisibility(item.isExpand()?View.VISIBLE:View.GONE);
        // A fresh nested adapter is built on every bind, so the nested list always shows the
        // bean's current record list.
        SportHistoryMonthItemAdapter monthListAdapter = new SportHistoryMonthItemAdapter(getContext(),R.layout.item_sport_history_month_list,item.getSportDataBeanList(),mode);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,false));
        recyclerView.setAdapter(monthListAdapter);
        helper.getView(R.id.item_sport_history_title_rl).setOnClickListener(v -> {
            item.setExpand(!item.isExpand());
            // indexOf matches by equals, so if several equal beans are present, only the first
            // equal bean's row is refreshed.
            notifyItemChanged(getData().indexOf(item));
        });

    }
}
