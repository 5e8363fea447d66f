package com.pridavik.mywayapp.models.route.enums

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class RoadRestriction {
    @SerialName("tolls")
    Tolls,
    @SerialName("ferries")
    Ferries,
    @SerialName("tunnels")
    Tunnels,
    @SerialName("highways")
    Highways
}
