/*
 * Robolectric tests that drive e-mail registration and e-mail binding against the BackendRule
 * server. Each test types into the screen's fields, gets the code the server logs as mailed, and
 * submits. It then checks the account stored on the server, the login info kept in AppConfig, and
 * which activity is started next. The static helpers type and getMailedCode are package-visible so
 * other login tests can reuse them. Tear-down finishes every collected activity and clears the
 * login info, because AppConfig is a singleton that outlives each test instance.
 */
package com.brirolor.fitpray.function.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.Tap;
import com.brirolor.fitpray.function.userinfo.activity.LoginSafeActivity;
import com.brirolor.fitpray.network.NetWorkManager;
import com.brirolor.fitpray.network.request.RequestUtils;
import com.brirolor.fitpray.server.AccountEndpoints;
import com.brirolor.fitpray.server.BackendRule;
import com.brirolor.fitpray.utils.StringUtils;
import com.ys.module.utils.ActivityCollectorUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Register by e-mail, and bind an e-mail to the anonymous account. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /**
     * JUnit builds a new test instance, and so a new BackendRule, for each test method.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @After
    public void tearDown() {
        // Activities opened in one test stay in the collector list unless finished here, and
        // AppConfig keeps the login info until it is set to null.
        ActivityCollectorUtils.finishAll();
        AppConfig.getInstance().setLoginInfo(null);
    }

    /**
     * Also imported statically by SetUserInfoActivityTest; the cast fails with ClassCastException
     * if the id names a view that is not an EditText.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks "get code" and reads the code the backend mailed (its log) once the app has its answer. */
    static String getMailedCode(BackendRule backend, Activity activity, int getCodeId, String email) {
        // The helper first waits for the mail_code request and then idles until the success toast
        // shows. Only after that can the server log be expected to hold the mailed line.
        Tap.on(activity.findViewById(getCodeId));
        backend.await("api/member/mail_code");
        // Idling on the toast, not just on the request, makes sure the app has handled the
        // response before the test continues.
        backend.idleUntil(() -> activity.getString(R.string.code_success_text).equals(ShadowToast.getTextOfLatestToast()));
        // The log is read at this point, so it holds every line written up to the success toast.
        List<String> log = backend.server().log();
        String prefix = "mail to " + email + ": verification code ";
        for (int i = log.size() - 1; i >= 0; i--) {
            if (log.get(i).contains(prefix)) {
                return log.get(i).substring(log.get(i).indexOf(prefix) + prefix.length()).trim();
            }
        }
        // No matching line fails the test and prints the whole log to help locate the problem.
        throw new AssertionError("no code mailed to " + email + " in " + log);
    }

    @Test
    public void registerByEmailFromLoginCreatesTheAccountAndOpensTheProfileWizard() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Tap.on(login.findViewById(R.id.login_register_tv));
        // The intent LoginActivity started is replayed into buildActivity, so RegisterActivity
        // sees the same extras it would get in the app.
        Intent open = shadowOf(login).getNextStartedActivity();
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class, open).setup().get();

        type(activity, R.id.register_account_et, "new@example.org");
        String code = getMailedCode(backend, activity, R.id.register_get_code_tv, "new@example.org");
        // The registration flow must send type "0" in the mail_code request; the bind test does
        // not check this field.
        assertEquals("0", backend.await("api/member/mail_code").params.get("type"));
        type(activity, R.id.register_code_et, code);
        type(activity, R.id.register_pwd_et, "secret12");
        type(activity, R.id.register_confirm_pwd_et, "secret12");
        ((CheckBox) activity.findViewById(R.id.cd_privacy_user)).setChecked(true);
        Tap.on(activity.findViewById(R.id.register_confirm_btn));

        backend.await("api/member/register_email");
        // The screen finishing is the sign that registration succeeded and its follow-up
        // navigation ran.
        backend.idleUntil(activity::isFinishing);
        AccountEndpoints.Account account = backend.server().accounts().byEmail("new@example.org");
        // The server keeps the 32-character MD5 hex of the password; the comparison ignores case
        // because the two sides may differ in hex letter case.
        assertTrue(account.password.equalsIgnoreCase(StringUtils.md5Encode32("secret12")));
        // The app must keep the authcode the server issued for the new account.
        assertEquals(account.authcode, AppConfig.getInstance().getLoginInfo().getAuthcode());
        assertEquals(SetUserInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Registering from the login screen also finishes LoginActivity.
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongCodeShowsTheServersMessageAndCreatesNoAccount() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(activity, R.id.register_account_et, "new@example.org");
        String code = getMailedCode(backend, activity, R.id.register_get_code_tv, "new@example.org");
        // Picks a code that is sure to differ from the mailed one: "000000" unless that was the
        // mailed code, in which case "111111".
        type(activity, R.id.register_code_et, code.equals("000000") ? "111111" : "000000");
        type(activity, R.id.register_pwd_et, "secret12");
        type(activity, R.id.register_confirm_pwd_et, "secret12");
        ((CheckBox) activity.findViewById(R.id.cd_privacy_user)).setChecked(true);
        Tap.on(activity.findViewById(R.id.register_confirm_btn));

        backend.await("api/member/register_email");
        // The toast must carry the server's error text as it was sent.
        backend.idleUntil(() -> "wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(backend.server().accounts().byEmail("new@example.org"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void bindAnEmailToTheAnonymousAccountFromAccountSecurity() {
        // Logs in anonymously with the UUID request and stores the result in AppConfig; errors are
        // ignored, and the idle below then times out instead.
        NetWorkManager.toSubscribe(RequestUtils.getUUIDLoginRequest(), bean -> AppConfig.getInstance().setLoginInfo(bean), e -> {
        });
        backend.idleUntil(() -> AppConfig.getInstance().getLoginInfo().getAuthcode() != null);
        // The anonymous account is looked up by the uid the login returned, so its authcode and
        // email can be checked later.
        AccountEndpoints.Account account = backend.server().accounts().byUid(AppConfig.getInstance().getLoginInfo().getUid());

        ActivityController<LoginSafeActivity> safe = Robolectric.buildActivity(LoginSafeActivity.class).setup();
        View bindRow = safe.get().findViewById(R.id.login_safe_bind_email_rl);
        // The bind row becomes visible only after LoginSafeActivity has loaded the account state,
        // so the test idles before tapping it.
        backend.idleUntil(() -> bindRow.getVisibility() == View.VISIBLE);
        Tap.on(bindRow);
        Intent open = shadowOf(safe.get()).getNextStartedActivity();
        // The isBind extra is what switches RegisterActivity into bind mode.
        assertTrue(open.getBooleanExtra("isBind", false));
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class, open).setup().get();
        // In bind mode no password is asked for, so the password block is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.register_pwd_ll).getVisibility());

        type(activity, R.id.register_account_et, "guest@example.org");
        type(activity, R.id.register_code_et, getMailedCode(backend, activity, R.id.register_get_code_tv, "guest@example.org"));
        ((CheckBox) activity.findViewById(R.id.cd_privacy_user)).setChecked(true);
        Tap.on(activity.findViewById(R.id.register_confirm_btn));

        // The bind request must carry the anonymous account's authcode, which ties the e-mail to
        // that account.
        assertEquals(account.authcode, backend.await("api/member/email_bind").params.get("authcode"));
        backend.idleUntil(activity::isFinishing);
        // The Account object fetched before binding shows the new email, so the server updates
        // that same record in place.
        assertEquals("guest@example.org", account.email);
        assertEquals(activity.getString(R.string.text_bind_success), ShadowToast.getTextOfLatestToast());

        // Back on account security the bound address shows and the bind row is gone.
        safe.pause().resume();
        TextView emailTv = safe.get().findViewById(R.id.login_safe_email_tv);
        // The screen reloads after resuming, so the test idles until the TextView shows the bound
        // address.
        backend.idleUntil(() -> "guest@example.org".contentEquals(emailTv.getText()));
        assertEquals(View.GONE, bindRow.getVisibility());
    }
}
