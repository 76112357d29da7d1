/*
 * Lets the user pick an image, keeps it as the on-screen QR picture only if a QR code can be read
 * from it, and sends it to the connected device or asks the device to clear it. init shows a copy
 * saved on an earlier visit and, when AppConfig has no cached QR size info, writes a query command
 * and waits behind a loading dialog. Device replies arrive as EventBus events on the main thread:
 * a QrInfoBean closes the dialog and resumes a pending gallery pick, while string events report a
 * finished reset or start the Sifli upload. Sync takes one of two paths by platform: on platform 9
 * the image becomes an ezip-packed zip handed to SifliWatchfaceService, whose result returns
 * through a local broadcast; otherwise it is quality-reduced toward the device's file size limit
 * and sent through OTAUtils.
 */
package com.brirolor.fitpray.function.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ailiwean.core.helper.ImgparseHelper;
import com.ailiwean.core.zxing.core.Result;
import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BasePictureActivity;
import com.brirolor.fitpray.base.title.TitleBar;
import com.brirolor.fitpray.ble.MBleManager;
import com.brirolor.fitpray.ble.bean.QrInfoBean;
import com.brirolor.fitpray.ble.ota.OTAUtils;
import com.brirolor.fitpray.ble.utils.BleUtils;
import com.brirolor.fitpray.ble.utils.CommandUtils;
import com.brirolor.fitpray.ble.utils.NotifyWriteUtils;
import com.brirolor.fitpray.utils.BitmapUtils;
import com.brirolor.fitpray.utils.DialGenerateUtils;
import com.brirolor.fitpray.utils.FileUtils;
import com.brirolor.fitpray.utils.GlideEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.sifli.ezip.sifliEzipUtil;
import com.sifli.watchfacelibrary.SifliWatchfaceService;
import com.ys.module.log.LogUtils;
import com.ys.module.toast.ToastTool;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NucleicAcidCodeActivity extends BasePictureActivity {

    @BindView(R.id.tb_title)
    TitleBar titleBar;
    @BindView(R.id.acid_code_generate_qr_img)
    ImageView qrImg;
    private OTAUtils otaUtils;
    /**
     * The image currently shown and the one sync sends; while it is null the reset and sync
     * buttons do nothing.
     */
    private Bitmap generateQrBitmap;
    /**
     * Set when the select button had to query the device for QR info first, so receiveQrInfo opens
     * the gallery once the reply arrives; it is cleared there so a later QrInfoBean does not
     * reopen it.
     */
    private boolean isSelectImg = false;

    /**
     * One loading dialog shared by the info query, reset, image parsing and Sifli upload; each
     * path dismisses it from its own completion handler.
     */
    private QMUITipDialog mTipDialog;

    @Override
    protected void init() {
        titleBar.setTitle(R.string.text_nucleic_acid_code, -1);
        titleBar.setLeftImage(R.mipmap.icon_back_white);
        titleBar.setTitleBg(R.color.trans);
        view.setBackgroundResource(R.color.color_cyan_4);
        // Registered here and unregistered in onDestroy; both @Subscribe methods below depend on
        // it.
        EventBus.getDefault().register(this);

        // Without a saved copy the placeholder is shown and generateQrBitmap stays null.
        File qrCodeFile = new File(getFilesDir() + "/qrcode", "acidCode.jpg");
        if (qrCodeFile.exists()) {
            generateQrBitmap = BitmapFactory.decodeFile(qrCodeFile.getAbsolutePath());
            qrImg.setImageBitmap(generateQrBitmap);
        } else {
            qrImg.setImageResource(R.mipmap.img_code_generate_qr_default_acid_code);
        }

        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();

        // The query runs only when no info is cached; isSelectImg stays false here, so the reply
        // only closes the dialog.
        if (AppConfig.getInstance().getAcidQrInfoBean() == null) {
            mTipDialog.show();
            NotifyWriteUtils.getInstance().write(CommandUtils.getAcidQrCodeInfo());
        }
    }

    /**
     * The bean's contents are not read here; it only signals that the query finished.
     * galleryWithoutCrop then reads the size from AppConfig, so that value must be non-null by
     * this point.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveQrInfo(QrInfoBean qrInfoBean) {
        mTipDialog.dismiss();
        if (isSelectImg) {
            isSelectImg = false;
            galleryWithoutCrop();
        }
    }

    /**
     * String events carry two signals: the device confirming a reset, and the device accepting the
     * Sifli type command sent by sync, after which the zip upload starts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resetSuccess(String resetFinish) {
        if ("event_nucleic_acid_code_reset".equals(resetFinish)) {
            mTipDialog.dismiss();
            ToastTool.showNormalShort(this, R.string.setting_success_text);
            // Deleting the saved copy keeps init from showing the cleared image on the next visit.
            File qrCodeFile = new File(getFilesDir() + "/qrcode/acidCode.jpg");
            if (qrCodeFile.exists()) {
                qrCodeFile.delete();
            }
            generateQrBitmap = null;
            qrImg.setImageResource(R.mipmap.img_code_generate_qr_default_acid_code);
        }else if("event_sifli_type_set_finish".equals(resetFinish)){
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.sifli.watchfacelibrary.broadcast.BROADCAST_WATCHFACE_STATE");
            // Unregistering before registering keeps the receiver from being added twice when sync
            // runs more than once on this screen.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
            LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
            // The zip built on the worker thread in the sync branch is passed by path along with
            // the connected device's address; the outcome comes back to receiver.
            SifliWatchfaceService.startActionWatchface(this,getFilesDir()+"/qrcode/ex_qr_nucleic_acid.zip", MBleManager.getInstance().getDeviceAddress(),3);
        }
    }

    @Override
    public void galleryWithoutCrop() {
        // getAcidQrInfoBean() is dereferenced, so this throws a NullPointerException when no info
        // is cached; the select button checks for that before calling.
        gallery(AppConfig.getInstance().getAcidQrInfoBean().getSize(),AppConfig.getInstance().getAcidQrInfoBean().getHeight(),true);
    }

    @Override
    public void gallery(int size, int heightSize, boolean openCamera) {
        // Single-image selection with the crop and compress engines, returned under request code
        // 188; onImageSelect later reads the cropped path of the first item.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setCropEngine(new ImageFileCropEngine())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(new ImageFileCompressEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .forResult(188);
    }

    @OnClick({R.id.acid_code_generate_reset_btn, R.id.acid_code_generate_select_btn, R.id.acid_code_generate_sync_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.acid_code_generate_reset_btn:
                // A confirmation is asked only when an image is shown; confirming sends the reset
                // command if the device is idle, and resetSuccess clears the image when the device
                // answers.
                if (generateQrBitmap != null) {
                    new QMUIDialog.MessageDialogBuilder(this)
                            .setTitle(R.string.hint_text)
                            .setMessage(R.string.qr_code_reset_dialog_msg)
                            .addAction(R.string.cancenl, (dialog, index) -> dialog.dismiss())
                            .addAction(R.string.text_confirm, (dialog, index) -> {
                                // 点击确定删除该二维码
                                if(BleUtils.isDeviceIdle()){
                                    NotifyWriteUtils.getInstance().write(CommandUtils.resetAcidQrCode());
                                    mTipDialog.show();
                                }
                                dialog.dismiss();
                            })
                            .create().show();
                }
                break;

            case R.id.acid_code_generate_select_btn:
                // With cached info the gallery opens at once; otherwise the info is queried first
                // and the gallery opens from receiveQrInfo. A device that is not idle gets a toast
                // instead.
                if (AppConfig.getInstance().getAcidQrInfoBean() != null) {
                    galleryWithoutCrop();
                } else {
                    if(BleUtils.isDeviceIdle()){
                        isSelectImg = true;
                        mTipDialog.show();
                        NotifyWriteUtils.getInstance().write(CommandUtils.getAcidQrCodeInfo());
                    } else {
                        ToastTool.showNormalShort(this,getString(R.string.device_unconnect_text));
                    }
                }
                break;

            case R.id.acid_code_generate_sync_btn:
                if(BleUtils.isDeviceIdle()){
                    if (generateQrBitmap != null) {
                        // The full image is saved on both paths so that init can show it on a
                        // later visit.
                        BitmapUtils.saveBitmap(generateQrBitmap, getFilesDir() + "/qrcode", "acidCode", 100);

                        // Platform 9 builds a PNG at the device's width and height, converts it to
                        // ezip and zips the resource folder; the upload itself waits for the
                        // device's reply to the Sifli type command.
                        if(AppConfig.getInstance().getDeviceFun().getPlatform()==9){
                            int mHeight = AppConfig.getInstance().getAcidQrInfoBean().getHeight();
                            int compressSize = AppConfig.getInstance().getAcidQrInfoBean().getSize();
                            BitmapUtils.saveBitmapPng(BitmapUtils.scaleBitmap(generateQrBitmap, compressSize, mHeight), getFilesDir() + "/qrcode", "sifliAcidCode", 100);
                            byte[] pngData = FileUtils.readFile(getFilesDir()+"/qrcode/sifliAcidCode.png");
                            if(pngData!=null){
                                mTipDialog.show();
                                // Conversion and zipping run off the main thread; the dialog stays
                                // up until receiver reports the upload result.
                                new Thread(() -> {
                                    byte[] ezipData = sifliEzipUtil.pngToEzip(pngData, "rgb565", 0, 1);
                                    File binFile = new File(getFilesDir() + "/qrcode/sifli/ex/resource/ex_qr_nucleic_acid.bin");
                                    if (!binFile.getParentFile().exists()) {
                                        binFile.mkdirs();
                                    }
                                    if (binFile.exists()) {
                                        binFile.delete();
                                    }
                                    FileUtils.saveFile(ezipData, binFile);
                                    LogUtils.w("binFile ========== " + binFile.exists() + "    " + binFile.length());
                                    // A zip failure is only printed, and the type command below is
                                    // still sent.
                                    try {
                                        FileUtils.ZipFolder(getFilesDir() + "/qrcode/sifli/ex", getFilesDir() + "/qrcode/ex_qr_nucleic_acid.zip");
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                    NotifyWriteUtils.getInstance().write(CommandUtils.sendSifliType((byte)6));
                                }).start();
                            }
                        } else {
                            int picQuality = 100;
                            int mMaxFileSize = AppConfig.getInstance().getAcidQrInfoBean().getFileSize();
                            int mHeight = AppConfig.getInstance().getAcidQrInfoBean().getHeight();
                            int compressSize = AppConfig.getInstance().getAcidQrInfoBean().getSize();
                            Bitmap scaledBitmap = BitmapUtils.scaleBitmap(generateQrBitmap, compressSize, mHeight);
                            // 降低质量直到数据不超过设备允许的文件大小
                            while (getBufferLength(scaledBitmap, picQuality, compressSize, mHeight) > mMaxFileSize && picQuality > 20) {
                                picQuality -= 5;
                            }
                            // The length is measured again at the chosen quality and sizes the
                            // array that DialGenerateUtils fills; its bin form goes to OTAUtils,
                            // which reports back through otaCallback.
                            int bufferSize = getBufferLength(scaledBitmap, picQuality, compressSize, mHeight);
                            int[] pic_data = new int[bufferSize];
                            DialGenerateUtils.INSTANCE.getPicData(pic_data, bufferSize);
                            byte[] bin = DialGenerateUtils.INSTANCE.getBinBuffer(pic_data);
                            otaUtils = new OTAUtils(this, (byte) 2, (byte) 10, bin, getString(R.string.text_syncing_tips), true);
                            otaUtils.setCallback(otaCallback);
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onImageSelect(List<LocalMedia> imageFile) {
        // A null or empty selection is ignored. The image is kept only if a QR code is decoded
        // with non-empty text; otherwise the previous image stays and a toast is shown.
        if (imageFile != null && imageFile.size() != 0) {
            mTipDialog.show();
            Bitmap preview = BitmapFactory.decodeFile(imageFile.get(0).getCutPath());
            Result result = ImgparseHelper.INSTANCE.parseBitmap(preview);
            if(result!=null){
                if (!TextUtils.isEmpty(result.toString())) {
                    generateQrBitmap = preview;
                    qrImg.setImageBitmap(preview);
                } else {
                    ToastTool.showNormalShort(this, getString(R.string.qr_code_not_recognized));
                }
            }else {
                ToastTool.showNormalShort(this, getString(R.string.qr_code_not_recognized));
            }

            mTipDialog.dismiss();
        }
    }

    /**
     * Recompresses the scaled image at picQuality, reads its pixels and returns the length
     * DialGenerateUtils computes for them at the given width and height; the sync loop calls it
     * once per quality step.
     */
    private int getBufferLength(Bitmap scaleBitMap, int picQuality, int bgwidth, int bgHeight) {
        //按质量压缩bitmap
        Bitmap bitmap = BitmapUtils.compressImage(scaleBitMap, picQuality);
        // 获取bitmap的像素数据
        int[] rgbbuf = BitmapUtils.getPicturePixel(bitmap);
        return DialGenerateUtils.INSTANCE.getPicLen(rgbbuf, bgwidth, bgHeight);
    }

    /**
     * Only success and failure are reported, as toasts; progress is ignored.
     */
    private final OTAUtils.Callback otaCallback = new OTAUtils.Callback() {
        @Override
        public void OTAFinish() {
            ToastTool.showNormalShort(NucleicAcidCodeActivity.this, R.string.contact_synchronize_success);
        }

        @Override
        public void progress(int percent) {

        }

        @Override
        public void OTAError() {
            ToastTool.showNormalShort(NucleicAcidCodeActivity.this, R.string.contact_synchronize_fail);
        }
    };

    /**
     * Reports the Sifli upload result: state 0 means success, and any other value, including the
     * -1 default for a missing extra, means failure; in either case the loading dialog closes.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.sifli.watchfacelibrary.broadcast.BROADCAST_WATCHFACE_STATE".equals(action)) {
                int state = intent.getIntExtra("Sifli.watchfacelibrary.broadcast.EXTRA_WATCHFACE_STATE", -1);
                if (state == 0) {
                    ToastTool.showNormalShort(NucleicAcidCodeActivity.this, R.string.contact_synchronize_success);
                } else {
                    ToastTool.showNormalShort(NucleicAcidCodeActivity.this, R.string.contact_synchronize_fail);
                }
                mTipDialog.dismiss();
            }
        }
    };

    /**
     * Clears the OTA reference and detaches both event sources so that no later event reaches this
     * destroyed screen.
     */
    @Override
    protected void onDestroy() {
        otaUtils = null;
        EventBus.getDefault().unregister(this);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_nucleic_acid_code;
    }

}
