/*
 * One job with a required id and location; time window, service time and priority default to null.
 */
package com.pridavik.mywayapp.models.optimizationProfile

data class Job(
    val time_window: OptimizationTimeWindow? = null,
    val id: String,
    val location: String,
    val service_time: Long? = null,
    val priority: Int? = null
)
