/*
 * Reads a cached location once in the constructor and makes no new location request.
 */
package com.brirolor.fitpray.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

/**
 * Takes the device's last known fix (network, else GPS) when created, if location permission is
 * granted.
 */
public class GPSTracker {
    private Location location;

    public GPSTracker(Context context) {
        // Only fine location is checked; without it the location stays null.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Network is tried first; GPS is asked only if network was disabled or had no cached fix.
        for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
            // getProviders(true) lists only enabled providers, and getLastKnownLocation may still
            // return null.
            if (location == null && locationManager.getProviders(true).contains(provider)) {
                location = locationManager.getLastKnownLocation(provider);
            }
        }
    }
}
