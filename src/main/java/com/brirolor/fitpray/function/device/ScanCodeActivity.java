/*
 * Scans a QR code, either live through the embedded scan view or from a gallery image picked
 * through the base picture activity, and returns the decoded text to the caller. init places the
 * transparent title below the status bar and registers this activity as the scan view's result
 * listener. Results the scan view reports arrive in onResultBack, which puts the text under
 * "scanResult" with RESULT_OK and finishes.
 */
package com.brirolor.fitpray.function.device;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BasePictureActivity;
import com.brirolor.fitpray.base.title.TitleBar;
import com.brirolor.fitpray.view.ScanCodeView;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.ys.module.utils.StatusBarUtil;

import java.util.List;

public class ScanCodeActivity extends BasePictureActivity implements ScanCodeView.ScanResultListener {

    @BindView(R.id.tb_title)
    TitleBar titleBar;
    @BindView(R.id.scan_code_title)
    LinearLayout titleLl;
    @BindView(R.id.scan_code_scan_view)
    ScanCodeView scanCodeView;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_scan_code;
    }

    @Override
    protected void init() {
        view.setVisibility(View.GONE);
        // The layout is full screen, so the 45dp title strip gets a top margin equal to the status
        // bar height. That places it just beneath the status bar instead of under it.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, QMUIDisplayHelper.dp2px(this, 45));
        layoutParams.setMargins(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        titleLl.setLayoutParams(layoutParams);

        //全屏布局，状态栏浅色模式
        View decorView = getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        titleBar.setLeftImage(R.mipmap.icon_back_green);
        titleBar.setTitle(R.string.text_scan_qrcode, ContextCompat.getColor(this, R.color.title_textColor_light));
        titleBar.setTitleBg(R.color.trans);
        // The listener is registered before synchLifeStart is called, so the scan view already has
        // a target for any result it reports.
        scanCodeView.setScanResultListener(this);
        scanCodeView.synchLifeStart(this);
    }

    /**
     * 选择相册图片的回调
     */
    @Override
    protected void onImageSelect(List<LocalMedia> result) {
        // Only the first picked item is parsed. An empty list would throw here.
        LocalMedia localMedia = result.get(0);

        scanCodeView.parseImgFile(localMedia.getPath());
    }

    @Override
    public void onResultBack(String result) {
        Intent intent = new Intent();
        intent.putExtra("scanResult", result);
        ScanCodeActivity.this.setResult(Activity.RESULT_OK, intent);
        ScanCodeActivity.this.finish();
    }
}
