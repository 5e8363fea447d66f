package com.pridavik.mywayapp.utils

import com.google.android.gms.maps.model.LatLng

object Constants {
    /** ISO-2 country codes (upper case) where HERE is the default geocoder. */
    val SUPPORTING_COUNTRIES_LIST: Set<String> = setOf(
        "US", "CA", "GB", "IE", "DE", "FR", "ES", "IT", "NL", "BE", "AT", "CH", "PL", "PT",
        "SE", "NO", "DK", "FI", "AU", "NZ"
    )

    /** Seconds after an expired subscription before the free jobs apply again (30 days). */
    const val SUBSCRIPTION_OFF_PERIOD: Long = 30L * 24 * 60 * 60

    /** Map camera fallback when no user position is stored. */
    val DEFAULT_LOCATION = LatLng(40.7128, -74.0060)

    /** The optimizer's PDF manifest for a route identifier (-Dmywayapp.baseUrl points it at this machine, as AppModule's). */
    fun manifestPdfUrl(identifier: String): String =
        (System.getProperty("mywayapp.baseUrl")?.trimEnd('/') ?: "https://api.optimizer.example") + "/report/manifest/$identifier.pdf"
}
