package com.brirolor.fitpray.function.prayer.adapter;

import android.app.Activity;

import com.brirolor.fitpray.function.prayer.bean.CountryBean;
import com.brirolor.fitpray.utils.PhoneDeviceUtil;

import java.util.List;

/**
 * ListView adapter of countries, shown by their Chinese or English name after the system
 * language, with the sort letter heading the first row of each letter.
 */
public class CountryAdapter extends SortKeyAdapter<CountryBean> {
    private onCountryClick onCountryClick;

    public CountryAdapter(List<CountryBean> list, Activity mContext) {
        super(list, mContext);
    }

    @Override
    String getName(CountryBean bean) {
        return PhoneDeviceUtil.getSystemLanguage().equals("zh") ? bean.getName_cn() : bean.getName_en();
    }

    @Override
    String getSortKey(CountryBean bean) {
        return bean.getSortKey();
    }

    @Override
    void onSelect(CountryBean bean, int position) {
        if (onCountryClick != null) {
            onCountryClick.onCountrySelect(bean, position);
        }
    }

    public void setOnCountryClick(onCountryClick onCountryClick) {
        this.onCountryClick = onCountryClick;
    }

    public interface onCountryClick {
        void onCountrySelect(CountryBean bean, int position);
    }
}
