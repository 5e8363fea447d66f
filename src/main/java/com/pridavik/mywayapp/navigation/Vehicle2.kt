package com.pridavik.mywayapp.navigation

/**
 * Enum representing the vehicle type for routing.
 */
enum class Vehicle2 {
    /**
     * In HERE mode, CAR, TRUCK, VAN and SMALL_TRUCK all map to driving.
     */
    CAR,
    TRUCK,
    VAN,
    SMALL_TRUCK,
    PEDESTRIAN,
    BICYCLE
}
