/*
 * Mutable holder for a custom watch-face layout: the face code as a hex string, the time's x/y
 * position, a color and two int codes for what sits above and below the time. All values are
 * stored as given, with no range or format checks.
 */
package com.brirolor.fitpray.ble.bean;

/**
 * 自定义表盘：表盘码（hex）、时间位置、颜色、时间上下方显示内容、是否更新背景
 */
public class CustomizeWatchFaceBean {
    /**
     * Kept as text; converting it to bytes is left to the code that sends it.
     */
    private String faceCode;
    private int timeX;
    private int timeY;
    private int color;
    private int aboveTime;
    private int belowTime;
    /**
     * An int flag rather than a boolean, so it can carry the raw value from the packet.
     */
    private int bgUpdate;

    public String getFaceCode() {
        return faceCode;
    }

    public void setFaceCode(String faceCode) {
        this.faceCode = faceCode;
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

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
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

    public int getBgUpdate() {
        return bgUpdate;
    }

    public void setBgUpdate(int bgUpdate) {
        this.bgUpdate = bgUpdate;
    }
}
