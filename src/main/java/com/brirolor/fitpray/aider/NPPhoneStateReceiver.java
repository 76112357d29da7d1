/*
 * Relays phone call state changes to the connected wearable over BLE. onCallStateChanged passes
 * each change to onStateChanged only while call reminders are enabled. onStateChanged can resolve
 * the number to a contact name, then uses lastPhoneState so that state 1 is sent only on idle to
 * ringing and state 4 only on offhook to idle.
 */
package com.brirolor.fitpray.aider;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.ble.MBleManager;
import com.brirolor.fitpray.ble.utils.CommandUtils;
import com.brirolor.fitpray.ble.utils.NotifyWriteUtils;
import com.ys.module.log.LogUtils;

/**
 * lastPhoneState holds TelephonyManager's CALL_STATE values, both when stored and when compared.
 */
public final class NPPhoneStateReceiver extends PhoneStateListener{
    private int lastPhoneState=TelephonyManager.CALL_STATE_IDLE;//0 空闲或者挂断了，1来电，2拨出去了或者通话中

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        LogUtils.e("NPPhoneStateListener1==>state:"+state+";incomingNumber:"+incomingNumber);
        // While this setting is off, lastPhoneState is not updated either.
        if(AppConfig.getInstance().isPushCallReminder()){
            onStateChanged( state, incomingNumber);
        }
        super.onCallStateChanged(state, incomingNumber);
    }

    public void onStateChanged(int state, String incomingNumber) {
        LogUtils.e("NPPhoneStateListener==>state:"+state+";incomingNumber:"+incomingNumber);
        String incomgingContact="";
        // A null or empty number becomes "" so commands never receive null; the contact lookup
        // runs only for a non-empty number with isPushIncomingInfo on.
        if(TextUtils.isEmpty(incomingNumber)){
            incomingNumber="";
        }else {
            if(AppConfig.getInstance().isPushIncomingInfo()){
                incomgingContact = NPContactsUtil.queryContact(incomingNumber);
            }
        }
        if (state == TelephonyManager.CALL_STATE_RINGING) {//来电 铃声响了
            LogUtils.e("NPPhoneStateListener==>手机铃声响了，来电人:"+incomgingContact);
            // Ringing while lastPhoneState is OFFHOOK, such as a second call during a call, sends
            // nothing but still records RINGING.
            if (MBleManager.getInstance().isConnect()&&(lastPhoneState==TelephonyManager.CALL_STATE_IDLE)) {// 设备连接成功，且之前处于空闲状态才通知
                NotifyWriteUtils.getInstance().write(CommandUtils.sendPhoneCallState(1, incomgingContact,incomingNumber));
            }
            lastPhoneState=TelephonyManager.CALL_STATE_RINGING;
        }else if (state == TelephonyManager.CALL_STATE_IDLE) {//挂断:空闲状态
            LogUtils.e("NPPhoneStateListener==>非通话状态"+incomgingContact);
            // A call that rings and ends without being answered goes from RINGING to IDLE, so no
            // end command is sent.
            if (MBleManager.getInstance().isConnect()&&(lastPhoneState==TelephonyManager.CALL_STATE_OFFHOOK)) {// 设备连接成功，且之前处于通话中才通知
                NotifyWriteUtils.getInstance().write(CommandUtils.sendPhoneCallState(4, incomgingContact,incomingNumber));
            }
            lastPhoneState=TelephonyManager.CALL_STATE_IDLE;
        }else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {//接听状态:电话被接通了,可能是打出去的，也可能是接听的
            LogUtils.e("NPPhoneStateListener==>电话被接通了,可能是打出去的，也可能是接听的"+incomingNumber);
            // Offhook sends nothing itself; it only records the state so the following IDLE sends
            // the end command.
            lastPhoneState=TelephonyManager.CALL_STATE_OFFHOOK;
        }
    }
}
