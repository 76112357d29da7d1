// Stand-in for SiFli's watch-face service com.sifli.watchfacelibrary.SifliWatchfaceService (SiFli's SDK is not
// served on Maven Central; the watch is not rebuilt): takes a watch face (a file or its bytes; the watch's address
// and the kind of face are not needed here) and reports, as local broadcasts, the progress (0 to 100 in steps of
// 10) and then the state: 0 for success, 1 when the file can't be read or there are no bytes.
package com.sifli.watchfacelibrary;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;

public class SifliWatchfaceService extends Service {

    private static final String EXTRA_PATH = "Sifli.watchfacelibrary.EXTRA_PATH";
    private static final String EXTRA_DATA = "Sifli.watchfacelibrary.EXTRA_DATA";

    public static void startActionWatchface(Context context, String path, String address, int type) {
        context.startService(new Intent(context, SifliWatchfaceService.class)
                .putExtra(EXTRA_PATH, path));
    }

    public static void startActionWatchface(Context context, byte[] data, String address, int type) {
        context.startService(new Intent(context, SifliWatchfaceService.class)
                .putExtra(EXTRA_DATA, data));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String path = intent == null ? null : intent.getStringExtra(EXTRA_PATH);
        byte[] data = intent == null ? null : intent.getByteArrayExtra(EXTRA_DATA);
        long size = path != null && new File(path).canRead() ? new File(path).length() : data != null ? data.length : 0;
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(this);
        if (size > 0) {
            for (int progress = 0; progress <= 100; progress += 10) {
                broadcasts.sendBroadcast(new Intent("com.sifli.watchfacelibrary.broadcast.BROADCAST_PROGRESS")
                        .putExtra("Sifli.watchfacelibrary.broadcast.EXTRA_WATCHFACE_PROGRESS", progress));
            }
        }
        broadcasts.sendBroadcast(new Intent("com.sifli.watchfacelibrary.broadcast.BROADCAST_WATCHFACE_STATE")
                .putExtra("Sifli.watchfacelibrary.broadcast.EXTRA_WATCHFACE_STATE", size > 0 ? 0 : 1));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
