// Stand-in for the Google Maps SDK's Marker: a marker kept on its GoogleMap until removed.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> map;
    /**
     * Icon, anchor, z-index and flatness are fixed here; the SDK's Marker has setters for each.
     */
    public final BitmapDescriptor icon;
    public final float anchorU, anchorV, zIndex;
    public final boolean flat;
    private LatLng position;
    private float rotation;

    public Marker(List<Marker> map, MarkerOptions o) {
        if (o.position == null) throw new IllegalArgumentException("no position");
        this.map = map;
        position = o.position;
        icon = o.icon;
        anchorU = o.anchorU;
        anchorV = o.anchorV;
        zIndex = o.zIndex;
        flat = o.flat;
    }

    public LatLng getPosition() { return position; }

    public void setPosition(LatLng position) {
        if (position == null) throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        this.position = position;
    }

    public float getRotation() { return rotation; }

    public void setRotation(float rotation) { this.rotation = rotation; }

    public void remove() { map.remove(this); }
}
