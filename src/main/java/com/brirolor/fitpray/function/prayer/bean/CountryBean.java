package com.brirolor.fitpray.function.prayer.bean;

/**
 * One entry of assets/list.json: country is the lower-case ISO 3166-1 alpha-2 code, which names
 * the city file country/city/&lt;country&gt;.json. sortKey is the first letter of the shown name
 * (its pinyin initial for a Chinese name), set by the list screen.
 */
public class CountryBean {
    private String country;
    private String name_cn;
    private String name_en;
    private String sortKey;

    public String getCountry() {
        return country;
    }

    public String getName_cn() {
        return name_cn;
    }

    public String getName_en() {
        return name_en;
    }

    public String getSortKey() {
        return sortKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }
}
