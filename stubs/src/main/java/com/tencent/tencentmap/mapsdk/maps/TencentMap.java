// Stand-in for the Tencent map SDK's com.tencent.tencentmap.mapsdk.maps.TencentMap (Tencent's map SDK is not served
// on Maven Central; the map is not rebuilt): the map of a MapView; it keeps where its camera looks and has its
// view redrawn when the camera moves; the marks it adds keep their positions (it draws none of them).
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

public class TencentMap {

    private final MapView view;
    private CameraPosition cameraPosition;

    TencentMap(MapView view) {
        this.view = view;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.position;
        view.invalidate();
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker(options.getPosition());
    }

    CameraPosition getCameraPosition() {
        return cameraPosition;
    }
}
