/*
 * Holds the editable settings for a watch face: a list of strings, a selected index, a custom
 * index, the time text's position and colour, and several int and boolean options. Every field
 * starts with a default set where it is declared, so a new instance is usable without calling any
 * setter.
 */
package com.brirolor.fitpray.function.device.bean;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;


public class FaceManagementBean {

    /**
     * This list is created once and never replaced; the getter returns it live, so callers that
     * change the returned list change the bean.
     */
    private List<String> dataList = new ArrayList<>();
    private int selectPosition = 0;
    /**
     * Starts at -1, which no list index can equal.
     */
    private int customPosition = -1;
    private int timeX = 20;
    private int timeY = 20;
    /**
     * Color.WHITE is the opaque white ARGB int.
     */
    private int timeTextColor = Color.WHITE;
    private int bgUpdate = 2;
    private int aboveTime = 1;
    private int belowTime = 4;
    private boolean isBaseColor = true;
    private boolean isLastPush = false;

    public List<String> getDataList() {
        return dataList;
    }

    /**
     * The argument is copied into the owned list after clearing it. Passing the bean's own list
     * clears it first and leaves it empty, and a null argument throws at addAll after the list has
     * already been cleared.
     */
    public void setDataList(List<String> dataList) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public int getCustomPosition() {
        return customPosition;
    }

    public void setCustomPosition(int customPosition) {
        this.customPosition = customPosition;
    }

    public int getTimeX() {
        return timeX;
    }

    public void setTimeX(int timeX) {
        this.timeX = timeX;
    }

    public int getTimeY() {
        return timeY;
    }

    public void setTimeY(int timeY) {
        this.timeY = timeY;
    }

    public int getTimeTextColor() {
        return timeTextColor;
    }

    public void setTimeTextColor(int timeTextColor) {
        this.timeTextColor = timeTextColor;
    }

    public int getBgUpdate() {
        return bgUpdate;
    }

    public void setBgUpdate(int bgUpdate) {
        this.bgUpdate = bgUpdate;
    }

    public int getAboveTime() {
        return aboveTime;
    }

    public void setAboveTime(int aboveTime) {
        this.aboveTime = aboveTime;
    }

    public int getBelowTime() {
        return belowTime;
    }

    public void setBelowTime(int belowTime) {
        this.belowTime = belowTime;
    }

    public boolean isBaseColor() {
        return isBaseColor;
    }

    public void setBaseColor(boolean baseColor) {
        isBaseColor = baseColor;
    }

    public boolean isLastPush() {
        return isLastPush;
    }

    public void setLastPush(boolean lastPush) {
        isLastPush = lastPush;
    }
}
