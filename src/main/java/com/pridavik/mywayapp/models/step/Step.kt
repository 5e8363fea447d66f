/*
 * Models one stop of a route as an immutable, parcelable value: each state change (completion,
 * activation, regrouping into scheduled, skipped or finished) returns a copy instead of changing
 * the instance. Derived properties read the completion list, attachments, direction and task kind,
 * so callers need not scan those lists themselves. The prev, next and number links sit outside the
 * constructor, so callers must set them after building or copying a step. Time-window helpers turn
 * a task's hour and minute into concrete dates relative to a route's start, and push a window to
 * the next day when it falls far enough before that start.
 */
package com.pridavik.mywayapp.models.step

import android.location.Location
import android.os.Parcelable
import com.pridavik.mywayapp.db.entities.Coordinate
import com.pridavik.mywayapp.db.entities.Placemark
import com.pridavik.mywayapp.db.entities.TimeZone
import com.pridavik.mywayapp.models.JobTask
import com.pridavik.mywayapp.models.StepTask
import com.pridavik.mywayapp.models.SupportingTask
import com.pridavik.mywayapp.models.TimeWindow
import com.pridavik.mywayapp.models.route.Route
import com.pridavik.mywayapp.models.step.enums.Attachment
import com.pridavik.mywayapp.models.step.enums.AttachmentKind
import com.pridavik.mywayapp.models.step.enums.CompletionStates
import com.pridavik.mywayapp.models.step.enums.Direction
import com.pridavik.mywayapp.models.step.enums.Error
import com.pridavik.mywayapp.models.step.enums.Group
import com.pridavik.mywayapp.models.step.enums.StepState
import com.pridavik.mywayapp.models.step.enums.StepTaskKind
import com.pridavik.mywayapp.models.step.enums.Tint
import com.pridavik.mywayapp.utils.date.now
import kotlinx.parcelize.Parcelize
import java.util.Calendar
import java.util.Date
import java.util.UUID

/**
 * Only constructor properties take part in equals, hashCode, copy and parceling; the body
 * properties below do not.
 */
