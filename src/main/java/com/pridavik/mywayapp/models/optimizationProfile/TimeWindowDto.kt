/*
 * Holds the same two bounds as OptimizationTimeWindow, typed as nullable java.util.Date and
 * without defaults.
 */
package com.pridavik.mywayapp.models.optimizationProfile

import java.util.Date

data class TimeWindowDto(

    val earliest: Date?,
    val latest: Date?
)
