/*
 * Converts steps between the domain Step and the serializable StepDto in both directions. Group,
 * completion states and direction pass through their Dto helpers, while task, eta and attachments
 * are shared by reference rather than copied. eta is encoded with DateSerializer.
 */
package com.pridavik.mywayapp.models.step

import com.pridavik.mywayapp.db.entities.Coordinate
import com.pridavik.mywayapp.models.StepTask
import com.pridavik.mywayapp.models.route.DateSerializer
import com.pridavik.mywayapp.models.step.enums.Attachment
import com.pridavik.mywayapp.models.step.enums.CompletionStatesDto
import com.pridavik.mywayapp.models.step.enums.DirectionDto
import com.pridavik.mywayapp.models.step.enums.GroupDto
import kotlinx.serialization.Serializable
import java.util.Date

/**
 * The three non-defaulted fields besides id and eta must be supplied; lateness, direction and the
 * two flags fall back to null or false.
 */
@Serializable
data class StepDto(
    var lateness: Long? = null,
    var group: GroupDto,
    val id: String,
    var completionStates: MutableSet<CompletionStatesDto>,
    var task: StepTask,
    @Serializable(with = DateSerializer::class)
    var eta: Date?,
    var attachments: List<Attachment>,
    var direction: DirectionDto? = null,
    var isActive: Boolean = false,
    var hasDashLine: Boolean = false

) {
    /**
     * Reads straight from task, so it follows any change to that shared object.
     */
    fun getCoordinate(): Coordinate {
        return task.coordinate
    }

    companion object {
        /**
         * Mapped completion states are collected into a set, so two states that map to the same
         * Dto value become one entry; a null direction stays null.
         */
        fun toStepDto(step: Step): StepDto {
            return StepDto(
                lateness = step.lateness,
                group = GroupDto.fromGroup(step.group),
                id = step.id,
                completionStates = step.completionStates.map { states ->
                    CompletionStatesDto.toCompletionStates(states)
                }.toMutableSet(),
                task = step.task,
                eta = step.eta,
                attachments = step.attachments,
                direction = step.direction?.let { DirectionDto.toDirectionDto(it) },
                isActive = step.isActive,
                hasDashLine = step.hasDashLine
            )
        }

        fun fromStepDto(stepDto: StepDto): Step {
            return Step(
                lateness = stepDto.lateness,
                group = stepDto.group.toGroup(),
                id = stepDto.id,
                completionStates = stepDto.completionStates.map {
                    // The set's insertion order becomes the list's order.
                    CompletionStatesDto.fromCompletionStatesDto(it)
                },
                task = stepDto.task,
                eta = stepDto.eta,
                attachments = stepDto.attachments,
                direction = stepDto.direction?.let { DirectionDto.fromDirectionDto(it) },
                isActive = stepDto.isActive,
                hasDashLine = stepDto.hasDashLine
            )
        }
    }

}
