/*
 * Sixteen constants naming the device grid's functions; DeviceFunBean carries one per grid item.
 */
package com.brirolor.fitpray.function.home.fragment.bean;

/**
 * 设备页功能宫格的功能项
 */
public enum DeviceFunction {
    FIND_DEVICE,
    SYNC_TIME,
    RAISE_TO_WAKE,
    DND,
    REMOTE_PHOTO,
    ALARM_SETTING,
    CONTACT,
    LANGUAGE_SETTING,
    WALLET,
    NUCLEIC_ACID_CODE,
    PUSH_WEATHER,
    EVENT_REMINDER,
    NFC,
    RESTORE_FACTORY,
    POWER_SAVING,
    OTA
}
