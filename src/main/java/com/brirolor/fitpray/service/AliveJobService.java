/*
 * Runs as a scheduled job that makes sure MsgPushService is running, then calls MyApp's startJob
 * and reports the job finished. The static reference lets other code ask through isJobServiceAlive
 * whether a job has run in this process.
 */
package com.brirolor.fitpray.service;

import android.Manifest;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import com.brirolor.fitpray.MyApp;

public class AliveJobService extends JobService {
    /**
     * Never cleared in this class, so isJobServiceAlive stays true once any job has run in this
     * process.
     */
    private static volatile AliveJobService mKeepAliveService = null;

    public static boolean isJobServiceAlive() {
        return (mKeepAliveService != null);
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        mKeepAliveService = this;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    // On Android 14 and later, the service is started only when both location
                    // permissions and the connected-device foreground-service permission are held.
                    // This matches the connected-device type that MsgPushService passes to
                    // startForeground.
                    if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            && ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            && ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.FOREGROUND_SERVICE_CONNECTED_DEVICE) == PackageManager.PERMISSION_GRANTED) {
                        startForegroundService(new Intent(getApplicationContext(), MsgPushService.class));
                    }

                } else {
                    startForegroundService(new Intent(getApplicationContext(), MsgPushService.class));
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            startService(new Intent(getApplicationContext(), MsgPushService.class));
        }

        MyApp.getApplication().startJob();
        // jobFinished with false ends this run without asking for a retry.
        jobFinished(params, false);
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Return true to retry the job.
        return false;
    }
}
