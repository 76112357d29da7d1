/*
 * A greenDAO entity that keeps one day's blood-pressure readings for one user and device in one
 * row. The scalar fields are columns. BloodPressureDataConverter writes bpDataList as one JSON
 * text column and parses it back when the row is loaded. Edits to the list reach the database only
 * when the bean is saved again.
 */
package com.brirolor.database.bean.health;

import com.brirolor.database.converter.BloodPressureDataConverter;
import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.util.List;

/**
 * 血压数据, 一个用户一台设备一天一条
 */
@Entity
public class BloodPressureDataBean {
    /**
     * Null until the database assigns a key on insert.
     */
    @Id(autoincrement = true)
    private Long id;
    private String userId;
    /**
     * The day as text; the class does no parsing or validation.
     */
    private String date;
    /**
     * mac and deviceName name the source device; no index or uniqueness is declared on them.
     */
    private String mac;
    private String deviceName;
    /**
     * A flag that is stored and returned without any logic in this class.
     */
    private boolean isUpdate;
    /**
     * An int code that this class stores without interpreting it.
     */
    private int storageType;
    /**
     * Tells greenDAO to store the list as text through the converter instead of in a separate
     * table.
     */
    @Convert(converter = BloodPressureDataConverter.class, columnType = String.class)
    private List<BloodPressureData> bpDataList;

    /**
     * Arguments follow the column order, ending with the list that is stored as JSON.
     */
    public BloodPressureDataBean(Long id, String userId, String date, String mac, String deviceName, boolean isUpdate, int storageType, List<BloodPressureData> bpDataList) {
        this.id = id;
        this.userId = userId;
        this.date = date;
        this.mac = mac;
        this.deviceName = deviceName;
        this.isUpdate = isUpdate;
        this.storageType = storageType;
        this.bpDataList = bpDataList;
    }

    public BloodPressureDataBean() {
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

    public int getStorageType() {
        return this.storageType;
    }

    public void setStorageType(int storageType) {
        this.storageType = storageType;
    }

    /**
     * Returns the held list itself, not a copy; changes to it are saved only with the next update
     * of this bean.
     */
    public List<BloodPressureData> getBpDataList() {
        return this.bpDataList;
    }

    public void setBpDataList(List<BloodPressureData> bpDataList) {
        this.bpDataList = bpDataList;
    }
}
