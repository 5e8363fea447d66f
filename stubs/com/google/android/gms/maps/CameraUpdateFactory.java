// Stand-in for the Google Maps SDK's CameraUpdateFactory (Web Mercator, 256 dp tiles, zoom 2..21).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {}

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(map -> position);
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(map -> {
            CameraPosition c = map.getCameraPosition();
            return new CameraPosition(latLng, clamp(zoom), c.tilt, c.bearing);
        });
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(map -> {
            CameraPosition c = map.getCameraPosition();
            return new CameraPosition(c.target, clamp(zoom), c.tilt, c.bearing);
        });
    }

    // The largest zoom at which the bounds fit the map less the padding (in px), centred on them.
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(map -> {
            // Before the view is laid out, bounds are fitted to 256 by 256 dp here; the Maps SDK
            // instead throws IllegalStateException for a bounds update on a map that has no size
            // yet.
            float[] size = map.visibleDp(padding);
            double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
            if (lngSpan < 0) lngSpan += 360;
            double latSpan = mercator(bounds.northeast.latitude) - mercator(bounds.southwest.latitude);
            double zoom = Math.min(fit(size[0], lngSpan / 360), fit(size[1], latSpan / (2 * Math.PI)));
            return new CameraPosition(bounds.getCenter(), clamp((float) zoom), 0, 0);
        });
    }

    private static double fit(float dp, double worldFraction) {
        return worldFraction <= 0 ? 21 : Math.log(dp / (256 * worldFraction)) / Math.log(2);
    }

    private static double mercator(double lat) {
        lat = Math.max(-85.0511, Math.min(85.0511, lat));
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lat) / 2));
    }

    private static float clamp(float zoom) { return Math.max(2f, Math.min(21f, zoom)); }
}
