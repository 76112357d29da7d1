/*
 * Lists TimeZoneListBean entries, each row showing a zone name and its UTC text, and reports the
 * tapped row's bean and index through onTimeZoneSelectClick. Rows are reused through a ViewHolder
 * kept in the view's tag. The caller marks a row with setSelectIndex, which redraws the list, and
 * taps do not change the selection on their own.
 */
package com.brirolor.fitpray.function.prayer.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.function.prayer.bean.TimeZoneListBean;

import java.util.ArrayList;
import java.util.List;

public class TimeZoneAdapter extends BaseAdapter {
    /**
     * Holds the list given to the constructor, not a copy, and updateData refills that same
     * object, so a caller holding it sees the change.
     */
    List<TimeZoneListBean> zoneList = new ArrayList<>();
    private Activity mContext;
    private LayoutInflater inflater;
    private com.brirolor.fitpray.function.prayer.adapter.TimeZoneAdapter.onTimeZoneSelectClick onTimeZoneSelectClick;
    /**
     * Stays -1 until setSelectIndex is called, and while it is negative getView leaves row
     * backgrounds untouched.
     */
    private int selectIndex = -1;

    public TimeZoneAdapter(List<TimeZoneListBean> zoneList, Activity mContext) {
        this.zoneList = zoneList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return zoneList.size();
    }

    @Override
    public Object getItem(int i) {
        return zoneList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        com.brirolor.fitpray.function.prayer.adapter.TimeZoneAdapter.ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_city_switch, null);
            holder = new com.brirolor.fitpray.function.prayer.adapter.TimeZoneAdapter.ViewHolder(view);

            view.setTag(holder);
        } else {
            holder = (com.brirolor.fitpray.function.prayer.adapter.TimeZoneAdapter.ViewHolder) view.getTag();
        }
        holder.city_name_tv.setText(zoneList.get(i).getName());
        // Set visible on every bind, so the UTC text always shows, whatever a recycled row held
        // before.
        holder.methodName.setVisibility(View.VISIBLE);
        holder.methodName.setText(zoneList.get(i).getUtc());

        // Once an index is set, every row's background is assigned: the chosen row gets a fixed
        // tint and the rest get the trans color, so a recycled row does not carry the tint over.
        // With selectIndex 2, row 2 is tinted and rows 0, 1 and 3 are reset.
        if (selectIndex >= 0) {
            if (i == selectIndex) {
                holder.selectCityRl.setBackgroundColor(Color.parseColor("#D1F1EA"));
            } else {
                holder.selectCityRl.setBackgroundColor(ContextCompat.getColor(mContext, R.color.trans));
            }
        }

        // The lambda captures this bind's index i, so a tap reports the item the row currently
        // shows.
        holder.selectCityRl.setOnClickListener((View v) -> {
            if (onTimeZoneSelectClick != null) {
                onTimeZoneSelectClick.onTimeZoneSelectClick(zoneList.get(i), i);
            }
        });
        return view;
    }

    public void updateData(List<TimeZoneListBean> list) {
        // A null list is ignored and the current rows stay; otherwise the entries are copied into
        // the existing list, and passing that same list empties it before the copy.
        if (list != null) {
            zoneList.clear();
            zoneList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public com.brirolor.fitpray.function.prayer.adapter.TimeZoneAdapter.onTimeZoneSelectClick getOnTimeZoneSelectClick() {
        return onTimeZoneSelectClick;
    }

    public void setOnTimeZoneSelectClick(com.brirolor.fitpray.function.prayer.adapter.TimeZoneAdapter.onTimeZoneSelectClick onTimeZoneSelectClick) {
        this.onTimeZoneSelectClick = onTimeZoneSelectClick;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * Any int is accepted; an index past the end tints no row but still resets every background to
     * trans.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    public interface onTimeZoneSelectClick {
        void onTimeZoneSelectClick(TimeZoneListBean bean, int index);
    }

    static class ViewHolder {
        @BindView(R.id.city_name_tv)
        TextView city_name_tv;
        @BindView(R.id.select_city_tv)
        TextView methodName;
        @BindView(R.id.select_city_rl)
        RelativeLayout selectCityRl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
