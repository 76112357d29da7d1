/*
 * Lets the user build a custom watch face: a background, a time block that can be dragged, and two
 * widget slots above and below the time, previewed at screen scale and then sent to the watch.
 * Layout sizes come from a server IdPicBean cached in SpUtils under "key_custom_id_pic". The
 * working settings live in customizeBean, which this class persists only when the
 * "event_custom_watch_face_ack" event arrives. Positions are stored in device pixels in the bean
 * and in view pixels in timeX/timeY, converted through coefficientWidth/Height, so setWidgetSize
 * must run before setDragView. A picked image goes from gallery to the crop screen, then to
 * onActivityResult and saveAndShowTemp; saveChange writes the command, and the update event then
 * makes updateFaceBg build the background file and open WatchFaceTimeEditActivity.
 */
package com.brirolor.fitpray.function.home.fragment.dial.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.bluetrum.abpartool.ParTool;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.Constants;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BasePictureActivity;
import com.brirolor.fitpray.base.fragment.BaseFragment;
import com.brirolor.fitpray.ble.MBleManager;
import com.brirolor.fitpray.ble.bean.CustomizeWatchFaceBean;
import com.brirolor.fitpray.ble.bean.WatchFaceBean;
import com.brirolor.fitpray.ble.listener.BleStateListener;
import com.brirolor.fitpray.ble.utils.BleUtils;
import com.brirolor.fitpray.ble.utils.CommandUtils;
import com.brirolor.fitpray.ble.utils.HexUtil;
import com.brirolor.fitpray.ble.utils.NotifyWriteUtils;
import com.brirolor.fitpray.event.DataSyncCompleteEvent;
import com.brirolor.fitpray.event.DeviceFunEvent;
import com.brirolor.fitpray.function.device.WatchFaceTimeEditActivity;
import com.brirolor.fitpray.network.NetWorkManager;
import com.brirolor.fitpray.network.bean.IdPicBean;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.fitpray.utils.BitmapUtils;
import com.brirolor.fitpray.utils.DialGenerateUtils;
import com.brirolor.fitpray.utils.FileUtils;
import com.brirolor.fitpray.utils.GlideEngine;
import com.brirolor.fitpray.utils.ImageLoaderUtils;
import com.brirolor.fitpray.utils.ImageTintUtils;
import com.brirolor.fitpray.utils.ImageUtils;
import com.brirolor.fitpray.utils.SignUtils;
import com.brirolor.fitpray.view.CoverView;
import com.brirolor.fitpray.view.DragView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.luck.picture.lib.utils.StyleUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.sifli.ezip.sifliEzipUtil;
import com.weigan.loopview.LoopView;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;
import com.ys.module.log.LogUtils;
import com.ys.module.toast.ToastTool;
import com.ys.module.view.MarqueeTextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Diy Dial
 *
 */

public class DiyDialFragment extends BaseFragment implements BleStateListener {
    /**
     * Colour swatch sheet, inflated once in init; initBottomSheet looks up its nine RadioGroups
     * inside it.
     */
    private View bottomSheetView;
    private BottomSheetDialog swatchesDialog;
    /**
     * Swatch rows in the order rg_1 to rg_9. The list index is the row number used in row * 13 +
     * column to build selectedColor.
     */
    private final List<RadioGroup> swatchesRgs = new ArrayList<>();
    /**
     * Colours from the swatch resource array, indexed by selectedColor. saveChange reloads them if
     * it is called before init has filled this field.
     */
    private int[] swatchesColors;
    private BottomSheetDialog funSelectDialog;
    private View funSelectView;
    /**
     * Request code for WatchFaceTimeEditActivity. A RESULT_OK reply makes onActivityResult reread
     * customizeBean from SpUtils.
     */
    private final int PUSH_PAPER_REQUEST_CODE = 1001;
    /**
     * View pixels per device pixel, set by setWidgetSize. With 2.0, a device x of 20 is drawn 40
     * view pixels from the preview's left edge.
     */
    private double coefficientWidth;
    private double coefficientHeight;
    private CustomizeWatchFaceBean customizeBean;
    /**
     * While true, checkedChangeListener reacts to a swatch change. It is set false around
     * programmatic clearCheck and setChecked calls so that the callbacks those calls fire are
     * ignored.
     */
    private boolean isSwatchesClear = true;
    /**
     * Index into swatchesColors. The default 12 is row 0, column 12 of the 13-wide grid; the reset
     * action returns to it.
     */
    private int selectedColor = 12;
    /**
     * Left margin of dragView in view pixels. setWidgetSize derives it from the bean's device
     * value, and onMoveEnd reads it back from the view.
     */
    private int timeX;
    private int timeY;
    /**
     * Last index the wheel listener reported, or -1 if the wheel has reported none. The confirm
     * button leaves the bean's value alone while this is -1, and the field is not reset after a
     * confirm.
     */
    private int aboveTimeFunSelected = -1;
    private int belowTimeFunSelected = -1;
    private LoopView aboveLoop;
    private LoopView belowLoop;
    /**
     * Full path of the temporary JPEG most recently written by saveAndShowTemp.
     */
    private String fileId = "";
    /**
     * Screen width cached in SpUtils under "resolution". At 1080 or more, server sizes are scaled
     * by 3 for the preview; below that, by 2. A missing value reads as 0 and takes the 2x path.
     */
    private int resolutionWidth = 0;
    /**
     * Main-looper handler, so the delayed dialog dismissal in saveChange runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private QMUITipDialog tipDialog;
    /**
     * Last quality used to build PAR bytes, from 100 down in steps of 5. saveChange treats 0 as
     * "no quality fitted" on 8-byte devices.
     */
    private int parQuality = 100;
    /**
     * Decoded BMP that convertPar keeps, so each PAR retry recompresses from this source.
     */
    private Bitmap compressParBitmap;
    private PictureSelectorStyle selectorStyle;
    /**
     * Preview container. setIdImg switches it to circle mode for shape 2, and setWidgetSize gives
     * it the scaled corner radius.
     */
    @BindView(R.id.fragment_diy_dial_preview_container_rl)
    CoverView coverView;

    @BindView(R.id.diy_dial_empty_view)
    QMUIEmptyView emptyView;

    @BindView(R.id.fragment_diy_dial_id_img)
    ImageView idImg;

    @BindView(R.id.fragment_diy_dial_preview_img)
    ImageView previewImg;

    /**
     * Time block the user drags. Its size comes from setDragView, and its movement bounds from
     * dragView.setScreen in setWidgetSize.
     */
    @BindView(R.id.fragment_diy_dial_time_area_view)
    DragView dragView;
    @BindView(R.id.fragment_diy_dial_time_img)
    ImageView timeImg;
    @BindView(R.id.fragment_diy_dial_time_above_img)
    ImageView timeAboveImg;
    @BindView(R.id.fragment_diy_dial_time_below_img)
    ImageView timeBelowImg;
    @BindView(R.id.fragment_diy_dial_ai_des_et)
    EditText desEt;
    @BindView(R.id.fragment_diy_dial_ai_width_et)
    EditText widthEt;
    @BindView(R.id.fragment_diy_dial_ai_height_et)
    EditText heightEt;
    @BindView(R.id.fragment_diy_dial_ai_step_et)
    EditText stepEt;
    @BindView(R.id.fragment_diy_dial_ai_similar_et)
    EditText similarEt;
    @BindView(R.id.fragment_diy_dial_ai_type_sp)
    Spinner typeSp;

    /**
     * Reset action. receiveEvent hides it, keeping its layout space, when the device reports
     * isSupportDiyRdefault.
     */
    @BindView(R.id.fragment_diy_dial_reset_tv)
    MarqueeTextView fragment_diy_dial_reset_tv;

