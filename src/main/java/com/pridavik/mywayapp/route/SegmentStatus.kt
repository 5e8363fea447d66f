/*
 * Holds a segment's step state, null meaning not yet set, and whether it is active.
 */
package com.pridavik.mywayapp.route

import com.pridavik.mywayapp.models.step.enums.StepState

data class SegmentStatus(val stepState: StepState?, val isActive: Boolean)
