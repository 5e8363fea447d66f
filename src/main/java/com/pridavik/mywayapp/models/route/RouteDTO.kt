/*
 * Holds a serializable snapshot of a Route and converts it to and from JSON. The companion's from
 * copies a Route field by field, converting each step through StepDto.toStepDto, while jsonString
 * and fromJson pass the whole object through the GsonUtils.json instance with the generated
 * RouteDTO serializer.
 */
package com.pridavik.mywayapp.models.route

import com.pridavik.mywayapp.models.route.enums.OptimizationMode
import com.pridavik.mywayapp.models.route.enums.RoadRestriction
import com.pridavik.mywayapp.models.route.enums.RoadSide
import com.pridavik.mywayapp.models.route.enums.Vehicle
import com.pridavik.mywayapp.models.step.StepDto
import com.pridavik.mywayapp.utils.GsonUtils
import kotlinx.serialization.Serializable
import java.util.Date

/**
 * Each Date property names DateSerializer, since kotlinx.serialization has no built-in serializer
 * for java.util.Date; steps and scheduledDepartureTime have defaults, so JSON without those keys
 * still decodes.
 */
@Serializable
data class RouteDTO(
    val id: String,
    @Serializable(with = DateSerializer::class)
    val updatedAt: Date?,

    var directionMode: OptimizationMode,
    var vehicle: Vehicle,
    val revision: Int,
    var avoid: List<RoadRestriction>,

    @Serializable(with = DateSerializer::class)
    var startedAt: Date?,

    @Serializable(with = DateSerializer::class)
    var completedAt: Date?,

    var roadSide: RoadSide,

    @Serializable(with = DateSerializer::class)
    val createdAt: Date,
    var name: String,
    var state: String,
    var steps: MutableList<StepDto>? = mutableListOf(),

    var scheduledDepartureTime: TimeModel? = null
) {
    fun jsonString(): String {
        return GsonUtils.json.encodeToString(RouteDTO.serializer(),this)
    }

    companion object {
        /**
         * Throws a SerializationException when required fields are missing or the text is
         * malformed.
         */
        fun fromJson(string: String): RouteDTO {
            return GsonUtils.json.decodeFromString(RouteDTO.serializer(),string)
        }
        /**
         * Sets revision to 3 whatever the route holds, and builds steps as a new mutable list of
         * converted step DTOs.
         */
        fun from(route: Route): RouteDTO {
            return RouteDTO(
                id = route.id,
                updatedAt = route.updatedAt,
                directionMode = route.directionMode,
                vehicle = route.vehicle,
                revision = 3,
                avoid = route.avoid,
                startedAt = route.startedAt,
                completedAt = route.completedAt,
                roadSide = route.roadSide,
                createdAt = route.createdAt,
                name = route.name,
                state = route.state,
                steps = route.steps.map { step -> StepDto.toStepDto(step) }.toMutableList(),
                scheduledDepartureTime = route.scheduledDepartureTime
            )
        }
    }
}
