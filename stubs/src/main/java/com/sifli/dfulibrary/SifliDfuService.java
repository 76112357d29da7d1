// Stand-in for SiFli's firmware update service com.sifli.dfulibrary.SifliDfuService (SiFli's SDK is not served on
// Maven Central; the watch is not rebuilt): for the firmware files named in the start intent it reports, as local
// broadcasts, the states of an update (init response, for each file image send start/response/end response with
// the overall progress by bytes in between) and the end (state 19); a file that can't be read ends the update
// there with a failing result, before progress reaches 100.
package com.sifli.dfulibrary;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SifliDfuService extends Service {

    private static final String PREFIX = "Sifli.dfu.broadcast.";
    private static final String[] PATH_EXTRAS = {"INIT_HCPU_PATH", "INIT_RES_PATH", "INIT_FONT_PATH",
            "INIT_FILE_PATH", "INIT_TINY_FONT_PATH"};
    private static final int INIT_RESPONSE = 1;
    private static final int IMAGE_SEND_START = 6;
    private static final int IMAGE_SEND_START_RESPONSE = 7;
    private static final int IMAGE_SEND_END_RESPONSE = 9;
    private static final int DFU_END = 19;
    private static final int PROGRESS = 20;
    private static final int RESULT_OK = 0;
    private static final int RESULT_FAIL = 1;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        List<File> files = new ArrayList<>();
        long total = 0;
        for (String extra : PATH_EXTRAS) {
            String path = intent == null ? null : intent.getStringExtra(PREFIX + extra);
            if (path != null) {
                File file = new File(path);
                files.add(file);
                total += file.length();
            }
        }
        state(INIT_RESPONSE, RESULT_OK);
        long sent = 0;
        int result = files.isEmpty() ? RESULT_FAIL : RESULT_OK;
        for (File file : files) {
            state(IMAGE_SEND_START, RESULT_OK);
            if (!file.canRead()) {
                result = RESULT_FAIL;
                break;
            }
            state(IMAGE_SEND_START_RESPONSE, RESULT_OK);
            sent += file.length();
            Intent progress = new Intent(PREFIX + "BROADCAST_DFU_STATE")
                    .putExtra(PREFIX + "EXTRA_DFU_STATE", PROGRESS)
                    .putExtra(PREFIX + "EXTRA_PROGRESS", total == 0 ? 100 : (int) (sent * 100 / total));
            LocalBroadcastManager.getInstance(this).sendBroadcast(progress);
            state(IMAGE_SEND_END_RESPONSE, RESULT_OK);
        }
        state(DFU_END, result);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    private void state(int state, int result) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(PREFIX + "BROADCAST_DFU_STATE")
                .putExtra(PREFIX + "EXTRA_DFU_STATE", state)
                .putExtra(PREFIX + "EXTRA_DFU_STATE_RESULT", result));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
