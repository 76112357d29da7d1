/*
 * Event carrying two boolean unit choices, both fixed at construction time.
 */
package com.brirolor.fitpray.event;

/**
 * 单位设置改变：公制/英制，摄氏/华氏
 */
public class UnitChangeEvent {
    private boolean metric;
    private boolean celsius;

    public UnitChangeEvent(boolean metric, boolean celsius) {
        this.metric = metric;
        this.celsius = celsius;
    }
}
