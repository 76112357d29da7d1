/*
 * Drives a firmware or resource transfer to the connected device over the OTA characteristic,
 * using the bytes of a file, a given array or a bitmap. A constructor loads the data and calls
 * startOTA, which shows an optional loading dialog, registers this object for connection and OTA
 * events, swaps notifications and arms a 60-second timeout. The device then drives the rest
 * through OTANotifyWriteUtils callbacks: onOTAReady sends the start command, onOTAStart cuts the
 * data into packets, and each onOTANext sends the next group and its CRC until the file CRC goes
 * out. onOTAFinish or onOTAError removes the listeners, reports to the callback once and restores
 * normal notifications.
 */
package com.brirolor.fitpray.ble.ota;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.BleConstants;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.ble.MBleManager;
import com.brirolor.fitpray.ble.listener.BleStateListener;
import com.brirolor.fitpray.ble.utils.NotifyWriteUtils;
import com.brirolor.fitpray.utils.BitmapUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.ys.module.toast.ToastTool;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class OTAUtils implements OTANotifyWriteUtils.OTAStateListener, BleStateListener {
    private final Context mContext;
    private QMUITipDialog tipDialog;
    /**
     * Main-looper handler that holds the delayed notify steps and the timeout;
     * removeCallbacksAndMessages(null) on it cancels all of them at once.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String filePath;
    private byte[] fileBuffer;
    private byte mMainCommandId;
    private byte mSecondCommandId;
    /**
     * Consumed from the front by sendData, one group per call.
     */
    private List<byte[]> sendByteList = new ArrayList<>();//需要发送的数据包
    /**
     * Groups still to send, set in onOTAStart and decremented after each group; zero means the
     * file CRC is next.
     */
    private int sendGroupNum = 0;
    private int sendPacNum = 0;
    private int progressNum = 0;
    /**
     * Running CRC over every payload byte sent; only its low 8 bits are sent, so the higher bits
     * left behind by the shifts have no effect.
     */
    private int fileCRC = 0;
    private Callback callback;
    private String tipStr;
    private boolean isShowTip;

    public OTAUtils(Context context, byte mainCommandId, byte secondCommandId, String path, String tipStr, boolean isShowTip) {
        this.mContext = context;
        this.mMainCommandId = mainCommandId;
        this.mSecondCommandId = secondCommandId;
        this.filePath = path;
        this.tipStr = tipStr;
        this.isShowTip = isShowTip;
        // A load or start-up error found here runs onOTAError during construction, before any
        // callback can be set.
        getSendBuffer(false);
    }

    public OTAUtils(Context context, byte mainCommandId, byte secondCommandId, byte[] bytes, String tipStr, boolean isShowTip) {
        this.mContext = context;
        this.mMainCommandId = mainCommandId;
        this.mSecondCommandId = secondCommandId;
        this.fileBuffer = bytes;
        this.tipStr = tipStr;
        this.isShowTip = isShowTip;
        if (fileBuffer == null || fileBuffer.length == 0) {
            onOTAError();
            return;
        }
        startOTA();
    }

    public OTAUtils(Context context, byte mainCommandId, byte secondCommandId, byte[] bytes, String tipStr, boolean isShowTip, boolean isBmp) {
        this.mContext = context;
        this.mMainCommandId = mainCommandId;
        this.mSecondCommandId = secondCommandId;
        this.fileBuffer = bytes;
        this.tipStr = tipStr;
        this.isShowTip = isShowTip;
        // When isBmp is false the given bytes are kept, because filePath is null in this
        // constructor.
        getSendBuffer(isBmp);
    }

    /**
     * 获取需要发送的数据 读取文件后转化
     */
    private void getSendBuffer(boolean isBmp) {
        //获取bmp的字节数组
        if (isBmp) {
            fileBuffer = BitmapUtils.getBmp565Bytes();
        } else if (filePath != null) {
            try {
                File bin = new File(filePath);
                if (!bin.exists()) {
                    onOTAError();
                    return;
                }
                FileInputStream fis = new FileInputStream(bin);

                fileBuffer = new byte[fis.available()];
                fis.read(fileBuffer);
                fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Covers a null bitmap, a missing or empty file and a read that failed with an exception.
        if (fileBuffer == null || fileBuffer.length == 0) {
            onOTAError();
            return;
        }
        startOTA();
    }

    private void startOTA() {
        // The dialog is built even when it won't be shown, so finish and error can always dismiss
        // it.
        tipDialog = new QMUITipDialog.Builder(mContext).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord(tipStr).create();
        tipDialog.setCancelable(false);
        if (tipDialog != null && isShowTip && !tipDialog.isShowing()) {
            tipDialog.show();
        }
        //监听连接状态
        MBleManager.getInstance().addConnectStateListener(this);
        OTANotifyWriteUtils.getInstance().setOTAStateListener(this);
        MBleManager.getInstance().requestMtu(247);
        //关消息通知
        MBleManager.getInstance().setNotify("81eea001-e735-49ec-8a11-7e32cae1e14e", "81eea002-e735-49ec-8a11-7e32cae1e14e", false);
        // OTA notifications are enabled one second after the MTU request and notify change, and
        // success arrives as onOTAReady; the 60-second timeout posted next fires onOTAError unless
        // onOTAReady cancels it first.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //开OTA通知
                MBleManager.getInstance().setNotify(BleConstants.OTA_SERVICE_UUID, BleConstants.OTA_CHARACTERISTIC_UUID, true);
            }
        }, 1000);
        //60秒 OTA超时
        mHandler.postDelayed(this::onOTAError, 60000);
    }

    /**
     * OTA服务开启通知成功
     * APP发送开始OTA的指令，包含数据：指令Id ,固件标志，发送方式（按组发送还是按包发送），Mtu，固件长度
     */
    @Override
    public void onOTAReady() {
        //移除超时检测
        mHandler.removeCallbacksAndMessages(null);
        if (MBleManager.getInstance().isConnect()) {
            OTANotifyWriteUtils.getInstance().setOTAStateListener(this);
            // The data length is the MTU minus the 3-byte ATT header; START_OTA (1) is the send mode
            // described above.
            OTANotifyWriteUtils.getInstance().write(OTACommandUtils.startOTA(mMainCommandId, mSecondCommandId, OTACommandUtils.START_OTA, (MBleManager.getInstance().getPeripheralMtu() - 3), fileBuffer.length));
        } else {
            onOTAError();
            ToastTool.showNormalLong(mContext, mContext.getString(R.string.text_connect_device_first));
        }
    }

    /**
     * 开始发送文件内容
     */
    private void sendData() {
        // A full group of getGroupPacNum packets goes out while more than one group remains, and
        // everything left goes out in the last group; 5 packets in groups of 4 are sent as 4, then
        // 1.
        int writeNum = sendGroupNum > 1 ? (OTANotifyWriteUtils.getInstance().getGroupPacNum()) : sendByteList.size();
        // indexCRC covers only this group and restarts on each call, while fileCRC carries across
        // groups.
        int indexCRC = 0;
        for (int i = 0; i < writeNum; i++) {
            byte[] b = sendByteList.get(0);
            //计算crc
            for (byte aB : b) {
                indexCRC ^= aB;
                fileCRC ^= aB;
                // Bitwise MSB-first CRC-8 step with polynomial 0x31; the byte is sign-extended
                // into the int, but bits shift only upward, so the extra high bits never reach the
                // low 8.
                for (int k = 0; k < 8; k++) {
                    if ((fileCRC & 0x80) != 0) {
                        fileCRC = (fileCRC << 1) ^ 0x31;
                    } else {
                        fileCRC = fileCRC << 1;
                    }

                    if ((indexCRC & 0x80) != 0) {
                        indexCRC = (indexCRC << 1) ^ 0x31;
                    } else {
                        indexCRC = indexCRC << 1;
                    }
                }
            }
            byte[] packet = new byte[b.length + 1];
            // Each payload gets a one-byte ERROR_HEADER prefix, which is why onOTAStart cuts
            // chunks of mtu - 1 bytes.
            packet[0] = OTACommandUtils.ERROR_HEADER;
            System.arraycopy(b, 0, packet, 1, b.length);
            OTANotifyWriteUtils.getInstance().write(packet);
            sendByteList.remove(0);
            progressNum++;
        }
        if (callback != null) {
            // Dividing by sendPacNum + 1 keeps the value below 100 until finish; 5 packets in
            // groups of 4 report 66, then 83.
            callback.progress((int) (((double) progressNum / (sendPacNum + 1)) * 100));
        }
        // The group CRC follows that group's packets, and the device's Next reply arrives in
        // onOTANext.
        OTANotifyWriteUtils.getInstance().write(OTACommandUtils.getCRCBytes(mMainCommandId, mSecondCommandId, OTACommandUtils.GROUP_CRC, (byte) (indexCRC & 0xff)));
        sendGroupNum--;
    }

    //固件发送开始
    @Override
    public void onOTAStart() {
        if (fileBuffer == null) {
            return;
        }
        // Per-transfer state is reset so a restarted transfer begins with an empty packet list and
        // a fresh CRC.
        fileCRC = 0;
        isOTAFinish = false;
        sendByteList.clear();
        progressNum = 0;
        if (callback != null) {
            callback.progress(0);
        }
        int mtu = OTANotifyWriteUtils.getInstance().getDeviceMtu();
        // Example: 1000 bytes at a device MTU of 244 gives 243-byte chunks, so 5 packets with the
        // last holding 1000 - 4*243 = 28 bytes; at 4 packets per group that is 2 groups.
        sendPacNum = (int) Math.ceil(((double) fileBuffer.length / (mtu - 1)));
        sendGroupNum = (int) Math.ceil((double) sendPacNum / OTANotifyWriteUtils.getInstance().getGroupPacNum());
        for (int i = 0; i < sendPacNum; i++) {
            byte[] b;
            if (i == sendPacNum - 1) {
                // The last chunk holds the remainder, or a full chunk when the length divides
                // evenly.
                int len = fileBuffer.length % (mtu - 1) == 0 ? (mtu - 1) : (fileBuffer.length % (mtu - 1));
                b = new byte[len];
                System.arraycopy(fileBuffer, i * (mtu - 1), b, 0, len);
            } else {
                b = new byte[mtu - 1];
                System.arraycopy(fileBuffer, i * (mtu - 1), b, 0, b.length);
            }
            sendByteList.add(b);
        }
        sendData();
    }

    /**
     * 每组传输完，由设备自己发送 Next
     * APP知道所有数据发送完后，发送完固件总的CRC校验信息到模组，模组升级成功后会返回 Finish,App可以向模组发送复位指令了
     */
    @Override
    public void onOTANext() {
        // sendGroupNum reaches zero only after sendData has sent the last group, so this Next
        // closes the transfer with the file CRC, and the device's Finish reply calls onOTAFinish.
        if (sendGroupNum == 0) {
            //全部发送完了 需要计算上crc发送
            OTANotifyWriteUtils.getInstance().write(OTACommandUtils.getCRCBytes(mMainCommandId, mSecondCommandId, OTACommandUtils.FILE_CRC, (byte) (fileCRC & 0xff)));
        } else {
            sendData();
        }
    }

    /**
     * True while no transfer is running: it starts true, onOTAStart clears it, and finish or error
     * sets it again, so it stays true while waiting for onOTAReady.
     */
    private boolean isOTAFinish = true;

    /**
     * OTA CRC校验成功 升级完成
     */
    @Override
    public void onOTAFinish() {
        isOTAFinish = true;
        //升级完成
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        //解除监听连接状态
        MBleManager.getInstance().removeConnectStateListener(this);
        //重置OTA工具类
        OTANotifyWriteUtils.getInstance().restAll();
        if (callback != null) {
            callback.OTAFinish();
        }
        // Clearing the callback stops a later error, such as a disconnect, from reporting a second
        // result.
        callback = null;
        // For these three commands the device is not rebooted; instead the MTU and notifications
        // are restored and NotifyWriteUtils is told the OTA ended, at 0 s, 1 s and 1.5 s.
        if (mMainCommandId != OTACommandUtils.CMD_CONTACT && mMainCommandId != OTACommandUtils.CMD_PAPER && mMainCommandId != OTACommandUtils.CMD_WATCH_FACE) {
            //发送重启设备
            OTANotifyWriteUtils.getInstance().write(OTACommandUtils.rebootDevice(mMainCommandId, mSecondCommandId));
        } else {
            //恢复通知
            MBleManager.getInstance().requestMtu(AppConfig.getInstance().getDeviceFun().getPlatform() == 10 ? 23 : 247);
            MBleManager.getInstance().setNotify(BleConstants.OTA_SERVICE_UUID, BleConstants.OTA_CHARACTERISTIC_UUID, false);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MBleManager.getInstance().setNotify("81eea001-e735-49ec-8a11-7e32cae1e14e", "81eea002-e735-49ec-8a11-7e32cae1e14e", true);
                }
            }, 1000);
            mHandler.postDelayed(() -> NotifyWriteUtils.getInstance().otaEnd(), 1500);
        }
    }

    /**
     * OTA发送错误
     */
    @Override
    public void onOTAError() {
        //移除超时检测
        mHandler.removeCallbacksAndMessages(null);
        // This can run more than once (timeout, disconnect, device error); the callback is cleared
        // after the first run, so it reports only once.
        isOTAFinish = true;
        //升级失败
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        //解除监听连接状态
        MBleManager.getInstance().removeConnectStateListener(this);
        if (callback != null) {
            callback.OTAError();
        }
        callback = null;
        //重置OTA工具类
        OTANotifyWriteUtils.getInstance().restAll();
        //未连接则不恢复通知
        if (!MBleManager.getInstance().isConnect()) {
            return;
        }

        // Restore steps run only while connected and are staggered at 200 ms, 1 s and 2 s; the
        // removal above has already cancelled the timeout and any earlier pending steps.
        mHandler.postDelayed(() -> {
            // Platform 10 gets an MTU of 23 and every other platform gets 247, the same values
            // onOTAFinish restores.
            MBleManager.getInstance().requestMtu(AppConfig.getInstance().getDeviceFun().getPlatform() == 10 ? 23 : 247);
            MBleManager.getInstance().setNotify(BleConstants.OTA_SERVICE_UUID, BleConstants.OTA_CHARACTERISTIC_UUID, false);
        }, 200);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //开消息通知
                MBleManager.getInstance().setNotify("81eea001-e735-49ec-8a11-7e32cae1e14e", "81eea002-e735-49ec-8a11-7e32cae1e14e", true);
            }
        }, 1000);
        mHandler.postDelayed(() -> NotifyWriteUtils.getInstance().otaEnd(), 2000);
    }

    /**
     * Receives progress percentages and a single finish or error result.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public boolean isOTAFinish() {
        return isOTAFinish;
    }

    public interface Callback {
        void OTAError();

        void OTAFinish();

        void progress(int p);
    }

    @Override
    public void onDisConnected() {
        // A dropped link ends the transfer as an error, through the listener registered in
        // startOTA.
        onOTAError();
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
    public void onNotifySuccess(String uuid) {

    }

    @Override
    public void onNotifyFail(String uuid) {

    }
}
