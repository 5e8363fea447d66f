package com.pridavik.mywayapp.route

import com.pridavik.mywayapp.models.step.Step

/**
 * A predicate function to determine whether a given [Step] corresponds to one of the
 * specified placemark IDs that should be deleted.
 *
 * This function checks if the placemark ID associated with the task of a step
 * is included in the provided set of placemark IDs.
 *
 * @property placemarkIds A set of placemark IDs to be matched against the task of a step.
 */
internal class DeletePlacemarkIdsPredicate(
    private val placemarkIds: Set<String>,
): (Step) -> Boolean {
    override fun invoke(step: Step): Boolean {
        // Set membership check; an empty placemarkIds set matches no step at all.
        return step.task.placemark.id in placemarkIds
    }
}
