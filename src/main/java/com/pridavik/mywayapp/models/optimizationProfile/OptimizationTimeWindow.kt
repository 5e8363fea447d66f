/*
 * Holds an optional earliest and latest bound as nullable strings, both defaulting to null.
 */
package com.pridavik.mywayapp.models.optimizationProfile

data class OptimizationTimeWindow(
    val earliest: String? = null,
    val latest: String? = null
)
