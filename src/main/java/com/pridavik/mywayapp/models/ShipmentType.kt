/*
 * Names the two shipment kinds, which are serialized as the lowercase strings delivery and pickup.
 */
package com.pridavik.mywayapp.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("type")
enum class ShipmentType {
    @SerialName("delivery")
    DELIVERY,
    @SerialName("pickup")
    PICKUP
}
