/*
 * Starts the background pieces that feed phone and notification events: a call-state listener, the
 * notification listener service and the job scheduled through JobSchedulerManager. start may be
 * called repeatedly. The phone listener is registered at most once per process because the field
 * is set only after a successful registration, while the service start and job scheduling run on
 * every call.
 */
package com.brirolor.fitpray.aider;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import com.brirolor.fitpray.service.JobSchedulerManager;
import com.ys.module.log.LogUtils;

/**
 * 消息推送助手：监听来电（NPPhoneStateReceiver）、启动通知栏监听服务（NPNotificationService），
 * 并安排保活任务（AliveJobService）。
 */
public class PushAiderHelper {
    /**
     * Created lazily by getAiderHelper.
     */
    private static PushAiderHelper aiderHelper;
    /**
     * Kept so the listener object stays reachable and so a later start does not register a second
     * one.
     */
    private NPPhoneStateReceiver phoneStateReceiver;

    /**
     * synchronized so two threads cannot each create a helper.
     */
    public static synchronized PushAiderHelper getAiderHelper() {
        if (aiderHelper == null) {
            aiderHelper = new PushAiderHelper();
        }
        return aiderHelper;
    }

    public void start(Application application) {
        // 来电监听需要电话状态权限，未授权时在下次启动时再注册
        if (phoneStateReceiver == null
                && ContextCompat.checkSelfPermission(application, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            // getSystemService can return null; the field then stays null and the next start tries
            // again.
            TelephonyManager telephonyManager = (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                phoneStateReceiver = new NPPhoneStateReceiver();
                telephonyManager.listen(phoneStateReceiver, PhoneStateListener.LISTEN_CALL_STATE);
            }
        }
        try {
            // startService can throw on newer Android versions when the app is in the background,
            // so the failure is only logged and job scheduling below still runs.
            application.startService(new Intent(application, NPNotificationService.class));
        } catch (Exception e) {
            LogUtils.e("PushAiderHelper start NPNotificationService: " + e.getMessage());
        }
        JobSchedulerManager.getJobSchedulerInstance(application).startJobScheduler();
    }
}
