/*
 * Lets the user choose where health data is kept and writes the choice to AppConfig. init
 * pre-selects the radio button for the stored type. confirm reads the checked button, saves the
 * matching DataStorageType code and closes the page. When launched from sign-up, it opens
 * MainActivity first.
 */
package com.brirolor.fitpray.function.home.activity;

import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.base.title.TitleBar;
import com.brirolor.fitpray.enums.DataStorageType;
import com.ys.module.toast.ToastTool;

/**
 * 数据存储方式: 只存本机或同步到服务器. 注册向导打开时 (extra "value" = 1) 确定后进入主页
 */
public class DataStorageActivity extends BaseActivity {

    private RadioGroup storageRg;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_data_storage;
    }

    @Override
    protected void init() {
        view.setBackgroundResource(R.color.bg_page_main_light);
        TitleBar titleBar = findViewById(R.id.tb_title);
        titleBar.setTitle(R.string.text_data_storage, ContextCompat.getColor(this, R.color.title_textColor_light));
        titleBar.setLeftImage(R.mipmap.icon_back_green);
        titleBar.setTitleBg(R.color.trans);

        storageRg = findViewById(R.id.data_storage_rg);
        DataStorageType type = AppConfig.getInstance().getDataStorageType();
        // A stored type that is neither LOCAL nor NETWORK leaves both buttons unchecked, so the
        // user must pick one before confirm accepts it.
        if (type == DataStorageType.LOCAL) {
            storageRg.check(R.id.data_storage_local_rb);
        } else if (type == DataStorageType.NETWORK) {
            storageRg.check(R.id.data_storage_network_rb);
        }
        findViewById(R.id.data_storage_confirm_btn).setOnClickListener(v -> confirm());
    }

    private void confirm() {
        // RadioGroup returns -1 when nothing is checked. That matches neither id, so it ends in
        // the toast branch below without saving anything.
        int checkedId = storageRg.getCheckedRadioButtonId();
        if (checkedId == R.id.data_storage_local_rb) {
            AppConfig.getInstance().setDataStorageType(DataStorageType.LOCAL.getType());
        } else if (checkedId == R.id.data_storage_network_rb) {
            AppConfig.getInstance().setDataStorageType(DataStorageType.NETWORK.getType());
        } else {
            ToastTool.showNormalShort(this, R.string.msg_select_data_storage);
            return;
        }
        // Without the extra, the default 0 applies, so opening this page from settings just
        // finishes back to the caller.
        if (getIntent().getIntExtra("value", 0) == 1) {
            showActivity(MainActivity.class);
        }
        finish();
    }
}
