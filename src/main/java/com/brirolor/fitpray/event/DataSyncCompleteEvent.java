/*
 * An event object carrying a single flag that is fixed at construction time.
 */
package com.brirolor.fitpray.event;

/**
 * 手表数据同步结束；synchronize 为结束时是否处于同步状态
 */
public class DataSyncCompleteEvent {
    private boolean synchronize;

    public DataSyncCompleteEvent(boolean synchronize) {
        this.synchronize = synchronize;
    }
}
