/*
 * Hosts a navigation graph for entering user details after sign-up. init() lays content under a
 * light status bar on API 23 and up, picks a page background from the skin type, and sends the
 * host's controller straight to iconNameFragment.
 */
package com.brirolor.fitpray.function.login.activity;

import android.os.Build;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;

/**
 * 设置用户信息Activity
 */
public class SetUserInfoActivity extends BaseActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_set_user_info;
    }

    @Override
    protected void init() {
        View decorView = getWindow().getDecorView();
        // 设置内容高亮
        if (Build.VERSION.SDK_INT >= 23) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // Skin type 0 uses bg_page_main; any other value uses the light variant.
        view.setBackgroundResource(AppConfig.getInstance().getSkinType() == 0 ? R.color.bg_page_main : R.color.bg_page_main_light);
        // Looks up the controller of the set_user_info_fragment host in this activity's layout, so
        // that host must exist in activity_set_user_info.
        NavController controller = Navigation.findNavController(SetUserInfoActivity.this, R.id.set_user_info_fragment);
        controller.navigate(R.id.iconNameFragment);
    }
}
