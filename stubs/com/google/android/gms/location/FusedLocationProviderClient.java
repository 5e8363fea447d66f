// Stand-in for Play services' FusedLocationProviderClient: hands on to Android's LocationManager
// (GPS and network providers), so a run or a test sets the device's location there.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    /**
     * Only these two platform providers are read; Play services fuses its own sources, so fixes
     * and their timing can differ.
     */
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();
    private final LocationManager manager;

    FusedLocationProviderClient(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    // The newest last known fix of the GPS and network providers, or null when neither has one.
    public Task<Location> getLastLocation() {
        try {
            Location best = null;
            for (String p : PROVIDERS) {
                if (!manager.getAllProviders().contains(p)) continue;
                Location l = manager.getLastKnownLocation(p);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            }
            return Tasks.forResult(best);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    /**
     * Only the request's interval is used, with a minimum distance of zero; the priority and the
     * other LocationRequest settings, which Play services honours, are ignored here.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        try {
            removeLocationUpdates(callback);
            LocationListener listener = location ->
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
            for (String p : PROVIDERS) {
                if (manager.getAllProviders().contains(p)) {
                    manager.requestLocationUpdates(p, request.getInterval(), 0f, listener, looper);
                }
            }
            listeners.put(callback, listener);
            return Tasks.forResult(null);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) manager.removeUpdates(listener);
        return Tasks.forResult(null);
    }
}
