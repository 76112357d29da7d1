/*
 * Builds the about/settings screen. It picks a dark or light theme from the stored skin type,
 * styles the title bar and page to match, shows the app version, and shows a new-version badge
 * when the launching intent asks for it. Row clicks arrive in click, which starts an update check,
 * opens the privacy policy or user agreement as a web page in the system language, or starts the
 * data storage or cancel-account screen. The skin type is read once in beforeContent and reused by
 * init.
 */
package com.brirolor.fitpray.function.setting.activity;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.base.title.TitleBar;
import com.brirolor.fitpray.function.home.activity.DataStorageActivity;
import com.brirolor.fitpray.utils.AppUpdateUtils;
import com.brirolor.fitpray.utils.PhoneDeviceUtil;
import com.ys.module.utils.AppUtils;

public class SettingActivity extends BaseActivity {

  @BindView(R.id.tb_title)
  TitleBar tb_title;
  @BindView(R.id.tv_vesion_name) TextView tv_vesion_name;
  @BindView(R.id.setting_new_app_version_img) ImageView mNewVersionImg;
  /**
   * 0 selects the dark skin, and any other value selects the light one.
   */
  private int skinType = 0;

  @Override protected void beforeContent() {
    super.beforeContent();
    skinType = AppConfig.getInstance().getSkinType();
    if (skinType == 0) {
      setTheme(R.style.NoTitleTheme_Dark);
    } else {
      setTheme(R.style.NoTitleTheme_Light);
      // 设置状态栏颜色为浅色
      View decor = getWindow().getDecorView();
      // Light status bar icons need API 23, so older devices get the light theme without them.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        decor.setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
      }
    }
  }

  @Override protected int setLayoutId() {
    return R.layout.activity_setting;
  }


  @Override protected void init() {
    tb_title.setTitle(R.string.text_about,
        skinType == 0 ? -1 : ContextCompat.getColor(this, R.color.title_textColor_light));
    tb_title.setTitleBg(skinType == 0 ? R.color.bg_page_main : R.color.bg_page_main_light);
    tb_title.setLeftImage(R.mipmap.icon_back_green);
    view.setBackgroundResource(skinType==0?R.color.bg_page_main:R.color.bg_page_main_light);
    tv_vesion_name.setText(AppUtils.getVersion(this));
    initShow();
  }

  private void initShow() {

    // The badge is only ever made visible here. When the extra is absent or false, the badge keeps
    // whatever visibility the layout gives it.
    if (getIntent().getBooleanExtra("hasNewVersion", false)) {
      mNewVersionImg.setVisibility(View.VISIBLE);
    }
  }

  @OnClick({
          R.id.setting_data_storage_rl,
          R.id.setting_cancel_account_rl,
          R.id.rl_vesion,
          R.id.setting_privacy_rl,
          R.id.setting_agreement_rl
  }) public void click(View view) {
    switch (view.getId()) {
      case R.id.rl_vesion:
          // The instance is not kept, so whatever the update check does is started by its
          // constructor.
          new AppUpdateUtils(this,true);
        break;
      case R.id.setting_privacy_rl:
              // A system language string containing "zh" gets the Chinese page, and every other
              // language gets the English one. The agreement row below uses the same rule.
              showActivityForWebView(getString(R.string.user_privacy),PhoneDeviceUtil.getSystemLanguage().contains("zh")?
                      "https://privacy.vendor.example/static/app_new/privacypolicy_cn.html":"https://privacy.vendor.example/static/app_new/privacypolicy_en.html");

        break;
      case R.id.setting_agreement_rl:
        showActivityForWebView(getString(R.string.user_agreement),PhoneDeviceUtil.getSystemLanguage().contains("zh")?
                "https://privacy.vendor.example/static/app/useragreement_cn.html":"https://privacy.vendor.example/static/app/useragreement_en.html");
        break;
      case R.id.setting_data_storage_rl:
        showActivity(DataStorageActivity.class);
        break;
      case R.id.setting_cancel_account_rl:
        showActivity(CancelAccountActivity.class);
        break;
    }
  }
}
