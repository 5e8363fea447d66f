/*
 * Bundles the jobs, vehicles, options and a RouteId meta value for one optimization.
 */
package com.pridavik.mywayapp.models.optimizationProfile

data class OptimizationRequest(
    val jobs: List<Job>,
    val vehicles: List<Vehicle>,
    val options: Options,
    val meta: RouteId
)
