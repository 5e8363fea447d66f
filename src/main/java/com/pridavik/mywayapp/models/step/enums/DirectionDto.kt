/*
 * Serializable transfer form of a route leg, with companion functions that copy all four fields
 * one-to-one between it and Direction in either direction, converting or checking nothing.
 */
package com.pridavik.mywayapp.models.step.enums

import kotlinx.serialization.Serializable

@Serializable
data class DirectionDto(
    val originStepId: String?,
    var time: Long,
    var distance: Double,
    var encodedPolyline: String
) {
    companion object {
        fun fromDirectionDto(directionDto: DirectionDto): Direction {
            return Direction(
                originStepId = directionDto.originStepId,
                time = directionDto.time,
                distance = directionDto.distance,
                encodedPolyline = directionDto.encodedPolyline
            )
        }

        fun toDirectionDto(direction: Direction): DirectionDto {
            return DirectionDto(
                originStepId = direction.originStepId,
                time = direction.time,
                distance = direction.distance,
                encodedPolyline = direction.encodedPolyline
            )
        }
    }
}
