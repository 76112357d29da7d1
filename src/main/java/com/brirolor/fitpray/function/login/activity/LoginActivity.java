/*
 * Login screen with two ways in: an account/password login and a "skip" path that asks the server
 * for a UUID-based account. For the normal path, valid() reads and checks the inputs into the
 * account and password fields, login() posts them with an MD5-hashed password and a signature, and
 * then getUserInfo() fetches the profile before MainActivity opens. The skip path goes from
 * uuidLogin() to saveUuidLoginInfo() and then uuidLoginComplete(), which picks the next screen.
 * The non-cancelable mTipDialog is shown before each request and dismissed on every success or
 * error branch, with onResume adding a delayed dismissal as a fallback.
 */
package com.brirolor.fitpray.function.login.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.Constants;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.function.home.activity.MainActivity;
import com.brirolor.fitpray.function.userinfo.update.UpdateInfoUtils;
import com.brirolor.fitpray.network.NetWorkManager;
import com.brirolor.fitpray.network.bean.UUIDLoginBean;
import com.brirolor.fitpray.network.bean.UserInfoBean;
import com.brirolor.fitpray.network.bean.UserInfoEncodeBean;
import com.brirolor.fitpray.network.exception.ApiException;
import com.brirolor.fitpray.network.request.RequestUtils;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.fitpray.utils.PhoneDeviceUtil;
import com.brirolor.fitpray.utils.SignUtils;
import com.brirolor.fitpray.utils.StringUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.ys.module.toast.ToastTool;

import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * @Description login page.
 */
public class LoginActivity extends BaseActivity {

    /**
     * These view fields are filled and cleared by LoginActivity_ViewBinding.
     */
    @BindView(R.id.login_account_et)
    EditText accountEt;
    @BindView(R.id.login_pwd_et)
    EditText pwdEt;
    @BindView(R.id.login_pwd_visible_cb)
    CheckBox pwdVisibleCb;
    @BindView(R.id.privacy_user_cb)
    CheckBox privacyUserCb;
    @BindView(R.id.login_skip_btn)
    Button skipBtn;
    @BindView(R.id.login_agree_privacy_agreement_tv)
    TextView agreeTv;

