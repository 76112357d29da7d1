/*
 * Serializes commands sent to a BLE watch and parses what the watch notifies back. Callers pass
 * raw commands to write, which inserts a checksum byte and queues them. sendRun, on a dedicated
 * handler thread, writes the head of the queue in MTU-sized chunks; for packets whose first byte
 * is ACK_HEADER it keeps a sending lock until handleAck or a 100-second timeout releases it.
 * Notifications enter through onChange, which sends the main data characteristic to dataHandle to
 * reassemble fragments, check the sum, acknowledge and dispatch by command id. While dataStatus is
 * SYNCHRONIZE, many replies queue the next command, so the connection sequence advances one watch
 * reply at a time; restAll clears the queue, timers and reassembly state.
 */
package com.brirolor.fitpray.ble.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.brirolor.database.manager.DataManagerFactory;
import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.BleConstants;
import com.brirolor.fitpray.MyApp;
import com.brirolor.fitpray.ble.MBleManager;
import com.brirolor.fitpray.ble.bean.AlarmBean;
import com.brirolor.fitpray.ble.bean.DeviceBatteryBean;
import com.brirolor.fitpray.ble.bean.EventReminderBean;
import com.brirolor.fitpray.ble.bean.QrInfoBean;
import com.brirolor.fitpray.ble.enums.DataStatus;
import com.brirolor.fitpray.ble.infoutils.BleDataUtils;
import com.brirolor.fitpray.ble.listener.BleDataListener;
import com.brirolor.fitpray.ble.ota.Cus5610OTANotifyWriteUtils;
import com.brirolor.fitpray.ble.ota.OTANotifyWriteUtils;
import com.brirolor.fitpray.event.DataSyncCompleteEvent;
import com.brirolor.fitpray.event.DeviceFunEvent;
import com.brirolor.fitpray.event.DeviceSettingEvent;
import com.brirolor.fitpray.event.FindPhoneEvent;
import com.brirolor.fitpray.event.OtaStatusEvent;
import com.brirolor.fitpray.event.ReadDeviceNameEvent;
import com.brirolor.fitpray.event.ReminderSupportEvent;
import com.brirolor.fitpray.event.WeatherSetEvent;
import com.brirolor.fitpray.function.home.activity.MainActivity;
import com.brirolor.fitpray.network.bean.UserInfoBean;
import com.brirolor.fitpray.network.request.RequestUtils;
import com.brirolor.fitpray.sharedpreferences.DeviceBean;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.fitpray.utils.DateUtil;
import com.brirolor.fitpray.utils.JsonUtils;
import com.brirolor.fitpray.utils.PhoneDeviceUtil;
import com.brirolor.fitpray.utils.WriteLogUtils;
import com.ys.module.log.LogUtils;
import com.ys.module.utils.ActivityCollectorUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Notify_characteristic、WRITE_characteristic回调
 */
public class NotifyWriteUtils implements BleDataListener {

    /**
     * Lazily created singleton, assigned in getInstance; TIMEOUT_RUN reads this field directly, so
     * it relies on getInstance having run first.
     */
    private static NotifyWriteUtils mInstance;
    /**
     * Outgoing queue of checksummed commands, shared between caller threads and writeThread; the
     * head stays in the list while it is being written and is removed only after its last chunk
     * has been handed to MBleManager.
     */
    private static final List<byte[]> commandList = new CopyOnWriteArrayList<>();
    /**
     * Reassembly buffer for one incoming long packet, sized from its header; null means no packet
     * is in progress. destPos counts how many bytes of it are already filled.
     */
    private static byte[] receiveBytes = null;
    /**
     * Connection phase that decides whether a reply continues the sync chain (SYNCHRONIZE), ends a
     * dial refresh (SYNC_DIAL) or is only dispatched (IDLE).
     */
    private DataStatus dataStatus = DataStatus.IDLE;
    /**
     * Looper of the "writeThread" HandlerThread; sends, timeouts and delayed writes all run here
     * one after another, so sendRun never overlaps itself.
     */
    private Handler threadHandler;
    /**
     * Send lock: true from the moment sendRun starts a command until resetStatus or TIMEOUT_RUN
     * clears it; while true, write only queues and posts nothing.
     */
    private static boolean isSending = false;
    /**
     * Starts true on each sync-start notify and turns false as soon as any health or sport packet
     * arrives; at sync end it is still true only when the watch sent no such data.
     */
    private static boolean isClearData = true; // 数据同步是否清空今日数据
    /**
     * While true, read and write return without doing anything and a send timeout resets
     * everything instead of disconnecting.
     */
    private static boolean isOTA = false;    // 是否OTA中

    /**
     * Fires 100 seconds after an ACK-expecting command unless resetStatus or restAll removes it
     * first. During OTA it resets all state; otherwise it disconnects and releases the lock,
     * leaving the queue as it is.
     */
    private static final Runnable TIMEOUT_RUN = () -> {
        if (isOTA) {
            mInstance.restAll();
        } else {
            LogUtils.e("timeoutRun send timeout ------");
            WriteLogUtils.initWrite("手表端回复超时 断开连接");
            MBleManager.getInstance().disconnect();
            isSending = false;
        }
    };

    /**
     * Armed for 15 seconds by bindDevice and removed when a BIND_DEVICE_ID packet arrives; if it
     * fires, the bind reply never came and the link is dropped.
     */
    private static final Runnable AGREE_BIND_RUN = () -> {
        LogUtils.e("agreeBindRun: 手表端回复绑定命令超时 断开连接");
        WriteLogUtils.initWrite("手表端回复绑定命令超时 断开连接");
        MBleManager.getInstance().disconnect();
        isSending = false;
    };

    /**
     * Watchdog posted by setDataStatus(SYNCHRONIZE) for 60 seconds; it returns the state to IDLE
     * unless the sync-end notify removes it first.
     */
    private static final Runnable SYNC_DATA_RUN = () -> {
        WriteLogUtils.initWrite("同步数据超时，重置状态");
        getInstance().setDataStatus(DataStatus.IDLE);
    };

    /**
     * Registers as the BLE data listener before any notification can arrive, and starts the single
     * worker thread that all later posts use.
     */
    private NotifyWriteUtils() {
        MBleManager.getInstance().addBleDataListener(this);
        HandlerThread handlerThread = new HandlerThread("writeThread");
        handlerThread.start();
        threadHandler = new Handler(handlerThread.getLooper());
    }

    /**
     * Creates the instance on first call; the constructor's side effects (listener registration,
     * thread start) happen at that point.
     */
    public static NotifyWriteUtils getInstance() {
        if (mInstance == null) {
            mInstance = new NotifyWriteUtils();
        }
        return mInstance;
    }


    /**
     * Ignored during OTA; results come back asynchronously through the listener callbacks, for
     * example the battery characteristic in onChange.
     */
    public void read(String serviceUuid, String readUuid) {
        if (isOTA) {
            return;
        }
        MBleManager.getInstance().readData(serviceUuid, readUuid);
    }

    /**
     * Passing null adds nothing and only tries to start the next queued send, which is how
     * resetStatus continues draining the queue.
     */
    public void write(byte[] bytes) {
        LogUtils.e("write isNotifyOpen: " + isNotifyOpen + "  isOTA: " + isOTA);
        WriteLogUtils.initWrite("write isNotifyOpen: " + isNotifyOpen);
        if (isOTA) {
            return;
        }
        // Commands written while notifications are not enabled are dropped, not kept for later.
        if (isNotifyOpen) {
            if (bytes != null) {
                // Checksum goes in before queueing, so every queued entry is one byte longer than
                // the caller's array and its index 3 holds the sum.
                bytes = addSumCheck(bytes);
                commandList.add(bytes);
            }
            WriteLogUtils.initWrite("write bytes isNull: " + (bytes == null) + " commandList size == " + commandList.size());
            // If a send is in flight, the new command waits in the queue; resetStatus posts
            // sendRun again once the lock clears.
            if (isSending || commandList.size() == 0) return;
            threadHandler.post(sendRun);
        }
    }


