package com.brirolor.fitpray.function.prayer.Comparator;

import com.brirolor.fitpray.function.prayer.bean.CountryCityBean;

import java.util.Comparator;

/**
 * A-Z order of cities: by sort key letter (case ignored, "#" last), then by name spelt in pinyin.
 */
public class PinyinCityComparator implements Comparator<CountryCityBean> {

    @Override
    public int compare(CountryCityBean o1, CountryCityBean o2) {
        int byKey = PinyinCountryComparator.compareKeys(o1.getSortKey(), o2.getSortKey());
        if (byKey != 0) {
            return byKey;
        }
        return PinyinCountryComparator.toPinyin(o1.getName()).compareToIgnoreCase(PinyinCountryComparator.toPinyin(o2.getName()));
    }
}
