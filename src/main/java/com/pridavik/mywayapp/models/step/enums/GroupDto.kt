/*
 * Wire form of Group with lowercase JSON names, converting to and from Group one constant at a
 * time.
 */
package com.pridavik.mywayapp.models.step.enums

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class GroupDto {
    @SerialName("finished")
    Finished,
    @SerialName("scheduled")
    Scheduled,
    @SerialName("skipped")
    Skipped;

    /**
     * Both whens list every constant without else, so a new constant in either enum will not
     * compile until it is mapped.
     */
    fun toGroup(): Group = when(this) {
        Finished -> Group.Finished
        Scheduled -> Group.Scheduled
        Skipped -> Group.Skipped
    }

    companion object {
        fun fromGroup(group: Group): GroupDto =  when(group) {
            Group.Finished -> Finished
            Group.Scheduled -> Scheduled
            Group.Skipped -> Skipped
        }
    }
}
