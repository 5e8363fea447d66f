package com.pridavik.mywayapp.route

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.navigation.fragment.findNavController
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.databinding.FragmentMainBinding
import com.pridavik.mywayapp.db.entities.Placemark
import com.pridavik.mywayapp.location.LocationListener
import com.pridavik.mywayapp.location.LocationRequester
import com.pridavik.mywayapp.models.route.enums.CallerScreen
import com.pridavik.mywayapp.models.step.Step
import com.pridavik.mywayapp.navigation.GoogleMapsNavigation
import com.pridavik.mywayapp.navigation.HereWeGoNavigation
import com.pridavik.mywayapp.navigation.WazeNavigation
import com.pridavik.mywayapp.optimization.view.OptimizationOptionDialog
import com.pridavik.mywayapp.utils.ext.asLatLng
import com.pridavik.mywayapp.utils.ext.safeNavigate
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainFragment : BaseFragment<FragmentMainBinding>() , LocationListener, OptimizationOptionDialog.OnClickReOptimize,
    PopupMenu.OnMenuItemClickListener, SensorEventListener {
    private var mapMarker: Marker? = null
    private var address: Placemark? = null
    private var shouldListenForCameraMoves = false
    lateinit var fusedLocationClient: FusedLocationProviderClient
    private var googleMap: GoogleMap? = null
    lateinit var sensorManager: SensorManager
    private val locationPermissionRequestCode = 0
    private val locationCallback = object : LocationCallback() {}
    private lateinit var locationRequester: LocationRequester


    internal fun goToNavigationMenu(step: Step?) {
        // An explicit step wins over the route's active stop. With neither, no navigation happens.
        val st = step ?: this.currentRoute.activeStop ?: return
        val action = MainFragmentDirections.actionMainFragmentToNavigateSheet(st)
        findNavController().safeNavigate(R.id.mainFragment, action)
    }


    /**
     * This does nothing when the route has no active stop.
     */
    private fun goToNavigate(){
        this.currentRoute.activeStop?.let { step ->
            locationRequester.requestLocationPermissions {
                startNavigation(toStep = step)
            }
        }
    }

    internal fun goToProofOfDelivery2(item: Step){
        val action = MainFragmentDirections.actionMainFragmentToProofOfDelivery2(item)
        findNavController().safeNavigate(R.id.mainFragment,action )
    }

    internal fun goToDetails(step: Step) {
        stopDetailsViewModel.setStep(step, CallerScreen.MainFragment, null)
        val action = MainFragmentDirections.actionMainFragmentToStopDetailsFragment(step, CallerScreen.MainFragment, null)
        findNavController().safeNavigate(R.id.mainFragment, action)
    }


    private fun navigationToRoad(toStep: Step, location: Location) {
        val srcLocation = location.asLatLng
        // The label falls back to an empty string when the placemark has no address. The
        // destination coordinates always come from the step.
        val dstLocation = toStep.task.placemark.address?.label ?: ""

        // This setting picks the navigation app. An unmatched value does nothing. Waze and Google
        // Maps take their precision from the setting, while HERE always uses medium precision, a
        // truck profile and toll avoidance.
        when (com.pridavik.mywayapp.utils.HawkManager.navigation) {
            "waze" -> {
                val wazeNavigation = WazeNavigation(
                    context = requireContext(),
                    destination = com.pridavik.mywayapp.geocoding.ArcGis.findAddressCandidates.Location(
                        toStep.coordinate.lat,
                        toStep.coordinate.lng
                    ),
                    destinationName = dstLocation
                )
                wazeNavigation.navigate(com.pridavik.mywayapp.utils.HawkManager.navigationPrecision)
            }
            "here" -> {
                val hereWeGoNavigation = HereWeGoNavigation(
                    context = requireContext(),
                    destination = LatLng(toStep.coordinate.lat, toStep.coordinate.lng),
                    destinationName = dstLocation,
                    vehicle = com.pridavik.mywayapp.navigation.Vehicle2.TRUCK,
                    restrictions = listOf(com.pridavik.mywayapp.navigation.RoadRestriction.TOLLS)
                )
                hereWeGoNavigation.navigate(com.pridavik.mywayapp.navigation.NavigationPrecision.MEDIUM)
            }
            "google" -> {
                val googleMapsNavigation = GoogleMapsNavigation(
                    context = requireContext(),
                    vehicle = this.currentRoute.vehicle ,
                    destination = LatLng(toStep.coordinate.lat, toStep.coordinate.lng),
                    label = toStep
                )
                googleMapsNavigation.navigate(com.pridavik.mywayapp.utils.HawkManager.navigationPrecision)
            }
            "organic" -> {
                Toast.makeText(binding.root.context, "Organic Map is InProgress", Toast.LENGTH_SHORT).show()
            }

        }

    }

    fun startLocationUpdates() {
        sensorManager.registerListener(
            this,
            // Get the default rotation vector sensor
            sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR),
            // Sampling rate suitable for the user interface
            SensorManager.SENSOR_DELAY_UI
        )
        // With interval and fastestInterval both at 5 s, fixes arrive no more often than every 5
        // seconds.
        val locationRequest = LocationRequest.create().apply {
            interval = 5000  // Update interval in milliseconds
            fastestInterval = 5000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        // Location callbacks are delivered on the main thread.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())

    }


    /**
     * Navigation goes ahead when either fine or coarse location is granted. The dialog and the
     * request for both permissions happen only when both are denied.
     */
    internal fun startNavigation(toStep: Step) {
        // Check if permissions are granted
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Permissions are not granted, request them
            showLocationPermissionDialog()
            // Request the permission
            requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ), locationPermissionRequestCode
            )
        } else {
            // Permissions are already granted

            // Proceed with navigation logic here
            locationRequester.requestLocationPermissions {
                // Handle location result here
                if (ActivityCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // The last location is requested below regardless of this result
                }
                // Only the cached last location is used. If it is null, the task still succeeds
                // and nothing happens with no dialog. Only a failed task shows the dialog.
                val locationTask: Task<Location> = fusedLocationClient.lastLocation
                locationTask.addOnCompleteListener { task ->
                    val location = if (task.isSuccessful) task.result else null
                    if (task.isSuccessful && location != null) {
                        // Successfully got location
                        navigationToRoad(toStep, location)
                    }
                }.addOnFailureListener {
                    // Failed to get location
                    showLocationPermissionDialog()
                }
            }
        }
    }








    internal fun scrollUp() {
        val recyclerView = perBottomSheet.bottomRecView
        recyclerView.smoothScrollToPosition(0) // Scroll to the top
    }

    internal fun scrollDown() {
        val recyclerView = perBottomSheet.bottomRecView
        // Without an adapter there is nothing to scroll. An empty list would give position -1,
        // hence the count check.
        val itemCount = recyclerView.adapter?.itemCount ?: return
        if (itemCount > 0) {
            recyclerView.smoothScrollToPosition(itemCount - 1) // Scroll to the last item
        }
    }


     internal fun moveSelectedAddress(
        stop: Placemark,
     ) {
        this.address = stop
        // The route bottom sheet is hidden so the location card takes its place.
        this.perBottomSheet.bottomSheet.visibility = View.GONE
        // The card is reset to collapsed before it is shown, whatever state it was left in.
        BottomSheetBehavior.from(binding.locationDetails.locationCard).state = BottomSheetBehavior.STATE_COLLAPSED
        binding.locationDetails.locationCard.visibility = View.VISIBLE
        // The title is split at its first comma, so "12 Oak St, Springfield" shows "12 Oak St" as
        // the name and " Springfield" as the detail. A title with no comma shows in full on both
        // lines.
        binding.locationDetails.addressName.text = address?.title?.substringBefore(",")
        binding.locationDetails.addressDetailText.text = address?.title?.substringAfter(",")
        binding.locationDetails.locationText.text = "${address?.position?.lat}, ${address?.position?.lng}"
        binding.locationDetails.loadingField.visibility = View.GONE
        binding.locationDetails.connectionErrorField.visibility = View.GONE
        onMaPaddingChange()
        val cameraPosition = CameraPosition.Builder()
            .target(stop.position.asLatLng)
            .zoom(googleMap?.cameraPosition?.zoom ?: 14f)
            .build()
        googleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 600, null)
        binding.markerView.visibility = View.VISIBLE
        routeViewModel.makeClearSelectedAddress()
        // The 600 ms delay matches the camera animation above, so the flag is set and the marker
        // added only after the camera should have reached the stop.
        launchOnMainWithDelay(600) {
            shouldListenForCameraMoves = true
            val options = MarkerOptions().position(address!!.position.asLatLng)
            val drawableResId = R.drawable.marker_vaild_address_icon
            // Scale the marker icon down to 50x50 pixels
            ContextCompat.getDrawable(requireContext(), drawableResId)?.toBitmap()?.let {
                Bitmap.createScaledBitmap(it, 50, 50, false)
            }.let {
                // If the drawable can't be loaded, the icon is null and the map's default marker
                // is used.
                options.icon(it?.let {
                    BitmapDescriptorFactory.fromBitmap(
                        it
                    )
                })
                    .anchor(0.5f, 0.5f)
            }
            mapMarker = googleMap?.addMarker(options)

        }


    }




}
