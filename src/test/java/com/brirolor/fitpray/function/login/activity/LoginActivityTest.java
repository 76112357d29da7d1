/*
 * Checks LoginActivity against the test backend: an e-mail login sends the account and an MD5 hash
 * of the password, stores the login and profile, and opens MainActivity; a wrong password shows
 * the server's message; invalid input or an unchecked privacy box is refused with a toast before
 * any request; and the skip button logs in anonymously, then AccountInfoActivity shows the new
 * account and leads on to MainActivity. tearDown finishes all collected activities and clears the
 * login, since AppConfig keeps it across tests.
 */
package com.brirolor.fitpray.function.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.Tap;
import com.brirolor.fitpray.function.home.activity.MainActivity;
import com.brirolor.fitpray.network.bean.UserInfoBean;
import com.brirolor.fitpray.server.AccountEndpoints;
import com.brirolor.fitpray.server.BackendRule;
import com.brirolor.fitpray.server.BackendServer;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.fitpray.utils.StringUtils;
import com.ys.module.utils.ActivityCollectorUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Log in with e-mail and password, and the anonymous "skip" login. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @After
    public void tearDown() {
        ActivityCollectorUtils.finishAll();
        AppConfig.getInstance().setLoginInfo(null);
    }

    private LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Sets every field and the privacy box before each tap, so each call tests one input on its
     * own.
     */
    private static void fill(LoginActivity activity, String account, String password, boolean agree) {
        ((EditText) activity.findViewById(R.id.login_account_et)).setText(account);
        ((EditText) activity.findViewById(R.id.login_pwd_et)).setText(password);
        ((CheckBox) activity.findViewById(R.id.privacy_user_cb)).setChecked(agree);
        Tap.on(activity.findViewById(R.id.login_btn));
    }

    @Test
    public void logInWithEmailAndPasswordStoresLoginAndProfileThenOpensMain() {
        AccountEndpoints.Account account = backend.server().accounts().create("amina@example.org", "secret12");
        account.info.put("nickname", "Amina");
        // The account's info carries institution 2, and after login the app ends up non-metric.
        account.info.put("institution", 2);
        LoginActivity activity = open();

        fill(activity, "amina@example.org", "secret12", true);

        BackendServer.Received login = backend.await("api/member/login");
        assertEquals("amina@example.org", login.params.get("account"));
        // The password travels as its 32-character MD5 hash, not as typed.
        assertEquals(StringUtils.md5Encode32("secret12"), login.params.get("password"));
        backend.idleUntil(activity::isFinishing);
        assertEquals(account.authcode, AppConfig.getInstance().getLoginInfo().getAuthcode());
        // The user id is also saved to preferences under key_user_id.
        assertEquals(account.uid, SpUtils.getData("key_user_id", ""));
        UserInfoBean info = SpUtils.getShareData("key_user_info", UserInfoBean.class);
        assertEquals("Amina", info.getNickname());
        assertFalse(AppConfig.getInstance().isMetric());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        backend.server().accounts().create("amina@example.org", "secret12");
        LoginActivity activity = open();

        fill(activity, "amina@example.org", "wrong123", true);

        backend.await("api/member/login");
        backend.idleUntil(() -> ShadowToast.getLatestToast() != null);
        // The toast shows the server's own message text rather than an app string.
        assertEquals("wrong account or password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emptyFieldsShortPasswordAndUncheckedPrivacyAreRefusedWithoutARequest() {
        LoginActivity activity = open();

        // Refused in this order: empty account, empty password, a password of five characters,
        // then the unchecked privacy box; each toast is read right after its tap.
        fill(activity, "", "secret12", true);
        assertEquals(activity.getString(R.string.input_vaild_email_text), ShadowToast.getTextOfLatestToast());
        fill(activity, "amina@example.org", "", true);
        assertEquals(activity.getString(R.string.input_pswd_text), ShadowToast.getTextOfLatestToast());
        fill(activity, "amina@example.org", "12345", true);
        assertEquals(activity.getString(R.string.input_vaild_pswd_text), ShadowToast.getTextOfLatestToast());
        fill(activity, "amina@example.org", "secret12", false);
        assertEquals(activity.getString(R.string.msg_read_and_agree_privacy_first), ShadowToast.getTextOfLatestToast());

        // None of the refused attempts reached the backend.
        assertTrue(backend.received("api/member/login").isEmpty());
    }

    @Test
    public void skipLogsInAnonymouslyAndShowsTheNewAccount() {
        // Saved before the activity opens; with it set the skip button is expected to be visible.
        SpUtils.saveData("key_is_login", true);
        LoginActivity activity = open();
        View skip = activity.findViewById(R.id.login_skip_btn);
        assertEquals(View.VISIBLE, skip.getVisibility());
        ((CheckBox) activity.findViewById(R.id.privacy_user_cb)).setChecked(true);

        Tap.on(skip);

        backend.await("api/member/uuid_login");
        backend.idleUntil(activity::isFinishing);
        String uid = AppConfig.getInstance().getLoginInfo().getUid();
        // The anonymous login creates an account on the backend, found again by the uid the app
        // stored.
        AccountEndpoints.Account account = backend.server().accounts().byUid(uid);
        assertEquals(account.authcode, AppConfig.getInstance().getLoginInfo().getAuthcode());
        Intent info = shadowOf(activity).getNextStartedActivity();
        assertEquals(AccountInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(account.account, info.getStringExtra("account"));
        // The extra carries the plain password; the backend keeps its MD5 hash, compared here
        // ignoring case.
        assertTrue(account.password.equalsIgnoreCase(StringUtils.md5Encode32(info.getStringExtra("password"))));

        // The account screen shows them; entering the app opens the main screen.
        AccountInfoActivity accountInfo = Robolectric.buildActivity(AccountInfoActivity.class, info).setup().get();
        assertEquals(account.account, ((TextView) accountInfo.findViewById(R.id.account_info_account_tv)).getText().toString());
        Tap.on(accountInfo.findViewById(R.id.account_info_enter_btn));
        assertEquals(MainActivity.class.getName(), shadowOf(accountInfo).getNextStartedActivity().getComponent().getClassName());
        assertTrue(accountInfo.isFinishing());
    }
}
