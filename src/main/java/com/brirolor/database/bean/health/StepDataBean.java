/*
 * A greenDAO entity that holds a day's step data for one user and device in one row.
 * StepHourDataConverter stores the per-hour entries in hourData as one text column. Two separate
 * row-level flags, isUpdate and isUpload, are stored, besides the per-hour flags inside each
 * entry.
 */
package com.brirolor.database.bean.health;

import com.brirolor.database.converter.StepHourDataConverter;
import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.util.List;

/**
 * 步数数据, 一个用户一台设备一天一条
 */
@Entity
public class StepDataBean {
    /**
     * Null until the database assigns a key on insert.
     */
    @Id(autoincrement = true)
    private Long id;
    private String userId;
    /**
     * The day as text; the class does no format checking.
     */
    private String date;
    /**
     * mac and deviceName identify the source device; no uniqueness is declared on them.
     */
    private String mac;
    private String deviceName;
    /**
     * A row-level flag that is stored and returned without logic here.
     */
    private boolean isUpdate;
    /**
     * A second, independent row-level flag; setting one does not change the other.
     */
    private boolean isUpload;
    /**
     * An int code that this class stores without interpreting it.
     */
    private int storageType;
    /**
     * The list is converted as a whole on save and load, so editing one hour requires saving the
     * whole bean.
     */
    @Convert(converter = StepHourDataConverter.class, columnType = String.class)
    private List<StepHourData> hourData;

    /**
     * Arguments follow the column order; the two booleans sit next to each other and are easy to
     * swap.
     */
    public StepDataBean(Long id, String userId, String date, String mac, String deviceName, boolean isUpdate, boolean isUpload, int storageType, List<StepHourData> hourData) {
        this.id = id;
        this.userId = userId;
        this.date = date;
        this.mac = mac;
        this.deviceName = deviceName;
        this.isUpdate = isUpdate;
        this.isUpload = isUpload;
        this.storageType = storageType;
        this.hourData = hourData;
    }

    public StepDataBean() {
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

    public boolean getIsUpload() {
        return this.isUpload;
    }

    public void setIsUpload(boolean isUpload) {
        this.isUpload = isUpload;
    }

    public int getStorageType() {
        return this.storageType;
    }

    public void setStorageType(int storageType) {
        this.storageType = storageType;
    }

    /**
     * Returns the held list itself, not a copy.
     */
    public List<StepHourData> getHourData() {
        return this.hourData;
    }

    public void setHourData(List<StepHourData> hourData) {
        this.hourData = hourData;
    }
}
