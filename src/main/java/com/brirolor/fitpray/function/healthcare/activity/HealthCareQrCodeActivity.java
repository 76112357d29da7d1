/*
 * Shows the signed-in user's account number and a QR code for a link that carries that account in
 * its mas_uid query parameter. InviteFriendActivity reads the same parameter back after a scan.
 */
package com.brirolor.fitpray.function.healthcare.activity;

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
 * 我的亲友关护二维码: 账号链接 (与我的二维码相同), 亲友在邀请页扫码后向我发出邀请
 */
public class HealthCareQrCodeActivity extends BaseActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_health_care_qr_code;
    }

    @Override
    protected void init() {
        view.setBackgroundResource(R.color.white);
        TitleBar titleBar = findViewById(R.id.tb_title);
        titleBar.setTitle(R.string.health_care_qr_code, ContextCompat.getColor(this, R.color.title_textColor_light));
        titleBar.setTitleBg(R.color.white);
        titleBar.setLeftImage(R.mipmap.icon_back_green);

        // Requires a logged-in user; the uid feeds both the label and the encoded link.
        String uid = AppConfig.getInstance().getLoginInfo().getUid();
        TextView uidTv = findViewById(R.id.health_care_qr_code_uid_tv);
        uidTv.setText(getString(R.string.account_number_text) + ":" + uid);
        ImageView qrImg = findViewById(R.id.health_care_qr_code_img);
        // The bitmap is built synchronously inside init, with 300 as the size argument and black
        // as the code colour.
        qrImg.setImageBitmap(QRCodeEncoder.syncEncodeQRCode("https://www.vendor.example/home/qrcode_jump/index/id/16?mas_uid=" + uid, 300, Color.BLACK));
    }
}