    /**
     * Sends the first queued command. It re-checks the lock because several posts of sendRun may
     * be queued on the looper; only the first one finds isSending false.
     */
    private final Runnable sendRun = () -> {
        try {
            LogUtils.e("write isSending: " + isSending);
            if (isSending || commandList.size() == 0) return;
            isSending = true;
            // The first byte is read before chunking so the ACK decision below uses the packet
            // header, not the header of the last chunk.
            byte[] writeByte = commandList.get(0);
            byte command = writeByte[0];

            // MTU值 根据手机及手表不同值也不同
            int mtu = MBleManager.getInstance().getPeripheralMtu() - 3;
            LogUtils.e("write mtu == " + mtu + " send length: " + writeByte.length);
            // Splits oversized commands into pieces of MTU minus 3 bytes. Example: MTU 23 gives
            // 20, so a 45-byte command goes out as 20, 20, then the final 5 bytes.
            if (writeByte.length > mtu) {
                byte[] chunk;
                // Each loop writes one full chunk and keeps the tail in writeByte; the 20 ms sleep
                // spaces writes on the worker thread.
                while (writeByte.length > mtu) {
                    chunk = new byte[mtu];
                    System.arraycopy(writeByte, 0, chunk, 0, mtu);
                    byte[] remainingBytes = new byte[writeByte.length - mtu];
                    System.arraycopy(writeByte, mtu, remainingBytes, 0, writeByte.length - mtu);
                    writeByte = remainingBytes;
                    MBleManager.getInstance().writeData(chunk);
                    Thread.sleep(20);
                }
            }
            // Writes the last piece, or the whole command when it already fit in one MTU.
            MBleManager.getInstance().writeData(writeByte);
            // Size is checked because restAll may have cleared the queue while this command was
            // being written.
            if (commandList.size() > 0) {
                commandList.remove(0);
            }
            // Without MainActivity no ACK wait is kept; the lock is released and the next command
            // is started at once.
            if (!ActivityCollectorUtils.isActivityExist(MainActivity.class)) {
                resetStatus();
                return;
            }
            // 长包头 0xE0 需等待手表回复
            if (command == CommandUtils.ACK_HEADER) {
                // The lock stays held; the watch's ACK (handled in handleAck) or this 100-second
                // timeout is what lets the next queued command go.
                threadHandler.postDelayed(TIMEOUT_RUN, 100000);
            } else {
                resetStatus();
            }
        } catch (Exception e) {
            WriteLogUtils.initWrite("writeThread Exception: " + e.toString());
            e.printStackTrace();
        }
    };

    /**
     * Cancels the pending send timeout, releases the lock and starts the next queued command if
     * any; handleAck calls this for every ACK received.
     */
    private void resetStatus() {
        LogUtils.e("resetStatus ------");
        threadHandler.removeCallbacks(TIMEOUT_RUN);
        isSending = false;
        if (commandList.size() > 0) {
            write(null);
        }
    }

    /**
     * Number of bytes already copied into receiveBytes for the packet being reassembled.
     */
    private int destPos = 0;

