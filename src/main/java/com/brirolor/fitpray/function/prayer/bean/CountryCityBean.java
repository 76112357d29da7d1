package com.brirolor.fitpray.function.prayer.bean;

/**
 * One entry of assets/country/city/&lt;iso2&gt;.json: the city's English name and its
 * coordinates in degrees (north and east positive). sortKey is set by the list screen.
 */
public class CountryCityBean {
    private String name;
    private double lat;
    private double lon;
    private String sortKey;

    public String getName() {
        return name;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getSortKey() {
        return sortKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }
}
