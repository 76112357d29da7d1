/*
 * Obtains a single location fix in the background and hands it to the rest of the app. Each start
 * command requests updates from the network provider, or from GPS if network is not enabled. The
 * first fix saves the coordinates to shared preferences and posts them as a LocationEvent on
 * EventBus. The listener removes itself on that first fix, and onDestroy removes it too in case no
 * fix arrived.
 */
package com.brirolor.fitpray.service;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.brirolor.fitpray.event.LocationEvent;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.ys.module.log.LogUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LocationUpdateService extends Service {

    private LocationManager locationManager;

    /**
     * One listener instance is shared by requestLocationUpdates and both removeUpdates calls,
     * which is what lets removeUpdates find and cancel the request.
     */
    private final LocationListener locationListener = new LocationListener() {

        @Override
        public void onLocationChanged(@NonNull Location location) {
            //定位成功后移除定位监听
            LogUtils.e("onLocationChanged 经度: "+location.getLongitude()+" 纬度: "+ location.getLatitude());
            locationManager.removeUpdates(locationListener);
            LocationEvent locationEvent = new LocationEvent(location.getLongitude(),
                    location.getLatitude());
            // The last fix is persisted under "location" for readers that start after the event
            // has been posted. It is saved as the event: a Location's extras Bundle does not
            // convert to JSON.
            SpUtils.saveJsonData("location", locationEvent);
            EventBus.getDefault().post(locationEvent);
        }

        @Override
        public void onProviderEnabled(@NonNull String provider) {

        }

        @Override
        public void onProviderDisabled(@NonNull String provider) {

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };

    public LocationUpdateService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startLocation();
        // Service's default onStartCommand returns START_STICKY, so the system may recreate the
        // service after killing it and deliver a new start, which runs startLocation again.
        return super.onStartCommand(intent, flags, startId);
    }

    private void startLocation() {
        Log.e("TAG", "startLocation-------------startLocation");

        // Proceeds when either fine or coarse location is granted; with neither, the service stays
        // started but requests nothing.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        locationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        // getProviders(true) lists only enabled providers. Network is preferred over GPS, and with
        // neither enabled no request is made. Otherwise updates are asked for at most every 1000
        // ms or 1 metre, though the first fix ends them.
        List<String> providers = locationManager.getProviders(true);
        String locationProvider;
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            //如果是Network
            Log.e("TAG", "is network");
            locationProvider = LocationManager.NETWORK_PROVIDER;
        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
            //如果是GPS
            Log.e("TAG", "is GPS");
            locationProvider = LocationManager.GPS_PROVIDER;
        } else {
            return;
        }
        //监视地理位置变化
        locationManager.requestLocationUpdates(locationProvider, 1000, 1, locationListener);
    }

    @Override
    public void onDestroy() {
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
