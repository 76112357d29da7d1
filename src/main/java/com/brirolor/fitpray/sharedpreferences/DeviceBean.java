/*
 * A bound device record: mac, name, the bind flag and a bindCode. It fits SpUtils.saveJsonData and
 * getShareData for storage as JSON.
 */
package com.brirolor.fitpray.sharedpreferences;

/**
 * 绑定的设备, 以 JSON 保存在 "DEVICE_INFO" 中
 */
public class DeviceBean {
    private String mac;
    private String name;
    private boolean bind;
    private String bindCode;

    /**
     * The no-argument constructor lets JSON parsing create the object. The three-argument
     * constructor leaves bindCode null.
     */
    public DeviceBean() {
    }

    public DeviceBean(String mac, String name, boolean bind) {
        this.mac = mac;
        this.name = name;
        this.bind = bind;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isBind() {
        return bind;
    }

    public void setBind(boolean bind) {
        this.bind = bind;
    }

    public String getBindCode() {
        return bindCode;
    }

    public void setBindCode(String bindCode) {
        this.bindCode = bindCode;
    }
}
