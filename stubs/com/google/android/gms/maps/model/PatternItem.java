// Stand-in for the Google Maps SDK's PatternItem: one stroke pattern element (length in px).
package com.google.android.gms.maps.model;

public class PatternItem {
    public final float length;

    PatternItem(float length) { this.length = length; }
}
