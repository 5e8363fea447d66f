/*
 * Maps a possibly null Vehicle to a drawable resource id, so every input yields an image.
 */
@file:JvmName("VehicleKt")

package com.pridavik.mywayapp.models.route.enums

import com.pridavik.mywayapp.R

fun Vehicle?.imageRes(): Int {
    // SMALLTRUCK and TRUCK get different drawables. Null reaches the else branch and gets the same
    // walking drawable as PEDESTRIAN.
    return when (this) {
        Vehicle.CAR -> R.drawable.car
        Vehicle.VAN -> R.drawable.van
        Vehicle.SMALLTRUCK -> R.drawable.truck
        Vehicle.TRUCK -> R.drawable.logistic_truck_icon
        Vehicle.BICYCLE -> R.drawable.bike
        Vehicle.PEDESTRIAN -> R.drawable.human_walk
        else -> R.drawable.human_walk
    }
}
