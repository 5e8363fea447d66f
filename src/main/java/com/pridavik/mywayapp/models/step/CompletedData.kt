/*
 * Route completion summary: stop counts by outcome, total and completed job counts, and start and
 * completion times.
 */
package com.pridavik.mywayapp.models.step

import java.util.Date

data class CompletedData(
    var arrivedStopsSize: Int,
    var successStopsSize: Int,
    var failedStopsSize: Int,
    var numberOfJobs: Int,
    var numberOfCompletedJobs: Int,
    var startedAt: Date,
    var completedAt: Date
)
