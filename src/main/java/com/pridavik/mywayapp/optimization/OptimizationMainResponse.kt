/*
 * Holds an optimization result: an id, a status, an optional error and routes, where each route
 * has segments and may have dropped steps. It lets the whole tree be written to and rebuilt from
 * an Android Parcel. Each type's writeToParcel writes its fields in a fixed order, and its Parcel
 * constructor reads them back in that same order. Nested lists are written as a count followed by
 * each element's own writeToParcel, and read back by calling the element's CREATOR that many
 * times. A parent's layout is therefore its children's layouts joined in order, so a change to one
 * writer's field order must be matched in its reader.
 */
package com.pridavik.mywayapp.optimization

import android.os.Parcel
import android.os.Parcelable

data class OptimizationMainResponse(
    val id: String,
    val status: String,
    val error: String?,
    val routes: List<Route>
) : Parcelable {

    data class DroppedStep(
        val id: String,
        val reason: String,
        val code: Int
    ) : Parcelable {
        /**
         * Reads in the same order writeToParcel writes; the !! throws if a null string appears
         * where id or reason is expected.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(reason)
            parcel.writeInt(code)
        }

        /**
         * Returns 0 because none of these fields hold file descriptors.
         */
        override fun describeContents() = 0

        /**
         * A companion object named CREATOR becomes the static CREATOR field that Android looks up
         * to rebuild this class.
         */
        companion object CREATOR : Parcelable.Creator<DroppedStep> {
            override fun createFromParcel(parcel: Parcel) = DroppedStep(parcel)
            override fun newArray(size: Int) = arrayOfNulls<DroppedStep>(size)
        }
    }

    data class Route(
        val profile: String,
        val segments: List<Segment>,
        val dropped: List<DroppedStep>?
    ) : Parcelable {

        /**
         * The segment count comes first, then that many segments, each read by Segment's own
         * constructor.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt().let { size ->
                ArrayList<Segment>(size).apply {
                    repeat(size) { add(Segment.CREATOR.createFromParcel(parcel)) }
                }
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                // A nonzero marker is followed by the count and then the steps, so two steps read
                // as 1, 2, step, step.
                parcel.readInt().let { size ->
                    ArrayList<DroppedStep>(size).apply {
                        repeat(size) { add(DroppedStep.CREATOR.createFromParcel(parcel)) }
                    }
                }
            }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(profile)
            parcel.writeInt(segments.size)
            for (segment in segments) {
                segment.writeToParcel(parcel, flags)
            }

            // Маркер: 0 — dropped відсутній, 1 — далі йдуть розмір і елементи
            val dropped = dropped
            // An empty list writes 1 then 0, so it comes back as an empty list rather than null.
            if (dropped == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(dropped.size)
                for (step in dropped) {
                    step.writeToParcel(parcel, flags)
                }
            }
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Route> {
            override fun createFromParcel(parcel: Parcel) = Route(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Route>(size)
        }
    }

    data class Segment(
        val from: String,
        val to: String,
        val time: Int,
        val distance: Long,
        val geometry: String
    ) : Parcelable {
        /**
         * The int and long reads must line up with writeInt(time) and writeLong(distance), or
         * every later value shifts.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readLong(),
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(from)
            parcel.writeString(to)
            parcel.writeInt(time)
            parcel.writeLong(distance)
            parcel.writeString(geometry)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Segment> {
            override fun createFromParcel(parcel: Parcel) = Segment(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Segment>(size)
        }
    }

    /**
     * The error field uses a plain readString, which can return null, so it fits the nullable
     * error field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt().let { size ->
            ArrayList<Route>(size).apply {
                repeat(size) { add(Route.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(status)
        // A null error needs no marker of its own, unlike dropped, because writeString accepts
        // null and readString returns it.
        parcel.writeString(error)
        parcel.writeInt(routes.size)
        for (route in routes) {
            route.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<OptimizationMainResponse> {
        /**
         * Called once for each route count entry by nothing else here; it is the entry point for
         * reading a whole response.
         */
        override fun createFromParcel(parcel: Parcel) = OptimizationMainResponse(parcel)
        override fun newArray(size: Int) = arrayOfNulls<OptimizationMainResponse>(size)
    }
}
