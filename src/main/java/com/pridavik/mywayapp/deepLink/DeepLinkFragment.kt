/*
 * Shows a bottom sheet that takes a route code from its arguments, asks the route view model to
 * load that route, and displays the result as map markers and a grouped list. onViewCreated sets
 * everything up: it collects importedRoute, and each non-null route is stored in loadedRoute,
 * drawn on the map by selectNewStop and listed by buildMainList. The map arrives asynchronously,
 * so both the flow collector and the getMapAsync callback call selectNewStop, and markers appear
 * once both the route and the map exist. collectCenter then fits the camera to the stop positions
 * after the next layout pass. Cancel and Done tell the view model to drop or confirm the import,
 * then close the sheet.
 */
package com.pridavik.mywayapp.deepLink

import android.annotation.SuppressLint
import android.content.ContentValues.TAG
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.common.view.BaseBottomSheetDialogFragment
import com.pridavik.mywayapp.databinding.FragmentDeepLinkBinding
import com.pridavik.mywayapp.models.EndTask
import com.pridavik.mywayapp.models.JobTask
import com.pridavik.mywayapp.models.StartTask
import com.pridavik.mywayapp.models.route.Route
import com.pridavik.mywayapp.models.step.HeaderItem
import com.pridavik.mywayapp.models.step.ViewRouteModel
import com.pridavik.mywayapp.models.step.enums.Group
import com.pridavik.mywayapp.route.adapter.CurrentRouteAdapter
import com.pridavik.mywayapp.utils.ext.loadBitmapFromView
import kotlinx.coroutines.flow.collectLatest
import unnamed.onClick

/**
 * Bottom sheet for previewing an imported route; it is opened with a code stored under KEY_CODE.
 */
