/*
 * Drives the app's first start through its launcher activity and checks the welcome screen: the
 * privacy dialog, the location prompt after the user agrees, and the timed route to login or the
 * main screen on later starts. tearDown undoes what the tests write to static state, because
 * AppConfig and the activity list outlive the Application built for each test. launch() is the
 * shared entry: it asserts that the manifest's launcher is WelcomeActivity and runs only the
 * main-looper tasks that are due. routeAfter500ms adds the half-second wait before the welcome
 * screen moves on.
 */
package com.brirolor.fitpray;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.brirolor.fitpray.base.activity.WebViewActivity;
import com.brirolor.fitpray.cameraModule.CameraSateReceiver;
import com.brirolor.fitpray.function.home.activity.MainActivity;
import com.brirolor.fitpray.function.login.activity.LoginActivity;
import com.brirolor.fitpray.function.setting.activity.PermissionStetementActivity;
import com.brirolor.fitpray.receiver.ScreenStateReceiver;
import com.brirolor.fitpray.service.MsgPushService;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.google.gson.Gson;
import com.ys.module.utils.ActivityCollectorUtils;
import com.brirolor.fitpray.network.bean.UUIDLoginBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

/** The first start, from the launcher the manifest names. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    /**
     * This is the Application Robolectric built for this test. Its package manager resolves the
     * launcher, and its shadow records receivers, started services and granted permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Static state outlives the test's application: close the screens, forget the login.
        ActivityCollectorUtils.finishAll();
        // Some tests store a login. Left set, it would send the next test's start to the main
        // screen instead of the login screen.
        AppConfig.getInstance().setLoginInfo(null);
    }

    private ActivityController<WelcomeActivity> launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class, launch).setup();
        // Delayed posts don't run here, so the welcome screen's timed route has not fired when
        // launch() returns. routeAfter500ms relies on this.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void appStartsAndRefusingThePrivacyDialogClosesTheApp() {
        // MyApp ran: channels as the services post to them, both runtime receivers, and no
        // foreground service without the location and connected-device permissions.
        assertSame(app, MyApp.getApplication());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // getNotificationChannel returns null for an unknown id, so a missing channel fails with a
        // NullPointerException rather than an assertion error.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, nm.getNotificationChannel("com.brirolor.fitpray.notification").getImportance());
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, nm.getNotificationChannel("com.brirolor.fitpray.notification.sport").getImportance());
        boolean screen = false, camera = false;
        // The |= over all registered receivers makes registration order irrelevant; each receiver
        // type only has to appear at least once.
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            screen |= w.broadcastReceiver instanceof ScreenStateReceiver;
            camera |= w.broadcastReceiver instanceof CameraSateReceiver;
        }
        assertTrue(screen && camera);
        Intent service = shadowOf(app).getNextStartedService();
        // Passes when no service was started, or when the first started one is not MsgPushService.
        // getNextStartedService pops only the first queued start.
        assertTrue(service == null || !MsgPushService.class.getName().equals(service.getComponent().getClassName()));

        WelcomeActivity welcome = launch().get();
        AlertDialog privacy = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.welcome_privacy_tv).performClick();
        Intent web = shadowOf(welcome).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(app.getString(R.string.user_privacy), web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").endsWith("privacypolicy_en.html"));

        // After the negative button, idle() runs whatever the click posted before isFinishing is
        // checked.
        privacy.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(welcome.isFinishing());
        assertTrue((Boolean) SpUtils.getData(Constants.PRIVACY_SHOW, true)); // asked again next time
    }

    @Test
    public void agreeingSavesTheChoiceAsksForLocationThenOpensTheStatement() {
        WelcomeActivity welcome = launch().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The read uses a default of true, so this passes only if false was actually saved, not if
        // the key was merely left unset.
        assertFalse((Boolean) SpUtils.getData(Constants.PRIVACY_SHOW, true));

        Dialog location = ShadowDialog.getLatestDialog();
        assertTrue(location.isShowing());
        // The confirm button is found by its label, so this depends on R.string.text_confirm
        // matching the text the dialog shows.
        Screens.findByText(location.getWindow().getDecorView(), app.getString(R.string.text_confirm)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(welcome).getLastRequestedPermission();
        assertTrue(java.util.Arrays.asList(request.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));

        // The user denies: the start goes on all the same.
        int[] denied = new int[request.requestedPermissions.length];
        // Every requested permission is denied, however many were asked for.
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        welcome.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        // This test leaves PRIVACY_SHOW_STATEMENT unsaved, which leads to the statement screen.
        // The later-start tests save it as false and are routed elsewhere.
        assertEquals(PermissionStetementActivity.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void laterStartsGoToLoginUnlessALoginIsStoredAndFresh() {
        // Both privacy flags set to false, plus the granted location permission, take the welcome
        // screen past its prompts, so only the timed route remains.
        SpUtils.saveData(Constants.PRIVACY_SHOW, false);
        SpUtils.saveData(Constants.PRIVACY_SHOW_STATEMENT, false);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        Intent next = routeAfter500ms();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The default of true makes a missing extra fail, so the login screen must be told to hide
        // its back button.
        assertFalse(next.getBooleanExtra("showBackBtn", true));

        AppConfig.getInstance().setLoginInfo(new Gson().fromJson("{\"uid\":\"42\",\"authcode\":\"token\"}", UUIDLoginBean.class));
        // Each routeAfter500ms call launches a new welcome screen, so it reads the stored login
        // afresh.
        assertEquals(MainActivity.class.getName(), routeAfter500ms().getComponent().getClassName());

        // A login older than 30 days has expired.
        SpUtils.saveData(Constants.KEY_LAST_LOGIN_TIME, System.currentTimeMillis() - TimeUnit.DAYS.toMillis(31));
        // A last-login time 31 days ago is past the 30-day limit, so the route falls back to the
        // login screen.
        assertEquals(LoginActivity.class.getName(), routeAfter500ms().getComponent().getClassName());
    }

    @Test
    public void aStartWhileTheMainScreenIsOpenOnlyCloses() {
        SpUtils.saveData(Constants.PRIVACY_SHOW, false);
        SpUtils.saveData(Constants.PRIVACY_SHOW_STATEMENT, false);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AppConfig.getInstance().setLoginInfo(new Gson().fromJson("{\"uid\":\"42\",\"authcode\":\"token\"}", UUIDLoginBean.class));
        // The main screen is already open, with a login stored, when the welcome screen starts;
        // setup() takes it through resume.
        Robolectric.buildActivity(MainActivity.class).setup();

        WelcomeActivity welcome = launch().get();
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
        assertTrue(welcome.isFinishing());
        assertNull(shadowOf(welcome).getNextStartedActivity()); // no second main screen
    }

    private Intent routeAfter500ms() {
        WelcomeActivity welcome = launch().get();
        // Nothing may start before the delay; a start during launch() would mean the route did not
        // wait.
        assertNull(shadowOf(welcome).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
        assertTrue(welcome.isFinishing());
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }
}
