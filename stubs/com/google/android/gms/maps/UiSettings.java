// Stand-in for the Google Maps SDK's UiSettings: the my-location button flag.
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean myLocationButton = true;

    UiSettings() {}

    public boolean isMyLocationButtonEnabled() { return myLocationButton; }

    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButton = enabled; }
}