class DeepLinkFragment :
    BaseBottomSheetDialogFragment<FragmentDeepLinkBinding>(R.layout.fragment_deep_link) {
    /**
     * Created in onViewCreated; being lateinit, any access before that throws.
     */
    lateinit var currentRouteAdapter: DeeplinkRouteAdapter

    /**
     * Stays null until the getMapAsync callback runs; while it is null, selectNewStop skips adding
     * markers.
     */
    var googleMap: GoogleMap? = null
    /**
     * Keeps the last route from the flow so the map callback can draw it if the route arrived
     * before the map.
     */
    private var loadedRoute: Route? = null
    private var code = ""
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        currentRouteAdapter = DeeplinkRouteAdapter()

        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = currentRouteAdapter
        // Sets the content height to the full screen height so that, together with STATE_EXPANDED
        // in onResume, the sheet opens at full height.
        binding.deeplinklayout.updateLayoutParams {
            height = resources.displayMetrics.heightPixels
        }
        // A missing or blank code closes the sheet before any loading or map setup starts.
        code = arguments?.getString(KEY_CODE) ?: ""
        if (code.isBlank()) {
            dismiss()
            return
        }
        launchOnMain {
            routeViewModel.importedRoute
                .collectLatest {
                    // A null value means loading is still in progress, which shows the progress
                    // and loading views. A value whose first part is a route shows the success
                    // state and the Done button. The error text is shown only when second is true.
                    // Example: a route with false shows success and Done and hides the error text.
                    val route = it?.first
                    val hasError = it?.second == true
                    binding.progressBar.isVisible = it == null
                    binding.doneBtnField.isVisible = route != null
                    binding.name.text = route?.name
                    binding.loading.isVisible = it == null
                    binding.success.isVisible = route != null
                    binding.errorTextField.isVisible = hasError
                    if(route != null){
                        loadedRoute = route
                        selectNewStop(route)
                        buildMainList(route)
                    }
                }

        }
        // Starts the load whose result arrives through importedRoute.
        routeViewModel.loadRoute(code)
        val mapFragment = childFragmentManager
            .findFragmentById(R.id.mapViewDeeplink) as SupportMapFragment?

        mapFragment?.getMapAsync {
            googleMap = it
            it?.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    requireContext(), R.raw.silver_style
                )
            )
            loadedRoute?.let { route -> selectNewStop(route) }
        }

        // Cancelling drops the pending import in the view model, then closes the sheet.
        binding.cancelBtn onClick {
            routeViewModel.cancelImportingRoute()
            dismiss()
        }
        // Confirming keeps the imported route in the view model, then closes the sheet.
        binding.doneBtn onClick {
            routeViewModel.confirmImport()
            dismiss()
        }
    }

    /**
     * Inflates a pin view for each step according to its task type, renders it to a bitmap, and
     * adds a marker at locations[i]. Example: steps [Start, Job, End] give locations [start, job,
     * end], so marker 1 sits on the job.
     */
    fun selectNewStop(route: Route) {
        val locations = mutableListOf<LatLng>()
        val stops = route.steps.toMutableList()
        // With no steps, no marker is added and the camera does not move.
        if (route.steps.isNotEmpty()) {
            stops.forEachIndexed { i, step ->
                var view: View? = null
                when (step.task) {
                    is JobTask -> {
                        // Non-skipped jobs get a numbered pin whose stroke and text are tinted
                        // with the task's colour. Skipped jobs get the untinted skip pin.
                        if (step.group != Group.Skipped) {
                            view = layoutInflater.inflate(R.layout.custom_map_pin2, null)
                            val ivJobPin = view.findViewById(R.id.jobTaskMapPinStroke) as ImageView
                            val txtLocation = view.findViewById(R.id.locationText) as TextView
                            val color = step.task.tint.colorResId
                            ivJobPin.setColorFilter(ContextCompat.getColor(requireContext(), color), PorterDuff.Mode.SRC_IN);
                            txtLocation.setTextColor(ContextCompat.getColor(requireContext(), color))
                        } else {
                            view = layoutInflater.inflate(R.layout.custom_skip_pin, null)
                        }

                    }

                    is StartTask -> {
                        view = layoutInflater.inflate(R.layout.custom_pin_home, null)
                    }

                    is EndTask -> {
                        view = layoutInflater.inflate(R.layout.custom_flag_pin, null)
                    }
                }

                // Records the step's position. Skipped and non-skipped jobs add the same
                // coordinates.
                when (step.task) {
                    is JobTask -> {
                        val mark = step.task.placemark
                        if (step.group != Group.Skipped) {
                            locations.add(LatLng(mark.position.lat, mark.position.lng))
                        } else {
                            locations.add(LatLng(mark.position.lat, mark.position.lng))
                        }
                        // The number goes into locationText or locationTextSkip, whichever exists
                        // in the inflated layout; the safe calls ignore the missing one.
                        view?.findViewById<TextView>(R.id.locationText)?.text =
                            (step.number).toString()
                        view?.findViewById<TextView>(R.id.locationTextSkip)?.text =
                            (step.number).toString()
                    }

                    is StartTask -> {
                        // Inserting at index 0 moves every position added earlier in this loop one
                        // place later.
                        val startPosition = step.task.placemark
                        // the start point always goes to the front of the list
                        locations.add(0, LatLng(startPosition.position.lat, startPosition.position.lng))
                    }

                    else -> {
                        // Every task that is neither a JobTask nor a StartTask is cast to EndTask
                        // here.
                        val mark = (step.task as EndTask).placemark
                        locations.add(LatLng(mark.position.lat, mark.position.lng))
                    }
                }

                // The view is null only when the task matched none of the three types, and the
                // marker then gets a null icon.
                var bmp: Bitmap? = null
                if (view != null) {
                    bmp = loadBitmapFromView(view)
                }

                val markerOptions = MarkerOptions()
                    .position(locations[i])
                    .icon(if (bmp == null) null else BitmapDescriptorFactory.fromBitmap(bmp))

                // If getMapAsync has not delivered the map yet, markers for this route are
                // added once the map arrives.
                if (googleMap != null)
                    googleMap?.addMarker(markerOptions)
            }
            // Runs even while the map is null; the camera calls inside are null-safe.
            collectCenter(locations)
        }
    }

    /**
     * Waits for the next global layout of mapDeeplink, because a bounds camera update needs the
     * map view to have a size. It then fits the camera to a box that includes every location, with
     * 100 px of padding. Any exception from building the bounds or moving the camera is only
     * logged.
     */
    private fun collectCenter(locationsList: List<LatLng>) {
        val viewTreeObserver: ViewTreeObserver = binding.mapDeeplink.viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                try {
                    // remove the listener to prevent being called multiple times
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val latLngBuilder: LatLngBounds.Builder = LatLngBounds.builder()
                    locationsList.forEach {
                        latLngBuilder.include(it)
                    }
                    val latLngBounds: LatLngBounds = latLngBuilder.build()
                    val cameraUpdate: CameraUpdate =
                        CameraUpdateFactory.newLatLngBounds(latLngBounds, 100)
                    // Top padding of 100 px shifts the usable map area below the top edge.
                    googleMap?.setPadding(0, 100, 0, 0)
                    googleMap?.animateCamera(cameraUpdate)
                } catch (e: Exception) {
                    Log.d(TAG, "onGlobalLayout: Catch  ${e.message}")
                }
            }

        })

    }

    // build the list of headers and stops shown by the adapter
    fun buildMainList(currentRoute: Route) {
        // Rows are ordered as: job-count header, optional home row, scheduled jobs, a skipped
        // header if any, then skipped stops. i numbers them in order. Example: a start, two
        // scheduled and one skipped job give indices 0 (header), 1 (home), 2 and 3, 4 (skipped
        // header) and 5.
        val viewRouteModels = ArrayList<ViewRouteModel>()
        launchOnMain {
            viewRouteModels.clear()
            var i = 0
            // startedAt is force-unwrapped, so a route without it throws inside this coroutine,
            // and the adapter then receives no list.
            val header =
                ViewRouteModel(
                    i,
                    CurrentRouteAdapter.HEADER,
                    HeaderItem("${currentRoute.numberOfJobs} ${getString(R.string.job_action_schedule).uppercase()}"),
                    false,
                    currentRoute.startedAt!!
                )
            viewRouteModels.add(header)
            i++
            val start = currentRoute.start
            if (start != null) {
                val home = ViewRouteModel(
                    i,
                    CurrentRouteAdapter.VIEW_TYPE_HOME_BUTTON,
                    start,
                    false,
                    currentRoute.startedAt
                )
                viewRouteModels.add(home)
                i++
            }

            for (schedule in currentRoute.scheduledJobs) {
                val model = ViewRouteModel(
                    i,
                    CurrentRouteAdapter.VIEW_TYPE_SCHEDULED_STOP,
                    schedule,
                    false,
                    currentRoute.startedAt
                )
                viewRouteModels.add(model)
                i += 1
            }

            // The skipped header appears only when there is at least one skipped stop. With none,
            // the loop below adds nothing.
            if (currentRoute.skippedList.isNotEmpty()) {
                val skippedHeader = ViewRouteModel(
                    i,
                    CurrentRouteAdapter.HEADER,
                    HeaderItem("${currentRoute.skippedList.size} ${getString(R.string.route_section_skipped).uppercase()}"),
                    false,
                    currentRoute.startedAt!!
                )
                viewRouteModels.add(skippedHeader)
                i += 1
            }
            for (skipped in currentRoute.skippedList) {
                val model = ViewRouteModel(
                    i,
                    CurrentRouteAdapter.VIEW_TYPE_SKIPPED_STOP,
                    skipped,
                    false,
                    currentRoute.startedAt
                )
                viewRouteModels.add(model)
                i += 1
            }
            // Hands over a fresh list on each call, so rows from a previous route are replaced.
            currentRouteAdapter.submitList(viewRouteModels)
        }
    }

    override fun onResume() {
        super.onResume()

        // binding depends on the fragment's view, so expansion is skipped when there is none.
        if (view != null) {
            val parentLayout =
                binding.root.parent as ViewGroup
            val behavior = BottomSheetBehavior.from<ViewGroup>(parentLayout)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Returns false to the base class's dim-amount check.
     */
    override fun shouldApplyDimAmount(): Boolean {
        return false
    }

    companion object {
        /**
         * Argument key under which callers pass the route code that onViewCreated reads.
         */
        const val KEY_CODE = "DeepLinkFragment_KEY_CODE"
    }

}
