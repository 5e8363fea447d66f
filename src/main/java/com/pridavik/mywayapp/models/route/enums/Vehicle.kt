/*
 * Defines the six vehicle types. VehicleSerializer converts them to and from strings, and the
 * companion maps an integer position to a type.
 */
package com.pridavik.mywayapp.models.route.enums

import kotlinx.serialization.Serializable

@Serializable(with = VehicleSerializer::class)
enum class Vehicle {
    CAR,
    VAN,
    SMALLTRUCK,
    TRUCK,
    BICYCLE,
    PEDESTRIAN;

    companion object {
        /**
         * Positions 0 to 4 follow declaration order. Every other value, such as -1 or 7, falls
         * back to PEDESTRIAN.
         */
        fun getVehicleType(position: Int): Vehicle {
            return when (position) {
                0 -> CAR
                1 -> VAN
                2 -> SMALLTRUCK
                3 -> TRUCK
                4 -> BICYCLE
                else -> PEDESTRIAN
            }
        }
    }
}
