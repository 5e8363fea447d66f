/*
 * A predicate, usable with filter, that keeps only the steps whose task kind is Supporting.
 */
package com.pridavik.mywayapp.route.routes.todo

import com.pridavik.mywayapp.models.step.StepDto
import com.pridavik.mywayapp.models.step.enums.StepTaskKind

object SupportingStepFilter : (StepDto) -> Boolean {
    override fun invoke(step: StepDto): Boolean {
        return step.task.kind == StepTaskKind.Supporting
    }
}
