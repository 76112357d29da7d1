/*
 * Shows one owned watch face, fetched by order id, and pushes it to the connected watch. On open
 * it loads the detail, sizes the preview and stores the title, file URL and dial id. Tapping the
 * get button asks the watch for its face codes. The reply arrives as an EventBus event, and if the
 * title is not among the codes, the bin file is downloaded into files/dial and sent over BLE
 * through the Sifli service or OTAUtils. The bar shows 0–30% for the download and 30–100% for the
 * push, and isGettingDial blocks the back key until resetBtn ends the run.
 */
package com.brirolor.fitpray.function.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.Constants;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.base.title.TitleBar;
import com.brirolor.fitpray.ble.MBleManager;
import com.brirolor.fitpray.ble.bean.WatchFaceBean;
import com.brirolor.fitpray.ble.listener.BleStateListener;
import com.brirolor.fitpray.ble.ota.OTAUtils;
import com.brirolor.fitpray.ble.utils.BleUtils;
import com.brirolor.fitpray.ble.utils.CommandUtils;
import com.brirolor.fitpray.ble.utils.NotifyWriteUtils;
import com.brirolor.fitpray.network.NetWorkManager;
import com.brirolor.fitpray.network.bean.IdPicBean;
import com.brirolor.fitpray.network.request.RequestUtils;
import com.brirolor.fitpray.network.schedulers.SchedulerProvider;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.fitpray.utils.PhoneDeviceUtil;
import com.brirolor.fitpray.utils.SignUtils;
import com.brirolor.fitpray.utils.StringUtils;
import com.brirolor.fitpray.utils.Utils;
import com.brirolor.fitpray.view.CoverView;
import com.brirolor.fitpray.view.DialDownloadProgress;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.sifli.watchfacelibrary.SifliWatchfaceService;
import com.ys.module.log.LogUtils;
import com.ys.module.toast.ToastTool;
import com.ys.module.utils.StatusBarUtil;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements BleStateListener only to clear isGettingCode on disconnect; the other callbacks are
 * empty.
 */
