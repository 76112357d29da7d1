/*
 * Forces the system to rebind the notification listener service by switching its component off and
 * back on.
 */
package com.brirolor.fitpray.aider;

import android.app.Service;
import android.content.ComponentName;
import android.content.pm.PackageManager;

/**
 * 通知栏监听服务
 */
public class NotificationMsgUtil {

    /**
     * 先禁用再启用监听服务组件，让系统重新绑定它（进程被杀后监听会失效）
     */
    public static void reBindService(Service service) {
        PackageManager pm = service.getPackageManager();
        ComponentName componentName = new ComponentName(service, NPNotificationService.class);
        // Disabling first makes the following enable a real state change. DONT_KILL_APP keeps the
        // app process running through both steps.
        pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }
}
