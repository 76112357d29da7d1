/*
 * Runs a firmware update for the watch over BLE through an update channel reached via the OTA
 * service and notify characteristic. Pressing start asks the watch for update info; this also
 * happens through an automatic click when that channel is already readable. An "OTA_INFO_READY"
 * EventBus message then fetches the part list from the server, sorts it by part id and downloads
 * each file in turn into the app's ota folder. The transfer is handed to Cus5610OTAUtils and
 * begins only once both finishAllBinFile and connectedDFU are true, so the download path and the
 * reconnect path each try to start it and the later one succeeds. After a disconnect the activity
 * rescans for the watch at its update-mode address and reconnects, and a main-thread watchdog
 * fails the update when progress stalls.
 */
package com.brirolor.fitpray.function.device;

import android.bluetooth.le.ScanResult;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.BleConstants;
import com.brirolor.fitpray.Constants;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.base.title.TitleBar;
import com.brirolor.fitpray.ble.MBleManager;
import com.brirolor.fitpray.ble.bean.OtaBean;
import com.brirolor.fitpray.ble.enums.DataStatus;
import com.brirolor.fitpray.ble.listener.BleScanListener;
import com.brirolor.fitpray.ble.listener.BleStateListener;
import com.brirolor.fitpray.ble.ota.Cus5610CommandUtils;
import com.brirolor.fitpray.ble.ota.Cus5610OTANotifyWriteUtils;
import com.brirolor.fitpray.ble.ota.Cus5610OTAUtils;
import com.brirolor.fitpray.ble.utils.CommandUtils;
import com.brirolor.fitpray.ble.utils.HexUtil;
import com.brirolor.fitpray.ble.utils.NotifyWriteUtils;
import com.brirolor.fitpray.event.OtaStatusEvent;
import com.brirolor.fitpray.network.NetWorkManager;
import com.brirolor.fitpray.network.bean.OtaUpdateInfo;
import com.brirolor.fitpray.network.exception.ApiException;
import com.brirolor.fitpray.network.request.RequestUtils;
import com.brirolor.fitpray.network.request.listener.DownloadListener;
import com.brirolor.fitpray.sharedpreferences.DeviceBean;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.fitpray.utils.SignUtils;
import com.brirolor.fitpray.view.OtaProgressView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.welie.blessed.BluetoothPeripheral;
import com.ys.module.log.LogUtils;
import com.ys.module.toast.ToastTool;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 5610固件升级
 */
public class Device5610OtaActivity extends BaseActivity implements BleStateListener {
    @BindView(R.id.tb_title)
    TitleBar titleBar;
    @BindView(R.id.device_ota_update_btn)
    Button startBtn;
    @BindView(R.id.device_ota_progress)
    OtaProgressView otaProgressView;
    @BindView(R.id.device_ota_states_img)
    ImageView otaStatesImg;
    @BindView(R.id.device_ota_des_tv)
    TextView otaDesTv;
    @BindView(R.id.device_ota_tips_tv)
    TextView otaTipsTv;
    @BindView(R.id.device_ota_file_progress_tv)
    TextView otaPartTv;
    /**
     * All delayed work (reconnect retries, the watchdog and the deferred start) is posted here so
     * it runs on the main thread; onDestroy removes each of the three runnables.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private QMUITipDialog mTipDialog;
    /**
     * Created by startOta; timeoutRun uses it to abort a running transfer, and onDestroy drops it.
     */
    private Cus5610OTAUtils otaUtils;
    /**
     * Sorted copy of the server's part list; downloadFile walks it by downloadIndex, and the same
     * list is handed to Cus5610OTAUtils together with pathList.
     */
    private List<OtaUpdateInfo.BinListDTO> updateBinList;

    /**
     * One entry per part id with the local file path, filled as downloads finish and cleared
     * before each new download round.
     */
    private List<OtaBean> pathList = new ArrayList<>();

    private Disposable downloadDisposable;
    /**
     * Set true once the last part is downloaded and reset on every button press; startOta needs it
     * together with connectedDFU.
     */
    private boolean finishAllBinFile;
    /**
     * True only while the connected watch answers a read on the OTA service; cleared on connect
     * failure, on disconnect and at the start of each new connection.
     */
    private boolean connectedDFU;
    /**
     * Set by otaStatusChange when the watch reports a blocking state; once true it stops
     * otaInfoReady and the automatic start after reconnecting for the rest of this activity.
     */
    private boolean isDeviceError;


