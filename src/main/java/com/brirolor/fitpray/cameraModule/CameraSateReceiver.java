/*
 * Turns the photo screen's enter and exit broadcasts into camera commands for the watch. Both
 * paths update the camera-open state held in NotifyWriteUtils before writing, so other code
 * reading that state sees the change first.
 */
package com.brirolor.fitpray.cameraModule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.brirolor.fitpray.ble.utils.CommandUtils;
import com.brirolor.fitpray.ble.utils.NotifyWriteUtils;

import basecamera.module.cfg.ActionCfg;

/**
 * 拍照页面打开/退出时发出的广播，转成手表的相机指令。
 * 手表让 App 退出相机时（NotifyWriteUtils 清除 sendExitCamera），退出时不再通知手表。
 */
public class CameraSateReceiver extends BroadcastReceiver {

    /**
     * The receiver only sees these two actions if it is registered with this filter.
     */
    public static IntentFilter createIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ActionCfg.enterTakePhotoForDev);
        filter.addAction(ActionCfg.exitTakePhotoForDev);
        return filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NotifyWriteUtils notifyWriteUtils = NotifyWriteUtils.getInstance();
        if (ActionCfg.enterTakePhotoForDev.equals(intent.getAction())) {
            // On entering, it marks the camera open and re-arms the exit notice before telling the
            // watch to open its camera.
            notifyWriteUtils.setCameraOpen(true);
            notifyWriteUtils.setSendExitCamera(true);
            notifyWriteUtils.write(CommandUtils.sendCameraOpen());
        } else if (ActionCfg.exitTakePhotoForDev.equals(intent.getAction())) {
            notifyWriteUtils.setCameraOpen(false);
            // Skipped when the flag has been cleared elsewhere, so the watch is not told to close
            // a camera it has already left.
            if (notifyWriteUtils.isSendExitCamera()) {
                notifyWriteUtils.write(CommandUtils.sendCameraClose(0));
            }
            // Re-armed after every exit, so the next exit notifies the watch unless the flag is
            // cleared again.
            notifyWriteUtils.setSendExitCamera(true);
        }
    }
}
