package com.pridavik.mywayapp.route

import android.content.res.Configuration
import android.hardware.SensorEventListener
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import androidx.appcompat.widget.PopupMenu
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.orhanobut.hawk.Hawk
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.databinding.FragmentMainBinding
import com.pridavik.mywayapp.deepLink.DeepLinkFragment
import com.pridavik.mywayapp.formatter.AddressFormatter
import com.pridavik.mywayapp.location.LocationListener
import com.pridavik.mywayapp.location.LocationRequester
import com.pridavik.mywayapp.models.step.Step
import com.pridavik.mywayapp.models.step.enums.FittingModeType.CollectAllStops
import com.pridavik.mywayapp.models.step.enums.FittingModeType.CollectOneStop
import com.pridavik.mywayapp.models.step.enums.FittingModeType.CollectTwoStops
import com.pridavik.mywayapp.optimization.view.OptimizationOptionDialog
import com.pridavik.mywayapp.utils.HawkManager
import com.pridavik.mywayapp.utils.ext.castStringToKind
import com.pridavik.mywayapp.utils.ext.setStyle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job

@AndroidEntryPoint
class MainFragment :
    Hilt_MainFragment<FragmentMainBinding>(),
    LocationListener,
    OptimizationOptionDialog.OnClickReOptimize,
    PopupMenu.OnMenuItemClickListener,
    SensorEventListener {

    //region Fields - Core
    private lateinit var locationRequester: LocationRequester

    private val addressFormatter = AddressFormatter()
    private var animationJob: Job? = null

    private var globalLayoutListener: OnGlobalLayoutListener? = null

    private var mapFragment: SupportMapFragment? = null

    internal var googleMap: GoogleMap? = null

    internal var isLiveLocationEnabled = false

    private var isCollected = false

    private var isProgrammaticMove = false

    private var deepLinkFragment: DeepLinkFragment? = null

    private fun isDarkModeOn() =
        resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES


    /**
     * Each call moves the camera for the stored fitting mode. The first call only frames the
     * current mode; later calls advance the mode (two stops → one stop → all stops → two stops)
     * and update the icon to match.
     */
    private fun controlMapControl() {
        val route = currentRoute

        // Set before any camera animation starts, and live location is switched off so it does not
        // pull the camera back during the move.
        isProgrammaticMove = true
        isLiveLocationEnabled = false
        val isHaveUncompletedStops = route.steps.any { it.isActive }
        when (HawkManager.getFittingMode()) {
            CollectTwoStops ->
                if (isHaveUncompletedStops.not())
                    collectScreenCenter()
                else if (isCollected.not())
                    showActiveStop()
                else {
                    // isHaveUncompletedStops is true here, so firstOrNull finds a step.
                    // checkNotNull still throws IllegalStateException if that step has no
                    // coordinate.
                    HawkManager.putFittingMode(CollectOneStop)
                    binding.collectIcon.setImageResource(R.drawable.target_2x)
                    val activeStep = route.steps.firstOrNull { it.isActive }
                    val activeLatLng = activeStep?.coordinate
                    val latLng = LatLng(
                        checkNotNull(activeLatLng).lat,
                        activeLatLng.lng,
                    )
                    // The zoom comes from the step kind's name, or from an empty string when the
                    // kind is null.
                    val zoomLevel = normalizedZoom(getZoomLevel(activeStep?.kind?.name.orEmpty()))
                    val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel.toFloat())
                    // When the 600 ms move finishes, the camera animates again to wherever it
                    // stopped, at the same zoom. A cancelled move does nothing more.
                    googleMap?.animateCamera(cameraUpdate, 600, object : GoogleMap.CancelableCallback {
                        override fun onFinish() {
                            val target = googleMap?.cameraPosition?.target ?: return
                            googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(target, zoomLevel.toFloat()))
                        }

                        override fun onCancel() = Unit
                    })
                }

            CollectOneStop ->
                if (isHaveUncompletedStops.not())
                    // With no active stops, this mode leaves the camera where it is, but
                    // isCollected still becomes true below.
                    Unit
                else if (isCollected.not()) {
                    val step = route.steps.firstOrNull { it.isActive }
                    val activeLatLng = step?.coordinate
                    val latLng = LatLng(
                        checkNotNull(activeLatLng).lat,
                        activeLatLng.lng,
                    )
                    googleMap?.animateCamera(
                        CameraUpdateFactory
                            .newLatLngZoom(
                                latLng,
                                16f,
                            ),
                        600,
                        null,
                    )
                } else {
                    HawkManager.putFittingMode(CollectAllStops)
                    binding.collectIcon.setImageResource(R.drawable.fit_all_2x)
                    collectScreenCenter()
                }

            CollectAllStops ->
                if (!isCollected)
                    collectScreenCenter()
                else {
                    if (isHaveUncompletedStops) {
                        HawkManager.putFittingMode(CollectTwoStops)
                        binding.collectIcon.setImageResource(R.drawable.fit_two_stops_2x)
                        showActiveStop()
                    } else
                        collectScreenCenter()
                }

            else -> return
        }
        isCollected = true
    }

    private fun showRenameDialog() {
        val view = layoutInflater.inflate(R.layout.edit_route_name_layout, null)
        val renameInputLayout = view.findViewById<TextInputLayout>(R.id.renameTextInputLayout)
        renameInputLayout.hint = currentRoute.name
        val renameText = view.findViewById<TextInputEditText>(R.id.renameRouteText)
        MaterialAlertDialogBuilder(requireContext())
            .setView(view)
            .setPositiveButton(getString(R.string.app_ok)) { _, _ ->
                routeViewModel.setCurrentRouteName(renameText.text.toString())
            }.setNegativeButton(getString(R.string.app_cancel)) { dialog, _ ->
                dialog.dismiss()
            }.show()
    }

    private fun loadMapStyle() {
        // Falls back to 1 (silver) when nothing is stored. 2 is standard and 3 is hybrid. Any
        // other value leaves the map unchanged.
        val mapType: Int = Hawk.get("mapStyle", 1)
        changeMapStyle(mapType)
    }

    private fun changeMapStyle(type: Int) {
        // Does nothing until the map is ready.
        val map = googleMap ?: return
        val context = requireContext()
        when (type) {
            1 -> {
                map.mapType = GoogleMap.MAP_TYPE_NORMAL
                map.setStyle(
                    context,
                    if (isDarkModeOn())
                        R.raw.map_silver_dark_style
                    else
                        R.raw.silver_style,
                )
            }

            2 -> {
                map.mapType = GoogleMap.MAP_TYPE_NORMAL
                map.setStyle(
                    context,
                    if (isDarkModeOn())
                        R.raw.map_dark_standart_style
                    else
                        R.raw.map_standart_style,
                )
            }

            3 -> map.mapType = GoogleMap.MAP_TYPE_HYBRID
        }
    }

    private fun createShortTitle(activeStop: Step) {
        val stop =
            AddressFormatter.Placemark(
                activeStop.task.placemark.name.toString(),
                activeStop.task.placemark.kind.castStringToKind(),
                activeStop.task.placemark.address,
                activeStop.task.placemark.apartment?.name,
                false,
            )

        with(addressFormatter) {
            setStyle(AddressFormatter.Style.SHORT)
            // substringAfter returns the whole title when it has no comma.
            val apartment = activeStop.task.title.substringAfter(",")
            val titleWithApartment = addressFormatter.string(stop, apartment)
            // Only the text before the first comma is shown.
            getPerBottomSheet().addressText.text = titleWithApartment.substringBefore(',')
        }
    }

    /**
     * The checks run in order: stop limit, start point, registration, remaining stops, then
     * location. Each failed check ends the call.
     */
    override fun onClickReOptimizeButton(isUpdate: Boolean) {
        if (currentRoute.jobsMaxStopsLimit) {
            showMaxStopLimit()
            return
        }
        if (!currentRoute.hasStart) {
            setStartDialog()
            return
        }
        updateFabWithState(true, isEnabled = true)
        // With no access token, this only triggers registration. Optimization does not run on this
        // tap.
        if (HawkManager.getAccessToken().isEmpty()) {
            routeViewModel.sendRegistration()
            return
        } else if (currentRoute.unCompletedStops.isEmpty()) return
        if (HawkManager.shouldUseLocation()) {
            if (!hasLocationPermission()) {
                requestLocationPermissionDialog()
                return
            }
            locationController()
            locationRequester.requestLocationPermissions { isSuccess ->
                if (isSuccess) launchOnMain {
                    // The flag is passed inverted: an update click optimizes with false.
                    routeViewModel.optimize(!isUpdate)
                }
            }
        } else {
            routeViewModel.optimize(!isUpdate)
        }
    }

    private fun checkDeeplink() {
        // Any dialog still showing from an earlier deep link is closed before a new one opens.
        deepLinkFragment?.dismiss()
        val key = arguments?.getString("DeepLinkFragment_KEY_CODE")
        if (key != null) {
            deepLinkFragment = DeepLinkFragment().apply {
                arguments =
                    bundleOf("DeepLinkFragment_KEY_CODE" to key)
            }
            deepLinkFragment?.show(
                requireActivity().supportFragmentManager,
                deepLinkFragment?.tag,
            )
            // Clearing the key stops the same link from opening the dialog again when this method
            // runs later.
            arguments?.putString("DeepLinkFragment_KEY_CODE", null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is removed before the reference is dropped, so the old map view no longer
        // calls into this fragment. The animation and live location are stopped for the same
        // reason.
        mapFragment?.view?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
        globalLayoutListener = null
        animationJob?.cancel()
        stopLiveLocation()
    }

    override fun onStop() {
        updateFabWithState(isVisible = true)
        super.onStop()
    }

    private fun shareRoute() {
        val currentDestination = findNavController().currentDestination
        val id = currentDestination?.id
        // Navigation only happens from this destination. The action is defined for mainFragment,
        // and navigating from elsewhere, for example after a double tap, would throw.
        if (id == R.id.mainFragment) {
            findNavController().navigate(
                MainFragmentDirections
                    .actionMainFragmentToExportFragment(currentRoute),
            )
        }
    }

    //endregion
}
