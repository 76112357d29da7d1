/*
 * Wraps a list of OtaBean entries. It stores the given list reference unchanged, and the
 * no-argument constructor leaves it null.
 */
package com.brirolor.fitpray.function.device.bean;

import com.brirolor.fitpray.ble.bean.OtaBean;

import java.util.List;

public class SFOtaBean {

    private List<OtaBean> pathList;

    public SFOtaBean() {
    }

    public SFOtaBean(List<OtaBean> pathList) {
        this.pathList = pathList;
    }

    public List<OtaBean> getPathList() {
        return pathList;
    }

    public void setPathList(List<OtaBean> pathList) {
        this.pathList = pathList;
    }
}
