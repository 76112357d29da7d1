/*
 * Runs the launch flow: it picks the theme from the saved skin type, closes at once when the main
 * screen already exists, shows the privacy dialog until the user agrees, then checks fine location
 * and, if it is missing, explains why and requests the permission list. Each route ends in start,
 * which opens the permission statement screen or, after configurationInit and a 500 ms pause,
 * login or the main screen. Granting and denying permissions both lead to start, and mForceGoMain
 * lets the flow go on when the user leaves the screen and comes back.
 */
package com.brirolor.fitpray;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.function.home.activity.MainActivity;
import com.brirolor.fitpray.function.login.activity.LoginActivity;
import com.brirolor.fitpray.function.setting.activity.PermissionStetementActivity;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.fitpray.utils.PhoneDeviceUtil;
import com.brirolor.fitpray.utils.Utils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.ys.module.utils.ActivityCollectorUtils;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseActivity {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private List<String> permissions;
    private Dialog privacyDialog;
    /**
     * Set in onStop once the privacy dialog exists but is no longer showing; onResume then calls
     * start again. Stays false when the dialog was never created.
     */
    private boolean mForceGoMain;
    private int skinType = 0;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_welcome;
    }

    // 在BaseActivity设置状态栏(修改boolean即可）
    @Override
    public boolean isDisableStatusBar() {
        return true;
    }
    @Override
    protected void onResume() {
        if (mForceGoMain) {
            start();
        }
        super.onResume();
    }
    @Override
    protected void onStop() {
        super.onStop();
        if (privacyDialog != null && !privacyDialog.isShowing()) {
            mForceGoMain = true;
        }
    }
    @Override
    protected void beforeContent() {
        super.beforeContent();
        // Skin type 0 selects the dark theme and any other value the light one; setTheme only
        // affects views inflated after it.
        skinType = AppConfig.getInstance().getSkinType();
        /**
         * 白色主题 R.style.NoTitleTheme_Light
         * 深色主题 R.style.NoTitleTheme_Dark
         */
        if (skinType == 0) {
            setTheme(R.style.NoTitleTheme_Dark);
        } else {
            setTheme(R.style.NoTitleTheme_Light);
        }
    }
    /**
     * 若MainActivity已经启动，则结束当前页面
     */
    @Override
    protected void init() {
        // finish() does not end this method, so return right after it.
        if(ActivityCollectorUtils.isActivityExist(MainActivity.class)){
            finish();
            return;
        }
        // Inflated with no parent because the dialog hosts it as its own view.
        View privacyView = getLayoutInflater().inflate(R.layout.dialog_privacy, null);
        privacyView.findViewById(R.id.welcome_privacy_tv).setOnClickListener((view) -> {
            // A system language containing "zh", such as zh_CN, opens the Chinese page; any other
            // language opens the English one.
            showActivityForWebView(getString(R.string.user_privacy),
                    PhoneDeviceUtil.getSystemLanguage().contains("zh")?"https://legal.example/static/app_new/privacypolicy_cn.html":"https://legal.example/static/app_new/privacypolicy_en.html");
        });
        privacyView.findViewById(R.id.welcome_agreement_tv).setOnClickListener((view) -> {
            showActivityForWebView(getString(R.string.user_agreement),
                    PhoneDeviceUtil.getSystemLanguage().contains("zh")?"https://legal.example/static/app/useragreement_cn.html":"https://legal.example/static/app/useragreement_en.html");
        });
        permissions = new ArrayList<>();
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissions.add(Manifest.permission.INTERNET);
        permissions.add(Manifest.permission.ACCESS_NETWORK_STATE);
        permissions.add(Manifest.permission.ACCESS_WIFI_STATE);
        // Read storage is requested only below API 33, write storage up to API 28, and the two
        // foreground service permissions from API 34.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (Build.VERSION.SDK_INT >= 34) {
            permissions.add("android.permission.FOREGROUND_SERVICE_LOCATION");
            permissions.add(Manifest.permission.FOREGROUND_SERVICE_CONNECTED_DEVICE);
        }
        // Defaults to true, so a first launch shows the non-cancelable dialog. Agreeing writes
        // false before going on; refusing closes every activity and leaves the flag true, so the
        // dialog returns next launch.
        boolean privacyShow = (Boolean) SpUtils.getData(Constants.PRIVACY_SHOW, true);
        if (privacyShow) {
            privacyDialog = new AlertDialog.Builder(this)
                    .setView(privacyView)
                    .setCancelable(false)
                    .setPositiveButton(R.string.text_agree, (dialog, which) -> {
                        SpUtils.saveData(Constants.PRIVACY_SHOW, false);
                        dialog.dismiss();
                        reqPermissionDlg();
                    })
                    .setNegativeButton(R.string.text_refuse, (dialog, which) -> {
                        dialog.dismiss();
                        ActivityCollectorUtils.finishAll();
                    })
                    .show();
        } else {
            reqPermissionDlg();
        }
    }

    private void reqPermissionDlg(){
        // Only fine location decides whether to ask; if it is granted, start runs at once and
        // nothing else in the list is requested.
        boolean hasLocationPermission =
                ActivityCompat.checkSelfPermission(WelcomeActivity.this,
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if(hasLocationPermission){
            start();
        }else {
            QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this)
                    .setTitle(getString(R.string.permission_no_location_title))
                    .setMessage(getString(R.string.dialog_msg_permission_ble))
                    .addAction(getString(R.string.cancenl), (dialog, index) -> {
                        dialog.dismiss();
                        ActivityCollectorUtils.finishAll();
                    })
                    .addAction(getString(R.string.text_confirm), (dialog, index) -> {
                        // The local array shadows the field, so this.permissions reads the list.
                        String[] permissions = new String[this.permissions.size()];
                        requestPermission(this.permissions.toArray(permissions));
                        dialog.dismiss();
                    });
            QMUIDialog qmuiDialog = builder.create();
            qmuiDialog.setCancelable(false);
            qmuiDialog.show();
        }
    }
    private void start() {
        // Defaults to true; while set, the statement screen opens and this activity finishes
        // without calling configurationInit.
        boolean privacyShowStatement = (Boolean) SpUtils.getData(Constants.PRIVACY_SHOW_STATEMENT, true);
        if (privacyShowStatement) {
            showActivity(PermissionStetementActivity.class);
            finish();
        } else {
            MyApp.getApplication().configurationInit();
            mHandler.postDelayed(() -> {
                // An empty authcode or an expired login sends the user to login without a back
                // button; otherwise the main screen opens, and this activity finishes either way.
                if (TextUtils.isEmpty(AppConfig.getInstance().getLoginInfo().getAuthcode()) || Utils.isLoginExpire()) {//判断是否登录
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("showBackBtn", false);
                    startActivity(intent);
                } else {
                    showActivity(MainActivity.class);
                }
                finish();
            }, 500);
        }
    }

    @Override
    public void okPermissions() {
        // Granted or denied, the flow continues through start.
        super.okPermissions();
        start();
    }

    @Override
    public void notPermissions() {
        super.notPermissions();
        start();
    }
}