    /**
     * Reassembles notification fragments into one packet, verifies its sum, acknowledges it and
     * dispatches on the command id at index 4. Packet layout used below: [0] header, [1..2]
     * length, [3] checksum, [4] id, [6] key, payload from [9].
     */
    public void dataHandle(byte[] bytes) {
        if (receiveBytes == null) {
            // Only a fragment starting with ACK_HEADER opens a new packet; any other first byte
            // that is not an ACK response leaves receiveBytes null and is discarded at the null
            // check below.
            if (bytes[0] == CommandUtils.ACK_HEADER) {
                if (bytes.length < 3) return;
                // Nine-bit length from the low bit of byte 1 and all of byte 2. Example:
                // bytes[1]=0x01, bytes[2]=0x2C gives 256+44=300, so the buffer is 304 bytes
                // including the 4 header bytes.
                int length = ((bytes[1] & 0x01) << 8) + (bytes[2] & 0xff);
                LogUtils.e("receive length == " + length + " total length == " + bytes.length);
                // A first fragment longer than the declared packet is dropped without touching
                // state.
                if (bytes.length > length + 4) return;
                receiveBytes = new byte[length + 4];
                System.arraycopy(bytes, 0, receiveBytes, 0, bytes.length);
                destPos = bytes.length;
            } else if (bytes[0] == CommandUtils.ACK_RESPONSE_HEADER) {
                LogUtils.e("receive ack ------");
                handleAck(bytes);
                return;
            }
        } else {
            // Continuation fragment: appended after the bytes already held.
            int copyOffset = destPos;
            destPos = destPos + bytes.length;
            LogUtils.e("receive destPos == " + destPos + " data.length == " + bytes.length + " copyOffset == " + copyOffset + " receiveBytes.length == " + receiveBytes.length);
            // Fragments that would run past the declared length abandon the whole packet and reset
            // the counter, so the next fragment must start a fresh packet.
            if (destPos <= receiveBytes.length) {
                System.arraycopy(bytes, 0, receiveBytes, copyOffset, bytes.length);
            } else {
                receiveBytes = null;
                destPos = 0;
                return;
            }
        }

        if (receiveBytes == null) return;

        LogUtils.e("destPos长度 ------ " + destPos + "  接收长度 === " + receiveBytes.length);
        // Only a complete packet is checked and dispatched; partial ones wait for more fragments.
        if (destPos == receiveBytes.length) {
            destPos = 0;
            // Sums the signed bytes except the checksum slot; the low 8 bits match an unsigned
            // sum, so this agrees with addSumCheck's rule.
            int chksum = 0;
            for (int i = 0; i < receiveBytes.length; i++) {
                if (i == 3) continue;// 跳过校验位
                chksum += (receiveBytes[i]);
            }
            // On success an ACK with type 0 is queued for the watch; the echoed id and key are
            // bytes 4 and 6 of the packet.
            if (receiveBytes[3] == (byte) (chksum & 0xff)) {
                LogUtils.e("write ack --------- ");
                write(AckPackageConfigUtils.configAck(receiveBytes[4], receiveBytes[6], 0));
            } else {
                // 校验失败丢包处理 并发送ack_type为失败=03的ACK
                write(AckPackageConfigUtils.configAck(receiveBytes[4], receiveBytes[6], 0x03));
                // After a failed sum the send timeout is restarted, so an in-flight command keeps
                // its full 100 seconds.
                resetTimeout();
                receiveBytes = null;
                return;
            }

            // Each case reads fixed offsets; later feature fields are read only when the packet is
            // long enough, otherwise defaults are set.
            switch (receiveBytes[4]) {
                case 0x00: // 功能 手表功能信息
                    // Stored globally before anything else so other code can tell protocol
                    // revisions apart.
                    CommandUtils.DEVICE_VERSION = receiveBytes[5];//设备版本,用来区分协议老版本定义
                    DeviceFunEvent deviceFunEvent = new DeviceFunEvent();
                    deviceFunEvent.setHaveGSenor(receiveBytes[9] == 1);
                    // Version 0 takes the raw byte. Otherwise bit 1 picks mode 2 or 1 and bit 7
                    // enables the sleep setting; for 0x82 that gives 2 and sleep setting 1.
                    if (receiveBytes[5] == 0x00) {
                        deviceFunEvent.setgSenorFun(receiveBytes[10]);
                    } else {
                        deviceFunEvent.setgSenorFun(((receiveBytes[10] >> 1 & 0x01) == 1) ? 2 : 1);
                        if (((receiveBytes[10] >> 7) & 0x01) == 1) {
                            deviceFunEvent.setSleepSetting(1);
                        }
                    }
                    deviceFunEvent.setHaveHr(receiveBytes[11] == 1);
                    deviceFunEvent.setHrFun(receiveBytes[12]);
                    deviceFunEvent.setHaveGps(receiveBytes[13] == 1);
                    deviceFunEvent.setGpsFun(receiveBytes[14]);
                    // A packet of at least 17 bytes carries feature flag bytes 15 and 16; shorter
                    // packets get every one of those features set to off, platform 1 and shape 1.
                    if (receiveBytes.length >= 17) {
                        deviceFunEvent.setHaveSedentary((receiveBytes[15] & 0x80) == 0x80);
                        deviceFunEvent.setHave24Setting((receiveBytes[15] & 0x40) == 0x40);
                        deviceFunEvent.setHaveCarousel((receiveBytes[15] & 0x20) == 0x20);
                        deviceFunEvent.setSupportContact((receiveBytes[15] & 0x10) == 0x10);
                        // Low nibble 0 and 1 both map to platform 1; other values are used as they
                        // are.
                        if ((receiveBytes[15] & 0x0F) == 0x01 || (receiveBytes[15] & 0x0F) == 0x00) {
                            deviceFunEvent.setPlatform(1);
                        } else {
                            deviceFunEvent.setPlatform(receiveBytes[15] & 0x0F);
                        }
                        // Shape is the top bit of byte 16 plus one, so 1 or 2.
                        deviceFunEvent.setDeviceShape(((receiveBytes[16] & 0xFF) >> 7) + 1);
                        deviceFunEvent.setSupportOta((receiveBytes[16] & 0x40) == 0x40);
                        deviceFunEvent.setSupportQrCode((receiveBytes[16] & 0x20) == 0x20);
                        deviceFunEvent.setSupportRaiseToWakeTimeSet((receiveBytes[16] & 0x08) == 0x08); //是否支持抬腕亮屏时间设置
                        deviceFunEvent.setNewMessageProtocol((receiveBytes[16] & 0x04) == 0x04); //是否支持新消息协议
                        deviceFunEvent.setSupportAlarm((receiveBytes[16] & 0x02) == 0x02); //是否支持闹钟功能
                    } else {
                        deviceFunEvent.setHaveSedentary(false);
                        deviceFunEvent.setHave24Setting(false);
                        deviceFunEvent.setHaveCarousel(false);
                        deviceFunEvent.setSupportContact(false);
                        deviceFunEvent.setPlatform(1);
                        deviceFunEvent.setDeviceShape(1);
                        deviceFunEvent.setSupportOta(false);
                        deviceFunEvent.setSupportQrCode(false);
                        deviceFunEvent.setSupportRaiseToWakeTimeSet(false);
                        deviceFunEvent.setNewMessageProtocol(false);
                        deviceFunEvent.setSupportAlarm(false);
                    }
                    // Each further length check unlocks one more flag byte; missing bytes leave
                    // those features off.
                    if (receiveBytes.length >= 18) {
                        deviceFunEvent.setSupportWatchFaceSet((receiveBytes[17] & 0x80) == 0x80);
                        deviceFunEvent.setSupportWatchFaceCustomize((receiveBytes[17] & 0x40) == 0x40);
                        deviceFunEvent.setSupportWatchFacePush((receiveBytes[17] & 0x20) == 0x20);
                        deviceFunEvent.setDeviceResolutionRatio((receiveBytes[17] & 0x1F)); // 低5位
                    } else {
                        deviceFunEvent.setSupportWatchFaceSet(false);
                        deviceFunEvent.setSupportWatchFaceCustomize(false);
                        deviceFunEvent.setSupportWatchFacePush(false);
                        deviceFunEvent.setDeviceResolutionRatio(0);
                    }
                    if (receiveBytes.length >= 19) {
                        deviceFunEvent.setSupportDND((receiveBytes[18] & 0x80) == 0x80);
                        deviceFunEvent.setSupportUnitSetting((receiveBytes[18] & 0x40) == 0x40);
                        deviceFunEvent.setSupportProfileSetting((receiveBytes[18] & 0x20) == 0x20);
                        deviceFunEvent.setSupport7Weather((receiveBytes[18] & 0x10) == 0x10);
                        deviceFunEvent.setSupport20Notification((receiveBytes[18] & 0x08) == 0x08);
                        deviceFunEvent.setLanguage5Bytes((receiveBytes[18] & 0x04) == 0x04);
                        deviceFunEvent.setSupportHid((receiveBytes[18] & 0x02) == 0x02);
                        deviceFunEvent.setSupportSos((receiveBytes[18] & 0x01) == 0x01);
                    } else {
                        deviceFunEvent.setSupportDND(false);
                        deviceFunEvent.setSupportUnitSetting(false);
                        deviceFunEvent.setSupportProfileSetting(false);
                        deviceFunEvent.setSupport7Weather(false);
                        deviceFunEvent.setSupport20Notification(false);
                        deviceFunEvent.setLanguage5Bytes(false);
                        deviceFunEvent.setSupportHid(false);
                        deviceFunEvent.setSupportSos(false);
                    }
                    if (receiveBytes.length >= 20) {
                        deviceFunEvent.setNfcFlag((receiveBytes[19] & (0xC0)) >> 6);
                        deviceFunEvent.setSupportBatteryReport((receiveBytes[19] & 0x20) == 0x20);
                        deviceFunEvent.setSupportNucleicAcidCode((receiveBytes[19] & 0x08) == 0x08);
                        deviceFunEvent.setSupportEventReminder((receiveBytes[19] & 0x04) == 0x04);
                        deviceFunEvent.setSupportContactExpand((receiveBytes[19] & 0x01) == 0x01);
                    } else {
                        deviceFunEvent.setNfcFlag(0);
                        deviceFunEvent.setSupportBatteryReport(false);
                        deviceFunEvent.setSupportNucleicAcidCode(false);
                        deviceFunEvent.setSupportEventReminder(false);
                        deviceFunEvent.setSupportContactExpand(false);
                    }
                    if (receiveBytes.length >= 21) {
                        deviceFunEvent.setCodeFormat(receiveBytes[20]);
                    } else {
                        deviceFunEvent.setCodeFormat(0);
                    }
                    if (receiveBytes.length >= 22) {
                        deviceFunEvent.setCustomDevice((receiveBytes[21] & 0x80) == 0x80);
                        deviceFunEvent.setSupportNewWeather((receiveBytes[21] & 0x40) == 0x40);
                        deviceFunEvent.setPairing((receiveBytes[21] & 0x10) == 0x10);
                        LogUtils.e("isPrayer:----(receiveBytes[21] & 0x02)----" + (receiveBytes[21] & 0x02) + "--0x02---" + 0x02);
                        deviceFunEvent.setPray((receiveBytes[21] & 0x02) == 0x02);
                        SpUtils.saveData("isPrayer", deviceFunEvent.isPray());
                    } else {
                        deviceFunEvent.setCustomDevice(false);
                        deviceFunEvent.setSupportNewWeather(false);
                        deviceFunEvent.setPairing(false);
                        // Unlike most defaults, the pray flag defaults to true for short packets,
                        // and only a long packet's value is saved to SpUtils.
                        deviceFunEvent.setPray(true);
                    }
                    if (receiveBytes.length >= 25) {
                        deviceFunEvent.setSupportBleNotification((receiveBytes[24] & 0x40) == 0x40);
                        // The three format bits and the 5610 type flag are read only when the code
                        // format is 0x08; other formats clear the 5610 type.
                        if (deviceFunEvent.getCodeFormat() == 0x08) {
                            deviceFunEvent.setIs565Bmp((receiveBytes[24] & 0x10) == 0x10);
                            deviceFunEvent.setIs8Bytes((receiveBytes[24] & 0x08) == 0x08);
                            deviceFunEvent.setBinPreviewFlag((receiveBytes[24] & 0x04) == 0x04);
                            AppConfig.getInstance().setIs5610Type((receiveBytes[24] & 0x08) == 0x08);
                        } else {
                            AppConfig.getInstance().setIs5610Type(false);
                        }
                        deviceFunEvent.setSupportDiyOnlineWpaper((receiveBytes[24] & 0x02) == 0x02);
                        deviceFunEvent.setSupportDiyRdefault((receiveBytes[24] & 0x01) == 0x01);
                    } else {
                        deviceFunEvent.setSupportBleNotification(false);
                        deviceFunEvent.setIs565Bmp(false);
                        deviceFunEvent.setIs8Bytes(false);
                        // Preview flag defaults to true when byte 24 is absent.
                        deviceFunEvent.setBinPreviewFlag(true);
                        deviceFunEvent.setSupportDiyOnlineWpaper(false);
                        deviceFunEvent.setSupportDiyRdefault(false);
                    }
                    // A 26-byte or longer packet also posts CONNECT_QUERY_OTA for subscribers.
                    if (receiveBytes.length >= 26) {
                        deviceFunEvent.setOTA((receiveBytes[25] & 0x80) == 0x80);
                        deviceFunEvent.setSupportUserName((receiveBytes[25] & 0x40) == 0x40);
                        EventBus.getDefault().post("CONNECT_QUERY_OTA");
                    } else {
                        deviceFunEvent.setOTA(false);
                        deviceFunEvent.setSupportUserName(false);
                    }
                    // Koran flag defaults to true when byte 29 is absent.
                    if (receiveBytes.length >= 30) {
                        deviceFunEvent.setKoran((receiveBytes[29] & 0x04) == 0x04);
                    } else {
                        deviceFunEvent.setKoran(true);
                    }


                    // Platforms 1 and 2 ask for an MTU of 410; this decides the chunk size sendRun
                    // uses later.
                    if (deviceFunEvent.getPlatform() == 1 || deviceFunEvent.getPlatform() == 2) {
                        MBleManager.getInstance().requestMtu(410);
                    }

                    LogUtils.e("手表功能信息: " + JsonUtils.toJson(deviceFunEvent) + "  dataStatus： " + dataStatus);
                    AppConfig.getInstance().setDeviceFun(deviceFunEvent);
                    EventBus.getDefault().post(deviceFunEvent);
                    // During sync, HID-capable watches first get the phone's SDK level; others go
                    // straight to binding, whose chain is continued in handleAck.
                    if (dataStatus == DataStatus.SYNCHRONIZE) {
                        if (deviceFunEvent.isSupportHid()) {
                            write(CommandUtils.sendSystemVersion(Build.VERSION.SDK_INT));
                        } else {
                            bindDevice();
                        }
                    }
                    // Read back from AppConfig after it was set above, so platform 0x0A ends up
                    // asking for MTU 23.
                    if (AppConfig.getInstance().getDeviceFun().getPlatform() == 0x0A) {
                        MBleManager.getInstance().requestMtu(23);
                    }
                    // Always cleared once a feature packet is processed, whatever the flags were.
                    AppConfig.getInstance().setIs5610TypeAndDFU(false);
                    break;
                // Sync notify: key 0x02 marks the start and key 0x03 the end of a data transfer.
                case CommandUtils.SYNC_ID: // 手环同步通知
                    if (receiveBytes[6] == 0x02) { // 开始同步数据
                        LogUtils.e("开始同步数据");
                        isClearData = true;
                    } else if (receiveBytes[6] == 0x03) {
                        LogUtils.e("数据同步结束");
                        // Today's stored data is cleared only when no health or sport packet
                        // arrived between start and end.
                        if (isClearData) {
                            DataManagerFactory.getInstance().clearTodayDeviceData(AppConfig.getInstance().getLoginInfo().getUid(), DateUtil.yyyy_MM_dd.format(new Date()));
                            EventBus.getDefault().post("event_clear_today_data");
                        }
                        // The event carries whether this sync was part of the connection sequence,
                        // read before the state is set to IDLE.
                        EventBus.getDefault().post(new DataSyncCompleteEvent(dataStatus == DataStatus.SYNCHRONIZE));
                        threadHandler.removeCallbacks(SYNC_DATA_RUN);
                        dataStatus = DataStatus.IDLE;
                        // Watches that report battery get a request command; others get a one-time
                        // read of the standard Battery Level characteristic, answered in onChange.
                        if (AppConfig.getInstance().getDeviceFun().isSupportBatteryReport()) {
                            write(CommandUtils.requestBattery()); // 请求电量读取、上报
                        } else {
                            // 读取电量 一次性
                            read("0000180F-0000-1000-8000-00805F9B34FB", "00002a19-0000-1000-8000-00805F9B34FB");
                        }
                        // Product id is asked for 1.5 seconds later on the worker thread.
                        threadHandler.postDelayed(() -> write(CommandUtils.getProductId()), 1500);

                        // Pairing watches bond under a derived address: the last octet is XORed
                        // with 0x55. Example: an address ending in 10 becomes one ending in the
                        // hex form of 0x45. Any failure here is ignored.
                        if (AppConfig.getInstance().getDeviceFun().isPairing()) {
                            try {
                                String bluetoothMacAddress = MBleManager.getInstance().getDeviceAddress();
                                StringBuilder stringBuilder = new StringBuilder();
                                stringBuilder.append(bluetoothMacAddress.substring(0, bluetoothMacAddress.length() - 2));
                                byte[] lastOctetBytes = HexUtil.hexStringToBytes(bluetoothMacAddress.substring(bluetoothMacAddress.length() - 2));
                                stringBuilder.append(HexUtil.toHexString(0x55 ^ lastOctetBytes[0]).toUpperCase());
                                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                                BluetoothDevice remoteDevice = bluetoothAdapter.getRemoteDevice(stringBuilder.toString());
                                if (remoteDevice != null && remoteDevice.getBondState() == BluetoothDevice.BOND_NONE) {
                                    remoteDevice.createBond();
                                }
                            } catch (Exception e) {
                            }
                            // HID watches also bond under their own address, 10 seconds later.
                            if (AppConfig.getInstance().getDeviceFun().isSupportHid()) {
                                threadHandler.postDelayed(() -> {
                                    createBond();
                                }, 10000);
                            }
                        } else if (AppConfig.getInstance().getDeviceFun().isSupportHid()) {
                            // 主动弹出配对框
                            createBond();
                        }
                    }
                    break;
                // After setting info is stored, the sync chain continues with a language update,
                // or with syncProcess when no update is needed.
                case CommandUtils.SETTING_ID:
                    BleDataUtils.handleSettingInfo(receiveBytes);
                    if (dataStatus == DataStatus.SYNCHRONIZE) {
                        // Automatic language is on unless saved as false. A language the watch
                        // cannot show turns the option off for the future.
                        if ((boolean) SpUtils.getData("key_language_auto", true)) {
                            int language = DeviceLanguageUtils.getLanguageCode(PhoneDeviceUtil.getSystemLanguage());
                            if (DeviceLanguageUtils.isSupportLanguage(language)) {
                                // The ACK for SETTING_LANGUAGE_KEY in handleAck then calls
                                // syncProcess, so both branches reach the same next step.
                                if (AppConfig.getInstance().getDeviceSettingInfo().getLanguage() != language) {
                                    write(CommandUtils.setLanguage(DeviceLanguageUtils.getLanguageCode(PhoneDeviceUtil.getSystemLanguage())));
                                } else {
                                    syncProcess();
                                }
                            } else {
                                SpUtils.saveData("key_language_auto", false);
                                syncProcess();
                            }
                        } else {
                            syncProcess();
                        }
                    }
                    break;
                case CommandUtils.HEALTH_DATA_ID: // 健康数据(历史、实时)
                    // Receiving health or sport data marks that the device sent data, so the sync
                    // end keeps today's records.
                    isClearData = false;
                    BleDataUtils.handleHealthData(receiveBytes);
                    break;
                case CommandUtils.SPORTS_DATA_ID: // 运动
                    isClearData = false;
                    BleDataUtils.handleSportData(receiveBytes);
                    break;
                case CommandUtils.CONTROL_DEVICE_ID: // 闹钟
                    // Key 0x08 is the alarm list: byte 9 holds the maximum count in its high
                    // nibble and the current count in its low nibble; byte 10 holds the ring mode
                    // and ring counts.
                    if (receiveBytes[6] == 0x08) { // alarm
                        int maxNum = (receiveBytes[9] & 0xff) >> 4;
                        int clockListSize = receiveBytes[9] & 0xf;
                        AlarmBean alarmBean = new AlarmBean();
                        alarmBean.setMaxNum(maxNum);
                        alarmBean.setCurrentNum(clockListSize);
                        alarmBean.setRingModeNum(receiveBytes[10] >> 4);
                        alarmBean.setRingNum(receiveBytes[10] & 0xf);

                        // Alarm records start at byte 11, five bytes each.
                        int index = 11;
                        Map<Integer, AlarmBean.Alarm> alarmList = new HashMap<>();
                        // Stops at the reported count or when a full five-byte record no longer
                        // fits, so a short packet yields fewer alarms.
                        for (int i = 0; i < clockListSize && index + 5 <= receiveBytes.length; i++) {
                            AlarmBean.Alarm alarm = new AlarmBean.Alarm();
                            alarm.setHour(receiveBytes[index++]);
                            alarm.setMinute(receiveBytes[index++]);
                            alarm.setRepeat(receiveBytes[index++]);
                            // Byte 4 of a record holds ring mode and ring; byte 5 holds the power
                            // switch (top two bits), action (bits 4-5) and alarm index (low
                            // nibble).
                            alarm.setRingMode(receiveBytes[index] >> 4);
                            alarm.setRing(receiveBytes[index++] & 0xf);
                            alarm.setPowerSwitch((receiveBytes[index] & 0xff) >> 6);
                            alarm.setAction((receiveBytes[index] & 0x30) >> 4);
                            alarm.setIndex(receiveBytes[index++] & 0xf);
                            // Keyed by the alarm's own index, so two records with the same index
                            // leave only the later one.
                            alarmList.put(alarm.getIndex(), alarm);
                        }
                        alarmBean.setAlarmList(alarmList);
                        AppConfig.getInstance().setAlarmBean(alarmBean);
                        EventBus.getDefault().post(alarmBean);
                        LogUtils.i("手表端闹钟信息 alarm: " + JsonUtils.toJson(alarmBean));
                    }
                    break;
                // Key byte 6 selects find-phone, camera open, shutter, camera exit or media
                // control.
                case 0x07: // 遥控拍照
                    byte photoType = receiveBytes[6];
                    // 01 打开camera 02：拍照， 03：退出camera
                    if (photoType == 0x00) { // 查找手机
                        EventBus.getDefault().post(new FindPhoneEvent());
                    } else if (photoType == 0x01) { // 打开相机
                        EventBus.getDefault().post("event_open_camera");
                    } else if (photoType == 0x02) { // 拍照
                        MyApp.getApplication().sendBroadcast(new Intent("FITPRAY.com.simpleCamera.takePhoto"));
                    } else if (photoType == 0x03) { // 退出相机
                        // Exit is broadcast only if the camera screen is open; clearing
                        // sendExitCamera records that the watch asked for it.
                        if (isCameraOpen) {
                            sendExitCamera = false;
                            MyApp.getApplication().sendBroadcast(new Intent("FITPRAY.com.simpleCamera.exitCamera_for_app"));
                        }
                    } else if (photoType == 0x04) {
                        // Flag 0x80 means play/pause, with bit 0 choosing play; a matching media
                        // key is sent only when the current playback state differs.
                        if ((receiveBytes[9] & 0x80) == 0x80) { // 音乐播放事件控制标志
                            if ((receiveBytes[9] & 0x01) == 1) { // 播放
                                if (((AudioManager) MyApp.getApplication().getSystemService(Context.AUDIO_SERVICE)).isMusicActive()) {
                                    break;
                                }
                                KeyEvent keyDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY);
                                ((AudioManager) MyApp.getApplication().getSystemService(Context.AUDIO_SERVICE)).dispatchMediaKeyEvent(keyDown);
                                KeyEvent keyUp = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY);
                                ((AudioManager) MyApp.getApplication().getSystemService(Context.AUDIO_SERVICE)).dispatchMediaKeyEvent(keyUp);
                            } else { // 暂停
                                if (!((AudioManager) MyApp.getApplication().getSystemService(Context.AUDIO_SERVICE)).isMusicActive()) {
                                    break;
                                }
                                KeyEvent keyDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE);
                                ((AudioManager) MyApp.getApplication().getSystemService(Context.AUDIO_SERVICE)).dispatchMediaKeyEvent(keyDown);
                                KeyEvent keyUp = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PAUSE);
                                ((AudioManager) MyApp.getApplication().getSystemService(Context.AUDIO_SERVICE)).dispatchMediaKeyEvent(keyUp);
                            }
                        } else if ((receiveBytes[9] & 0x40) == 0x40) { //音乐切歌事件控制标志
                            // Flag 0x40 means track change, with bit 1 choosing next over
                            // previous; each press is a down then up key event.
                            if ((receiveBytes[9] & 0x02) == 2) {  //1 下一首
                                KeyEvent keyDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT);
                                ((AudioManager) MyApp.getApplication().getSystemService(Context.AUDIO_SERVICE)).dispatchMediaKeyEvent(keyDown);
                                KeyEvent keyUp = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT);
                                ((AudioManager) MyApp.getApplication().getSystemService(Context.AUDIO_SERVICE)).dispatchMediaKeyEvent(keyUp);
                            } else { // 2 上一首
                                KeyEvent keyDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
                                ((AudioManager) MyApp.getApplication().getSystemService(Context.AUDIO_SERVICE)).dispatchMediaKeyEvent(keyDown);
                                KeyEvent keyUp = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
                                ((AudioManager) MyApp.getApplication().getSystemService(Context.AUDIO_SERVICE)).dispatchMediaKeyEvent(keyUp);
                            }
                        }
                    }
                    break;
                // The bind reply arrived, so the bind timeout is cancelled before the result in
                // byte 9 is handled.
                case CommandUtils.BIND_DEVICE_ID: // AGREE_BIND
                    threadHandler.removeCallbacks(AGREE_BIND_RUN);
                    // Result 0x01 is a first bind: product names and cached readings are cleared
                    // and automatic language is turned back on.
                    if (receiveBytes[9] == 0x01) { // 首次绑定
                        LogUtils.e("首次绑定: " + MBleManager.getInstance().getDeviceAddress());
                        AppConfig.getInstance().setProductClientName("");
                        AppConfig.getInstance().setProductClientDevice("");

                        DeviceBean deviceBean = SpUtils.getShareData("DEVICE_INFO", DeviceBean.class);
                        // The stored device record is reused when present; otherwise one is built
                        // from the connected device's name and address.
                        if (deviceBean == null) {
                            deviceBean = new DeviceBean();
                            deviceBean.setName(MBleManager.getInstance().getDeviceName());
                            deviceBean.setMac(MBleManager.getInstance().getDeviceAddress());
                        }
                        deviceBean.setBind(true);
                        SpUtils.saveJsonData("DEVICE_INFO", deviceBean);
                        DataManagerFactory.getInstance().clearTodayDeviceData(AppConfig.getInstance().getLoginInfo().getUid(), DateUtil.yyyy_MM_dd.format(new Date()));
                        SpUtils.clearShareData("last_heart_rate");
                        SpUtils.clearShareData("last_blood_pressure");
                        SpUtils.clearShareData("last_blood_oxygen");
                        SpUtils.clearShareData("last_sleep_data");
                        SpUtils.clearShareData("key_select_contact");
                        SpUtils.clearShareData("key_nfc_card_list");
                        SpUtils.saveData("key_language_auto", true);
                        EventBus.getDefault().post("event_clear_today_data");
                        EventBus.getDefault().post("event_device_bind_success");

                        // Unit setting comes first when supported; its ACK triggers time zone, and
                        // the time zone ACK triggers system time during sync. Institution 1 maps
                        // to 0, anything else to 1.
                        if (AppConfig.getInstance().getDeviceFun().isSupportUnitSetting()) {
                            UserInfoBean userInfoBean = SpUtils.getShareData("key_user_info", UserInfoBean.class);
                            if (userInfoBean == null) {
                                write(CommandUtils.setUnit(0, 0));// 默认公制 ℃
                            } else {
                                write(CommandUtils.setUnit(userInfoBean.getInstitution() == 1 ? 0 : 1, userInfoBean.getTemp_unit() == 1 ? 0 : 1));
                            }
                        } else {
                            write(CommandUtils.setTimeZone(DateUtil.getCurrentTimeZone()));
                        }
                    } else if (receiveBytes[9] == 0x02) { // 重复绑定
                        DeviceBean deviceBean = SpUtils.getShareData("DEVICE_INFO", DeviceBean.class);
                        if (deviceBean == null) {
                            deviceBean = new DeviceBean();
                            deviceBean.setName(MBleManager.getInstance().getDeviceName());
                            deviceBean.setMac(MBleManager.getInstance().getDeviceAddress());
                        }
                        deviceBean.setBind(true);
                        SpUtils.saveJsonData("DEVICE_INFO", deviceBean);
                        EventBus.getDefault().post("event_device_bind_success");

                        if (AppConfig.getInstance().getDeviceFun().isSupportUnitSetting()) {
                            UserInfoBean userInfoBean = SpUtils.getShareData("key_user_info", UserInfoBean.class);
                            if (userInfoBean == null) {
                                write(CommandUtils.setUnit(0, 0));// 默认公制 ℃
                            } else {
                                write(CommandUtils.setUnit(userInfoBean.getInstitution() == 1 ? 0 : 1, userInfoBean.getTemp_unit() == 1 ? 0 : 1));
                            }
                        } else {
                            write(CommandUtils.setTimeZone(DateUtil.getCurrentTimeZone()));
                        }
                    } else if (receiveBytes[9] == 0x03) { // 绑定失败
                        MBleManager.getInstance().disconnect();
                        EventBus.getDefault().post("event_device_connect_fail");
                    }
                    break;
                case CommandUtils.WATCH_FACE_ID: // 表盘推送
                    // Payload from byte 9 is passed on; the packet must be at least 9 bytes or the
                    // array size is negative.
                    byte[] pushFaceBytes = new byte[receiveBytes.length - 9];
                    System.arraycopy(receiveBytes, 9, pushFaceBytes, 0, receiveBytes.length - 9);
                    BleDataUtils.handleWatchFaceInfo(receiveBytes[6], pushFaceBytes);
                    switch (receiveBytes[6]) {
                        // Key 0x09 during sync moves to custom face info when supported, else to
                        // data sync; during SYNC_DIAL it ends the dial refresh started by otaEnd.
                        case 0x09:
                            if (dataStatus == DataStatus.SYNCHRONIZE) {
                                if (AppConfig.getInstance().getDeviceFun().isSupportWatchFaceCustomize()) {
                                    write(CommandUtils.getCustomizeFaceInfo());
                                } else {
                                    write(CommandUtils.syncData());
                                }
                            } else if (dataStatus == DataStatus.SYNC_DIAL) {
                                dataStatus = DataStatus.IDLE;
                            }
                            break;
                        // Key 0x05 during sync continues with data sync; this follows the
                        // customize face request above.
                        case 0x05:
                            if (dataStatus == DataStatus.SYNCHRONIZE) {
                                write(CommandUtils.syncData());
                            }
                            break;
                        case 0x06:
                            if (receiveBytes[9] == 1) {
                                EventBus.getDefault().post("event_custom_watch_face_update");
                            }
                            break;
                    }
                    break;
                case CommandUtils.OTA_INFO_ID: // OTA信息
                    LogUtils.w("OTA_INFO_ID ================ " + (receiveBytes[6] & 0xFF));
                    // Payload from byte 9 is handed to BleDataUtils with the key.
                    byte[] otaInfoBytes = new byte[receiveBytes.length - 9];
                    System.arraycopy(receiveBytes, 9, otaInfoBytes, 0, receiveBytes.length - 9);
                    BleDataUtils.handleOtaInfo(receiveBytes[6], otaInfoBytes);
                    break;
                case CommandUtils.QR_CODE_ID: // 二维码
                    // Big-endian 4-byte file size and 2-byte width. Example: 00 00 12 34 gives
                    // 4660 bytes; width is used as height too.
                    int fileSize = ((receiveBytes[9] & 0xFF) << 24) + ((receiveBytes[10] & 0xFF) << 16) + ((receiveBytes[11] & 0xFF) << 8) + (receiveBytes[12] & 0xff);
                    int QrWidth = ((receiveBytes[13] & 0xFF) << 8) + (receiveBytes[14] & 0xff);
                    QrInfoBean qrInfoBean = new QrInfoBean(fileSize, QrWidth);
                    AppConfig.getInstance().setQrInfoBean(qrInfoBean);
                    EventBus.getDefault().post(qrInfoBean);
                    LogUtils.i("0x0D ---> fileSize: " + fileSize + " width: " + QrWidth + "  height: " + QrWidth);
                    break;
                // Battery level is the last byte read as unsigned, stamped with the current time.
                case CommandUtils.BATTERY_ID: // 电量读取、上报
                    LogUtils.i("电量读取、上报: " + receiveBytes[receiveBytes.length - 1]);
                    AppConfig.getInstance().setBatteryBean(new DeviceBatteryBean(System.currentTimeMillis(), receiveBytes[receiveBytes.length - 1] & 0xff));
                    break;
                // Same size and width layout as the QR case, plus a separate 2-byte height in
                // bytes 15-16.
                case CommandUtils.ACID_CODE_ID: // 核酸码二维码信息
                    fileSize = ((receiveBytes[9]&0xFF) << 24) + ((receiveBytes[10]&0xFF) << 16) + ((receiveBytes[11]&0xFF) << 8) + (receiveBytes[12] & 0xff);
                    QrWidth = ((receiveBytes[13]&0xFF) << 8) + (receiveBytes[14] & 0xff);
                    int qrHeight = ((receiveBytes[15]&0xFF) << 8) + (receiveBytes[16] & 0xff);
                    QrInfoBean acidQrInfoBean = new QrInfoBean(fileSize, QrWidth, qrHeight);
                    AppConfig.getInstance().setAcidQrInfoBean(acidQrInfoBean);
                    EventBus.getDefault().post(acidQrInfoBean);
                    break;
                case CommandUtils.EVENT_REMINDER_ID: // 事件提醒
                    // Key 0x00 passes the raw payload on as support info.
                    if (receiveBytes[6] == 0x00) { // 事件提醒是否支持
                        byte[] eventBytes = new byte[receiveBytes.length - 9];
                        System.arraycopy(receiveBytes, 9, eventBytes, 0, receiveBytes.length - 9);
                        EventBus.getDefault().post(new ReminderSupportEvent(eventBytes));
                    } else if (receiveBytes[6] == 0x01) { // 事件提醒获取
                        List<EventReminderBean> list = new ArrayList<>();
                        // Record count is the nine-bit length in bytes 7-8 divided by 11, the size
                        // of one record.
                        int length = (((receiveBytes[7] & 0x01) << 8) + (receiveBytes[8] & 0xFF)) / 11;
                        // A record is read only if its 11 bytes end inside the packet; a short
                        // packet yields fewer records.
                        for (int i = 0; i < length && 20 + i * 11 <= receiveBytes.length; i++) {
                            EventReminderBean eventReminderBean = new EventReminderBean();
                            eventReminderBean.setType(((receiveBytes[9 + i * 11] & 0xFF) << 24) + ((receiveBytes[10 + i * 11] & 0xFF) << 16) + ((receiveBytes[11 + i * 11] & 0xFF) << 8) + (receiveBytes[12 + i * 11] & 0xFF));
                            // Byte 4 of a record: bit 0 is enabled, the upper seven bits are the
                            // repeat mask.
                            eventReminderBean.setRepeat(receiveBytes[13 + i * 11] & 0xFE);
                            eventReminderBean.setEnabled((receiveBytes[13 + i * 11] & 0x01) == 1);

                            // Up to three hour/minute pairs; a pair with 0xFF in either byte is
                            // skipped. Others are stored as minutes, e.g. 07 1E gives 7*60+30=450.
                            if ((receiveBytes[14 + i * 11] & 0xFF) != 0xFF && (receiveBytes[15 + i * 11] & 0xFF) != 0xFF) {
                                eventReminderBean.getTimeList().add(receiveBytes[14 + i * 11] * 60 + receiveBytes[15 + i * 11]);
                            }
                            if ((receiveBytes[16 + i * 11] & 0xFF) != 0xFF && (receiveBytes[17 + i * 11] & 0xFF) != 0xFF) {
                                eventReminderBean.getTimeList().add(receiveBytes[16 + i * 11] * 60 + receiveBytes[17 + i * 11]);
                            }
                            if ((receiveBytes[18 + i * 11] & 0xFF) != 0xFF && (receiveBytes[19+ i * 11] & 0xFF) != 0xFF) {
                                eventReminderBean.getTimeList().add(receiveBytes[18 + i * 11] * 60 + receiveBytes[19 + i * 11]);
                            }
                            // Records with no valid time are dropped.
                            if (eventReminderBean.getTimeList().size() != 0) {
                                list.add(eventReminderBean);
                            }
                        }
                        LogUtils.w(JsonUtils.toJson(list));
                        EventBus.getDefault().post(list);
                    }
                    break;
                case CommandUtils.PRODUCT_ID: // 获取产品标识
                    byte[] productIdBytes = new byte[receiveBytes.length - 9];
                    System.arraycopy(receiveBytes, 9, productIdBytes, 0, receiveBytes.length - 9);
                    // Payload decoded with the default charset and split on "-"; only exactly two
                    // parts are accepted, e.g. "ABC-X1" gives name ABC and device X1.
                    String productId = new String(productIdBytes);
                    LogUtils.w("产品标识： " + productId);
                    String[] split = productId.split("-");
                    if (split.length == 2) {
                        AppConfig.getInstance().setProductClientName(split[0]);
                        AppConfig.getInstance().setProductClientDevice(split[1]);
                        EventBus.getDefault().post("event_product_id_update");
                        RequestUtils.getDeviceIdImg();
                    }
                    break;
                case CommandUtils.COMMAND_ID_OTA_NEW: // OTA
                    // Packets with key other than 0x02, or too short to have one, carry device
                    // info; key 0x02 carries upgrade status in byte 9.
                    if (receiveBytes.length <= 7 || receiveBytes[6] != 0x02) {
                        if (receiveBytes.length >= 13) {
                            try {
                                // Byte 13 gives the version length, followed by the version, one
                                // name-length byte and the name; both are only logged, and any
                                // out-of-range length is caught.
                                byte[] deviceVersionByte = new byte[receiveBytes[13]];
                                System.arraycopy(receiveBytes, 14, deviceVersionByte, 0, receiveBytes[13]);
                                LogUtils.d("versionBytes: " + new String(deviceVersionByte));

                                byte[] deviceNameByte = new byte[receiveBytes[13 + receiveBytes[13] + 1]];
                                System.arraycopy(receiveBytes, 13 + receiveBytes[13] + 1 + 1, deviceNameByte, 0, receiveBytes[13 + receiveBytes[13] + 1]);
                                LogUtils.d("name: " + new String(deviceNameByte));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Everything from byte 9 onward, hex-encoded in upper case, becomes
                            // the OTA unique code.
                            String otaCode = HexUtil.formatHexString(Arrays.copyOfRange(receiveBytes, 9, receiveBytes.length), false).toUpperCase();
                            LogUtils.d("otaUniqueCode: " + otaCode);
                            AppConfig.getInstance().setOtaUniqueCode(otaCode);
                            EventBus.getDefault().post("OTA_INFO_READY");
                        }
                    } else {
                        // Status 1, 2 and 3 map to OtaStatusEvent 2, 4 and 3; other values are
                        // only logged.
                        switch (receiveBytes[9]) {
                            case 0x01:
                                EventBus.getDefault().post(new OtaStatusEvent(2));
                                break;
                            case 0x02:
                                EventBus.getDefault().post(new OtaStatusEvent(4));
                                break;
                            case 0x03:
                                EventBus.getDefault().post(new OtaStatusEvent(3));
                                break;
                            default:
                                LogUtils.d("COMMAND_ID_OTA_NEW: 开始升级");
                                break;
                        }
                    }
                    break;
            }
            // Cleared after a complete packet has been handled; a failed checksum clears it earlier.
            receiveBytes = null;
        }
    }


    /**
     * 绑定设备
     */
    private void bindDevice() {
        // Uses the saved device record or a new one from the connected device.
        DeviceBean deviceBean = SpUtils.getShareData("DEVICE_INFO", DeviceBean.class);
        if (deviceBean == null) {
            deviceBean = new DeviceBean();
            deviceBean.setName(MBleManager.getInstance().getDeviceName());
            deviceBean.setMac(MBleManager.getInstance().getDeviceAddress());
        }
        // An 8-character bind code is taken from a random UUID without hyphens and saved once, so
        // later binds resend the same code.
        if (TextUtils.isEmpty(deviceBean.getBindCode())) {
            deviceBean.setBindCode(UUID.randomUUID().toString().replace("-", "").substring(0, 8));
            SpUtils.saveJsonData("DEVICE_INFO", deviceBean);
        }
        // The timeout is armed before the command is queued, so even a reply that comes back at
        // once is covered by the removal in dataHandle.
        threadHandler.postDelayed(AGREE_BIND_RUN, 15 * 1000);
        write(CommandUtils.sendBindDevice(deviceBean.getBindCode().getBytes()));
    }

    /**
     * 创建蓝牙配对
     */
    private void createBond() {
        // Bonds with the connected address directly, unlike the derived address used for pairing
        // watches.
        String bluetoothMacAddress = MBleManager.getInstance().getDeviceAddress();
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice remoteDevice = bluetoothAdapter.getRemoteDevice(bluetoothMacAddress);
        if (remoteDevice != null && remoteDevice.getBondState() == BluetoothDevice.BOND_NONE) {
            // Bonding is started 3 seconds later on the worker thread and only when the device is
            // not bonded yet.
            threadHandler.postDelayed(remoteDevice::createBond, 3000L);
        }
    }

    /**
     * 功能获取之后，开始下一步
     */
    private void syncProcess() {
        // Next step after settings: watch face code if supported, else data sync; the face reply
        // in dataHandle then moves on to data sync.
        if (AppConfig.getInstance().getDeviceFun().isSupportWatchFaceSet()) {
            write(CommandUtils.getFaceCode());
        } else {
            write(CommandUtils.syncData());
        }
    }

    /**
     * 处理手表ACK回复
     *
     * @param bytes
     */
    private void handleAck(byte[] bytes) {
        // ACK layout matches data packets: id at byte 4, key at byte 6, result at byte 9 where 0
        // means success.
        byte id = bytes[4];
        byte key = bytes[6];
        // Releases the send lock first, so any write issued below goes out as soon as the queued
        // send reaches the worker thread.
        resetStatus();// 每次成功收到Ack指令 发送锁 均需重置

        LogUtils.e("handleAck id: " + id + " key: " + key);
        com.ys.module.utils.WriteLogUtils.initWrite("收到ACK指令 command: " + id + "  key: " + key);
        switch (id) {
            case CommandUtils.SETTING_ID: // 设置手环都会收到相应id回复ack
                // During sync, the unit ACK moves on to time zone and the language ACK to
                // syncProcess; both return before any setting event is posted.
                if (dataStatus == DataStatus.SYNCHRONIZE) {
                    if (key == CommandUtils.SETTING_UNIT) {
                        write(CommandUtils.setTimeZone(DateUtil.getCurrentTimeZone()));
                        return;
                    } else if (key == CommandUtils.SETTING_LANGUAGE_KEY) {
                        syncProcess();
                        return;
                    }
                }
                // After the realtime sport setting is acknowledged, realtime health is sent unless
                // the stored value is 0x02, on or off by MainActivity.isNeedSync.
                if (key == CommandUtils.SETTING_REALTIME_SPORT_KEY && AppConfig.getInstance().getDeviceSettingInfo().getRealtimeHealth() != 0x02) {
                    getInstance().write(CommandUtils.setRealtimeHealth(MainActivity.isNeedSync ? 0x01 : 0x00));
                }
                // Only a zero result marks the setting as applied in BleDataUtils; the event
                // carries the result either way.
                if (bytes[9] == 0x00) {
                    BleDataUtils.settingSuccess(key);
                    EventBus.getDefault().post(new DeviceSettingEvent(key, true, bytes[9]));
                } else {
                    EventBus.getDefault().post(new DeviceSettingEvent(key, false, bytes[9]));
                }
                break;
            case CommandUtils.WEATHER_INFO_ID:
                if (bytes[9] == 0x00) {
                    EventBus.getDefault().post(new WeatherSetEvent(true, bytes[9]));
                } else {
                    EventBus.getDefault().post(new WeatherSetEvent(false, bytes[9]));
                }
                break;
            // ACK for id 0x10 is followed by a name/version request when supported, otherwise by
            // binding.
            case 0x10:
                if (AppConfig.getInstance().getDeviceFun().isDeviceInfo()) {
                    // 获取手表名字和版本
                    write(CommandUtils.getDeviceNameVersion());
                } else {
                    bindDevice();
                }
                break;
            case CommandUtils.WATCH_FACE_ID:
                if (key == 0x05) { // 自定义表盘默认
                    EventBus.getDefault().post("event_custom_watch_face_ack");
                }
                break;
            // Time zone ACK sends system time only while the connection sequence runs.
            case CommandUtils.TIME_ZONE_ID:
                if (getInstance().getDataStatus() == DataStatus.SYNCHRONIZE) {
                    write(CommandUtils.sendSystemTime());
                }
                break;
            // Key 0x02 reports create or edit and key 0x03 delete of a reminder.
            case CommandUtils.EVENT_REMINDER_ID://0x13事件提醒设置
                if (key == 0x02) { // 创建修改
                    EventBus.getDefault().post("event_reminder_setting");
                } else if (key == 0x03) { // 删除
                    EventBus.getDefault().post("event_reminder_delete");
                }
                break;
            case CommandUtils.ACID_CODE_ID: // 核酸码重置
                if (key == 0x01) {
                    EventBus.getDefault().post("event_nucleic_acid_code_reset");
                }
                break;
            case CommandUtils.BIND_DEVICE_ID: // 绑定ack
                if (key == 0x01) {
                    LogUtils.e("解除绑定");
                }
                break;
            case CommandUtils.QR_CODE_ID://二维码
                if (key == 0x01) {
                    EventBus.getDefault().post("event_qr_code_reset");
                }
                break;
            case CommandUtils.SIFLI_TYPE_ID: // SifLi类型设置完成
                EventBus.getDefault().post("event_sifli_type_set_finish");
                break;
        }
    }


    /**
     * Does nothing unless OTA was active. It re-enables writes, asks for the face code after 1
     * second and forces IDLE after 2 seconds in case the face reply does not do it.
     */
    public void otaEnd() {
        if (isOTA()) {
            setOTA(false);
            setDataStatus(DataStatus.SYNC_DIAL);
            threadHandler.postDelayed(() -> write(CommandUtils.getFaceCode()), 1000);
            threadHandler.postDelayed(() -> NotifyWriteUtils.getInstance().setDataStatus(DataStatus.IDLE), 2000);
        }
    }

    /**
     * 重置所有状态
     */
    public void restAll() {
        // Called on disconnect and from TIMEOUT_RUN during OTA.
        WriteLogUtils.initWrite("连接断开，重置所有状态");
        dataStatus = DataStatus.IDLE;
        // A null token removes every pending runnable and message on the worker thread: send
        // timeout, bind timeout, sync watchdog, delayed writes and queued sends.
        threadHandler.removeCallbacksAndMessages(null);
        isSending = false;
        isNotifyOpen = false;
        isOTA = false;
        // Notify is marked closed too, so write drops commands until setNotifyOpen(true) is called
        // again.
        commandList.clear();
        WriteLogUtils.initWrite("restAll commandList size == " + commandList.size());
        receiveBytes = null;
    }

    /**
     * 重置发送超时定时器
     */
    private void resetTimeout() {
        // Restarts the 100-second send timeout from now, even if none was pending.
        threadHandler.removeCallbacks(TIMEOUT_RUN);
        threadHandler.postDelayed(TIMEOUT_RUN, 100000);
    }

    /**
     * byte数组求和 并在数组第4位插入求和后的最后一个字节
     *
     * @param oldBytes
     * @return 新数组{.. , 求和, ..}
     */
    private byte[] addSumCheck(final byte[] oldBytes) {
        // Sums all bytes as unsigned values and places the low 8 bits at index 3, shifting the
        // rest right. Example: E0 00 02 05 01 sums to 0xE8, giving E0 00 02 E8 05 01. Input must
        // have at least 3 bytes.
        long sum = 0;
        for (int i = 0; i < oldBytes.length; i++) {
            long unsigned = oldBytes[i];
            if (unsigned < 0) {
                unsigned = unsigned + 256;
            }
            sum += unsigned;
        }
        byte[] checkedBytes = new byte[oldBytes.length + 1];
        System.arraycopy(oldBytes, 0, checkedBytes, 0, 3);
        checkedBytes[3] = (byte) (sum & 0XFF);
        System.arraycopy(oldBytes, 3, checkedBytes, 4, oldBytes.length - 3);
        return checkedBytes;
    }

    /**
     * Set by setNotifyOpen and cleared by restAll; write queues nothing while it is false.
     */
    private boolean isNotifyOpen = false;

    public DataStatus getDataStatus() {
        return dataStatus;
    }

    /**
     * Entering SYNCHRONIZE drops any queued commands and arms the 60-second watchdog; other states
     * only store the value.
     */
    public void setDataStatus(DataStatus dataStatus) {
        if (dataStatus == DataStatus.SYNCHRONIZE) {
            commandList.clear();
            // 同步超时后重置状态
            threadHandler.postDelayed(SYNC_DATA_RUN, 60 * 1000);
        }
        this.dataStatus = dataStatus;
    }

    /**
     * Cleared when the watch asks to exit the camera; callers read it through isSendExitCamera.
     */
    private boolean sendExitCamera = true;
    /**
     * Gates the camera-exit broadcast in dataHandle; kept up to date by setCameraOpen.
     */
    private boolean isCameraOpen = false;

    public boolean isSendExitCamera() {
        return sendExitCamera;
    }

    public void setSendExitCamera(boolean sendExitCamera) {
        this.sendExitCamera = sendExitCamera;
    }

    public boolean isCameraOpen() {
        return isCameraOpen;
    }

    public void setCameraOpen(boolean cameraOpen) {
        isCameraOpen = cameraOpen;
    }

    /**
     * Routes each notification by characteristic UUID, compared ignoring case; unknown UUIDs are
     * ignored.
     */
    @Override
    public void onChange(String uuid, byte[] data) {
        // Main data characteristic: any parsing exception drops the packet in progress so the next
        // fragment starts clean.
        if ("81eea002-e735-49ec-8a11-7e32cae1e14e".equalsIgnoreCase(uuid)) {
            try {
                dataHandle(data);
            } catch (Exception e) {
                e.printStackTrace();
                receiveBytes = null;
                destPos = 0;
            }
        } else if ("a149b002-fd80-47c2-a5e1-cb26b44667a7".equalsIgnoreCase(uuid)) {
            // This characteristic and the 1107 one both go to the standard OTA handler.
            OTANotifyWriteUtils.getInstance().onChange(data);
        } else if (BleConstants.OTANotifyUuid5610.equalsIgnoreCase(uuid)) {
            // Notifications on the 5610 OTA UUID are forwarded only when the feature packet marked
            // the device as that type.
            if (AppConfig.getInstance().isIs5610Type()) {
                Cus5610OTANotifyWriteUtils.getInstance().onChange(data);
            }
        } else if ("00002a19-0000-1000-8000-00805F9B34FB".equalsIgnoreCase(uuid)) { // battery -- 电量
            // Standard Battery Level characteristic: the first byte is the level as unsigned.
            if (data != null) {
                LogUtils.i("device battery: " + new String(data));
                AppConfig.getInstance().setBatteryBean(new DeviceBatteryBean(System.currentTimeMillis(), data[0] & 0xff));
            }
        } else if ("00000000-0000-0300-6473-5f696c666973".equalsIgnoreCase(uuid)) {
            // First byte 0xAA, or an empty value, enables notifications on the main data
            // characteristic; 0xAB starts the SifLi upgrade flow; any other value disconnects and
            // refreshes the device cache.
            if (data != null && data.length > 0) {
                if (data[0] == (byte) 0xAA) {
                    MBleManager.getInstance().setNotify("81eea001-e735-49ec-8a11-7e32cae1e14e", "81eea002-e735-49ec-8a11-7e32cae1e14e", true);
                } else if (data[0] == (byte) 0xAB) {
                    // SifLi升级需要单独处理
                    getInstance().setDataStatus(DataStatus.IDLE);
                    EventBus.getDefault().post("event_start_sifli_ota");
                } else {
                    // 异常情况
                    MBleManager.getInstance().disconnect();
                    MBleManager.getInstance().refreshDeviceCache();
                }
            } else {
                MBleManager.getInstance().setNotify("81eea001-e735-49ec-8a11-7e32cae1e14e", "81eea002-e735-49ec-8a11-7e32cae1e14e", true);
            }
        } else if ("00000000-0000-0600-6473-5f696c666973".equalsIgnoreCase(uuid)) {
            // Stores the value hex-encoded in upper case as the OTA unique code, then reads the
            // 0400 characteristic, whose result arrives in the next branch.
            AppConfig.getInstance().setOtaUniqueCode(HexUtil.encodeHexStr(data).toUpperCase());
            read("00000000-0000-0000-6473-5f696c666973", "00000000-0000-0400-6473-5f696c666973");
        } else if ("00000000-0000-0400-6473-5f696c666973".equalsIgnoreCase(uuid)) {
            // Completes the two-step read: stores the product code and announces that OTA info is
            // ready.
            AppConfig.getInstance().setOtaProductCode(HexUtil.encodeHexStr(data).toUpperCase());
            EventBus.getDefault().post("OTA_INFO_READY");
        } else if ("00001107-0000-1000-8000-00805F9B34FB".equalsIgnoreCase(uuid)) {
            // Routed to the same OTA handler as the a149b002 characteristic.
            OTANotifyWriteUtils.getInstance().onChange(data);
        } else if (BleConstants.NAME_CHARACTERISTIC_UUID.equalsIgnoreCase(uuid)) { // 设备名称读取结果
            onRead(uuid, data);
        }
    }

    @Override
    public void onRead(String uuid, byte[] data) {
        // Empty or missing values are ignored.
        if (data == null || data.length == 0) return;
        // Only the standard Device Name characteristic produces an event; onChange forwards
        // NAME_CHARACTERISTIC_UUID here, so that event fires only when the two UUIDs match.
        if (uuid.equalsIgnoreCase("00002a00-0000-1000-8000-00805F9B34FB")) {
            EventBus.getDefault().post(new ReadDeviceNameEvent(new String(data)));
        }
    }

    @Override
    public void onWrite(String uuid, boolean success) {
        // Write results matter only for the 5610 OTA characteristic and only when the device is of
        // that type.
        if (uuid.equalsIgnoreCase(BleConstants.OTAWriteUuid5610) && AppConfig.getInstance().isIs5610Type()) {
            Cus5610OTANotifyWriteUtils.getInstance().onWrite(success);
        }
    }


    /**
     * Reports the static OTA flag that makes read and write return early.
     */
    public boolean isOTA() {
        return isOTA;
    }

    public void setOTA(boolean OTA) {
        isOTA = OTA;
    }


    /**
     * Must be set true before write will queue anything; restAll sets it back to false.
     */
    public void setNotifyOpen(boolean notifyOpen) {
        isNotifyOpen = notifyOpen;
    }

    /**
     * Empties the queue without touching the send lock or the pending timeout.
     */
    public void clearCommandList() {
        commandList.clear();
    }
}
