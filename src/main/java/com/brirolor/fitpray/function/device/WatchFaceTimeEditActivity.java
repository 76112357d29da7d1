/*
 * Lets the user drag the watch-face time widget over a preview of the background, pick its tint
 * from a swatch sheet, and return the position and colour to the caller; launched with "isPush" it
 * instead shows progress while the background is sent to the device. The init method reads intent
 * extras and stored preferences, and a one-shot layout listener computes the coefficients that map
 * device pixels to view pixels. Save divides the dragged position back by the same coefficients.
 * Push goes one of two ways: for platform code 9 a type command is written, an EventBus event
 * starts the Sifli service, and local broadcasts report progress and result; otherwise
 * updateFaceBg hands data to OTAUtils, whose callback reports back. Both push paths persist
 * customizeBean's update state before finishing.
 */
package com.brirolor.fitpray.function.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.ble.MBleManager;
import com.brirolor.fitpray.ble.bean.CustomizeWatchFaceBean;
import com.brirolor.fitpray.ble.ota.OTAUtils;
import com.brirolor.fitpray.ble.utils.CommandUtils;
import com.brirolor.fitpray.ble.utils.NotifyWriteUtils;
import com.brirolor.fitpray.network.bean.IdPicBean;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.fitpray.utils.BitmapUtils;
import com.brirolor.fitpray.utils.ImageTintUtils;
import com.brirolor.fitpray.view.CoverView;
import com.brirolor.fitpray.view.DialDownloadProgress;
import com.brirolor.fitpray.view.DragView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.sifli.watchfacelibrary.SifliWatchfaceService;
import com.ys.module.toast.ToastTool;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 表盘背景时间编辑界面
 */
public class WatchFaceTimeEditActivity extends BaseActivity {

	@BindView(R.id.watch_face_time_edit_save_img)
	ImageView saveImg;
	@BindView(R.id.watch_face_time_edit_id_img)
	ImageView idImg;
	@BindView(R.id.watch_face_time_edit_preview_img)
	ImageView previewImg;
	@BindView(R.id.watch_face_time_edit_progress)
	DialDownloadProgress progressView;
	@BindView(R.id.watch_face_time_edit_progress_tv)
	TextView progressTv;
	@BindView(R.id.watch_face_time_edit_preview_container_rl)
	CoverView coverView;
	@BindView(R.id.watch_face_time_edit_color_img)
	ImageView editColorImg;
	@BindView(R.id.watch_face_time_edit_time_above_img)
	ImageView timeAboveImg;
	@BindView(R.id.watch_face_time_edit_time_img)
	ImageView timeImg;
	@BindView(R.id.watch_face_time_edit_time_below_img)
	ImageView timeBelowImg;
	@BindView(R.id.watch_face_time_edit_back_img)
	ImageView backImg;
	@BindView(R.id.watch_face_time_edit_time_area_view)
	DragView dragView;
	/**
	 * View pixels per device pixel horizontally; zero until the layout listener in init runs, then
	 * used both to place the drag view and to convert it back on save.
	 */
	private double coefficientWidth;
	private double coefficientHeight;
    /**
     * Drag view's left margin in view pixels, refreshed from the view in onPause and before the
     * colour dialog so later re-layouts keep the dragged spot.
     */
    private int timeX;
	private int timeY;
	/**
	 * 自定义表盘设置
	 */
	private CustomizeWatchFaceBean customizeBean;
	/**
	 * Colour picker sheet, created once in init and only shown from the colour button.
	 */
	private BottomSheetDialog swatchesDialog;
	private View bottomSheetView;
	/**
	 * The nine swatch groups in the order initBottomSheet adds them; a flat swatch index is group
	 * position × 13 + child position, so the third group's fifth button is 2 × 13 + 4 = 30.
	 */
	private List<RadioGroup> swatchesRgs = new ArrayList<>();
	/**
	 * Swatch colours indexed by the flat index held in swatchesSelectColor.
	 */
	private int[] swatchesColors;
	/**
	 * 确定所有RadioButton失去焦点的标志位
	 */
	private boolean isSwatchesClear = true;
	/**
	 * 当前的颜色选择
	 */
	private int swatchesSelectColor = 0;
	/**
	 * 是否选择颜色
	 */
	private boolean isSelected;
	/**
	 * Item code shown above the time; the default 4 makes setOtherItemImg show the watch_face_step
	 * image.
	 */
	private int aboveTime = 4;
	/**
	 * Item code shown below the time; the default 1 maps to the watch_face_date image.
	 */
	private int belowTime = 1;
	/**
	 * Returned as 9 once a colour was chosen here; otherwise the caller's value is returned
	 * unchanged.
	 */
	private int selectedColor;
	/**
	 * True when the screen only displays push progress; it hides the editing controls and blocks
	 * the back key.
	 */
	private boolean isPush;
	/**
	 * Keeps the global layout listener to a single run, since setting layout params inside it
	 * triggers further layout passes.
	 */
	private boolean isLoadView;
	/**
	 * Stored screen width; 1080 or more selects a ×3 scale for custom picture sizes, anything less
	 * ×2.
	 */
	private int resolutionWidth = 0;

