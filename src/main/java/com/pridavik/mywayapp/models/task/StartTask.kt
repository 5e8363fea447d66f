/*
 * Serializable StepTask for the start step, filling title, subtitle and coordinate from the given
 * placemark when they are not passed.
 */
package com.pridavik.mywayapp.models.task

import com.pridavik.mywayapp.models.placemark.global.Coordinate
import com.pridavik.mywayapp.models.placemark.global.Placemark
import com.pridavik.mywayapp.models.step.enums.StepTaskKind
import com.pridavik.mywayapp.models.step.enums.Tint
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Names this subtype "start" when StepTask values are encoded polymorphically.
 */
@Serializable @SerialName("start")
data class StartTask(
    var name: String = "",
    override var placemark: Placemark,
    override val title: String = placemark.title.toString(),
    override val subtitle: String = placemark.title.toString(),
    override var coordinate: Coordinate = placemark.position ?: Coordinate(0.0, 0.0),
    override var tint: Tint = Tint.Brown,
    override val kind: StepTaskKind = StepTaskKind.Start
): StepTask