    /**
     * Loading spinner built in init(); being non-cancelable, it can only be closed by the code
     * paths that call dismiss().
     */
    private QMUITipDialog mTipDialog;
    /**
     * Written by valid() and read by login(), so valid() must run before login() for the request
     * to carry the current input.
     */
    private String account, password;
    /**
     * Bound to the main looper so the delayed dismissal in onResume runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected int setLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void init() {
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));

        // The skip button stays hidden unless the stored "key_is_login" flag is true; the default
        // false covers a missing entry.
        if ((Boolean) SpUtils.getData("key_is_login", false)) {
            skipBtn.setVisibility(View.VISIBLE);
        }
        //显示密码切换
        pwdVisibleCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Checked shows the password in plain text and unchecked masks it. Both the input type
            // and the transformation method are changed so the display follows the checkbox.
            if (isChecked) {
                pwdEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                pwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                pwdEt.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                pwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Puts the cursor back at the end of the text after the display mode changes.
            pwdEt.setSelection(pwdEt.getText().toString().length());
        });

        mTipDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        mTipDialog.setCancelable(false);

        //添加隐私协议点击事件
        String beginning = getString(R.string.text_read_and_agree);
        String middle = getString(R.string.user_privacy);
        String and = getString(R.string.and_text);
        String ending = getString(R.string.user_agreement);
        // The span offsets come from the lengths of the four joined pieces. For example, with
        // lengths 10, 6, 3 and 8 the total is 27: the privacy span covers 10 to 16, the "and" text
        // 16 to 19 stays plain, and the agreement span covers 19 to 27.
        SpannableString spanTxt = new SpannableString(beginning + middle + and + ending);
        spanTxt.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.color_green_6));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View v) {
                String language = PhoneDeviceUtil.getSystemLanguage();
                String url = "https://docs.vendor.example/static/app_new/privacypolicy_en.html";
                // A system language string containing "zh" selects the Chinese page; any other
                // language gets the English one.
                if (language.contains("zh")) {
                    url = "https://docs.vendor.example/static/app_new/privacypolicy_cn.html";
                }
                showActivityForWebView(getString(R.string.user_privacy), url);
            }
        }, beginning.length(), beginning.length() + middle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanTxt.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.color_green_6));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View v) {
                String language = PhoneDeviceUtil.getSystemLanguage();
                String url = "https://docs.vendor.example/static/app/useragreement_en.html";
                // Same language rule as the privacy link: Chinese page for "zh", English
                // otherwise.
                if (language.contains("zh")) {
                    url = "https://docs.vendor.example/static/app/useragreement_cn.html";
                }
                showActivityForWebView(getString(R.string.user_agreement), url);
            }
        }, beginning.length() + middle.length() + and.length(), spanTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreeTv.setText(spanTxt);
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        agreeTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick({R.id.login_btn, R.id.login_forget_password_tv,
            R.id.login_register_tv, R.id.login_third_email_img, R.id.login_skip_btn, R.id.login_account_delete_img})
    public void onClick(View view) {
        // Handles every bound click target by id. The login button runs validation before showing
        // the spinner and calling login(), so invalid input only produces a toast. The email icon
        // and the register text both open RegisterActivity.
        switch (view.getId()) {
            case R.id.login_btn:
                if (valid()) {
                    mTipDialog.show();
                    login();
                }
                break;
            case R.id.login_forget_password_tv:
                //forget password
                showActivity(ForgetPwdActivity.class);
                break;
            case R.id.login_third_email_img:
            case R.id.login_register_tv:
                //register
                showActivity(RegisterActivity.class);
                break;
            case R.id.login_skip_btn: {
                // skip
                if (!privacyUserCb.isChecked()) {
                    ToastTool.showNormalShort(this, R.string.msg_read_and_agree_privacy_first);
                    return;
                }
                mTipDialog.show();
                uuidLogin();
            }
            break;
            case R.id.login_account_delete_img:
                accountEt.setText("");
                break;
        }
    }

    /**
     * The UUID account and password are saved to preferences and kept in locals before the bean's
     * password is blanked, so AppConfig gets the bean without the password while uuidLoginComplete
     * still receives it. The flow continues to uuidLoginComplete whether the user-info request
     * succeeds or fails.
     */
    private void saveUuidLoginInfo(UUIDLoginBean uuidLoginBean) {
        String uuidAccount = uuidLoginBean.getAccount();
        String uuidPassword = uuidLoginBean.getPassword();
        SpUtils.saveString("account", uuidAccount);
        SpUtils.saveString("password", uuidPassword);

        uuidLoginBean.setPassword("");
        SpUtils.saveData("key_user_id", uuidLoginBean.getUid());
        AppConfig.getInstance().setLoginInfo(uuidLoginBean);
        //get user info
        getUserInfo(userInfoResult -> {
            ToastTool.showNormalShort(this, getString(R.string.login_success));
            UserInfoEncodeBean userInfoEncodeBean = (UserInfoEncodeBean) userInfoResult;
            UserInfoBean userInfoBean = userInfoEncodeBean.getDecodeInfo();
            if (null != userInfoBean) {
                // The server's unit codes map to flags: institution 1 means metric and temp_unit 1
                // means Celsius; any other value sets the flag false.
                AppConfig.getInstance().setMetric(userInfoBean.getInstitution() == 1);//公制1
                AppConfig.getInstance().setCelsius(userInfoBean.getTemp_unit() == 1);//摄氏度1
                SpUtils.saveJsonData("key_user_info", userInfoBean);
            }
            UpdateInfoUtils.init().updateUserInfo();
            uuidLoginComplete(uuidAccount, uuidPassword);
        }, throwable -> {
            uuidLoginComplete(uuidAccount, uuidPassword);
        });
    }

    /**
     * A non-empty password means the account still needs setup, so AccountInfoActivity is opened
     * with the account and password as extras; an empty or null password goes to MainActivity.
     * Either way the spinner is dismissed and this activity finishes.
     */
    private void uuidLoginComplete(String account, String password) {
        if (!TextUtils.isEmpty(password)) {
            //有数据，需要继续完成账号信息设置
            Intent intent = new Intent(this, AccountInfoActivity.class);
            intent.putExtra("account", account);
            intent.putExtra("password", password);
            startActivity(intent);
        } else {
            showActivity(MainActivity.class);
        }
        mTipDialog.dismiss();
        finish();
    }

