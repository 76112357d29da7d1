// Stand-in for Tencent's location SDK com.tencent.map.geolocation.TencentLocationManager (not served on Maven
// Central): position updates for a listener, taken from android.location.LocationManager (the GPS provider when
// it is enabled and allowed, else the network provider, else any enabled one) on the main thread, with the
// address from android.location.Geocoder when the request asks for one. With no enabled provider, or without the
// location permission, the listener is told an error (1) instead.
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TencentLocationManager {

    private static TencentLocationManager instance;

    private final Context context;
    private final LocationManager locationManager;
    private final Map<TencentLocationListener, LocationListener> listeners = new HashMap<>();

    private TencentLocationManager(Context context) {
        this.context = context.getApplicationContext();
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) instance = new TencentLocationManager(context);
        return instance;
    }

    public void requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        removeUpdates(listener);
        List<String> enabled = locationManager.getProviders(true);
        String provider = request.allowGPS && enabled.contains(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER
                : enabled.contains(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER
                : enabled.isEmpty() ? null : enabled.get(0);
        if (provider == null) {
            listener.onLocationChanged(null, 1, "no location provider is enabled");
            return;
        }
        LocationListener forward = location ->
                listener.onLocationChanged(new TencentLocation(location, request.requestLevel > 0 ? address(location) : ""),
                        TencentLocation.ERROR_OK, "OK");
        try {
            locationManager.requestLocationUpdates(provider, request.interval, 0, forward, Looper.getMainLooper());
            listeners.put(listener, forward);
        } catch (SecurityException e) {
            listener.onLocationChanged(null, 1, e.getMessage());
        }
    }

    public void removeUpdates(TencentLocationListener listener) {
        LocationListener forward = listeners.remove(listener);
        if (forward != null) locationManager.removeUpdates(forward);
    }

    private String address(Location location) {
        try {
            List<Address> found = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            return found == null || found.isEmpty() || found.get(0).getAddressLine(0) == null ? "" : found.get(0).getAddressLine(0);
        } catch (IOException | IllegalArgumentException e) {
            return "";
        }
    }
}
