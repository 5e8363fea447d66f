// Stand-in for Play services' LocationRequest (the deprecated create() form).
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    private long interval = 3_600_000L, fastestInterval = 600_000L;
    private int priority = 102;

    private LocationRequest() {}

    public static LocationRequest create() { return new LocationRequest(); }

    public long getInterval() { return interval; }

    /**
     * Negative intervals are stored as given here, whereas Play services throws
     * IllegalArgumentException for them.
     */
    public void setInterval(long millis) { interval = millis; }

    public long getFastestInterval() { return fastestInterval; }

    public void setFastestInterval(long millis) { fastestInterval = millis; }

    public int getPriority() { return priority; }

    public void setPriority(int priority) { this.priority = priority; }
}
