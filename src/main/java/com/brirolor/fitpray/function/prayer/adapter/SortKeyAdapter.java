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

import com.brirolor.fitpray.R;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter of the country and city lists, with the sort letter heading the first row of
 * each letter. It keeps its own copy of the rows. selectIndex is the highlighted row, -1 for none.
 */
public abstract class SortKeyAdapter<T> extends BaseAdapter {
    private final List<T> list = new ArrayList<>();
    private final Activity mContext;
    private final LayoutInflater inflater;
    private int selectIndex = -1;

    SortKeyAdapter(List<T> list, Activity mContext) {
        if (list != null) {
            this.list.addAll(list);
        }
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * The row's text.
     */
    abstract String getName(T bean);

    abstract String getSortKey(T bean);

    /**
     * A tap on the row.
     */
    abstract void onSelect(T bean, int position);

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.item_city_switch, null);
        }
        TextView name = view.findViewById(R.id.city_name_tv);
        TextView letter = view.findViewById(R.id.select_city_tv);
        RelativeLayout row = view.findViewById(R.id.select_city_rl);
        T bean = list.get(i);
        name.setText(getName(bean));
        String sortKey = getSortKey(bean);
        if (sortKey != null && i == getPositionForSection(sortKey)) {
            letter.setVisibility(View.VISIBLE);
            letter.setText(sortKey.toUpperCase());
        } else {
            letter.setVisibility(View.GONE);
        }
        row.setBackgroundColor(i == selectIndex ? Color.parseColor("#D1F1EA") : ContextCompat.getColor(mContext, R.color.trans));
        row.setOnClickListener(v -> onSelect(bean, i));
        return view;
    }

    /**
     * First row whose sort letter is the given one (case ignored), -1 if none.
     */
    public int getPositionForSection(String section) {
        for (int i = 0; i < list.size(); i++) {
            if (section.equalsIgnoreCase(getSortKey(list.get(i)))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Replaces the rows with a copy of the given ones; null is ignored.
     */
    public void updateData(List<T> newList) {
        if (newList != null) {
            List<T> copy = new ArrayList<>(newList);
            list.clear();
            list.addAll(copy);
            notifyDataSetChanged();
        }
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }
}
