/*
 * Describes the final stop of a route as a StepTask built around a Placemark. Title, subtitle and
 * coordinate default to the placemark's title and position, while tint and kind default to Blue
 * and End unless the caller passes other values.
 */
package com.pridavik.mywayapp.models

import com.pridavik.mywayapp.db.entities.Coordinate
import com.pridavik.mywayapp.db.entities.Placemark
import com.pridavik.mywayapp.models.step.enums.StepTaskKind
import com.pridavik.mywayapp.models.step.enums.Tint
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name "end" identifies this class when it is encoded as a StepTask subtype.
 */
@Serializable
@SerialName("end")
@Parcelize
data class EndTask(
    val name: String = "",
    override val placemark: Placemark,
    override val title: String = placemark.title.toString(),
    override val subtitle: String = placemark.title.toString(),
    override val coordinate: Coordinate = placemark.position,
    override val tint: Tint = Tint.Blue,
    override val kind: StepTaskKind = StepTaskKind.End
) : StepTask
