package com.pridavik.mywayapp.route

import android.content.Intent
import android.hardware.SensorEventListener
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polyline
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.orhanobut.hawk.Hawk
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.databinding.FragmentMainBinding
import com.pridavik.mywayapp.location.LocationListener
import com.pridavik.mywayapp.location.LocationRequester
import com.pridavik.mywayapp.models.EndTask
import com.pridavik.mywayapp.models.JobTask
import com.pridavik.mywayapp.models.StartTask
import com.pridavik.mywayapp.models.route.Route
import com.pridavik.mywayapp.models.route.enums.GeocodingProviderType
import com.pridavik.mywayapp.models.route.enums.imageRes
import com.pridavik.mywayapp.optimization.view.OptimizationOptionDialog
import com.pridavik.mywayapp.utils.Constants
import com.pridavik.mywayapp.utils.HawkManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.showToast

@AndroidEntryPoint
class MainFragment : BaseFragment<FragmentMainBinding>(), LocationListener,
    OptimizationOptionDialog.OnClickReOptimize, PopupMenu.OnMenuItemClickListener,
    SensorEventListener {

    enum class ZoomLevel(val value: Int) {
        HOUSE(17),
        STREET(15),
        CONSTANT(-1)
    }

    private var isFirstTime = true

    private lateinit var locationRequester: LocationRequester
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private var mapHeight: Int = 0
    private var backPressedTime: Long = 0

    internal var searchJob: Job? = null
    private var shouldListenForCameraMoves = false
    private var moving = false
    internal var customPolyline: Polyline? = null

    internal var googleMap: GoogleMap? = null

    fun render(currentRoute: Route) {
        updateFabWithState()
        setActiveRouteDetails(currentRoute)
        renderToList(currentRoute)
        renderToMap(currentRoute)
        routeViewModel.makeFocusToStep()
        // After rendering, the sheet's current state is reported to the view model.
        BottomSheetBehavior.from(binding.perBottomSheet.bottomSheet).apply {
            routeViewModel.routeBottomSheetStateUpdated(state)
        }
    }

    private fun setVehicleImage(route: Route) {
        perBottomSheet.vehicleImage.setImageResource(route.vehicle.imageRes())
    }

    private fun animateSavedLocation(currentRoute: Route, canProceed: Boolean) {
        if (canProceed) {
            val activeList = currentRoute.steps.toMutableList()
            val arrayList = ArrayList<LatLng>()

            if (activeList.isNotEmpty()) {
                locationRequester.requestLocationPermissions { }
                activeList.forEach { step ->
                    val latLng = step.task.placemark.latLng

                    step.task.let { task ->
                        when (task) {
                            is JobTask, is EndTask -> arrayList.add(latLng)
                            is StartTask -> arrayList.add(0, latLng)
                        }
                    }
                }

                fittingMode(arrayList)

                // Waits one second after fitting the camera before scrolling the list to the
                // active stop.
                launchOnMainWithDelay(1000) { scrollToActiveStopFirstTime(currentRoute) }
            } else {
                locationRequester.requestLocationPermissions { hasPermission ->
                    if (!isAdded) return@requestLocationPermissions
                    if (hasPermission) {
                        launchOnMain {
                            fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                                if (location != null) {
                                    moveMapToLocation(LatLng(location.latitude, location.longitude))
                                } else {
                                    useDefaultLocation()
                                }
                            }
                        }
                    } else {
                        useDefaultLocation()
                    }
                }
            }
            // Cleared after either branch, but only when canProceed is true.
            isFirstTime = false
        }
    }

    internal fun moveMapToLocation(myLocation: LatLng) {
        val halfOfHeight = mapHeight / 2
        // Bottom padding of half the map height moves the camera centre up. With a 1200 px map,
        // the padding is 600 px.
        googleMap?.setPadding(0, 0, 0, halfOfHeight)
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(myLocation, 12f)
        googleMap?.animateCamera(cameraUpdate)
    }

    internal fun useDefaultLocation() {
        val halfOfHeight = mapHeight / 2
        googleMap?.setPadding(0, 0, 0, halfOfHeight)

        // Falls back to Constants.DEFAULT_LOCATION when no user coordinates are stored.
        val lat = Hawk.get<Double>("userLat", Constants.DEFAULT_LOCATION.latitude)
        val lon = Hawk.get<Double>("userLon", Constants.DEFAULT_LOCATION.longitude)

        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(LatLng(lat, lon), 12f)
        googleMap?.animateCamera(cameraUpdate)
    }

    private fun animateToCurrentLocation2() {
        locationRequester.requestLocationPermissions { hasPermission ->
            if (hasPermission && isAdded && view != null) {
                launchOnMain {
                    fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                        if (location != null) {
                            moveMapToLocation(LatLng(location.latitude, location.longitude))
                        }
                    }
                }
            } else {
                // Without permission, the settings dialog appears only if the last-location
                // request fails.
                fusedLocationClient.lastLocation.addOnFailureListener {
                    showLocationPermissionDialog()
                }
            }
        }
    }

    private fun showLocationPermissionDialog() {
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setMessage(getString(R.string.location_authorization_description))
            .setPositiveButton(R.string.misc_settings) { _, _ -> requestPermission() }
            .setNegativeButton(R.string.app_cancel) { dialog, _ -> dialog.dismiss() }
            .setCancelable(false)
            .create()
        dialog.show()
    }

    private fun requestPermission() {
        // Navigate the user to the app settings screen
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The package URI opens this app's own details page instead of the general settings
            // list.
            data = Uri.fromParts("package", requireContext().packageName, null)
        }
        startActivity(intent)
    }

    private fun zoomIn() {
        // Does nothing when the map or its camera position is null.
        googleMap?.cameraPosition?.zoom?.plus(1)
            ?.let { CameraUpdateFactory.zoomTo(it) }?.let {
                googleMap?.animateCamera(
                    it,
                    600,
                    null
                )
            }
    }

    private fun zoomOut() {
        googleMap?.cameraPosition?.zoom?.minus(1)
            ?.let { CameraUpdateFactory.zoomTo(it) }?.let {
                googleMap?.animateCamera(
                    it,
                    600,
                    null
                )
            }
    }

    private fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        // A second press within 3000 ms closes the activity. Presses at 10000 and 12500 ms exit;
        // at 10000 and 13500 ms they only show the toast again.
        if (backPressedTime + 3000 > currentTime) {
            requireActivity().finish()
        } else {
            requireContext().showToast(getString(R.string.press_back_again_to_leave), Toast.LENGTH_LONG)
        }
        // Updated on every press, so each toast starts a new 3 s window.
        backPressedTime = currentTime
    }

    // Lifts the pin while the camera moves and looks up the address once it stops
    private fun onMove(isMoving: Boolean = false) {
        // Acts only when the moving state changes, so repeated camera callbacks with the same
        // value do nothing. The flag is updated before the listening check, so it stays in step
        // with the camera even while moves are ignored.
        if (isMoving == moving) return
        moving = isMoving
        if (!shouldListenForCameraMoves) return
        if (isMoving) {
            customPolyline?.remove()
            // Cancelling here also stops a lookup still in its 300 ms pause, so only the position
            // where the camera comes to rest is geocoded.
            searchJob?.cancel()
            // Raises the pin while dragging; the else branch puts these offsets back to zero.
            binding.pinCircle.translationY = -80F
            binding.pinDot.translationY = -110F
            binding.line.translationY = -80F
            binding.progressPin.visibility = View.INVISIBLE
            binding.imageDone.visibility = View.INVISIBLE
            binding.pinDot.visibility = View.VISIBLE
            binding.markerViewDot.visibility = View.VISIBLE
        } else {
            binding.pinCircle.translationY = 0F
            binding.pinDot.translationY = 0F
            binding.line.translationY = 0F
            selectFromMap()
        }
    }

    /**
     * Any kind other than HOUSE or STREET gives zoom 14.
     */
    fun getZoomLevel(kind: String) = when (kind) {
        "HOUSE" -> ZoomLevel.HOUSE.value
        "STREET" -> ZoomLevel.STREET.value
        else -> 14
    }

    private fun selectFromMap() {
        binding.locationDetails.loadingField.visibility = View.VISIBLE
        val latitude = googleMap?.cameraPosition?.target?.latitude
        val longitude = googleMap?.cameraPosition?.target?.longitude

        binding.progressPin.visibility = View.VISIBLE
        binding.pinDot.visibility = View.INVISIBLE

        // Kept in searchJob so the next camera move can cancel this lookup and its flow
        // collection.
        searchJob = launch(Dispatchers.IO) {
            // Short pause before reverse geocoding the camera target
            delay(300)

            // The provider is read from the stored setting on every lookup, so a change takes
            // effect on the next stop.
            when (GeocodingProviderType.from(HawkManager.getGeocodingProvider(requireContext()))) {

                GeocodingProviderType.HERE -> {
                    locationViewModel.getLocationDetails("$latitude,$longitude")
                    // This collection does not end by itself; it runs until searchJob is
                    // cancelled, and collectLatest drops handling of a result once a newer one
                    // arrives.
                    locationViewModel.location.collectLatest { searchResultItem ->
                        launch(Dispatchers.Main) {
                            if (searchResultItem != null) {
                                routeViewModel.updateSelectedLocation(searchResultItem, null, null)
                            } else {
                                requireContext().showToast(
                                    getString(R.string.location_details_failed),
                                    Toast.LENGTH_SHORT
                                )
                            }
                        }
                    }
                }

                GeocodingProviderType.ARC_GIS -> {
                    // ArcGIS takes the longitude first
                    arcGisViewModel.reverseGeocode("$longitude,$latitude")
                    arcGisViewModel.reverseGeocode.collectLatest { }
                }

            }
        }
    }

    /**
     * Out-of-range values are replaced, not clamped to the nearest bound: 20 becomes 17, 10
     * becomes 15, 14 stays 14.
     */
    fun normalizedZoom(zoom: Int): Int {
        return when {
            zoom > 19 -> ZoomLevel.HOUSE.value
            zoom < 13 -> ZoomLevel.STREET.value
            else -> zoom
        }
    }
}
