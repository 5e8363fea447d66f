/*
 * Defines a serializable step task of the supporting kind that carries a placemark, display texts,
 * a coordinate and a tint.
 */
package com.pridavik.mywayapp.models.task

import com.pridavik.mywayapp.models.placemark.global.Coordinate
import com.pridavik.mywayapp.models.placemark.global.Placemark
import com.pridavik.mywayapp.models.step.enums.StepTaskKind
import com.pridavik.mywayapp.models.step.enums.Tint
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name "supporting" tags this class in polymorphic encoding; coordinate defaults to
 * placemark.position only at construction, so reassigning placemark later leaves it unchanged.
 */
@Serializable
@SerialName("supporting")
class SupportingTask(
    var name: String = "",

    override var placemark: Placemark,
    override val title: String = "",
    override val subtitle: String = "",

    override var coordinate: Coordinate = placemark.position,

    override var tint: Tint = Tint.Blue,

    override val kind: StepTaskKind = StepTaskKind.Supporting
) : StepTask
