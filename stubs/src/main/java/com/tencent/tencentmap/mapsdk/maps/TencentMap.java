// Stand-in for the Tencent map SDK's com.tencent.tencentmap.mapsdk.maps.TencentMap (Tencent's map SDK is not served
// on Maven Central; the map is not rebuilt): the map of a MapView; it keeps where its camera looks and has its
// view redrawn when the camera moves.
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;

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

    CameraPosition getCameraPosition() {
        return cameraPosition;
    }
}
