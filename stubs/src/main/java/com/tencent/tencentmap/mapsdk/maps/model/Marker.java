// Stand-in for the Tencent map SDK's com.tencent.tencentmap.mapsdk.maps.model.Marker (Tencent's map SDK is not
// served on Maven Central; the map is not rebuilt): a mark at a position on the map. The stand-in map draws no
// marks, so removing one changes nothing.
package com.tencent.tencentmap.mapsdk.maps.model;

public class Marker {

    private final LatLng position;

    public Marker(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void remove() {
    }
}
