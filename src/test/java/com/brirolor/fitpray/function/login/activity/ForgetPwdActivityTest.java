/*
 * Walks the forgotten-password path end to end against the test backend: the login screen opens
 * ForgetPwdActivity, a code mailed by the backend is typed in, a mismatched confirmation is
 * refused with a toast before any reset request, and a matching one sends the reset and closes the
 * screen. The same login activity then logs in with the new password and opens MainActivity;
 * tearDown finishes every collected activity and clears the stored login.
 */
package com.brirolor.fitpray.function.login.activity;

import static com.brirolor.fitpray.function.login.activity.RegisterActivityTest.getMailedCode;
import static com.brirolor.fitpray.function.login.activity.RegisterActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.Tap;
import com.brirolor.fitpray.function.home.activity.MainActivity;
import com.brirolor.fitpray.server.BackendRule;
import com.ys.module.utils.ActivityCollectorUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Forgotten password: a code by mail, a new password, then logging in with it. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @After
    public void tearDown() {
        ActivityCollectorUtils.finishAll();
        AppConfig.getInstance().setLoginInfo(null);
    }

    @Test
    public void resetThePasswordByMailCodeThenLogInWithTheNewOne() {
        // The account starts with the old password, so only a successful reset lets the later
        // login through.
        backend.server().accounts().create("amina@example.org", "oldpass1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Tap.on(login.findViewById(R.id.login_forget_password_tv));
        Intent open = shadowOf(login).getNextStartedActivity();
        ForgetPwdActivity activity = Robolectric.buildActivity(ForgetPwdActivity.class, open).setup().get();

        type(activity, R.id.forget_pwd_account_et, "amina@example.org");
        // getMailedCode taps the code button and returns the code the backend mailed; the mail
        // request for a reset carries type 1.
        type(activity, R.id.forget_pwd_code_et, getMailedCode(backend, activity, R.id.forget_pwd_get_code_tv, "amina@example.org"));
        assertEquals("1", backend.await("api/member/mail_code").params.get("type"));
        type(activity, R.id.forget_pwd_new_pwd_et, "newpass1");
        // A confirmation that differs from the new password is refused with a toast, and this
        // attempt sends no reset request.
        type(activity, R.id.forget_pwd_confirm_pwd_et, "newpass2");
        Tap.on(activity.findViewById(R.id.btn_submit));
        assertEquals(activity.getString(R.string.input_pswd_disagree_text), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.forget_pwd_confirm_pwd_et, "newpass1");
        Tap.on(activity.findViewById(R.id.btn_submit));

        // Only the second submit, with matching passwords, reaches the reset endpoint.
        backend.await("api/member/forget_pwd");
        backend.idleUntil(activity::isFinishing);
        assertEquals(activity.getString(R.string.reset_pwd_success), ShadowToast.getTextOfLatestToast());

        type(login, R.id.login_account_et, "amina@example.org");
        type(login, R.id.login_pwd_et, "newpass1");
        ((CheckBox) login.findViewById(R.id.privacy_user_cb)).setChecked(true);
        Tap.on(login.findViewById(R.id.login_btn));
        backend.idleUntil(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // Exactly one reset request arrived, which shows the mismatched submit sent none.
        assertEquals(1, backend.received("api/member/forget_pwd").size());
    }
}
