/*
 * Shows the runtime permissions the app uses, each with a title, a description and whether it is
 * currently granted, and opens a detail screen for the permission that is tapped. beforeContent
 * picks a dark or light theme from the stored skin type. init styles the title bar and attaches an
 * empty adapter. onResume rebuilds the list each time the screen comes to the front. The titles
 * and descriptions come from two string-array resources that are matched to permissionArr by
 * index.
 */
package com.brirolor.fitpray.function.setting.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.base.title.TitleBar;
import com.brirolor.fitpray.function.setting.adapter.PermissionAdapter;
import com.brirolor.fitpray.function.setting.bean.PermissionBean;
import com.ys.module.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * des:权限管理
 */
public class PermissionActivity extends BaseActivity {

    @BindView(R.id.tb_title)
    TitleBar titleBar;
    @BindView(R.id.permission_recyclerview)
    RecyclerView permissionRecyclerview;

    /**
     * Order matters: entry i pairs with titleArr[i] and desArr[i], so both resource arrays must
     * list their items in this same order and have at least this many entries.
     */
    String[] permissionArr = {Manifest.permission.READ_PHONE_STATE//获取设备识别码
            , Manifest.permission.ACCESS_FINE_LOCATION//定位权限
            , Manifest.permission.READ_CALL_LOG//获取通话记录
            , Manifest.permission.READ_CONTACTS//获取联系人
            , Manifest.permission.ACTIVITY_RECOGNITION//获取活动识别
            , Manifest.permission.READ_EXTERNAL_STORAGE//读取sd卡信息
            , Manifest.permission.CAMERA};//摄像头

    private String[] titleArr;
    private String[] desArr;
    private PermissionAdapter adapter;

    /**
     * Read once in beforeContent, where 0 means the dark skin and any other value the light one;
     * init reuses it to choose colors and icons.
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
        return R.layout.activity_permission;
    }

    @Override
    protected void init() {
        //将时间栏和状态栏颜色设为透明
        View decorView = getWindow().getDecorView();
        // The light status bar flag exists only from API 23, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);//设置状态栏字体为黑色
        }
        titleBar.setLeftBtnText(R.string.text_permission_management, skinType == 0?Color.WHITE:getResources().getColor(R.color.title_textColor_light));
        titleBar.setLeftImage(skinType == 0?R.mipmap.icon_back:R.mipmap.icon_left_arrow_grey);
        titleBar.setTitleBg(skinType == 0 ? R.color.color_black_5 : R.color.white);
        view.setBackgroundColor(skinType == 0 ? ContextCompat.getColor(this,R.color.color_black_5) : ContextCompat.getColor(this,R.color.white));

        titleArr = getResources().getStringArray(R.array.permission_title_arr);
        desArr = getResources().getStringArray(R.array.permission_des_arr);

        adapter = new PermissionAdapter(R.layout.item_permission, new ArrayList<>());
        // Items are the PermissionBean objects added in onResume, so the cast holds; the tapped
        // permission's name is handed to the detail screen.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            LogUtils.w("adapter item click");
            PermissionBean bean = (PermissionBean) adapter.getData().get(position);
            showActivity(PermissionDetailActivity.class,bean.getPermission());
        });
        permissionRecyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        permissionRecyclerview.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is rebuilt on every resume rather than once in init, so a permission granted or
        // revoked in system settings shows its new state when the user comes back.
        List<PermissionBean> list = new ArrayList<>();
        for (int i = 0; i < permissionArr.length; i++) {
            String permission = permissionArr[i];
            // 活动识别权限仅在 Android 10 及以上显示
            if (permission.equals(Manifest.permission.ACTIVITY_RECOGNITION) && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // Skipping still advances i, so the indexes into titleArr and desArr stay in step
                // with permissionArr. For example, on Android 9 the fifth entry is left out and
                // the camera row still uses titleArr[6].
                continue;
            }
            PermissionBean bean = new PermissionBean(titleArr[i], desArr[i], permission, ActivityCompat.checkSelfPermission(this,permission) == PackageManager.PERMISSION_GRANTED);
            list.add(bean);
        }
        // The adapter's own list is cleared and refilled in place, then notifyDataSetChanged
        // redraws every row.
        adapter.getData().clear();
        adapter.getData().addAll(list);
        adapter.notifyDataSetChanged();
    }
}
