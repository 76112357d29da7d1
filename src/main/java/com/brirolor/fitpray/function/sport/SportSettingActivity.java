/*
 * Lets the user choose whether the screen stays on during a workout. The switch is loaded from and
 * saved to the sport module's shared preferences under SportActivity.KEY_KEEP_SCREEN_ON.
 */
package com.brirolor.fitpray.function.sport;

import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.base.title.TitleBar;
import com.brirolor.sportmodule.SportActivity;
import com.brirolor.sportmodule.utils.SportSpUtils;

/**
 * 运动设置：运动中保持屏幕常亮（SportActivity 读取）
 */
public class SportSettingActivity extends BaseActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_sport_setting;
    }

    @Override
    protected void init() {
        TitleBar titleBar = findViewById(R.id.tb_title);
        titleBar.setTitleBold(R.string.sport_setting_title, ContextCompat.getColor(this, R.color.colorPrimary));
        titleBar.setLeftImage(R.mipmap.icon_back_green);
        CompoundButton screenOnSwitch = findViewById(R.id.sport_setting_screen_on_switch);
        // An unset preference reads as null and shows the switch off.
        Boolean screenOn = SportSpUtils.getShareData(SportActivity.KEY_KEEP_SCREEN_ON, Boolean.class);
        screenOnSwitch.setChecked(screenOn != null && screenOn);
        // Each toggle is saved at once. The listener is attached after setChecked, so loading the
        // initial state does not write it back.
        screenOnSwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
                SportSpUtils.saveShareData(SportActivity.KEY_KEEP_SCREEN_ON, isChecked));
    }
}
