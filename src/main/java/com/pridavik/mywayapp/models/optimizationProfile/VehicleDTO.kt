/*
 * Mirrors Vehicle field for field and converts between the two forms through companion functions,
 * so callers need no instance to convert. Each conversion copies every property by name, with no
 * validation, defaulting or renaming.
 */
package com.pridavik.mywayapp.models.optimizationProfile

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
         * Nullable fields stay null, and the lists and direction options are passed as the same
         * references, so the Vehicle and the DTO share them.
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
         * This is the inverse of toVehicleDto, so converting there and back yields an object equal
         * to the input under data-class equality.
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
