/*
 * Mutable holder for the watch faces a watch reports: a count, the current code, the list of codes
 * and two default sizes. Each field is filled through its own setter by whoever decodes the
 * watch's reply.
 */
package com.brirolor.fitpray.ble.bean;

/**
 * 手表内表盘：个数、当前表盘码、表盘码列表、默认壁纸/表盘大小
 */
public class WatchFaceBean {
    /**
     * num is set apart from the array, so nothing here keeps it equal to watchFaceCodeArr's
     * length.
     */
    private int num;
    private String currentCode;
    /**
     * The setter stores and the getter returns the same array reference, so a caller that edits it
     * changes this bean's contents.
     */
    private String[] watchFaceCodeArr;
    private long defaultPaperSize;
    private long defaultDialSize;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getCurrentCode() {
        return currentCode;
    }

    public void setCurrentCode(String currentCode) {
        this.currentCode = currentCode;
    }

    public String[] getWatchFaceCodeArr() {
        return watchFaceCodeArr;
    }

    public void setWatchFaceCodeArr(String[] watchFaceCodeArr) {
        this.watchFaceCodeArr = watchFaceCodeArr;
    }

    public long getDefaultPaperSize() {
        return defaultPaperSize;
    }

    public void setDefaultPaperSize(long defaultPaperSize) {
        this.defaultPaperSize = defaultPaperSize;
    }

    public long getDefaultDialSize() {
        return defaultDialSize;
    }

    public void setDefaultDialSize(long defaultDialSize) {
        this.defaultDialSize = defaultDialSize;
    }
}
