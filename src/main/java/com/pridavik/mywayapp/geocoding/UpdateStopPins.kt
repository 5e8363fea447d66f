/*
 * Builds map pins for a route's stops. For each step, it picks a pin layout from the task kind
 * (job, start or end) and the step's progress flags, tints it with the task's colour and fills in
 * its number label. Each stop's coordinate is appended to the caller's
 * addressListForCollectCenter, and that same list supplies every marker's position by loop index,
 * so the two must stay aligned. Each inflated view is rendered to a bitmap and queued as
 * MarkerOptions in the fragment's markerOptionsList, and only after all steps are handled is
 * SelectNewStopMarkers run on the main dispatcher.
 */
package com.pridavik.mywayapp.geocoding

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.models.EndTask
import com.pridavik.mywayapp.models.JobTask
import com.pridavik.mywayapp.models.StartTask
import com.pridavik.mywayapp.models.route.Route
import com.pridavik.mywayapp.models.step.Step
import com.pridavik.mywayapp.utils.ext.loadBitmapFromView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspends because inflation goes through inflateOnMain and the final update switches to
 * Dispatchers.Main. Steps are handled one after another in list order, and failures while building
 * markers or during the final update are swallowed rather than thrown to the caller.
 */
@SuppressLint("PotentialBehaviorOverride", "InflateParams")
suspend fun PagerMapFragment.updateStopPins(
    updatedSteps: List<Step>,
    route: Route,
    addressListForCollectCenter: MutableList<LatLng>
) {
    updatedSteps.forEachIndexed { index, step ->

        val addresses = mutableListOf<LatLng>()

        // Stays null for task types matched by none of the branches below, and the marker is then
        // built with a null icon.
        var customView: View? = null

        // When the fragment is not added, requireContext would throw, so the whole step is
        // skipped: no coordinate is recorded and no marker is queued, though index still advances
        // for the next step.
        if (isAdded) {
            when (step.task) {

                is JobTask -> {
                    // Finished job steps take the plain finished pin with no tinting, and this
                    // check takes precedence over the skipped and active states.
                    if (step.isFinished) {
                        customView =
                            inflateOnMain(R.layout.finished_stop_map_pin)

                    } else if (step.isSkipped) {
                        customView =
                            inflateOnMain(R.layout.custom_skip_pin)

                        val customMapIconInner =
                            customView.requireViewById<ImageView>(R.id.customMapIconInner)
                        val locationTextSkip =
                            customView.requireViewById<TextView>(R.id.locationTextSkip)
                        val skipLine =
                            customView.requireViewById<View>(R.id.skipLine)

                        // The task's tint resource is resolved to a colour and applied to the
                        // icon, the strike line and the text, so a skipped pin keeps its task
                        // colour.
                        val tintColor = step.task.tint.colorResId

                        val color = ContextCompat.getColor(requireContext(), tintColor)

                        customMapIconInner.setColorFilter(color, PorterDuff.Mode.SRC_IN)

                        skipLine.setBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                tintColor
                            )
                        )
                        locationTextSkip.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                tintColor
                            )
                        )

                    } else if (step.isActive && step.isScheduled) {
                        // indexOf finds the first equal step, so for the last step the lookup goes
                        // one past the end and throws, leaving futureStep null; e.g. with 3 steps,
                        // the step at index 2 looks up index 3.
                        val futureStep = try {
                            updatedSteps[updatedSteps.indexOf(step) + 1]
                        } catch (e: Exception) {
                            null
                        }

                        // An active step shows as finished only when both it and the next step are
                        // completed; without a next step it keeps the active pin.
                        if (step.isCompleted && futureStep != null && futureStep.isCompleted) {
                            customView =
                                inflateOnMain(R.layout.finished_stop_map_pin)
                        } else {
                            customView =
                                inflateOnMain(R.layout.active_stop_map_pin)
                        }

                        // Whichever layout was chosen above is searched for the same three ids,
                        // and requireViewById throws if any of them is missing.
                        val jobTaskActiveMapPinStroke =
                            customView!!.requireViewById<ImageView>(R.id.jobTaskActiveMapPinStroke)
                        val customActiveMapIconInner =
                            customView.requireViewById<ImageView>(R.id.customActiveMapIconInner)
                        val activeLocationNumber =
                            customView.requireViewById<TextView>(R.id.activeLocationNumber)

                        val tintColor = step.task.tint.colorResId

                        // A completed step gets a filled look, with the stroke, inner icon and
                        // number background in the task colour and white digits; otherwise only
                        // the stroke and digits are coloured.
                        if (step.isCompleted) {
                            val color = ContextCompat.getColor(requireContext(), tintColor)

                            jobTaskActiveMapPinStroke.setColorFilter(
                                color,
                                PorterDuff.Mode.SRC_IN
                            )
                            customActiveMapIconInner.setColorFilter(
                                ContextCompat.getColor(
                                    requireContext(),
                                    tintColor
                                ), PorterDuff.Mode.SRC_IN
                            )

                            activeLocationNumber.setBackgroundColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    tintColor
                                )
                            )
                            activeLocationNumber.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.staticWhite
                                )
                            )
                        } else {
                            jobTaskActiveMapPinStroke.setColorFilter(
                                ContextCompat.getColor(
                                    requireContext(),
                                    tintColor
                                ), PorterDuff.Mode.SRC_IN
                            )

                            activeLocationNumber.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    tintColor
                                )
                            )
                        }
                    } else {
                        // getOrNull returns null for the last step instead of throwing, unlike the
                        // active branch above.
                        val futureStep = updatedSteps.getOrNull((updatedSteps.indexOf(step) + 1))
                        // Looks only at steps before this one; e.g. for the step at index 2 it
                        // checks indices 0 and 1, and for the first step the list is empty, so the
                        // result is false.
                        val thereAreUncompletedTasks =
                            updatedSteps.take(updatedSteps.indexOf(step))
                                .any { !it.isCompleted }


                        // A completed step shows as finished only when every earlier step is
                        // completed and the next step is either completed or absent, so finished
                        // pins form a run starting from the first step.
                        if (step.isCompleted && !thereAreUncompletedTasks
                            && ((futureStep != null && futureStep.isCompleted) || futureStep == null)
                        ) {
                            customView =
                                inflateOnMain(R.layout.finished_stop_map_pin)
                        } else {
                            customView =
                                inflateOnMain(R.layout.custom_map_pin2)

                            val jobTaskMapPinStroke =
                                customView.requireViewById<ImageView>(R.id.jobTaskMapPinStroke)
                            val customMapIconInner =
                                customView.requireViewById<ImageView>(R.id.customMapIconInner)
                            val locationText =
                                customView.requireViewById<TextView>(R.id.locationText)

                            val tintColor = step.task.tint.colorResId

                            // A non-empty completionStates selects the filled style, the same
                            // colouring the completed active pin uses, while an empty list gives
                            // the outline style.
                            if (step.completionStates.isNotEmpty()) {

                                val color = ContextCompat.getColor(requireContext(), tintColor)


                                jobTaskMapPinStroke.setColorFilter(
                                    color,
                                    PorterDuff.Mode.SRC_IN
                                )

                                customMapIconInner.setColorFilter(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        tintColor
                                    ), PorterDuff.Mode.SRC_IN
                                )

                                locationText.setBackgroundColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        tintColor
                                    )
                                )
                                locationText.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.staticWhite
                                    )
                                )
                            } else {

                                jobTaskMapPinStroke.setColorFilter(
                                    ContextCompat.getColor(requireContext(), tintColor),
                                    PorterDuff.Mode.SRC_IN
                                )

                                locationText.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        tintColor
                                    )
                                )
                            }
                        }
                    }
                }

                is StartTask -> {
                    // The start pin becomes the finished pin once the route is active, its second
                    // step is completed and the start step itself is no longer active.
                    customView = if (step.isFinished) {
                        inflateOnMain(R.layout.finished_stop_map_pin)
                    } else try {

                        // route.steps[1] throws when the route has fewer than two steps, and the
                        // catch below then falls back to the home pin.
                        if (route.steps[1].isCompleted && route.isActive && !step.isActive) {

                            inflateOnMain(R.layout.finished_stop_map_pin)
                        } else if (!route.isCompleted) {

                            inflateOnMain(R.layout.custom_pin_home)
                        } else {

                            inflateOnMain(R.layout.finished_stop_map_pin)
                        }

                    } catch (e: Exception) {

                        inflateOnMain(R.layout.custom_pin_home)
                    }
                }

                is EndTask -> {

                    customView = if (step.isFinished) {

                        inflateOnMain(R.layout.finished_stop_map_pin)
                    } else {

                        // True when any step still in the scheduled list is active.
                        val isThereAnySkippedTask = route.scheduledList.any { it.isActive }

                        // The flag becomes a finished pin either when the route is running,
                        // nothing scheduled is active and the end step is not active, or when the
                        // route is completed.
                        if (!isThereAnySkippedTask && !step.isActive && route.isActive) {

                            inflateOnMain(R.layout.finished_stop_map_pin)
                        } else if (route.isCompleted) {

                            inflateOnMain(R.layout.finished_stop_map_pin)
                        } else {

                            inflateOnMain(R.layout.custom_flag_pin)
                        }
                    }
                }

                else -> {}
            }
        } else {
            // Acts as continue for forEachIndexed and moves on to the next step.
            return@forEachIndexed
        }

        // This second pass over the same task kinds records coordinates and labels, and it runs
        // for every step that reaches this point even when customView is null.
        when (step.task) {

            is JobTask -> {
                // Skipped jobs only go into the shared list, while other jobs also add their own
                // coordinate to the local addresses list, followed by the previous step's
                // placemark position.
                if (step.isSkipped) {
                    addressListForCollectCenter.add(
                        LatLng(
                            step.task.coordinate.lat,
                            step.task.coordinate.lng
                        )
                    )
                } else {
                    addresses.add(
                        LatLng(
                            step.task.coordinate.lat,
                            step.task.coordinate.lng
                        )
                    )
                    addressListForCollectCenter.add(
                        LatLng(
                            step.task.coordinate.lat,
                            step.task.coordinate.lng
                        )
                    )

                    // Only added when a previous step exists, and it reads the previous task's
                    // placemark position rather than its coordinate.
                    if (step.prev != null)
                        addresses.add(
                            LatLng(
                                step.prev?.task!!.placemark.position.lat, step.prev?.task!!.placemark.position.lng
                            )
                        )
                }

                // findViewById returns null when the inflated layout lacks the id, so only the
                // label present in the chosen pin is set.
                customView?.findViewById<TextView>(R.id.locationTextSkip)?.text =
                    step.number.toString()
                customView?.findViewById<TextView>(R.id.activeLocationNumber)?.text =
                    step.number.toString()

                // A step without a number falls back to the route's numberOfJobs on the standard
                // pin label.
                if (step.number == null) customView?.findViewById<TextView>(R.id.locationText)?.text =
                    route.numberOfJobs.toString()
                else customView?.findViewById<TextView>(R.id.locationText)?.text =
                    step.number.toString()
            }

            is StartTask -> {

                // The start coordinate is inserted at the front rather than appended, which shifts
                // every entry already in the list by one, and positions are later read from this
                // list by loop index.
                addressListForCollectCenter.add(
                    0,
                    LatLng(step.task.coordinate.lat, step.task.coordinate.lng)
                )
            }

            else -> {

                // End steps, and any other task type, land here, and the local path points are
                // gathered only while the route is active.
                if (route.isActive) {

                    val scheduledList = route.scheduledList
                    val finishedList = route.finishedList

                    // The scheduled and finished counts together give the index of the next step;
                    // e.g. 2 scheduled and 3 finished on an 8-step route reads steps[5], while a
                    // total of 8 or more would be out of range and is skipped.
                    if (scheduledList.isNotEmpty() && scheduledList.size + finishedList.size < route.steps.size) {

                        val position =
                            route.steps[route.scheduledList.size + finishedList.size].task.placemark.position
                        addresses.add(
                            LatLng(
                                position.lat,
                                position.lng
                            )
                        )
                    }

                    addresses.add(
                        LatLng(
                            step.task.coordinate.lat,
                            step.task.coordinate.lng
                        )
                    )
                }

                // Unlike the path points above, this coordinate is appended whether or not the
                // route is active.
                addressListForCollectCenter.add(
                    LatLng(
                        step.task.coordinate.lat,
                        step.task.coordinate.lng
                    )
                )
            }
        }


        // Steps with a consistent direction get an additional marker
        if (step.isDirectionConsistent()) {
            // The view is rendered again into a separate bitmap for this extra marker, which takes
            // the same position as the regular one.
            val bitmap = customView?.let { loadBitmapFromView(it) }
            val icon = bitmap?.let { BitmapDescriptorFactory.fromBitmap(bitmap) }

            try {
                // The position comes from the shared list at the loop index; an index past the end
                // throws and is swallowed, so no marker is queued for that step.
                val markerOptions = MarkerOptions()
                    .position(addressListForCollectCenter[index])
                    .icon(icon)

                markerOptionsList.add(markerOptions)
            } catch (_: Exception) {
            }
        }

        // This is the code we use for putting pins
        val bitmap = customView?.let { loadBitmapFromView(it) }
        // A null customView gives a null icon here as well.
        val icon = bitmap?.let { BitmapDescriptorFactory.fromBitmap(bitmap) }

        try {
            val markerOptions = MarkerOptions()
                .position(addressListForCollectCenter[index])
                .icon(icon)

            // markerOptionsList is a fragment member that only grows here, since nothing in this
            // function clears it.
            markerOptionsList.add(markerOptions)
        } catch (_: Exception) {
        }
    }

    // Runs only after the loop, so every queued MarkerOptions is in place first. Inside
    // withContext, this refers to the coroutine scope, which is what gets passed to update, and
    // any exception from it is discarded.
    try {
        withContext(Dispatchers.Main) {
            SelectNewStopMarkers(this@updateStopPins).update(this)
        }
    } catch (_: Exception) {
    }
}
