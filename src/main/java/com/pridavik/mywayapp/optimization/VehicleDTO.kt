/*
 * Mirrors Vehicle field for field and converts between the two types through companion functions,
 * so callers need no instance to convert. Both conversions copy each property by name, with no
 * checks and no defaults.
 */
package com.pridavik.mywayapp.optimization

import com.pridavik.mywayapp.models.optimizationProfile.DirectionOptions
import com.pridavik.mywayapp.models.route.enums.VehicleProfile

data class VehicleDTO(
    val id: String,
    val profile: VehicleProfile,
    val start_sequence: List<String>?,
    val end_sequence: List<String>?,
    val earliest_start: String?,
    val earliest_start_index: Int?,
    val direction_options: DirectionOptions
) {
    companion object {
        /**
         * Copies all seven fields. Nulls in the optional fields pass through unchanged, and the
         * lists and the DirectionOptions are shared by reference, not cloned.
         */
        fun toVehicleDto(vehicle: Vehicle): VehicleDTO {
            return VehicleDTO(
                id = vehicle.id,
                profile = vehicle.profile,
                start_sequence = vehicle.start_sequence,
                end_sequence = vehicle.end_sequence,
                earliest_start = vehicle.earliest_start,
                earliest_start_index = vehicle.earliest_start_index,
                direction_options = vehicle.direction_options
            )
        }

        /**
         * Inverse of toVehicleDto, so a round trip yields a Vehicle equal to the start under
         * data-class equals.
         */
        fun fromVehicleDto(vehicleDTO: VehicleDTO): Vehicle {
            return Vehicle(
                id = vehicleDTO.id,
                profile = vehicleDTO.profile,
                start_sequence = vehicleDTO.start_sequence,
                end_sequence = vehicleDTO.end_sequence,
                earliest_start = vehicleDTO.earliest_start,
                earliest_start_index = vehicleDTO.earliest_start_index,
                direction_options = vehicleDTO.direction_options
            )
        }
    }
}
