/*
 * Shows the logged-in user's account ID and a QR code built from it. The code is encoded as a
 * 300-pixel black bitmap on the main thread when the screen opens; the call returns the bitmap
 * directly.
 */
package com.brirolor.fitpray.function.userinfo.activity;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ailiwean.core.helper.QRCodeEncoder;
import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.base.title.TitleBar;

/**
 * 我的二维码: 账号 ID 及其二维码, 好友扫码后可以关注
 */
public class MyQrCodeActivity extends BaseActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_qr_code;
    }

    @Override
    protected void init() {
        view.setBackgroundResource(R.color.bg_page_main_light);
        TitleBar titleBar = findViewById(R.id.tb_title);
        titleBar.setTitle(R.string.text_my_qr_code, ContextCompat.getColor(this, R.color.title_textColor_light));
        titleBar.setTitleBg(R.color.trans);
        titleBar.setLeftImage(R.mipmap.icon_back_green);

        // The uid is used both in the label and as the mas_uid value inside the encoded text.
        String uid = AppConfig.getInstance().getLoginInfo().getUid();
        TextView uidTv = findViewById(R.id.my_qr_code_uid_tv);
        uidTv.setText(getString(R.string.account_number_text) + ":" + uid);
        ImageView qrImg = findViewById(R.id.my_qr_code_img);
        // Same link as the share page's code.
        qrImg.setImageBitmap(QRCodeEncoder.syncEncodeQRCode("https://www.vendor.example/home/qrcode_jump/index/id/16?mas_uid=" + uid, 300, Color.BLACK));
    }
}
