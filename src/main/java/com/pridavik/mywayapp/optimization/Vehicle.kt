/*
 * Describes a vehicle by id, VehicleProfile, optional start and end sequences, an optional
 * earliest start with its index, and DirectionOptions.
 */
package com.pridavik.mywayapp.optimization

import com.pridavik.mywayapp.models.optimizationProfile.DirectionOptions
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
