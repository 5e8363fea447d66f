package com.pridavik.mywayapp.route

import com.pridavik.mywayapp.models.step.Step

/**
 * A matcher class to determine whether a given [Step] is the same as a selected step.
 *
 * This class is used to compare the `id` property of a step with the `id` property
 * of a predefined selected step.
 *
 * @property selectedStep The step to be matched against the given input.
 */
internal class SelectedStepMatcher(
    private val selectedStep: Step
): (Step) -> Boolean {
    override fun invoke(step: Step): Boolean {
        // Compares ids only, so a step whose other fields have changed still matches the selected
        // step.
        return step.id == selectedStep.id
    }
}
