/*
 * Shows the permission statement with links to the privacy policy and the user agreement, plus an
 * OK button. Pressing OK stores false under key_privacy_show_statement. It then opens the login
 * screen when there is no auth code or the login has expired, or the main screen otherwise, and
 * closes itself. The two links are wired by hand in init, while OK is wired through the
 * ButterKnife binding.
 */
package com.brirolor.fitpray.function.setting.activity;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.function.home.activity.MainActivity;
import com.brirolor.fitpray.function.login.activity.LoginActivity;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.fitpray.utils.PhoneDeviceUtil;
import com.brirolor.fitpray.utils.Utils;

/**
 * des:权限声明
 */
public class PermissionStetementActivity extends BaseActivity{
    /**
     * Set in beforeContent: 0 selects the dark theme, any other value the light one.
     */
    private int skinType;

    @Override
    protected void beforeContent() {
        super.beforeContent();
        skinType = AppConfig.getInstance().getSkinType();
        if (skinType == 0) {
            setTheme(R.style.NoTitleTheme_Dark);
        } else {
            setTheme(R.style.NoTitleTheme_Light);
        }

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_permission_statement;
    }

    @Override
    protected void init() {
        //将时间栏和状态栏颜色设为透明
        View decorView = getWindow().getDecorView();
        // The light status bar flag exists only from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);//设置状态栏字体为黑色
        }
        // 隐私政策、用户协议链接（与欢迎页隐私弹窗相同）
        findViewById(R.id.statement_privacy_tv).setOnClickListener(v -> showActivityForWebView(getString(R.string.user_privacy),
                PhoneDeviceUtil.getSystemLanguage().contains("zh") ? "https://legal.example/static/app_new/privacypolicy_cn.html" : "https://legal.example/static/app_new/privacypolicy_en.html"));
        // Works like the privacy link: a language string containing "zh" picks the Chinese
        // agreement page, anything else the English one.
        findViewById(R.id.statement_agreement_tv).setOnClickListener(v -> showActivityForWebView(getString(R.string.user_agreement),
                PhoneDeviceUtil.getSystemLanguage().contains("zh") ? "https://legal.example/static/app/useragreement_cn.html" : "https://legal.example/static/app/useragreement_en.html"));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.tvOk})
    public void onClick(View view) {
        if (view.getId() == R.id.tvOk) {
            // Saved before either navigation path, so the flag is written whether the user goes on
            // to login or to the main screen.
            SpUtils.saveData("key_privacy_show_statement", false);
            // 先登录
            if (TextUtils.isEmpty(AppConfig.getInstance().getLoginInfo().getAuthcode()) || Utils.isLoginExpire()){
                Intent intent = new Intent(PermissionStetementActivity.this, LoginActivity.class);
                intent.putExtra("showBackBtn",false);
                startActivity(intent);
            }else {
                showActivity(MainActivity.class);
            }
            // Finishing removes this screen from the back stack, so going back from login or the
            // main screen does not return here.
            finish();
        }

    }
}
