/*
 * Lets the user pick a QR code from the gallery, re-encode it as a new image and send it to the
 * connected watch, one QR type per screen, chosen by the "value" extra. On start it shows the last
 * synced image or a default, and asks the watch for its QR info over BLE. Replies arrive as
 * EventBus events, which close the loading dialog. Picking goes through the base class gallery,
 * and onImageSelect then decodes and re-encodes the code into generateQrBitmap. Sync either builds
 * an ezip zip for platform 9 and hands it to SifliWatchfaceService once the watch acknowledges the
 * type, or shrinks the image to fit the watch's buffer and pushes it through OTAUtils.
 */
package com.brirolor.fitpray.function.qrcode.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ailiwean.core.helper.ImgparseHelper;
import com.ailiwean.core.helper.QRCodeEncoder;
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
import com.brirolor.fitpray.function.qrcode.type.QrCodeType;
import com.brirolor.fitpray.utils.BitmapUtils;
import com.brirolor.fitpray.utils.DialGenerateUtils;
import com.brirolor.fitpray.utils.FileUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.sifli.ezip.sifliEzipUtil;
import com.sifli.watchfacelibrary.SifliWatchfaceService;
import com.ys.module.log.LogUtils;
import com.ys.module.toast.ToastTool;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CodeGenerateActivity extends BasePictureActivity {

    /**
     * Loading dialog shared by the BLE requests here. It is shown before a request and closed by
     * the matching event handler or by the watchface broadcast.
     */
    private QMUITipDialog mTipDialog;

    @BindView(R.id.code_generate_qr_img)
    ImageView qrImg;
    @BindView(R.id.tb_title)
    TitleBar titleBar;

    /**
     * 二维码类型
     * 0：微信，1：支付宝，2：qq，3：paypal，4：其他
     */
    private int codeType;

    // 生成的图片
    private Bitmap generateQrBitmap;

    // 文件保存的地址
    private String saveDir;

    // 是否选择的图片
    private boolean isSelectImg = false;

    /**
     * Holds the transfer for the non-platform-9 sync path; it is cleared on destroy.
     */
    private OTAUtils otaUtils;

    /**
     * Base name, without extension, of the png, bin and zip built by the latest platform-9 sync.
     * receiveQrInfo(String) reads it to locate the zip, so sync must have set it first.
     */
    private String sifliFileName;

    /**
     * Picks the theme from the skin setting: 1 gives the light theme, and any other value gives
     * the dark one.
     */
    @Override
    protected void beforeContent() {
        super.beforeContent();
        if (AppConfig.getInstance().getSkinType() == 1){
            setTheme(R.style.NoTitleTheme_Light);
        }else {
            setTheme(R.style.NoTitleTheme_Dark);
        }
    }

    @Override
    protected void init() {
        // A missing extra gives 0. A value matching no case takes the default branch of every
        // switch, which is the CODE_WECHAT branch for title, image, logo and sync codes.
        codeType = getIntent().getIntExtra("value", 0);

        String title;
        switch (codeType) {
            case QrCodeType.CODE_ZFB:
                title = getString(R.string.text_zfb);
                break;

            case QrCodeType.CODE_QQ:
                title = "QQ";
                break;

            case QrCodeType.CODE_PAYPAL:
                title = "PayPal";
                break;

            case QrCodeType.CODE_OTHER:
                title = getString(R.string.text_other);
                break;

            case QrCodeType.CODE_WECHAT:
            default:
                title = getString(R.string.text_wechat);
                break;
        }
        titleBar.setTitle(title, -1);
        titleBar.setTitleBg(R.color.trans);
        titleBar.setLeftImage(R.mipmap.icon_back_green);
        view.setBackgroundResource(AppConfig.getInstance().getSkinType() == 1 ? R.color.color_blue_5 : R.color.bg_page_main);

        EventBus.getDefault().register(this);

        // Folder in app-private storage that holds the per-type images saved at sync and the rc
        // folder for the platform-9 package.
        saveDir = getFilesDir() + "/qrcode";

        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        mTipDialog.show();

        // A previously synced image is found by type number; for example, codeType 2 reads
        // qrcode/2.jpg, the name sync passes to saveBitmap. Loading it also sets generateQrBitmap,
        // so sync works without picking again.
        File file = new File(saveDir, codeType + ".jpg");
        if (file.exists()) {
            generateQrBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            qrImg.setImageBitmap(generateQrBitmap);
        } else {
            setDefaultImg();
        }

        // Queries the watch's QR info. The reply lands in receiveQrInfo(QrInfoBean), which closes
        // the dialog opened above.
        NotifyWriteUtils.getInstance().write(CommandUtils.getQrCodeInfo());

    }

    /**
     * Handles the reply to a QR-info query. Besides closing the loader, it resumes a pending pick:
     * the select button sets isSelectImg when no info was known yet, so the gallery opens only
     * after the watch answers. The flag is cleared so later replies don't reopen it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveQrInfo(QrInfoBean bean) {
        mTipDialog.dismiss();

        if (isSelectImg) {
            isSelectImg = false;
            galleryWithoutCrop();
        }
    }

    /**
     * Handles action strings posted on the bus. A reset ack deletes this type's stored image, so
     * the default also shows on the next open. The sifli-type ack starts the transfer of the zip
     * built during sync.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveQrInfo(String action) {
        if ("event_qr_code_reset".equals(action)) {
            mTipDialog.dismiss();
            ToastTool.showNormalShort(this, R.string.setting_success_text);

            File file = new File(saveDir, codeType + ".jpg");
            if (file.exists()) {
                file.delete();
            }

            setDefaultImg();
        } else if ("event_sifli_type_set_finish".equals(action)) {
            // Unregistering first keeps a single registration when sync runs more than once. The
            // receiver reports the result and closes the loader.
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.sifli.watchfacelibrary.broadcast.BROADCAST_WATCHFACE_STATE");
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
            LocalBroadcastManager.getInstance(this).registerReceiver(
                    receiver, intentFilter);
            // This path must match the zip written by sync's worker thread:
            // saveDir/rc/<sifliFileName>.zip.
            SifliWatchfaceService.startActionWatchface(this, saveDir+ "/rc/" + sifliFileName + ".zip", MBleManager.getInstance().getDeviceAddress(), 3);
        }
    }

    @OnClick({R.id.code_generate_select_btn, R.id.code_generate_reset_btn, R.id.code_generate_sync_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.code_generate_select_btn:
                // 选择图片
                if (AppConfig.getInstance().getQrInfoBean() != null) {
                    // With QR info already known, the gallery opens at once. Otherwise an idle
                    // watch is asked first, and receiveQrInfo(QrInfoBean) opens the gallery when
                    // the reply comes.
                    galleryWithoutCrop();
                } else {
                    if(BleUtils.isDeviceIdle()) {
                        isSelectImg = true;
                        mTipDialog.show();
                        NotifyWriteUtils.getInstance().write(CommandUtils.getQrCodeInfo());
                    }else {
                        ToastTool.showNormalShort(this,getString(R.string.device_unconnect_text));
                    }
                }
                break;

            case R.id.code_generate_reset_btn:
                // 恢复默认
                new QMUIDialog.MessageDialogBuilder(this)
                        .setTitle(R.string.hint_text)
                        .setMessage(R.string.qr_code_reset_dialog_msg)
                        .addAction(R.string.cancenl, (dialog, index) -> dialog.dismiss())
                        .addAction(R.string.text_confirm, (dialog, index) -> {
                            // The reset command has its own type codes, separate from the sync
                            // codes; WeChat has no case and keeps 2. If the device isn't idle,
                            // nothing is sent and the dialog just closes. The loader is closed by
                            // "event_qr_code_reset".
                            if(BleUtils.isDeviceIdle()) {
                                int type = 2;
                                switch (codeType) {
                                    case QrCodeType.CODE_ZFB:
                                        type = 0;
                                        break;

                                    case QrCodeType.CODE_QQ:
                                        type = 3;
                                        break;

                                    case QrCodeType.CODE_PAYPAL:
                                        type = 1;
                                        break;

                                    case QrCodeType.CODE_OTHER:
                                        type = 4;
                                        break;

                                }
                                NotifyWriteUtils.getInstance().write(CommandUtils.resetQrCode(type));
                                mTipDialog.show();
                            }
                            dialog.dismiss();
                        })
                        .create().show();
                break;

            case R.id.code_generate_sync_btn:
                // 同步
                if (BleUtils.isDeviceIdle()) {
                    // Nothing is synced until an image exists, either loaded from file in init or
                    // generated from a pick.
                    if(generateQrBitmap != null) {
                        // The watch's QR size is needed below: until it has answered, it is asked
                        // again and sync waits for the next tap.
                        if (AppConfig.getInstance().getQrInfoBean() == null) {
                            mTipDialog.show();
                            NotifyWriteUtils.getInstance().write(CommandUtils.getQrCodeInfo());
                            break;
                        }
                        // The image is saved before either transfer path, so the next open of this
                        // screen shows it.
                        BitmapUtils.saveBitmap(generateQrBitmap, saveDir, String.valueOf(codeType), 100);
                        // 处理同步逻辑（ota）

                        int platform = AppConfig.getInstance().getDeviceFun().getPlatform();
                        // Platform 9 packs the image into a zip for SifliWatchfaceService; every
                        // other platform sends converted bytes through OTAUtils.
                        if (platform == 9) {
                            // sifli芯片平台
                            int type;
                            // Each type gets a fixed base name and a type byte. The byte is sent
                            // to the watch first, and the zip goes out only after the watch
                            // answers with "event_sifli_type_set_finish".
                            switch (codeType) {
                                case QrCodeType.CODE_ZFB:
                                    sifliFileName = "ex_qr_receipt_alipay";
                                    type = 1;
                                    break;
                                case QrCodeType.CODE_QQ:
                                    sifliFileName = "ex_qr_receipt_qq";
                                    type = 4;
                                    break;
                                case QrCodeType.CODE_PAYPAL:
                                    sifliFileName = "ex_qr_receipt_paypal";
                                    type = 2;
                                    break;
                                case QrCodeType.CODE_OTHER:
                                    sifliFileName = "ex_qr_receipt_other";
                                    type = 5;
                                    break;
                                case QrCodeType.CODE_WECHAT:
                                default:
                                    sifliFileName = "ex_qr_receipt_wechat";
                                    type = 3;
                                    break;

                            }

                            final int sifliType = type;
                            File saveFile = new File(saveDir+"/rc");
                            if (!saveFile.exists()) {
                                saveFile.mkdirs();
                            }
                            int qrCodeSize = AppConfig.getInstance().getQrInfoBean().getSize();
                            // The image is scaled to the square side the watch reported, then
                            // saved as png so its bytes can be read back for ezip conversion.
                            Bitmap saveQrBitmap = BitmapUtils.scaleBitmap(generateQrBitmap, qrCodeSize, qrCodeSize);
                            BitmapUtils.saveBitmapPng(saveQrBitmap, saveDir+"/rc/", sifliFileName, 100);
                            byte[] bytes = FileUtils.readFile(saveDir+"/rc/" + sifliFileName + ".png");
                            // If the png can't be read back, nothing is sent and no loader
                            // appears.
                            if (bytes != null) {
                                mTipDialog.show();
                                // Conversion, file writes and zipping run off the main thread. The
                                // type command is written at the end even if zipping threw, since
                                // the exception is only printed.
                                new Thread(()->{
                                    byte[] compressBytes = sifliEzipUtil.pngToEzip(bytes, "rgb565", 0, 1);
                                    // The resource folder is emptied on each run so the zip holds
                                    // only this type's bin.
                                    FileUtils.deleteFileDir(new File(saveDir+"/rc/sifli/ex/resource"));
                                    File binFile = new File(saveDir+"/rc/sifli/ex/resource/" + sifliFileName + ".bin");
                                    if (!binFile.getParentFile().exists()) {
                                        binFile.mkdirs();
                                    }
                                    if (binFile.exists()) {
                                        binFile.delete();
                                    }
                                    FileUtils.saveFile(compressBytes, binFile);
                                    try {
                                        FileUtils.ZipFolder(saveDir + "/rc/sifli/ex", saveDir+"/rc/" + sifliFileName + ".zip");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    NotifyWriteUtils.getInstance().write(CommandUtils.sendSifliType((byte) sifliType));
                                }).start();
                            }
                        } else {
                            // The byte limit and the square side length both come from the watch's
                            // QR info.
                            int bufferLen = AppConfig.getInstance().getQrInfoBean().getFileSize();
                            int picSize = AppConfig.getInstance().getQrInfoBean().getSize();
                            int options = 100;

                            Bitmap tempBM = BitmapUtils.scaleBitmap(generateQrBitmap, picSize, picSize);

                            // Quality drops by 5 from 100 until the measured length fits
                            // bufferLen. The loop stops at 20 without checking that value: fitting
                            // at 85 takes three steps, while an image that never fits ends at 20
                            // after 16 steps.
                            while (getBufferLength(tempBM, options, picSize) > bufferLen) {
                                options -= 5;
                                if (options <= 20) {
                                    break;
                                }
                            }
                            // The length is measured again at the chosen quality. It sizes the int
                            // array passed to getPicData, and getBinBuffer then turns that array
                            // into the bytes to send.
                            int len = getBufferLength(tempBM, options, picSize);
                            LogUtils.i("fileSize == " + bufferLen + "   bufferLen == " + len + "   options == " + options);
                            int[] pixel = new int[len];
                            DialGenerateUtils.INSTANCE.getPicData(pixel, len);
                            byte[] bytes = DialGenerateUtils.INSTANCE.getBinBuffer(pixel);
                            int otaType;
                            // OTA type ids per QR type; this is a different numbering from the
                            // reset and sifli codes.
                            switch (codeType) {
                                case QrCodeType.CODE_ZFB:
                                    otaType = 5;
                                    break;

                                case QrCodeType.CODE_QQ:
                                    otaType = 8;
                                    break;

                                case QrCodeType.CODE_PAYPAL:
                                    otaType = 6;
                                    break;

                                case QrCodeType.CODE_OTHER:
                                    otaType = 9;
                                    break;

                                case QrCodeType.CODE_WECHAT:
                                default:
                                    otaType = 7;
                                    break;
                            }
                            // The sync outcome comes back through otaCallback.
                            otaUtils = new OTAUtils(this, (byte) 2,
                                    (byte) otaType, bytes, getString(R.string.text_syncing_tips), true);
                            otaUtils.setCallback(otaCallback);
                        }
                    }
                }
                break;

            default:
                break;

        }
    }

    /**
     * Receives the gallery result. Only the first item is used; a null or empty result returns
     * before the loader is shown.
     */
    @Override
    protected void onImageSelect(List<LocalMedia> result) {

        /**
         * 识别二维码
         * 1) 解析成信息
         * 2) 生成二维码图片在页面显示出来
         */
        if (result == null || result.size() == 0) {
            return;
        }

        mTipDialog.show();

        LocalMedia media = result.get(0);

        // Decodes the file at its real path and scans it for a QR code. No result and empty text
        // both end in the same not-recognized toast.
        Result qrResult = ImgparseHelper.INSTANCE.parseBitmap(BitmapFactory.decodeFile(media.getRealPath()));
        if (qrResult != null) {
            String info = qrResult.getText();
            if (!TextUtils.isEmpty(info)) {
                LogUtils.i("qr code info: " + info);
                // The text is re-encoded as a 200 px black code, with this type's asset logo when
                // one loads. The new image only replaces the preview; it is written to storage at
                // sync.
                Bitmap logo = getQrLogo();
                if (logo == null) {
                    generateQrBitmap = QRCodeEncoder.syncEncodeQRCode(info, 200, Color.BLACK);
                } else {
                    generateQrBitmap = QRCodeEncoder.syncEncodeQRCode(info, 200, Color.BLACK, logo);
                }
                qrImg.setImageBitmap(generateQrBitmap);
            } else {
                ToastTool.showNormalShort(this, getString(R.string.qr_code_not_recognized));
            }
        } else {
            ToastTool.showNormalShort(this, getString(R.string.qr_code_not_recognized));
        }
        mTipDialog.dismiss();
    }

    /**
     * Loads assets/qrlogo/qr_logo_<type>.png. A failed open is swallowed and returns null, so the
     * caller falls back to a code without a logo.
     */
    private Bitmap getQrLogo() {
        Bitmap bitmap = null;
        String fileName;
        switch (codeType) {
            case QrCodeType.CODE_ZFB:
                fileName = "qrlogo/" + "qr_logo_zfb.png";
                break;
            case QrCodeType.CODE_QQ:
                fileName = "qrlogo/" + "qr_logo_qq.png";
                break;
            case QrCodeType.CODE_PAYPAL:
                fileName = "qrlogo/" + "qr_logo_paypal.png";
                break;
            case QrCodeType.CODE_OTHER:
                fileName = "qrlogo/" + "qr_logo_other.png";
                break;
            case QrCodeType.CODE_WECHAT:
            default:
                fileName = "qrlogo/" + "qr_logo_wechat.png";
                break;
        }
        try {
            InputStream input = getAssets().open(fileName);
            bitmap = BitmapFactory.decodeStream(input);
        } catch (IOException ignored) {
        }

        return bitmap;
    }

    /**
     * Compresses at the given quality, reads the pixels back and asks DialGenerateUtils for the
     * data length of a picSize by picSize image. Sync uses it to find a quality that fits the
     * watch's file size.
     */
    private int getBufferLength(Bitmap oldBM, int quality, int picSize) {
        Bitmap tempBitmap = BitmapUtils.compressImage(oldBM, quality);
        int[] pixel = BitmapUtils.getPicturePixel(tempBitmap);
        return DialGenerateUtils.INSTANCE.getPicLen(pixel, picSize, picSize);
    }

    /**
     * Built-in placeholder per type, shown when no saved image exists and after a reset.
     */
    private void setDefaultImg() {
        switch (codeType) {
            case QrCodeType.CODE_ZFB:
                qrImg.setImageResource(R.mipmap.img_code_generate_qr_default_zfb);
                break;
            case QrCodeType.CODE_QQ:
                qrImg.setImageResource(R.mipmap.img_code_generate_qr_default_qq);
                break;
            case QrCodeType.CODE_PAYPAL:
                qrImg.setImageResource(R.mipmap.img_code_generate_qr_default_paypal);
                break;
            case QrCodeType.CODE_OTHER:
                qrImg.setImageResource(R.mipmap.img_code_generate_qr_default_other);
                break;
            case QrCodeType.CODE_WECHAT:
            default:
                qrImg.setImageResource(R.mipmap.img_code_generate_qr_default_wechat);
                break;
        }
    }

    /**
     * Reports the OTA sync outcome as a toast; progress updates are not shown.
     */
    private final OTAUtils.Callback otaCallback = new OTAUtils.Callback() {
        @Override
        public void OTAFinish() {
            ToastTool.showNormalShort(CodeGenerateActivity.this, R.string.contact_synchronize_success);
        }

        @Override
        public void OTAError() {
            ToastTool.showNormalShort(CodeGenerateActivity.this, R.string.contact_synchronize_fail);
        }

        @Override
        public void progress(int percentageProgress) {

        }
    };

    /**
     * Receives the platform-9 transfer result. State 0 means success; any other value, including a
     * missing extra read as -1, shows failure. Either way the loader from sync closes.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.sifli.watchfacelibrary.broadcast.BROADCAST_WATCHFACE_STATE".equals(intent.getAction())) {
                int state = intent.getIntExtra("Sifli.watchfacelibrary.broadcast.EXTRA_WATCHFACE_STATE", -1);
                if (state == 0) {
                    ToastTool.showNormalShort(CodeGenerateActivity.this, R.string.contact_synchronize_success);
                } else {
                    ToastTool.showNormalShort(CodeGenerateActivity.this, R.string.contact_synchronize_fail);
                }
                mTipDialog.dismiss();
            }
        }
    };

    /**
     * Drops the bus subscription and the local receiver so no event reaches a destroyed screen.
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
        return R.layout.activity_code_generate;
    }
}
