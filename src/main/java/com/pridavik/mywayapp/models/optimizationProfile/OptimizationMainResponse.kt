/*
 * Holds an optimization result (an id, a status, an optional error and optional routes) that
 * converts to and from JSON through GsonUtils.json and travels through an Android Parcel. Each
 * Route carries ordered segments and dropped steps. Route.applyTo merges these into a Route2: it
 * gives each step a Direction from its incoming segment and marks dropped, late or blocked
 * high-priority steps with errors. It then reorders scheduled steps by segment order and
 * recalculates ETAs. Parcel writing and reading are hand-written in every class, so each
 * writeToParcel and its Creator must keep the same field order and counts.
 */
package com.pridavik.mywayapp.models.optimizationProfile

import android.os.Parcel
import android.os.Parcelable
import com.pridavik.mywayapp.models.JobTask
import com.pridavik.mywayapp.models.Priority
import com.pridavik.mywayapp.models.route.Route as Route2
import com.pridavik.mywayapp.models.route.withEtaRecalculated
import com.pridavik.mywayapp.models.step.enums.Direction
import com.pridavik.mywayapp.models.step.enums.Error
import com.pridavik.mywayapp.models.step.hasPriority
import com.pridavik.mywayapp.models.step.isFinished
import com.pridavik.mywayapp.models.step.isStart
import com.pridavik.mywayapp.models.step.isSupporting
import com.pridavik.mywayapp.models.step.replace
import com.pridavik.mywayapp.utils.GsonUtils
import kotlinx.serialization.Serializable

