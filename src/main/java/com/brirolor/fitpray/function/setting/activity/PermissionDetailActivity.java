/*
 * Explains one runtime permission and lets the user change it. The permission name arrives in the
 * "value" intent extra. init reads the skin type stored by beforeContent, styles the screen, and
 * picks the image, heading and description for that permission. onClick handles two views. The
 * settings row either asks for the permission or opens the system app-details page. The privacy
 * text opens a web page chosen by the system language.
 */
package com.brirolor.fitpray.function.setting.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.base.title.TitleBar;
import com.brirolor.fitpray.utils.PhoneDeviceUtil;

public class PermissionDetailActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
    @BindView(R.id.tb_title)
    TitleBar titleBar;
    @BindView(R.id.permission_detail_img)
    ImageView permissionImg;
    @BindView(R.id.permission_detail_reason_title_tv)
    TextView reasonTitleTv;
    @BindView(R.id.permission_detail_reason_des_tv)
    TextView reasonDesTv;

    /**
     * Set in init from the intent and read again in onClick. It must not be null, since a switch
     * on a null String throws NullPointerException.
     */
    private String permission;

    private int skinType;

    @Override
    protected void beforeContent() {
        super.beforeContent();

        skinType = AppConfig.getInstance().getSkinType();
        if (skinType == 0){
            setTheme(R.style.NoTitleTheme_Dark);
        }else {
            setTheme(R.style.NoTitleTheme_Light);
        }
    }

    @Override
    protected void init() {
        // Only the light skin gets dark status-bar text; the dark skin leaves the system UI flags
        // unchanged.
        if (skinType != 0) {
            //将时间栏和状态栏颜色设为透明
            View decorView = getWindow().getDecorView();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);//设置状态栏字体为黑色
            }
        }

        titleBar.setLeftBtnText(R.string.text_permission_management,skinType == 0 ? ContextCompat.getColor(this, R.color.white) : ContextCompat.getColor(this,R.color.title_textColor_light));
        titleBar.setLeftImage(skinType == 0?R.mipmap.icon_back:R.mipmap.icon_left_arrow_grey);
        titleBar.setTitleBg(skinType == 0?R.color.color_black_5:R.color.white);
        view.setBackgroundColor(skinType == 0 ? ContextCompat.getColor(this,R.color.color_black_5) : ContextCompat.getColor(this,R.color.white));
        permission = getIntent().getStringExtra("value");
        // A permission name that matches no case falls to the default branch, which shows the
        // phone-state image and text.
        switch (permission) {
            case Manifest.permission.READ_PHONE_STATE://获取设备识别码
                permissionImg.setImageResource(R.mipmap.img_permission_detail_phone_state);
                reasonTitleTv.setText(R.string.permission_detail_read_phone_state_title);
                reasonDesTv.setText(R.string.permission_detail_read_phone_state_des);
                break;
            case Manifest.permission.ACCESS_FINE_LOCATION://定位权限
                permissionImg.setImageResource(R.mipmap.img_permission_detail_location);
                reasonTitleTv.setText(R.string.permission_detail_location_title);
                reasonDesTv.setText(R.string.permission_detail_location_des);
                break;
            case Manifest.permission.READ_CALL_LOG://获取通话记录
                permissionImg.setImageResource(R.mipmap.img_permission_detail_call_log);
                reasonTitleTv.setText(R.string.permission_detail_call_log_title);
                reasonDesTv.setText(R.string.permission_detail_call_log_des);
                break;
            case Manifest.permission.READ_CONTACTS://获取联系人
                permissionImg.setImageResource(R.mipmap.img_permission_detail_contact);
                reasonTitleTv.setText(R.string.permission_detail_read_contact_title);
                reasonDesTv.setText(R.string.permission_detail_read_contact_des);
                break;
            case Manifest.permission.ACTIVITY_RECOGNITION://获取活动识别
                permissionImg.setImageResource(R.mipmap.img_permission_detail_activity_recognition);
                reasonTitleTv.setText(R.string.permission_detail_activity_recognition_title);
                reasonDesTv.setText(R.string.permission_detail_activity_recognition_des);
                break;
            case Manifest.permission.READ_EXTERNAL_STORAGE://读取sd卡信息
                permissionImg.setImageResource(R.mipmap.img_permission_detail_read_external_storage);
                reasonTitleTv.setText(R.string.permission_detail_read_external_storage_title);
                reasonDesTv.setText(R.string.permission_detail_read_external_storage_des);
                break;
            // Handled here although PermissionActivity's list does not include this permission.
            case Manifest.permission.REQUEST_INSTALL_PACKAGES://更新应用权限
                permissionImg.setImageResource(R.mipmap.img_permission_detail_request_install_packages);
                reasonTitleTv.setText(R.string.permission_detail_request_install_packages_title);
                reasonDesTv.setText(R.string.permission_detail_request_install_packages_des);
                break;
            case Manifest.permission.CAMERA://摄像头
                permissionImg.setImageResource(R.mipmap.img_permission_detail_camera);
                reasonTitleTv.setText(R.string.permission_detail_camera_title);
                reasonDesTv.setText(R.string.permission_detail_camera_des);
                break;
            default:
                permissionImg.setImageResource(R.mipmap.img_permission_detail_phone_state);
                reasonTitleTv.setText(R.string.permission_detail_read_phone_state_title);
                reasonDesTv.setText(R.string.permission_detail_read_phone_state_des);
                break;
        }
    }

    @OnClick({R.id.permission_detail_go_setting_ll
            , R.id.permission_detail_read_privacy_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.permission_detail_go_setting_ll:
                // When the permission is already granted, the settings page opens. Otherwise
                // shouldShowRequestPermissionRationale decides. It is true after an earlier denial
                // without "don't ask again", and then the system dialog is shown with request code
                // 7001. It is false both before the first request and after a permanent denial,
                // and in both cases the settings page opens.
                if (ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                    //去设置页面开启权限
                    goSettingPage();
                } else {
                    //没有权限
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this,permission)) {
                        //申请权限
                        ActivityCompat.requestPermissions(this,new String[]{permission},7001);
                    }else {
                        //去设置页面开启权限
                        goSettingPage();
                    }
                }
                break;
            case R.id.permission_detail_read_privacy_tv:
                // Any system language string containing "zh" gets the Chinese privacy page; every
                // other language gets the English one.
                String privacyURL = PhoneDeviceUtil.getSystemLanguage().contains("zh")
                        ? "https://privacy.app.example/static/app/privacypolicy_cn.html"
                        : "https://privacy.app.example/static/app/privacypolicy_en.html";
                showActivityForWebView(getString(R.string.user_privacy), privacyURL);
                break;
        }
    }

    private void goSettingPage() {
        // Opens the system details page of this app, where the user can change its permissions.
        Intent intent=new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Builds a "package:" URI holding this app's package name, which is the data the
        // details-settings action expects.
        Uri uri=Uri.fromParts("package",getPackageName(),null);
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_permission_detail;
    }
}
