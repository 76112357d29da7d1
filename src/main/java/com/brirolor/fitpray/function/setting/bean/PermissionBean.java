/*
 * Holds one row of the permission list. Every field is final and set only in the constructor, so a
 * change in grant state needs a new object.
 */
package com.brirolor.fitpray.function.setting.bean;

/**
 * 权限管理列表的一项：标题、说明、权限名、是否已授权
 */
public class PermissionBean {

    private final String title;
    private final String des;
    private final String permission;
    private final boolean granted;

    /**
     * granted is passed in by the caller and is not checked again here.
     */
    public PermissionBean(String title, String des, String permission, boolean granted) {
        this.title = title;
        this.des = des;
        this.permission = permission;
        this.granted = granted;
    }

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }

    public String getPermission() {
        return permission;
    }

    public boolean isGranted() {
        return granted;
    }
}
