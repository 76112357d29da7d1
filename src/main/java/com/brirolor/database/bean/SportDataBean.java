/*
 * A greenDAO entity in which each row records one exercise session for one user. It has only
 * fields and accessors, with no checks. greenDAO builds instances through the full constructor;
 * the empty constructor lets callers fill an instance through its setters.
 */
package com.brirolor.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 一次运动的记录. sportMode: 0 走路, 1 跑步, 2 骑行, 3 室内; date yyyy-MM-dd; startTime 毫秒; duration 秒; distance 米
 */
@Entity
public class SportDataBean {
    /**
     * A boxed Long, so an unsaved record can hold null and receive the key the database assigns on
     * insert.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * Sessions of all users share the table; this column says which user a row belongs to.
     */
    private String userId;
    private int sportMode;
    /**
     * Stored as plain text; the class neither parses nor checks it.
     */
    private String date;
    private long startTime;
    private long duration;
    /**
     * A double, unlike the int calorie and step counts, so fractional distances are kept.
     */
    private double distance;
    /**
     * Stored as given; the class does no unit conversion.
     */
    private int calorie;
    private int step;
    /**
     * The kind of goal set for the session, stored as a plain int; the class gives its values no
     * meaning.
     */
    private int targetType;
    /**
     * The goal amount that goes with targetType; its unit depends on that type and is not fixed
     * here.
     */
    private int targetValue;
    /**
     * A flag that is only stored and returned; no logic in this class reads it.
     */
    private boolean isAdd;

    /**
     * Arguments follow the field order. Pass null as id for a record that has not been inserted
     * yet.
     */
    public SportDataBean(Long id, String userId, int sportMode, String date, long startTime, long duration, double distance, int calorie, int step, int targetType, int targetValue, boolean isAdd) {
        this.id = id;
        this.userId = userId;
        this.sportMode = sportMode;
        this.date = date;
        this.startTime = startTime;
        this.duration = duration;
        this.distance = distance;
        this.calorie = calorie;
        this.step = step;
        this.targetType = targetType;
        this.targetValue = targetValue;
        this.isAdd = isAdd;
    }

    public SportDataBean() {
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

    public int getSportMode() {
        return this.sportMode;
    }

    public void setSportMode(int sportMode) {
        this.sportMode = sportMode;
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getDuration() {
        return this.duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public double getDistance() {
        return this.distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public int getCalorie() {
        return this.calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public int getStep() {
        return this.step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getTargetType() {
        return this.targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public int getTargetValue() {
        return this.targetValue;
    }

    public void setTargetValue(int targetValue) {
        this.targetValue = targetValue;
    }

    public boolean getIsAdd() {
        return this.isAdd;
    }

    public void setIsAdd(boolean isAdd) {
        this.isAdd = isAdd;
    }
}
