/*
 * Drives a firmware update for the connected band from a single screen, in two modes chosen by the
 * "startSifliOta" intent extra. In the normal mode, init asks the device for its OTA state. An
 * OtaStatusEvent code of 0 requests the unique code. An "OTA_INFO_READY" string event then queries
 * the server with the unique and product codes. The server's bin list is sent to the device as
 * version bytes, and the OtaUpdateInfoBean event picks which bins may update. A button press
 * downloads those bins one after another, then startOta hands the files either to MultipleOTAUtils
 * or to the SifliDfuService, whose progress comes back through the local broadcast receiver. In
 * Sifli mode, the server reply is filtered by version and downloaded at once, without a button
 * press.
 */
package com.brirolor.fitpray.function.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.Constants;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.base.title.TitleBar;
import com.brirolor.fitpray.ble.MBleManager;
import com.brirolor.fitpray.ble.bean.OtaBean;
import com.brirolor.fitpray.ble.bean.OtaUpdateInfoBean;
import com.brirolor.fitpray.ble.listener.BleStateListener;
import com.brirolor.fitpray.ble.ota.MultipleOTAUtils;
import com.brirolor.fitpray.ble.ota.OTAUtils;
import com.brirolor.fitpray.ble.utils.BleUtils;
import com.brirolor.fitpray.ble.utils.CommandUtils;
import com.brirolor.fitpray.ble.utils.NotifyWriteUtils;
import com.brirolor.fitpray.event.OtaStatusEvent;
import com.brirolor.fitpray.network.NetWorkManager;
import com.brirolor.fitpray.network.bean.OtaUpdateInfo;
import com.brirolor.fitpray.network.exception.ApiException;
import com.brirolor.fitpray.network.request.RequestUtils;
import com.brirolor.fitpray.network.request.listener.DownloadListener;
import com.brirolor.fitpray.utils.SignUtils;
import com.brirolor.fitpray.view.OtaProgressView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.sifli.dfulibrary.SifliDfuService;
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
 * Also listens to BLE connection state, but only the disconnect callback does anything: it ends
 * the dialog and, during a Sifli update, reports failure.
 */
public class DeviceOtaActivity extends BaseActivity implements BleStateListener {
    @BindView(R.id.tb_title)
    TitleBar titleBar;
    @BindView(R.id.device_ota_des_tv)
    TextView otaDesTv;
    @BindView(R.id.device_ota_states_img)
    ImageView otaStatesImg;
    @BindView(R.id.device_ota_tips_tv)
    TextView otaTipsTv;
    @BindView(R.id.device_ota_update_btn)
    Button startBtn;
    @BindView(R.id.device_ota_progress)
    OtaProgressView otaProgressView;


    //模块排序
    private final Comparator<OtaUpdateInfo.BinListDTO> comparator = (o1, o2) -> Integer.compare(o1.getSourceId(), o2.getSourceId());
    private QMUITipDialog mTipDialog;
    private MultipleOTAUtils otaUtils;
    private Disposable downloadDisposable;
    //更新模块list
    private List<OtaUpdateInfo.BinListDTO> binList;
    //可更新的模块
    private List<OtaUpdateInfo.BinListDTO> updateBinList;

    /**
     * Local files already downloaded, in download order, each holding its server ids and version;
     * it is cleared before every new download round and read by both OTA paths.
     */
    private List<OtaBean> pathList = new ArrayList<>();
    /**
     * Index into updateBinList of the next bin to download; after a round it equals the number of
     * bins attempted.
     */
    private int downloadIndex = 0;
    /**
     * True from the DFU INIT_RESPONSE state until the end state or an abnormal disconnect;
     * onDisConnected reads it to decide whether to report a failure.
     */
    private boolean isSFOtaStart = false;
    /**
     * Index into pathList of the image the Sifli service is sending; it advances on each
     * IMAGE_SEND_END_RESPONSE and picks which bin gets the finish or error report.
     */
    private int currentSFIndex = 0;
    /**
     * Read once in init from the intent; it switches init, the button and the server reply to the
     * Sifli path.
     */
    private boolean isStartSifliOta = false;

