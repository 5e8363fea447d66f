/*
 * Four road feature constants; kotlinx and Gson annotations both map them to tolls, ferries,
 * tunnels and highways, so either library uses lowercase.
 */
package com.pridavik.mywayapp.models.route.enums

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class RoadRestriction {
    @SerialName("tolls") @SerializedName("tolls")
    Tolls,
    @SerialName("ferries") @SerializedName("ferries")
    Ferries,
    @SerialName("tunnels") @SerializedName("tunnels")
    Tunnels,
    @SerialName("highways") @SerializedName("highways")
    Highways
}
