/*
 * Runs the account cancellation page with a signed-in user, a bound and connected watch, and a
 * running main screen. A cancelled dialog or a failed request must leave everything in place. A
 * confirmed, successful deletion must remove the backend account, the saved device, the watch
 * connection and the login code, and send the main screen to login.
 */
package com.brirolor.fitpray.function.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.text.TextUtils;
import android.widget.TextView;

import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.Tap;
import com.brirolor.fitpray.ble.MBleManager;
import com.brirolor.fitpray.ble.TestWatch;
import com.brirolor.fitpray.function.home.activity.MainActivity;
import com.brirolor.fitpray.function.login.activity.LoginActivity;
import com.brirolor.fitpray.network.bean.UUIDLoginBean;
import com.brirolor.fitpray.server.BackendRule;
import com.brirolor.fitpray.sharedpreferences.DeviceBean;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.ys.module.utils.ActivityCollectorUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Cancel account: confirmed, the backend deletes it, the watch is unbound, the login is cleared, login shows. */
@RunWith(RobolectricTestRunner.class)
public class CancelAccountActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * The main screen is kept so tearDown can close it and the test can read the login intent it
     * starts.
     */
    private ActivityController<MainActivity> main;

    @After
    public void tearDown() {
        // The controller is walked through pause, stop and destroy first; then the collector
        // finishes the remaining activities and the login is cleared for later tests.
        main.pause().stop().destroy();
        ActivityCollectorUtils.finishAll();
        AppConfig.getInstance().setLoginInfo(null);
    }

    /**
     * Finds the dialog button by its text, ignoring QMUI's zero-width spaces, and taps it.
     */
    private static void tap(Dialog dialog, String text) {
        Tap.on(SettingActivityTest.withText(dialog.getWindow().getDecorView(), text));
    }

    @Test
    public void confirmedDeletionUnbindsClearsTheLoginAndOpensLogin() {
        UUIDLoginBean login = backend.login("amina@example.org", "secret12");
        AppConfig.getInstance().setLoginInfo(login);
        // The user info carries the same uid as the login, and the page shows that uid as its ID.
        SpUtils.saveString("key_user_info", "{\"uid\":\"" + login.getUid() + "\",\"nickname\":\"Amina\"}");
        SpUtils.saveJsonData("DEVICE_INFO", new DeviceBean(TestWatch.MAC, TestWatch.NAME, true));
        main = Robolectric.buildActivity(MainActivity.class).setup();
        new TestWatch().connect();
        CancelAccountActivity cancel = Robolectric.buildActivity(CancelAccountActivity.class).setup().get();
        assertEquals("ID: " + login.getUid(), ((TextView) cancel.findViewById(R.id.cancel_account_id_tv)).getText().toString());

        // Cancel in the dialog, then a failed request: nothing changes.
        Tap.on(cancel.findViewById(R.id.cancel_account_submit_btn));
        Dialog confirm = ShadowDialog.getLatestDialog();
        tap(confirm, cancel.getString(R.string.cancenl));
        backend.setOffline(true);
        Tap.on(cancel.findViewById(R.id.cancel_account_submit_btn));
        // With the backend offline, confirming fails with the network error toast.
        tap(confirm, cancel.getString(R.string.text_confirm));
        String netError = cancel.getString(R.string.net_error);
        // idleUntil keeps running the backend and the looper until this toast text appears.
        backend.idleUntil(() -> netError.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cancel.isFinishing());
        assertTrue(MBleManager.getInstance().isConnect());
        backend.setOffline(false);

        // The dialog is still up: confirmed again.
        tap(confirm, cancel.getString(R.string.text_confirm));
        backend.idleUntil(cancel::isFinishing);
        // Exactly one delete call is counted, so the offline attempt never reached the backend.
        assertEquals(1, backend.received("api/member/delete").size());
        assertNull(backend.server().accounts().byEmail("amina@example.org"));
        assertNull(SpUtils.getShareData("DEVICE_INFO", DeviceBean.class));
        // The watch's pending work runs before its connection state is checked.
        TestWatch.idle();
        assertFalse(MBleManager.getInstance().isConnect());
        // The login object remains, but its auth code is emptied.
        assertTrue(TextUtils.isEmpty(AppConfig.getInstance().getLoginInfo().getAuthcode()));
        assertEquals(LoginActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
