/*
 * Immutable event that pairs the reply's success flag with the watch's raw result code.
 */
package com.brirolor.fitpray.event;

/**
 * 手表对天气指令（id 0x05）的回复
 */
public class WeatherSetEvent {
    private boolean success;
    private int code;

    public WeatherSetEvent(boolean success, int code) {
        this.success = success;
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }
}
