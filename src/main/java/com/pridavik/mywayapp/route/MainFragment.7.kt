package com.pridavik.mywayapp.route

import android.hardware.SensorEventListener
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.databinding.FragmentMainBinding
import com.pridavik.mywayapp.db.entities.Placemark
import com.pridavik.mywayapp.db.entities.toEndStep
import com.pridavik.mywayapp.db.entities.toJobStep
import com.pridavik.mywayapp.db.entities.toStartStep
import com.pridavik.mywayapp.location.LocationListener
import com.pridavik.mywayapp.models.EndTask
import com.pridavik.mywayapp.models.JobTask
import com.pridavik.mywayapp.models.StartTask
import com.pridavik.mywayapp.models.route.Route
import com.pridavik.mywayapp.models.step.Step
import com.pridavik.mywayapp.models.step.enums.Tint
import com.pridavik.mywayapp.optimization.view.OptimizationOptionDialog
import com.pridavik.mywayapp.utils.ext.loadBitmapFromView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import unnamed.applyBackgroundColor
import unnamed.applyColor
import unnamed.applyFilter
import unnamed.decodePolyline
import unnamed.gone

@AndroidEntryPoint
class MainFragment : Hilt_MainFragment<FragmentMainBinding>(), LocationListener,
    OptimizationOptionDialog.OnClickReOptimize, PopupMenu.OnMenuItemClickListener,
    SensorEventListener {

    private var addHomeAddressJob: Job? = null
    internal var address: Placemark? = null
    internal var googleMap: GoogleMap? = null
    internal var myMarker: Marker? = null
    private lateinit var addressLatLngList2: MutableList<LatLng>
    private lateinit var scheduledStepList: MutableList<Step>
    private fun renderToMap(route: Route) {
        // Nothing is drawn until the map is available.
        val googleMap = googleMap ?: return
        val steps = route.steps.toMutableList()
        val latLngSch = mutableListOf<LatLng>()
        val markerOptionsList = mutableListOf<MarkerOptions>()
        val polylineOptionsList = mutableListOf<PolylineOptions>()
        val polylines = mutableListOf<Polyline>()

        if (steps.isNotEmpty()) {
            steps.forEachIndexed { i, stop ->
                val twoLocationList = mutableListOf<LatLng>()

                // Inflated with no parent, because the view is only rendered to a bitmap for a
                // marker icon and never attached.
                val newView = when (stop.task) {
                    is JobTask -> {
                        when {
                            // A step with no next has a null stop.next, so the comparison is false
                            // and the last step never takes this branch.
                            stop.isFinished && route.isActive && stop.next?.isActive == false -> {
                                layoutInflater.inflate(
                                    R.layout.finished_stop_map_pin,
                                    null
                                )
                            }
                            stop.isSkipped -> {
                                layoutInflater.inflate(R.layout.custom_skip_pin, null).apply {
                                    val imageView =
                                        findViewById<ImageView>(R.id.customMapIconInner)
                                    val skipedText =
                                        findViewById<TextView>(R.id.locationTextSkip)
                                    val skipLine = findViewById<View>(R.id.skipLine)
                                    val tintRes = stop.task.tint.colorResId
                                    imageView?.applyFilter(tintRes)
                                    skipLine?.applyBackgroundColor(tintRes)
                                    skipedText?.applyColor(tintRes)

                                }
                            }
                            stop.isActive && stop.isScheduled -> {
                                scheduledStepList.add(stop)
                                // Indexing past the end throws, so the last step gets a null
                                // nextStop, the same as getOrNull further down.
                                val nextStop = try {
                                    steps[i + 1]
                                } catch (_: Exception) {
                                    null
                                }
                                val isPrevIsCompleted =
                                    stop.isCompleted && nextStop?.isCompleted == true
                                val newView = if (isPrevIsCompleted) {
                                    layoutInflater.inflate(R.layout.finished_stop_map_pin, null)
                                } else {
                                    layoutInflater.inflate(R.layout.active_stop_map_pin, null)
                                }
                                val pinStroke =
                                    newView?.findViewById<ImageView>(R.id.jobTaskActiveMapPinStroke)
                                val pinInner =
                                    newView?.findViewById<ImageView>(R.id.customActiveMapIconInner)
                                val pinText =
                                    newView?.findViewById<TextView>(R.id.activeLocationNumber)

                                val tintRes = stop.task.tint.colorResId
                                if (stop.isCompleted) {
                                    pinStroke?.applyFilter(tintRes)
                                    pinInner?.applyFilter(tintRes)
                                    pinText?.applyColor(tintRes)
                                    // The later applyColor call sets the final text colour, so
                                    // completed active pins show white numbers.
                                    pinText?.applyColor(R.color.staticWhite)


                                } else {
                                    pinStroke?.applyFilter(tintRes)
                                    pinText?.applyColor(tintRes)
                                }

                                newView
                            }

                            else -> {
                                scheduledStepList.add(stop)
                                val nextStop = steps.getOrNull(i + 1)
                                // indexOf returns the first equal element, so if two steps compare
                                // equal, both are judged by the prefix before the first one.
                                val prevStops = steps.take(steps.indexOf(stop))
                                val hasIncompletePrev = prevStops.any { !it.isCompleted }
                                // Uses the finished pin only for a completed stop with no
                                // incomplete stop before it. The next stop must be absent or
                                // completed, and the route must be active; otherwise the numbered
                                // pin below is used.
                                if (stop.isCompleted && !(nextStop != null && !nextStop.isCompleted) && !hasIncompletePrev && currentRoute.isActive) {
                                    layoutInflater.inflate(R.layout.finished_stop_map_pin, null)
                                } else {
                                    layoutInflater.inflate(R.layout.custom_map_pin2, null).apply {
                                        val pinStroke =
                                            findViewById<ImageView>(R.id.jobTaskMapPinStroke)
                                        val pinInner = findViewById<ImageView>(R.id.customMapIconInner)
                                        val pinText = findViewById<TextView>(R.id.locationText)

                                        val tintRes = stop.task.tint.colorResId

                                        if (stop.completionStates.isNotEmpty()) {
                                            pinStroke?.applyFilter(tintRes)
                                            pinInner?.applyFilter(tintRes)
                                            pinText.applyBackgroundColor(tintRes)
                                            pinText.applyColor(R.color.staticWhite)
                                        } else {
                                            pinStroke?.applyFilter(tintRes)
                                            pinText?.applyColor(tintRes)
                                        }
                                    }
                                }
                            }
                        }

                    }
                    is StartTask -> {
                        when {
                            (stop.isFinished || stop.isCompleted) && currentRoute.isActive && stop.next?.isActive == false -> {
                                layoutInflater.inflate(
                                    R.layout.finished_stop_map_pin,
                                    null
                                )
                            }
                            stop.isActive -> layoutInflater.inflate(
                                R.layout.custom_pin_home_active,
                                null
                            )
                            else -> layoutInflater.inflate(R.layout.custom_pin_home, null)
                        }

                    }
                    is EndTask -> {
                        if ((stop.isFinished || stop.isCompleted) && currentRoute.isActive) {
                            layoutInflater.inflate(R.layout.finished_stop_map_pin, null)

                        } else {
                            layoutInflater.inflate(R.layout.custom_flag_pin, null)
                        }

                    }
                    else -> {
                        layoutInflater.inflate(R.layout.supporting_layout, null)
                    }
                }
                when (stop.task) {
                    is JobTask -> {
                        val latLng = LatLng(stop.task.coordinate.lat, stop.task.coordinate.lng)
                        latLngSch.add(latLng)

                        if (currentRoute.isActive) {
                            twoLocationList.add(latLng)
                        }

                        stop.prev?.let { prev ->
                            val prevPos = prev.task.placemark.position
                            twoLocationList.add(LatLng(prevPos.lat, prevPos.lng))
                        }

                        // Each pin layout has its own number view. Lookups for ids the inflated
                        // layout lacks return null, and the safe calls skip them.
                        val locationText = newView?.findViewById<TextView>(R.id.locationText)
                        locationText?.text = "${stop.number}"

                        val skipedText = newView?.findViewById<TextView>(R.id.locationTextSkip)
                        skipedText?.text = "${stop.number}"

                        val skipedActiveText =
                            newView?.findViewById<TextView>(R.id.activeLocationNumber)
                        skipedActiveText?.text = "${stop.number}"
                    }

                    is StartTask -> {
                        // The start coordinate always goes to index 0. The latLngSch[i] lookups
                        // below therefore give each step its own position only when the StartTask
                        // step is at index 0; a later one would shift every earlier entry by one.
                        latLngSch.add(
                            0,
                            LatLng(stop.task.coordinate.lat, stop.task.coordinate.lng)
                        )
                    }
                    else -> {
                        val latLng = LatLng(stop.task.coordinate.lat, stop.task.coordinate.lng)
                        if (currentRoute.isActive) {
                            // The index is the count of scheduled and finished steps. With 2
                            // scheduled, 1 finished and 5 steps, that points at steps[3]. The size
                            // check keeps it inside the list.
                            if (route.scheduledList.isNotEmpty() &&
                                (route.scheduledList.size + route.finishedList.size < route.steps.size)
                            ) {
                                val nextStop =
                                    route.steps[route.scheduledList.size + route.finishedList.size]
                                val nextPos = nextStop.task.placemark.position
                                twoLocationList.add(LatLng(nextPos.lat, nextPos.lng))
                            }
                            twoLocationList.add(latLng)
                        }
                        latLngSch.add(latLng)
                    }
                }

                // With no encoded polyline, path is null and the options are created without
                // points.
                if (stop.isDirectionConsistent || stop.isPrevFinished) {
                    val path = stop.direction?.encodedPolyline?.let {
                        decodePolyline(it)
                    }

                    val lineCustom: PolylineOptions
                    val innerLineCustom: PolylineOptions

                    // The active stop gets a thicker line (22 outer, 14 inner) than other stops
                    // (13 outer, 8 inner).
                    if (stop.isActive) {
                        lineCustom = PolylineOptions().apply {
                            width(22f)
                            color(ContextCompat.getColor(requireContext(), stop.task.tint.colorResId))
                            geodesic(true)
                        }
                        innerLineCustom = PolylineOptions().apply {
                            width(14f)
                            color(
                                ContextCompat.getColor(
                                    requireContext(),
                                    Tint.getBackgroundLineColor(stop.task.tint)
                                )
                            )
                            geodesic(true)
                        }
                    } else {
                        lineCustom = PolylineOptions().apply {
                            width(13f)
                            color(ContextCompat.getColor(requireContext(), stop.task.tint.colorResId))
                            geodesic(true)
                        }
                        innerLineCustom = PolylineOptions().apply {
                            width(8f)
                            color(ContextCompat.getColor(requireContext(), R.color.whiteStatic))
                            geodesic(true)
                        }
                    }

                    path?.forEach { (lat, lng) ->
                        lineCustom.add(LatLng(lat, lng))
                        innerLineCustom.add(LatLng(lat, lng))
                    }

                    // The list is drawn in reverse, so lines put at the front end up on top.
                    if (stop.isActive) {
                        // Putting the active stop's pair at the front draws it above every other
                        // route line.
                        polylineOptionsList.add(0, innerLineCustom)
                        polylineOptionsList.add(1, lineCustom)
                    }
                    val isPrevIsCompleted =
                        stop.isCompleted && !steps.take(steps.indexOf(stop)).any { !it.isCompleted }
                    // A stop whose earlier steps are all completed, and which is itself completed,
                    // adds nothing here. An active stop can also reach this branch, so its pair is
                    // then listed both at the front and at the end.
                    if (!isPrevIsCompleted) {
                        polylineOptionsList.add(innerLineCustom)
                        polylineOptionsList.add(lineCustom)
                    }
                    val markerIcon = newView?.loadBitmapFromView()?.let {
                        BitmapDescriptorFactory.fromBitmap(it)
                    }

                    val markerOptions = MarkerOptions()
                        .position(latLngSch[i])
                        .icon(markerIcon)
                    markerOptionsList.add(markerOptions)

                }
                // This marker is added for every step, whether or not the direction check above
                // passed.
                val markerIcon = newView?.loadBitmapFromView()?.let {
                    BitmapDescriptorFactory.fromBitmap(it)
                }

                val markerOptions = MarkerOptions()
                    .position(latLngSch[i])
                    .icon(markerIcon)
                markerOptionsList.add(markerOptions)
            }


            // Every step adds at least one marker option, so for a non-empty route this always
            // clears the map and redraws all overlays from scratch.
            if (markerOptionsList.isNotEmpty()) {
                googleMap.clear()
                // Later polylines draw over earlier ones, so iterating in reverse puts entries at
                // the front of the list on top. A stop's pair is stored inner-then-outer, so the
                // wide tinted line goes down first and the narrower line covers its middle.
                polylineOptionsList.asReversed().forEach { line ->
                    val polyline = googleMap.addPolyline(line)
                    polylines.add(polyline)
                }
                markerOptionsList.asReversed().forEach { marker ->
                    googleMap.addMarker(marker)
                }
            }
            addressLatLngList2 = latLngSch
        } else {
            // The lateinit list must already have been assigned by an earlier non-empty render, or
            // reading it throws.
            addressLatLngList2.clear()
            googleMap.clear()
        }
        // googleMap.clear() removes every marker, so any reference kept here would point at a
        // removed marker.
        myMarker = null
    }
    private fun drawDashLine(
        stop: Step,
        updatedSteps: List<Step>,
        twoLocationList: List<LatLng>,
        polylineOptionsList: MutableList<PolylineOptions>
    ) {
        // The dashed connector is drawn unless the stop is completed and every earlier step is
        // completed too.
        val prevStops = updatedSteps.take(updatedSteps.indexOf(stop))
        val hasIncompletePrev = prevStops.any { !it.isCompleted }

        if (!stop.isCompleted || hasIncompletePrev) {
            val lineDash = PolylineOptions()
                .addAll(twoLocationList)
                .color(ContextCompat.getColor(requireContext(), stop.task.tint.colorResId))
                .width(5f)
                .pattern(arrayListOf(Dash(7f), Gap(6f)))
            polylineOptionsList.add(lineDash)
        }
    }
    private fun addStart() {
        // A completed route shows the edit dialog instead of taking the new start.
        if (currentRoute.isCompleted) {
            showEditDialog()
        } else
            address?.let {
                routeViewModel.addStop(it.toStartStep())
                addressViewModel.insertAddressToRoom(it) {}
                scrollUp()
                // After one second, prompts for an end stop only if the coroutine is still active
                // and the route has no end. The job handle is kept in addHomeAddressJob.
                addHomeAddressJob = launchOnMainWithDelay(1000) {
                    if (isActive && !currentRoute.hasEnd) {
                        addEndStopDialog()
                    }
                }
            }
    }
    private fun addStops() {
        // The stop limit is checked before completion, so a full route shows the limit message
        // even when it is also completed.
        if (currentRoute.jobsMaxStopsLimit) {
            showMaxStopLimit()
        } else if (currentRoute.isCompleted) {
            showEditDialog()
        } else {
            address?.let {
                routeViewModel.addStop(it.toJobStep(currentRoute))
                addressViewModel.insertAddressToRoom(address!!) {}
                binding.letsGoBtnField.gone()
                scrollToNewStop(currentRoute)
            }
        }
    }
    private fun addEnd() {
        if (currentRoute.isCompleted) {
            showEditDialog()
        } else {
            address?.let {
                routeViewModel.addStop(it.toEndStep())
                addressViewModel.insertAddressToRoom(it) {}
                scrollToEndLocation(currentRoute)
            }
        }
    }
    /**
     * Returns the last index among scheduled and finished stops, or -1 when there are none. With 3
     * scheduled and 2 finished, it returns 4.
     */
    private fun findNewStopPosition(route: Route): Int {
        val nonEndStops = route.scheduledList + route.finishedList
        return if (nonEndStops.isEmpty()) {
            -1
        } else {
            nonEndStops.size - 1
        }
    }
}
