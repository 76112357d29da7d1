/*
 * Shows a static page from its layout under a white title bar with a back icon. init only styles
 * the root view and the title bar, and the page loads no data and handles no clicks.
 */
package com.brirolor.fitpray.function.healthcare.activity;

import androidx.core.content.ContextCompat;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.base.title.TitleBar;

/**
 * 亲友关护功能说明
 */
public class FunctionExplanationActivity extends BaseActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_function_explanation;
    }

    @Override
    protected void init() {
        view.setBackgroundResource(R.color.white);
        TitleBar titleBar = findViewById(R.id.tb_title);
        titleBar.setTitle(R.string.health_care_explanation, ContextCompat.getColor(this, R.color.title_textColor_light));
        titleBar.setTitleBg(R.color.white);
        titleBar.setLeftImage(R.mipmap.icon_back_green);
    }
}
