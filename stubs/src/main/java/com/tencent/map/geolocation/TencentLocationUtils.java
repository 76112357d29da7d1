// Stand-in for Tencent's location SDK com.tencent.map.geolocation.TencentLocationUtils (not served on Maven
// Central): the distance in metres between two positions; hands on to android.location.Location.distanceBetween.
package com.tencent.map.geolocation;

import android.location.Location;

public class TencentLocationUtils {

    public static double distanceBetween(double lat1, double lon1, double lat2, double lon2) {
        float[] results = new float[1];
        Location.distanceBetween(lat1, lon1, lat2, lon2, results);
        return results[0];
    }
}
