/*
 * Stores one set of prayer-time calculation parameters: a name and abridgeName, double values for
 * fajr, maghrib and isha, the mag_degrees and isha_degrees flags, and the asr, dhuhr, adjustment
 * and midnight settings. All state is plain mutable fields read and written through getters and
 * setters, and nothing is computed here.
 */
package com.brirolor.fitpray.function.prayer.bean;

public class AlgorithmBean {

    /**
     * asr, dhuhr and adjustment start as "Standard", "0" and "Middle of Night". The eight-argument
     * constructor never touches them, so these defaults hold until a setter changes them.
     */
    private String name,asr="Standard",dhuhr = "0",adjustment="Middle of Night",abridgeName;
    private double fajr,maghrib,isha;
    private int midnight = 1;
    private boolean mag_degrees=true,isha_degrees=true;

    /**
     * Leaves name and abridgeName null and fajr, maghrib and isha at 0.0.
     */
    public AlgorithmBean() {
    }

    /**
     * Sets every field except asr, dhuhr and adjustment, which keep their declared defaults.
     */
    public AlgorithmBean(String name, String abridgeName, double fajr, double maghrib, double isha, boolean mag_degrees, boolean isha_degrees, int midnight) {
        this.name = name;
        this.abridgeName = abridgeName;
        this.fajr = fajr;
        this.maghrib = maghrib;
        this.isha = isha;
        this.midnight = midnight;
        this.mag_degrees = mag_degrees;
        this.isha_degrees = isha_degrees;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAsr() {
        return asr;
    }

    public void setAsr(String asr) {
        this.asr = asr;
    }

    public String getDhuhr() {
        return dhuhr;
    }

    public void setDhuhr(String dhuhr) {
        this.dhuhr = dhuhr;
    }

    public String getAdjustment() {
        return adjustment;
    }

    public void setAdjustment(String adjustment) {
        this.adjustment = adjustment;
    }

    public double getFajr() {
        return fajr;
    }

    public void setFajr(double fajr) {
        this.fajr = fajr;
    }

    public double getMaghrib() {
        return maghrib;
    }

    public void setMaghrib(double maghrib) {
        this.maghrib = maghrib;
    }

    public double getIsha() {
        return isha;
    }

    public void setIsha(double isha) {
        this.isha = isha;
    }

    public int getMidnight() {
        return midnight;
    }

    public void setMidnight(int midnight) {
        this.midnight = midnight;
    }

    public boolean isMag_degrees() {
        return mag_degrees;
    }

    public void setMag_degrees(boolean mag_degrees) {
        this.mag_degrees = mag_degrees;
    }

    public boolean isIsha_degrees() {
        return isha_degrees;
    }

    public void setIsha_degrees(boolean isha_degrees) {
        this.isha_degrees = isha_degrees;
    }

    public String getAbridgeName() {
        return abridgeName;
    }

    public void setAbridgeName(String abridgeName) {
        this.abridgeName = abridgeName;
    }
}
