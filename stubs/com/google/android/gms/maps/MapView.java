// Stand-in for the Google Maps SDK's MapView: a FrameLayout (usable as an XML tag) that hands its
// GoogleMap to getMapAsync callbacks on the main looper once onCreate was forwarded.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap();
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private boolean created;

    public MapView(Context context) { this(context, null); }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(232, 234, 237));
        map.view = this;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        waiting.add(callback);
        if (created) deliver();
    }

    public void onCreate(Bundle savedInstanceState) {
        created = true;
        deliver();
    }

    /**
     * These lifecycle calls are empty, so nothing is paused, resumed or saved here, unlike the
     * SDK's MapView, which needs them forwarded.
     */
    public void onStart() {}

    public void onResume() {}

    public void onPause() {}

    public void onStop() {}

    public void onDestroy() { waiting.clear(); }

    public void onSaveInstanceState(Bundle outState) {}

    public void onLowMemory() {}

    private void deliver() {
        List<OnMapReadyCallback> ready = new ArrayList<>(waiting);
        waiting.clear();
        new Handler(Looper.getMainLooper()).post(() -> { for (OnMapReadyCallback c : ready) c.onMapReady(map); });
    }
}
