/*
 * A serializable, parcelable latitude/longitude pair that converts to a Maps LatLng or to display
 * text.
 */
package com.pridavik.mywayapp.db.entities

import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Coordinate(
    val lat: Double,
    val lng: Double
): Parcelable {

    val asLatLng: LatLng
        get() = LatLng(lat, lng)

    /**
     * Six decimals each: (51.5, -0.12) gives "51.500000, -0.120000".
     */
    val asString: String
        get() = String.format("%.6f, %.6f", lat, lng)
}
