/*
 * Holds eight signed minute offsets as strings, one per time, each starting at "0" so a new bean
 * means no shift. Values are stored exactly as given: neither the constructors nor the setters
 * parse or check the format, so code that adds an offset to a time must parse text such as "+5" or
 * "-10" itself.
 */
package com.brirolor.fitpray.function.home.fragment.bean;

/**
 * The user's minute offsets of the eight times, as text ("0", "+5", "-10"), saved as JSON under
 * "prayer_offset_time".
 */
public class OffsetTimeBean {
    /**
     * The "0" initialisers run in the no-arg constructor, which Gson uses when reading the saved
     * JSON, so a key missing from that JSON stays "0" rather than null.
     */
    private String offsetFajr = "0";
    private String offsetSunrise = "0";
    private String offsetDhuhr = "0";
    private String offsetAsr = "0";
    private String offsetSunset = "0";
    private String offsetMaghrib = "0";
    private String offsetIsha = "0";
    private String offsetMidnight = "0";

    /**
     * Every offset "0".
     */
    public OffsetTimeBean() {
    }

    /**
     * Takes all offsets positionally in field order Fajr, Sunrise, Dhuhr, Asr, Sunset, Maghrib,
     * Isha, Midnight; as every parameter is a String, swapped arguments still compile, and a null
     * argument is stored as null in place of the "0" default.
     */
    public OffsetTimeBean(String offsetFajr, String offsetSunrise, String offsetDhuhr, String offsetAsr,
                          String offsetSunset, String offsetMaghrib, String offsetIsha, String offsetMidnight) {
        this.offsetFajr = offsetFajr;
        this.offsetSunrise = offsetSunrise;
        this.offsetDhuhr = offsetDhuhr;
        this.offsetAsr = offsetAsr;
        this.offsetSunset = offsetSunset;
        this.offsetMaghrib = offsetMaghrib;
        this.offsetIsha = offsetIsha;
        this.offsetMidnight = offsetMidnight;
    }

    public String getOffsetFajr() {
        return offsetFajr;
    }

    public void setOffsetFajr(String offsetFajr) {
        this.offsetFajr = offsetFajr;
    }

    public String getOffsetSunrise() {
        return offsetSunrise;
    }

    public void setOffsetSunrise(String offsetSunrise) {
        this.offsetSunrise = offsetSunrise;
    }

    public String getOffsetDhuhr() {
        return offsetDhuhr;
    }

    public void setOffsetDhuhr(String offsetDhuhr) {
        this.offsetDhuhr = offsetDhuhr;
    }

    public String getOffsetAsr() {
        return offsetAsr;
    }

    public void setOffsetAsr(String offsetAsr) {
        this.offsetAsr = offsetAsr;
    }

    public String getOffsetSunset() {
        return offsetSunset;
    }

    public void setOffsetSunset(String offsetSunset) {
        this.offsetSunset = offsetSunset;
    }

    public String getOffsetMaghrib() {
        return offsetMaghrib;
    }

    public void setOffsetMaghrib(String offsetMaghrib) {
        this.offsetMaghrib = offsetMaghrib;
    }

    public String getOffsetIsha() {
        return offsetIsha;
    }

    public void setOffsetIsha(String offsetIsha) {
        this.offsetIsha = offsetIsha;
    }

    public String getOffsetMidnight() {
        return offsetMidnight;
    }

    public void setOffsetMidnight(String offsetMidnight) {
        this.offsetMidnight = offsetMidnight;
    }
}
