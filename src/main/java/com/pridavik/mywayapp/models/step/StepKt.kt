package com.pridavik.mywayapp.models.step

import com.pridavik.mywayapp.models.JobTask
import com.pridavik.mywayapp.models.Priority
import com.pridavik.mywayapp.models.step.enums.StepTaskKind

/**
 * Each element is replaced by its copy(), so the returned list can be changed without touching the
 * receiver list.
 */
fun List<Step>.deepCopy(): List<Step> {
    return map { it.copy() }
}

fun Step?.isStart() = this != null && this.isStart

fun Step?.isCompleted() = this != null && this.isCompleted

fun Step?.isSupporting(): Boolean {
    return this?.kind == StepTaskKind.Supporting
}

fun Step?.isFinished() = this != null && this.isFinished

/**
 * False when the step is null or its task is not a JobTask, whatever priority is asked for.
 */
fun Step?.hasPriority(priority: Priority): Boolean {
    return (this?.task as? JobTask)?.priority == priority
}

fun Step?.hasNormalPriority() = this.hasPriority(Priority.Normal)

/**
 * Replace actual step in the list with new one
 * Matching is based on ids.
 * @param [new] New step instance
 * @return true if step has been replaced, false otherwise
 */
fun MutableList<Step>.replace(old: Step, new: Step): Boolean {
    // Only the id of old is compared, and only the first match is replaced. The id of new is never
    // checked.
    val index = indexOfFirst { it.id == old.id }

    if (index > -1) {
        this[index] = new

        return true
    }

    return false
}
