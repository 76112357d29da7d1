/*
 * A greenDAO entity that keeps summarized totals for one sleep span per row, alongside the user,
 * day and device. The fields are only stored; nothing here computes or checks them.
 */
package com.brirolor.database.bean.health;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 一段睡眠的结果(分钟), 以开始与结束时间区分
 */
@Entity
public class SleepResultDataBean {
    /**
     * Null until the database assigns a key on insert.
     */
    @Id(autoincrement = true)
    private Long id;
    private String userId;
    /**
     * The day as text, with no parsing here.
     */
    private String date;
    /**
     * mac and deviceName name the source device; no uniqueness is declared on them.
     */
    private String mac;
    private String deviceName;
    /**
     * A flag that is stored and returned without any logic here.
     */
    private boolean isUpdate;
    /**
     * startTime and endTime mark the span; the class does not check that the end comes after the
     * start.
     */
    private int startTime;
    private int endTime;
    /**
     * The class does not check that this total equals deepTime, lightTime and awakeTime added
     * together.
     */
    private int sleepTime;
    private int deepTime;
    private int lightTime;
    private int awakeTime;
    /**
     * An int code that this class stores without giving it any meaning.
     */
    private int storageType;

    /**
     * Thirteen arguments in column order; passing deepTime and lightTime in each other's place
     * would compile, since both are ints.
     */
    public SleepResultDataBean(Long id, String userId, String date, String mac, String deviceName, boolean isUpdate, int startTime, int endTime, int sleepTime, int deepTime, int lightTime, int awakeTime, int storageType) {
        this.id = id;
        this.userId = userId;
        this.date = date;
        this.mac = mac;
        this.deviceName = deviceName;
        this.isUpdate = isUpdate;
        this.startTime = startTime;
        this.endTime = endTime;
        this.sleepTime = sleepTime;
        this.deepTime = deepTime;
        this.lightTime = lightTime;
        this.awakeTime = awakeTime;
        this.storageType = storageType;
    }

    public SleepResultDataBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMac() {
        return this.mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public boolean getIsUpdate() {
        return this.isUpdate;
    }

    public void setIsUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public int getStartTime() {
        return this.startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return this.endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getSleepTime() {
        return this.sleepTime;
    }

    public void setSleepTime(int sleepTime) {
        this.sleepTime = sleepTime;
    }

    public int getDeepTime() {
        return this.deepTime;
    }

    public void setDeepTime(int deepTime) {
        this.deepTime = deepTime;
    }

    public int getLightTime() {
        return this.lightTime;
    }

    public void setLightTime(int lightTime) {
        this.lightTime = lightTime;
    }

    public int getAwakeTime() {
        return this.awakeTime;
    }

    public void setAwakeTime(int awakeTime) {
        this.awakeTime = awakeTime;
    }

    public int getStorageType() {
        return this.storageType;
    }

    public void setStorageType(int storageType) {
        this.storageType = storageType;
    }
}
