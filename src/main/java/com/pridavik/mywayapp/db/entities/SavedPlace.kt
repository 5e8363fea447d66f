package com.pridavik.mywayapp.db.entities

import com.pridavik.mywayapp.models.JobTask
import com.pridavik.mywayapp.models.route.Route
import com.pridavik.mywayapp.models.step.Step
import com.pridavik.mywayapp.utils.HawkManager
import java.util.UUID

fun SavedPlaceDto.toJobStepWithSavedData(route: Route) = Step(
    id = UUID.randomUUID().toString(),
    task = JobTask(
        placemark = placemarkData,
        name = name,
        tint = tintRawValue,
        serviceTime = serviceTime.toLong(),
        trackingId = if (HawkManager.trackingIdEnable) {
            // First free "_N" id, starting after the current job count
            var index = route.jobs.size + 1
            // Every job's task must be a JobTask, or the cast throws.
            val usedIds = route.jobs.mapNotNull { (it.task as JobTask).trackingId }.toSet()
            // With 2 jobs holding "_3" and "_4", the loop settles on "_5".
            while (usedIds.contains("_$index")) index++
            "_$index"
        } else {
            null
        },
        notes = notes,
        earliestTime = earliestTime,
        latestTime = latestTime,
        customerCompany = customerCompany,
        customerContactsData = customerContactsData,
        customerName = customerName
    )
)
