/*
 * Models the starting step as a StepTask whose display text and position are taken from the given
 * placemark unless the caller overrides them.
 */
package com.pridavik.mywayapp.models

import android.os.Parcelable
import com.pridavik.mywayapp.db.entities.Coordinate
import com.pridavik.mywayapp.db.entities.Placemark
import com.pridavik.mywayapp.models.step.enums.StepTaskKind
import com.pridavik.mywayapp.models.step.enums.Tint
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Title and subtitle both default to the placemark's title, and the coordinate defaults to its
 * position; the serial name "start" marks this type in polymorphic serialization.
 */
@Serializable
@SerialName("start")
@Parcelize
data class StartTask(
    val name: String = "",
    override val placemark: Placemark,
    override val title: String = "${placemark.title}",
    override val subtitle: String = "${placemark.title}",
    override val coordinate: Coordinate = placemark.position,
    override val tint: Tint = Tint.Brown,
    override val kind: StepTaskKind = StepTaskKind.Start
) : StepTask
