/*
 * A greenDAO entity holding a day's sleep segments for one user and device in one row.
 * SleepPartDataConverter stores sleepPartList as one text column. Unlike the other per-day health
 * beans, it has no storageType column.
 */
package com.brirolor.database.bean.health;

import com.brirolor.database.converter.SleepPartDataConverter;
import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.util.List;

/**
 * 睡眠分段数据, 一个用户一台设备一天一条
 */
@Entity
public class SleepDataBean {
    /**
     * Null until the database assigns a key on insert.
     */
    @Id(autoincrement = true)
    private Long id;
    private String userId;
    /**
     * The day as text, with no parsing in this class.
     */
    private String date;
    /**
     * mac and deviceName identify the source device; no uniqueness is declared on them.
     */
    private String mac;
    private String deviceName;
    /**
     * A flag that is stored and returned without any logic here.
     */
    private boolean isUpdate;
    /**
     * The segment list is converted as a whole on every save and load.
     */
    @Convert(converter = SleepPartDataConverter.class, columnType = String.class)
    private List<SleepPartData> sleepPartList;

    /**
     * Arguments follow the column order, ending with the segment list.
     */
    public SleepDataBean(Long id, String userId, String date, String mac, String deviceName, boolean isUpdate, List<SleepPartData> sleepPartList) {
        this.id = id;
        this.userId = userId;
        this.date = date;
        this.mac = mac;
        this.deviceName = deviceName;
        this.isUpdate = isUpdate;
        this.sleepPartList = sleepPartList;
    }

    public SleepDataBean() {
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

    /**
     * Returns the held list itself, not a copy.
     */
    public List<SleepPartData> getSleepPartList() {
        return this.sleepPartList;
    }

    public void setSleepPartList(List<SleepPartData> sleepPartList) {
        this.sleepPartList = sleepPartList;
    }
}
