/*
 * Shows the account's e-mail and offers either binding an e-mail or changing the password. init
 * finds the views and wires both rows once. onResume fetches the user info from the server each
 * time, and showEmail then sets the text and makes exactly one of the two rows visible.
 */
package com.brirolor.fitpray.function.userinfo.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brirolor.fitpray.Constants;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.base.title.TitleBar;
import com.brirolor.fitpray.function.login.activity.ForgetPwdActivity;
import com.brirolor.fitpray.function.login.activity.RegisterActivity;
import com.brirolor.fitpray.network.NetWorkManager;
import com.brirolor.fitpray.network.bean.UserInfoBean;
import com.brirolor.fitpray.utils.SignUtils;
import com.ys.module.toast.ToastTool;

import java.util.Map;

/**
 * 账号安全: 显示登录邮箱; 没有邮箱 (免注册账号) 时可以绑定邮箱, 有邮箱时可以修改密码
 */
public class LoginSafeActivity extends BaseActivity {

    /**
     * These three views are kept as fields because showEmail updates them later, from the network
     * callback.
     */
    private TextView emailTv;
    private View bindEmailRl;
    private View changePwdRl;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_login_safe;
    }

    @Override
    protected void init() {
        view.setBackgroundResource(R.color.bg_page_main_light);
        TitleBar titleBar = findViewById(R.id.tb_title);
        titleBar.setTitle(R.string.text_account_safe, ContextCompat.getColor(this, R.color.title_textColor_light));
        titleBar.setTitleBg(R.color.trans);
        titleBar.setLeftImage(R.mipmap.icon_back_green);

        emailTv = findViewById(R.id.login_safe_email_tv);
        bindEmailRl = findViewById(R.id.login_safe_bind_email_rl);
        changePwdRl = findViewById(R.id.login_safe_change_pwd_rl);
        // The isBind extra marks this launch of the register screen as a bind for the current
        // account.
        bindEmailRl.setOnClickListener(v -> {
            Intent intent = new Intent(this, RegisterActivity.class);
            intent.putExtra("isBind", true);
            startActivity(intent);
        });
        changePwdRl.setOnClickListener(v -> showActivity(ForgetPwdActivity.class));
    }

    /**
     * The e-mail comes from the server each time, so a bind made meanwhile shows at once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The sign is computed from the public parameters before it is added, so it covers every
        // entry except itself.
        Map<String, String> params = Constants.getPubQueryMap();
        params.put("sign", SignUtils.getSign(params, true));
        // Per toSubscribe, this callback runs on the main thread, so views are set directly. On
        // failure a toast shows and the rows keep their last state.
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getUserInfo(params), bean -> {
            UserInfoBean info = bean.getDecodeInfo();
            // Missing user info is treated the same as having no e-mail.
            showEmail(info == null ? null : info.getEmail());
        }, e -> ToastTool.showNormalLong(this, R.string.net_error));
    }

    private void showEmail(String email) {
        // A null or empty e-mail counts as unbound. In that case the bind row shows and the
        // password row hides; otherwise it is the reverse.
        boolean hasEmail = !TextUtils.isEmpty(email);
        emailTv.setText(hasEmail ? email : getString(R.string.text_email_not_bound));
        bindEmailRl.setVisibility(hasEmail ? View.GONE : View.VISIBLE);
        changePwdRl.setVisibility(hasEmail ? View.VISIBLE : View.GONE);
    }
}
