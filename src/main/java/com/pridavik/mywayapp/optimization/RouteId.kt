/*
 * Wraps one route_id string as a typed value with data-class equality.
 */
package com.pridavik.mywayapp.optimization

data class RouteId(
    val route_id: String
)
