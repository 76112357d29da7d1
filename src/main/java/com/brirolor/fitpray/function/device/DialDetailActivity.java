/*
 * Shows one watch face's details fetched from the server, then lets the user get it, download its
 * file and push it to the connected watch over Bluetooth. Pressing the get button asks the watch
 * for its installed face codes. The EventBus reply in receiveEvent skips faces already installed,
 * then either downloads a custom face directly or goes through getDial, which may create and pay a
 * free order or look up an owned face first. The download saves the file under the app's dial
 * folder and fills the first 30% of the progress bar. startPush then sends the file through
 * SifliWatchfaceService, whose local broadcasts report progress and result, or through OTAUtils,
 * whose callbacks fill the remaining 70%; failures call resetBtn, which also clears the
 * isGettingDial flag that blocks the back key.
 */
package com.brirolor.fitpray.function.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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
import com.brirolor.fitpray.ble.utils.HexUtil;
import com.brirolor.fitpray.ble.utils.NotifyWriteUtils;
import com.brirolor.fitpray.network.NetWorkManager;
import com.brirolor.fitpray.network.bean.DialDetailBean;
import com.brirolor.fitpray.network.bean.IdPicBean;
import com.brirolor.fitpray.network.exception.ApiException;
import com.brirolor.fitpray.network.request.RequestUtils;
import com.brirolor.fitpray.network.schedulers.SchedulerProvider;
import com.brirolor.fitpray.sharedpreferences.DeviceBean;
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
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.reactivestreams.Publisher;

/**
 * Registers as a BLE connection listener only so a disconnect clears isGettingCode; the other
 * listener callbacks are empty.
 */
public class DialDetailActivity extends BaseActivity implements BleStateListener {


    @BindView(R.id.tb_title)
    TitleBar titleBar;

    @BindView(R.id.dial_detail_title)
    LinearLayout titleLl;
    @BindView(R.id.dial_detail_progress_cover_view)
    CoverView coverView;
    @BindView(R.id.dial_detail_id_rl)
    RelativeLayout detailIdRl;
    @BindView(R.id.dial_detail_title_tv)
    TextView titleTv;
    @BindView(R.id.dial_detail_size_tv)
    TextView dialSizeTv;
    @BindView(R.id.dial_detail_preview_img)
    ImageView previewImg;
    @BindView(R.id.dial_detail_get_btn)
    Button getBtn;
    @BindView(R.id.dial_detail_market_price_tv)
    TextView marketPriceTv;
    @BindView(R.id.dial_detail_price_tv)
    TextView priceTv;
    @BindView(R.id.dial_detail_price_des_tv)
    TextView priceDesTv;
    @BindView(R.id.dial_detail_empty_view)
    QMUIEmptyView emptyView;
    @BindView(R.id.dial_detail_download_progress)
    DialDownloadProgress downloadProgress;
    @BindView(R.id.dial_detail_progress_tv)
    TextView progressTv;
    @BindView(R.id.dial_detail_id_img)
    ImageView idImg;
    /**
     * Dial id from the launching intent; when it is empty the detail and owner lookups return
     * before sending a request.
     */
    private String dialId = "";
    /**
     * Ownership flag copied from the detail response; getDial creates an order when it is 0 and
     * otherwise fetches the owned dial's download info.
     */
    private long isOwner = 0;
    //表盘名称
    private String dialTitle = "";
    //是否获取表盘
    private boolean isGettingDial = false;
    /**
     * Binary URL and title of the dial to push. Custom dials get them from the detail response,
     * others from downloadDial, so a second attempt in getDial reuses the stored URL without
     * placing another order.
     */
    private String downloadUrl = "";
    private String downloadTitle = "";
    //是否是自定义表盘
    private boolean isCustomDial = false;
    //是否正在获取表盘Code
    private boolean isGettingCode = false;

    /**
     * Screen width saved under "resolution"; setViewSize scales the custom sizes by 3 when this is
     * at least 1080 and by 2 otherwise, so an unsaved 0 takes the by-2 case.
     */
    private int resolutionWidth = 0;

    @Override
    protected void onCreateMap(Bundle savedInstanceState) {
        super.onCreateMap(savedInstanceState);
        setDisableStatusBar(true);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_dial_detail;
    }

