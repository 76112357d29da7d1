/*
 * Name and MAC of one device, filled from the server response and read only through getters.
 */
package com.brirolor.fitpray.network.bean;

/**
 * 账号下上传过数据的设备
 */
public class DeviceListBean {
    private String name;
    private String mac;

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }
}
