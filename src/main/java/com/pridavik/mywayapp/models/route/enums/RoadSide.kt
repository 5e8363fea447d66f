package com.pridavik.mywayapp.models.route.enums

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class RoadSide {
    @SerialName("any")
    Any,
    @SerialName("same")
    Same,
    @SerialName("opposite")
    Opposite
}
