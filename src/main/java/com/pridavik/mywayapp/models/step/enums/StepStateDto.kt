/*
 * The serialized form of StepState, converted to and from it one-to-one in both directions.
 */
package com.pridavik.mywayapp.models.step.enums

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class StepStateDto {
    /**
     * These lowercase names are the values read and written in serialized data.
     */
    @SerialName("arrived") Arrived,
    @SerialName("success") Success,
    @SerialName("failed") Failed;


    /**
     * The when is exhaustive, so a constant added to either enum fails compilation until it is
     * mapped here.
     */
    fun toStepState(): StepState {
        return when (this) {
            Arrived -> StepState.Arrived
            Success -> StepState.Success
            Failed -> StepState.Failed
        }
    }

    companion object {
        /**
         * The inverse of toStepState: for example, StepState.Failed becomes Failed, which is
         * written as "failed".
         */
        fun fromStepState(stepState: StepState): StepStateDto {
            return when (stepState) {
                StepState.Arrived -> Arrived
                StepState.Success -> Success
                StepState.Failed -> Failed
            }
        }
    }
}
