// Stand-in for Play services Location's LocationCallback: receives the location updates.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public abstract void onLocationResult(LocationResult result);
}
