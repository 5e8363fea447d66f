/*
 * Three side constants whose kotlinx and Gson annotations both map them to the lowercase strings
 * any, same and opposite.
 */
package com.pridavik.mywayapp.models.route.enums

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class RoadSide {
    @SerialName("any") @SerializedName("any")
    Any,
    @SerialName("same") @SerializedName("same")
    Same,
    @SerialName("opposite") @SerializedName("opposite")
    Opposite
}
