/*
 * Resets a forgotten password in two requests. getCode checks the email and asks the server for a
 * reset code, keeping the client id that comes back. Submitting then runs valid and resetPassword,
 * which posts the email, the code, the client id and both passwords run through md5Encode32.
 * Because valid refuses an empty clientId, a code has to be requested successfully before a reset
 * can be sent. Failures of both requests go through showError, and a successful reset closes the
 * screen.
 */
package com.brirolor.fitpray.function.login.activity;

import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirolor.fitpray.Constants;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.base.title.TitleBar;
import com.brirolor.fitpray.network.NetWorkManager;
import com.brirolor.fitpray.network.bean.VerifyCodeBean;
import com.brirolor.fitpray.network.exception.ApiException;
import com.brirolor.fitpray.network.request.RequestUtils;
import com.brirolor.fitpray.utils.SignUtils;
import com.brirolor.fitpray.utils.StringUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.ys.module.toast.ToastTool;
import com.ys.module.utils.MyCountTimer;
import com.ys.module.view.MarqueeTextView;

import java.util.Map;

/**
 * 忘记密码Activity: 邮箱验证码 + 新密码
 */
public class ForgetPwdActivity extends BaseActivity {

    @BindView(R.id.forget_pwd_title)
    LinearLayout titleLl;
    @BindView(R.id.tb_title)
    TitleBar titleBar;
    @BindView(R.id.forget_pwd_account_et)
    EditText accountEt;
    @BindView(R.id.forget_pwd_new_pwd_et)
    EditText pwdEt;
    @BindView(R.id.forget_pwd_code_et)
    EditText codeEt;
    @BindView(R.id.forget_pwd_confirm_pwd_et)
    EditText confirmPwdEt;
    @BindView(R.id.forget_pwd_get_code_tv)
    MarqueeTextView getCodeTv;
    @BindView(R.id.forget_pwd_visible_cb)
    CheckBox pwdVisibleCb;
    @BindView(R.id.forget_pwd_confirm_visible_cb)
    CheckBox pwdConfirmVisibleCb;

    /**
     * getMailCode type of a password reset (0 is registration)
     */
    private static final int CODE_TYPE_RESET = 1;

    /**
     * Loading dialog for the reset request; it is dismissed in both the success callback and the
     * error callback.
     */
    private QMUITipDialog mTipDialog;
    /**
     * Set only by a successful getCode; until then it stays null, which valid treats as no code
     * requested yet.
     */
    private String clientId;
    /**
     * Written by getCode and again by valid from the same field, so the reset sends the email as
     * it stood at submit time, not necessarily the one the code went to.
     */
    private String account;
    private String code;
    private String pwd;
    private String confirmPwd;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void init() {
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        titleBar.setLeftImage(R.mipmap.icon_white_back);
        titleBar.setTitleBg(R.color.trans);
        pwdVisibleCb.setOnCheckedChangeListener((buttonView, isChecked) -> showPassword(pwdEt, isChecked));
        pwdConfirmVisibleCb.setOnCheckedChangeListener((buttonView, isChecked) -> showPassword(confirmPwdEt, isChecked));

        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        // Keeps the back key and taps outside the dialog from closing it while the request runs.
        mTipDialog.setCancelable(false);
    }

