package com.pridavik.mywayapp.route

import com.pridavik.mywayapp.models.step.Step

/**
 * A predicate function to determine whether a given [Step] is the starting step of a route.
 *
 * This function checks if the provided [Step] object has the `isStart` property set to `true`,
 * indicating that it is the starting step of the route.
 */
internal object StepIsStartPredicate: (Step) -> Boolean {
    override fun invoke(step: Step): Boolean {
        // Matches on the isStart flag alone, not on the step's position in any list.
        return step.isStart
    }
}
