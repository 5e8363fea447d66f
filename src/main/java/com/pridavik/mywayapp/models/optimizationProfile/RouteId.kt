/*
 * Wraps a single route identifier, held as a string.
 */
package com.pridavik.mywayapp.models.optimizationProfile

data class RouteId(
    val route_id: String
)
