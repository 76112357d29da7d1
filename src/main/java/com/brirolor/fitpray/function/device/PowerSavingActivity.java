/*
 * Shows a single power-saving switch under a green-themed title bar. init loads the value stored
 * under the key "power_saving" into the check box, using false when none is stored. Each later
 * toggle writes the new value back to that key and passes it to the application object, so the
 * stored preference and the in-memory state change together.
 */
package com.brirolor.fitpray.function.device;

import android.os.Build;
import android.view.View;
import android.widget.CheckBox;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.brirolor.fitpray.MyApp;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.base.title.TitleBar;
import com.brirolor.fitpray.sharedpreferences.SpUtils;

public class PowerSavingActivity extends BaseActivity {

    @BindView(R.id.tb_title)
    TitleBar titleBar;
    @BindView(R.id.power_saving_switch_cb)
    CheckBox switchCb;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_power_saving;
    }

    @Override
    protected void init() {
        //全屏布局，状态栏浅色模式
        View decorView = getWindow().getDecorView();
        // The light status bar flag exists only from API 23, so older devices keep the default
        // system UI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        titleBar.setTitleBold(R.string.text_power_saving, ContextCompat.getColor(this, R.color.colorPrimary));
        titleBar.setLeftImage(R.mipmap.icon_back_green);
        titleBar.setTitleBg(R.color.color_green_10);
        titleBar.setDividerShow();
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.color_green_9));
        // The state is set before the listener is attached, so loading the stored value does not
        // trigger a redundant save.
        switchCb.setChecked((Boolean) SpUtils.getData("power_saving", false));
        switchCb.setOnCheckedChangeListener((v, isChecked) -> {
            SpUtils.saveData("power_saving", isChecked);
            MyApp.getApplication().setPowerSavingOn(isChecked);
        });
    }

}
