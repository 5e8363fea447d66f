/*
 * Maps CompletionStates to and from a serializable form whose date is written through
 * DateSerializer; a null state stays null in both directions, and the date passes through
 * unchanged.
 */
package com.pridavik.mywayapp.models.step.enums

import com.pridavik.mywayapp.models.route.DateSerializer
import java.util.Date
import kotlinx.serialization.Serializable

@Serializable
data class CompletionStatesDto(
    val state: StepStateDto?,
    @Serializable(with = DateSerializer::class)
    val date: Date,
) {
    companion object {

        /**
         * Builds the DTO from the domain value, converting any state with
         * StepStateDto.fromStepState.
         */
        fun toCompletionStates(completionStates: CompletionStates) = CompletionStatesDto(
            completionStates.state?.let { StepStateDto.fromStepState(it) },
            completionStates.date
        )

        fun fromCompletionStatesDto(completionStatesDto: CompletionStatesDto) = CompletionStates(
            completionStatesDto.state?.toStepState(),
            completionStatesDto.date
        )
    }
}
