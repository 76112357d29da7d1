/*
 * A variable of this type names exactly one of three watch data states.
 */
package com.brirolor.fitpray.ble.enums;

/**
 * 手表数据状态：空闲、同步中、表盘同步中
 */
public enum DataStatus {
    IDLE,
    SYNCHRONIZE,
    SYNC_DIAL
}
