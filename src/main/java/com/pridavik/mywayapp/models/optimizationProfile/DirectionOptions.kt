/*
 * Routing preferences: optional road restrictions to avoid, a required road side, and whether
 * U-turns are allowed.
 */
package com.pridavik.mywayapp.models.optimizationProfile

import com.pridavik.mywayapp.models.route.enums.RoadRestriction
import com.pridavik.mywayapp.models.route.enums.RoadSide

data class DirectionOptions(
    val avoid: List<RoadRestriction>? = null,
    val road_side: RoadSide,
    val allow_uturns: Boolean
)
