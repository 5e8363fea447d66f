/*
 * Holds one vehicle's routing profile, optional start and end sequences, optional earliest start
 * and its index, and direction options.
 */
package com.pridavik.mywayapp.models.optimizationProfile

import com.pridavik.mywayapp.models.route.enums.VehicleProfile

data class Vehicle(
    val id: String,
    val profile: VehicleProfile,
    val start_sequence: List<String>?,
    val end_sequence: List<String>?,
    val earliest_start: String?,
    val earliest_start_index: Int?,
    val direction_options: DirectionOptions
)
