/*
 * Lowercase profile constants, one per Vehicle, reached through a one-to-one mapping.
 */
package com.pridavik.mywayapp.models.route.enums

enum class VehicleProfile() {
    car, van, small_truck, truck, bicycle, pedestrian;

    companion object {
        /**
         * This when is an exhaustive expression, so adding a Vehicle constant stops compilation
         * until it gets a branch here.
         */
        fun from(vehicle: Vehicle): VehicleProfile = when (vehicle) {
            Vehicle.CAR -> car
            Vehicle.VAN -> van
            Vehicle.SMALLTRUCK -> small_truck
            Vehicle.TRUCK -> truck
            Vehicle.BICYCLE -> bicycle
            Vehicle.PEDESTRIAN -> pedestrian
        }
    }
}
