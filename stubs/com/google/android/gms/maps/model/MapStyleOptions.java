// Stand-in for the Google Maps SDK's MapStyleOptions: the style JSON.
package com.google.android.gms.maps.model;

import android.content.Context;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class MapStyleOptions {
    public final String json;

    public MapStyleOptions(String json) { this.json = json; }

    // Throws Resources.NotFoundException when the raw resource does not exist.
    public static MapStyleOptions loadRawResourceStyle(Context context, int resourceId) {
        try (InputStream in = context.getResources().openRawResource(resourceId)) {
            return new MapStyleOptions(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            throw new android.content.res.Resources.NotFoundException("Failed to read resource " + resourceId + ": " + e);
        }
    }
}
