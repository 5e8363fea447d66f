// Stand-in for the Google Maps SDK's Dash pattern item.
package com.google.android.gms.maps.model;

public final class Dash extends PatternItem {
    public Dash(float length) { super(Math.max(0f, length)); }
}
