/*
 * Pairs Google Maps marker options with a MarkerType that classifies the marker.
 */
package com.pridavik.mywayapp.models.mapIcons

import com.google.android.gms.maps.model.MarkerOptions

data class CustomMarker(
    val type: MarkerType,
    val markerOptions: MarkerOptions
)
