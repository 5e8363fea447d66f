/*
 * Models list rows as either a titled header or a saved route with mutable selection flags.
 */
package com.pridavik.mywayapp.route.routes

import com.pridavik.mywayapp.models.route.Route

sealed class RouteItem {
    data class Header(val title: String) : RouteItem()
    data class Model(
        val savedRoute: Route,
        var isSelected: Boolean,
        var justDeselect: Boolean = false
    ) : RouteItem()
}
