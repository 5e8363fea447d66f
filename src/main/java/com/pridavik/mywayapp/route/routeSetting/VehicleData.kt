/*
 * Pairs the list VehicleAdapter draws with the vehicle it highlights.
 */
package com.pridavik.mywayapp.route.routeSetting

import com.pridavik.mywayapp.models.response.TestModel
import com.pridavik.mywayapp.models.route.enums.Vehicle

data class VehicleData(
    val list: MutableList<TestModel>,
    val vehicle: Vehicle
)
