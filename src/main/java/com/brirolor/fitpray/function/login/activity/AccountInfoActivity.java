/*
 * Shows the account and password passed in as intent extras after a login without registration,
 * and offers two ways on: binding an email through RegisterActivity, or going to the main screen.
 * Every way out except the email binding ends in enterMain, which opens MainActivity and closes
 * this screen.
 */
package com.brirolor.fitpray.function.login.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.base.title.TitleBar;
import com.brirolor.fitpray.function.home.activity.MainActivity;

/**
 * 免注册登录后的账号信息: 显示服务器分配的账号和密码 (extra "account", "password"),
 * 可以绑定邮箱或直接进入主页
 */
public class AccountInfoActivity extends BaseActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_account_info;
    }

    @Override
    protected void init() {
        view.setBackgroundResource(R.color.bg_page_main_light);
        TitleBar titleBar = findViewById(R.id.tb_title);
        titleBar.setTitle(R.string.text_account_info, ContextCompat.getColor(this, R.color.title_textColor_light));
        titleBar.setTitleBg(R.color.trans);
        titleBar.setLeftImage(R.mipmap.icon_back_green);
        // Back goes on to the main screen like the enter button, since login is already done.
        titleBar.setCallback(v -> enterMain());

        TextView accountTv = findViewById(R.id.account_info_account_tv);
        TextView passwordTv = findViewById(R.id.account_info_password_tv);
        accountTv.setText(getIntent().getStringExtra("account"));
        passwordTv.setText(getIntent().getStringExtra("password"));

        findViewById(R.id.account_info_bind_email_btn).setOnClickListener(v -> {
            // This screen stays open under the registration screen, so coming back from it returns
            // here.
            Intent intent = new Intent(this, RegisterActivity.class);
            intent.putExtra("isBind", true);
            startActivity(intent);
        });
        findViewById(R.id.account_info_enter_btn).setOnClickListener(v -> enterMain());
    }

    private void enterMain() {
        // finish takes this screen off the back stack, so pressing back on the main screen does
        // not show the credentials again.
        showActivity(MainActivity.class);
        finish();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the system back key never just closes this screen.
        enterMain();
    }
}
