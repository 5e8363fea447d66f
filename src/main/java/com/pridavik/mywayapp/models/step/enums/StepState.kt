/*
 * The domain outcome of a step, which StepStateDto maps to and from serialized names.
 */
package com.pridavik.mywayapp.models.step.enums

enum class StepState {
    Arrived,
    Success,
    Failed
}
