/*
 * Holds an optional hour and minute, each null when not given.
 */
package com.pridavik.mywayapp.models.task

import kotlinx.serialization.Serializable

@Serializable
data class TimeWindow(
    val hour: Int? = null,
    val minute: Int? = null
)
