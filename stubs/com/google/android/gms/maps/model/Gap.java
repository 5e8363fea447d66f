// Stand-in for the Google Maps SDK's Gap pattern item.
package com.google.android.gms.maps.model;

public final class Gap extends PatternItem {
    public Gap(float length) { super(Math.max(0f, length)); }
}
