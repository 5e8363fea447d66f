// Stand-in for the Google Maps SDK's Polyline: a line kept on its GoogleMap until removed.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<Polyline> map;
    public final List<LatLng> points;
    public final float width;
    public final int color;
    public final boolean geodesic;
    public final List<PatternItem> pattern;

    public Polyline(List<Polyline> map, PolylineOptions o) {
        this.map = map;
        points = new ArrayList<>(o.points);
        width = o.width;
        color = o.color;
        geodesic = o.geodesic;
        pattern = o.pattern == null ? null : new ArrayList<>(o.pattern);
    }

    public void remove() { map.remove(this); }
}
