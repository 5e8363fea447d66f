package com.pridavik.mywayapp.route

import com.pridavik.mywayapp.models.step.Step

/**
 * A matcher class to determine whether a given [Step] has a specific `id`.
 *
 * This class is used to compare the `id` property of a [Step] with a provided identifier.
 *
 * @property id The identifier to be matched against the `id` property of a [Step].
 */
internal class SkipStepIdMatcher(
    private val id: String
): (Step) -> Boolean {
    override fun invoke(step: Step): Boolean {
        // Exact string equality on id; a step with any other id never matches.
        return step.id == id
    }
}
