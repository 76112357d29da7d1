/*
 * Immutable event wrapping a single status code reported by the watch.
 */
package com.brirolor.fitpray.event;

/**
 * 手表回复的OTA状态码
 */
public class OtaStatusEvent {
    private int eventCode;

    public OtaStatusEvent(int eventCode) {
        this.eventCode = eventCode;
    }

    public int getEventCode() {
        return eventCode;
    }
}
