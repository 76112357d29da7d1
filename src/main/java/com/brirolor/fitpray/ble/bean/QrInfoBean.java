/*
 * Image limits for a watch QR code: the largest file size, the side length and the height.
 */
package com.brirolor.fitpray.ble.bean;

/**
 * 手表二维码图片参数：文件大小上限、宽（边长）、高
 */
public class QrInfoBean {
    private int fileSize;
    private int size;
    private int height;

    /**
     * The two-argument form leaves height at 0, so callers must check for 0 before using it.
     */
    public QrInfoBean(int fileSize, int size) {
        this.fileSize = fileSize;
        this.size = size;
    }

    public QrInfoBean(int fileSize, int size, int height) {
        this.fileSize = fileSize;
        this.size = size;
        this.height = height;
    }

    public int getFileSize() {
        return fileSize;
    }

    public int getSize() {
        return size;
    }

    public int getHeight() {
        return height;
    }
}
