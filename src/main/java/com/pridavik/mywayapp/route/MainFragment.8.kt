package com.pridavik.mywayapp.route

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.pm.PackageManager
import android.hardware.SensorEventListener
import android.location.Location
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.PopupMenu
import androidx.core.app.ActivityCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.orhanobut.hawk.Hawk
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.databinding.FragmentMainBinding
import com.pridavik.mywayapp.db.entities.Placemark
import com.pridavik.mywayapp.db.entities.toEndStep
import com.pridavik.mywayapp.location.LocationListener
import com.pridavik.mywayapp.models.route.Route
import com.pridavik.mywayapp.models.route.enums.NavigationSource
import com.pridavik.mywayapp.models.step.Step
import com.pridavik.mywayapp.models.step.enums.FittingModeType
import com.pridavik.mywayapp.models.step.enums.StepTaskKind
import com.pridavik.mywayapp.optimization.view.OptimizationOptionDialog
import com.pridavik.mywayapp.utils.HawkManager
import com.pridavik.mywayapp.utils.ext.safeNavigate
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job

@AndroidEntryPoint
class MainFragment : BaseBindingFragment<FragmentMainBinding>(), LocationListener,
    OptimizationOptionDialog.OnClickReOptimize, PopupMenu.OnMenuItemClickListener, SensorEventListener {

    internal var searchJob: Job? = null
    private var deviceLocation: LatLng? = null

    private var mapHeight = 0
    private var screenHeight = 0
    private var bottomSheetRange = 0
    private var isProgrammaticMove: Boolean = false

    private var address: Placemark? = null
    private var isCollected: Boolean = false
    private var googleMap: GoogleMap? = null

    private var shouldListenForCameraMoves = false

    // List to collect LatLng values
    private val addressLatLngList = mutableListOf<LatLng>()
    /**
     * Starts as the same list object as addressLatLngList, so points added to that list show up
     * here until this field is reassigned.
     */
    private var addressLatLngList2: List<LatLng> = addressLatLngList

    private var currentLocation: Location? = null


    internal fun scrollToNewStop(route: Route) {
        val bottomRecView = perBottomSheet.bottomRecView
        val index = findNewStopPosition(route)

        if (index != RecyclerView.NO_POSITION) {
            bottomRecView.post {
                try {
                    // Targets four rows past the new stop. Any exception thrown by the scroll is
                    // ignored.
                    bottomRecView.smoothScrollToPosition(index + 4)
                } catch (_: Exception) { }
            }
        }
    }

    internal fun scrollToEndLocation(route: Route) {
        val bottomRecView = perBottomSheet.bottomRecView
        val index = findEndPosition(route)
        val layoutManager = bottomRecView.layoutManager as? LinearLayoutManager ?: return

        if (index != RecyclerView.NO_POSITION) {
            bottomRecView.post {
                layoutManager.findViewByPosition(index)?.let { view ->
                    val halfItemHeight = view.height / 2
                    // Scrolls by the item's top minus half its height. Example: top 300 and height
                    // 100 scroll by 250. Nothing happens if the item is not laid out when the post
                    // runs.
                    bottomRecView.smoothScrollBy(0, view.top - halfItemHeight)
                }
            }
        }
    }

    /**
     * Returns -1 when no End step exists, which equals RecyclerView.NO_POSITION.
     */
    private fun findEndPosition(route: Route): Int = route.steps.indexOfFirst { step ->
        step.task.kind == StepTaskKind.End
    }

    private fun addEndFromDialog() {
        val selectedPlacemark = address ?: return

        routeViewModel.addStop(selectedPlacemark.toEndStep())

        // The address is saved with an empty completion callback, and scrolling does not wait for
        // it.
        addressViewModel.insertAddressToRoom(selectedPlacemark) {}
        scrollDown()
    }

    internal fun collectScreenCenter() {
        val map = googleMap ?: return

        val mapFragment = childFragmentManager.findFragmentById(R.id.map) ?: return

        val mapView = mapFragment.view ?: return

        // LatLngBounds.Builder.build() throws when no point was included, so an empty list must
        // return before building.
        if (addressLatLngList2.isEmpty()) return

        val boundsBuilder = LatLngBounds.builder()

        addressLatLngList2.forEach { latLng ->
            boundsBuilder.include(latLng)
        }

        if (HawkManager.shouldUseLocation()) {
            // A missing stored coordinate reads as 0.0, and that point is still included in the
            // bounds.
            val lat: Double = Hawk.get<Double>("userLat",0.0)
            val lon = Hawk.get<Double>("userLon", 0.0)
            boundsBuilder.include(LatLng(lat,lon))
        }

        // Wait until layout is complete
        mapView.post {
            // Padding is half the smaller map dimension minus one, capped at 200
            val minDimension = mapView.width.coerceAtMost(mapView.height)
            // Example: a 600x1000 map gives min(299, 200) = 200, while a 300x500 map gives 149.
            val padding = (minDimension / 2 - 1).coerceAtMost(200)

            try {
                map.animateCamera(
                    CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), padding)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun fittingMode(addressLatLngList: MutableList<LatLng>) {

        googleMap ?: return

        try {
            googleMap?.let { map ->
                map.setPadding(0,0,0,(mapHeight / 2) )
                val boundsBuilder = LatLngBounds.builder()

                addressLatLngList.forEach { latLng ->
                    boundsBuilder.include(latLng)
                }

                // moveCamera jumps without animation. An empty list makes build() throw, and that
                // exception is swallowed below.
                map.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 200))
            }
        } catch (_: Exception) {

        }
    }

    fun controlLocationCardLayouts() {
        // A pending search is cancelled before the search card is hidden.
        searchJob?.cancel()

        with(binding) {
            locationDetails.locationCard.visibility = View.GONE
            markerViewDot.visibility = View.INVISIBLE
            perBottomSheet.bottomSheet.visibility = View.VISIBLE
            markerView.visibility = View.GONE
            // Camera moves are no longer followed once the location card is closed.
            shouldListenForCameraMoves = false
        }
    }

    override fun onLocationReceived(location: Location) {
        // Stored as "lat,lng" text, for example "41.0,29.0".
        val locationRaw = location.latitude.toString() + "," + location.longitude.toString()

        deviceLocation = LatLng(location.latitude, location.longitude)
        currentLocation = location



        HawkManager.putCurrentLocation(locationRaw)
    }

    internal fun focusOnPlaceMark(item: Placemark) {
        val latLng = item.position.let { LatLng(it.lat, it.lng) }
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 16f)

        googleMap?.animateCamera(cameraUpdate, 600, null)
    }

    internal fun focusOnStep(step: Step) {
        currentRouteAdapter.focusOnStep(step)
    }

    private fun locationController() {
        // Location counts as usable only when both fine and coarse permissions are granted.
        val permission = ActivityCompat.checkSelfPermission(requireContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(requireContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

        HawkManager.setShouldUseLocation(permission)
        mapStyleViewModel.setLocationEnabled(permission)
    }

    private fun animatePaddingChangeToBottom(bottomPadding: Int) {

        // The animation starts from mapHeight / 2, the bottom padding that fittingMode sets.
        val valueAnimator = ValueAnimator.ofInt(mapHeight / 2, bottomPadding)

        valueAnimator.apply {

            addUpdateListener { animation ->
                val paddingValue = animation.animatedValue as Int
                googleMap?.apply {
                    setPadding(0, 0, 0, paddingValue)
                }
            }
            duration = 400
            interpolator = AccelerateDecelerateInterpolator()
        }
        valueAnimator.start()
    }

    private fun animatePaddingChangeToHalf(bottomPadding: Int) {

        // The animation starts from the header height, not from the map's current padding.
        val valueAnimator = ValueAnimator.ofInt(perBottomSheet.header.measuredHeight, bottomPadding)
        valueAnimator.apply {
            addUpdateListener { animation ->
                val paddingValue = animation.animatedValue as Int
                googleMap?.apply {
                    setPadding(0, 0, 0, paddingValue)
                }
            }
            duration = 200
            interpolator = AccelerateDecelerateInterpolator()
        }
        valueAnimator.start()
    }

    private fun animateViewTranslation(target: View, toY: Float, delayMillis: Long) {
        // Animates the view's translationY property from its current value to toY after the given
        // delay.
        val animator =
            ObjectAnimator.ofFloat(target, "translationY", toY).apply {
                startDelay = delayMillis
                duration = 400
            }
        animator.start()
    }

    private fun onMaPaddingChange() {
        // Example: screenHeight 2000 and a 200 header give a range of 800. A view height of 1800
        // gives distance 500, targetDistance 400, a marker shift of -200 and a bottom padding of
        // 400.
        bottomSheetRange = (screenHeight / 2) - perBottomSheet.header.measuredHeight

        // This local shadows the mapHeight field and is taken from the fragment view's measured
        // height.
        val mapHeight = (view?.measuredHeight ?: 0).toFloat()

        val distance = (mapHeight - bottomSheetRange) / 2

        val targetDistance = mapHeight / 2 - distance

        binding.markerViewDot.apply { translationY = -targetDistance / 2 }
        binding.markerView.apply { translationY = -targetDistance / 2 }

        googleMap?.apply {
            setPadding(0, 0, 0, bottomSheetRange / 2)
        }
    }

    internal fun scrollToActiveStop(route: Route) {
        val bottomRecView = perBottomSheet.bottomRecView
        val index = route.indexOfFirstActiveStep

        val layoutManager = bottomRecView.layoutManager as? LinearLayoutManager ?: return

        if (index != RecyclerView.NO_POSITION) {
            bottomRecView.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The listener removes itself first, so it runs on only one layout pass.
                        bottomRecView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        val itemView = layoutManager.findViewByPosition(index)
                        if (itemView != null) {
                            // A negative offset of half the item height places the item's top half
                            // a row above the list's top edge.
                            layoutManager.scrollToPositionWithOffset(
                                index, -itemView.height / 2
                            )
                        }
                    }
                }
            )
        } else {
            // With no active step, the stored mode switches to all stops, so later calls also fit
            // every stop.
            HawkManager.putFittingMode(FittingModeType.CollectAllStops)
            collectScreenCenter()
        }
    }


    internal fun scrollToActiveStopFirstTime(route: Route) {
        controlFittingMode()
        val bottomRecView = perBottomSheet.bottomRecView
        val index = route.indexOfFirstActiveStep

        val layoutManager = bottomRecView.layoutManager as? LinearLayoutManager ?: return

        if (index != RecyclerView.NO_POSITION) {
            bottomRecView.post {
                val targetView = layoutManager.findViewByPosition(index)
                if (targetView != null) {
                    // If the row is already laid out, scrolling by its top brings it to the top of
                    // the list.
                    bottomRecView.smoothScrollBy(0,targetView.top)
                } else {
                    // Otherwise the list scrolls toward the row first. The listener below then
                    // corrects the position once the row exists and removes itself after that one
                    // correction.
                    bottomRecView.smoothScrollToPosition(index)

                    bottomRecView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                            val view: View? =layoutManager.findViewByPosition(index)
                            if (view != null) {
                                rv.smoothScrollBy(0,view.top)
                                rv.removeOnScrollListener(this)
                            }
                        }
                    })
                }
            }
        }
    }

    private fun showActiveStop() {
        isProgrammaticMove = true

        val lastActiveStop = currentRoute.steps.firstOrNull { it.isActive }

        // Two-stop framing needs a previous step. Without one, the stored mode becomes all stops
        // and the camera is fitted through controlFittingMode.
        if (lastActiveStop != null && lastActiveStop.prev != null) {
            val addressLatLngList = mutableListOf<LatLng>()

            addressLatLngList.add(
                LatLng(
                    lastActiveStop.coordinate.lat,
                    lastActiveStop.coordinate.lng
                )
            )
            addressLatLngList.add(
                LatLng(
                    lastActiveStop.prev!!.coordinate.lat,
                    lastActiveStop.prev!!.coordinate.lng
                )
            )

            val boundsBuilder = LatLngBounds.builder()

            addressLatLngList.forEach { latLng ->
                boundsBuilder.include(latLng)
            }

            val bounds = boundsBuilder.build()
            // Uses 300 px of padding, while the CollectTwoStops branch uses 200.
            val cameraUpdate =
                CameraUpdateFactory.newLatLngBounds(bounds, 300)

            try {
                googleMap?.animateCamera(cameraUpdate, 600, null)
            } catch (_: Exception) {

            }
        } else {
            HawkManager.putFittingMode(FittingModeType.CollectAllStops)
            controlFittingMode()
        }
    }

    internal fun controlFittingMode() {
        val route = currentRoute

        isProgrammaticMove = true

        // The mode is read from Hawk storage, so it persists across calls and screens.
        when (HawkManager.fittingMode) {
            FittingModeType.CollectOneStop -> {
                binding.collectIcon.setImageResource(R.drawable.target_2x)

                val lastActiveStop = route.steps.firstOrNull { it.isActive }

                // The first active step is used as the focus. With no active step, the code falls
                // back to fitting all stops.
                if (lastActiveStop != null) {
                    val activeStopPosition = LatLng(
                        lastActiveStop.coordinate.lat,
                        lastActiveStop.coordinate.lng
                    )

                    val zoomLevel = normalizedZoom(getZoomLevel(lastActiveStop.kind.name))

                    val cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                        activeStopPosition, zoomLevel.toFloat()
                    )

                    googleMap?.animateCamera(cameraUpdate, 600, object : GoogleMap.CancelableCallback {
                        override fun onCancel() {

                        }

                        // After the first animation finishes, the camera is animated again to its
                        // current target at the same zoom.
                        override fun onFinish() {
                            var cp: CameraPosition? = googleMap?.cameraPosition

                            if (cp?.target != null) {

                                googleMap?.animateCamera(
                                    CameraUpdateFactory.newLatLngZoom(cp.target, zoomLevel.toFloat())
                                )
                            }
                        }
                    })
                } else {
                    binding.collectIcon.setImageResource(R.drawable.fit_all_2x)
                    // Stores the fallback so later calls use all stops directly.
                    HawkManager.putFittingMode(FittingModeType.CollectAllStops)
                    collectScreenCenter()
                }
            }

            FittingModeType.CollectTwoStops -> {
                binding.collectIcon.setImageResource(R.drawable.fit_two_stops_2x)
                val lastActiveStop = route.steps.firstOrNull { it.isActive }

                // Needs both the active step and its previous step to build bounds from two
                // points.
                if (lastActiveStop != null && lastActiveStop.prev != null) {
                    val addressLatLngList = mutableListOf<LatLng>()

                    addressLatLngList.add(
                        LatLng(
                            lastActiveStop.coordinate.lat,
                            lastActiveStop.coordinate.lng
                        )
                    )
                    addressLatLngList.add(
                        LatLng(
                            lastActiveStop.prev!!.coordinate.lat,
                            lastActiveStop.prev!!.coordinate.lng
                        )
                    )

                    val boundsBuilder = LatLngBounds.builder()

                    addressLatLngList.forEach { latLng ->
                        boundsBuilder.include(latLng)
                    }

                    val bounds = boundsBuilder.build()
                    val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 200)

                    try {
                        googleMap?.animateCamera(cameraUpdate, 600, null)
                    } catch (_: Exception) {

                    }
                } else {
                    binding.collectIcon.setImageResource(R.drawable.fit_all_2x)
                    HawkManager.putFittingMode(FittingModeType.CollectAllStops)
                    collectScreenCenter()
                }
            }

            else -> {
                binding.collectIcon.setImageResource(R.drawable.fit_all_2x)
                collectScreenCenter()
            }
        }

        // Set after every branch, including the fallbacks.
        isCollected = true
    }

    internal fun goToSearch(fromPlace: NavigationSource) {
        val direction = MainFragmentDirections.actionMainFragmentToSerachFragment(fromPlace)

        findNavController().safeNavigate(
            R.id.mainFragment,
            direction
        )
    }

    internal fun makeProofOfDeliveryDialog(step : Step) {
        val direction = MainFragmentDirections.actionMainFragmentToProofOfDeliverSheet(step)

        findNavController().safeNavigate(
            R.id.mainFragment,
            direction
        )
    }

}