@Parcelize
data class Step(
    val lateness: Long? = null,
    val group: Group = Group.Scheduled,
    val id: String,
    val completionStates: List<CompletionStates> = emptyList(),
    val task: StepTask,
    val eta: Date? = null,
    val attachments: List<Attachment> = emptyList(),
    val direction: Direction? = null,
    val isActive: Boolean = false,
    val hasDashLine: Boolean = false,
    val error: Error? = null,
    val issues: List<String> = emptyList(),
    val isLate: Boolean = false
) : Parcelable
{
    // Not in the constructor, so copy() and unparceling leave prev, next and number null, and two
    // equal steps may still differ in their links; callers relink after each copy.
    var prev: Step? = null
    var next: Step? = null
    var number: Int? = null
    
    // Uses the device's default zone, unlike convertTimeWindowToDate. A null hour or minute keeps
    // the existing value, and seconds and milliseconds are always dropped, so 14:37:22.500 with
    // hour 9 and no minute gives 09:37:00.000.
    fun createNewDate(timeWindow: TimeWindow, existingDate: Date): Date
    {
        val calendar = Calendar.getInstance()
        calendar.time = existingDate
        
        timeWindow.hour?.let {
            calendar.set(Calendar.HOUR_OF_DAY, it)
        }
        timeWindow.minute?.let {
            calendar.set(Calendar.MINUTE, it)
        }
        
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        
        return calendar.time
    }
    
    // Also true when both the direction and prev are missing, or when the direction has a null
    // origin and there is no prev, since null equals null.
    fun isDirectionConsistent(): Boolean = direction?.originStepId == prev?.id
    val coordinate: Coordinate get() = task.coordinate
    val isCompleted: Boolean get() = completionStates.isNotEmpty()
    // Latest completion by date, while earliestCompletedTime takes the earliest; both are null on
    // an empty list.
    val completedAt: Date? get() = completionStates.maxByOrNull { it.date }?.date
    val earliestCompletedTime: Date? get() = completionStates.minByOrNull { it.date }?.date
    val distance: Double get() = direction?.distance ?: 0.0
    val isArrived get() = completionStates.any { it.isArrived }
    // arrivedAt, successAt and failedAt take the first matching entry in list order, which is
    // append order when states come from arrived, successed and failed.
    val arrivedAt get() = completionStates.firstOrNull { it.isArrived }?.date
    val isSuccess get() = completionStates.any { it.isSuccess }
    val successAt get() = completionStates.firstOrNull { it.isSuccess }?.date
    val isFailed get() = completionStates.any { it.isFailed }
    val failedAt get() = completionStates.firstOrNull { it.isFailed }?.date
    val kind get() = task.kind
    val isJob get() = task.kind === StepTaskKind.Job
    val numberString get() = number?.toString() ?: ""
    
    // Resets progress and routing data but keeps group, attachments, issues, isLate and the
    // dash-line flag.
    fun cleared() = copy(
        lateness = null,
        completionStates = emptyList(),
        eta = null,
        direction = null,
        isActive = false, error = null
    )
    
    fun inactive() = copy(isActive = false)
    fun active() = copy(isActive = true)
    fun withDirection(direction: Direction?) = copy(direction = direction)
    fun withError(error: Error?) = copy(error = error)
    fun withAttachments(attachments: List<Attachment>) = copy(attachments = attachments)
    // This and the three completion helpers below also deactivate the step.
    fun withCompletionStates(completionStates: List<CompletionStates>) = copy(completionStates = completionStates, isActive = false)
    // Stamps the new state with the current device time.
    fun withStepState(stepState: StepState) = when (stepState)
    {
        StepState.Arrived -> arrived(Date())
        StepState.Success -> successed(Date())
        StepState.Failed -> failed(Date())
    }
    
    fun successed(date: Date) = copy(completionStates = completionStates + CompletionStates.success(date), isActive = false)
    fun arrived(date: Date) = copy(completionStates = completionStates + CompletionStates.arrived(date), isActive = false)
    fun failed(date: Date) = copy(completionStates = completionStates + CompletionStates.failed(date), isActive = false)
    fun withDashLine(hasDashLine: Boolean) = copy(hasDashLine = hasDashLine)
    fun withEta(eta: Date) = copy(eta = eta)
    val isSkipped get() = group === Group.Skipped
    val isScheduled get() = group === Group.Scheduled
    val isFinished get() = group === Group.Finished
    val isPrevFinished get() = prev?.isFinished ?: false
    val isScheduledJob get() = isScheduled && isJob
    val isFinishedJob get() = isFinished && isJob
    val isSkippedJob get() = isSkipped && isJob
    val isStart get() = task.kind === StepTaskKind.Start
    val isEnd get() = task.kind === StepTaskKind.End
    val hasAttachments get() = attachments.isNotEmpty()
    val hasSignatures get() = attachments.any { it.kind === AttachmentKind.Signature }
    val hasPhoto get() = attachments.any { it.kind === AttachmentKind.Photo }
    val hasNotes get() = attachments.any { it.kind === AttachmentKind.Notes }
    val hasFailureReason get() = attachments.any { it.kind === AttachmentKind.FailureReason }
    val hasDirection get() = direction != null
    val hasError get() = error != null
    // Zero lateness counts as none.
    val hasLateness get() = lateness != null && lateness != 0L
    val hasEta get() = eta != null
    fun withCompletionsCleared() = copy(completionStates = emptyList())
    // makeScheduled and scheduled make the same copy; unlike skipped, they leave isActive as it
    // was.
    fun makeScheduled() = copy(lateness = null, group = Group.Scheduled, eta = null, direction = null)
    fun skipped() = copy(lateness = null, group = Group.Skipped, eta = null, direction = null, isActive = false)
    fun finished() = copy(group = Group.Finished)
    fun scheduled() = copy(lateness = null, group = Group.Scheduled, eta = null, direction = null)
    
    // Sums travel time, service time for job tasks, and the size of a negative lateness; positive
    // lateness adds nothing. Example: travel 600, service 300, lateness -120 gives 1020; with
    // lateness 50 it gives 900.
    val duration: Long
        get() = (direction?.time ?: 0) + ((task as? JobTask)?.serviceTime ?: 0) + maxOf(
            (lateness?.let { if (it<0) -it else 0 }) ?: 0,
            0
        )
    fun convertTimeWindowToDate(timeWindow: TimeWindow, baseDate: Date, timeZone: TimeZone): Date
    {
        val calendar = Calendar.getInstance(timeZone.toJavaTimeZone())
        calendar.time = baseDate
        // The calendar is created in the route's zone before the time is set, so the hour and minute
        // below are applied in the route's zone, not the device zone. A null hour or minute keeps
        // the base date's value.
        
        // Отримуємо годинник початку для прив'язки до конкретного часу
        timeWindow.hour?.let {
            calendar.set(Calendar.HOUR_OF_DAY, it)
        }
        timeWindow.minute?.let {
            calendar.set(Calendar.MINUTE, it)
        }
        
        // Встановлюємо секунди і мілісекунди в нуль
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        
        return calendar.time
    }
    
    // Reads only its arguments, not this step; the task parameter hides the step's own task.
    // Returns null without an earliest time and throws if the route has no start. The earliest
    // date moves one day ahead when it lies far before the start: 240 minutes when a latest time
    // is set and falls after earliest, otherwise 360 minutes.
    fun getEarliest(route: Route, task: JobTask): Date?
    {
        if (task.earliestTime == null)
        {
            return null
        }
        val updatedEarliest = task.earliestTime?.copy(timeZone = route.timeZone)
        val routeTimeZone = route.timeZone
        // Holds the route start; calendar.time.time below is just that instant in milliseconds.
        val calendar = Calendar.getInstance(routeTimeZone.toJavaTimeZone())
        calendar.time = route.startedAt
        val initialEarliest = convertTimeWindowToDate(updatedEarliest!!, route.startedAt!!, route.timeZone)
        
        val latest = task.latestTime
        if (latest != null)
        {
            val latestDate = convertTimeWindowToDate(latest, route.startedAt, route.timeZone)
            // Перевіряємо, якщо earliest раніше latest
            // Перевіряємо, чи latest на 240 хвилин або більше раніше за початок маршруту
            return if (initialEarliest < latestDate && (latestDate.time - calendar.time.time) / (60 * 1000) <= -240)
            {
                // Example: start 22:00, earliest 02:00, latest 06:00; latest is 960 minutes before
                // the start and after earliest, so earliest becomes 02:00 the next day. Long
                // division truncates toward zero, so 239.9 minutes before the start counts as 239
                // and does not shift.
                val nextDayCalendar = Calendar.getInstance()
                nextDayCalendar.time = initialEarliest
                nextDayCalendar.add(Calendar.DAY_OF_YEAR, 1) // Переносимо на наступний день
                nextDayCalendar.time // Використовуємо дату, зміщену на наступний день
            }
            else
            {
                initialEarliest
            }
        }
        else
        {
            // Якщо latest відсутній, перевіряємо різницю з датою початку маршруту
            return if ((initialEarliest.time - calendar.time.time) / (60 * 1000) <= -360)
            {
                // Example without a latest time: start 22:00, earliest 02:00 is 1200 minutes
                // before, so it moves to the next day; earliest 18:00 is only 240 minutes before
                // and stays.
                val nextDayCalendar = Calendar.getInstance()
                nextDayCalendar.time = initialEarliest
                nextDayCalendar.add(Calendar.DAY_OF_YEAR, 1) // Переносимо на наступний день
                nextDayCalendar.time // Зсуваємо на наступний день
            }
            else
            {
                initialEarliest
            }
        }
    }
    
    // Also reads only its arguments and throws if the route has no start. A latest time that falls
    // before earliest moves to the next day and is returned at once, skipping the 240-minute
    // check; otherwise it moves a day when it lies 240 or more minutes before the start.
    fun getLatest(route: Route, task: JobTask): Date?
    {
        
        if (task.latestTime == null)
        {
            return null
        }
        
        val earliest = task.earliestTime
        var initialLatest = convertTimeWindowToDate(task.latestTime!!, route.startedAt!!, route.timeZone)
        
        if (earliest != null)
        {
            val earliestDate = convertTimeWindowToDate(earliest, route.startedAt, route.timeZone)
            
            // Якщо earliestDate більше, ніж latestDate, додаємо 1 день
            if (earliestDate.compareTo(initialLatest) > 0)
            {
                // Example: start 08:00, earliest 20:00, latest 02:00 gives 02:00 the next day.
                val nextDayCalendar = Calendar.getInstance()
                nextDayCalendar.time = initialLatest
                nextDayCalendar.add(Calendar.DAY_OF_YEAR, 1)
                initialLatest = nextDayCalendar.time // Зсуваємо на 1 день
                return initialLatest
            }
        }
        
        // Отримання різниці між initialLatest і датою початку (startedAt) у хвилинах
        val calendar = Calendar.getInstance(route.timeZone.toJavaTimeZone());
        calendar.time = route.startedAt
        
        // Recomputes the same date as initialLatest, measured in whole minutes from the start.
        val differenceInMinutes = task.latestTime?.let {
            (convertTimeWindowToDate(it, route.startedAt, route.timeZone).time - calendar.timeInMillis) / (60 * 1000)
        }?.toInt()
        if (differenceInMinutes != null && differenceInMinutes <= -240)
        {
            // Example: start 22:00, no earliest, latest 05:00 lies 1020 minutes before the start,
            // so it becomes 05:00 the next day.
            val nextDayCalendar = Calendar.getInstance()
            nextDayCalendar.time = initialLatest
            nextDayCalendar.add(Calendar.DAY_OF_YEAR, 1) // Переносимо на наступний день
            initialLatest = nextDayCalendar.time // Зсуваємо на наступний день
            return initialLatest
        }
        
        return initialLatest
    }
    
    companion object
    {
        // Builds a step already marked arrived at the current time, with its eta set to that same
        // instant and a random id; the placemark comes from the optional location.
        fun supportingFrom(location: Location? = null): Step
        {
            val now = now()
            
            val task = SupportingTask(placemark = Placemark.newEmpty(location))
            
            return Step(
                id = java.util.UUID.randomUUID().toString(),
                task = task,
                completionStates = listOf(CompletionStates.arrived(now)),
                eta = now
            )
        }
        
        // A placeholder job step in the scheduled group with an empty placemark, blue tint and a
        // random id, so two empty steps differ by id.
        fun empty() = Step(
            group = Group.Scheduled,
            id = UUID.randomUUID().toString(),
            task = JobTask(
                placemark = Placemark.newEmpty(),
                tint = Tint.Blue
            )
        )
    }
}
