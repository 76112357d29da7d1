/*
 * Entry screen listing five QR types. Tapping a row opens CodeGenerateActivity for that
 * QrCodeType, but only while BleUtils reports the device idle; otherwise the tap does nothing.
 * Theme, title color and background follow the skin setting.
 */
package com.brirolor.fitpray.function.qrcode.activity;

import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.base.title.TitleBar;
import com.brirolor.fitpray.ble.utils.BleUtils;
import com.brirolor.fitpray.function.qrcode.type.QrCodeType;

public class DeviceQrCodeActivity extends BaseActivity {

	@BindView(R.id.tb_title)
	TitleBar titleBar;


	@Override
	protected void beforeContent() {
		super.beforeContent();
		// Skin 1 selects the light theme and, on API 23 and up, dark status bar icons over a
		// layout drawn under the status bar. Any other value takes the dark theme.
		if (AppConfig.getInstance().getSkinType() == 1){
			setTheme(R.style.NoTitleTheme_Light);
			// dark status
			View decor = getWindow().getDecorView();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			}
		}else {
			setTheme(R.style.NoTitleTheme_Dark);
		}
	}

	@Override
	protected void init() {

		// Skin 0 keeps title color -1 and uses the bg_page_main background; any other skin uses
		// title_textColor_light and bg_page_main_light.
		titleBar.setTitle(R.string.text_wallet, (AppConfig.getInstance().getSkinType()==0)?-1: ContextCompat.getColor(this,R.color.title_textColor_light));
		titleBar.setLeftImage((AppConfig.getInstance().getSkinType()==0)? R.mipmap.icon_back_green :R.mipmap.icon_back_green);
		titleBar.setTitleBg(R.color.trans);

		// 背景
		view.setBackgroundResource((AppConfig.getInstance().getSkinType()== 0)?R.color.bg_page_main:R.color.bg_page_main_light);
	}

	@OnClick({R.id.device_qr_code_wechat_rl, R.id.device_qr_code_zfb_rl, R.id.device_qr_code_qq_rl,
			R.id.device_qr_code_paypal_rl, R.id.device_qr_code_other_rl})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.device_qr_code_wechat_rl:
				showGenerateActivity(QrCodeType.CODE_WECHAT);
				break;

			case R.id.device_qr_code_zfb_rl:
				showGenerateActivity(QrCodeType.CODE_ZFB);
				break;

			case R.id.device_qr_code_qq_rl:
				showGenerateActivity(QrCodeType.CODE_QQ);
				break;

			case R.id.device_qr_code_paypal_rl:
				showGenerateActivity(QrCodeType.CODE_PAYPAL);
				break;

			case R.id.device_qr_code_other_rl:
				showGenerateActivity(QrCodeType.CODE_OTHER);
				break;

			default:
				break;

		}
	}

	/**
	 * The type goes to showActivity with the screen class, and CodeGenerateActivity reads its type
	 * from the "value" extra. No message is shown when the device isn't idle.
	 */
	private void showGenerateActivity(int type) {
		if (BleUtils.isDeviceIdle()) {
			showActivity(CodeGenerateActivity.class, type);
		}
	}

	@Override
	protected int setLayoutId() {
		return R.layout.activity_device_qr_code;
	}
}
