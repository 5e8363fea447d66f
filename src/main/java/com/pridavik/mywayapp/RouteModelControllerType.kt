/*
 * Contract for adding a nullable step with its task kind, and for skipping by string id.
 */
package com.pridavik.mywayapp

import com.pridavik.mywayapp.models.step.Step
import com.pridavik.mywayapp.models.step.enums.StepTaskKind

interface RouteModelControllerType {
    fun addStep(step: Step?, stepTaskKind: StepTaskKind?)
    fun makeSkip(id: String)
}
