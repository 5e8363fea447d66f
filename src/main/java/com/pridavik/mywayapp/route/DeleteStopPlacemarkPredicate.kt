package com.pridavik.mywayapp.route

import com.pridavik.mywayapp.models.step.Step

/**
 * A predicate function to determine whether a given [Step] corresponds to a stop placemark
 * that should be deleted based on the provided placemark ID.
 *
 * This function compares the placemark ID of the task associated with a step
 * against the specified `placemarkId`.
 *
 * @property placemarkId The ID of the placemark to be deleted.
 */
internal class DeleteStopPlacemarkPredicate(
    private val placemarkId: String,
): (Step) -> Boolean {
    override fun invoke(step: Step): Boolean {
        // Exact string equality, so every step whose task placemark id equals placemarkId matches,
        // not only the first.
        return step.task.placemark.id == placemarkId
    }
}
