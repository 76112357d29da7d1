/*
 * Shows a static NFC description page with three pictures, styled by the app-wide skin setting.
 * beforeContent picks the theme and the status-bar style. init then styles the title bar and the
 * page background, and loads one of two picture sets into the three bound image views. Both
 * methods read the same skin value, so changing what a value means has to be done in both places.
 */
package com.brirolor.fitpray.function.device;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.base.title.TitleBar;

public class NfcDescriptionActivity extends BaseActivity {

    @BindView(R.id.tb_title)
    TitleBar titleBar;
    @BindView(R.id.nfc_description_img1)
    ImageView img1;
    @BindView(R.id.nfc_description_img2)
    ImageView img2;
    @BindView(R.id.nfc_description_img3)
    ImageView img3;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_nfc_description;
    }

    @Override
    protected void beforeContent() {
        super.beforeContent();
        // Skin type 1 selects the light theme and its status-bar flags; any other value falls back
        // to the dark theme.
        if (AppConfig.getInstance().getSkinType() == 1) {
            setTheme(R.style.NoTitleTheme_Light);
            View decorView = getWindow().getDecorView();
            // The light-status-bar flag exists only from Android 6.0 (API 23), so older devices
            // get the light theme without it. The fullscreen-layout flag lets the page draw behind
            // the status bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                decorView.setSystemUiVisibility(option);
            }
        } else {
            setTheme(R.style.NoTitleTheme_Dark);
        }
    }

    @Override
    protected void init() {
        titleBar.setTitle(R.string.text_nfc_title, AppConfig.getInstance().getSkinType() == 0 ?
                Color.WHITE : ContextCompat.getColor(this, R.color.title_textColor_light));
        titleBar.setLeftImage(R.mipmap.icon_back_green);
        titleBar.setTitleBg(R.color.trans);
        view.setBackgroundResource(AppConfig.getInstance().getSkinType() == 0 ? R.color.bg_page_main : R.color.bg_page_main_light);

        // Glide loads each drawable asynchronously and ties the request to this activity's
        // lifecycle, so the pictures may appear after init has returned.
        if (AppConfig.getInstance().getSkinType() == 1){
            Glide.with(this).load(R.drawable.img_nfc_des_access_card_light).into(img1);
            Glide.with(this).load(R.drawable.img_nfc_des_bus_card_light).into(img2);
            Glide.with(this).load(R.drawable.img_nfc_des_payment_light).into(img3);
        } else {
            Glide.with(this).load(R.drawable.img_nfc_des_access_card).into(img1);
            Glide.with(this).load(R.drawable.img_nfc_des_bus_card).into(img2);
            Glide.with(this).load(R.drawable.img_nfc_des_payment).into(img3);
        }
    }
}
