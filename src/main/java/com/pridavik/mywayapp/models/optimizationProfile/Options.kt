/*
 * Carries a debug flag, a traffic flag and a list of profile names, all required.
 */
package com.pridavik.mywayapp.models.optimizationProfile

data class Options(
    val debug: Boolean,
    val traffic_enabled: Boolean,
    val optimization_profiles: List<String>
)
