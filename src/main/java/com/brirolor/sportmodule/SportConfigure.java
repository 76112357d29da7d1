/*
 * Holds the sport module's process-wide settings in one eagerly created instance that the app
 * fills at startup and other module code reads back. SportSpUtils opens its preferences through
 * this context, so init must run before any preference read or write.
 */
package com.brirolor.sportmodule;

import android.content.Context;

/**
 * 运动模块的配置，由 App 启动时设置：通知图标、通知渠道、用户 id、皮肤。
 */
public class SportConfigure {
    private static final SportConfigure instance = new SportConfigure();
    private Context context;
    private int notificationIconId;
    private String channelId;
    private String userId;
    private int skinType;

    public static SportConfigure getInstance() {
        return instance;
    }

    public void init(Context context) {
        // Keeps the application context rather than the one passed in, so this long-lived instance
        // does not hold on to an Activity. A null argument throws here.
        this.context = context.getApplicationContext();
    }

    public void setNotificationIconId(int notificationIconId) {
        this.notificationIconId = notificationIconId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSkinType(int skinType) {
        this.skinType = skinType;
    }

    public Context getContext() {
        return context;
    }

    public int getNotificationIconId() {
        return notificationIconId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getUserId() {
        return userId;
    }
}
