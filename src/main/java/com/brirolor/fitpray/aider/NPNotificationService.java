/*
 * Listens for status-bar notifications and forwards each one's title, text and app label over BLE
 * to the connected wearable as a message command. When a notification is removed, it sends a
 * delete command keyed by the notification id. onNotificationPosted extracts and filters the text
 * and suppresses duplicates. sendMsg then records the message and applies the power-saving,
 * device-idle and per-app package gates, and messageSend chooses between the old and new message
 * protocols. The static lastMsgStr and lastMsgPostTime fields carry state between callbacks for
 * the 500 ms duplicate check.
 */
package com.brirolor.fitpray.aider;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.SpannableString;
import android.text.TextUtils;

import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.MyApp;
import com.brirolor.fitpray.ble.MBleManager;
import com.brirolor.fitpray.ble.utils.BleUtils;
import com.brirolor.fitpray.ble.utils.CommandUtils;
import com.brirolor.fitpray.ble.utils.NotifyWriteUtils;
import com.ys.module.log.LogUtils;

public final class NPNotificationService extends NotificationListenerService {

    // 收到第一条通知后置为true
    public static boolean NPNotificationServiceCanReceive=false;

    @Override
    public void onCreate() {
        super.onCreate();
        // Only below API 26 does onCreate start foreground, with id 1 and an empty Notification.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                startForeground(1, new Notification());
            }
        }
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        LogUtils.e("通知栏服务正常，可以获取到通知信息");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.e("通知栏onStartCommand");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            startForeground(1, new Notification());
        } else {
            // On API 26 and above, no foreground call is made here; a high-importance channel is
            // registered instead, and re-registering the same id on later start commands does not
            // add a second channel.
            NotificationChannel channel = new NotificationChannel("com.brirolor.fitpray", "fitpray",
                    NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setShowBadge(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager manager = (NotificationManager)  getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
        }
        // Runs on every start command, after the version-specific setup.
        NotificationMsgUtil.reBindService(this);
        return super.onStartCommand(intent, flags, startId);
    }



    /**
     * Static, so shared across listener instances; the empty string means nothing has been
     * recorded yet, and lastMsgPostTime is in milliseconds as returned by getPostTime.
     */
    private static String lastMsgStr="";
    private static long lastMsgPostTime=0;
    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        super.onNotificationPosted(sbn);
        NPNotificationServiceCanReceive=true;
        if(sbn==null){return;}
        String pkg=sbn.getPackageName();
        if(TextUtils.isEmpty(pkg)){return;}

        Notification notif = sbn.getNotification();
        Bundle extras=notif.extras;
        if(extras==null){return;}

        //获取标题和内容
        String msgFrom=null;
        CharSequence title = extras.getCharSequence(Notification.EXTRA_TITLE);
        if(title==null){return;}
        // Taking subSequence over the full length and calling toString gives plain text without
        // spans, the same characters as the else branch.
        if (title instanceof SpannableString) {
            SpannableString spannableString = ((SpannableString) title);
            msgFrom = spannableString.subSequence(0, spannableString.length()).toString();
        } else {
            msgFrom = title.toString();
        }

        String msgContent="";
        CharSequence textCharSequence = extras.getCharSequence(Notification.EXTRA_TEXT);
        // A notification with a title but no EXTRA_TEXT is dropped entirely, not sent with empty
        // content.
        if(textCharSequence==null){return;}
        if (textCharSequence instanceof SpannableString) {
            SpannableString spannableString = ((SpannableString) textCharSequence);
            msgContent = spannableString.subSequence(0, spannableString.length()).toString();
        } else {
            msgContent = textCharSequence.toString();
        }
        if(TextUtils.isEmpty(msgFrom)||TextUtils.isEmpty(msgContent)){return;}

        //部分垃圾消息内容，检测剔除
        if(msgContent.contains("可能导致系统卡顿，降低待机时间，点按关闭")){
            return;}

        //获取发送方app名称
        PackageManager pm = this.getPackageManager();
        String appName="";
        // If the label lookup throws, for example because the package is not found, appName stays
        // "" and the message is still forwarded.
        try {
            ApplicationInfo applicationInfo = pm.getPackageInfo(pkg, PackageManager.GET_META_DATA).applicationInfo;
            appName=applicationInfo.loadLabel(pm).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        //发送，相同消息500ms内只发一次
        String curpackageMsgStr=pkg+"/from:"+msgFrom+"/msgContent:"+msgContent;
        // First message and any changed key are sent at once; an identical key is sent only if
        // posted more than 500 ms after the last recorded one, e.g. recorded at 1000, repeat at
        // 1400 (400) dropped, at 1600 (600) sent.
        if(lastMsgStr.equals("")){
            sendMsg(curpackageMsgStr,sbn.getPostTime(),pkg,sbn.getId(),appName,msgFrom,msgContent);
        }else if(!curpackageMsgStr.equals(lastMsgStr)){
            sendMsg(curpackageMsgStr,sbn.getPostTime(),pkg,sbn.getId(),appName,msgFrom,msgContent);
        }else{
            if(sbn.getPostTime()-lastMsgPostTime>500){
                sendMsg(curpackageMsgStr,sbn.getPostTime(),pkg,sbn.getId(),appName,msgFrom,msgContent);
            }
        }
    }

    private void sendMsg(String curpackageMsgStr,long postTime,String pkg,int id,String appName,String msgFrom,String msgContent){
        // Recorded before the power-saving and package gates, so a message those gates block still
        // counts for the 500 ms duplicate check.
        lastMsgStr =curpackageMsgStr;
        lastMsgPostTime =postTime;
        // With power saving on, messages go out only while the screen is off; with it off, screen
        // state is ignored. Both paths also require the isDeviceIdle(false) check and a package
        // match in AppConfig.
        if(MyApp.getApplication().isPowerSavingOn()){
            if(!MyApp.getApplication().isScreenOn()){
                if(BleUtils.isDeviceIdle(false)&&
                        AppConfig.getInstance().getNotificationAppPackageName().contains(pkg)){
                    messageSend(id, postTime,appName,msgFrom,msgContent,pkg);
                }
            }
        }else{
            if(BleUtils.isDeviceIdle(false)&&
                    AppConfig.getInstance().getNotificationAppPackageName().contains(pkg)) {
                messageSend(id, postTime, appName, msgFrom, msgContent, pkg);
            }
        }
    }

    private void messageSend(int id,long postTime,String appName,String msgFrom,String msgContent,String pkg){
        // Only this package is gated by isPushSMS; the other SMS package names in the switch below
        // pass without that check.
        if(TextUtils.equals("com.android.mms",pkg)){
            if(!AppConfig.getInstance().isPushSMS()){
                return;
            }
        }

        // The new protocol is used when the device's feature flag allows it and the connected
        // device name is not the one excluded here.
        if(AppConfig.getInstance().getDeviceFun().isNewMessageProtocol()
                &&!"KUMI GT5 Pro".equals(MBleManager.getInstance().getDeviceName())
        ){//新消息协议

            int type;
            // Maps the source package to a numeric type for the new protocol; several packages
            // share one code, and any unlisted package gets 255.
            switch (pkg){
                case "com.samsung.android.messaging":
                case "com.android.mms":
                case "com.android.mms.service":
                    type=1;
                    break;
                case "com.tencent.mm":
                    type=2;
                    break;
                case "com.tencent.mobileqq":
                case "com.tencent.timTIM":
                case "com.tencent.qqlite":
                    type=3;
                    break;
                case "com.facebook.katana":
                case "com.facebook.orca":
                    type=4;
                    break;
                case "com.twitter.android":
                    type=5;
                    break;
                case "com.skype.rover":
                case "com.skype.raider":
                    type=6;
                    break;
                case "jp.naver.line.android"://line
                    type=7;
                    break;
                case "com.whatsapp":
                    type=8;
                    break;
                case "com.instagram.android":
                    type=10;
                    break;
                case "com.kakao.talk":
                    type=9;
                    break;
                default:
                    type=255;
                    break;
            }
            // postTime is divided by 1000 to send whole seconds, e.g. 12345678 ms becomes 12345.
            NotifyWriteUtils.getInstance().write(CommandUtils.sendMsgNewProtocol(id,type,postTime/1000,appName,msgFrom,msgContent));
        }else{
            NotifyWriteUtils.getInstance().write(CommandUtils.sendMsg(id,postTime/1000,appName,msgFrom,msgContent));
        }
    }


    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        super.onNotificationRemoved(sbn);
        // Uses the same sbn.getId() that messageSend sent, so the device can match the deletion;
        // no power-saving or duplicate check applies to removals.
        if(BleUtils.isDeviceIdle(false)&&
                AppConfig.getInstance().getNotificationAppPackageName().contains(sbn.getPackageName())) {
            NotifyWriteUtils.getInstance().write(CommandUtils.sendDeleteMsg(sbn.getId()));
        }
    }

}
