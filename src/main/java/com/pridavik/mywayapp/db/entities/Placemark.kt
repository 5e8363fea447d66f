package com.pridavik.mywayapp.db.entities

import com.pridavik.mywayapp.contact.ContactServiceType
import com.pridavik.mywayapp.contact.PersonContacts
import com.pridavik.mywayapp.models.EndTask
import com.pridavik.mywayapp.models.JobTask
import com.pridavik.mywayapp.models.StartTask
import com.pridavik.mywayapp.models.route.Route
import com.pridavik.mywayapp.models.step.Step
import com.pridavik.mywayapp.models.step.enums.StepTaskKind
import com.pridavik.mywayapp.models.step.enums.Tint
import com.pridavik.mywayapp.utils.HawkManager
import java.util.UUID

fun Placemark.toStartStep() = Step(
    id = UUID.randomUUID().toString(),
    task = StartTask(placemark = this, kind = StepTaskKind.Start)
)

fun Placemark.toEndStep() = Step(
    id = UUID.randomUUID().toString(),
    task = EndTask(placemark = this, kind = StepTaskKind.End)
)

fun Placemark.toJobStep(
    route: Route,
    contactData: ContactData? = null
): Step {
    // Null, not an empty list, when there is no number.
    val contacts = contactData?.number?.let { listOf(PersonContacts(ContactServiceType.Mobile, it)) }
    return Step(
        id = UUID.randomUUID().toString(),
        task = JobTask(
            tint = Tint.Blue,
            placemark = this,
            serviceTime = HawkManager.getServiceTime(),
            trackingId = if (HawkManager.trackingIdEnable) {
                // First free "_N" id, starting after the current job count
                var index = route.jobs.size + 1
                // Every step in route.jobs must hold a JobTask, or this cast throws.
                val usedIds = route.jobs.mapNotNull { (it.task as JobTask).trackingId }.toSet()
                // With 3 jobs already using "_4", the new id is "_5".
                while (usedIds.contains("_$index")) index++
                "_$index"
            } else {
                // Tracking ids are assigned only while the setting is on.
                null
            },
            customerContactsData = contacts,
            customerName = contactData?.name
        )
    )
}
