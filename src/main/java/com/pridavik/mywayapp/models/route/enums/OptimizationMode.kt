/*
 * Serializes the three modes as fastest, shortest and keeporder, under the serial name
 * directionMode.
 */
package com.pridavik.mywayapp.models.route.enums

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("directionMode")
enum class OptimizationMode {
    @SerialName("fastest")
    TIME,

    @SerialName("shortest")
    DISTANCE,

    @SerialName("keeporder")
    KeepOrder,
}
