/*
 * Stand-in for the com.fusedbulblib location library, which no registry serves: location tracking
 * on the platform's LocationManager (GPS provider), with only the members the app calls.
 */
package com.fusedbulblib;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import com.fusedbulblib.listener.LocationCallback;

/**
 * Tracks the location for an activity that is also the LocationCallback.
 */
public class FusedLocationReceiver {

    private static final String PERMISSION_FRAGMENT_TAG = "com.fusedbulblib.permission";
    private static final int PERMISSION_REQUEST = 7001;
    private static final long MIN_TIME_MS = 1000L;

    private final FragmentActivity activity;
    private final LocationCallback callback;
    private final LocationManager locationManager;
    private boolean forceUpdates;
    private boolean updating;
    private boolean gpsEnabled;

    /**
     * Hands on each fix and reports the GPS provider being switched on or off while tracking.
     */
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Without forced updates only the first fix is reported.
            if (!forceUpdates) {
                stopUpdates();
            }
            callback.onLocationUpdate(location);
        }

        @Override
        public void onProviderEnabled(String provider) {
            if (!gpsEnabled) {
                gpsEnabled = true;
                callback.onGpsStateChanged(true);
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
            if (gpsEnabled) {
                gpsEnabled = false;
                callback.onGpsStateChanged(false);
            }
        }

        // Abstract before API 30, so written out for older devices.
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };

    public <T extends FragmentActivity & LocationCallback> FusedLocationReceiver(T activity) {
        this.activity = activity;
        this.callback = activity;
        this.locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * True reports every new fix, false the first one only.
     */
    public void setForceUpdates(boolean forceUpdates) {
        this.forceUpdates = forceUpdates;
    }

    /**
     * Asks for the location permission if it is missing, else requests location updates and
     * reports a GPS provider that is off. Calling it again never registers twice.
     */
    public void start() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermission();
            return;
        }
        gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // Registered while the provider is off too, so that switching it on is reported.
        if (!updating) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_MS, 0f,
                    locationListener, Looper.getMainLooper());
            updating = true;
        }
        if (!gpsEnabled) {
            callback.onGpsStateChanged(false);
        }
    }

    /**
     * Stops the location updates and with them the watch on the GPS provider.
     */
    public void disconnectApiClient() {
        stopUpdates();
    }

    private void stopUpdates() {
        if (updating) {
            locationManager.removeUpdates(locationListener);
            updating = false;
        }
    }

    /**
     * Asks through a headless fragment, so that the answer comes back here and not to the
     * activity's own request codes.
     */
    private void requestPermission() {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        PermissionFragment fragment = (PermissionFragment) fragmentManager.findFragmentByTag(PERMISSION_FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new PermissionFragment();
            fragmentManager.beginTransaction().add(fragment, PERMISSION_FRAGMENT_TAG).commitNow();
        }
        fragment.receiver = this;
        fragment.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSION_REQUEST);
    }

    public static class PermissionFragment extends Fragment {

        private FusedLocationReceiver receiver;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode == PERMISSION_REQUEST && receiver != null) {
                boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                receiver.callback.onPermissionResult(granted ? 0 : 1);
            }
        }
    }
}