public class OwnerDialDetailActivity extends BaseActivity implements BleStateListener {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_dial_detail;
    }

    @Override
    protected void onCreateMap(@Nullable Bundle savedInstanceState) {
        super.onCreateMap(savedInstanceState);
        setDisableStatusBar(true);
    }

    @BindView(R.id.dial_detail_title)
    LinearLayout titleLl;
    @BindView(R.id.tb_title)
    TitleBar titleBar;

    @BindView(R.id.dial_detail_preview_img)
    ImageView previewImg;
    @BindView(R.id.dial_detail_title_tv)
    TextView titleTv;
    @BindView(R.id.dial_detail_price_des_tv)
    TextView priceDesTv;
    @BindView(R.id.dial_detail_market_price_tv)
    TextView marketPriceTv;
    @BindView(R.id.dial_detail_price_tv)
    TextView priceTv;
    @BindView(R.id.dial_detail_progress_tv)
    TextView progressTv;
    @BindView(R.id.dial_detail_download_progress)
    DialDownloadProgress downloadProgress;
    @BindView(R.id.dial_detail_empty_view)
    QMUIEmptyView emptyView;

    @BindView(R.id.dial_detail_id_img)
    ImageView idImg;
    @BindView(R.id.dial_detail_get_btn)
    Button getBtn;
    @BindView(R.id.dial_detail_size_tv)
    TextView dialSizeTv;
    @BindView(R.id.dial_detail_id_rl)
    RelativeLayout detailIdRl;
    @BindView(R.id.dial_detail_progress_cover_view)
    CoverView coverView;

    /**
     * Held so onDestroy can cancel an unfinished download; disposing marks the emitter cancelled,
     * which stops the copy loop.
     */
    private Disposable downloadDisposable;
    /**
     * Read from the intent extra "value"; if it is empty, getOwnerDetail makes no request and the
     * loading view stays shown.
     */
    private String orderId = "";
    /**
     * Filled from the detail response. It names the saved file <title>.bin, is the code matched
     * against the watch's face list, and is written into that list after a push.
     */
    private String dialTitle = "";
    private String dialId = "";

    /**
     * Download URL of the face bin, set when the detail loads.
     */
    private String binUrl = "";
    /**
     * True from the start of a download until resetBtn; while it is set, the back key is
     * swallowed.
     */
    private boolean isGettingDial = false;
    /**
     * Set when the face-code query is sent, so receiveEvent acts only on the reply to this
     * screen's request; cleared on that reply or on disconnect.
     */
    private boolean isGettingCode = false;
    /**
     * Screen width read from preferences, 0 if never saved; 1080 or more gives a scale of 3 in
     * setViewSize, anything else gives 2.
     */
    private int resolutionWidth;

    @Override
    protected void init() {
        // Content is laid out under the status bar with dark icons, so the title row below is
        // pushed down by the status bar height.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Both registrations, like the broadcast receiver, are undone in onDestroy.
        EventBus.getDefault().register(this);
        MBleManager.getInstance().addConnectStateListener(this);

        //改变title 高度
        RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, QMUIDisplayHelper.dp2px(this, 45));
        titleLp.setMargins(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        titleLl.setLayoutParams(titleLp);
        titleBar.setTitle(R.string.text_detail, Color.BLACK);
        titleBar.setLeftImage(R.mipmap.icon_back_green);
        titleBar.setTitleBg(R.color.trans);
        // Strikes through the market price text.
        marketPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        marketPriceTv.getPaint().setAntiAlias(true);

        // Sifli push state and progress arrive as local broadcasts handled by receiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.sifli.watchfacelibrary.broadcast.BROADCAST_WATCHFACE_STATE");
        filter.addAction("com.sifli.watchfacelibrary.broadcast.BROADCAST_PROGRESS");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);

        // Loading state until getOwnerDetail succeeds or fails.
        emptyView.show(true);
        orderId = getIntent().getStringExtra("value");
        getOwnerDetail();

        resolutionWidth = (int) SpUtils.getData("resolution", 0);
    }

    @OnClick({R.id.dial_detail_get_btn})
    public void click(View view) {
        // Works only while BLE is idle; otherwise the tap does nothing. The query asks the watch
        // for its face codes, and the button stays disabled until the reply reaches receiveEvent.
        if (view.getId() == R.id.dial_detail_get_btn) {
            if (BleUtils.isDeviceIdle()) {
                getBtn.setEnabled(false);
                isGettingCode = true;
                NotifyWriteUtils.getInstance().write(CommandUtils.getFaceCode());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(String key) {
        // Ignores other events and any reply this screen did not request.
        if ("event_watch_face_update".equals(key) && isGettingCode) {
            isGettingCode = false;
            getBtn.setEnabled(true);
            // Reads the face list stored by the reply. If no list or no code array is saved, the
            // duplicate check is skipped and the download goes ahead.
            WatchFaceBean bean = SpUtils.getShareData("watch_face_setting", WatchFaceBean.class);
            if (bean != null && bean.getWatchFaceCodeArr() != null) {
                StringBuilder codeBuilder = new StringBuilder();
                String[] strArr = bean.getWatchFaceCodeArr();
                for (String code : strArr) {
                    codeBuilder.append(code).append(" ");
                }
                // Codes are joined with spaces and searched for dialTitle as a whole code,
                // case-insensitive. While dialTitle is still "" (detail not loaded), this always
                // reports the dial as already pushed.
                if (dialTitle.isEmpty() || (" " + codeBuilder.toString().toLowerCase()).contains(" " + dialTitle.toLowerCase() + " ")) {
                    ToastTool.showNormalLong(this, R.string.dial_already_pushed);
                    return;
                }
            }
            // Checked again because BLE may be busy by now; if it is, nothing starts and the
            // button stays enabled.
            if (BleUtils.isDeviceIdle()) {
                //开始下载
                getBtn.setEnabled(false);
                getBtn.setVisibility(View.GONE);
                isGettingDial = true;
                downloadProgress.setProgress(0);
                progressTv.setText(0 + "%");
                downloadProgress.setVisibility(View.VISIBLE);
                progressTv.setVisibility(View.VISIBLE);
                // Uses the title and URL stored by getOwnerDetail.
                downloadDial(dialTitle, binUrl);
            }
        }
    }

    /**
     * Sizes the cover view and the id picture row; runs when the detail loads. Without a saved
     * custom id pic that has a thumb, the cover keeps 140x140 dp and the id row keeps its layout
     * size.
     */
    private void setViewSize() {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(QMUIDisplayHelper.dp2px(this, 140), QMUIDisplayHelper.dp2px(this, 140));
        // Device shape code 2 makes the cover a circle.
        coverView.setCircle(AppConfig.getInstance().getDeviceFun().getDeviceShape() == 2);
        IdPicBean bean = SpUtils.getShareData("key_custom_id_pic", IdPicBean.class);
        if (bean != null && !TextUtils.isEmpty(bean.getThumb())) {
            // Saved sizes are scaled into pixels: a 100x50 id pic becomes 300x150 px at width 1080
            // or more and 200x100 below it. The row and the image get the same size.
            if (resolutionWidth >= 1080) {
                LinearLayout.LayoutParams idRlLp = new LinearLayout.LayoutParams((int) (bean.getExtraData().getIdPic().getWidth() * 3),
                        (int) (bean.getExtraData().getIdPic().getHeight() * 3));
                idRlLp.gravity = Gravity.CENTER_HORIZONTAL;
                detailIdRl.setLayoutParams(idRlLp);

                RelativeLayout.LayoutParams idImgLp = new RelativeLayout.LayoutParams((int) (bean.getExtraData().getIdPic().getWidth() * 3),
                        (int) (bean.getExtraData().getIdPic().getHeight() * 3));
                idImgLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                idImg.setLayoutParams(idImgLp);
            } else {
                LinearLayout.LayoutParams idRlLp = new LinearLayout.LayoutParams((int) (bean.getExtraData().getIdPic().getWidth() * 2f),
                        (int) (bean.getExtraData().getIdPic().getHeight() * 2f));
                idRlLp.gravity = Gravity.CENTER_HORIZONTAL;
                detailIdRl.setLayoutParams(idRlLp);

                RelativeLayout.LayoutParams idImgLp = new RelativeLayout.LayoutParams((int) (bean.getExtraData().getIdPic().getWidth() * 2f),
                        (int) (bean.getExtraData().getIdPic().getHeight() * 2f));
                idImgLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                idImg.setLayoutParams(idImgLp);
            }
            Glide.with(idImg).load(bean.getThumb()).into(idImg);

            // The dial pic size replaces the 140 dp default, with the same scale.
            if (resolutionWidth >= 1080) {
                lp = new RelativeLayout.LayoutParams((int) (bean.getExtraData().getDialPic().getWidth() * 3f),
                        (int) (bean.getExtraData().getDialPic().getHeight() * 3f));
            } else {
                lp = new RelativeLayout.LayoutParams((int) (bean.getExtraData().getDialPic().getWidth() * 2f),
                        (int) (bean.getExtraData().getDialPic().getHeight() * 2f));
            }
            // Radius uses the same scale as the sizes above.
            coverView.setRadius(bean.getExtraData().getBorderRadius().getSize() * (resolutionWidth >= 1080 ? 3 : 2));
        }
        //设置预览图大小
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        coverView.setLayoutParams(lp);

        // Progress stays hidden until a download starts.
        downloadProgress.setVisibility(View.INVISIBLE);
        progressTv.setVisibility(View.INVISIBLE);


    }

    /**
     * Requests the order's detail. On success it fills the views and stores binUrl, dialTitle and
     * dialId for receiveEvent and downloadDial. On failure the empty view offers a retry that
     * shows loading and calls this method again.
     */
    private void getOwnerDetail() {
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        Map<String, String> map = Constants.getPubQueryMap();
        map.put("od_id", orderId);
        // The sign is computed over the map before it is added to it.
        String sign = SignUtils.getSign(map, true);
        map.put("sign", sign);
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getOwnerDetail(map), bean -> {
            setViewSize();
            Glide.with(this).load(bean.getThumb()).into(previewImg);

            // Any system language containing "zh" gets the Chinese alias; every other language
            // gets the English one.
            if (PhoneDeviceUtil.getSystemLanguage().contains("zh")) {
                titleTv.setText(bean.getAlias());
            } else {
                titleTv.setText(bean.getAlias_en());
            }
            // 300000 bytes gives 292, which is not above 1024, so 300000/1024.0 shows as "293KB".
            // 2097152 bytes gives 2048, so it shows as "2MB".
            if (bean.getBin_size() / 1024 > 1024) {
                dialSizeTv.setText(Utils.getDecimalFormat("#.#").format(bean.getBin_size() / 1024 / 1024.0) + "MB");
            } else {
                dialSizeTv.setText(Utils.getDecimalFormat("#.#").format(bean.getBin_size() / 1024.0) + "KB");
            }
            // Price views are always hidden on this screen.
            marketPriceTv.setVisibility(View.GONE);
            priceTv.setVisibility(View.GONE);
            priceDesTv.setVisibility(View.GONE);

            emptyView.hide();

            binUrl = bean.getBin_file();
            dialTitle = bean.getTitle();
            dialId = String.valueOf(bean.getDial_id());
        }, throwable -> {
            emptyView.show(false, getString(R.string.load_more_fail), null, getString(R.string.text_click_retry), v -> {
                emptyView.show(true);
                getOwnerDetail();
            });
        });
    }

    /**
     * Downloads the bin into files/dial/<dialTitle>.bin and reports progress. It then records the
     * download and calls startPush on the same path. The title bar stays hidden until resetBtn
     * shows it again.
     */
    private void downloadDial(String dialTitle, String url) {
        titleBar.setVis(false);
        downloadProgress.setProgress(0);
        progressTv.setText(0 + "%");
        downloadDisposable = NetWorkManager.getRequest().download(url).flatMap(responseBody -> {
            //将下载的文件流写入文件
            return Flowable.<Integer>create(emitter -> {
                //在files目录下创建名字为"dial"的目录
                File destDir = new File(getFilesDir() + "/dial/");
                if (!destDir.exists()) {
                    destDir.mkdirs();
                }
                // Any older file with the same title is removed first.
                File destFile = new File(destDir, dialTitle + ".bin");
                if (destFile.exists()) {
                    destFile.delete();
                }

                InputStream is = null;
                byte[] buf = new byte[1024];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    is = responseBody.byteStream();
                    fos = new FileOutputStream(destFile);
                    long total = responseBody.contentLength();
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        // Becomes true once downloadDisposable is disposed, as in onDestroy, and
                        // stops the copy.
                        if (emitter.isCancelled()) {
                            break;
                        }
                        fos.write(buf, 0, len);
                        sum += len;
                        // E.g. 50000 of 200000 bytes gives 25. An unknown length gives none.
                        if (total > 0) {
                            int progress = (int) (sum * 1.0f / total * 100);
                            emitter.onNext(progress);
                        }
                    }
                    fos.flush();
                    emitter.onComplete();
                } catch (Exception e) {
                    // A failure during the copy shows a network error and resets the UI on the
                    // main thread.
                    runOnUiThread(() -> {
                        ToastTool.showNormalLong(this, R.string.net_error);
                        resetBtn();
                    });
                } finally {
                    // Streams and the response body are closed whether the copy finished, broke
                    // off or failed.
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                        if (is != null) {
                            is.close();
                        }
                        if (responseBody != null) {
                            responseBody.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }, BackpressureStrategy.LATEST);
        }).toObservable().debounce(500, TimeUnit.MICROSECONDS).compose(SchedulerProvider.getInstance().applySchedulers()).subscribe(integer -> {
            // The download fills the first 30% of the bar: 50% downloaded shows 15%. LATEST
            // backpressure keeps only the newest percent when the consumer lags.
            int progress = (int) (integer * 0.3f);
            downloadProgress.setProgress(progress);
            progressTv.setText(progress + "%");
        }, throwable -> {
            runOnUiThread(() -> {
                ToastTool.showNormalLong(this, R.string.net_error);
                resetBtn();
            });
        }, () -> {
            LogUtils.e("download complete ===============");
            // The download is reported to the server only when the dial id is known; custom
            // devices use a separate endpoint.
            if (!TextUtils.isEmpty(dialId)) {
                if (AppConfig.getInstance().getDeviceFun().isCustomDevice()) {
                    RequestUtils.postCustomDialDown(dialId);
                } else {
                    RequestUtils.postDialDown(dialId);
                }
            }
            // The path must match the one the file was written to above.
            startPush(getFilesDir() + "/dial/" + dialTitle + ".bin");
        });
    }

    /**
     * Reads the file as text, joins its lines with the line breaks dropped, decodes them to bytes
     * with StringUtils.decodeInfoToBytes and sends them to the watch. Success ends in
     * sendDialFinish, while a missing file, a read error or a busy device ends in resetBtn.
     */
    private void startPush(String path) {
        LogUtils.w("startPush filePath: " + path);
        if (BleUtils.isDeviceIdle()) {
            FileInputStream inputStream;
            BufferedReader bufferedReader;
            try {
                StringBuilder infoBuilder = new StringBuilder();
                File file = new File(path);
                inputStream = new FileInputStream(file);
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                bufferedReader = new BufferedReader(inputStreamReader);
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    infoBuilder.append(line);
                }
                inputStream.close();
                byte[] dfuInfoFile = StringUtils.decodeInfoToBytes(infoBuilder.toString());
                // platform 9 pushes through the Sifli watch face service
                if (AppConfig.getInstance().getDeviceFun().getPlatform() == 9) {
                    // The Sifli result comes back through receiver broadcasts, not through a
                    // callback.
                    SifliWatchfaceService.startActionWatchface(this, dfuInfoFile, MBleManager.getInstance().getDeviceAddress(), 0);
                } else {
                    new OTAUtils(this, (byte) 5, (byte) 1, dfuInfoFile, "", false)
                            .setCallback(new OTAUtils.Callback() {
                                @Override
                                public void progress(int progress) {
                                    runOnUiThread(() -> {
                                        // The push fills 30–100%: 50% pushed shows 65%. Views are
                                        // updated through runOnUiThread.
                                        int progressShow = (int) (progress * 0.7f + 30);
                                        downloadProgress.setProgress(progressShow);
                                        progressTv.setText(progressShow + "%");
                                    });
                                }

                                @Override
                                public void OTAFinish() {
                                    sendDialFinish();
                                }

                                @Override
                                public void OTAError() {
                                    runOnUiThread(() -> {
                                        ToastTool.showNormalLong(OwnerDialDetailActivity.this, R.string.contact_synchronize_fail);
                                        resetBtn();
                                    });
                                }
                            });
                }
            } catch (FileNotFoundException e) {
                LogUtils.d("The File doesn't not exist.");
                resetBtn();
            } catch (IOException e) {
                LogUtils.d(e.toString());
                resetBtn();
            }
        } else {
            resetBtn();
        }
    }

    /**
     * Called on push success from the OTAUtils callback or the Sifli state broadcast. Saving the
     * title into the stored face list lets the next receiveEvent check treat this dial as already
     * pushed.
     */
    private void sendDialFinish() {
        WatchFaceBean bean = SpUtils.getShareData("watch_face_setting", WatchFaceBean.class);
        if (bean != null && bean.getWatchFaceCodeArr() != null && bean.getWatchFaceCodeArr().length > 0) {
            String[] strArr = bean.getWatchFaceCodeArr();
            //后面的盘
            String pushCode = this.dialTitle;
            LogUtils.e("OTAFinish pushCode: " + pushCode);
            // Overwrites the last slot; a watch that reported no codes keeps its empty list.
            strArr[strArr.length - 1] = pushCode;
            SpUtils.saveJsonData("watch_face_setting", bean);
        }
        runOnUiThread(() -> {
            ToastTool.showNormalLong(this, R.string.contact_synchronize_success);
            resetBtn();
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels a running download so the copy loop stops before the listeners are removed.
        if (downloadDisposable != null && !downloadDisposable.isDisposed()) {
            downloadDisposable.dispose();
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        EventBus.getDefault().unregister(this);
        MBleManager.getInstance().removeConnectStateListener(this);
        super.onDestroy();
    }

    /**
     * Returns the screen to idle: hides and zeroes the progress, shows the title bar and button,
     * and clears isGettingDial so back works again.
     */
    private void resetBtn() {
        downloadProgress.setVisibility(View.INVISIBLE);
        progressTv.setVisibility(View.INVISIBLE);
        downloadProgress.setProgress(0);
        progressTv.setText(0 + "%");
        titleBar.setVis(true);
        getBtn.setEnabled(true);
        getBtn.setVisibility(View.VISIBLE);
        isGettingDial = false;
    }

    /**
     * Handles Sifli push broadcasts. State 0 means success, and any other value is a failure,
     * including a missing extra read as -1. Progress maps as on the OTA path: 40% shows 58%.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.sifli.watchfacelibrary.broadcast.BROADCAST_WATCHFACE_STATE".equals(action)) {
                int state = intent.getIntExtra("Sifli.watchfacelibrary.broadcast.EXTRA_WATCHFACE_STATE", -1);
                LogUtils.e("SifliWatch log: STATE == " + state);
                if (state == 0) {
                    sendDialFinish();
                } else {
                    ToastTool.showNormalLong(OwnerDialDetailActivity.this, R.string.contact_synchronize_fail);
                    resetBtn();
                }
            } else if ("com.sifli.watchfacelibrary.broadcast.BROADCAST_PROGRESS".equals(action)) {
                int percent = intent.getIntExtra("Sifli.watchfacelibrary.broadcast.EXTRA_WATCHFACE_PROGRESS", 0);

                int progressShow = (int) (percent * 0.7f + 30);
                downloadProgress.setProgress(progressShow);
                progressTv.setText(progressShow + "%");
            }
        }
    };

    @Override
    public void onNotifySuccess(String uuid) {

    }

    @Override
    public void onNotifyFail(String uuid) {

    }

    @Override
    public void onConnectSuccess() {

    }

    @Override
    public void onConnectFail() {

    }

    /**
     * Drops a pending face-code request so a later update event does not start a download.
     */
    @Override
    public void onDisConnected() {
        isGettingCode = false;
    }

    @Override
    public void onStartConnect() {

    }

    /**
     * Back is always consumed, but it closes the screen only when no download or push is running.
     * Other keys return false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isGettingDial) {
                finish();
            }
            return true;
        }
        return false;
    }
}
