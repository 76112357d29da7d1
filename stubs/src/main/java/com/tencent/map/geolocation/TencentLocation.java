// Stand-in for Tencent's location SDK com.tencent.map.geolocation.TencentLocation (not served on Maven Central): a
// position fix, made from an android.location.Location, with the street address found for it (empty when the
// framework's Geocoder finds none or was not asked).
package com.tencent.map.geolocation;

import android.location.Location;

public class TencentLocation {

    public static final int ERROR_OK = 0;

    private final Location location;
    private final String address;

    TencentLocation(Location location, String address) {
        this.location = location;
        this.address = address;
    }

    public double getLatitude() {
        return location.getLatitude();
    }

    public double getLongitude() {
        return location.getLongitude();
    }

    public String getAddress() {
        return address;
    }
}