    public void setFinishAllBinFile(boolean finishAllBinFile) {
        this.finishAllBinFile = finishAllBinFile;
    }

    public void setConnectedDFU(boolean connectedDFU) {
        this.connectedDFU = connectedDFU;
    }

    /**
     * Index of the next part to download; it is post-incremented when a download starts, so after
     * the first request it is above zero.
     */
    private int downloadIndex = 0;
    private List<OtaUpdateInfo.BinListDTO> binList;
    private boolean isOtaSuccess = false;
    private boolean isBtOpen = true;
    private DeviceBean device;
    /**
     * Counts scan starts and connect attempts; it is only written to the log here.
     */
    private int connectTimes = 0;

    /**
     * Orders parts by ascending part_id, e.g. ids 3, 1, 2 become 1, 2, 3, so downloads run in that
     * order and the list reaches Cus5610OTAUtils in that order.
     */
    private final Comparator<OtaUpdateInfo.BinListDTO> comparator = (dto, t1) -> {
        int s = dto.getPart_id();
        int e = t1.getPart_id();
        return Integer.compare(s, e);
    };

    @Override
    protected int setLayoutId() {
        return R.layout.activity_device_ota;
    }

    @Override
    protected void init() {
        // The screen is kept on for the whole transfer.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        titleBar.setTitleBold(getString(R.string.text_check_update), Color.BLACK);
        titleBar.setLeftImage(R.mipmap.icon_back_black);
        titleBar.setTitleBg(R.color.trans);
        titleBar.setCallback(view -> {
            // A show_tips value of 2, stored from the server reply in otaInfoReady, locks the
            // title's back arrow, matching the back-key rule in onKeyDown.
            if (AppConfig.getInstance().getShow_tips() != 2) {
                finish();
            }
        });
        EventBus.getDefault().register(this);

        //加载弹窗
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.ota_getting_info))
                .create();
        // 返回键是否可以取消弹窗
        mTipDialog.setCancelable(true);
        // 点击弹窗外部是否取消弹窗
        mTipDialog.setCanceledOnTouchOutside(false);
        // The saved device may be null; then every reconnect path is skipped.
        device = SpUtils.getShareData("DEVICE_INFO", DeviceBean.class);
        MBleManager.getInstance().addConnectStateListener(this);
        // The startup server query runs only when an update code is stored and no new version is
        // already flagged; otherwise the button is enabled at once and the real list is fetched
        // later in otaInfoReady.
        if (!TextUtils.isEmpty(AppConfig.getInstance().getOtaUniqueCode()) && !AppConfig.getInstance().isOtaHasNewVersion()) {
            getFirmwareConfig(AppConfig.getInstance().getOtaUniqueCode());
        } else {
            otaDesTv.setText(getResources().getString(R.string.ota_can_update));
            startBtn.setEnabled(true);
        }
        //判断手表状态
        boolean readData = MBleManager.getInstance().readData(BleConstants.OTAServerUuid5610, BleConstants.OTANotifyUuid5610);
        LogUtils.d("onConnectSuccess: " + readData);
        setConnectedDFU(readData);
        // If the OTA service is already readable, the start button is clicked programmatically so
        // the normal onClick path runs without user input.
        if (readData) {
            startBtn.performClick();
        }

    }

    /**
     * Only sets the label and button from whether the server has any parts; the list itself is not
     * kept, and on a network error the button keeps its prior state.
     */
    private void getFirmwareConfig(String uniqueCode) {
        Map queryMap = Constants.getQueryMap("YOUR_APP_ID");
        queryMap.put("unique_code", uniqueCode);
        // The signature is computed after unique_code is put, from the map without a sign entry,
        // and is then added to that same map.
        queryMap.put("sign", SignUtils.getSign(queryMap, false, "YOUR_SIGN_SECRET"));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().get5610OtaUpdateInfo(queryMap), info -> {
            if (info != null && info.getBinList() != null && info.getBinList().size() > 0) {
                otaDesTv.setText(R.string.ota_can_update);
                startBtn.setEnabled(true);
            } else {
                otaDesTv.setText(R.string.ota_newest_version);
                startBtn.setEnabled(false);
            }
        }, e -> {
            otaDesTv.setText(R.string.net_error);
        });
    }

    /**
     * Stops any running scan, then scans for the watch only if a saved device exists, no link is
     * up and the Bluetooth flag is set; otherwise it posts itself again 5 s later.
     */
    private void reConnectDevice() {
        MBleManager.getInstance().stopScan();
        if (device != null && !MBleManager.getInstance().isConnect() && isBtOpen) {
            LogUtils.e("DeviceOtaActivity reConnectDevice connectTimes == " + connectTimes + " " + MBleManager.getInstance().isScanning());
            MBleManager.getInstance().startScan(scanListener);
            connectTimes++;
        } else {
            handler.postDelayed(reConnectDeviceRun, 5 * 1000);
        }
    }

    private Runnable reConnectDeviceRun = new Runnable() {
        @Override
        public void run() {
            reConnectDevice();
        }
    };

    /**
     * A press first clears finishAllBinFile, so a new download round must complete before any
     * transfer; after a success the same button just closes the screen. The request goes out only
     * while the normal notify writer is idle, otherwise the press does nothing. An overall limit
     * of 5 * 60 * 1000 = 300000 ms is armed, which progress callbacks later replace with a 6 s
     * watchdog.
     */
    @OnClick({R.id.device_ota_update_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.device_ota_update_btn:
                setFinishAllBinFile(false);
                if (!isOtaSuccess) {
                    if (NotifyWriteUtils.getInstance().getDataStatus() == DataStatus.IDLE) {
                        handler.removeCallbacks(startOtaRun);
                        sendOtaOrInfo(false);
                        startBtn.setEnabled(false);
                        mTipDialog.show();
                        handler.removeCallbacks(timeoutRun);
                        handler.postDelayed(timeoutRun, 5 * 60 * 1000);
                    }
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * When the OTA service is readable, the write size is set to the MTU minus the 3-byte ATT
     * header (an MTU of 247 gives 244) and the OTA writer is reset. Then otaFlag true starts the
     * transfer, and otaFlag false sends the command built by Cus5610CommandUtils 1 s later. When
     * the service is not readable, the info request goes through the normal command channel
     * instead.
     */
    private void sendOtaOrInfo(boolean otaFlag) {
        //判断手表状态
        boolean readData = MBleManager.getInstance().readData(BleConstants.OTAServerUuid5610, BleConstants.OTANotifyUuid5610);
        LogUtils.d("sendOtaOrInfo: " + readData);

        if (readData) {
            Cus5610OTANotifyWriteUtils.getInstance().setDeviceMtu(MBleManager.getInstance().getPeripheralMtu() - 3);
            Cus5610OTANotifyWriteUtils.getInstance().restAll();
            if (otaFlag) {
                startOta();
            } else {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Cus5610OTANotifyWriteUtils.getInstance().write(Cus5610CommandUtils.generalSendBytes((byte) 1, 1, 0, 0, new byte[0]));
                    }
                }, 1000);
            }
        } else {
            NotifyWriteUtils.getInstance().write(CommandUtils.requestOTAInfo());
        }
    }

    /**
     * Codes 1 to 4 map to charging, low battery, an active call and music playback; any other code
     * leaves the screen unchanged. A mapped code closes the loading dialog, disables the button
     * and sets isDeviceError.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void otaStatusChange(OtaStatusEvent eventInfo) {
        LogUtils.w("otaStatusChange: " + eventInfo.getEventCode());
        String otaErrorTips = null;
        switch (eventInfo.getEventCode()) {
            case 1:
                otaErrorTips = getString(R.string.ota_error_code_charging);
                break;
            case 2:
                otaErrorTips = getString(R.string.ota_error_code_low_power);
                break;
            case 3:
                otaErrorTips = getString(R.string.ota_error_code_calling);
                break;
            case 4:
                otaErrorTips = getString(R.string.ota_error_code_music);
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(otaErrorTips)) {
            isDeviceError = true;
            dismissDlg();
            startBtn.setEnabled(false);
            otaDesTv.setText(otaErrorTips);
        }
    }

    /**
     * Reacts only to the string event "OTA_INFO_READY", compared without case, and not after a
     * device error. A non-empty server list stores show_tips, copies and sorts the parts, resets
     * the download state and starts the download chain; an empty list shows the newest-version
     * text instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void otaInfoReady(String msg) {
        if ("OTA_INFO_READY".equalsIgnoreCase(msg) && !isDeviceError) {
            Map queryMap = Constants.getQueryMap("YOUR_APP_ID");
            queryMap.put("unique_code", AppConfig.getInstance().getOtaUniqueCode());
            queryMap.put("sign", SignUtils.getSign(queryMap, false, "YOUR_SIGN_SECRET"));
            NetWorkManager.toSubscribe(NetWorkManager.getRequest().get5610OtaUpdateInfo(queryMap), info -> {
                if (info.getBinList() != null && info.getBinList().size() != 0) {
                    AppConfig.getInstance().setShow_tips(info.getShowTips());
                    binList = info.getBinList();
                    if (binList != null && binList.size() > 0) {
                        updateBinList = new ArrayList<>();
                        for (OtaUpdateInfo.BinListDTO dto : binList) {
                            updateBinList.add(dto);
                        }
                        Collections.sort(updateBinList, comparator);
                        downloadIndex = 0;
                        pathList.clear();
                        downloadFile();
                    }
                } else {
                    dismissDlg();
                    otaDesTv.setText(R.string.ota_newest_version);
                    otaTipsTv.setVisibility(View.INVISIBLE);
                }
            }, e -> {
                // 网络请求错误
                dismissDlg();
                otaFail();
                // A toast is shown only for ApiException: its network-error code gets the generic
                // message, and other codes get their own display message.
                if (e instanceof ApiException) {
                    ApiException e1 = (ApiException) e;
                    if (e1.getCode().equals(ApiException.NETWORK_ERROR)) {
                        ToastTool.showNormalLong(this, R.string.net_error);
                    } else {
                        ToastTool.showNormalLong(this, e1.getDisplayMessage());
                    }
                }
            });
        }
    }

    private void dismissDlg() {
        if (mTipDialog != null && mTipDialog.isShowing()) {
            mTipDialog.dismiss();
        }
    }

    /**
     * Downloads form a chain: each finished file calls this method again, so parts arrive one at a
     * time in sorted order. The local name is the URL's last segment, e.g. ".../fw/part1.bin" is
     * saved as files/ota/part1.bin after any old copy is deleted.
     */
    private void downloadFile() {
        if (downloadIndex < updateBinList.size()) {
            OtaUpdateInfo.BinListDTO binListDTO = updateBinList.get(downloadIndex++);
            File file = new File(getFilesDir() + "/ota/" + binListDTO.getBinFile().substring(binListDTO.getBinFile().lastIndexOf("/") + 1));
            if (file.exists()) {
                file.delete();
            }
            downloadDisposable = RequestUtils.download(file, binListDTO.getBinFile(), new DownloadListener() {
                @Override
                public void downloadProgress(int progress) {

                }

                @Override
                public void downloadFinish() {
                    boolean saved = false;
                    for (OtaBean otaBean : pathList) {
                        // A part id already in pathList keeps its first path, so a duplicate part
                        // id does not add a second entry.
                        if (otaBean.getSecondCommandId() == binListDTO.getPart_id()) {
                            saved = true;
                            break;
                        }
                    }
                    if (!saved) {
                        // The part id is cast to byte, and the server id must parse as an integer
                        // or parseInt throws NumberFormatException.
                        pathList.add(new OtaBean((byte) binListDTO.getPart_id(), file.getAbsolutePath(), Integer.parseInt(binListDTO.getId())));
                    }

                    downloadFile();
                }

                @Override
                public void downloadFail(String errMsg) {
                    runOnUiThread(() -> {
                        otaFail();
                        ToastTool.showNormalLong(Device5610OtaActivity.this, R.string.net_download_fail);
                    });
                }
            });
        } else {
            // downloadIndex above zero means the list was not empty; with no parts nothing is
            // sent. Otherwise the watch is asked to start updating over the normal channel, or the
            // transfer starts directly if the OTA service is already readable.
            if (downloadIndex > 0) {
                setFinishAllBinFile(true);
                boolean readData = MBleManager.getInstance().readData(BleConstants.OTAServerUuid5610, BleConstants.OTANotifyUuid5610);
                if (!readData) {
                    NotifyWriteUtils.getInstance().write(CommandUtils.requestStartOTA());
                } else {
                    sendOtaOrInfo(true);
                }
            }
        }
    }

    /**
     * Posted by onConnectSuccess, so the transfer starts 1 s after the link to the update-mode
     * watch is up.
     */
    private Runnable startOtaRun = new Runnable() {
        @Override
        public void run() {
            sendOtaOrInfo(true);
        }
    };

    /**
     * Fires 5 minutes after a press, or 6 s after the last progress report, aborting any running
     * transfer and showing the failure state.
     */
    private Runnable timeoutRun = new Runnable() {
        @Override
        public void run() {
            if (otaUtils != null) {
                otaUtils.onOTAError();
            }
            otaFail();
        }
    };

    /**
     * Returns silently until both the downloads are done and the OTA service is reachable; since
     * the download chain and the connect path both call it, the later of the two starts the
     * transfer.
     */
    private void startOta() {
        if (!finishAllBinFile || !connectedDFU) {
            return;
        }

        titleBar.setVis(false);
        startBtn.setEnabled(false);
        otaProgressView.setStart(true);
        otaStatesImg.setImageResource(R.mipmap.img_ota_newest);
        NotifyWriteUtils.getInstance().restAll();
        otaDesTv.setText(R.string.updating_text);
        startBtn.setText(R.string.text_update);
        otaTipsTv.setVisibility(View.VISIBLE);
        // The progress and part callbacks switch to the UI thread with runOnUiThread before
        // touching views.
        otaUtils = new Cus5610OTAUtils(this, updateBinList, pathList, new Cus5610OTAUtils.Callback() {
            @Override
            public void progress(int progress) {
                handler.removeCallbacks(timeoutRun);
                // Every progress report pushes the deadline 6 s forward, so the update fails only
                // after 6 s with no progress.
                handler.postDelayed(timeoutRun, 6000);
                runOnUiThread(() -> {
                    LogUtils.i("progress ========================= " + progress);
                    otaProgressView.setProgress(progress);
                });
            }

            @Override
            public void OTAFinish() {
                // The watchdog is cancelled first so it cannot fire after the transfer has ended.
                handler.removeCallbacks(timeoutRun);
                otaSuccess();
            }

            @Override
            public void OTAError() {
                handler.removeCallbacks(timeoutRun);
                otaFail();
            }

            @Override
            public void otaPart(int index, int total) {
                runOnUiThread(() -> {
                    otaPartTv.setVisibility(View.VISIBLE);
                    otaPartTv.setText(getString(R.string.ota_part_num, index, total));
                });
            }
        });
        //弹窗消失
        dismissDlg();
        NotifyWriteUtils.getInstance().restAll();
    }


    /**
     * Setting isOtaSuccess changes three paths: the button only closes the screen, disconnects no
     * longer trigger reconnecting, and otaFail reports success and finishes instead.
     */
    private void otaSuccess() {
        isOtaSuccess = true;
        runOnUiThread(() -> {
            titleBar.setVis(true);
            startBtn.setEnabled(true);
            startBtn.setText(R.string.text_confirm);
            otaProgressView.setStart(false);
            otaProgressView.setNewest(false);
            otaDesTv.setText(R.string.watch_ota_update_success_text);
            otaTipsTv.setVisibility(View.INVISIBLE);
            otaStatesImg.setImageResource(R.mipmap.img_ota_success);
            AppConfig.getInstance().setOtaHasNewVersion(false);
        });
    }

    @Override
    protected void onDestroy() {
        // Stops scanning and listening, and cancels all three posted runnables and any running
        // download before leaving EventBus.
        MBleManager.getInstance().stopScan();
        MBleManager.getInstance().removeConnectStateListener(this);
        handler.removeCallbacks(reConnectDeviceRun);
        handler.removeCallbacks(timeoutRun);
        handler.removeCallbacks(startOtaRun);
        otaUtils = null;
        if (downloadDisposable != null && !downloadDisposable.isDisposed()) {
            downloadDisposable.dispose();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onStartConnect() {
    }

    @Override
    public void onConnectSuccess() {
        ToastTool.showNormalLong(this, getString(R.string.connect_success_text));

        boolean readData = MBleManager.getInstance().readData(BleConstants.OTAServerUuid5610, BleConstants.OTANotifyUuid5610);
        LogUtils.d("onConnectSuccess: " + readData);
        // connectedDFU is cleared first and set again only if the OTA service is readable and no
        // device error was reported; the start is then deferred by 1 s, and any pending reconnect
        // is removed.
        setConnectedDFU(false);
        if (readData && !isDeviceError) {
            setConnectedDFU(true);
            handler.removeCallbacks(startOtaRun);
            handler.postDelayed(startOtaRun, 1000);
        }

        handler.removeCallbacks(reConnectDeviceRun);

    }

    @Override
    public void onNotifySuccess(String serviceUuid) {

    }

    @Override
    public void onNotifyFail(String serviceUuid) {

    }

    @Override
    public void onConnectFail() {
        // A failed connect is retried 5 s later through reConnectDevice when a saved device
        // exists.
        setConnectedDFU(false);
        if (device != null) {
            handler.removeCallbacks(reConnectDeviceRun);
            handler.postDelayed(reConnectDeviceRun, 5 * 1000);
        }
    }

    @Override
    public void onDisConnected() {
        LogUtils.d("onDisConnected: ");
        // The OTA writer is reset so a later connection starts from a clean state; reconnecting is
        // scheduled unless the update already succeeded.
        Cus5610OTANotifyWriteUtils.getInstance().restAll();
        setConnectedDFU(false);
        if (!isOtaSuccess) {
            if (device != null) {
                handler.removeCallbacks(reConnectDeviceRun);
                handler.postDelayed(reConnectDeviceRun, 5 * 1000);
            }
        }
    }

    /**
     * Finds the watch at its update-mode address: a matching result stops the scan, and onScanStop
     * then connects to that address.
     */
    private final BleScanListener scanListener = new BleScanListener() {
        @Override
        public void onDiscoverDevice(BluetoothPeripheral peripheral, ScanResult scanResult) {
            if (device == null) {
                return;
            }
            if (peripheral.getAddress().equalsIgnoreCase(getNewAddress())) {
                LogUtils.d("onDiscoverDevice: " + peripheral.getAddress());
                MBleManager.getInstance().stopScan();
            }
        }

        // DFU模式下地址最后一个字节与0x55异或
        private String getNewAddress() {
            String address = device.getMac();
            if (!TextUtils.isEmpty(address)) {
                // For a MAC ending "1A", 0x1A ^ 0x55 = 0x4F, so "...:1A" becomes "...:4F"; an
                // empty MAC is returned unchanged.
                String lastData = address.substring(address.length() - 2);
                byte[] nowData = HexUtil.hexStringToBytes(lastData);
                int data = nowData[0];
                data ^= 0x55;
                lastData = HexUtil.formatHexString(data).toUpperCase();
                address = String.format("%s%s", address.substring(0, address.length() - 2), lastData);
            }
            return address;
        }

        @Override
        public void onScanStart() {

        }

        @Override
        public void onScanFail() {
        }

        @Override
        public void onScanStop() {
            // Connects on every scan stop while the update has not succeeded and a device is
            // saved, whether or not the address was seen.
            if (!isOtaSuccess) {
                if (device != null) {
                    connectTimes++;
                    MBleManager.getInstance().connect(getNewAddress());
                }

            }
        }
    };

    /**
     * After a success, a later timeout or error posts "OTA_5610_SUCCESS" and closes the screen
     * instead of showing failure; otherwise the UI is reset so the button offers a retry.
     */
    private void otaFail() {
        if (isOtaSuccess) {
            EventBus.getDefault().post("OTA_5610_SUCCESS");
            finish();
            return;
        }
        runOnUiThread(() -> {
            titleBar.setVis(true);
            startBtn.setEnabled(true);
            startBtn.setText(R.string.update_again_text);
            otaProgressView.setStart(false);
            otaProgressView.setNewest(false);
            otaDesTv.setText(R.string.watch_ota_update_fail_text);
            otaTipsTv.setVisibility(View.INVISIBLE);
            otaPartTv.setVisibility(View.INVISIBLE);
            otaStatesImg.setImageResource(R.mipmap.img_ota_fail);
            dismissDlg();
        });
    }

    /**
     * Back is always consumed: it does nothing while show_tips is 2 or a transfer is running, and
     * closes the screen otherwise; other keys return false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (AppConfig.getInstance().getShow_tips() == 2) {
                    return true;
                }
                if (!otaProgressView.isStart()) {
                    finish();
                }
                return true;
            default:
                break;
        }
        return false;
    }
}
