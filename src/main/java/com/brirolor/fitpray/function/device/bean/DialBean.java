/*
 * Holds one dial's preview id, file path and display name. The no-argument constructor leaves
 * previewId at 0 and both strings null until the setters fill them.
 */
package com.brirolor.fitpray.function.device.bean;

public class DialBean {


    private int previewId;
    private String filePath;
    private String dialName;

    public DialBean() {
    }

    public DialBean(int previewId, String filePath, String dialName) {
        this.previewId = previewId;
        this.filePath = filePath;
        this.dialName = dialName;
    }

    public int getPreviewId() {
        return previewId;
    }

    public void setPreviewId(int previewId) {
        this.previewId = previewId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getDialName() {
        return dialName;
    }

    public void setDialName(String dialName) {
        this.dialName = dialName;
    }

}
