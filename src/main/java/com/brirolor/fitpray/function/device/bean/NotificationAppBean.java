/*
 * A plain holder with one getter and one setter per field and no checks. The fields stay null or
 * false until they are set.
 */
package com.brirolor.fitpray.function.device.bean;

import android.graphics.drawable.Drawable;

/**
 * 消息提醒列表的一个应用：图标、名称、包名、是否转发到手表
 */
public class NotificationAppBean {

    private Drawable icon;
    private String appName;
    private String packageName;
    /**
     * NotificationAppAdapter reads this flag on each bind, but it leaves changing the flag to its
     * click listener.
     */
    private boolean select;

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
