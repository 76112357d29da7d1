/*
 * Mutable snapshot of the watch's settings: display and unit switches as raw ints, a language
 * bitmap with its decoded names, and nested beans for sleep, heart-rate auto test, sedentary
 * reminders and do-not-disturb. Getters and setters pass values through unchanged, and nothing is
 * validated. Only deviceSupportLanguageBytes has a non-null default; the list and nested beans
 * stay null until set, so readers, including anything restored from JSON, must handle null.
 */
package com.brirolor.fitpray.ble.bean;

import java.util.List;

/**
 * 手表端设置信息（0x02），以 JSON 存于 SP "device_setting_info"
 */
public class DeviceSettingInfoBean {
    /**
     * Int switches and codes hold the raw watch values; this class gives them no meaning.
     */
    private int handBright;
    private int language;
    /**
     * Starts as an empty array, so the getter does not return null before the setter runs unless
     * null is passed to it explicitly.
     */
    private byte[] deviceSupportLanguageBytes = new byte[0];
    /**
     * Null until set; it is not built from the bitmap here, so it matches the bitmap only if the
     * caller keeps them in step.
     */
    private List<String> languageList;
    private int realtimeSport;
    private int realtimeHealth;
    private int wearing;
    private int setting24Hour;
    private int carousel;
    /**
     * Stored as the raw int from the watch; no unit conversion is done here.
     */
    private int raiseToWakeStartTime;
    private int raiseToWakeEndTime;
    private int distanceUnit;
    private int temperatureUnit;
    private int profile;
    /**
     * Each nested bean is null until its setter is called.
     */
    private SleepSettingBean sleepSettingBean;
    private HrAutoTestBean hrAutoTestBean;
    private SedentaryRemindBean sedentaryRemindBean;
    private DNDRaiseBean dndBean;

    public int getHandBright() {
        return handBright;
    }

    public void setHandBright(int handBright) {
        this.handBright = handBright;
    }

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    /**
     * Returns the stored array itself, so writing into it changes this bean.
     */
    public byte[] getDeviceSupportLanguageBytes() {
        return deviceSupportLanguageBytes;
    }

    /**
     * 手表支持的语言位图，4 或 5 个字节，高位在前
     */
    public void setDeviceSupportLanguageBytes(byte... deviceSupportLanguageBytes) {
        // Varargs lets callers pass single bytes or an array; an array passed directly is kept by
        // reference, not copied, and calling with no arguments stores an empty array.
        this.deviceSupportLanguageBytes = deviceSupportLanguageBytes;
    }

    public List<String> getLanguageList() {
        return languageList;
    }

    public void setLanguageList(List<String> languageList) {
        this.languageList = languageList;
    }

    public int getRealtimeSport() {
        return realtimeSport;
    }

    public void setRealtimeSport(int realtimeSport) {
        this.realtimeSport = realtimeSport;
    }

    public int getRealtimeHealth() {
        return realtimeHealth;
    }

    public void setRealtimeHealth(int realtimeHealth) {
        this.realtimeHealth = realtimeHealth;
    }

    public int getWearing() {
        return wearing;
    }

    public void setWearing(int wearing) {
        this.wearing = wearing;
    }

    public int getSetting24Hour() {
        return setting24Hour;
    }

    public void setSetting24Hour(int setting24Hour) {
        this.setting24Hour = setting24Hour;
    }

    public int getCarousel() {
        return carousel;
    }

    public void setCarousel(int carousel) {
        this.carousel = carousel;
    }

    public int getRaiseToWakeStartTime() {
        return raiseToWakeStartTime;
    }

    public void setRaiseToWakeStartTime(int raiseToWakeStartTime) {
        this.raiseToWakeStartTime = raiseToWakeStartTime;
    }

    public int getRaiseToWakeEndTime() {
        return raiseToWakeEndTime;
    }

    public void setRaiseToWakeEndTime(int raiseToWakeEndTime) {
        this.raiseToWakeEndTime = raiseToWakeEndTime;
    }

    public int getDistanceUnit() {
        return distanceUnit;
    }

    public void setDistanceUnit(int distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    public int getTemperatureUnit() {
        return temperatureUnit;
    }

    public void setTemperatureUnit(int temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }

    public int getProfile() {
        return profile;
    }

    public void setProfile(int profile) {
        this.profile = profile;
    }

    public SleepSettingBean getSleepSettingBean() {
        return sleepSettingBean;
    }

    public void setSleepSettingBean(SleepSettingBean sleepSettingBean) {
        this.sleepSettingBean = sleepSettingBean;
    }

    public HrAutoTestBean getHrAutoTestBean() {
        return hrAutoTestBean;
    }

    public void setHrAutoTestBean(HrAutoTestBean hrAutoTestBean) {
        this.hrAutoTestBean = hrAutoTestBean;
    }

    public SedentaryRemindBean getSedentaryRemindBean() {
        return sedentaryRemindBean;
    }

    public void setSedentaryRemindBean(SedentaryRemindBean sedentaryRemindBean) {
        this.sedentaryRemindBean = sedentaryRemindBean;
    }

    public DNDRaiseBean getDndBean() {
        return dndBean;
    }

    public void setDndBean(DNDRaiseBean dndBean) {
        this.dndBean = dndBean;
    }
}
