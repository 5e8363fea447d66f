// Stand-in for the Google Maps SDK's CameraUpdate: a camera position worked out against the map.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import java.util.function.Function;

public final class CameraUpdate {
    private final Function<GoogleMap, CameraPosition> target;

    CameraUpdate(Function<GoogleMap, CameraPosition> target) { this.target = target; }

    CameraPosition apply(GoogleMap map) { return target.apply(map); }
}
