/*
 * Supplies the shared page scaffolding. It wraps each subclass layout in a vertical LinearLayout
 * below a placeholder as tall as the status bar, tints or hides that placeholder, binds views,
 * tracks whether the page is resumed, and routes one permission request code to the okPermissions
 * or notPermissions hooks. Subclasses provide setLayoutId and init and may override the optional
 * hooks. setDisableStatusBar only takes effect if called before the status bar step of onCreate,
 * for example from onCreateMap or beforeContent. The navigation helpers pass a single argument
 * under the extra key value.
 */
package com.brirolor.fitpray.base.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.ble.MBleManager;
import com.ys.module.toast.ToastTool;
import com.ys.module.utils.ActivityCollectorUtils;
import com.ys.module.utils.StatusBarUtil;

import java.io.Serializable;

/**
 * 所有页面的基类：onCreateMap → beforeContent → 布局 setLayoutId() → ButterKnife 绑定 → 状态栏 → init()。
 * 每个页面创建时加入 ActivityCollectorUtils，销毁时移除。
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Every request from requestPermission uses this code, and results with any other code are
     * left to subclasses.
     */
    private static final int REQUEST_PERMISSION_CODE = 10000;
    /**
     * 布局上方的状态栏占位条（高度为状态栏高度，颜色随 initColor()），页面可改色或隐藏
     */
    protected View view;
    /**
     * Set by ButterKnife after setContentView and released in onDestroy.
     */
    private Unbinder unbinder;
    private boolean disableStatusBar = false;
    /**
     * App 是否有新版本
     */
    protected boolean hasNewVersion = false;
    /**
     * 页面是否在前台 (onResume 到 onPause 之间)
     */
    protected boolean isFront = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added before anything else, so a page that fails later in onCreate is still in the
        // collector.
        ActivityCollectorUtils.addActivity(this);
        onCreateMap(savedInstanceState);
        beforeContent();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        view = new View(this);
        // The placeholder gets exactly the status bar height, so page content starts just below
        // the transparent status bar.
        root.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtil.getStatusBarHeight(this));
        // Height 0 with weight 1 makes the page layout fill all the space under the placeholder.
        // Inflating with a null parent discards the layout root's own layout params.
        root.addView(getLayoutInflater().inflate(setLayoutId(), null), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // Binding must follow setContentView because ButterKnife looks up views in the content set
        // just above.
        unbinder = ButterKnife.bind(this);
        // The flag is read only here, so a setDisableStatusBar call made after onCreate has no
        // effect on this page.
        if (isDisableStatusBar()) {
            view.setVisibility(View.GONE);
        } else {
            // 布局延伸到状态栏下，由占位条显示状态栏颜色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            // initColor returns a color resource id that is resolved here, so overrides must
            // return a resource, not a color value.
            view.setBackgroundColor(ContextCompat.getColor(this, initColor()));
        }
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isFront = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isFront = false;
    }

    protected abstract int setLayoutId();

    protected abstract void init();

    /**
     * 设置布局之前调用（如设置主题）
     */
    protected void beforeContent() {
    }

    /**
     * onCreate 中最先调用，savedInstanceState 供地图等控件使用
     */
    protected void onCreateMap(Bundle savedInstanceState) {
    }

    /**
     * 为 true 时不设置状态栏颜色，由页面自己处理
     */
    public boolean isDisableStatusBar() {
        return disableStatusBar;
    }

    public void setDisableStatusBar(boolean disableStatusBar) {
        this.disableStatusBar = disableStatusBar;
    }

    /**
     * 状态栏颜色（颜色资源），默认随皮肤
     */
    public int initColor() {
        // Skin type 0 picks the main background, and any other value picks the light one.
        return AppConfig.getInstance().getSkinType() == 0 ? R.color.bg_page_main : R.color.bg_page_main_light;
    }

    public void showActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void showActivity(Class<?> cls, String value) {
        // Every showActivity variant puts its argument under the extra key value, so the target
        // reads it with the getter for that type.
        startActivity(new Intent(this, cls).putExtra("value", value));
    }

    public void showActivity(Class<?> cls, int value) {
        startActivity(new Intent(this, cls).putExtra("value", value));
    }

    public void showActivity(Class<?> cls, Serializable value) {
        startActivity(new Intent(this, cls).putExtra("value", value));
    }

    public void showActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    public void showActivityForWebView(String title, String url) {
        // The target page receives its title and address as the extras title and url.
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * 申请权限，结果回调 okPermissions()（全部允许）或 notPermissions()
     */
    public void requestPermission(String[] permissions) {
        ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSION_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes belong to subclass requests and are ignored here.
        if (requestCode != REQUEST_PERMISSION_CODE) {
            return;
        }
        // The first denied entry ends the loop with notPermissions, so okPermissions runs only
        // when no entry is denied.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                notPermissions();
                return;
            }
        }
        okPermissions();
    }

    public void okPermissions() {
    }

    public void notPermissions() {
    }

    /**
     * 手表是否已连接，未连接时提示先连接设备
     */
    public boolean isConnect() {
        if (MBleManager.getInstance().isConnect()) {
            return true;
        }
        // Shows a short toast before returning false, so callers can simply stop when this fails.
        ToastTool.showNormalShort(this, R.string.text_connect_device_first);
        return false;
    }

    /**
     * 手表是否已连接，不提示
     */
    public boolean isConnectForNull() {
        return MBleManager.getInstance().isConnect();
    }

    public boolean isHasNewVersion() {
        return hasNewVersion;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is still null if onCreate stopped before binding, hence the check.
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Removed after super.onDestroy, matching the add at the start of onCreate.
        ActivityCollectorUtils.removeActivity(this);
    }
}
