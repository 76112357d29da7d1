/*
 * Checks how the app's background parts behave when Android drives them: the push service started
 * from app start, the keep-alive job, and the screen-state receiver. Permissions are granted
 * either in a MyApp subclass before its onCreate runs, or on the application later on. Started
 * services are read from the application's shadow and built by hand with Robolectric. The main
 * looper is idled so that broadcasts reach their receivers.
 */
package com.brirolor.fitpray.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.brirolor.fitpray.MyApp;
import com.brirolor.fitpray.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowService;

import java.util.List;

/** The background services and receivers, as Android starts them. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundServicesTest {
    /**
     * Location and connected-device foreground permissions; the tests show the push service is
     * only started once these are granted.
     */
    private static final String[] PUSH_PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.FOREGROUND_SERVICE_CONNECTED_DEVICE};

    /** MyApp on a phone where the user already granted location and connected-device use. */
    public static class GrantedApp extends MyApp {
        @Override
        public void onCreate() {
            // The grant has to come before super.onCreate, because MyApp checks the permissions
            // there to decide whether to start the push service.
            shadowOf((Application) this).grantPermissions(PUSH_PERMISSIONS);
            super.onCreate();
        }
    }

    @Test
    @Config(application = GrantedApp.class)
    public void appStartsThePushServiceInTheForegroundWhenPermitted() {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MsgPushService.class.getName(), started.getComponent().getClassName());

        // Android then creates it: it must go foreground on the sport channel with its notification.
        MsgPushService service = Robolectric.buildService(MsgPushService.class, started).create().get();
        // START_STICKY asks Android to restart the service if its process is killed.
        assertEquals(Service.START_STICKY, service.onStartCommand(started, 0, 1));
        ShadowService shadow = shadowOf(service);
        // The service must call startForeground with notification id 1001.
        assertEquals(1001, shadow.getLastForegroundNotificationId());
        Notification notification = shadow.getLastForegroundNotification();
        assertEquals("com.brirolor.fitpray.notification.sport", notification.getChannelId());
        assertEquals(service.getString(R.string.text_running), notification.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void keepAliveJobIsScheduledAndRestartsThePushService() {
        Application app = RuntimeEnvironment.getApplication();
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Nothing is scheduled before configurationInit runs.
        assertTrue(scheduler.getAllPendingJobs().isEmpty());

        // After the statement step the start runs configurationInit, which schedules the job.
        MyApp.getApplication().configurationInit();
        List<JobInfo> jobs = scheduler.getAllPendingJobs();
        assertEquals(1, jobs.size());
        assertEquals(AliveJobService.class.getName(), jobs.get(0).getService().getClassName());

        // The job runs: without the permissions it starts nothing, with them the push service.
        AliveJobService job = Robolectric.buildService(AliveJobService.class).create().get();
        // Drains the services already started during app start, so the next check only sees what
        // onStartJob starts.
        while (shadowOf(app).getNextStartedService() != null) { }
        job.onStartJob(null);
        // Without the permissions the job starts no service.
        assertEquals(null, shadowOf(app).getNextStartedService());
        shadowOf(app).grantPermissions(PUSH_PERMISSIONS);
        job.onStartJob(null);
        assertEquals(MsgPushService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Exactly one job stays pending after the run.
        assertEquals(1, scheduler.getAllPendingJobs().size()); // and it is scheduled again
    }

    @Test
    public void screenReceiverTracksScreenOffAndUnlock() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(MyApp.getApplication().isScreenOn());
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // The broadcast is delivered through the main looper, so it is idled before the state is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(MyApp.getApplication().isScreenOn());
        // ACTION_USER_PRESENT, which Android sends on unlock, turns the screen state back on.
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MyApp.getApplication().isScreenOn());
    }
}
