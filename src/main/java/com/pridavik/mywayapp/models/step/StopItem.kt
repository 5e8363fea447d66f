/*
 * Mutable state for one stop: a nullable Step plus the optimized, route-mode and draggable-icon
 * settings.
 */
package com.pridavik.mywayapp.models.step

import com.pridavik.mywayapp.optimization.RouteStatus

data class StopItem(
    var step: Step?,
    var isOptimized: Boolean,
    var routeMode: RouteStatus,
    var draggableIcon: Boolean,
)
