/*
 * Models a supporting step task that can be serialized with kotlinx.serialization under the type
 * name "supporting" and passed between Android components as a Parcelable.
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
 * Only placemark is required; when coordinate is omitted it defaults to the placemark's position,
 * and tint and kind default to Blue and Supporting.
 */
@Serializable
@SerialName("supporting")
@Parcelize
class SupportingTask(
    val name: String = "",
    override val placemark: Placemark,
    override val title: String = "",
    override val subtitle: String = "",
    override val coordinate: Coordinate = placemark.position,
    override val tint: Tint = Tint.Blue,
    override val kind: StepTaskKind = StepTaskKind.Supporting
): StepTask, Parcelable
