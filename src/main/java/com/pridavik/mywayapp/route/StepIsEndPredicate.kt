package com.pridavik.mywayapp.route

import com.pridavik.mywayapp.models.step.Step

/**
 * A predicate function to determine whether a given [Step] is the ending step of a route.
 *
 * This function checks if the provided [Step] object has the `isEnd` property set to `true`,
 * indicating that it is the ending step of the route.
 */
internal object StepIsEndPredicate: (Step) -> Boolean {
    override fun invoke(step: Step): Boolean {
        // Matches on the isEnd flag alone, not on the step's position in any list.
        return step.isEnd
    }
}
