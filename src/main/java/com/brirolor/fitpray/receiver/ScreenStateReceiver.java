/*
 * Records the screen state on the application object. Screen off sets it to false. Only unlocking
 * (USER_PRESENT) sets it back to true, not just turning the screen on. Any other action is
 * ignored.
 */
package com.brirolor.fitpray.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brirolor.fitpray.MyApp;

/**
 * 屏幕亮灭：灭屏时记为熄屏，解锁后记为亮屏（省电模式下只在熄屏时推送消息）。
 */
public class ScreenStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            MyApp.getApplication().setScreenOn(false);
        } else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
            MyApp.getApplication().setScreenOn(true);
        }
    }
}