    /**
     * Value chosen in typeSp. Spinner position 2 maps to 5, and every other position maps to
     * itself, so positions 0, 1 and 3 give 0, 1 and 3.
     */
    private int aiType = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.fragmeng_diy_dial;
    }

    @Override
    protected void init() {
        // These registrations pair with the unregister calls in onDestroy. Both must happen before
        // any sync, setting or BLE event reaches this fragment.
        EventBus.getDefault().register(this);
        MBleManager.getInstance().addConnectStateListener(this);
        // Null when no settings have been saved yet; setViewShow then skips building the preview.
        customizeBean = SpUtils.getShareData("customize_watch_face_setting", CustomizeWatchFaceBean.class);
        swatchesColors = getResources().getIntArray(R.array.watch_face_time_swatches_arr);
        selectorStyle = new PictureSelectorStyle();
        dragView.setOnMoveListener(new DragView.OnMoveListener() {
            @Override
            public void onMove() {
            }

            @Override
            public void onMoveEnd() {
                // Reads the dropped position from the view, then converts it to device pixels by
                // dividing by the coefficients. For example, left 300 with coefficientWidth 2.0
                // gives a device x of 150.
                timeX = dragView.getLeft();
                timeY = dragView.getTop();
                int timeX = (int) (DiyDialFragment.this.timeX / coefficientWidth);
                // Resolution code 15 clamps the device position: x to at most 140, and y to at
                // most 219 minus getOffsetY, which is 199 on 565 devices and 219 otherwise.
                // Continuing the example, 150 is stored as 140.
                if (AppConfig.getInstance().getDeviceFun().getDeviceResolutionRatio() == 15) {
                    if (timeX > 140) {
                        timeX = 140;
                    }
                }
                customizeBean.setTimeX(timeX);
                int timeY = (int) (DiyDialFragment.this.timeY / coefficientHeight);
                if (AppConfig.getInstance().getDeviceFun().getDeviceResolutionRatio() == 15) {
                    if (timeY > (219 - getOffsetY())) {
                        timeY = 219 - getOffsetY();
                    }
                }
                customizeBean.setTimeY(timeY);
                // Reapplies the margins from the view-pixel fields just read, so the block keeps
                // the size setDragView computes.
                setDragView();
            }
        });
        typeSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 2) {
                    aiType = 5;
                } else {
                    aiType = position;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Loading dialog that cannot be cancelled. It is dismissed by the ack and update events,
        // by the 3000 ms timer in saveChange, on disconnect and in onDestroy.
        tipDialog = new QMUITipDialog.Builder(mActivity).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        tipDialog.setCancelable(false);
        // Shows the loading state until getIdPic, started by dataSyncComplete, reports success or
        // failure.
        emptyView.show(true);
        resolutionWidth = (int) SpUtils.getData("resolution", 0);
        // Inflated without a parent, so the root's layout params are decided by the
        // BottomSheetDialog it is handed to.
        bottomSheetView = getLayoutInflater().inflate(R.layout.bottom_sheet_watch_face_swatches, null);
        swatchesDialog = new BottomSheetDialog(mActivity);
        swatchesDialog.setContentView(bottomSheetView);
        initBottomSheet();
        funSelectView = getLayoutInflater().inflate(R.layout.bottom_sheet_dial_fun_select, null);
        funSelectDialog = new BottomSheetDialog(mActivity);
        funSelectDialog.setContentView(funSelectView);
        // Clears the background of the sheet container, leaving only funSelectView's own
        // background visible.
        funSelectDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        setFunSelectView();
    }

    /**
     * 20 on 565 devices and 0 otherwise; used only in the y clamp for resolution code 15.
     */
    private int getOffsetY() {
        return AppConfig.getInstance().getDeviceFun().isIs565Bmp() ? 20 : 0;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dataSyncComplete(DataSyncCompleteEvent event) {
        // Once a data sync finishes, fetches the layout data that every preview size and position
        // depends on.
        getIdPic();
    }

    private void getIdPic() {
        // Query for the layout data, keyed by resolution code and shape.
        Map<String, String> pubQueryMap = Constants.getPubQueryMap();
        pubQueryMap.put("rid", AppConfig.getInstance().getDeviceFun().getDeviceResolutionRatio() + "");
        pubQueryMap.put("shape", AppConfig.getInstance().getDeviceFun().getDeviceShape() + "");
        // The client and product codes are sent only when both are non-empty.
        if (!TextUtils.isEmpty(AppConfig.getInstance().getProductClientName()) && !TextUtils.isEmpty(AppConfig.getInstance().getProductClientDevice())) {
            pubQueryMap.put("custom_code", AppConfig.getInstance().getProductClientName());
            pubQueryMap.put("product_code", AppConfig.getInstance().getProductClientDevice());
        }
        // The signature is computed over the map as it stands, so it must stay the last key added;
        // any key put after it would be sent unsigned.
        pubQueryMap.put("sign", SignUtils.getSign(pubQueryMap, true));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getIdPic(pubQueryMap),
                bean -> {
                    // Counts as success only with a non-empty thumbnail. A missing thumbnail gets
                    // the same retry view as a network error.
                    if (bean != null && !TextUtils.isEmpty(bean.getThumb())) {
                        if (emptyView.isShowing()) {
                            emptyView.hide();
                        }
                        // Caches the bean, which setWidgetSize, setIdImg, setDragView, gallery,
                        // saveAndShowTemp and getBufferLength all read back.
                        SpUtils.saveJsonData("key_custom_id_pic", bean);
                        // This fragment also receives this string event. Its handler reloads the
                        // cache and loads the thumbnail into idImg, so the image is drawn through
                        // that path.
                        EventBus.getDefault().post("event_custom_id_pic_update");
                        // setViewShow runs first because setWidgetSize sets timeX/timeY, which
                        // setDragView turns into margins.
                        setViewShow();
                        setDragView();
                    } else {
                        // Each tap on retry shows the loading state again and repeats the request;
                        // the number of taps is not limited.
                        emptyView.show(false, getString(R.string.load_more_fail), null, getString(R.string.text_click_retry), v -> {
                            emptyView.show(true);
                            getIdPic();
                        });
                    }
                }, throwable -> {
                    emptyView.show(false, getString(R.string.load_more_fail), null, getString(R.string.text_click_retry), v -> {
                        emptyView.show(true);
                        getIdPic();
                    });
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void customSettingUpdate(String eventMessage) {
        // Dispatches string events on the main thread. Any string not listed here is ignored.
        switch (eventMessage) {
            case "event_custom_dial_setting_update":
                // Reloads the settings written elsewhere. If the bean is null, the widget slots
                // fall back to types 1 and 4, the date and step entries in the wheel list.
                customizeBean = SpUtils.getShareData("customize_watch_face_setting", CustomizeWatchFaceBean.class);
                setOtherItemImg(timeAboveImg, customizeBean != null ? customizeBean.getAboveTime() : 1);
                setOtherItemImg(timeBelowImg, customizeBean != null ? customizeBean.getBelowTime() : 4);
                setViewShow();
                setDragView();
                break;
            case "event_custom_watch_face_update":
                // The device accepted the watch face, so the background file is built next and the
                // edit screen opened.
                if (tipDialog.isShowing()) tipDialog.dismiss();
                updateFaceBg();
                break;
            case "event_custom_watch_face_ack":
                if (tipDialog.isShowing()) tipDialog.dismiss();
                // The only place this class saves customizeBean. Changes made on this screen stay
                // in memory until this acknowledgement arrives.
                SpUtils.saveJsonData("customize_watch_face_setting", customizeBean);
                // A bgUpdate of 1 is set when the user picks a gallery image; that path goes on to
                // the edit screen, so the success toast is shown only for other values.
                if (customizeBean.getBgUpdate() != 1) {
                    ToastTool.showNormalLong(mActivity, getString(R.string.setting_success_text));
                }
                break;
            case "event_unbind_device":
                // After unbinding, the screen returns to the loading state until new layout data
                // arrive.
                emptyView.show(true);
                break;
            case "event_custom_id_pic_update":
                // Redraws from the cached layout data only when it has a thumbnail.
                IdPicBean idPicBean = SpUtils.getShareData("key_custom_id_pic", IdPicBean.class);
                if (idPicBean != null && !TextUtils.isEmpty(idPicBean.getThumb())) {
                    setViewShow();
                    setDragView();
                    Glide.with(idImg).load(idPicBean.getThumb()).into(idImg);
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(DeviceFunEvent deviceFunEvent) {
        // INVISIBLE rather than GONE, so the surrounding layout does not shift.
        fragment_diy_dial_reset_tv.setVisibility(deviceFunEvent.isSupportDiyRdefault() ? View.INVISIBLE : View.VISIBLE);
    }

    private void setDragView() {
        // Sizes the drag view from the server's widget size, scaled by 3 or 2. For example, a
        // widget of 100 x 40 becomes 300 x 120 view pixels when resolutionWidth is 1080. Without
        // layout data the current params are kept.
        IdPicBean idPicBean = SpUtils.getShareData("key_custom_id_pic", IdPicBean.class);
        if (idPicBean != null && idPicBean.getExtraData() != null) {
            RelativeLayout.LayoutParams layoutParams1;
            if (resolutionWidth >= 1080) {
                layoutParams1 = new RelativeLayout.LayoutParams(
                        (int) (idPicBean.getExtraData().getWidgetPic().getWidth() * 3), (int) (idPicBean.getExtraData().getWidgetPic().getHeight() * 3));
            } else {
                layoutParams1 = new RelativeLayout.LayoutParams(
                        (int) (idPicBean.getExtraData().getWidgetPic().getWidth() * 2), (int) (idPicBean.getExtraData().getWidgetPic().getHeight() * 2));
            }
            // Places the block at the view-pixel offsets. timeX and timeY must already be set by
            // setWidgetSize or by a drag.
            layoutParams1.setMarginStart(timeX);
            layoutParams1.setMargins(0, timeY, 0, 0);
            dragView.setLayoutParams(layoutParams1);
        }
    }

    private void setViewShow() {
        // Does nothing until a settings bean exists. The order matters: setWidgetSize fixes the
        // coefficients, and setIdImg and setPreviewImg rely on the bean and the cache.
        if (customizeBean != null) {
            setWidgetSize();
            setIdImg();
            setPreviewImg();
            // Finds the swatch whose RGB565 form equals the bean's stored colour; the first match
            // wins. With no match, selectedColor and the current tint stay as they were.
            for (int type = 0; type < swatchesColors.length; type++) {
                if (customizeBean.getColor() == getRGB565(swatchesColors[type])) {
                    selectedColor = type;
                    setTimeTextColor(swatchesColors[type]);
                    break;
                }
            }
        }
    }

    /**
     * ID Picture
     */
    private void setIdImg() {
        // Fallback height, scaled from a 720-wide reference. A 1080-pixel screen gives 1080 / 720
        // * 780 = 1170.
        int height = (int) (((double) QMUIDisplayHelper.getScreenWidth(mActivity) / 720D) * 780d);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, height);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        idImg.setLayoutParams(layoutParams);
        IdPicBean idPicBean = SpUtils.getShareData("key_custom_id_pic", IdPicBean.class);
        // With complete layout data, the server's ID picture size, scaled by 3 or 2, replaces the
        // fallback size, and the thumbnail is loaded.
        if (idPicBean != null && !TextUtils.isEmpty(idPicBean.getThumb()) && idPicBean.getExtraData() != null) {
            RelativeLayout.LayoutParams layoutParams1;
            if (resolutionWidth >= 1080) {
                layoutParams1 = new RelativeLayout.LayoutParams(
                        (int) (idPicBean.getExtraData().getIdPic().getWidth() * 3), (int) (idPicBean.getExtraData().getIdPic().getHeight() * 3));
            } else {
                layoutParams1 = new RelativeLayout.LayoutParams(
                        (int) (idPicBean.getExtraData().getIdPic().getWidth() * 2), (int) (idPicBean.getExtraData().getIdPic().getHeight() * 2));
            }
            layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
            idImg.setLayoutParams(layoutParams1);
            Glide.with(idImg).load(idPicBean.getThumb()).into(idImg);
        }
        // Shape 2 is drawn as a circle; any other shape is not.
        coverView.setCircle(AppConfig.getInstance().getDeviceFun().getDeviceShape() == 2); // 圆形显示
    }

    /**
     * Calculate Coefficient
     */
    private void setWidgetSize() {
        // Fallback preview size, 480 on a 1080-wide reference, with a 240-pixel device. On a 1080
        // screen that is 480 x 480 and coefficients of 2.0.
        int imgWidth = (int) (((double) QMUIDisplayHelper.getScreenWidth(mActivity) / 1080D) * 480);
        int imgHeight = (int) (((double) QMUIDisplayHelper.getScreenWidth(mActivity) / 1080D) * 480);
        coefficientWidth = imgWidth / 240.0;
        coefficientHeight = imgHeight / 240.0;
        IdPicBean idPicBean = SpUtils.getShareData("key_custom_id_pic", IdPicBean.class);
        // With layout data, the dial size and corner radius are scaled by 3 or 2, and the
        // coefficients become preview size divided by device resolution. For example, a dial width
        // of 200 at 3x gives 600, and 600 / 240 = 2.5.
        if (idPicBean != null && idPicBean.getExtraData() != null) {
            if (resolutionWidth >= 1080) {
                imgWidth = (int) (idPicBean.getExtraData().getDialPic().getWidth() * 3);
                imgHeight = (int) (idPicBean.getExtraData().getDialPic().getHeight() * 3);
                coverView.setRadius(idPicBean.getExtraData().getBorderRadius().getSize() * 3);
            } else {
                imgWidth = (int) (idPicBean.getExtraData().getDialPic().getWidth() * 2);
                imgHeight = (int) (idPicBean.getExtraData().getDialPic().getHeight() * 2);
                coverView.setRadius(idPicBean.getExtraData().getBorderRadius().getSize() * 2);
            }
            coefficientWidth = imgWidth / (idPicBean.getExtraData().getResolutionSize().getWidth() * 1D);
            coefficientHeight = imgHeight / (idPicBean.getExtraData().getResolutionSize().getHeight() * 1D);
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                imgWidth, imgHeight);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        previewImg.setLayoutParams(layoutParams);
        // Converts the stored device position to view pixels for setDragView. With a coefficient
        // of 2.5, a device x of 20 becomes 50.
        timeX = (int) (customizeBean.getTimeX() * coefficientWidth);
        timeY = (int) (customizeBean.getTimeY() * coefficientHeight);
        // Limits the drag area to the preview size just computed.
        dragView.setScreen(imgWidth, imgHeight);
    }

    /**
     * Dial Bg
     */
    private void setPreviewImg() {
        // Any bgUpdate other than 2 shows the locally stored background. A value of 2 asks the
        // server for the background identified by the bean's face code.
        if (customizeBean.getBgUpdate() != 2) {
            // The name comes from "watch_face_paper", which updateFaceBg writes. If the file is
            // missing, the preview keeps whatever image it had.
            File file = new File(mActivity.getFilesDir() + "/watch face/" + SpUtils.getData("watch_face_paper", "") + ".jpg");
            if (file.exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                previewImg.setImageBitmap(bitmap);
            }
        } else {
            Map<String, String> pubQueryMap = Constants.getPubQueryMap();
            pubQueryMap.put("bgimg_code", customizeBean.getFaceCode());
            pubQueryMap.put("rid", AppConfig.getInstance().getDeviceFun().getDeviceResolutionRatio() + "");
            pubQueryMap.put("shape", AppConfig.getInstance().getDeviceFun().getDeviceShape() + "");
            // Unlike getIdPic, the client and product codes are always added here, even when
            // empty.
            pubQueryMap.put("custom_code", AppConfig.getInstance().getProductClientName());
            pubQueryMap.put("product_code", AppConfig.getInstance().getProductClientDevice());
            pubQueryMap.put("sign", SignUtils.getSign(pubQueryMap, true));
            NetWorkManager.toSubscribe(NetWorkManager.getRequest().getBgImg(pubQueryMap),
                    bean -> {
                        if (bean != null && !TextUtils.isEmpty(bean.getThumb())) {
                            // An empty reply or an error both fall back to the bundled default
                            // image.
                            Glide.with(mActivity).load(bean.getThumb()).into(previewImg);
                        } else {
                            setPreviewDefault();
                        }
                    }, throwable -> {
                        setPreviewDefault();
                    });
        }
    }

    private void setPreviewDefault() {
        // Looks for a per-resolution resource such as img_default_dial_5. getIdentifier returns 0
        // when none exists, so shape 1 then uses the rectangular image and every other shape the
        // round one.
        int drawable = getResources().getIdentifier("img_default_dial_" + AppConfig.getInstance().getDeviceFun().getDeviceResolutionRatio(), "mipmap", mActivity.getPackageName());
        if (drawable == 0) {
            if (AppConfig.getInstance().getDeviceFun().getDeviceShape() == 1) {
                //rect
                drawable = R.mipmap.img_default_dial;
            } else {
                //circle
                drawable = R.mipmap.img_default_dial_round;
            }
        }
        previewImg.setImageResource(drawable);
    }

    private void setOtherItemImg(ImageView otherImg, int type) {
        // Types follow the wheel item order in setFunSelectView: 0 hides the slot, and 1 to 4 show
        // the date, sleep, heart rate or step icon. Any other value leaves the slot as it was.
        switch (type) {
            case 0:
                otherImg.setVisibility(View.INVISIBLE);
                break;
            case 1:
                otherImg.setVisibility(View.VISIBLE);
                otherImg.setImageResource(R.mipmap.watch_face_date);
                break;
            case 2:
                otherImg.setVisibility(View.VISIBLE);
                otherImg.setImageResource(R.mipmap.watch_face_sleep);
                break;
            case 3:
                otherImg.setVisibility(View.VISIBLE);
                otherImg.setImageResource(R.mipmap.watch_face_hr);
                break;
            case 4:
                otherImg.setVisibility(View.VISIBLE);
                otherImg.setImageResource(R.mipmap.watch_face_step);
                break;
        }
        // Every call re-tints all three time images with the current swatch, so calling this after
        // changing selectedColor also recolours the preview.
        setTimeTextColor(swatchesColors[selectedColor]);
    }

    private int getRGB565(int color) {
        // Keeps the top 5 red, 6 green and 5 blue bits, and the masks drop alpha. For example,
        // 0xFFFFFF gives 31, 63 and 31, which pack to 65535, and 0xFF0000 packs to 0xF800.
        int r = (color & 0xf80000) >> 19;
        int g = (color & 0xfc00) >> 10;
        int b = (color & 0xf8) >> 3;
        return (r << 11) + (g << 5) + b;
    }

    private void setTimeTextColor(int color) {
        // Pads to 6 hex digits when the value is shorter: 0xFF becomes "0000ff". A colour with a
        // non-zero alpha gives 8 digits and is passed through unchanged.
        String colorHex = Integer.toHexString(color);
        StringBuilder colorBuffer = new StringBuilder();
        if (colorHex.length() < 6) {
            for (int i = 0; i < 6 - colorHex.length(); i++) {
                colorBuffer.append("0");
            }
        }
        colorBuffer.append(colorHex);
        ImageTintUtils.changeImageTintRGB(timeImg, colorBuffer.toString());
        ImageTintUtils.changeImageTintRGB(timeAboveImg, colorBuffer.toString());
        ImageTintUtils.changeImageTintRGB(timeBelowImg, colorBuffer.toString());
    }

    private void setFunSelectView() {
        aboveLoop = funSelectView.findViewById(R.id.dial_fun_select_above_loop);
        // Both wheels use the same colours, no divider line and the same item list.
        aboveLoop.setDividerColor(0);
        aboveLoop.setCenterTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
        aboveLoop.setOuterTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
        belowLoop = funSelectView.findViewById(R.id.dial_fun_select_below_loop);
        belowLoop.setDividerColor(0);
        belowLoop.setCenterTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
        belowLoop.setOuterTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
        // The item order defines the type numbers stored in the bean and read by setOtherItemImg:
        // 0 hide, 1 date, 2 sleep, 3 heart rate, 4 step.
        List<String> items = new ArrayList<>();
        items.add(getString(R.string.watch_face_time_other_hide));
        items.add(getString(R.string.watch_face_time_other_date));
        items.add(getString(R.string.watch_face_time_other_sleep));
        items.add(getString(R.string.watch_face_time_other_hr));
        items.add(getString(R.string.watch_face_time_other_step));
        aboveLoop.setListener(index -> aboveTimeFunSelected = index);
        aboveLoop.setItems(items);
        belowLoop.setListener(index -> belowTimeFunSelected = index);
        belowLoop.setItems(items);
        funSelectView.findViewById(R.id.dial_fun_select_cancel_tv).setOnClickListener(v -> {
            funSelectDialog.dismiss();
        });
        funSelectView.findViewById(R.id.dial_fun_select_confirm_tv).setOnClickListener(v -> {
            // Applies only the wheels that have reported an index and redraws their slots. Nothing
            // is sent to the device until saveChange.
            if (aboveTimeFunSelected != -1) {
                customizeBean.setAboveTime(aboveTimeFunSelected);
                setOtherItemImg(timeAboveImg, aboveTimeFunSelected);
            }
            if (belowTimeFunSelected != -1) {
                customizeBean.setBelowTime(belowTimeFunSelected);
                setOtherItemImg(timeBelowImg, belowTimeFunSelected);
            }
            funSelectDialog.dismiss();
        });
    }

    @OnClick({R.id.fragment_diy_dial_bg_select_tv, R.id.fragment_diy_dial_color_img,
            R.id.fragment_diy_dial_widget_img, R.id.fragment_diy_dial_reset_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            // The background button opens the picker; the crop size and ratio are prepared inside
            // gallery.
            case R.id.fragment_diy_dial_bg_select_tv:
                gallery();
                break;
            case R.id.fragment_diy_dial_color_img:
                // The flag is lowered so that clearing the groups and pre-checking the current
                // swatch do not run checkedChangeListener and change selectedColor.
                isSwatchesClear = false;
                for (RadioGroup radioGroup : swatchesRgs) {
                    radioGroup.clearCheck();
                }
                // Maps the index back to the grid: 30 gives row 2, column 4, and the default 12
                // gives row 0, column 12.
                int line = selectedColor / 13;
                int column = selectedColor % 13;
                ((RadioButton) swatchesRgs.get(line).getChildAt(column)).setChecked(true);
                isSwatchesClear = true;
                swatchesDialog.show();
                break;
            case R.id.fragment_diy_dial_widget_img:
                // Opens the wheels at the stored types, so confirming without scrolling keeps
                // them.
                aboveLoop.setCurrentPosition(customizeBean.getAboveTime());
                belowLoop.setCurrentPosition(customizeBean.getBelowTime());
                funSelectDialog.show();
                break;
            case R.id.fragment_diy_dial_reset_tv:
                // Resets colour, position and slots in memory only. The position 20, 20 is in
                // device pixels, so with a coefficient of 2.0 the block is drawn at 40, 40.
                selectedColor = 12;
                timeX = (int) (20 * coefficientWidth);
                timeY = (int) (20 * coefficientHeight);
                customizeBean.setTimeX(20);
                customizeBean.setTimeY(20);
                customizeBean.setAboveTime(1);
                customizeBean.setBelowTime(4);
                // A bgUpdate of 2 makes the setPreviewImg call below fetch the server background.
                customizeBean.setBgUpdate(2);
                customizeBean.setColor(getRGB565(swatchesColors[selectedColor]));
                setOtherItemImg(timeAboveImg, 1);
                setOtherItemImg(timeBelowImg, 4);
                setPreviewImg();
                setDragView();
                setTimeTextColor(swatchesColors[selectedColor]);
                break;
        }
    }

    /**
     * Sends the custom watch face settings to the device.
     */
    public void saveChange() {
        // The checks run in this order. The dialog must exist. Devices flagged as 8-byte need PAR
        // bytes from a picked background. A parQuality value of 0 means no quality fitted. Nothing
        // is sent, and no message is shown, unless BleUtils reports the device idle.
        if (tipDialog == null) {
            return;
        }
        if (AppConfig.getInstance().getDeviceFun().isIs8Bytes() && BitmapUtils.getBmp565Bytes() == null) {
            ToastTool.showNormalLong(getContext(), getString(R.string.dial_bg_select_null));
            return;
        }
        if (AppConfig.getInstance().getDeviceFun().isIs8Bytes() && parQuality == 0) {
            new QMUIDialog.MessageDialogBuilder(getContext())
                    .setTitle(R.string.text_pic_too_large)
                    .addAction(R.string.text_confirm, (dialog, index) -> dialog.dismiss())
                    .create()
                    .show();
            return;
        }
        if (BleUtils.isDeviceIdle()) {
            if (tipDialog != null) {
                tipDialog.show();
            }
            if (swatchesColors == null) {
                swatchesColors = getResources().getIntArray(R.array.watch_face_time_swatches_arr);
            }
            // Stores the chosen swatch in RGB565 form in the bean just before the command is built
            // from it.
            customizeBean.setColor(getRGB565(swatchesColors[selectedColor]));
            // Devices flagged as 8-byte get the setCustomWatchFace8 command; all others get
            // setCustomWatchFace.
            NotifyWriteUtils.getInstance().write(AppConfig.getInstance().getDeviceFun().isIs8Bytes()
                    ? CommandUtils.setCustomWatchFace8(customizeBean)
                    : CommandUtils.setCustomWatchFace(customizeBean));
            // Fallback: hides the loading dialog after 3000 ms if no ack or update event has
            // dismissed it first.
            handler.postDelayed(() -> {
                if (tipDialog != null) {
                    tipDialog.dismiss();
                }
            }, 3000);
        }
    }

    /**
     * Bottom Sheet
     */
    private void initBottomSheet() {
        // The nine groups share one listener and, together, act as a single choice across the
        // grid.
        bottomSheetView.findViewById(R.id.watch_face_swatches_hide_img).setOnClickListener(v -> swatchesDialog.dismiss());
        RadioGroup swatchesRg1 = bottomSheetView.findViewById(R.id.watch_face_swatches_rg_1);
        RadioGroup swatchesRg2 = bottomSheetView.findViewById(R.id.watch_face_swatches_rg_2);
        RadioGroup swatchesRg3 = bottomSheetView.findViewById(R.id.watch_face_swatches_rg_3);
        RadioGroup swatchesRg4 = bottomSheetView.findViewById(R.id.watch_face_swatches_rg_4);
        RadioGroup swatchesRg5 = bottomSheetView.findViewById(R.id.watch_face_swatches_rg_5);
        RadioGroup swatchesRg6 = bottomSheetView.findViewById(R.id.watch_face_swatches_rg_6);
        RadioGroup swatchesRg7 = bottomSheetView.findViewById(R.id.watch_face_swatches_rg_7);
        RadioGroup swatchesRg8 = bottomSheetView.findViewById(R.id.watch_face_swatches_rg_8);
        RadioGroup swatchesRg9 = bottomSheetView.findViewById(R.id.watch_face_swatches_rg_9);
        swatchesRg1.setOnCheckedChangeListener(checkedChangeListener);
        swatchesRg2.setOnCheckedChangeListener(checkedChangeListener);
        swatchesRg3.setOnCheckedChangeListener(checkedChangeListener);
        swatchesRg4.setOnCheckedChangeListener(checkedChangeListener);
        swatchesRg5.setOnCheckedChangeListener(checkedChangeListener);
        swatchesRg6.setOnCheckedChangeListener(checkedChangeListener);
        swatchesRg7.setOnCheckedChangeListener(checkedChangeListener);
        swatchesRg8.setOnCheckedChangeListener(checkedChangeListener);
        swatchesRg9.setOnCheckedChangeListener(checkedChangeListener);
        swatchesRgs.add(swatchesRg1);
        swatchesRgs.add(swatchesRg2);
        swatchesRgs.add(swatchesRg3);
        swatchesRgs.add(swatchesRg4);
        swatchesRgs.add(swatchesRg5);
        swatchesRgs.add(swatchesRg6);
        swatchesRgs.add(swatchesRg7);
        swatchesRgs.add(swatchesRg8);
        swatchesRgs.add(swatchesRg9);
    }

    private final RadioGroup.OnCheckedChangeListener checkedChangeListener = (radioGroup, i) -> {
        // Runs only for changes the user makes. The nested clearCheck calls fire this listener
        // again, with the flag down, so those calls are ignored.
        if (isSwatchesClear) {
            isSwatchesClear = false;
            for (RadioGroup radioGroup1 : swatchesRgs) {
                if (radioGroup1 != radioGroup) {
                    radioGroup1.clearCheck();
                }
            }
            isSwatchesClear = true;
            int line = swatchesRgs.indexOf(radioGroup);
            // clearCheck reports -1, and findViewById(-1) finds no child; such callbacks are
            // filtered out by the flag above.
            int column = radioGroup.indexOfChild(radioGroup.findViewById(i));
            // Row times 13 plus column. For example, row 2, column 4 gives 30.
            selectedColor = line * 13 + column;
            // Redrawing both slots also re-tints the time images with the new swatch.
            setOtherItemImg(timeAboveImg, customizeBean.getAboveTime());
            setOtherItemImg(timeBelowImg, customizeBean.getBelowTime());
        }
    };

    /**
     * Crop size and aspect ratio shared with ImageFileCropEngine and buildOptions. gallery must
     * set them before the crop screen starts.
     */
    int cropWidth = 240, cropHeight = 240, ratioX = 1, ratioY = 1;

    private void gallery() {
        // Reset on each call, so values from an earlier pick do not carry over. An unlisted
        // resolution code, including 1, keeps 240 x 240 at 1:1.
        cropWidth = 240;
        cropHeight = 240;
        ratioX = 1;
        ratioY = 1;
        IdPicBean idPicBean = SpUtils.getShareData("key_custom_id_pic", IdPicBean.class);
        // With layout data, the crop uses the server resolution, and the ratio is the raw width
        // and height, such as 240:280 without reduction.
        if (idPicBean != null && idPicBean.getExtraData() != null && idPicBean.getExtraData().getResolutionSize() != null) {
            cropWidth = idPicBean.getExtraData().getResolutionSize().getWidth();
            cropHeight = idPicBean.getExtraData().getResolutionSize().getHeight();
            ratioX = idPicBean.getExtraData().getResolutionSize().getWidth();
            ratioY = idPicBean.getExtraData().getResolutionSize().getHeight();
        } else {
            // Fallback table by resolution code, giving the ratios in reduced form. For example,
            // 240 x 280 becomes 6:7 and 172 x 320 becomes 43:80.
            switch (AppConfig.getInstance().getDeviceFun().getDeviceResolutionRatio()) {
                case 2:
                    cropWidth = 240;
                    cropHeight = 280;
                    ratioX = 6;
                    ratioY = 7;
                    break;
                case 3:
                    cropWidth = 240;
                    cropHeight = 295;
                    ratioX = 48;
                    ratioY = 59;
                    break;
                case 4:
                    cropWidth = 320;
                    cropHeight = 385;
                    ratioX = 64;
                    ratioY = 77;
                    break;
                case 5:
                    cropWidth = 360;
                    cropHeight = 360;
                    ratioX = 1;
                    ratioY = 1;
                    break;
                case 6:
                    cropWidth = 240;
                    cropHeight = 288;
                    ratioX = 5;
                    ratioY = 6;
                    break;
                case 7:
                    cropWidth = 320;
                    cropHeight = 380;
                    ratioX = 16;
                    ratioY = 19;
                    break;
                case 8:
                    cropWidth = 320;
                    cropHeight = 320;
                    ratioX = 1;
                    ratioY = 1;
                    break;
                case 9:
                    cropWidth = 172;
                    cropHeight = 320;
                    ratioX = 43;
                    ratioY = 80;
                    break;
                case 10:
                    cropWidth = 240;
                    cropHeight = 286;
                    ratioX = 120;
                    ratioY = 143;
                    break;
                case 11:
                    cropWidth = 240;
                    cropHeight = 284;
                    ratioX = 60;
                    ratioY = 71;
                    break;
                case 12:
                    cropWidth = 240;
                    cropHeight = 297;
                    ratioX = 80;
                    ratioY = 99;
                    break;
                case 13:
                    cropWidth = 240;
                    cropHeight = 283;
                    ratioX = 240;
                    ratioY = 283;
                    break;
                case 14:
                    cropWidth = 320;
                    cropHeight = 386;
                    ratioX = 160;
                    ratioY = 193;
                    break;
                case 15:
                    cropWidth = 240;
                    cropHeight = 298;
                    ratioX = 120;
                    ratioY = 149;
                    break;

                case 16:
                    cropWidth = 410;
                    cropHeight = 494;
                    ratioX = 205;
                    ratioY = 247;
                    break;
            }
        }
        // Single image with cropping, compression and a copy into the app sandbox. Request code
        // 188 is matched in onActivityResult.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCropEngine(new ImageFileCropEngine())
                .setCompressEngine(new BasePictureActivity.ImageFileCompressEngine())
                .isPreviewImage(true)
                .setSandboxFileEngine(new MeSandboxFileEngine())
                .isOnlyObtainSandboxDir(false)
                .isPageSyncAlbumCount(true)
                .isDisplayTimeAxis(false)
                .forResult(188);
    }

    /**
     * A non-static inner class, so it reads the crop fields set by gallery at the moment it runs.
     */
    private class ImageFileCropEngine implements CropFileEngine {

        @Override
        public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
            UCrop.Options options = buildOptions();
            UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
            uCrop.withOptions(options);
            uCrop.setImageEngine(new UCropImageEngine() {
                @Override
                public void loadImage(Context context, String url, ImageView imageView) {
                    if (!ImageLoaderUtils.assertValidRequest(context)) {
                        return;
                    }
                    // Loads the crop preview at the target device size, after checking the context
                    // is still valid for Glide.
                    Glide.with(context).load(url).override(cropWidth, cropHeight).into(imageView);
                }

                @Override
                public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call) {
                    // Loads a bitmap bounded by the size the crop screen asks for and hands it to
                    // the callback.
                    Glide.with(context).asBitmap().load(url).override(maxWidth, maxHeight).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (call != null) {
                                call.onCall(resource);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            // A cleared load reports null to the callback, so the crop screen is
                            // not left waiting.
                            if (call != null) {
                                call.onCall(null);
                            }
                        }
                    });
                }
            });
            // Starts the crop screen with the same request code, so its result returns through
            // this fragment.
            uCrop.start(fragment.requireActivity(), fragment, requestCode);
        }
    }

    private UCrop.Options buildOptions() {
        UCrop.Options options = new UCrop.Options();
        // A fixed aspect ratio with no free-form cropping, so the output keeps the ratio gallery
        // chose.
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(false);
        options.setShowCropFrame(true);
        options.setShowCropGrid(true);
        options.setCircleDimmedLayer(false);
        options.withAspectRatio(ratioX, ratioY);
        options.isCropDragSmoothToCenter(false);
        options.isForbidCropGifWebp(false);
        options.isForbidSkipMultipleCrop(true);
        options.setMaxScaleMultiplier(100);
        // selectorStyle is a fresh PictureSelectorStyle. Unless it gives a non-zero status bar
        // colour, the crop bars use grey with white text.
        if (selectorStyle != null && selectorStyle.getSelectMainStyle().getStatusBarColor() != 0) {
            SelectMainStyle mainStyle = selectorStyle.getSelectMainStyle();
            boolean isDarkStatusBarBlack = mainStyle.isDarkStatusBarBlack();
            int statusBarColor = mainStyle.getStatusBarColor();
            options.isDarkStatusBarBlack(isDarkStatusBarBlack);
            // An invalid style colour also falls back to grey.
            if (StyleUtils.checkStyleValidity(statusBarColor)) {
                options.setStatusBarColor(statusBarColor);
                options.setToolbarColor(statusBarColor);
            } else {
                options.setStatusBarColor(ContextCompat.getColor(mActivity, R.color.ps_color_grey));
                options.setToolbarColor(ContextCompat.getColor(mActivity, R.color.ps_color_grey));
            }
            TitleBarStyle titleBarStyle = selectorStyle.getTitleBarStyle();
            if (StyleUtils.checkStyleValidity(titleBarStyle.getTitleTextColor())) {
                options.setToolbarWidgetColor(titleBarStyle.getTitleTextColor());
            } else {
                options.setToolbarWidgetColor(ContextCompat.getColor(mActivity, R.color.ps_color_white));
            }
        } else {
            options.setStatusBarColor(ContextCompat.getColor(mActivity, R.color.ps_color_grey));
            options.setToolbarColor(ContextCompat.getColor(mActivity, R.color.ps_color_grey));
            options.setToolbarWidgetColor(ContextCompat.getColor(mActivity, R.color.ps_color_white));
        }
        return options;
    }

    private static class MeSandboxFileEngine implements UriToFileTransformEngine {

        @Override
        public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
            if (call != null) {
                // Copies the picked file into the app sandbox and reports the original path with
                // the copy's path.
                call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the bean and the preview stay as they were.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 188) {
                // A bgUpdate of 1 marks the background as user-picked; the ack handler uses it to
                // skip its toast.
                customizeBean.setBgUpdate(1);
                List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                // Uses the crop output of the single selected item.
                String imgPath = result.get(0).getCutPath();
                Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
                saveAndShowTemp(bitmap);
            } else if (requestCode == PUSH_PAPER_REQUEST_CODE) {
                // Rereads the persisted settings so the in-memory bean matches what is stored
                // after the edit screen.
                customizeBean = SpUtils.getShareData("customize_watch_face_setting", CustomizeWatchFaceBean.class);
            }
        }
    }


    private void saveAndShowTemp(Bitmap bitmap) {
        IdPicBean idPicBean = SpUtils.getShareData("key_custom_id_pic", IdPicBean.class);
        // Scales the bitmap to the server resolution when either side differs.
        if (idPicBean != null && idPicBean.getExtraData() != null && idPicBean.getExtraData().getResolutionSize() != null) {
            if (bitmap.getWidth() != idPicBean.getExtraData().getResolutionSize().getWidth() || bitmap.getHeight() != idPicBean.getExtraData().getResolutionSize().getHeight()) {
                //[缩放] 宽度或者高度不符合情况下
                bitmap = BitmapUtils.scaleBitmap(bitmap, idPicBean.getExtraData().getResolutionSize().getWidth(), idPicBean.getExtraData().getResolutionSize().getHeight());
            }
        }

        WatchFaceBean watchFaceBean = SpUtils.getShareData("watch_face_setting", WatchFaceBean.class);
        // The size limit defaults to 100 KiB (102400 bytes) without a saved WatchFaceBean.
        long picSize = 100 * 1024;
        if (watchFaceBean != null) {
            picSize = watchFaceBean.getDefaultPaperSize();
        }
        // The temporary name is the current time in seconds followed by "Temp". updateFaceBg later
        // strips "Temp" to get the final file name.
        String paperTemp = System.currentTimeMillis() / 1000 + "Temp";
        SpUtils.saveData("watch_face_paper_temp", paperTemp);
        String watch_face_path = mActivity.getFilesDir() + "/watch face";
        // Compresses to the limit minus 8 KiB, with an 8 KiB floor. A limit of 102400 gives a
        // target of 94208; a limit of 10000 gives max(1808, 8192) = 8192.
        BitmapUtils.compressAndSaveImage(bitmap, watch_face_path, paperTemp, Math.max(picSize - 1024 * 8, 1024 * 8));
        fileId = watch_face_path + File.separator + paperTemp + ".jpg";
        // Shows the saved JPEG, so the preview matches the file updateFaceBg will copy.
        previewImg.setImageBitmap(BitmapFactory.decodeFile(fileId));
        LogUtils.d("bitmap: " + bitmap.getWidth() + " " + bitmap.getHeight());
        // Next, the resolution-code table sets the final size of the bitmap used for the BMP; an
        // unlisted code keeps the current size.
        switch (AppConfig.getInstance().getDeviceFun().getDeviceResolutionRatio()) {
            case 1:
                if (bitmap.getWidth() != 240) {
                    bitmap = BitmapUtils.scaleBitmap(bitmap, 240, 240);
                }
                break;
            case 2:
                if (bitmap.getWidth() != 240 || bitmap.getHeight() != 280) {
                    bitmap = BitmapUtils.scaleBitmap(bitmap, 240, 280);
                }
                break;
            case 3:
                if (bitmap.getWidth() != 240 || bitmap.getHeight() != 295) {
                    bitmap = BitmapUtils.scaleBitmap(bitmap, 240, 295);
                }
                break;
            case 4:
                if (bitmap.getWidth() != 320 || bitmap.getHeight() != 385) {
                    bitmap = BitmapUtils.scaleBitmap(bitmap, 320, 385);
                }
                break;
            case 5:
                if (bitmap.getWidth() != 360 || bitmap.getHeight() != 360) {
                    bitmap = BitmapUtils.scaleBitmap(bitmap, 360, 360);
                }
                break;
            case 6:
                if (bitmap.getWidth() != 240 || bitmap.getHeight() != 288) {
                    bitmap = BitmapUtils.scaleBitmap(bitmap, 240, 288);
                }
                break;
            case 7:
                if (bitmap.getWidth() != 320 || bitmap.getHeight() != 380) {
                    bitmap = BitmapUtils.scaleBitmap(bitmap, 320, 380);
                }
                break;
            case 8:
                if (bitmap.getWidth() != 320 || bitmap.getHeight() != 320) {
                    bitmap = BitmapUtils.scaleBitmap(bitmap, 320, 320);
                }
                break;
            case 9:
                if (bitmap.getWidth() != 172 || bitmap.getHeight() != 320) {
                    bitmap = BitmapUtils.scaleBitmap(bitmap, 172, 320);
                }
                break;

            case 10:
                if (bitmap.getWidth() != 240 || bitmap.getHeight() != 286) {
                    bitmap = BitmapUtils.scaleBitmap(bitmap, 240, 286);
                }
                break;
            case 11:
                if (bitmap.getWidth() != 240 || bitmap.getHeight() != 284) {
                    bitmap = BitmapUtils.scaleBitmap(bitmap, 240, 284);
                }
                break;
            case 12:
                if (bitmap.getWidth() != 240 || bitmap.getHeight() != 297) {
                    bitmap = BitmapUtils.scaleBitmap(bitmap, 240, 297);
                }
                break;
            case 13:
                if (bitmap.getWidth() != 240 || bitmap.getHeight() != 283) {
                    bitmap = BitmapUtils.scaleBitmap(bitmap, 240, 283);
                }
                break;
            case 14:
                if (bitmap.getWidth() != 320 || bitmap.getHeight() != 386) {
                    bitmap = BitmapUtils.scaleBitmap(bitmap, 320, 386);
                }
                break;
            case 15:
                if (bitmap.getWidth() != 240 || bitmap.getHeight() != 298) {
                    bitmap = BitmapUtils.scaleBitmap(bitmap, 240, 298);
                }
                break;
            case 16:
                if (bitmap.getWidth() != 410 || bitmap.getHeight() != 494) {
                    bitmap = BitmapUtils.scaleBitmap(bitmap, 410, 494);
                }
                break;
        }
        // Builds a BMP in memory: the RGB888 pixel data, a file header whose size field is data
        // length + 54 and whose data offset is 54, and an info header for the bitmap's size.
        byte[] bmpData = BitmapUtils.addBMP_RGB_888(BitmapUtils.getPicturePixel(bitmap), bitmap.getWidth(), bitmap.getHeight());
        byte[] bmpHeaderData = BitmapUtils.addBMPImageHeader(bmpData.length + 54, 54);
        byte[] bmpInfosData = BitmapUtils.addBMPImageInfosHeader(bitmap.getWidth(), bitmap.getHeight(), bmpData.length);
        // 14-byte file header, 40-byte info header, then the pixel data
        byte[] imgData = new byte[bmpData.length + 54];
        // The file header takes bytes 0 to 13, the info header starts at 14, and the pixels start
        // at 54.
        System.arraycopy(bmpHeaderData, 0, imgData, 0, bmpHeaderData.length);
        System.arraycopy(bmpInfosData, 0, imgData, 14, bmpInfosData.length);
        System.arraycopy(bmpData, 0, imgData, 54, bmpData.length);
        // Only 565 devices get PAR bytes. Other devices keep whatever BitmapUtils already holds,
        // and parQuality stays at its last value.
        if (AppConfig.getInstance().getDeviceFun().isIs565Bmp()) {
            convertPar(imgData);
        }
    }

    /**
     * Decodes the assembled BMP back into a Bitmap so the PAR encoder gets exactly what the device
     * image holds. A null decode stops here, leaving the earlier PAR bytes and the parQuality value
     * untouched. Otherwise the parQuality value is reset to 100 and the decoded bitmap is kept, so
     * every lower-quality retry starts from this source and not from an already degraded result.
     */
    private void convertPar(byte[] imageData) {
        Bitmap bmp = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
        if (bmp == null) {
            return;
        }
        compressParBitmap = bmp;
        parQuality = 100;
        compressParData(bmp);
    }

    /**
     * Converts the bitmap to PAR bytes and stores them through BitmapUtils.setBmp565Bytes,
     * replacing earlier bytes on every call. If the result is larger than the default paper size,
     * it recurses with quality lowered by 5. Qualities tried are 100, 95, ... 5, so there are at
     * most 20 conversions. If quality 5 still does not fit, parQuality ends at 0, which saveChange
     * reads as "picture too large".
     */
    private void compressParData(Bitmap bitmap) {
        // Raw pixel data and size are logged together, so a failed conversion can be matched with
        // its input.
        byte[] rawImageData = ImageUtils.getRawImageData(bitmap);
        String s = String.format(Locale.US, "rawImageData.size=%d, (%d, %d), hasAlpha=%s",
                rawImageData.length, bitmap.getWidth(), bitmap.getHeight(), bitmap.hasAlpha());
        byte[] bytes;
        // ParTool converts the raw pixels at the bitmap's own size, with all three option flags
        // off.
        bytes = ParTool.rawToPar(rawImageData, bitmap.getWidth(), bitmap.getHeight(), false, false, false);
        // Stored even when the conversion returns null, so a failure clears the earlier bytes;
        // saveChange then reports a missing background on 8-byte devices.
        BitmapUtils.setBmp565Bytes(bytes);
        if (bytes != null) {
            s += "\nConvert image to PAR successfully.";
            s += "\nPAR info: size=" + bytes.length;
            // The hex dump assumes at least 16 bytes of output.
            s += "\nFirst 16 bytes: " + HexUtil.formatHexString(Arrays.copyOfRange(bytes, 0, 16));
        } else {
            s += "\nFailed to convert image to PAR.";
        }
        LogUtils.d("convertPar: " + s);

        WatchFaceBean watchFaceBean = SpUtils.getShareData("watch_face_setting", WatchFaceBean.class);
        // Without a saved WatchFaceBean, or after a failed conversion, the size check is skipped
        // and the bytes are kept whatever their length.
        if (bytes != null && watchFaceBean != null && bytes.length > watchFaceBean.getDefaultPaperSize()) {
            // lower the quality step by step until the PAR data fits
            parQuality -= 5;
            if (parQuality >= 5) {
                compressParData(BitmapUtils.compressImage2(compressParBitmap, parQuality));
            }
        }
    }

    private void updateFaceBg() {
        // Reads the name saved by saveAndShowTemp and strips "Temp" to get the final name. An
        // empty value gives the files ".jpg" and "Temp.jpg" stripped of nothing.
        String watch_face_paper_temp = (String) SpUtils.getData("watch_face_paper_temp", "");
        String watch_face_paper = watch_face_paper_temp.replace("Temp", "");
        File temp = new File(mActivity.getFilesDir() + "/watch face/" + watch_face_paper_temp + ".jpg");
        File current = new File(mActivity.getFilesDir() + "/watch face/" + watch_face_paper + ".jpg");
        // The final name is saved before the copy, so setPreviewImg points at it even if the copy
        // fails.
        SpUtils.saveData("watch_face_paper", watch_face_paper);
        // Removes the old final file, then copies the temporary JPEG over it in one transferTo
        // call.
        if (current.exists()) {
            current.delete();
        }
        try {
            FileInputStream fis = new FileInputStream(temp);
            FileOutputStream fos = new FileOutputStream(current);
            FileChannel fisChannel = fis.getChannel();
            FileChannel fosChannel = fos.getChannel();
            fisChannel.transferTo(0, fisChannel.size(), fosChannel);
            fis.close();
            fisChannel.close();
            fos.flush();
            fos.close();
            fosChannel.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        WatchFaceBean watchFaceBean = SpUtils.getShareData("watch_face_setting", WatchFaceBean.class);
        long picSize = 100 * 1024;
        if (watchFaceBean != null) {
            picSize = watchFaceBean.getDefaultPaperSize();
        }
        // Platform 9 converts the JPEG to PNG, then to an RGB565 ezip resource, and zips the
        // resource folder. The other platforms build a compressed bin, except platform 2, which
        // sends no file.
        if (AppConfig.getInstance().getDeviceFun().getPlatform() == 9) {
            sifliEzipUtil.jpgToPng(current.getAbsolutePath(), mActivity.getFilesDir() + "/watch face/sifli.png");
            byte[] bytesFromFilePath = FileUtils.readFile(mActivity.getFilesDir() + "/watch face/sifli.png");
            if (bytesFromFilePath != null) {
                // The dialog is shown only when the PNG could be read. The ezip step, file writes
                // and zip run on a new thread, and the dialog is dismissed on the UI thread.
                tipDialog.show();
                new Thread(() -> {
                    byte[] bytes = sifliEzipUtil.pngToEzip(bytesFromFilePath, "rgb565", 0, 1);
                    File file = new File(mActivity.getFilesDir() + "/watch face/sifli/ex/resource/ex_clock_custom_bg.bin");
                    if (!file.getParentFile().exists()) {
                        file.mkdirs();
                    }
                    if (file.exists()) {
                        file.delete();
                    }
                    FileUtils.saveFile(bytes, file);
                    try {
                        // Zips the whole "sifli/ex" folder, including the bin just written, into
                        // bg_picture.zip.
                        FileUtils.ZipFolder(mActivity.getFilesDir() + "/watch face/sifli/ex", mActivity.getFilesDir() + "/watch face/bg_picture.zip");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(mActivity, WatchFaceTimeEditActivity.class);
                    intent.putExtra("isPush", true);
                    intent.putExtra("aboveTime", customizeBean.getAboveTime());
                    intent.putExtra("belowTime", customizeBean.getBelowTime());
                    intent.putExtra("timeX", customizeBean.getTimeX());
                    intent.putExtra("timeY", customizeBean.getTimeY());
                    intent.putExtra("watchFaceCode", customizeBean.getBgUpdate());
                    // The "selectedColor" extra is always 9, and the actual swatch index travels
                    // as "swatchesSelectColor".
                    intent.putExtra("selectedColor", 9).putExtra("swatchesSelectColor", selectedColor);
                    startActivityForResult(intent, PUSH_PAPER_REQUEST_CODE);
                    mActivity.runOnUiThread(() -> tipDialog.dismiss());
                }).start();
            }
        } else {
            File file = null;
            // Platform 2 skips the bin, so file stays null and the edit screen receives an empty
            // filePath.
            if (AppConfig.getInstance().getDeviceFun().getPlatform() != 2) {
                BitmapFactory.Options opt = new BitmapFactory.Options();
                opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
                Bitmap bitmap = BitmapFactory.decodeFile(current.getAbsolutePath(), opt);
                int quality = 100;
                // Lowers the quality by 5 from 100 until the compressed length fits picSize,
                // stopping at 20. That is at most 17 qualities, from 100 down to 20, and 20 is
                // used even if it still does not fit.
                while (getBufferLength(bitmap, quality) > picSize && quality > 20) {
                    quality = quality - 5;
                }
                // This getBufferLength call for the chosen quality must be the last one before
                // getPicData. getPicData receives no pixels, so it fills picData from what
                // DialGenerateUtils holds after the most recent getPicLen call.
                int bufferLen = getBufferLength(bitmap, quality);
                LogUtils.e("picSize == " + picSize + "   bufferLen == " + bufferLen + "   options == " + quality);

                // 6. 计算压缩后图片数据大小
                int[] picData = new int[bufferLen];

                DialGenerateUtils.INSTANCE.getPicData(picData, bufferLen);

                // 7. 从getPicData获取的int[]数组转换为byte[]数组，表盘压缩数据
                byte[] buffer = DialGenerateUtils.INSTANCE.getBinBuffer(picData);

                // 8. 存储表盘背景
                file = new File(mActivity.getFilesDir() + "/watch face/watchBg.bin");
                if (file.exists()) {
                    file.delete();
                }
                try {
                    // "rwd" mode writes the content to the device synchronously, so the file is
                    // complete when the edit screen opens.
                    RandomAccessFile f = new RandomAccessFile(file, "rwd");
                    f.write(buffer);
                    f.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            Intent intent = new Intent(mActivity, WatchFaceTimeEditActivity.class);
            intent.putExtra("isPush", true);
            intent.putExtra("filePath", file != null ? file.getAbsolutePath() : "");
            intent.putExtra("aboveTime", customizeBean.getAboveTime());
            intent.putExtra("belowTime", customizeBean.getBelowTime());
            intent.putExtra("timeX", customizeBean.getTimeX());
            intent.putExtra("timeY", customizeBean.getTimeY());
            intent.putExtra("watchFaceCode", customizeBean.getBgUpdate());
            intent.putExtra("selectedColor", 9).putExtra("swatchesSelectColor", selectedColor);
            startActivityForResult(intent, PUSH_PAPER_REQUEST_CODE);
        }
    }

    private int getBufferLength(Bitmap bitmap, int quality) {
        // Compresses at the given quality, reads the pixels, and asks DialGenerateUtils for the
        // compressed length at the device size.
        Bitmap bmp = BitmapUtils.compressImage(bitmap, quality);

        int bufferLen;
        int[] picData = BitmapUtils.getPicturePixel(bmp);
        int tempHeight = 240;
        int tempWidth = 240;

        IdPicBean idPicBean = SpUtils.getShareData("key_custom_id_pic", IdPicBean.class);
        // The device size comes from the server resolution when present; otherwise from the code
        // table, where an unlisted code keeps 240 x 240.
        if (idPicBean != null && idPicBean.getExtraData() != null && idPicBean.getExtraData().getResolutionSize() != null) {
            tempWidth = idPicBean.getExtraData().getResolutionSize().getWidth();
            tempHeight = idPicBean.getExtraData().getResolutionSize().getHeight();
        } else {
            switch (AppConfig.getInstance().getDeviceFun().getDeviceResolutionRatio()) {
                case 1:
                    tempWidth = 240;
                    tempHeight = 240;
                    break;
                case 5:
                    tempWidth = 360;
                    tempHeight = 360;
                    break;
                case 2:
                    tempWidth = 240;
                    tempHeight = 280;
                    break;
                case 3:
                    tempWidth = 240;
                    tempHeight = 295;
                    break;
                case 4:
                    tempWidth = 320;
                    tempHeight = 385;
                    break;
                case 6:
                    tempWidth = 240;
                    tempHeight = 288;
                    break;
                case 7:
                    tempWidth = 320;
                    tempHeight = 380;
                    break;
                case 8:
                    tempWidth = 320;
                    tempHeight = 320;
                    break;
                case 9:
                    tempWidth = 172;
                    tempHeight = 320;
                    break;
                case 10:
                    tempWidth = 240;
                    tempHeight = 286;
                    break;
                case 11:

                    tempWidth = 240;
                    tempHeight = 284;
                    break;
                case 12:
                    tempWidth = 240;
                    tempHeight = 297;
                    break;
                case 13:
                    tempWidth = 240;
                    tempHeight = 283;
                    break;
                case 14:
                    tempWidth = 320;
                    tempHeight = 386;
                    break;
                case 15:
                    tempWidth = 240;
                    tempHeight = 298;
                    break;
                case 16:
                    tempWidth = 410;
                    tempHeight = 494;
                    break;
            }
        }

        // Besides returning the length, this call leaves DialGenerateUtils holding the data that
        // updateFaceBg's getPicData then copies.
        bufferLen = DialGenerateUtils.INSTANCE.getPicLen(picData, tempWidth, tempHeight);
        return bufferLen;
    }

    @Override
    public void onDestroy() {
        // Undoes the registrations made in init, so no events or BLE callbacks reach a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
        if(tipDialog.isShowing()) tipDialog.dismiss();
        MBleManager.getInstance().removeConnectStateListener(this);
        super.onDestroy();
    }

    @Override
    public void onStartConnect() {

    }

    @Override
    public void onConnectFail() {

    }

    @Override
    public void onConnectSuccess() {

    }

    @Override
    public void onDisConnected() {
        // Hides the loading dialog once the link drops, so it does not stay up waiting for an ack.
        if (tipDialog.isShowing()) tipDialog.dismiss();
    }

    @Override
    public void onNotifySuccess(String uuid) {

    }

    @Override
    public void onNotifyFail(String uuid) {

    }
}
