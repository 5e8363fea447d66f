/*
 * The kinds of task a step can carry, serialized by their lowercase names.
 */
package com.pridavik.mywayapp.models.step.enums

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class StepTaskKind {
    @SerialName("start") Start,
    @SerialName("end") End,
    @SerialName("job") Job,
    @SerialName("break") Break,
    @SerialName("supporting") Supporting,

}
