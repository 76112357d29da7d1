/*
 * Bundles the prayer settings: an algorithm name, an AlgorithmBean with its parameters, a
 * PrayerRemindBean, and the isStandard, maghribAngle, timeSystem and hijriCalendar values. Every
 * field is a plain mutable value behind a getter and setter. Setting AlgorithmName does not change
 * algorithmBean, and setting algorithmBean does not change AlgorithmName.
 */
package com.brirolor.fitpray.function.prayer.bean;

public class PrayerSetBean {

    /**
     * The field name starts with a capital letter; getAlgorithmName and setAlgorithmName are its
     * accessors.
     */
    private String AlgorithmName = "Muslim World League";

    /**
     * Both beans start null, so their getters return null until the setters have been called.
     */
    private AlgorithmBean algorithmBean;
    private PrayerRemindBean remindBean;
    private boolean isStandard = true;
    private double maghribAngle = 0;
    private int timeSystem = 2;
    private String hijriCalendar = "0";

    public AlgorithmBean getAlgorithmBean() {
        return algorithmBean;
    }

    public void setAlgorithmBean(AlgorithmBean algorithmBean) {
        this.algorithmBean = algorithmBean;
    }

    public PrayerRemindBean getRemindBean() {
        return remindBean;
    }

    public void setRemindBean(PrayerRemindBean remindBean) {
        this.remindBean = remindBean;
    }

    public int getTimeSystem() {
        return timeSystem;
    }

    public void setTimeSystem(int timeSystem) {
        this.timeSystem = timeSystem;
    }

    public String getHijriCalendar() {
        return hijriCalendar;
    }

    public void setHijriCalendar(String hijriCalendar) {
        this.hijriCalendar = hijriCalendar;
    }

    public String getAlgorithmName() {
        return AlgorithmName;
    }

    public void setAlgorithmName(String algorithmName) {
        AlgorithmName = algorithmName;
    }

    public boolean isStandard() {
        return isStandard;
    }

    public void setStandard(boolean standard) {
        isStandard = standard;
    }

    public double getMaghribAngle() {
        return maghribAngle;
    }

    public void setMaghribAngle(double maghribAngle) {
        this.maghribAngle = maghribAngle;
    }
}
