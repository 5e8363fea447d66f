/*
 * Lists optimization profiles; each constant serializes as its SerialName, for example NoneFastest
 * as none/fastest.
 */
package com.pridavik.mywayapp.optimization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Profile {
    @SerialName("time")
    Time,
    @SerialName("distance")
    Distance,
    @SerialName("none/fastest")
    NoneFastest,
    @SerialName("none/shortest")
    NoneShortest,
}
