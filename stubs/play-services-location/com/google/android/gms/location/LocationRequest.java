// Stand-in for Play services Location's LocationRequest: the interval and priority of wanted updates.
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    private long interval = 3600000L;
    private long fastestInterval = -1;
    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;

    public static LocationRequest create() { return new LocationRequest(); }

    public long getInterval() { return interval; }

    public void setInterval(long millis) { interval = millis; }

    /** Unless set, updates come no faster than the interval. */
    public long getFastestInterval() { return fastestInterval < 0 ? interval : fastestInterval; }

    public void setFastestInterval(long millis) { fastestInterval = millis; }

    public int getPriority() { return priority; }

    public void setPriority(int priority) { this.priority = priority; }
}