    //西菲OTA 相关状态广播
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the DFU state broadcast is handled; the log action is registered in init but
            // ignored here.
            String action = intent.getAction();
            if ("Sifli.dfu.broadcast.BROADCAST_DFU_STATE".equals(action)) {
                int state = intent.getIntExtra("Sifli.dfu.broadcast.EXTRA_DFU_STATE", -1);
                int result = intent.getIntExtra("Sifli.dfu.broadcast.EXTRA_DFU_STATE_RESULT", -1);
                switch (state) {
                    case 1: // INIT_RESPONSE
                        isSFOtaStart = true;
                        LogUtils.i("dfu states log: INIT_RESPONSE result: " + result);
                        break;
                    case 6: // IMAGE_SEND_START
                        LogUtils.i("dfu states log: IMAGE_SEND_START");
                        break;
                    case 7: // IMAGE_SEND_START_RESPONSE
                        LogUtils.i("dfu states log: IMAGE_SEND_START_RESPONSE result: " + result);
                        break;
                    case 9: // IMAGE_SEND_END_RESPONSE
                        LogUtils.e("dfu states log: IMAGE_SEND_END_RESPONSE result: " + result);
                        // The bounds check keeps a surplus end response from reading past
                        // pathList, yet the index still advances.
                        if (currentSFIndex < pathList.size()) {
                            RequestUtils.postOtaDownFinish(pathList.get(currentSFIndex).getOtaId(), pathList.get(currentSFIndex).getId(), String.valueOf(pathList.get(currentSFIndex).getVersion()));
                        }
                        currentSFIndex++;
                        break;
                    // Success is judged only by the progress view reaching 100. On success the
                    // button stays disabled; on failure the error is reported for the bin at
                    // currentSFIndex, then the user is told.
                    case 19: // DFU ended, success when progress reached 100
                        isSFOtaStart = false;
                        titleBar.setVis(true);
                        boolean isComplete = otaProgressView.getProgress() == 100;
                        startBtn.setEnabled(!isComplete);
                        otaProgressView.setStart(false);
                        if (isComplete) {
                            otaDesTv.setText(R.string.ota_update_success);
                            otaStatesImg.setImageResource(R.mipmap.img_ota_success);
                            otaProgressView.setNewest(true);
                        } else {
                            if (currentSFIndex < pathList.size()) {
                                RequestUtils.postOtaDownError(pathList.get(currentSFIndex).getOtaId(), pathList.get(currentSFIndex).getId(), String.valueOf(pathList.get(currentSFIndex).getVersion()), String.valueOf(result));
                            }
                            otaDesTv.setText(R.string.ota_update_fail_des);
                            otaStatesImg.setImageResource(R.mipmap.img_ota_fail);
                            ToastTool.showNormalLong(DeviceOtaActivity.this, getString(R.string.ota_update_fail));
                        }
                        break;
                    case 20: // progress update
                        int progress = intent.getIntExtra("Sifli.dfu.broadcast.EXTRA_PROGRESS", 0);
                        otaProgressView.setProgress(progress);
                        break;
                }
            }
        }
    };


    @Override
    protected void init() {
        // The three registrations below are undone in onDestroy, so both must change together.
        titleBar.setTitleBold(R.string.text_check_update, ContextCompat.getColor(this, R.color.colorPrimary));
        titleBar.setLeftImage(R.mipmap.icon_back_green);
        titleBar.setTitleBg(R.color.trans);
        EventBus.getDefault().register(this);
        MBleManager.getInstance().addConnectStateListener(this);

        //注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("Sifli.dfu.broadcast.BROADCAST_LOG");
        intentFilter.addAction("Sifli.dfu.broadcast.BROADCAST_DFU_STATE");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);

        mTipDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord(getString(R.string.ota_getting_update_info)).create();
        mTipDialog.setCancelable(false);
        mTipDialog.show();
        // In Sifli mode the user cannot start or leave the update from the title bar; a
        // characteristic read starts the exchange instead of the OTA state command.
        isStartSifliOta = getIntent().getBooleanExtra("startSifliOta", false);
        if (isStartSifliOta) {
            startBtn.setEnabled(false);
            titleBar.gone();
            NotifyWriteUtils.getInstance().read("00000000-0000-0000-6473-5f696c666973", "00000000-0000-0600-6473-5f696c666973");
        } else {
            // If the device is not idle the loading dialog is closed and nothing is sent, leaving
            // the button as the layout set it.
            if (BleUtils.isDeviceIdle(false)) {
                NotifyWriteUtils.getInstance().write(CommandUtils.getDeviceOtaStates());
            } else {
                mTipDialog.dismiss();
            }
        }
    }


    @OnClick({R.id.device_ota_update_btn})
    public void onClick(View v) {
        // Button taps are ignored unless BleUtils.isDeviceIdle() holds; the title bar is hidden
        // for the whole operation.
        if (v.getId() == R.id.device_ota_update_btn && BleUtils.isDeviceIdle()) {
            if (!mTipDialog.isShowing()) {
                mTipDialog.show();
            }
            startBtn.setEnabled(false);
            titleBar.gone();
            if (isStartSifliOta) {
                NotifyWriteUtils.getInstance().read("00000000-0000-0000-6473-5f696c666973", "00000000-0000-0600-6473-5f696c666973");
            } else {
                // If a check already found updatable bins, they are sorted and downloaded from the
                // start. Otherwise the device state is queried again, which restarts the check
                // flow.
                if (updateBinList != null && updateBinList.size() > 0) {
                    Collections.sort(updateBinList, comparator);
                    downloadIndex = 0;
                    pathList.clear();
                    downloadFile();
                } else {
                    if (BleUtils.isDeviceIdle(false)) {
                        NotifyWriteUtils.getInstance().write(CommandUtils.getDeviceOtaStates());
                    } else {
                        mTipDialog.dismiss();
                    }
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void otaStatusChange(OtaStatusEvent event) {
        LogUtils.w("otaStatusChange: " + event.getEventCode());
        // Code 0 lets the check go on by asking for the unique code; codes 1 to 4 each show a
        // matching reason toast, and any other code only closes the dialog.
        if (event.getEventCode() == 0) {
            NotifyWriteUtils.getInstance().write(CommandUtils.getOtaUniqueCode());
        } else {
            if (mTipDialog.isShowing()) {
                mTipDialog.dismiss();
            }
            switch (event.getEventCode()) {
                case 1:
                    ToastTool.showNormalLong(this, getString(R.string.ota_error_code_charging));
                    break;
                case 2:
                    ToastTool.showNormalLong(this, getString(R.string.ota_error_code_low_power));
                    break;
                case 3:
                    ToastTool.showNormalLong(this, getString(R.string.ota_error_code_calling));
                    break;
                case 4:
                    ToastTool.showNormalLong(this, getString(R.string.ota_error_code_music));
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void otaInfoReady(String isReady) {
        // Acts only when both codes are known; otherwise the event is dropped silently and the
        // dialog stays open.
        if ("OTA_INFO_READY".equalsIgnoreCase(isReady) && !TextUtils.isEmpty(AppConfig.getInstance().getOtaUniqueCode()) && !TextUtils.isEmpty(AppConfig.getInstance().getOtaProductCode())) {
            Map<String, Object> mMap = Constants.getQueryMap("oaa648257e8");
            mMap.put("unique_code", AppConfig.getInstance().getOtaUniqueCode());
            mMap.put("product_code", AppConfig.getInstance().getOtaProductCode());
            // The signature is computed over the query map before "sign" is added, so the sign
            // entry is not part of its own input.
            String sign = SignUtils.getSign(mMap, false, "YOUR_SIGN_KEY");
            mMap.put("sign", sign);
            NetWorkManager.toSubscribe(NetWorkManager.getRequest().getOtaUpdateInfo(mMap), otaInfo -> {
                        if (otaInfo.getBinList() == null || otaInfo.getBinList().size() == 0) {
                            if (mTipDialog.isShowing()) {
                                mTipDialog.dismiss();
                            }
                            otaDesTv.setText(R.string.ota_newest_version);
                        } else {
                            binList = otaInfo.getBinList();
                            // Sifli mode skips the device comparison: every bin whose version
                            // exceeds 1 is downloaded at once. For example, versions 1, 2 and 3
                            // leave the last two.
                            if (isStartSifliOta) {
                                // only bins with a version above 1 are updated
                                updateBinList = new ArrayList<>();
                                for (OtaUpdateInfo.BinListDTO dto : binList) {
                                    if (dto.getVersion() > 1) {
                                        updateBinList.add(dto);
                                    }
                                }
                                Collections.sort(updateBinList, comparator);
                                downloadIndex = 0;
                                pathList.clear();
                                downloadFile();
                            } else {
                                // The normal mode sends the server versions to the device;
                                // updateBinList is built later, in otaUpdateInfo.
                                sendVersionCode();
                            }

                        }
                    }, throwable -> {
                        mTipDialog.dismiss();
                        startBtn.setEnabled(true);
                        titleBar.setVis(true);
                        // Only ApiException gives a toast; any other error just restores the
                        // button and title bar.
                        if (throwable instanceof ApiException) {
                            ApiException e = (ApiException) throwable;
                            if (e.getCode().equals(ApiException.NETWORK_ERROR)) {
                                ToastTool.showNormalLong(this, R.string.net_error);
                            } else {
                                ToastTool.showNormalLong(this, e.getDisplayMessage());
                            }
                        }
                    }
            );
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void otaUpdateInfo(OtaUpdateInfoBean updateInfo) {
        // Builds updateBinList from binList, keeping each bin whose sourceId (2 to 10) has its
        // update flag set; bins with other ids are never kept. binList must already be set by the
        // server reply.
        if (updateInfo != null) {
            updateBinList = new ArrayList<>();
            for (OtaUpdateInfo.BinListDTO bin : binList) {
                switch (bin.getSourceId()) {
                    case 2:
                        if (updateInfo.isMainUpdate()) {
                            updateBinList.add(bin);
                        }
                        break;
                    case 3:
                        if (updateInfo.isSettingUpdate()) {
                            updateBinList.add(bin);
                        }
                        break;
                    case 4:
                        if (updateInfo.isInnerSourceUpdate()) {
                            updateBinList.add(bin);
                        }
                        break;
                    case 5:
                        if (updateInfo.isOuterSourceUpdate()) {
                            updateBinList.add(bin);
                        }
                        break;
                    case 6:
                        if (updateInfo.isBeepUpdate()) {
                            updateBinList.add(bin);
                        }
                        break;
                    case 7:
                        if (updateInfo.isDspXipUpdate()) {
                            updateBinList.add(bin);
                        }
                        break;
                    case 8:
                        if (updateInfo.isDspCodeUpdate()) {
                            updateBinList.add(bin);
                        }
                        break;
                    case 9:
                        if (updateInfo.isSifliFontUpdate()) {
                            updateBinList.add(bin);
                        }
                        break;
                    case 10:
                        if (updateInfo.isSifliInitUpdate()) {
                            updateBinList.add(bin);
                        }
                        break;
                }
            }

            // A list holding only the bin with sourceId 10 counts as nothing to update, so the
            // screen reports the newest version.
            if (updateBinList.size() == 1 && updateBinList.get(0).getSourceId() == 10) {
                //西菲OTA仅有info升级，可以忽略
                updateBinList.clear();
            }
            mTipDialog.dismiss();
            if (updateBinList.size() > 0) {
                startBtn.setEnabled(true);
                otaProgressView.setNewest(false);
                otaStatesImg.setImageResource(R.mipmap.img_ota_can_update);
                otaDesTv.setText(R.string.ota_can_update);
            } else {
                otaDesTv.setText(R.string.ota_newest_version);
            }
        }
    }

    private void downloadFile() {
        // Downloads bins one at a time: each finish appends to pathList and calls this method
        // again, and the call after the last bin starts the update. A failure stops the chain and
        // re-enables the button without starting the update.
        if (downloadIndex < updateBinList.size()) {
            OtaUpdateInfo.BinListDTO bin = updateBinList.get(downloadIndex++);
            // The local name is the URL's last path segment under files/ota; with no "/" present,
            // lastIndexOf gives -1 and the whole string is used. Any old copy is deleted first.
            File binFile = new File(getFilesDir() + "/ota/" + bin.getBinFile().substring(bin.getBinFile().lastIndexOf("/") + 1));
            if (binFile.exists()) {
                binFile.delete();
            }
            downloadDisposable = RequestUtils.download(binFile, bin.getBinFile(), new DownloadListener() {
                @Override
                public void downloadFinish() {
                    // The second command id is sourceId minus 1, so sourceId 2 becomes 1, which
                    // startSFOta maps to the HCPU path.
                    pathList.add(new OtaBean((byte) 1, (byte) (bin.getSourceId() - 1), binFile.getAbsolutePath(), bin.getId(), bin.getVersion(), bin.getOtaId()));
                    downloadFile();
                }

                @Override
                public void downloadFail(String msg) {
                    runOnUiThread(() -> {
                        mTipDialog.dismiss();
                        startBtn.setEnabled(true);
                        ToastTool.showNormalLong(DeviceOtaActivity.this, R.string.net_download_fail);
                    });

                }

                @Override
                public void downloadProgress(int progress) {

                }
            });

        } else {
            mTipDialog.dismiss();
            // An empty updateBinList leaves downloadIndex at 0, so no update starts and only the
            // dialog closes.
            if (downloadIndex > 0) {
                startOta();
            }
        }
    }

    /**
     * Packs each available bin's version into a 20-byte array with two bytes per sourceId. The
     * byte index is sourceId*2-1, kept only when it lies in 1..19, so sourceIds 1 to 10 fit.
     * Example: sourceId 2 with version 0x0103 gives index 3, so byte 2 is 0x01 and byte 3 is 0x03.
     * Slots with no available bin stay zero.
     */
    private void sendVersionCode() {
        if (binList != null && binList.size() > 0) {
            byte[] versionsCode = new byte[20];
            for (int i = 0; i < binList.size(); i++) {
                OtaUpdateInfo.BinListDTO bin = binList.get(i);
                if (bin.getStatus() == 0) {//status 可用
                    int index = (bin.getSourceId() * 2) - 1;
                    if (index < 20 && index > 0) {
                        // Only the low 16 bits of the version are sent, high byte first.
                        versionsCode[index - 1] = (byte) (bin.getVersion() >> 8);
                        versionsCode[index] = (byte) (bin.getVersion());
                    }
                }
            }
            NotifyWriteUtils.getInstance().write(CommandUtils.sendVersionInfo(versionsCode));
        }
    }

    private void startOta() {
        // A device platform value of 9 also takes the Sifli path, even outside Sifli mode.
        if (AppConfig.getInstance().getDeviceFun().getPlatform() == 9 || isStartSifliOta) {
            startSFOta();
        } else {
            titleBar.setVis(false);
            startBtn.setEnabled(false);
            otaProgressView.setStart(true);
            // MultipleOTAUtils receives the whole pathList in sourceId order. Its callbacks are
            // moved onto the UI thread before touching views, and both finish and error re-enable
            // the button for another attempt.
            otaUtils = new MultipleOTAUtils(this, pathList, new OTAUtils.Callback() {
                @Override
                public void progress(int progress) {
                    runOnUiThread(() -> {
                                LogUtils.i("progress ========================= " + progress);
                                otaProgressView.setProgress(progress);
                            }
                    );
                }

                @Override
                public void OTAFinish() {
                    runOnUiThread(() -> {
                                titleBar.setVis(true);
                                startBtn.setEnabled(true);
                                otaProgressView.setStart(false);
                                otaDesTv.setText(R.string.ota_update_success);
                                otaStatesImg.setImageResource(R.mipmap.img_ota_success);
                                otaProgressView.setNewest(true);
                            }
                    );

                }

                @Override
                public void OTAError() {
                    runOnUiThread(() -> {
                                titleBar.setVis(true);
                                startBtn.setEnabled(true);
                                otaProgressView.setStart(false);
                                otaDesTv.setText(R.string.ota_update_fail_des);
                                otaStatesImg.setImageResource(R.mipmap.img_ota_fail);
                                ToastTool.showNormalLong(DeviceOtaActivity.this, getString(R.string.ota_update_fail));
                            }
                    );
                }
            });
        }
    }

    /**
     * Progress and the result arrive later through the broadcast receiver, not through a return
     * value.
     */
    private void startSFOta() {
        otaProgressView.setStart(true);
        Intent serviceIntent = new Intent(this, SifliDfuService.class);
        String deviceAddress = MBleManager.getInstance().getDeviceAddress();
        serviceIntent.putExtra("Sifli.dfu.broadcast.EXTRA_DEVICE_ADDRESS", deviceAddress);
        serviceIntent.putExtra("Sifli.dfu.broadcast.EXTRA_DFU_MODE", 2);
        serviceIntent.putExtra("Sifli.dfu.broadcast.EXTRA_DFU_SPEED_MODE", 1);
        serviceIntent.putExtra("Sifli.dfu.broadcast.EXTRA_PROGRESS_MODE", 0);
        // Each file is put under a path extra by its second command id (1, 3, 8, 9 or 10); files
        // with other ids are not sent. A second file with the same id would replace the first
        // under that key.
        for (OtaBean bean : pathList) {
            switch (bean.getSecondCommandId()) {
                case 1:
                    serviceIntent.putExtra("Sifli.dfu.broadcast.INIT_HCPU_PATH", bean.getFilePath());
                    break;
                case 3:
                    serviceIntent.putExtra("Sifli.dfu.broadcast.INIT_RES_PATH", bean.getFilePath());
                    break;
                case 8:
                    serviceIntent.putExtra("Sifli.dfu.broadcast.INIT_FONT_PATH", bean.getFilePath());
                    break;
                case 9:
                    serviceIntent.putExtra("Sifli.dfu.broadcast.INIT_FILE_PATH", bean.getFilePath());
                    break;
                case 10:
                    serviceIntent.putExtra("Sifli.dfu.broadcast.INIT_TINY_FONT_PATH", bean.getFilePath());
                    break;

            }
        }
        startService(serviceIntent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_device_ota;
    }

    @Override
    protected void onDestroy() {
        otaUtils = null;
        // Cancels a running download so its callbacks stop driving this screen after it closes.
        if (downloadDisposable != null && !downloadDisposable.isDisposed()) {
            downloadDisposable.dispose();
        }
        EventBus.getDefault().unregister(this);
        MBleManager.getInstance().removeConnectStateListener(this);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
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
        // The disconnect toast shows only while the loading dialog is open.
        if (mTipDialog.isShowing()) {
            mTipDialog.dismiss();
            ToastTool.showNormalLong(this, getString(R.string.device_state_disconnect));
        }
        // This is a failure only if the Sifli update is running and currentSFIndex is not the last
        // pathList index. With three files, an index of 2 gives no failure, while 0 or 1 do.
        if (isSFOtaStart && currentSFIndex != pathList.size() - 1) {
            isSFOtaStart = false;
            //异常断开
            titleBar.setVis(true);
            startBtn.setEnabled(true);
            otaProgressView.setStart(false);
            otaDesTv.setText(R.string.ota_update_fail_des);
            otaStatesImg.setImageResource(R.mipmap.img_ota_fail);
            ToastTool.showNormalLong(this, getString(R.string.ota_update_fail));
        }
    }

    @Override
    public void onNotifySuccess(String uuid) {

    }

    @Override
    public void onNotifyFail(String uuid) {

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed even while an update runs, so the screen cannot be left then; other
            // keys return false without reaching the superclass.
            if (!otaProgressView.isStart()) {
                finish();
            }
            return true;
        }
        return false;
    }
}
