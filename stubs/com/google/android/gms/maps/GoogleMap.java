// Stand-in for the Google Maps SDK's GoogleMap: a renderer without tiles. It keeps overlays, camera,
// padding, style, type, traffic and listeners; camera changes report to the listeners on the main looper.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.google.android.gms.maps.model.*;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;

public class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_HYBRID = 4;

    public interface OnCameraMoveListener { void onCameraMove(); }
    public interface OnCameraIdleListener { void onCameraIdle(); }
    public interface OnMapLongClickListener { void onMapLongClick(LatLng point); }
    public interface CancelableCallback { void onFinish(); void onCancel(); }

    // What is on the map, in drawing order.
    public final List<Marker> markers = new ArrayList<>();
    public final List<Polyline> polylines = new ArrayList<>();
    public final List<Circle> circles = new ArrayList<>();
    public final int[] padding = new int[4];
    public MapStyleOptions style;
    View view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean traffic;
    private OnCameraMoveListener moveListener;
    private OnCameraIdleListener idleListener;
    private OnMapLongClickListener longClickListener;
    private CancelableCallback pending;
    private int generation;

    GoogleMap() {}

    public Marker addMarker(MarkerOptions options) {
        Marker m = new Marker(markers, options);
        markers.add(m);
        return m;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline p = new Polyline(polylines, options);
        polylines.add(p);
        return p;
    }

    public Circle addCircle(CircleOptions options) {
        Circle c = new Circle(circles, options);
        circles.add(c);
        return c;
    }

    public void clear() {
        markers.clear();
        polylines.clear();
        circles.clear();
    }

    public CameraPosition getCameraPosition() { return camera; }

    public UiSettings getUiSettings() { return uiSettings; }

    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left; padding[1] = top; padding[2] = right; padding[3] = bottom;
    }

    public int getMapType() { return mapType; }

    public void setMapType(int type) { mapType = type; }

    public boolean isTrafficEnabled() { return traffic; }

    public void setTrafficEnabled(boolean enabled) { traffic = enabled; }

    // False when the style is not a JSON array, as the SDK reports a style it cannot parse.
    public boolean setMapStyle(MapStyleOptions options) {
        try {
            if (options != null) new JSONArray(options.json);
        } catch (Exception e) {
            return false;
        }
        style = options;
        return true;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener l) { moveListener = l; }

    public void setOnCameraIdleListener(OnCameraIdleListener l) { idleListener = l; }

    public void setOnMapLongClickListener(OnMapLongClickListener l) { longClickListener = l; }

    // The camera jumps at once; move and idle follow on the main looper.
    public void moveCamera(CameraUpdate update) {
        cancelPending();
        camera = update.apply(this);
        int gen = ++generation;
        main.post(() -> { if (gen == generation) settle(null); });
    }

    public void animateCamera(CameraUpdate update) { animateCamera(update, 0, null); }

    // The camera reaches the target on the main looper; a later move or animation cancels this one.
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        cancelPending();
        CameraPosition target = update.apply(this);
        pending = callback;
        int gen = ++generation;
        main.post(() -> {
            if (gen != generation) return;
            pending = null;
            camera = target;
            settle(callback);
        });
    }

    // The user's side: a long press at a point.
    public void longClick(LatLng point) {
        if (longClickListener != null) longClickListener.onMapLongClick(point);
    }

    // The user's side: a drag that leaves the camera at target.
    public void drag(LatLng target) {
        cancelPending();
        generation++;
        camera = new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing);
        settle(null);
    }

    // Idle only when no new move or animation was started meanwhile (e.g. from onFinish).
    private void settle(CancelableCallback callback) {
        int gen = generation;
        if (moveListener != null) moveListener.onCameraMove();
        if (callback != null) {
            if (gen == generation) callback.onFinish(); else callback.onCancel();
        }
        if (idleListener != null && gen == generation) idleListener.onCameraIdle();
    }

    private void cancelPending() {
        CancelableCallback c = pending;
        pending = null;
        if (c != null) c.onCancel();
    }

    // Map size in dp less the padding, for fitting bounds; 256 dp when not laid out yet.
    float[] visibleDp(int extra) {
        float density = view == null ? 1f : view.getResources().getDisplayMetrics().density;
        int w = view == null ? 0 : view.getWidth(), h = view == null ? 0 : view.getHeight();
        if (w == 0 || h == 0) return new float[]{256, 256};
        return new float[]{
            Math.max(1, w - padding[0] - padding[2] - 2 * extra) / density,
            Math.max(1, h - padding[1] - padding[3] - 2 * extra) / density};
    }
}
