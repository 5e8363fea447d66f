// Stand-in for the Google Maps SDK's Circle: a circle kept on its GoogleMap until removed.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Circle {
    private final List<Circle> map;
    /**
     * Center, stroke colour and stroke width are fixed here; the SDK's Circle has setters for
     * each.
     */
    public final LatLng center;
    public final int strokeColor;
    public final float strokeWidth;
    private double radius;
    private int fillColor;

    public Circle(List<Circle> map, CircleOptions o) {
        if (o.center == null) throw new IllegalArgumentException("center must not be null.");
        this.map = map;
        center = o.center;
        radius = o.radius;
        strokeColor = o.strokeColor;
        fillColor = o.fillColor;
        strokeWidth = o.strokeWidth;
    }

    public double getRadius() { return radius; }

    public void setRadius(double radius) { this.radius = radius; }

    public int getFillColor() { return fillColor; }

    public void setFillColor(int color) { fillColor = color; }

    public void remove() { map.remove(this); }
}
