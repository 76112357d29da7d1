// Stand-in for Tencent's location SDK com.tencent.map.geolocation.TencentLocationListener (not served on Maven
// Central): told each position fix (or an error code other than ERROR_OK with its reason), and status changes.
package com.tencent.map.geolocation;

public interface TencentLocationListener {

    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
