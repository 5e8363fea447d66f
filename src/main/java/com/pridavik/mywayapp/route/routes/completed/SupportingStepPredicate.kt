/*
 * A predicate that is true only for steps whose task kind is Supporting, usable anywhere a
 * (StepDto) -> Boolean is expected.
 */
package com.pridavik.mywayapp.route.routes.completed

import com.pridavik.mywayapp.models.step.StepDto
import com.pridavik.mywayapp.models.step.enums.StepTaskKind

object SupportingStepPredicate : Function1<StepDto, Boolean> {
    override fun invoke(it: StepDto): Boolean {
        return it.task.kind == StepTaskKind.Supporting
    }
}
