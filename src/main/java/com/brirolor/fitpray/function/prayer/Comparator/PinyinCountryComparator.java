/*
 * Orders CountryBean lists for the A-Z country picker. compareKeys puts sort key letters in
 * alphabetical order with "#" at the end, and equal keys are settled by comparing the shown names
 * after toPinyin has turned their Chinese characters into pinyin. Both helpers are static and
 * package-visible, and PinyinCityComparator uses them as well.
 */
package com.brirolor.fitpray.function.prayer.Comparator;

import com.brirolor.fitpray.function.prayer.bean.CountryBean;
import com.brirolor.fitpray.utils.PhoneDeviceUtil;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.Comparator;

/**
 * A-Z order of countries: by sort key letter (case ignored, "#" last), then by the shown name
 * (Chinese in a Chinese system, else English) spelt in pinyin.
 */
public class PinyinCountryComparator implements Comparator<CountryBean> {

    @Override
    public int compare(CountryBean o1, CountryBean o2) {
        int byKey = compareKeys(o1.getSortKey(), o2.getSortKey());
        if (byKey != 0) {
            return byKey;
        }
        // Read again on each comparison; Chinese names are used only when the language is exactly
        // "zh".
        boolean zh = PhoneDeviceUtil.getSystemLanguage().equals("zh");
        return toPinyin(zh ? o1.getName_cn() : o1.getName_en()).compareToIgnoreCase(toPinyin(zh ? o2.getName_cn() : o2.getName_en()));
    }

    /**
     * Sort keys compared case-insensitively, with "#" after every letter.
     */
    static int compareKeys(String k1, String k2) {
        // "#" against "a" gives 1 and "a" against "#" gives -1, while two "#" keys fall through
        // and compare as 0.
        if (k1.equals("#") && !k2.equals("#")) {
            return 1;
        }
        if (!k1.equals("#") && k2.equals("#")) {
            return -1;
        }
        return k1.compareToIgnoreCase(k2);
    }

    /**
     * Chinese characters spelt in lower-case toneless pinyin, other characters kept.
     */
    static String toPinyin(String name) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuilder sb = new StringBuilder();
        for (char c : name.toCharArray()) {
            String[] pinyin = null;
            try {
                pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            // A character with no readings, such as a Latin letter, is kept as it is, and a
            // character with several readings uses the first, so "中国" becomes "zhongguo"; a format
            // exception also leaves the character unchanged.
            sb.append(pinyin != null && pinyin.length > 0 ? pinyin[0] : String.valueOf(c));
        }
        return sb.toString();
    }
}
