package com.brirolor.fitpray.ble.listener;

/**
 * 连接状态回调
 */
public interface BleStateListener {
    void onStartConnect();

    void onConnectSuccess();

    void onConnectFail();

    void onDisConnected();

    /**
     * @param uuid the characteristic whose notifications are now on
     */
    void onNotifySuccess(String uuid);

    void onNotifyFail(String uuid);
}
