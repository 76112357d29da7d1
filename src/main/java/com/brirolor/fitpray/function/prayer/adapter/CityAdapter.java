/*
 * Supplies city names and sort keys to SortKeyAdapter, which draws the rows and the letter
 * headings, and passes row taps on to a listener.
 */
package com.brirolor.fitpray.function.prayer.adapter;

import android.app.Activity;

import com.brirolor.fitpray.function.prayer.bean.CountryCityBean;

import java.util.List;

/**
 * ListView adapter of a country's cities, with the sort letter heading the first row of each
 * letter.
 */
public class CityAdapter extends SortKeyAdapter<CountryCityBean> {
    private onCitySelectClick onCitySelectClick;

    public CityAdapter(List<CountryCityBean> list, Activity mContext) {
        super(list, mContext);
    }

    @Override
    String getName(CountryCityBean bean) {
        return bean.getName();
    }

    @Override
    String getSortKey(CountryCityBean bean) {
        return bean.getSortKey();
    }

    @Override
    void onSelect(CountryCityBean bean, int position) {
        // With no listener set, a tap does nothing; the position is the row index in the adapter's
        // own copy of the list.
        if (onCitySelectClick != null) {
            onCitySelectClick.onCitySelectClick(bean, position);
        }
    }

    public void setOnCitySelectClick(onCitySelectClick onCitySelectClick) {
        this.onCitySelectClick = onCitySelectClick;
    }

    public interface onCitySelectClick {
        void onCitySelectClick(CountryCityBean bean, int position);
    }
}
