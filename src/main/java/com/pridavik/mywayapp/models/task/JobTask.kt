package com.pridavik.mywayapp.models.task

import com.pridavik.mywayapp.models.placemark.global.Coordinate
import com.pridavik.mywayapp.models.placemark.global.Placemark
import com.pridavik.mywayapp.models.step.enums.StepTaskKind
import com.pridavik.mywayapp.models.step.enums.Tint
import com.pridavik.mywayapp.models.task.enums.Priority
import com.pridavik.mywayapp.models.task.enums.Shipment
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// MARK: - Job Task Model
/// This represents a job task.
/// It contains information about the task assigned to the placemark, such as the kind of task, priority, shipment, tracking ID, etc.
@SerialName("job")
@Serializable
data class JobTask (
    var name: String? = null,
    override var tint: Tint = Tint.Brown,
    override var placemark: Placemark,
    override val title: String = placemark.title.toString(),
    override val subtitle: String = placemark.title.toString(),
    override var coordinate: Coordinate = placemark.position,
    override val kind: StepTaskKind = StepTaskKind.Job,
    var priority: Priority = Priority.Normal,
    var shipment: Shipment? = null,
    var trackingId: String? = null,
    var notes: String? = null,
    var serviceTime: Int? = null,
    var earliestTime: TimeWindow? = null,
    var latestTime: TimeWindow? = null
    ) : StepTask
