/*
 * Mutable holder of a route state plus flags for whether a completed stop and an ETA exist.
 */
package com.pridavik.mywayapp.models.step

import com.pridavik.mywayapp.models.route.enums.RouteState

data class AddStopItem(
    var routeState: RouteState, var hasCompletedStop: Boolean, var hasEta: Boolean
)
