package com.pridavik.mywayapp.route

import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.InsetDrawable
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import androidx.core.app.ActivityCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.databinding.FragmentMainBinding
import com.pridavik.mywayapp.location.LocationListener
import com.pridavik.mywayapp.location.LocationRequester
import com.pridavik.mywayapp.models.route.enums.NavigationSource
import com.pridavik.mywayapp.models.route.encodedRouteDtoString
import com.pridavik.mywayapp.models.step.Step
import com.pridavik.mywayapp.models.step.enums.FittingModeType
import com.pridavik.mywayapp.optimization.view.OptimizationOptionDialog
import com.pridavik.mywayapp.optimization.view.OptimizationOptionDialog.OnClickReOptimize
import com.pridavik.mywayapp.utils.HawkManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import unnamed.px
import unnamed.showToast

@AndroidEntryPoint
class MainFragment : BaseFragment<FragmentMainBinding>(), PopupMenu.OnMenuItemClickListener,
    OnClickReOptimize, LocationListener, SensorEventListener {
    internal val locationCallback =
        object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                // One result can carry several fixes; each is forwarded in the order the batch
                // lists them, and the flag is checked per fix.
                locationResult.locations.forEach { location ->
                    if (!isLiveLocationEnabled) {
                        //This is just in case if we received callback after locationupdates removed
                        return@forEach
                    }
                    // Entries are platform-typed, so a null fix is skipped rather than
                    // dereferenced.
                    location?.let {
                        onLocationChange(latitude = it.latitude, longitude = it.longitude)
                    }
                }
            }
        }
    private var animationJob: Job? = null
    internal var isLiveLocationEnabled: Boolean = false
    internal lateinit var fusedLocationClient: FusedLocationProviderClient
    internal var rippleEffect: LocationRippleEffect? = null
    private lateinit var locationRequester: LocationRequester
    internal lateinit var sensorManager: SensorManager
    private var alertDialog: AlertDialog? = null
    private var addressLatLngList2: MutableList<LatLng> = mutableListOf()
    /**
     * The 200 here is only inserted into the message text.
     */
    private fun showMaxStopLimit() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.optimization_stops_limit_alert_title))
            .setMessage(
                getString(
                    R.string.optimization_stops_limit_alert_message,
                    200
                )
            )
            .setPositiveButton(getString(R.string.app_ok)) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Cancelling first keeps only the latest edge event; a burst of calls within 300 ms runs the
     * delayed block once. isAdded guards against the fragment being detached when the delay ends.
     */
    fun onBottomReached() {
        animationJob?.cancel()
        animationJob = launchOnMainWithDelay(300L) {
            if (isAdded) {
                view
            }
        }
    }

    fun onTopReached() {
        animationJob?.cancel()
        animationJob = launchOnMainWithDelay(300L) {
            if (isAdded) {
                view
            }
        }
    }
    /**
     * Always returns true, so every click counts as handled, including ids not listed here.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.editRoute -> {
                routeViewModel.edit()
            }

            R.id.renameRoute -> showRenameDialog()
            R.id.removeStops -> {
                // The fitting mode and icon switch to collect-all as soon as the item is chosen,
                // before the dialog, and stay that way if the user answers no.
                binding.collectIcon.setImageResource(R.drawable.fit_all_2x)
                HawkManager.putFittingMode(FittingModeType.CollectAllStops)
                showRemoveStopsDialog()
            }

            R.id.reoptimizeRoute -> {
                // This fragment is passed as the OnClickReOptimize callback for the dialog's
                // result.
                val optimizationOptionDialog = OptimizationOptionDialog.newInstance(false, this)
                optimizationOptionDialog.show(
                    childFragmentManager,
                    optimizationOptionDialog.tag
                )
            }

            R.id.reportProblem -> {
                requireContext().showToast(getString(R.string.route_action_feedback))
            }

            R.id.restartRoute -> {
                showRestartDialog()
            }

            R.id.share -> {
                shareRoute()
            }

            // Same dialog as duplicateRoute; both ids lead to one flow.
            R.id.duplicate -> {
                showDuplicateRouteDialog()
            }

            R.id.saveJson -> {
                // The whole current route is encoded into one string before being handed to
                // exportRoute.
                val routeString = encodedRouteDtoString(currentRoute)
                exportRoute(routeString)
            }

            R.id.reverseRoute -> {
                reverseSteps()
            }

            R.id.completeRoute -> {
                confirmCompleteRouteDialog()
            }

            R.id.duplicateRoute -> {
                showDuplicateRouteDialog()
            }

            R.id.createNew -> {
                routeViewModel.createNewRoute()
            }
        }
        return true
    }

    /**
     * Updates are requested before the camera animates to the current location.
     */
    internal fun startLiveLocation() {
        startLocationUpdates()
        locationController()
        animateToCurrentLocation2()
    }

    /**
     * unregisterListener(this) removes this listener from every sensor it was registered on.
     */
    internal fun stopLiveLocation() {
        // Cleared before updates are removed, so any location batch already queued for delivery is
        // ignored by the callback's check rather than moving the map.
        isLiveLocationEnabled = false
        rippleEffect?.stop()
        fusedLocationClient.removeLocationUpdates(locationCallback)
        sensorManager.unregisterListener(this)
    }

    /**
     * Peek height is the default plus whichever panel is showing, and the active stop panel takes
     * precedence over the lets-go button. With a default of 120px and an 80px active stop panel,
     * the peek becomes 200px. A missing activeStop view counts as 0.
     */
    private fun updatePeekHeight() {
        val defaultPeekHeight = resources.getDimensionPixelSize(R.dimen.defaultPeekHeight)
        val addStopBtnVisible = routeViewModel.letsGoButtonVisible.value
        val activeOrHomeAddress =
            routeViewModel.activeStopPanelVisible.value || currentRoute.hasActiveStop
        val activePanelHeight =
            if (activeOrHomeAddress)
                binding.activeStop?.height
                    ?: 0 else if (addStopBtnVisible) binding.letsGoBtnField.height else 0
        BottomSheetBehavior.from(perBottomSheet.bottomSheet).apply {
            peekHeight = defaultPeekHeight + activePanelHeight
            animatePaddingChangeToBottom(defaultPeekHeight + activePanelHeight)
        }
    }

    private fun showPopupMenu(view: View, menuRes: Int, gravity: Int = Gravity.END) {
        val wrapper = ContextThemeWrapper(view.context, R.style.CustomPopupMenu)
        val popupMenu = PopupMenu(wrapper, view)
        // The cast to MenuBuilder gives access to visibleItems, optional icon visibility and group
        // dividers, which the plain Menu interface lacks.
        val menuBuilder = popupMenu.menu as MenuBuilder

        popupMenu.menuInflater.inflate(menuRes, popupMenu.menu)

        // Apply padding to each icon
        for (menuItem in menuBuilder.visibleItems) {
            menuItem.icon?.let {
                // The value from 8f.px is applied as both left and right inset; items without an
                // icon keep none.
                val padding = 8f.px(resources)
                menuItem.icon = InsetDrawable(menuItem.icon, padding, 0, padding, 0)
            }
        }

        // PopupMenu hides item icons by default; this makes the inset icons above appear.
        menuBuilder.setOptionalIconsVisible(true)
        popupMenu.setOnMenuItemClickListener(this)
        menuBuilder.setGroupDividerEnabled(true)
        val restartItem = popupMenu.menu.findItem(R.id.restartRoute)
        val reoptimize = popupMenu.menu.findItem(R.id.reoptimizeRoute)
        val removeStops = popupMenu.menu.findItem(R.id.removeStops)

        // findItem returns null when the inflated menu lacks an id, so the same code serves menus
        // that contain only some of these three items.
        listOf(restartItem, reoptimize, removeStops)
            .filterNotNull()
            .forEach {
                val originalTitle = it.title
                val redTitle = SpannableString(originalTitle).apply {
                    // The span covers the whole title, from 0 to its length.
                    setSpan(ForegroundColorSpan(Color.RED), 0, length, 0)
                }
                it.title = redTitle
            }
        popupMenu.gravity = gravity
        popupMenu.show()
    }

    /**
     * Both fine and coarse location must be granted; either one missing returns false.
     */
    private fun hasLocationPermission(): Boolean =
        ActivityCompat.checkSelfPermission(
            requireContext(),
            android.Manifest.permission.ACCESS_FINE_LOCATION
        ) ==
                PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
            requireContext(),
            android.Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * Confirmation leads to one of three paths: no start asks the user to set one first; a
     * completed start with location use enabled needs permission before optimizing; otherwise
     * optimizing runs directly. Every optimize call forces optimization for the given step.
     */
    internal fun showReOptimizeDialog(step: Step) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.step_next_action_confirmation_title))
            .setMessage(getString(R.string.step_next_action_confirmation_message))
            .setPositiveButton(getString(R.string.step_next_action_confirmation_accept_action)) { _, _ ->
                // must have home address
                if (!currentRoute.hasStart) {
                    setStartDialog()
                } else {
                    if (currentRoute.start?.isCompleted() ?: false) {
                        if (HawkManager.shouldUseLocation()) {
                            // Without permission the explanatory dialog is shown and optimization
                            // does not run from here.
                            if (!hasLocationPermission()) {
                                requestLocationPermissionDialog()
                            } else {
                                locationRequester.requestLocationPermissions { isGranted ->
                                    if (isGranted) {
                                        routeViewModel.optimize(forceOptimization = true, step = step)
                                    }
                                }
                            }
                        } else {
                            routeViewModel.optimize(forceOptimization = true, step = step)
                        }
                    } else {
                        routeViewModel.optimize(forceOptimization = true, step = step)
                    }
                }
            }
            .setNegativeButton(getString(R.string.step_next_action_confirmation_reject_action)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * AlertDialog dismisses itself after any button click, so the positive handlers here need no
     * dismiss call.
     */
    private fun showRestartDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(getString(R.string.route_restart_confirmation_message))
            .setPositiveButton(getString(R.string.route_action_restart)) { dialog, _ ->
                routeViewModel.restartRoute()
            }
            .setNegativeButton(getString(R.string.app_cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    internal fun optimizationErrorDialog(message: String) {
        // Produces the cancelled text, a newline, then the message in parentheses with a trailing
        // period, e.g. "...\n(timeout.)".
        val msg =
            "${getString(R.string.route_optimization_cancelled_message)}\n(${message}.)"
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.routing_error))
            .setMessage(msg)
            .setPositiveButton(getString(R.string.app_ok)) { dialog, _ ->

                dialog.dismiss()
            }
            .show()
    }

    internal fun showEditDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.navigation_precision_address_warning_title))
            .setMessage(getString(R.string.route_edit_route_confirmation_message))
            .setPositiveButton(getString(R.string.route_action_edit)) { dialog, _ ->
                routeViewModel.edit()

            }
            .setNegativeButton(getString(R.string.app_cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun showReverseStopsDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(getString(R.string.route_reverse_confirmation_message))
            .setPositiveButton(getString(R.string.route_reverse_confirmation_action)) { dialog, _ ->
                routeViewModel.reverseStopsOrder(currentRoute)
            }
            .setNegativeButton(getString(R.string.app_cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    internal fun showEditDialogForStartStop() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.step_delete_start_failed_alert_title))
            .setMessage(getString(R.string.step_delete_start_failed_alert_message))
            .setPositiveButton(getString(R.string.route_action_edit)) { dialog, _ ->
                routeViewModel.edit()

            }
            .setNegativeButton(getString(R.string.app_cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun showRemoveStopsDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(getString(R.string.delete_all_stops_alert_message))
            .setPositiveButton(getString(R.string.app_yes)) { dialog, _ ->
                addressLatLngList2.clear()
                // The local coordinate list is cleared before the jobs are deleted so it holds no
                // stops that no longer exist.
                routeViewModel.deleteAllJobs()
                scrollUp()
            }
            .setNegativeButton(getString(R.string.app_no)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun addEndStopDialog() {
        // Kept in alertDialog so the shown dialog can be referenced after this call returns.
        alertDialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.route_action_add_end))
            .setMessage(getString(R.string.route_suggest_roundtrip_alert_message)) // Dialog message
            .setPositiveButton(getString(R.string.app_yes)) { dialog, _ ->
                addEndFromDialog()

            }
            .setNegativeButton(getString(R.string.app_no)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun requestLocationPermissionDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.location_authorization_title))
            .setMessage(getString(R.string.location_authorization_description))
            .setPositiveButton(getString(R.string.app_ok)) { dialog, _ ->
                locationRequester.requestLocationPermissions { isGranted ->
                    if (isGranted) {
                        // Granting from this dialog starts live location immediately.
                        startLiveLocation()
                    }
                }
            }
            .show()
    }

    private fun setStartDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(getString(R.string.route_no_start_alert_message))
            .setPositiveButton(getString(R.string.placemark_set_start_action)) { _, _ ->
                goToSearch(NavigationSource.CHANGE_HOME_ADDRESS)
            }
            .setNegativeButton(getString(R.string.app_cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    internal fun cantUndoStartDialog(title: String) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(title)
            .setMessage(getString(R.string.step_delete_finished_start_failed_alert_message))
            .setPositiveButton(getString(R.string.app_ok)) { _, _ ->
            }
            .setNegativeButton("") { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun offlineDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.routing_error))
            .setMessage(getString(R.string.offline_message))
            .setPositiveButton(getString(R.string.app_ok)) { _, _ ->
            }
            .setNegativeButton("") { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * The message shows how many jobs are still uncompleted.
     */
    internal fun confirmCompleteRouteDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.route_action_complete))
            .setMessage(
                getString(
                    R.string.route_finish_confirmation_message,
                    currentRoute.numberUnCompletedJobs.toString()
                )
            )
            .setPositiveButton(getString(R.string.route_finish_confirmation_action)) { dialog, _ ->
                routeViewModel.completeRoute(true)
            }
            .setNegativeButton(R.string.app_cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

}
