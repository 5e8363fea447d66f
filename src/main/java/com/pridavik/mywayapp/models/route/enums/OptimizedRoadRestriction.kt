/*
 * Road kinds that kotlinx.serialization encodes by their lowercase constant names.
 */
package com.pridavik.mywayapp.models.route.enums

import kotlinx.serialization.Serializable

@Serializable
enum class OptimizedRoadRestriction {
    tolls,
    ferries,
    tunnels,
    highways
}
