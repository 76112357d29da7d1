/*
 * Drives an email sign-up screen that also serves as an email-binding screen when the launching
 * intent sets the "isBind" extra. init() sets up the layout for that mode, wires the two
 * password-visibility toggles and builds the tappable privacy and agreement text. Tapping the code
 * button runs getCode(), which checks the email and stores the client_id returned by the
 * verification-code request. Tapping confirm runs valid(), which copies the form into the account,
 * pwd, confirmPwd and code fields; then either register() or an inline bind request sends them
 * with that client_id. So a code request must succeed before confirm can pass validation.
 */
package com.brirolor.fitpray.function.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.Constants;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.base.title.TitleBar;
import com.brirolor.fitpray.network.NetWorkManager;
import com.brirolor.fitpray.network.bean.UUIDLoginBean;
import com.brirolor.fitpray.network.bean.VerifyCodeBean;
import com.brirolor.fitpray.network.exception.ApiException;
import com.brirolor.fitpray.network.request.RequestUtils;
import com.brirolor.fitpray.utils.PhoneDeviceUtil;
import com.brirolor.fitpray.utils.SignUtils;
import com.brirolor.fitpray.utils.StringUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.ys.module.toast.ToastTool;
import com.ys.module.utils.ActivityCollectorUtils;
import com.ys.module.utils.MyCountTimer;
import com.ys.module.view.MarqueeTextView;

import java.util.Map;

/**
 * 注册Activity
 */
public class RegisterActivity extends BaseActivity {


    @BindView(R.id.register_title)
    LinearLayout titleLl;
    @BindView(R.id.tb_title)
    TitleBar titleBar;
    @BindView(R.id.register_account_et)
    EditText accountEt;
    @BindView(R.id.register_pwd_et)
    EditText pwdEt;
    @BindView(R.id.register_confirm_pwd_et)
    EditText confirmPwdEt;
    @BindView(R.id.register_code_et)
    EditText codeEt;
    @BindView(R.id.register_get_code_tv)
    MarqueeTextView getCodeTv;
    @BindView(R.id.register_pwd_visible_cb)
    CheckBox pwdVisibleCb;
    @BindView(R.id.register_pwd_confirm_visible_cb)
    CheckBox pwdConfirmVisibleCb;
    @BindView(R.id.register_cannot_receive_code_tv)
    TextView cannotReceiveCodeTv;
    @BindView(R.id.register_code_ll)
    LinearLayout codeLl;
    @BindView(R.id.register_pwd_ll)
    LinearLayout pwdLl;
    @BindView(R.id.register_confirm_pwd_ll)
    LinearLayout confirmPwdLl;
    @BindView(R.id.register_confirm_btn)
    Button confirmBtn;

    @BindView(R.id.register_title_tv)
    TextView titleTv;
    @BindView(R.id.cd_privacy_user)
    CheckBox privacyuserCb;

    @BindView(R.id.login_agree_privacy_agreement_tv)
    TextView agreeTv;

    /**
     * Loading dialog that cannot be cancelled, shown while a confirm request runs; every success
     * and failure callback of both register and bind dismisses it.
     */
    private QMUITipDialog mTipDialog;
    /**
     * Read once in init(); when true, the password rows are hidden, valid() skips the password
     * checks and confirm sends the bind request instead of calling register().
     */
    private boolean isBind;
    /**
     * Set only by a successful getCode() response; valid() rejects a submit while it is empty, and
     * both register and bind send it together with the code.
     */
    private String clientId;
    /**
     * These four hold trimmed copies of the form fields, refreshed by valid() just before each
     * submit; account is also written by getCode() when a code is requested.
     */
    private String pwd;
    private String confirmPwd;
    private String code;
    private String account;




    @Override
    protected int setLayoutId() {
        return R.layout.activity_register;

    }

