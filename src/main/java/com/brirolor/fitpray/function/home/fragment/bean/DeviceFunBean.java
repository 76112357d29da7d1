/*
 * Immutable entry of the device function grid pairing a DeviceFunction with its display name; the
 * only constructor fixes the icon at -1, so getFunIcon returns -1 for every instance.
 */
package com.brirolor.fitpray.function.home.fragment.bean;

/**
 * 设备页功能宫格的一项：功能、名称、图标（-1 为没有图标，显示布局中的默认图）
 */
public class DeviceFunBean {
    private final DeviceFunction function;
    private final String funName;
    private final int funIcon;

    public DeviceFunBean(DeviceFunction function, String funName) {
        this.function = function;
        this.funName = funName;
        this.funIcon = -1;
    }

    public DeviceFunction getFunction() {
        return function;
    }

    public String getFunName() {
        return funName;
    }

    public int getFunIcon() {
        return funIcon;
    }
}
