// Stand-in for the Tencent map SDK's com.tencent.tencentmap.mapsdk.maps.model.LatLng (Tencent's map SDK is not
// served on Maven Central): a latitude and a longitude in degrees.
package com.tencent.tencentmap.mapsdk.maps.model;

public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
