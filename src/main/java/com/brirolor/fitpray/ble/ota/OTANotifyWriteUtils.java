/*
 * Serialises writes to the OTA write characteristic and parses replies from the OTA notify
 * characteristic into OTAStateListener calls. write queues frames, and a background HandlerThread
 * sends the queue head one at a time after waiting sendInterval. The slot is freed by onWrite, by
 * a complete reply frame, or at once for firmware packets. Incoming notifications are stitched
 * into whole frames, and the start reply sets the frame size, interval, group size and timeout for
 * the rest of the transfer; one instance is shared through getInstance and restAll clears it
 * between runs.
 */
package com.brirolor.fitpray.ble.ota;

import android.os.Handler;
import android.os.HandlerThread;

import com.brirolor.fitpray.BleConstants;
import com.brirolor.fitpray.ble.MBleManager;
import com.ys.module.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class OTANotifyWriteUtils {
    private HandlerThread handlerThread = null;
    private Handler threadHandler = null;
    private OTAStateListener listener = null;

    private final List<byte[]> commandList = new ArrayList<>();
    private byte[] receiveBytes = null;
    private int destPos = 0;
    /**
     * True while the queue head has been taken by sendRun and not yet released; write and sendRun
     * check it under the instance lock so only one frame is in flight.
     */
    private boolean isSending = false;

    /**
     * Defaults until the device's start reply overrides them: 10 s reply timeout, 20-byte frames,
     * one packet per group and 500 ms between writes.
     */
    private int timeOut = 10 * 1000;
    private int deviceMtu = 20;
    private int groupPacNum = 1;
    private int sendInterval = 500;

    /**
     * Fires when a sent command gets no write result or reply within timeOut and drops the
     * connection.
     */
    private static Runnable timeoutRun = () -> {
        LogUtils.e("OTA timeoutRun send timeout ------");
        MBleManager.getInstance().disconnect();
    };

    private Runnable sendRun = () -> {
        try {
            LogUtils.e("write isSending: " + isSending);
            synchronized (OTANotifyWriteUtils.this) {
                // Checked again on the send thread because several posts of sendRun can be queued
                // before the first sets isSending.
                if (isSending || commandList.size() == 0) {
                    return;
                }
                isSending = true;
            }
            //添加延时，防止发送过快
            Thread.sleep(sendInterval);
            synchronized (OTANotifyWriteUtils.this) {
                byte[] bytes = commandList.get(0);
                LogUtils.e("write deviceMtu == " + deviceMtu);
                // A frame longer than deviceMtu is not written, but it stays at the head and the
                // timeout is still armed, so the link is dropped after timeOut.
                if (bytes.length > deviceMtu) {
                    //大于deviceMtu 不允许发送
                } else {
                    MBleManager.getInstance().writeData(bytes, getServiceUuid(), getWriteUuid());
                    if (bytes[0] == OTACommandUtils.ERROR_HEADER) {//数据头标记为D6的字典不需要跟蓝牙回复确认信息
                        // Removes the packet and schedules the next frame at once.
                        resetStatus();
                        return;
                    }
                }

                //添加延时任务，检测数据是否发送回调
                threadHandler.postDelayed(timeoutRun, timeOut);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    };

    protected OTANotifyWriteUtils() {
        handlerThread = new HandlerThread("writeThread");
        handlerThread.start();
        threadHandler = new Handler(handlerThread.getLooper());
    }

    private static OTANotifyWriteUtils mInstance;

    public static OTANotifyWriteUtils getInstance() {
        if (mInstance == null) {
            mInstance = new OTANotifyWriteUtils();
        }
        return mInstance;
    }

    public synchronized void write(byte[] bytes) {
        if (bytes != null) {
            commandList.add(bytes);
        }


        // Starts sendRun only when nothing is in flight; otherwise the frame waits until
        // resetStatus frees the slot and calls write(null).
        if (isSending || commandList.size() == 0) {
            return;
        }

        threadHandler.post(sendRun);
    }

    /**
     * Frees the in-flight slot: cancels the timeout, drops the head frame and, if more are queued,
     * schedules the next send.
     */
    private synchronized void resetStatus() {
        LogUtils.e("ota resetStatus ------");
        threadHandler.removeCallbacks(timeoutRun);
        isSending = false;
        if (commandList.size() > 0) {
            commandList.remove(0);
        }
        if (commandList.size() > 0)
            write(null);
    }

    private void dataHandle(byte[] value) {
        LogUtils.e("OTANotifyWriteUtils dataHandle");
        if (value == null || value.length == 0) return;
        // A new frame must start with DATA_HEADER and have at least eight bytes so the length
        // field in bytes 6 and 7 can be read; the total is that length plus 9, e.g. a length field
        // of 6 gives a 15-byte frame that may arrive over several notifications.
        if (receiveBytes == null) {
            if (value[0] == OTACommandUtils.DATA_HEADER) {
                if (value.length < 8) return;
                LogUtils.e("data 6 == " + ((value[6] & 0xFF) << 8) + " data 7 == " + (value[7] & 0xFF));
                int length = (((value[6] & 0xFF) << 8) + (value[7] & 0xFF)) + 9;
                LogUtils.e("OTANotifyWriteUtils length == " + length);
                receiveBytes = new byte[length];
                int copyLen = Math.min(value.length, length);
                System.arraycopy(value, 0, receiveBytes, 0, copyLen);
                destPos = copyLen;
            } else if (value[0] == OTACommandUtils.ERROR_HEADER) {
                if (listener != null) {
                    listener.onOTAError();
                }
            }
        } else {
            if ((destPos + value.length) <= receiveBytes.length) {
                System.arraycopy(value, 0, receiveBytes, destPos, value.length);
            }
            destPos += value.length;
        }

        if (receiveBytes == null) return;

        LogUtils.e("OTANotifyWriteUtils dataHandle destPos == " + destPos + " length == " + receiveBytes.length);
        // A complete frame first frees the send slot, since the reply acknowledges the command at
        // the queue head, then is dispatched on its type byte.
        if (destPos == receiveBytes.length) {
            //分包传输回调通知
            resetStatus();
            destPos = 0;
            byte[] bytes = receiveBytes;
            switch (bytes[3]) {
                case (byte) 0X81://开始烧录回复
                    // Fewer than 14 bytes cannot hold the start parameters, so the run fails.
                    if (bytes.length < 14) {
                        if (listener != null) listener.onOTAError();
                        return;
                    }
                    // Start reply fields: bytes 8-9 frame size, 10-11 send interval in ms with 0
                    // meaning 300, byte 12 packets per group and byte 13 timeout in 5-second
                    // units, e.g. 2 gives 10000 ms.
                    deviceMtu = ((bytes[8] & 0XFF) << 8) + (bytes[9] & 0XFF);
                    sendInterval = ((bytes[10] & 0XFF) << 8) + (bytes[11] & 0XFF);
                    if (sendInterval == 0) sendInterval = 300;
                    groupPacNum = bytes[12];
                    timeOut = bytes[13] * 5 * 1000;
                    LogUtils.e("从端单帧字节数: " + deviceMtu + " 发送间隔: " + sendInterval + " 每组帧数: " + groupPacNum + " 超时时间: " + timeOut);
                    // A frame size below 2 leaves no room for firmware after the one-byte packet
                    // prefix, and a group size below 1 cannot split packets into groups, so both
                    // fail the run.
                    if (deviceMtu < 2 || groupPacNum < 1) {
                        if (listener != null) listener.onOTAError();
                        return;
                    }
                    if (listener != null) listener.onOTAStart();
                    break;
                case (byte) 0X82://应答分组CRC结果
                    if (listener != null)
                        if (bytes[5] == 0)
                            listener.onOTANext();
                        else
                            listener.onOTAError();
                    break;
                case (byte) 0X83://应答文件CRC结果
                    if (listener != null)
                        if (bytes[5] == 0)
                            listener.onOTAFinish();
                        else
                            listener.onOTAError();
                    break;
            }
            // The buffer is cleared so the next notification starts a new frame; a reply of any
            // other type is dropped here with no callback.
            receiveBytes = null;
        }
    }

    public void phoneCall() {
        if (listener != null) listener.onOTAError();
    }

    private void handleAck(byte[] value) {
        byte ackId = value[4];
        byte ackKey = value[6];
        LogUtils.e("handleAck id: " + ackId + " key: " + ackKey);
    }

    /**
     * Drops all queued frames and any partial reply and frees the send slot; values learned from
     * the start reply are kept.
     */
    public synchronized void restAll() {
        LogUtils.e("OTANotifyWriteUtils restAll-----------------");
        threadHandler.removeCallbacks(timeoutRun);
        isSending = false;
        commandList.clear();
        receiveBytes = null;
    }

    private void resetTimeout() {
        threadHandler.removeCallbacks(timeoutRun);
        threadHandler.postDelayed(timeoutRun, 10 * 1000);
    }

    public void onChange(byte[] value) {
        dataHandle(value);
    }

    /**
     * A failed write drops the connection rather than retrying.
     */
    public void onWrite(boolean success) {
        if (success) {
            LogUtils.e("onWrite remove");
            resetStatus();
        } else {
            MBleManager.getInstance().disconnect();
        }
    }

    /**
     * The OTA service with its notify and write characteristics; the 5610 DFU writer has its own.
     */
    protected String getServiceUuid() {
        return BleConstants.OTA_SERVICE_UUID;
    }

    protected String getNotifyUuid() {
        return BleConstants.OTA_CHARACTERISTIC_UUID;
    }

    protected String getWriteUuid() {
        return BleConstants.OTA_WRITE_UUID;
    }

    public int getDeviceMtu() {
        return deviceMtu;
    }

    public void setDeviceMtu(int deviceMtu) {
        this.deviceMtu = deviceMtu;
    }

    public int getGroupPacNum() {
        return groupPacNum;
    }

    public void setOTAStateListener(OTAStateListener listener) {
        this.listener = listener;
    }

    /**
     * Forwards the ready signal; MultipleOTAUtils answers it by cancelling its ready timeout and
     * sending the start command.
     */
    public void setOTAReady() {
        if (listener != null) {
            listener.onOTAReady();
        }
    }

    /**
     * Callbacks in protocol order: ready, start reply, each accepted group CRC, then the accepted
     * file CRC; onOTAError can come at any step.
     */
    public interface OTAStateListener {
        void onOTAReady();

        void onOTAStart();

        void onOTANext();

        void onOTAFinish();

        void onOTAError();
    }
}
