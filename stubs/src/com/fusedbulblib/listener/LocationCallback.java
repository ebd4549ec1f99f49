/*
 * Stand-in for the com.fusedbulblib location library, which no registry serves: what
 * FusedLocationReceiver reports to the activity that tracks the location.
 */
package com.fusedbulblib.listener;

import android.location.Location;

public interface LocationCallback {

    /**
     * The answer to the location permission request: 0 when granted, 1 when refused.
     */
    void onPermissionResult(int resultCode);

    /**
     * A new fix of the GPS provider.
     */
    void onLocationUpdate(Location location);

    /**
     * False when the GPS provider is off, or switched off while tracking; true when it is
     * switched on while tracking.
     */
    void onGpsStateChanged(boolean stateChanged);
}