    /**
     * Adds the account and MD5-hashed password to the public query map before computing "sign", so
     * the signature is calculated over those entries. On login success the login info goes into
     * AppConfig before user info is fetched. If that second request fails, the user stays on this
     * screen with a network error toast while the login info is already stored.
     */
    private void login() {

        Map<String, String> queryMap = Constants.getPubQueryMap();
        queryMap.put("account", account);
        queryMap.put("password", StringUtils.md5Encode32(password));
        queryMap.put("sign", SignUtils.getSign(queryMap, false));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().postLogin(queryMap), loginBeanResult -> {
            AppConfig.getInstance().setLoginInfo(loginBeanResult);
            //get user info
            getUserInfo(userInfoResult -> {
                ToastTool.showNormalShort(this, getString(R.string.login_success));
                UserInfoEncodeBean userInfoEncodeBean = (UserInfoEncodeBean) userInfoResult;
                UserInfoBean userInfoBean = userInfoEncodeBean.getDecodeInfo();
                if (null != userInfoBean) {
                    AppConfig.getInstance().setMetric(userInfoBean.getInstitution() == 1);//公制1
                    AppConfig.getInstance().setCelsius(userInfoBean.getTemp_unit() == 1);//摄氏度1
                    SpUtils.saveData("key_user_id", userInfoBean.getUid());
                    SpUtils.saveJsonData("key_user_info", userInfoBean);
                }
                UpdateInfoUtils.init().updateUserInfo();
                showActivity(MainActivity.class);
                mTipDialog.dismiss();
                finish();
            }, throwable -> {
                mTipDialog.dismiss();
                ToastTool.showNormalLong(this, R.string.net_error);
            });
        }, throwable -> {
            mTipDialog.dismiss();
            // Errors are treated as ApiException. The NETWORK_ERROR code shows a generic network
            // message; any other code shows the server-provided display message.
            ApiException apiException = (ApiException) throwable;
            if (apiException.getCode().equals(ApiException.NETWORK_ERROR)) {
                ToastTool.showNormalLong(this, R.string.net_error);
            } else {
                ToastTool.showNormalLong(this, apiException.getDisplayMessage());
            }
        });
    }

    /**
     * Signs the public query map, with true as the second argument unlike login(), and subscribes
     * the given callbacks. Callers cast the result to UserInfoEncodeBean.
     */
    private void getUserInfo(Consumer onNext, Consumer onError) {
        Map<String, String> userInfoQueryMap = Constants.getPubQueryMap();
        userInfoQueryMap.put("sign", SignUtils.getSign(userInfoQueryMap, true));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getUserInfo(userInfoQueryMap)
                , onNext, onError);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Stores the trimmed inputs into the fields before checking them, and stops at the first
     * failing check with its own toast. The checks run in this order: empty account, empty
     * password, length outside 6 to 16 inclusive, then unchecked privacy box. For example, "
     * abc12  " trims to 5 characters and is rejected by the length check.
     */
    private boolean valid() {
        account = accountEt.getText().toString().trim();
        password = pwdEt.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastTool.showNormalShort(this, R.string.input_vaild_email_text);
            return false;
        }
        if (StringUtils.isEmpty(password)) {
            ToastTool.showNormalShort(this, R.string.input_pswd_text);
            return false;
        }
        if (password.length() < 6 || password.length() > 16) {
            ToastTool.showNormalShort(this, R.string.input_vaild_pswd_text);
            return false;
        }

        if (!privacyUserCb.isChecked()) {
            ToastTool.showNormalShort(this, R.string.msg_read_and_agree_privacy_first);
            return false;
        }
        return true;
    }

    /**
     * On success, saveUuidLoginInfo takes over and the spinner is dismissed later in
     * uuidLoginComplete. Only the error branch dismisses it here.
     */
    private void uuidLogin() {
        NetWorkManager.toSubscribe(RequestUtils.getUUIDLoginRequest(), baseBeanResult -> {
            saveUuidLoginInfo(baseBeanResult);
        }, throwable -> {
            mTipDialog.dismiss();
            ApiException apiException = (ApiException) throwable;
            if (apiException.getCode().equals(ApiException.NETWORK_ERROR)) {
                ToastTool.showNormalLong(this, R.string.net_error);
            } else {
                ToastTool.showNormalLong(this, apiException.getDisplayMessage());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check runs only when the activity resumes. If the spinner is still up at that point,
        // a second check 5000 ms later closes it in case no request callback did.
        if (mTipDialog.isShowing()) {
            handler.postDelayed(() -> {
                if (mTipDialog.isShowing()) {
                    mTipDialog.dismiss();
                }
            }, 5000);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy() keeps a dialog that is still showing from outliving
        // its activity's window.
        if (mTipDialog.isShowing()) {
            mTipDialog.dismiss();
        }
        super.onDestroy();
    }
}
