package com.brirolor.fitpray.function.prayer.bean;

/**
 * The place prayer times are computed for, saved as JSON under "custom_city" and posted on the
 * EventBus when it changes. isAuto means the device location is used and the rest is ignored;
 * otherwise the chosen city (country code, name, coordinates) and time zone (shown name and whole
 * hours east of UTC) apply.
 */
public class CustomCityBean {
    private boolean isAuto;
    private String countryCode;
    private String city;
    private double lat;
    private double lon;
    private String timeZone;
    private int timeValue;

    public boolean isAuto() {
        return isAuto;
    }

    public void setAuto(boolean auto) {
        isAuto = auto;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public int getTimeValue() {
        return timeValue;
    }

    public void setTimeValue(int timeValue) {
        this.timeValue = timeValue;
    }
}