    private void showPassword(EditText editText, boolean isChecked) {
        if (isChecked) {
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Puts the cursor back after the last character once the input type and transformation
        // change, so typing continues at the end.
        editText.setSelection(editText.getText().toString().length());
    }

    @OnClick({R.id.forget_pwd_get_code_tv, R.id.btn_submit, R.id.forget_pwd_account_delete_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forget_pwd_get_code_tv:
                // The button is disabled at once so a second tap cannot send another request;
                // every outcome of getCode, including a rejected email, enables it again.
                getCodeTv.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.btn_border_round_disable));
                getCodeTv.setEnabled(false);
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                getCode();
                break;
            case R.id.btn_submit:
                if (valid()) {
                    mTipDialog.show();
                    resetPassword();
                }
                break;
            case R.id.forget_pwd_account_delete_img:
                accountEt.setText("");
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // Read here as well as in valid, so the code goes to whatever the email field holds when
        // the button is tapped.
        account = accountEt.getText().toString().trim();
        if (!StringUtils.isEmail(account)) {
            enableGetCode();
            ToastTool.showNormalShort(this, R.string.input_vaild_email_text);
            return;
        }
        // CODE_TYPE_RESET asks for a reset code rather than a registration code. On success the
        // button is enabled and then handed to MyCountTimer, and the client id is kept for the
        // reset.
        NetWorkManager.toSubscribe(RequestUtils.getVerifyCodeRequest(account, CODE_TYPE_RESET), (VerifyCodeBean bean) -> {
            enableGetCode();
            new MyCountTimer(getCodeTv).start();
            clientId = bean.getClient_id();
            ToastTool.showNormalLong(this, getString(R.string.code_success_text));
        }, e -> {
            enableGetCode();
            showError(e);
        });
    }

    /**
     * 重置密码
     */
    private void resetPassword() {
        Map<String, String> map = Constants.getPubQueryMap();
        // Both passwords are sent through md5Encode32 rather than as typed; valid has already made
        // sure they are equal.
        map.put("checkpass", StringUtils.md5Encode32(confirmPwd));
        map.put("client_id", clientId);
        map.put("code", code);
        map.put("email", account);
        map.put("password", StringUtils.md5Encode32(pwd));
        // The sign is put last because SignUtils.getSign is given the map with every other field
        // already in it.
        map.put("sign", SignUtils.getSign(map, false));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().postForgetPwd(map), bean -> {
            mTipDialog.dismiss();
            ToastTool.showNormalLong(this, getString(R.string.reset_pwd_success));
            finish();
        }, e -> {
            mTipDialog.dismiss();
            showError(e);
        });
    }

    private void showError(Throwable e) {
        ApiException exception = (ApiException) e;
        if (exception.getCode().equals(ApiException.NETWORK_ERROR)) {//无网络
            ToastTool.showNormalLong(this, R.string.net_error);
        } else {
            ToastTool.showNormalLong(this, exception.getDisplayMessage());
        }
    }

    /**
     * 合法性检测
     */
    private boolean valid() {
        // Every field is trimmed first, so spaces around the password are dropped before the
        // length check: " abc123 " counts as 6 characters.
        account = accountEt.getText().toString().trim();
        code = codeEt.getText().toString().trim();
        pwd = pwdEt.getText().toString().trim();
        confirmPwd = confirmPwdEt.getText().toString().trim();
        if (!StringUtils.isEmail(account)) {
            ToastTool.showNormalShort(this, R.string.input_vaild_email_text);
            return false;
        }
        // Refuses a submit when no code request has succeeded on this screen, since only that sets
        // clientId.
        if (TextUtils.isEmpty(clientId)) {
            ToastTool.showNormalShort(this, getString(R.string.register_get_verify_code_first));
            return false;
        }
        if (StringUtils.isEmpty(code)) {
            ToastTool.showNormalShort(this, R.string.input_code_text);
            return false;
        }
        // The code must be exactly 6 characters; only its length is checked here, not its content.
        if (code.length() != 6) {
            ToastTool.showNormalShort(this, getString(R.string.register_incorrect_verify_code));
            return false;
        }
        if (StringUtils.isEmpty(pwd)) {
            ToastTool.showNormalShort(this, R.string.input_pswd_text);
            return false;
        }
        // The password must be 6 to 16 characters after trimming: "12345" fails and "123456"
        // passes.
        if (pwd.length() < 6 || pwd.length() > 16) {
            ToastTool.showNormalShort(this, R.string.input_vaild_pswd_text);
            return false;
        }
        // confirmPwd was trimmed in the same way, so it only has to match apart from spaces at
        // either end.
        if (!pwd.equals(confirmPwd)) {
            ToastTool.showNormalShort(this, R.string.input_pswd_disagree_text);
            return false;
        }
        return true;
    }

    /**
     * 恢复获取验证码按钮可点击状态
     */
    private void enableGetCode() {
        getCodeTv.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_primary_corner28));
        getCodeTv.setEnabled(true);
    }
}
