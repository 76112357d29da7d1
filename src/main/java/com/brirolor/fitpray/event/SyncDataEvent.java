/*
 * Immutable event for one synced packet: a success flag plus the type code that says which kind of
 * data arrived.
 */
package com.brirolor.fitpray.event;

/**
 * 同步到一包数据：type 0 运动/睡眠，1 健康（心率、血压、血氧）
 */
public class SyncDataEvent {
    private boolean success;
    private int type;

    public SyncDataEvent(boolean success, int type) {
        this.success = success;
        this.type = type;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getType() {
        return type;
    }
}