	@Override
	protected int setLayoutId() {
		return R.layout.activity_watch_face_time_edit;
	}

	@Override
	protected void beforeContent() {
		super.beforeContent();
		// Must run before the content view is set so the window starts full screen.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	@Override
	protected void init() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			View decorView = getWindow().getDecorView();
			decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

		}
		view.setBackgroundColor(ContextCompat.getColor(this, R.color.page_bg_color));


		// Needed for receiveEvent; unregistered in onDestroy.
		EventBus.getDefault().register(this);
		ImageTintUtils.changeImageTint(this, saveImg, R.color.black);
		ImageTintUtils.changeImageTint(this, backImg, R.color.black);
		swatchesColors = getResources().getIntArray(R.array.watch_face_time_swatches_arr);
		// Caller-supplied item codes, falling back to the field defaults when the extras are
		// absent.
		aboveTime = this.getIntent().getIntExtra("aboveTime", 4);
		belowTime = this.getIntent().getIntExtra("belowTime", 1);
		setOtherItemImg(timeAboveImg, aboveTime);
		setOtherItemImg(timeBelowImg, belowTime);
		resolutionWidth = (int) SpUtils.getData("resolution", 0);

		int width = QMUIDisplayHelper.getScreenWidth(this);
		// Keeps a 720:960 aspect at full screen width; a 1080-pixel-wide screen gives 1080 / 720 ×
		// 960 = 1440.
		int idImgHeight = (int) ((double) width / 720 * 960);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, idImgHeight);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		idImg.setLayoutParams(params);

		//获取图片信息(目前仅适用于自定义证件照)
		IdPicBean idPicBean = SpUtils.getShareData("key_custom_id_pic", IdPicBean.class);

		//如果是自定义证件照则调整证件照在背景中的位置
		if (idPicBean != null && !TextUtils.isEmpty(idPicBean.getThumb())) {
			// With custom photo data the photo view takes its stored size times 3 or 2, replacing
			// the full-width params set above.
			if (resolutionWidth >= 1080) {
				params = new RelativeLayout.LayoutParams((int) (idPicBean.getExtraData().getIdPic().getWidth() * 3f),
						(int) (idPicBean.getExtraData().getIdPic().getHeight() * 3f));
			} else {
				params = new RelativeLayout.LayoutParams((int) (idPicBean.getExtraData().getIdPic().getWidth() * 2f),
						(int) (idPicBean.getExtraData().getIdPic().getHeight() * 2f));
			}
			params.addRule(RelativeLayout.CENTER_IN_PARENT);

			idImg.setLayoutParams(params);
			Glide.with(idImg).load(idPicBean.getThumb()).into(idImg);
		}

		// Turns on the round mask only when the device shape code is 2.
		coverView.setCircle(AppConfig.getInstance().getDeviceFun().getDeviceShape() == 2);

		customizeBean = SpUtils.getShareData("customize_watch_face_setting", CustomizeWatchFaceBean.class);
		String bgPath = (String) SpUtils.getData("watch_face_paper_temp", "");
		// Code 1 shows the temporary background file, 0 the saved one, and any other code a
		// bundled mipmap named from the face code, e.g. ratio 2 with face code "A1" looks up
		// "watch_face_2_a1".
		int watchFaceType = this.getIntent().getIntExtra("watchFaceCode", 2);
		if (watchFaceType == 1) {
			previewImg.setImageBitmap(
					BitmapFactory.decodeFile(getFilesDir() + "/" + "watch face" + "/" + bgPath + ".jpg"));
		} else if (watchFaceType == 0) {
			previewImg.setImageBitmap(
					BitmapFactory.decodeFile(getFilesDir() + "/" + "watch face" + "/" + SpUtils
							.getData("watch_face_paper", "") + ".jpg"));
		} else {
			int resId;
			if (AppConfig.getInstance().getDeviceFun().getDeviceResolutionRatio() == 1) {
				resId = getResources()
						.getIdentifier("watch_face_" + customizeBean.getFaceCode().toLowerCase(), "mipmap",
								getPackageName());
			} else {
				resId = getResources()
						.getIdentifier(
								"watch_face_" +
										AppConfig.getInstance().getDeviceFun().getDeviceResolutionRatio() +
										"_" + customizeBean.getFaceCode().toLowerCase(), "mipmap",
								getPackageName());
			}
			// getIdentifier returns 0 when no such resource exists, in which case the preview
			// keeps its layout image.
			if (resId != 0) {
				previewImg.setImageResource(resId);
			}
		}
		dragView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
			if (isLoadView) return;
			isLoadView = true;
			// Without custom photo data, the preview is a square of screen width / 1080 × 590
			// (1080 → 590). Device coordinates are assumed to be 240 wide and 240 high.
			int w = (int) (QMUIDisplayHelper.getScreenWidth(this) / 1080d * 590d);
			int h = (int) (QMUIDisplayHelper.getScreenWidth(this) / 1080d * 590d);
			// Example: a 1080-pixel-wide screen gives w = 590, so each device pixel spans 590 /
			// 240 ≈ 2.458 view pixels.
			coefficientWidth = w / 240d;
			coefficientHeight = h / 240d;
			// With custom photo data the preview takes the dial picture size times 3 or 2, and the
			// coefficients become that size over the stored device resolution, e.g. a 240-wide
			// dial at ×3 is 720 over 240, giving 3.0.
			if (idPicBean != null && idPicBean.getExtraData() != null) {
				if (resolutionWidth >= 1080) {
					w = (int) (idPicBean.getExtraData().getDialPic().getWidth() * 3f);
					h = (int) (idPicBean.getExtraData().getDialPic().getHeight() * 3f);
					coverView.setRadius(idPicBean.getExtraData().getBorderRadius().getSize() * 3);
				} else {
					w = (int) (idPicBean.getExtraData().getDialPic().getWidth() * 2f);
					h = (int) (idPicBean.getExtraData().getDialPic().getHeight() * 2f);
					coverView.setRadius(idPicBean.getExtraData().getBorderRadius().getSize() * 2);
				}
				coefficientWidth = w / (idPicBean.getExtraData().getResolutionSize().getWidth() * 1d);
				coefficientHeight = h / (idPicBean.getExtraData().getResolutionSize().getHeight() * 1d);

			}
			RelativeLayout.LayoutParams previewParams = new RelativeLayout.LayoutParams(w, h);
			previewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			previewImg.setLayoutParams(previewParams);
			// The progress view shares the preview's size and centring so it covers the preview
			// exactly.
			progressView.setLayoutParams(previewParams);
			// The time position the caller sends (else the stored one) is in device pixels and is
			// scaled up to view pixels here.
			timeX = (int) (getIntent().getIntExtra("timeX", customizeBean.getTimeX()) * coefficientWidth);
			timeY = (int) (getIntent().getIntExtra("timeY", customizeBean.getTimeY()) * coefficientHeight);
			// Gives the drag view the preview bounds it may be moved within.
			dragView.setScreen(w, h);
			// Places the widget at timeX/timeY; without custom photo data setDragParams returns
			// early and the drag view keeps its layout position.
			setDragParams();
		});


		bottomSheetView = this.getLayoutInflater().inflate(R.layout.bottom_sheet_watch_face_swatches, null);
		swatchesDialog = new BottomSheetDialog(this);
		swatchesDialog.setContentView(bottomSheetView);
		// Fills swatchesRgs, which the colour restore below indexes, so it must come first.
		initBottomSheet();

		selectedColor = this.getIntent().getIntExtra("selectedColor", 0);
		swatchesSelectColor = this.getIntent().getIntExtra("swatchesSelectColor", 0);
		// Restores the caller's chosen swatch; isSwatchesClear is false while checks change, so
		// selected() ignores these events and neither overwrites the index nor tints the time,
		// e.g. index 30 checks group 30 / 13 = 2, child 30 % 13 = 4.
		if (selectedColor == 9) {
			isSwatchesClear = false;
			for (RadioGroup swatchesRg : swatchesRgs) {
				swatchesRg.clearCheck();
			}

			((RadioButton) swatchesRgs.get(swatchesSelectColor / 13)
					.getChildAt(swatchesSelectColor % 13))
					.setChecked(true);
			isSwatchesClear = true;
		} else {
			// Without a chosen colour any passed swatch index is discarded.
			swatchesSelectColor = 0;
		}

		isPush = this.getIntent().getBooleanExtra("isPush", false);
		if (isPush) {
			progressView.setVisibility(View.VISIBLE);
			progressTv.setVisibility(View.VISIBLE);
			saveImg.setVisibility(View.GONE);
			backImg.setVisibility(View.GONE);
			editColorImg.setVisibility(View.GONE);
			dragView.setDragAble(false);
			// Platform code 9 registers for the service's broadcasts before writing the type
			// command, so no state or progress broadcast is missed; the device's reply arrives as
			// the EventBus event handled in receiveEvent.
			if (AppConfig.getInstance().getDeviceFun().getPlatform() == 9) {
				IntentFilter filter = new IntentFilter();
				filter.addAction("com.sifli.watchfacelibrary.broadcast.BROADCAST_WATCHFACE_STATE");
				filter.addAction("com.sifli.watchfacelibrary.broadcast.BROADCAST_PROGRESS");
				LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
				NotifyWriteUtils.getInstance().write(CommandUtils.sendSifliType((byte) 0));
			} else {
				//推送背景
				updateFaceBg();
			}
		}
	}

	/**
	 * Runs on the main thread after the type command completes and starts the Sifli transfer of
	 * bg_picture.zip to the connected device with mode value 3.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void receiveEvent(String msgCode) {
		if ("event_sifli_type_set_finish".equals(msgCode)) {
			SifliWatchfaceService.startActionWatchface(this, getFilesDir() + "/" + "watch face" + "/" + "bg_picture.zip",
					MBleManager.getInstance().getDeviceAddress(), 3);
		}

	}





	/**
	 * Handles the Sifli service's broadcasts: a state of 0 counts as success, any other value
	 * (including the -1 default) as failure, and either outcome persists customizeBean and closes
	 * the screen.
	 */
	private final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if ("com.sifli.watchfacelibrary.broadcast.BROADCAST_WATCHFACE_STATE".equals(action)) {
				int state = intent.getIntExtra("Sifli.watchfacelibrary.broadcast.EXTRA_WATCHFACE_STATE", -1);
				if (state == 0) {
					customizeBean.setBgUpdate(0);
					SpUtils.saveJsonData("customize_watch_face_setting", customizeBean);
					ToastTool.showNormalLong(WatchFaceTimeEditActivity.this, R.string.contact_synchronize_success);
					WatchFaceTimeEditActivity.this.setResult(RESULT_OK);
				} else {
					// Failure marks the background as pending (1) unless it already holds 2, which
					// is kept.
					if (customizeBean.getBgUpdate() != 2)
						customizeBean.setBgUpdate(1);
					SpUtils.saveJsonData("customize_watch_face_setting", customizeBean);
					ToastTool.showNormalLong(WatchFaceTimeEditActivity.this, R.string.contact_synchronize_fail);
				}
				finish();
			} else if ("com.sifli.watchfacelibrary.broadcast.BROADCAST_PROGRESS".equals(action)) {
				// Progress is a percentage shown both as text and on the ring.
				int progress = intent.getIntExtra("Sifli.watchfacelibrary.broadcast.EXTRA_WATCHFACE_PROGRESS", 0);
				progressTv.setText(progress + "%");
				progressView.setProgress(progress);
			}

		}
	};

	/**
	 * OTAUtils reports through these methods; each posts to the UI thread, so views and toasts are
	 * touched from the main thread whatever thread calls back.
	 */
	private final OTAUtils.Callback callback = new OTAUtils.Callback() {
		@Override
		public void progress(int value) {
			runOnUiThread(() -> {
				progressTv.setText(value + "%");
				progressView.setProgress(value);
			});
		}

		@Override
		public void OTAFinish() {
			runOnUiThread(() -> {
				// Same success handling as the broadcast receiver: update state 0, persisted,
				// RESULT_OK returned.
				customizeBean.setBgUpdate(0);
				SpUtils.saveJsonData("customize_watch_face_setting", customizeBean);
				ToastTool.showNormalLong(WatchFaceTimeEditActivity.this, R.string.contact_synchronize_success);
				setResult(RESULT_OK);
				finish();
			});
		}

		@Override
		public void OTAError() {
			runOnUiThread(() -> {
				// Same failure rule as the receiver: a stored 2 is left alone, any other state
				// becomes 1.
				if (customizeBean.getBgUpdate() != 2)
					customizeBean.setBgUpdate(1);
				SpUtils.saveJsonData("customize_watch_face_setting", customizeBean);
				ToastTool.showNormalLong(WatchFaceTimeEditActivity.this, R.string.contact_synchronize_fail);
				finish();
			});
		}
	};


	/**
	 * Platform code 2 and 565-bitmap devices get a raw pixel payload built here; every other
	 * device gets the file path passed in the "filePath" extra.
	 */
	private void updateFaceBg() {
		//更新背景
		if (AppConfig.getInstance().getDeviceFun().getPlatform() == 2 || AppConfig.getInstance().getDeviceFun().is565Bmp) {

			int screenWidth, screenHeight;
			IdPicBean picBean = SpUtils.getShareData("key_custom_id_pic", IdPicBean.class);
			// The device screen size comes from the custom photo's stored resolution when present,
			// otherwise from the resolution-ratio table below.
			if (picBean != null && picBean.getExtraData() != null && picBean.getExtraData().getResolutionSize() != null) {
				screenWidth = picBean.getExtraData().getResolutionSize().getWidth();
				screenHeight = picBean.getExtraData().getResolutionSize().getHeight();
			} else {
				// 240 × 240 applies to ratio 1 and to any ratio code without a case.
				screenWidth = 240;
				screenHeight = 240;
				switch (AppConfig.getInstance().getDeviceFun().getDeviceResolutionRatio()) {
					case 2:
						screenHeight = 280;
						screenWidth = 240;
						break;
					case 3:
						screenHeight = 295;
						screenWidth = 240;
						break;
					case 4:
						screenHeight = 385;
						screenWidth = 320;
						break;
					case 5:
						screenHeight = 360;
						screenWidth = 360;
						break;
					case 6:
						screenHeight = 288;
						screenWidth = 240;
						break;
					case 7:
						screenHeight = 380;
						screenWidth = 320;
						break;
					case 8:
						screenHeight = 320;
						screenWidth = 320;
						break;
					case 9:
						screenHeight = 320;
						screenWidth = 172;
						break;
					case 10:
						screenHeight = 286;
						screenWidth = 240;
						break;
					case 11:
						screenHeight = 284;
						screenWidth = 240;
						break;
					case 12:
						screenHeight = 297;
						screenWidth = 240;
						break;
					case 13:
						screenHeight = 283;
						screenWidth = 240;
						break;
					case 14:
						screenHeight = 386;
						screenWidth = 320;
						break;
					case 15:
						screenHeight = 298;
						screenWidth = 240;
						break;
					case 16:
						screenHeight = 494;
						screenWidth = 410;
						break;
					default:
						break;
				}
			}

			// Converts the saved background image, not the temporary one, into 565 pixel bytes.
			byte[] bt = BitmapUtils.get565PicturePixel(BitmapFactory.decodeFile(getFilesDir() + "/" + "watch face" + "/" +
					SpUtils.getData("watch_face_paper", "") + ".jpg"));
			// Room for a 16-byte header in front of the pixel data.
			int byteLength = bt.length + 16;

			// 16字节头: 类型、宽、高、数据长度(小端), 其后为565像素数据
			byte[] bgData = new byte[byteLength];
			// Header bytes 1–3 and 12–15 stay zero; width, height and pixel length are stored low
			// byte first, e.g. width 320 becomes 0x40, 0x01 and a length of 115200 (0x1C200)
			// becomes 0x00, 0xC2, 0x01, 0x00.
			bgData[0] = (byte) 2;
			bgData[4] = (byte) (screenWidth & 0xff);
			bgData[5] = (byte) (screenWidth >> 8 & 0xff);
			bgData[6] = (byte) (screenHeight & 0xff);
			bgData[7] = (byte) (screenHeight >> 8 & 0xff);
			bgData[8] = (byte) (bt.length & 0xff);
			bgData[9] = (byte) (bt.length >> 8 & 0xff);
			bgData[10] = (byte) (bt.length >> 16 & 0xff);
			bgData[11] = (byte) (bt.length >> 24 & 0xff);
			// Pixels start right after the header; the finished buffer goes to OTAUtils along with
			// the device's 8-byte flag.
			System.arraycopy(bt, 0, bgData, 16, bt.length);
			//推送数据
			new OTAUtils(WatchFaceTimeEditActivity.this, (byte) 2, (byte) 1,
					bgData, getString(R.string.device_synchronous_text), false,
					AppConfig.getInstance().getDeviceFun().is8Bytes).setCallback(callback);
		} else {
			//推送数据
			new OTAUtils(WatchFaceTimeEditActivity.this, (byte) 2, (byte) 1,
					getIntent().getStringExtra("filePath"), getString(R.string.device_synchronous_text), false).setCallback(callback);
		}
	}

	/**
	 * Save converts the drag position to device pixels and returns it with the colour choice; back
	 * closes without a result; colour opens the swatch sheet.
	 */
	@OnClick({R.id.watch_face_time_edit_save_img, R.id.watch_face_time_edit_color_img, R.id.watch_face_time_edit_back_img})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.watch_face_time_edit_save_img: {
				Intent intent = new Intent();
				// Undoes the layout listener's scaling, e.g. a left of 300 with a coefficient of
				// 2.458 gives 122.
				int movedTimeX = (int) (dragView.getLeft() / coefficientWidth);
				int movedTimeY = (int) (dragView.getTop() / coefficientHeight);
				// Caps the position per resolution ratio code, most Y caps reduced by
				// getOffsetY(); ratios 4 and 14 use fixed Y caps, and ratio 16 or unknown codes
				// are not capped, e.g. ratio 1 on a 565 device allows Y up to 160 − 20 = 140.
				switch (AppConfig.getInstance().getDeviceFun().getDeviceResolutionRatio()) {
					case 1:
						if (movedTimeX > 140) {
							movedTimeX = 140;
						}
						if (movedTimeY > 160 - getOffsetY()) {
							movedTimeY = 160 - getOffsetY();
						}
						break;
					case 2:
						if (movedTimeX > 140) {
							movedTimeX = 140;
						}
						if (movedTimeY > 200 - getOffsetY()) {
							movedTimeY = 200 - getOffsetY();
						}
						break;
					case 3:
						if (movedTimeX > 140) {
							movedTimeX = 140;
						}
						if (movedTimeY > 215 - getOffsetY()) {
							movedTimeY = 215 - getOffsetY();
						}
						break;
					case 4:
						if (movedTimeX > 163) {
							movedTimeX = 163;
						}
						if (movedTimeY > 273) {
							movedTimeY = 273;
						}
						break;
					case 5:
						if (movedTimeX > 260) {
							movedTimeX = 260;
						}
						if (movedTimeY > 280 - getOffsetY()) {
							movedTimeY = 280 - getOffsetY();
						}
						break;
					case 6:
						if (movedTimeX > 140) {
							movedTimeX = 140;
						}
						if (movedTimeY > 208 - getOffsetY()) {
							movedTimeY = 208 - getOffsetY();
						}
						break;
					case 7:
						if (movedTimeX > 220) {
							movedTimeX = 220;
						}
						if (movedTimeY > 300 - getOffsetY()) {
							movedTimeY = 300 - getOffsetY();
						}
						break;
					case 8:
						if (movedTimeX > 195) {
							movedTimeX = 195;
						}
						if (movedTimeY > 230 - getOffsetY()) {
							movedTimeY = 230 - getOffsetY();
						}
						break;
					case 9:
						if (movedTimeX > 42) {
							movedTimeX = 42;
						}
						if (movedTimeY > 210 - getOffsetY()) {
							movedTimeY = 210 - getOffsetY();
						}
						break;
					case 10:
						if (movedTimeX > 140) {
							movedTimeX = 140;
						}
						if (movedTimeY > 206 - getOffsetY()) {
							movedTimeY = 206 - getOffsetY();
						}
						break;
					case 11:
						if (movedTimeX > 140) {
							movedTimeX = 140;
						}
						if (movedTimeY > 204 - getOffsetY()) {
							movedTimeY = 204 - getOffsetY();
						}
						break;
					case 12:
						if (movedTimeX > 140) {
							movedTimeX = 140;
						}
						if (movedTimeY > 217 - getOffsetY()) {
							movedTimeY = 217 - getOffsetY();
						}
						break;
					case 13:
						if (movedTimeX > 140) {
							movedTimeX = 140;
						}
						if (movedTimeY > 203 - getOffsetY()) {
							movedTimeY = 203 - getOffsetY();
						}
						break;
					case 14:
						if (movedTimeX > 220) {
							movedTimeX = 220;
						}
						if (movedTimeY > 306) {
							movedTimeY = 306;
						}
						break;
					case 15:
						if (movedTimeX > 140) {
							movedTimeX = 140;
						}
						if (movedTimeY > 219 - getOffsetY()) {
							movedTimeY = 219 - getOffsetY();
						}
						break;
						default:break;
				}
				intent.putExtra("movedTimeX", movedTimeX);
				intent.putExtra("movedTimeY", movedTimeY);

				// isSelected is set by pressing the colour button, so opening the sheet alone
				// already reports colour code 9.
				if (isSelected) {
					selectedColor = 9;
				}
				intent.putExtra("selectedColor", selectedColor);
				intent.putExtra("swatchesSelectColor", swatchesSelectColor);
				setResult(RESULT_OK, intent);
				finish();
				break;
			}
			case R.id.watch_face_time_edit_back_img:
				finish();
				break;
			case R.id.watch_face_time_edit_color_img:
				// Captures the current drag position before setDragParams rebuilds the layout
				// params, otherwise the widget would jump back to the old margins.
				timeX = dragView.getLeft() ;
				timeY = dragView.getTop() ;
				setDragParams();
				// Setting isSelected first lets the setOtherItemImg calls apply the current swatch
				// tint.
				isSelected = true;
				setOtherItemImg(timeAboveImg, aboveTime);
				setOtherItemImg(timeBelowImg, belowTime);
				//弹出颜色选择
				swatchesDialog.show();
				break;
			default:
				break;
		}
	}

	/**
	 * Y caps on 565-bitmap devices are 20 device pixels smaller; other devices use them unchanged.
	 */
	private int getOffsetY() {
		return AppConfig.getInstance().getDeviceFun().isIs565Bmp() ? 20 : 0;
	}

	/**
	 * Maps an item code to an image: 0 hides the view, 1–4 show the date, sleep, heart rate or
	 * step images, and other codes leave the view as it is.
	 */
	private void setOtherItemImg(ImageView imageView, int code) {
		switch (code) {
			case 0:
				imageView.setVisibility(View.INVISIBLE);
				break;
			case 4:
				imageView.setVisibility(View.VISIBLE);
				imageView.setImageResource(R.mipmap.watch_face_step);
				break;
			case 2:
				imageView.setVisibility(View.VISIBLE);
				imageView.setImageResource(R.mipmap.watch_face_sleep);
				break;
			case 3:
				imageView.setVisibility(View.VISIBLE);
				imageView.setImageResource(R.mipmap.watch_face_hr);
				break;
			case 1:
				imageView.setVisibility(View.VISIBLE);
				imageView.setImageResource(R.mipmap.watch_face_date);
				break;
			default:
				break;
		}
		if (!isSelected) {
			return;
		}
		// Tints all three time images, not only the one passed in, once a colour has been chosen.
		setTimeTextColor(swatchesColors[swatchesSelectColor]);
	}

	private void setTimeTextColor(int color) {
		// Builds the hex colour string for ImageTintUtils, left-padding short values to six
		// digits, e.g. 0xFF00 gives "ff00" then "00ff00"; a value with alpha bits such as
		// 0xFFFF0000 gives eight digits and is passed unpadded.
		String hex = Integer.toHexString(color);
		StringBuilder colorStr = new StringBuilder();
		//采取补零方式补全
		if (hex.length() < 6) {
			for (int i = 0; i < 6 - hex.length(); i++) {
				colorStr.append("0");
			}
			colorStr.append(hex);
		} else {
			colorStr.append(hex);
		}
		ImageTintUtils.changeImageTintRGB(timeImg, colorStr.toString());
		ImageTintUtils.changeImageTintRGB(timeAboveImg, colorStr.toString());
		ImageTintUtils.changeImageTintRGB(timeBelowImg, colorStr.toString());
	}

	/**
	 * The order rg1 to rg9 are added in fixes each group's position in the flat swatch index.
	 */
	private void initBottomSheet() {
		bottomSheetView.findViewById(R.id.watch_face_swatches_hide_img)
				.setOnClickListener(v -> swatchesDialog.dismiss());
		RadioGroup rg1 = bottomSheetView.findViewById(R.id.watch_face_swatches_rg_1);
		RadioGroup rg2 = bottomSheetView.findViewById(R.id.watch_face_swatches_rg_2);
		RadioGroup rg3 = bottomSheetView.findViewById(R.id.watch_face_swatches_rg_3);
		RadioGroup rg4 = bottomSheetView.findViewById(R.id.watch_face_swatches_rg_4);
		RadioGroup rg5 = bottomSheetView.findViewById(R.id.watch_face_swatches_rg_5);
		RadioGroup rg6 = bottomSheetView.findViewById(R.id.watch_face_swatches_rg_6);
		RadioGroup rg7 = bottomSheetView.findViewById(R.id.watch_face_swatches_rg_7);
		RadioGroup rg8 = bottomSheetView.findViewById(R.id.watch_face_swatches_rg_8);
		RadioGroup rg9 = bottomSheetView.findViewById(R.id.watch_face_swatches_rg_9);
		rg1.setOnCheckedChangeListener(checkedChangeListener);
		rg2.setOnCheckedChangeListener(checkedChangeListener);
		rg3.setOnCheckedChangeListener(checkedChangeListener);
		rg4.setOnCheckedChangeListener(checkedChangeListener);
		rg5.setOnCheckedChangeListener(checkedChangeListener);
		rg6.setOnCheckedChangeListener(checkedChangeListener);
		rg7.setOnCheckedChangeListener(checkedChangeListener);
		rg8.setOnCheckedChangeListener(checkedChangeListener);
		rg9.setOnCheckedChangeListener(checkedChangeListener);
		swatchesRgs.add(rg1);
		swatchesRgs.add(rg2);
		swatchesRgs.add(rg3);
		swatchesRgs.add(rg4);
		swatchesRgs.add(rg5);
		swatchesRgs.add(rg6);
		swatchesRgs.add(rg7);
		swatchesRgs.add(rg8);
		swatchesRgs.add(rg9);
	}

	private RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			selected(group, checkedId);
		}
	};

	/**
	 * Keeps a single swatch checked across all nine groups: clearing the other groups fires this
	 * listener again, and the isSwatchesClear flag makes those nested calls do nothing so they
	 * cannot overwrite the index.
	 */
	private void selected(RadioGroup radioGroup, int checkedId) {
		if (isSwatchesClear) {
			isSwatchesClear = false;
			for (RadioGroup swatchesRg : swatchesRgs) {
				if (swatchesRg != radioGroup) {
					swatchesRg.clearCheck();
				}
			}
			isSwatchesClear = true;
			// Flat index of the checked button, e.g. the first button of the second group gives 1
			// × 13 + 0 = 13.
			swatchesSelectColor = swatchesRgs.indexOf(radioGroup) * 13 + radioGroup
					.indexOfChild(radioGroup.findViewById(checkedId));
			setOtherItemImg(timeAboveImg, aboveTime);
			setOtherItemImg(timeBelowImg, belowTime);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Restores the position saved in onPause, since a new layout pass could otherwise reset
		// the drag view.
		setDragParams();
	}

	/**
	 * Sizes the drag view from the custom widget picture at ×3 or ×2 and offsets it by
	 * timeX/timeY; it does nothing without custom photo data.
	 */
	private void setDragParams() {
		IdPicBean picBean = SpUtils.getShareData("key_custom_id_pic", IdPicBean.class);
		if (picBean == null || picBean.getExtraData() == null) {
			return;
		}

		RelativeLayout.LayoutParams params;
		if (resolutionWidth >= 1080) {
			params = new RelativeLayout.LayoutParams((int) (picBean.getExtraData().getWidgetPic().getWidth() * 3f),
					(int) (picBean.getExtraData().getWidgetPic().getHeight() * 3f));
		} else {
			params = new RelativeLayout.LayoutParams((int) (picBean.getExtraData().getWidgetPic().getWidth() * 2f),
					(int) (picBean.getExtraData().getWidgetPic().getHeight() * 2f));
		}
		//设置拖动范围
		params.setMarginStart(timeX);
		params.setMargins(0, timeY, 0, 0);
		dragView.setLayoutParams(params);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Keeps the dragged position so onResume can put the widget back in the same place.
		timeX = dragView.getLeft();
		timeY = dragView.getTop();
	}

	@Override
	protected void onCreateMap(Bundle savedInstanceState) {
		super.onCreateMap(savedInstanceState);
		setDisableStatusBar(true);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed; during a push it is ignored so the transfer cannot be left half
		// done, and other keys return false.
		if (keyCode == KeyEvent.KEYCODE_BACK) {/**如果是进度页面进行推送背景任务,则不做任何处理*/
			if (!isPush) {
				finish();
			}
			return true;
		}
		return false;
	}

	@Override
	protected void onDestroy() {
		// Undoes both registrations from init; the local receiver is registered only for platform
		// code 9 pushes.
		EventBus.getDefault().unregister(this);
		LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
		super.onDestroy();
	}
}
