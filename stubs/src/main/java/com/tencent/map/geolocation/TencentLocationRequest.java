// Stand-in for Tencent's location SDK com.tencent.map.geolocation.TencentLocationRequest (not served on Maven
// Central): how often fixes are wanted (ms), whether an address is wanted (request level above 0), and whether GPS
// may be used. Indoor positioning is not available here, so that setting has no effect.
package com.tencent.map.geolocation;

public class TencentLocationRequest {

    long interval = 10000;
    int requestLevel;
    boolean allowGPS = true;

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public TencentLocationRequest setRequestLevel(int requestLevel) {
        this.requestLevel = requestLevel;
        return this;
    }

    public TencentLocationRequest setAllowGPS(boolean allowGPS) {
        this.allowGPS = allowGPS;
        return this;
    }

    public TencentLocationRequest setIndoorLocationMode(boolean indoor) {
        return this;
    }
}
