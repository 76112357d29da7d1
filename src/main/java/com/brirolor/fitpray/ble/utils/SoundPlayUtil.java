/*
 * Plays and stops the system default alarm ringtone through one shared instance. init must run
 * before getLostPlayUtil returns anything but null. The ringtone is looked up on the first play
 * and kept for later calls.
 */
package com.brirolor.fitpray.ble.utils;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;

/**
 * 查找手机时的提示音（系统默认闹钟铃声）
 */
public class SoundPlayUtil {
    private static SoundPlayUtil lostPlayUtil;
    private final Context context;
    private Ringtone ringtone;

    private SoundPlayUtil(Context context) {
        // Keeps the application context, so the shared static instance does not hold on to an
        // activity.
        this.context = context.getApplicationContext();
    }

    public static void init(Context context) {
        lostPlayUtil = new SoundPlayUtil(context);
    }

    public static SoundPlayUtil getLostPlayUtil() {
        return lostPlayUtil;
    }

    public void play() {
        if (ringtone == null) {
            // Can still be null when no ringtone resolves, which is why the next check tests it
            // again.
            ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
        }
        // The isPlaying check keeps a repeated play call from restarting the sound.
        if (ringtone != null && !ringtone.isPlaying()) {
            ringtone.play();
        }
    }

    public void stop() {
        if (ringtone != null && ringtone.isPlaying()) {
            ringtone.stop();
        }
    }
}