    @Override
    protected void init() {
        // Lets content run under the status bar with dark status icons; the title row is then
        // pushed down by the status bar height to make room.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // These registrations and the broadcast receiver below are all removed again in onDestroy.
        EventBus.getDefault().register(this);
        MBleManager.getInstance().addConnectStateListener(this);
        resolutionWidth = (int) SpUtils.getData("resolution", 0);
        //标题栏下移状态栏高度
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, QMUIDisplayHelper.dp2px(this, 45));
        layoutParams.setMargins(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        titleLl.setLayoutParams(layoutParams);
        titleBar.setTitle(R.string.text_detail, ContextCompat.getColor(this, R.color.colorPrimary));
        titleBar.setLeftImage(R.mipmap.icon_back_green);
        titleBar.setTitleBg(R.color.trans);
        // Draws the market price with a strike-through line next to the actual price.
        marketPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        marketPriceTv.getPaint().setAntiAlias(true);
        // Listens for the watch-face service's state and progress broadcasts, which drive the
        // second part of the bar and the result of a push on that path.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.sifli.watchfacelibrary.broadcast.BROADCAST_WATCHFACE_STATE");
        filter.addAction("com.sifli.watchfacelibrary.broadcast.BROADCAST_PROGRESS");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);

        // Loading state stays until setDialDetail hides it; a failed request replaces it with a
        // retry prompt.
        emptyView.show(true);
        // A missing id keeps the loading state showing, because both detail requests return before
        // sending anything.
        dialId = getIntent().getStringExtra("value");
        isCustomDial = getIntent().getBooleanExtra("isCustomDial", false);
        // Custom dials use a separate detail endpoint that also supplies the binary URL up front.
        if (isCustomDial) {
            getCustomDetail();
        } else {
            getDetail();
        }
    }

    private void getCustomDetail() {
        if (TextUtils.isEmpty(dialId)) {
            return;
        }

        // The shared query map gets the id and the client's custom and product codes; sign is
        // added last, computed from the map holding all the other fields.
        Map<String, Object> map = Constants.getPubQueryMap();
        map.put("id", dialId);
        map.put("custom_code", AppConfig.getInstance().getProductClientName());
        map.put("product_code", AppConfig.getInstance().getProductClientDevice());
        map.put("sign", SignUtils.getSign(map, true));

        // Title and binary URL are stored so receiveEvent can download a custom dial straight
        // away.
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getCustomDialDetail(map), bean -> {
            this.downloadTitle = bean.getTitle();
            downloadUrl = bean.getBin_file();
            setDialDetail(bean);
        }, e -> {
            // The retry action shows loading again and repeats the same request.
            emptyView.show(false, getString(R.string.load_more_fail), null, getString(R.string.text_click_retry),
                    view -> {
                        emptyView.show(true);
                        getCustomDetail();
                    });
        });
    }

    private void getDetail() {
        if (TextUtils.isEmpty(dialId)) {
            return;
        }

        Map<String, Object> map = Constants.getPubQueryMap();
        map.put("id", dialId);
        map.put("sign", SignUtils.getSign(map, true));

        // Regular dials only fill the view here; their download URL comes later from the order or
        // ownership lookup.
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getDialDetail(map), bean -> {
            setDialDetail(bean);
        }, e -> {
            emptyView.show(false, getString(R.string.load_more_fail), null, getString(R.string.text_click_retry),
                    view -> {
                        emptyView.show(true);
                        getDetail();
                    });
        });
    }

    private void setDialDetail(DialDetailBean bean) {
        // Sizes the preview area before the thumbnail is loaded into it.
        setViewSize();
        Glide.with(this).load(bean.getThumb()).into(previewImg);
        // Chinese system languages show the Chinese alias, all others the English one.
        if (PhoneDeviceUtil.getSystemLanguage().contains("zh")) {
            titleTv.setText(bean.getAlias());
        } else {
            titleTv.setText(bean.getAlias_en());
        }
        // Sizes over 1024 KB show in MB with one decimal: 1,572,864 bytes gives 1536 KB, shown as
        // "1.5MB", while 512,000 bytes gives "500KB".
        if ((bean.getBin_size() / 1024) > 1024) {
            dialSizeTv.setText(Utils.getDecimalFormat("#.#").format(bean.getBin_size() / 1024 / 1024.0) + "MB");
        } else {
            dialSizeTv.setText(Utils.getDecimalFormat("#.#").format(bean.getBin_size() / 1024.0) + "KB");
        }
        // The title is what receiveEvent matches against the installed codes and what
        // sendDialFinish stores after a successful push.
        dialTitle = bean.getTitle();
        marketPriceTv.setText(bean.getMarket_price());
        priceTv.setText(bean.getPrice());
        emptyView.hide();
        // Read later by getDial to choose between creating an order and fetching the owned dial.
        this.isOwner = bean.getIs_onwer();
    }

    /**
     * Defaults to a 140dp square preview; when a custom id picture is stored, the id image and
     * preview take its scaled sizes instead. Example: an id picture of 60 by 40 with radius 8 on a
     * 1080-wide screen becomes 180 by 120 px with radius 24.
     */
    private void setViewSize() {
        LinearLayout.LayoutParams layoutParams;
        RelativeLayout.LayoutParams coverParams;
        RelativeLayout.LayoutParams idParams;
        coverParams = new RelativeLayout.LayoutParams(QMUIDisplayHelper.dp2px(this, 140), QMUIDisplayHelper.dp2px(this, 140));

        IdPicBean bean = SpUtils.getShareData("key_custom_id_pic", IdPicBean.class);
        // The preview is drawn as a circle when the device shape code is 2.
        coverView.setCircle(AppConfig.getInstance().getDeviceFun().getDeviceShape() == 2);
        //自定义表盘
        if (bean != null && !TextUtils.isEmpty(bean.getThumb())) {
            int width, height, radius;
            if (resolutionWidth >= 1080) {
                width = (int) (bean.getExtraData().getIdPic().getWidth() * 3.0f);
                height = (int) (bean.getExtraData().getIdPic().getHeight() * 3.0f);
                radius = bean.getExtraData().getBorderRadius().getSize() * 3;
            } else {
                width = (int) (bean.getExtraData().getIdPic().getWidth() * 2.0f);
                height = (int) (bean.getExtraData().getIdPic().getHeight() * 2.0f);
                radius = bean.getExtraData().getBorderRadius().getSize() * 2;
            }
            coverView.setRadius(radius);

            layoutParams = new LinearLayout.LayoutParams(width, height);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            detailIdRl.setLayoutParams(layoutParams);
            //id展示的位置
            idParams = new RelativeLayout.LayoutParams(width, height);
            idParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            idImg.setLayoutParams(idParams);
            Glide.with(idImg).load(bean.getThumb()).into(idImg);

            //表盘展示的位置
            if (resolutionWidth >= 1080) {
                width = (int) (bean.getExtraData().getDialPic().getWidth() * 3.0f);
                height = (int) (bean.getExtraData().getDialPic().getHeight() * 3.0f);
            } else {
                width = (int) (bean.getExtraData().getDialPic().getWidth() * 2.0f);
                height = (int) (bean.getExtraData().getDialPic().getHeight() * 2.0f);
            }
            coverParams = new RelativeLayout.LayoutParams(width, height);

        }
        // Centering applies to both the default and the custom preview size.
        coverParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        coverView.setLayoutParams(coverParams);
        // Progress stays hidden until a transfer starts in receiveEvent.
        downloadProgress.setVisibility(View.INVISIBLE);
        progressTv.setVisibility(View.INVISIBLE);
    }

    @OnClick({R.id.dial_detail_get_btn, R.id.dial_detail_progress_tv})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.dial_detail_get_btn:
                // Only an idle device gets the request; otherwise the tap does nothing. The button
                // stays disabled until the reply reaches receiveEvent.
                if (BleUtils.isDeviceIdle()) {
                    getBtn.setEnabled(false);
                    isGettingCode = true;
                    // Asks the watch for its installed face codes; the reply arrives as the
                    // "event_watch_face_update" EventBus string.
                    NotifyWriteUtils.getInstance().write(CommandUtils.getFaceCode());
                }
                break;
            case R.id.dial_detail_progress_tv:
                break;
            default:
                break;
        }
    }

    //收到表盘Code
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(String event) {
        // Only a reply to this screen's own request is handled, since isGettingCode is set solely
        // by the get button.
        if ("event_watch_face_update".equals(event) && isGettingCode) {
            isGettingCode = false;
            getBtn.setEnabled(true);
            // With no saved entry or no code array the duplicate check is skipped and the push
            // goes ahead.
            WatchFaceBean watchFaceBean = SpUtils.getShareData("watch_face_setting", WatchFaceBean.class);
            if (watchFaceBean != null && watchFaceBean.getWatchFaceCodeArr() != null) {
                StringBuilder dialCode = new StringBuilder();
                for (String code : watchFaceBean.getWatchFaceCodeArr()) {
                    dialCode.append(code).append(" ");
                }
                // Example: codes {"F01", "Sport"} join to "f01 sport", padded to " f01 sport "; a
                // title "Sport" matches " sport ", but "Spo" does not.
                String codeArrStr = dialCode.toString().trim().toLowerCase();
                //如果已经存在该表盘就跳过
                LogUtils.w("codeArrStr === " + codeArrStr + "     " + dialTitle.toLowerCase());
                // The check is a case-insensitive match of each whole code in the space-joined
                // codes.
                if ((" " + codeArrStr + " ").contains(" " + dialTitle.toLowerCase() + " ")) {
                    ToastTool.showNormalLong(DialDetailActivity.this, R.string.dial_already_pushed);
                    return;
                }
            }
            //连接状态异常,手表异常,进OTA或者正在同步其他数据，不进行操作
            if (!BleUtils.isDeviceIdle()) {
                return;
            }
            // The button is hidden and 0% shown before any network work starts.
            getBtn.setEnabled(false);
            getBtn.setVisibility(View.GONE);
            isGettingDial = true;
            downloadProgress.setProgress(0);
            progressTv.setText("0%");
            downloadProgress.setVisibility(View.VISIBLE);
            progressTv.setVisibility(View.VISIBLE);
            // Custom dials go straight to the URL taken from their detail response.
            if (isCustomDial) {
                downloadDial(downloadTitle, downloadUrl);
            } else {
                getDial();
            }
        }
    }

    private void getDial() {
        // A URL kept from an earlier attempt is downloaded again without a new order.
        if (!TextUtils.isEmpty(downloadUrl)) {
            downloadDial(downloadTitle, downloadUrl);
            return;
        }
        if (isOwner == 0) {
            createOrder();
        } else {
            getOwnerDetail();
        }
    }

    private void createOrder() {
        // The client name comes from the connected device, then from the saved DEVICE_INFO, and is
        // sent trimmed, or empty when neither has one.
        String deviceName = MBleManager.getInstance().getDeviceName();
        if (TextUtils.isEmpty(deviceName)) {
            DeviceBean deviceBean = SpUtils.getShareData("DEVICE_INFO", DeviceBean.class);
            if (deviceBean != null && !TextUtils.isEmpty(deviceBean.getName())) {
                deviceName = deviceBean.getName();
            }
        }
        Map<String, Object> map = Constants.getPubQueryMap();
        map.put("buy_num", "1");
        map.put("dial_id", dialId);
        map.put("client", deviceName == null ? "" : deviceName.trim());
        map.put("sign", SignUtils.getSign(map, true));

        NetWorkManager.toSubscribe(NetWorkManager.getRequest().postCreateOrder(map), bean -> {
            // Only a zero-fee order is paid and downloaded here; a priced order just restores the
            // button.
            if (bean.getPay_fee() == 0) {
                payOrder(bean.getOrder_id());
            } else {
                resetBtn();
            }
        }, e -> {
            ApiException e1 = (ApiException) e;
            // Code "error" keeps the progress state and falls through to getOwnerDetail; any other
            // code restores the button first.
            if (!"error".equals(e1.getCode())) {
                resetBtn();
            }
            // Network errors show a fixed message; other codes show the server's display message.
            if (e1.getCode().equals(ApiException.NETWORK_ERROR)) {
                ToastTool.showNormalLong(this, R.string.net_error);
            }
            //判断是否已经下载
            else if ("error".equals(e1.getCode())) {
                getOwnerDetail();
            } else {
                ToastTool.showNormalLong(this, e1.getDisplayMessage());
            }
        });
    }

    private void getOwnerDetail() {
        if (TextUtils.isEmpty(dialId)) {
            return;
        }
        Map<String, Object> detailMap = Constants.getPubQueryMap();
        detailMap.put("dail_id", dialId);
        detailMap.put("sign", SignUtils.getSign(detailMap, true));
        //获取已拥有表盘的下载信息
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getOwnerDetail(detailMap), bean -> {
            // The owned dial's title and binary URL go to downloadDial, which stores them for
            // reuse.
            downloadDial(bean.getTitle(), bean.getBin_file());
        }, e -> {
            resetBtn();
            ApiException e1 = (ApiException) e;
            if (e1.getCode().equals(ApiException.NETWORK_ERROR)) {
                ToastTool.showNormalLong(this, R.string.net_error);
            } else {
                ToastTool.showNormalLong(this, e1.getDisplayMessage());
            }
        });
    }

    private void payOrder(String orderId) {
        Map<String, Object> map = Constants.getPubQueryMap();
        map.put("order_id", orderId);
        map.put("sign", SignUtils.getSign(map, true));
        // Works on the raw response: the first entry of its data list supplies title and binary
        // URL, and an empty or missing list restores the button.
        NetWorkManager.getRequest().postPayOrder(map).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            if (response.getData() != null && response.getData().size() > 0) {
                //刷新我的表盘
                setResult(RESULT_OK);
                downloadDial(
                        response.getData().get(0).getTitle(),
                        response.getData().get(0).getBin_file());
            } else {
                resetBtn();
            }
        }, e -> {
            resetBtn();
            ApiException e1 = (ApiException) e;
            if (e1.getCode().equals(ApiException.NETWORK_ERROR)) {
                ToastTool.showNormalLong(this, R.string.net_error);
            } else {
                ToastTool.showNormalLong(this, e1.getDisplayMessage());
            }
        });
    }

    /**
     * Running download subscription; onDestroy disposes it, which stops the read loop.
     */
    private Disposable downloadDisposable;

    /**
     * 下载表盘
     */
    private void downloadDial(String downloadTitle, String url) {
        //下载开始时隐藏标题栏
        titleBar.setVis(false);
        // The last URL segment names the local file: a URL ending in dials/face01.bin saves to
        // dial/face01.bin under the app's files folder, and the completion handler builds the same
        // path from it.
        String[] strings = url.split("/");
        this.downloadTitle = downloadTitle;
        this.downloadUrl = url;
        downloadDisposable = NetWorkManager.getRequest().download(url).flatMap((Function<ResponseBody, Publisher<Integer>>) responseBody -> Flowable.create(emitter -> {
            // Creates the folder on first use and deletes an older file of the same name before
            // writing.
            File dialDir = new File(getFilesDir() + "/dial/");
            if (!dialDir.exists()) {
                dialDir.mkdirs();
            }
            File dialFile = new File(dialDir, strings[strings.length - 1]);
            if (dialFile.exists()) {
                dialFile.delete();
            }
            InputStream is = null;
            byte[] buf = new byte[1024];
            int len;
            FileOutputStream fos = null;
            try {
                is = responseBody.byteStream();
                long total = responseBody.contentLength();
                fos = new FileOutputStream(dialFile);
                long sum = 0;
                //读取
                while ((len = is.read(buf)) != -1) {
                    // Stops reading once the subscriber has cancelled; the partial file is still
                    // flushed and closed.
                    if(emitter.isCancelled()){
                        break;
                    }
                    fos.write(buf, 0, len);
                    sum += len;
                    //下载中，长度未知时没有进度
                    if (total > 0) {
                        int progress = (int) ((sum * 1.0f / total) * 100);
                        emitter.onNext(progress);
                    }
                }
                fos.flush();
                //下载完成
                emitter.onComplete();
            } catch (Exception e) {
                runOnUiThread(() -> {
                    ToastTool.showNormalLong(this, R.string.net_error);
                    resetBtn();
                });
            } finally {
                try {
                    if (fos != null)
                        fos.close();
                    if (is != null)
                        is.close();
                    if (responseBody != null)
                        responseBody.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }, BackpressureStrategy.LATEST)).toObservable()
                .debounce(500, TimeUnit.MICROSECONDS)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(progress -> {
                            // The download fills the first 30% of the bar: 50% downloaded shows
                            // 15%.
                            int showProgress = (int) (progress * 0.3f);
                            downloadProgress.setProgress(showProgress);
                            progressTv.setText(showProgress + "%");
                        },
                        e -> runOnUiThread(() -> {
                            ToastTool.showNormalLong(DialDetailActivity.this, R.string.net_error);
                            resetBtn();
                        }), () -> {
                            LogUtils.e("download complete ===============");
                            // 下载完成,上报表盘下载
                            if (AppConfig.getInstance().getDeviceFun().isCustomDevice()) {
                                RequestUtils.postCustomDialDown(dialId);
                            } else {
                                RequestUtils.postDialDown(dialId);
                            }
                            startPush(getFilesDir() + "/dial/" + strings[strings.length - 1]);
                        });
    }

    /**
     * 开始上传表盘
     */
    private void startPush(String finalPath) {
        LogUtils.w("startPush filePath: " + finalPath);
        // The device must be idle again at push time; otherwise the button is restored and nothing
        // is sent.
        if (BleUtils.isDeviceIdle()) {
            try {
                StringBuilder strBuilder = new StringBuilder();
                File file = new File(finalPath);
                InputStream in = new FileInputStream(file);
                InputStreamReader inStrReader = new InputStreamReader(in);
                BufferedReader bufReader = new BufferedReader(inStrReader);
                String readStr;
                // Reads the file as text lines joined without their line breaks; StringUtils
                // decodes that joined string into bytes.
                while ((readStr = bufReader.readLine()) != null) {
                    strBuilder.append(readStr);
                }
                in.close();
                byte[] datas = StringUtils.decodeInfoToBytes(strBuilder.toString());
                // Platform code 9 sends the whole decoded file through SifliWatchfaceService,
                // whose progress and result come back to receiver as broadcasts; other platforms
                // send getFileBuffer's output through OTAUtils with callbacks.
                if (AppConfig.getInstance().getDeviceFun().getPlatform() == 9) {
                    //Start writing watchface
                    SifliWatchfaceService.startActionWatchface(this, datas, MBleManager.getInstance().getDeviceAddress(), 0);
                } else {
                    new OTAUtils(this, (byte) 5, (byte) 1, getFileBuffer(strBuilder), "", false)
                            .setCallback(new OTAUtils.Callback() {
                                @Override
                                public void progress(int progress) {
                                    runOnUiThread(() -> {
                                        // The push fills the remaining 70%: 50% pushed shows 30 +
                                        // 35 = 65%.
                                        int showProgress = (int) (30 + progress * 0.7f);
                                        downloadProgress.setProgress(showProgress);
                                        progressTv.setText(showProgress + "%");
                                    });
                                }

                                @Override
                                public void OTAFinish() {
                                    // Success records the dial's code and restores the button
                                    // through sendDialFinish.
                                    sendDialFinish();
                                }

                                @Override
                                public void OTAError() {
                                    runOnUiThread(() -> {
                                        ToastTool.showNormalLong(DialDetailActivity.this, R.string.contact_synchronize_fail);
                                        resetBtn();
                                    });
                                }
                            });
                }
            } catch (FileNotFoundException e) {
                // A missing or unreadable file restores the button with a log entry and no toast.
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

    private void sendDialFinish() {
        // Runs from the OTA finish callback or from receiver; its view updates are posted to the
        // UI thread.
        WatchFaceBean bean = SpUtils.getShareData("watch_face_setting", WatchFaceBean.class);
        if (bean != null && bean.getWatchFaceCodeArr() != null && bean.getWatchFaceCodeArr().length > 0) {
            String[] pushCodeArr = bean.getWatchFaceCodeArr();
            String pushCode = dialTitle;
            LogUtils.e("OTAFinish pushCode: " + pushCode);
            // Overwrites the last saved code with this dial's title, so the duplicate check in
            // receiveEvent sees it next time. A watch that reported no codes keeps its empty list.
            pushCodeArr[pushCodeArr.length - 1] = pushCode;
            SpUtils.saveJsonData("watch_face_setting", bean);
        }
        runOnUiThread(() -> {
            ToastTool.showNormalLong(DialDetailActivity.this, R.string.contact_synchronize_success);
            resetBtn();
        });
    }

    /**
     * 将表盘字符串解码为字节，需要时截去预览图
     *
     * @param strBuilder 表盘文件内容
     * @return byte[]类型
     */
    private byte[] getFileBuffer(StringBuilder strBuilder) {
        byte[] fileBuffer = StringUtils.decodeInfoToBytes(strBuilder.toString());
        LogUtils.d("File length: " + fileBuffer.length);
        // Devices without the preview flag get the buffer cut to a size read from its header; with
        // the flag the whole decoded file is sent.
        if (!AppConfig.getInstance().getDeviceFun().isBinPreviewFlag()) {
            try {
                //计算.bin长度，去掉预览图
                int len = ((fileBuffer[16] & 0xff) - (fileBuffer[17] & 0xff) - 1) * 20;
                int mOld_md5 = 22 + len;
                byte by1 = fileBuffer[mOld_md5 + 3];
                byte by2 = fileBuffer[mOld_md5 + 2];
                byte by3 = fileBuffer[mOld_md5 + 1];
                byte by4 = fileBuffer[mOld_md5];
                int bin_size = HexUtil.byte2IntLR(by1, by2, by3, by4);
                // A size that is zero, negative or not smaller than the buffer keeps the whole
                // buffer.
                if (bin_size >= fileBuffer.length || bin_size <= 0) {
                    bin_size = fileBuffer.length;
                }
                fileBuffer = Arrays.copyOfRange(fileBuffer, 0, bin_size);
                LogUtils.d("File2 length: " + fileBuffer.length);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return fileBuffer;
    }

    /**
     * 收到表盘广播
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.sifli.watchfacelibrary.broadcast.BROADCAST_WATCHFACE_STATE".equals(action)) {
                // State 0 means success; any other value, including -1 when the extra is absent,
                // shows the failure toast and restores the button.
                int state = intent.getIntExtra("Sifli.watchfacelibrary.broadcast.EXTRA_WATCHFACE_STATE", -1);
                LogUtils.e("SifliWatch log: STATE == " + state);
                if (state == 0) {
                    sendDialFinish();
                } else {
                    ToastTool.showNormalLong(DialDetailActivity.this, R.string.contact_synchronize_fail);
                    resetBtn();
                }
            } else if ("com.sifli.watchfacelibrary.broadcast.BROADCAST_PROGRESS".equals(action)) {
                int progress = intent.getIntExtra("Sifli.watchfacelibrary.broadcast.EXTRA_WATCHFACE_PROGRESS", 0);
                // Same 30-to-100 mapping as the OTA path; a missing progress extra counts as 0 and
                // shows 30%.
                progress = (int) (30 + progress * 0.7f);
                downloadProgress.setProgress(progress);
                progressTv.setText(progress + "%");
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Disposing first cancels a running download, then the registrations made in init are
        // undone.
        if (downloadDisposable != null && !downloadDisposable.isDisposed()) {
            downloadDisposable.dispose();
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        EventBus.getDefault().unregister(this);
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
        // Clears the pending code request so a face-code event after a dropped connection does not
        // start a download.
        this.isGettingCode = false;
    }

    @Override
    public void onNotifySuccess(String uuid) {

    }

    @Override
    public void onNotifyFail(String uuid) {

    }

    //重置获取按钮和进度条
    private void resetBtn() {
        // Returns the screen to idle: hides and zeroes the progress, shows the title bar that
        // downloadDial hid, re-enables the button and lets the back key close the screen again.
        downloadProgress.setVisibility(View.INVISIBLE);
        progressTv.setVisibility(View.INVISIBLE);
        downloadProgress.setProgress(0);
        progressTv.setText("0%");
        titleBar.setVis(true);
        getBtn.setEnabled(true);
        getBtn.setVisibility(View.VISIBLE);
        isGettingDial = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                //下载中不允许back
                if (!isGettingDial) {
                    finish();
                }
                return true;
            default:
                return false;
        }
    }
}
