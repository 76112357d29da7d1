/*
 * Flashes a list of firmware files to the connected device one after another over BLE. It acts as
 * the OTAStateListener that OTANotifyWriteUtils drives from device replies. Each file is read
 * fully into memory and announced with a start command, then cut into frame-sized packets sent in
 * groups; each group is followed by its CRC, and the whole file by a final CRC. A good file CRC
 * reply moves on to the next entry, and finishing the last file sends a reboot command. Only the
 * first file enables notifications and registers for connection events, and any failure ends the
 * whole run.
 */
package com.brirolor.fitpray.ble.ota;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.ble.MBleManager;
import com.brirolor.fitpray.ble.bean.OtaBean;
import com.brirolor.fitpray.ble.listener.BleStateListener;
import com.brirolor.fitpray.ble.utils.NotifyWriteUtils;
import com.brirolor.fitpray.network.request.RequestUtils;
import com.ys.module.log.LogUtils;
import com.ys.module.toast.ToastTool;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MultipleOTAUtils implements OTANotifyWriteUtils.OTAStateListener, BleStateListener {
    private final Context mContext;
    private List<OtaBean> beanList;

    private OTAUtils.Callback callback;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Position of the next entry to flash; checkNext increments it before sending, so while a file
     * is in progress it equals that file's 1-based position.
     */
    private int index = 0;
    private OtaBean currentBean;

    private byte[] fileBuffer;
    /**
     * Command ids of the current file, used in every frame for it and, after the last file, in the
     * reboot command.
     */
    private byte mMainCommandId, mSecondCommandId;
    /**
     * sendByteList holds packets not yet written, sendGroupNum counts groups still to send,
     * sendPacNum is this file's packet total and progressNum the packets written so far.
     */
    private List<byte[]> sendByteList = new ArrayList<>();
    private int sendGroupNum = 0;
    private int sendPacNum = 0, progressNum = 0;

    /**
     * Running CRC over every packet byte of the current file, reset in onOTAStart and sent with
     * FILE_CRC after the last group.
     */
    private int fileCRC = 0;

    private int progress = 0;

    private final OTANotifyWriteUtils otaWriteUtils;

    public MultipleOTAUtils(Context context, List<OtaBean> list, OTAUtils.Callback callback) {
        this(context, list, callback, OTANotifyWriteUtils.getInstance());
    }

    /**
     * otaWriteUtils: the OTA characteristics to flash over (the 5610 DFU writer for Cus5610OTAUtils).
     */
    protected MultipleOTAUtils(Context context, List<OtaBean> list, OTAUtils.Callback callback, OTANotifyWriteUtils otaWriteUtils) {
        this.mContext = context;
        this.otaWriteUtils = otaWriteUtils;
        // The run starts inside the constructor, so a callback such as OTAError for a missing file
        // may fire before it returns; a null or empty list reports OTAError at once and leaves
        // beanList unset.
        if (list == null || list.size() == 0) {
            if (callback != null) callback.OTAError();
            return;
        }
        this.beanList = list;
        this.callback = callback;
        checkNext();
    }

    /**
     * Takes the next entry, or once every entry is done detaches from connection events, clears
     * the writer queue, reports OTAFinish and then queues the reboot command; notification mode
     * ends two seconds later.
     */
    private void checkNext() {
        LogUtils.e("checkNext ============= " + index);
        if (index < beanList.size()) {
            currentBean = beanList.get(index++);
            getFileAndSend(currentBean);
        } else {
            MBleManager.getInstance().removeConnectStateListener(this);
            otaWriteUtils.restAll();
            if (callback != null) {
                callback.OTAFinish();
            }
            callback = null;

            LogUtils.i("重启 =============重启============ 重启");
            // The writer queue was just cleared, so the reboot frame is the only pending command,
            // and the callback is already null so nothing more is reported.
            otaWriteUtils.write(OTACommandUtils.rebootDevice(mMainCommandId, mSecondCommandId));
            mHandler.postDelayed(() -> NotifyWriteUtils.getInstance().otaEnd(), 2000);
        }
    }

    private void getFileAndSend(OtaBean bean) {
        try {
            File bfile = new File(bean.getFilePath());
            if (!bfile.exists()) {
                RequestUtils.postOtaDownError(bean.getOtaId(), bean.getId(), String.valueOf(bean.getVersion()), "文件不存在或被删除");
                onOTAError();
                return;
            }
            // The whole file goes into fileBuffer in one read; a missing file, an IO failure or an
            // empty buffer each post an error report with the entry's ids and end the run through
            // onOTAError.
            FileInputStream fi = new FileInputStream(bfile);
            int size = fi.available();
            fileBuffer = new byte[size];
            fi.read(fileBuffer);
            fi.close();
        } catch (IOException e) {
            RequestUtils.postOtaDownError(bean.getOtaId(), bean.getId(), String.valueOf(bean.getVersion()), "文件读取错误：" + e.toString());
            onOTAError();
            return;
        }
        if (fileBuffer == null || fileBuffer.length == 0) {
            RequestUtils.postOtaDownError(bean.getOtaId(), bean.getId(), String.valueOf(bean.getVersion()), "文件解析出错");
            onOTAError();
            return;
        }
        mMainCommandId = bean.getMainCommandId();
        mSecondCommandId = bean.getSecondCommandId();
        // index was already incremented, so 1 means the first entry: only it enables notifications
        // and waits for onOTAReady, while later entries go straight to the start command on the
        // open channel.
        if (index == 1)
            addListenerAndOpenNotify();
        else
            startOta();
    }

    private void addListenerAndOpenNotify() {
        MBleManager.getInstance().addConnectStateListener(this);
        otaWriteUtils.setOTAStateListener(this);

        MBleManager.getInstance().setNotify(otaWriteUtils.getServiceUuid(), otaWriteUtils.getNotifyUuid(), true);
        // If onOTAReady does not arrive within 17 seconds the run fails; onOTAReady cancels this
        // by clearing every pending handler task.
        mHandler.postDelayed(this::onOTAError, 17000);
    }

    private void startOta() {
        if (MBleManager.getInstance().isConnect()) {
            otaWriteUtils.setOTAStateListener(this);
            // The offered frame size is the negotiated MTU minus the 3-byte ATT header; the device
            // answers with its own frame size, interval and group size, which arrive as
            // onOTAStart.
            otaWriteUtils.write(OTACommandUtils.startOTA(mMainCommandId, mSecondCommandId,
                    OTACommandUtils.START_OTA, MBleManager.getInstance().getPeripheralMtu() - 3, fileBuffer.length));
        } else {
            RequestUtils.postOtaDownError(currentBean.getOtaId(), currentBean.getId(), String.valueOf(currentBean.getVersion()), "设备未连接");
            onOTAError();
            ToastTool.showNormalLong(mContext, mContext.getString(R.string.text_connect_device_first));
        }
    }


    @Override
    public void onOTAReady() {
        mHandler.removeCallbacksAndMessages(null);
        startOta();
    }

    @Override
    public void onOTAStart() {
        if (null == fileBuffer)
            return;
        fileCRC = 0;
        sendByteList.clear();
        progressNum = 0;
        int deviceMtu = otaWriteUtils.getDeviceMtu();

        // Each packet carries deviceMtu - 1 firmware bytes because sendData adds one header byte,
        // keeping each write at deviceMtu. Example: 100 bytes with deviceMtu 20 give ceil(100/19)
        // = 6 packets, the last holding 100 % 19 = 5 bytes; with 4 packets per group, sendGroupNum
        // is 2.
        sendPacNum = (int) Math.ceil(fileBuffer.length / (double) (deviceMtu - 1));

        sendGroupNum = (int) Math.ceil(sendPacNum / (double) otaWriteUtils.getGroupPacNum());

        for (int i = 0; i < sendPacNum; i++) {
            byte[] pac;
            if (i < sendPacNum - 1) {
                pac = new byte[deviceMtu - 1];
                System.arraycopy(fileBuffer, i * (deviceMtu - 1), pac, 0, deviceMtu - 1);
            } else {
                // A file length that is an exact multiple fills the last packet completely instead
                // of leaving it empty.
                int lastLen = fileBuffer.length % (deviceMtu - 1) == 0 ? (deviceMtu - 1) : (fileBuffer.length % (deviceMtu - 1));
                pac = new byte[lastLen];
                System.arraycopy(fileBuffer, i * (deviceMtu - 1), pac, 0, lastLen);
            }
            sendByteList.add(pac);
        }
        sendData();
    }

    private void sendData() {
        // Every group but the last takes groupPacNum packets from the head of the list; the last
        // takes whatever remains, e.g. 2 of the 6 in the example above.
        int groupLength = sendGroupNum > 1 ? otaWriteUtils.getGroupPacNum() : sendByteList.size();
        int crc = 0;
        // Two CRC-8 values (polynomial 0x31, most significant bit first, starting at 0) are
        // updated byte by byte: crc for this group only and fileCRC across the file; only their
        // low 8 bits are sent.
        for (int i = 0; i < groupLength; i++) {
            byte[] pac = sendByteList.get(0);
            for (byte b : pac) {
                crc = crc ^ b;

                fileCRC = fileCRC ^ b;
                for (int i2 = 0; i2 < 8; i2++) {
                    if ((fileCRC & 0x80) != 0) {
                        fileCRC = ((fileCRC << 1) ^ 0x31);
                    } else {
                        fileCRC = fileCRC << 1;
                    }

                    if ((crc & 0x80) != 0) {
                        crc = ((crc << 1) ^ 0x31);
                    } else {
                        crc = crc << 1;
                    }
                }
            }
            byte[] sendArr = new byte[pac.length + 1];
            // Firmware packets start with ERROR_HEADER, which the writer treats as needing no
            // acknowledgement and releases right after writing.
            sendArr[0] = OTACommandUtils.ERROR_HEADER;
            System.arraycopy(pac, 0, sendArr, 1, pac.length);
            otaWriteUtils.write(sendArr);
            sendByteList.remove(0);

            progressNum++;
        }

        if (callback != null) {
            // The denominator counts one extra step, so a file stays below 100, and its share is
            // offset by the files already done. Example: with 2 files and all 6 of 6 packets of
            // the second sent, 6/7*100 = 85 is reported as 85/2 + 50*1 = 92.
            progress = (int) ((progressNum / (double) (sendPacNum + 1)) * 100);
            callback.progress((progress / beanList.size()) + (100 / beanList.size()) * (index - 1));
        }

        // The group CRC command is queued after the packets, and the device's 0x82 reply brings
        // onOTANext.
        otaWriteUtils.write(OTACommandUtils.getCRCBytes(mMainCommandId, mSecondCommandId,
                OTACommandUtils.GROUP_CRC, (byte) (crc & 0xFF)));
        sendGroupNum--;
    }

    @Override
    public void onOTANext() {
        // No groups left means all packets are out, so the file CRC is sent; its accepted 0x83
        // reply leads to onOTAFinish.
        if (sendGroupNum == 0) {
            otaWriteUtils.write(OTACommandUtils.getCRCBytes(mMainCommandId, mSecondCommandId,
                    OTACommandUtils.FILE_CRC, (byte) (fileCRC & 0xFF)));
        } else {
            sendData();
        }
    }

    @Override
    public void onOTAFinish() {
        // Reports the finished entry and moves on; after the last one checkNext ends the run.
        if (currentBean != null) RequestUtils.postOtaDownFinish(currentBean.getOtaId(),
                currentBean.getId(), String.valueOf(currentBean.getVersion()));
        checkNext();
    }

    @Override
    public void onOTAError() {
        LogUtils.i("onOTAError =============onOTAError============ onOTAError");
        // Clearing every pending task also cancels the 17-second ready timeout and any queued
        // otaEnd; the callback is nulled so the caller hears of the failure once.
        mHandler.removeCallbacksAndMessages(null);
        MBleManager.getInstance().removeConnectStateListener(this);

        if (callback != null) {
            callback.OTAError();
        }
        callback = null;

        otaWriteUtils.restAll();

        // Notifications are turned off and OTA mode ended only while still connected.
        if (!MBleManager.getInstance().isConnect()) return;
        mHandler.postDelayed(() ->
                MBleManager.getInstance().setNotify(otaWriteUtils.getServiceUuid(), otaWriteUtils.getNotifyUuid(), false), 200);
        mHandler.postDelayed(() -> NotifyWriteUtils.getInstance().otaEnd(), 2000);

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
        // A disconnect at any stage counts as failure of the current entry.
        RequestUtils.postOtaDownError(currentBean.getOtaId(), currentBean.getId(), String.valueOf(currentBean.getVersion()), "设备断连");
        onOTAError();
    }

    @Override
    public void onNotifySuccess(String uuid) {

    }

    @Override
    public void onNotifyFail(String uuid) {

    }
}