@Serializable
data class OptimizationMainResponse(
    val id: String,
    val status: String,
    val error: String?,
    val routes: List<Route>?
) : Parcelable {
    @Serializable
    data class Route(
        val profile: String,
        val segments: List<Segment>,
        val dropped: List<DroppedStep> = emptyList()
    ) : Parcelable {
        /**
         * Totals are summed over all segments on every access, so a route with no segments reports
         * 0 time and 0 distance.
         */
        val time: Long get() = segments.sumOf { it.time }
        val distance: Long get() = segments.sumOf { it.distance }
        val hasDropped: Boolean get() = dropped.isNotEmpty()

        fun applyTo(route: Route2): Route2 {
            val steps = route.steps.toMutableList()
            segments.forEach { segment ->
                val from = route.steps.first { it.id == segment.from }
                val to = steps.first { it.id == segment.to }
                steps.replace(
                    old = to,
                    new = to.withDirection(Direction(from.id, segment.time, segment.distance.toDouble(), segment.geometry))
                )
            }

            val droppedIds = dropped.map { it.id }.toSet()

            // Errors are cleared first so none survive from an earlier application. The following
            // maps run in order, and a later map wins: a step that is both dropped and late ends
            // with InvalidTimeWindow.
            val updatedSteps = steps
                .map { it.withError(null) }
                .map { step ->
                    if (droppedIds.contains(step.id)) {
                        // The dropped reason and code become the step's Error; droppedIds makes
                        // the membership test cheap before this linear lookup.
                        val item = dropped.firstOrNull { it.id == step.id }
                        step.withError(item?.let { Error(it.reason, it.code) })
                    } else {
                        step
                    }
                }
                .map {
                    // Only a positive lateness counts; zero or null lateness leaves the step as it
                    // is.
                    it.lateness
                        ?.takeIf { time -> time > 0 }
                        ?.let { time -> it.withError(Error.InvalidTimeWindow) }
                        ?: it
                }
                .toMutableList()
            // A step that matches none of these three filters does not appear in the returned
            // route.
            val finished = updatedSteps.filter { it.isFinished }
            val notFinished = updatedSteps.filter { it.isScheduled }.toMutableList()
            val skipped = updatedSteps.filter { it.isSkipped }

            // Steps are ordered by the index of the segment that ends at them. A step with no
            // incoming segment gets -1 and sorts ahead of all others, and the stable sort keeps
            // ties in their input order.
            val sorted = notFinished.sortedWith(
                compareBy { step -> segments.indexOfFirst { it.to == step.id } }
            ).toMutableList()
            // A high-priority job preceded by an ordinary scheduled step cannot be served as soon as possible
            sorted.forEachIndexed { index, step ->
                if (step.isScheduledJob && (step.task as? JobTask)?.priority == Priority.High) {
                    // At index 0, getOrNull returns null, so the first scheduled step is never
                    // marked InvalidAsap.
                    val prevStep = sorted.getOrNull(index - 1)
                    if (prevStep != null
                        && !prevStep.isStart
                        && !prevStep.isSupporting()
                        && !prevStep.isFinished
                        && !prevStep.hasPriority(Priority.High)
                    ) {
                        sorted.replace(step, step.withError(Error.InvalidAsap))
                    }
                }
            }

            // The result order is finished steps, then the sorted scheduled steps, then skipped
            // steps. ETAs are recomputed only after this order is final.
            return route.deepCopy(
                steps = (finished + sorted + skipped)
            ).withEtaRecalculated()
        }

        /**
         * Write order is profile, segment count, segments, dropped count, dropped steps;
         * Creator.createFromParcel reads them back in exactly this order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(profile)
            parcel.writeInt(segments.size)
            segments.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(dropped.size)
            dropped.forEach { it.writeToParcel(parcel, flags) }
        }

        override fun describeContents(): Int = 0

        class Creator : Parcelable.Creator<Route> {
            override fun createFromParcel(parcel: Parcel): Route {
                // profile is written as a non-null String, so the !! holds for parcels produced by
                // writeToParcel above.
                val profile = parcel.readString()!!
                val segmentsCount = parcel.readInt()
                val segments = mutableListOf<Segment>().apply {
                    repeat(segmentsCount) {
                        add(Segment.CREATOR.createFromParcel(parcel))
                    }
                }
                val droppedCount = parcel.readInt()
                val dropped = mutableListOf<DroppedStep>().apply {
                    repeat(droppedCount) {
                        add(DroppedStep.CREATOR.createFromParcel(parcel))
                    }
                }
                return Route(profile, segments, dropped)
            }

            override fun newArray(size: Int): Array<Route?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Route> = Creator()
        }
    }

    @Serializable
    data class Segment(
        val from: String,
        val to: String,
        val time: Long,
        val distance: Long,
        val geometry: String
    ) : Parcelable {
        /**
         * Fields are written in constructor order, matching the positional reads in
         * Segment.Creator.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(from)
            parcel.writeString(to)
            parcel.writeLong(time)
            parcel.writeLong(distance)
            parcel.writeString(geometry)
        }

        override fun describeContents(): Int = 0

        class Creator : Parcelable.Creator<Segment> {
            override fun createFromParcel(parcel: Parcel): Segment {
                return Segment(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Segment?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Segment> = Creator()
        }
    }

    @Serializable
    data class DroppedStep(
        val id: String,
        val reason: String,
        val code: Int
    ) : Parcelable {
        /**
         * The id, reason and code order must match the reads in DroppedStep.Creator.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(reason)
            parcel.writeInt(code)
        }

        override fun describeContents(): Int = 0

        class Creator : Parcelable.Creator<DroppedStep> {
            override fun createFromParcel(parcel: Parcel): DroppedStep {
                return DroppedStep(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<DroppedStep?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DroppedStep> = Creator()
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(status)
        // error is the only nullable string here; Creator reads it without !!.
        parcel.writeString(error)
        // A leading flag separates a null list (0) from a present one (1, followed by size and
        // routes), so an empty list still reads back as empty rather than null.
        if (routes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(routes.size)
            routes.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Uses the same GsonUtils.json instance as fromJson, so a response encoded here decodes there.
     */
    fun jsonString(): String {
        return GsonUtils.json.encodeToString(serializer(), this)
    }

    class Creator : Parcelable.Creator<OptimizationMainResponse> {
        override fun createFromParcel(parcel: Parcel): OptimizationMainResponse {
            return OptimizationMainResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null
                else mutableListOf<Route>().apply {
                    repeat(parcel.readInt()) {
                        add(Route.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<OptimizationMainResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OptimizationMainResponse> = Creator()

        fun fromJson(string: String): OptimizationMainResponse {
            return GsonUtils.json.decodeFromString(serializer(), string)
        }
    }
}