    @Override
    protected void init() {
        view.setBackgroundColor(ContextCompat.getColor(this,R.color.colorPrimary));
        // Defaults to false, so a launch without the extra shows the plain registration form.
        isBind = getIntent().getBooleanExtra("isBind", false);
        if (isBind){
            titleTv.setText(R.string.text_account_bind);
        }
        titleBar.setLeftImage(R.mipmap.icon_white_back);
        titleBar.setTitleBg(R.color.trans);
        // Swapping the transformation method reveals or masks the password, then the cursor is put
        // back at the end of the text so typing continues after the last character.
        pwdVisibleCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                pwdEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                pwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                pwdEt.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                pwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            pwdEt.setSelection(pwdEt.getText().toString().length());
        });
        // Same toggle for the confirmation field, kept separate so each field can be revealed on
        // its own.
        pwdConfirmVisibleCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                confirmPwdEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                confirmPwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                confirmPwdEt.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                confirmPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            confirmPwdEt.setSelection(confirmPwdEt.getText().toString().length());
        });
        privacyuserCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
        });

        // Built once here and reused for every submit.
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        mTipDialog.setCancelable(false);

        // Binding needs only email and code, so the password rows are hidden and the button label
        // changes to a plain confirm.
        if (isBind) {
            pwdLl.setVisibility(View.GONE);
            confirmPwdLl.setVisibility(View.GONE);
            confirmBtn.setText(R.string.text_confirm);
        }
        // The consent line is one string joined from four resources, and the spans below are
        // placed by summed lengths, so the joining order must match those offsets. Example: with a
        // 10-character beginning and a 6-character middle, the privacy link covers 10 to 16 and
        // the agreement link runs from 16 plus the connector's length to the end.
        String beginning=getString(R.string.text_read_and_agree);
        String middle=getString(R.string.user_privacy);
        String and=getString(R.string.and_text);
        String ending=getString(R.string.user_agreement);
        SpannableString ss = new SpannableString(beginning+middle+and+ending);
        // Privacy link: opens a web view whose page is picked by whether the system language
        // contains "zh".
        ss.setSpan(new ClickableSpan() {
                       @Override
                       public void updateDrawState(TextPaint ds) {
                           super.updateDrawState(ds);
                           ds.setColor(ContextCompat.getColor(RegisterActivity.this,R.color.color_green_6));
                           ds.setUnderlineText(true);
                       }

                       @Override
                       public void onClick(View widget) {
                           //跳转隐私权限
                           showActivityForWebView(getString(R.string.user_privacy), PhoneDeviceUtil.getSystemLanguage().contains("zh")?"https://policy.example/privacy/privacypolicy_cn.html": "https://policy.example/privacy/privacypolicy_en.html");
                       }
                   }
                ,beginning.length(),beginning.length()+middle.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Agreement link, built the same way but covering the text from the end of the connector
        // to the end of the string.
        ss.setSpan(new ClickableSpan() {
                       @Override
                       public void updateDrawState(TextPaint ds) {
                           super.updateDrawState(ds);
                           ds.setColor(ContextCompat.getColor(RegisterActivity.this,R.color.color_green_6));
                           ds.setUnderlineText(true);
                       }

                       @Override
                       public void onClick(View widget) {
                           showActivityForWebView(getString(R.string.user_agreement), PhoneDeviceUtil.getSystemLanguage().contains("zh")?"https://policy.example/agreement/useragreement_cn.html": "https://policy.example/agreement/useragreement_en.html");

                       }
                   }
                ,beginning.length()+middle.length()+and.length(),ss.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreeTv.setText(ss);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan onClick
        // handlers.
        agreeTv.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @OnClick({R.id.register_get_code_tv,R.id.register_confirm_btn,R.id.register_account_delete_img})
    public void onClick(View view) {
        // One handler serves the three views bound through @OnClick, dispatching on the clicked
        // view's id.
        switch (view.getId()){
            case R.id.register_get_code_tv:
                // The code button is greyed and disabled before the request so repeated taps
                // cannot send several requests; getCode() re-enables it on every outcome,
                // including an invalid email.
                getCodeTv.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.btn_border_round_disable));
                //点击发送验证码
                getCodeTv.setEnabled(false);
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                getCode();
                break;
            case R.id.register_confirm_btn:
                //注册申请
                if (valid()){//合法性验证
                    // Shown only after validation passes, so a rejected form never leaves the
                    // dialog open.
                    mTipDialog.show();
                    if (!isBind) {
                        register();
                    } else {//邮箱绑定
                        // Bind request: public query map plus client_id, code and email. The sign
                        // is computed over the map after those entries are in place and is added
                        // last. It uses the flag true, where register() uses false.
                        Map<String, String> map = Constants.getPubQueryMap();
                        map.put("client_id",clientId);
                        map.put("code",code);
                        map.put("email",account);
                        map.put("sign",SignUtils.getSign(map,true));
                        // On success the screen closes. On failure a network error shows a fixed
                        // message, and any other ApiException shows its own display message.
                        NetWorkManager.toSubscribe(NetWorkManager.getRequest().postEmailBind(map), bean -> {
                            mTipDialog.dismiss();
                            ToastTool.showNormalLong(RegisterActivity.this, getString(R.string.text_bind_success));
                            finish();
                        }, e -> {
                            mTipDialog.dismiss();
                            ApiException exception = (ApiException) e;
                            if (exception.getCode().equals(ApiException.NETWORK_ERROR)) {//无网络
                                ToastTool.showNormalLong(RegisterActivity.this,R.string.net_error);
                            } else {
                                ToastTool.showNormalLong(RegisterActivity.this,exception.getDisplayMessage());
                            }
                        });
                    }
                }
                break;
            case R.id.register_account_delete_img:
                accountEt.setText("");
                break;
        }

    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // Reads the email directly instead of relying on valid(), and stores it in account.
        account = accountEt.getText().toString().trim();
        // An invalid email re-enables the button at once, since no request will run to do it.
        if (!StringUtils.isEmail(account)) {
            enableGetCode();
            ToastTool.showNormalShort(this,R.string.input_vaild_email_text);
            return;
        }
        //请求发送验证码
        NetWorkManager.toSubscribe(RequestUtils.getVerifyCodeRequest(account, 0), (VerifyCodeBean bean) -> {
            //成功
            enableGetCode();
            // The countdown on the code button starts only after the server accepts the request.
            new MyCountTimer(getCodeTv).start();
            clientId = bean.getClient_id();
            ToastTool.showNormalLong(RegisterActivity.this, getString(R.string.code_success_text));
        }, e -> {
            //失败
            enableGetCode();
            // Failure re-enables the button so the user can retry immediately; errors are reported
            // as in the bind callback.
            ApiException exception = (ApiException) e;
            if (exception.getCode().equals(ApiException.NETWORK_ERROR)) {//无网络
                ToastTool.showNormalLong(RegisterActivity.this,R.string.net_error);
            } else {
                ToastTool.showNormalLong(RegisterActivity.this,exception.getDisplayMessage());
            }
        });
    }

    /**
     * 注册
     */
    private void register() {
        // Both password fields are sent through StringUtils.md5Encode32 rather than as typed, and
        // the sign is computed with the flag false after all other entries are put.
        Map<String, String> map = Constants.getPubQueryMap();
        map.put("checkpass", StringUtils.md5Encode32(confirmPwd));
        map.put("client_id", clientId);
        map.put("code", code);
        map.put("email", account);
        map.put("password", StringUtils.md5Encode32(pwd));
        map.put("sign", SignUtils.getSign(map, false));
        // On success the returned login info is stored, SetUserInfoActivity is opened, and
        // LoginActivity (if still tracked) is finished before this one, so Back does not return to
        // either screen.
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().postRegisterEmail(map), (UUIDLoginBean bean) -> {
            ToastTool.showNormalLong(RegisterActivity.this,getString(R.string.register_success));
            AppConfig.getInstance().setLoginInfo(bean);
            startActivity(new Intent(RegisterActivity.this, SetUserInfoActivity.class));
            mTipDialog.dismiss();
            Activity loginActivity = ActivityCollectorUtils.getActivity(LoginActivity.class);
            if (loginActivity != null) {
                loginActivity.finish();
            }
            finish();
        }, e -> {
            mTipDialog.dismiss();
            ApiException exception = (ApiException) e;
            if (exception.getCode().equals(ApiException.NETWORK_ERROR)) {//无网络
                ToastTool.showNormalLong(RegisterActivity.this,R.string.net_error);
            } else {
                ToastTool.showNormalLong(RegisterActivity.this,exception.getDisplayMessage());
            }
        });
    }

    /**
     * 合法性检测
     */
    private boolean valid() {
        // Checks stop at the first failure, each with its own toast, in this order: email,
        // obtained client id, code present and exactly 6 characters, passwords unless binding,
        // then the consent checkbox. Example: a valid email, a stored client id and code "12345"
        // fail the length check before any password is looked at.
        account = accountEt.getText().toString().trim();
        pwd = pwdEt.getText().toString().trim();
        confirmPwd = confirmPwdEt.getText().toString().trim();
        code = codeEt.getText().toString().trim();
        if (!StringUtils.isEmail(account)) {
            ToastTool.showNormalShort(this,R.string.input_vaild_email_text);
            return false;
        }
        if (TextUtils.isEmpty(clientId)) {
            ToastTool.showNormalShort(this,getString(R.string.register_get_verify_code_first));
            return false;
        }
        if (StringUtils.isEmpty(code)) {
            ToastTool.showNormalShort(this,R.string.input_code_text);
            return false;
        }
        if (code.length() != 6) {
            ToastTool.showNormalShort(this, getString(R.string.register_incorrect_verify_code));
            return false;
        }
        if (!isBind) {
            if (StringUtils.isEmpty(pwd)) {
                ToastTool.showNormalShort(this,R.string.input_pswd_text);
                return false;
            }
            // Length must be 6 to 16 inclusive: a 5-character password fails, a 16-character one
            // passes.
            if (pwd.length() < 6 || pwd.length() > 16) {
                ToastTool.showNormalShort(this,R.string.input_vaild_pswd_text);
                return false;
            }

            if (StringUtils.isEmpty(confirmPwd)) {
                ToastTool.showNormalShort(this,R.string.input_config_pswd_text);
                return false;
            }

            if (confirmPwd.length() < 6 || confirmPwd.length() > 16) {
                ToastTool.showNormalShort(this,R.string.input_pswd_disagree_text);
                return false;
            }

            // Compared after trimming, so surrounding spaces in either field do not cause a
            // mismatch.
            if (!pwd.equals(confirmPwd)) {
                ToastTool.showNormalShort(this,R.string.input_pswd_disagree_text);
                return false;
            }
        }
        // Consent is required in both register and bind modes.
        if (!privacyuserCb.isChecked()){
            ToastTool.showNormalShort(this,R.string.msg_read_and_agree_privacy_first);
            return false;
        }


        return true;

    }

    /**
     * 恢复获取验证码按钮可点击状态
     */
    private void enableGetCode() {
        // Restores the enabled background and clickability; called on every getCode() outcome.
        getCodeTv.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_primary_corner28));
        getCodeTv.setEnabled(true);

    }
}
