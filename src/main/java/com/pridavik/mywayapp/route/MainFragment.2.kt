package com.pridavik.mywayapp.route

import android.hardware.SensorEventListener
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import androidx.activity.addCallback
import androidx.appcompat.widget.PopupMenu
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Polyline
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.orhanobut.hawk.Hawk
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.common.view.setStatusBarTextColor
import com.pridavik.mywayapp.databinding.FragmentMainBinding
import com.pridavik.mywayapp.location.LocationListener
import com.pridavik.mywayapp.location.LocationRequester
import com.pridavik.mywayapp.models.route.enums.NavigationSource
import com.pridavik.mywayapp.models.step.Step
import com.pridavik.mywayapp.models.step.enums.StepState
import com.pridavik.mywayapp.optimization.view.OptimizationOptionDialog
import com.pridavik.mywayapp.utils.HawkManager
import com.pridavik.mywayapp.utils.NetworkUtils
import com.pridavik.mywayapp.utils.ext.performHaptic
import com.pridavik.mywayapp.utils.ext.safeNavigate
import com.pridavik.mywayapp.utils.ext.showSnackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import unnamed.applyFilter
import unnamed.onClick
import unnamed.onClickWithDelay

/**
 * Map screen for one route. It hosts the Google map, the stop list in a bottom sheet and a
 * location card for picked points. It also listens for location, sensor and popup-menu callbacks
 * and for re-optimize choices from OptimizationOptionDialog.
 */
@AndroidEntryPoint
class MainFragment : BaseFragment<FragmentMainBinding>(), LocationListener,
    OptimizationOptionDialog.OnClickReOptimize, PopupMenu.OnMenuItemClickListener, SensorEventListener {
    private var addHomeAddressJob: Job? = null
    var customPolyline: Polyline? = null
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    var googleMap: GoogleMap? = null
    private var isCollected = false
    var isLiveLocationEnabled = false
    private var isProgrammaticMove = false
    private lateinit var locationRequester: LocationRequester
    private var mapFragment: SupportMapFragment? = null
    private var mapHeight = 0
    private var mapWidth = 0
    var rippleEffect: LocationRippleEffect? = null
    private var screenHeight = 0
    var shouldListenForCameraMoves = false
    private var isFirstTime = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBarTextColor(requireActivity().window,false)

        perBottomSheet.setVm(routeViewModel)


        // Set fragment result listener
        childFragmentManager.setFragmentResultListener("requestKey", viewLifecycleOwner) { _, bundle ->
            when (bundle.getString("childKey")) {
                "gpx" -> {
                    // GPX import result: nothing to do here
                }

            }
        }


        // State streams use collectLatest, so a newer value cancels a handler that has not
        // finished. One-shot events below use collect, so every event is handled in full.
        launchOnMain {
            routeViewModel.isBusy().collectLatest { handleBusy(it) }
        }
        launchOnMain {
            routeViewModel.getOptimizeButtonVisible().collectLatest { handleOptimizeButtonVisible(it) }
        }
        launchOnMain {
            routeViewModel.getActiveStopPanelVisible().collectLatest { handleActiveStopPanelVisible(it) }
        }
        launchOnMain {
            routeViewModel.getCurrentHeader().collectLatest { handleCurrentHeader(it) }
        }

        // collect rather than collectLatest, so a following event never cuts off a running event
        // handler.
        launchOnMain {
            optimizationRouteViewModel.getEvent().collect { handleOptimizationEvent(it) }
        }

        launchOnMain {
            routeViewModel.getEvent().collect { handleRouteEvent(view, it) }
        }
        launchOnMain {
            routeViewModel.letsGoButtonVisible.collectLatest { handleLetsGoButtonVisible(it) }
        }
        launchOnMain {
            routeViewModel.getRoute().collectLatest { handleRoute(it) }
        }
        launchOnMain {
            routeViewModel.isEditing().collectLatest { handleEditing(it) }
        }
        launchOnMain {
            routeViewModel.getExport().collect { handleExport(it) }
        }
        launchOnMain {
            routeViewModel.getExportManifest().collect { handleExportManifest(it) }
        }
        launchOnMain {
            routeViewModel.getShareEvent().collect { handleShareEvent(it) }
        }
        launchOnMain {
            routeViewModel.getState().collectLatest { handleState(it) }
        }
        launchOnMain {
            routeViewModel.selectNewStop.collect { handleNewStop(it) }
        }
        viewModel.newStepsList.clear() // Clear old data

        controlLocationCardLayouts()

        // swipe handling for the stop list
        val helper = StopsSwipeHelper(
            requireContext(),
            perBottomSheet.bottomRecView,
            currentRouteAdapter,
            routeViewModel
        )

        // The first lambda runs during the drag and only moves rows on screen. The second runs on
        // drop and reorders the route in the view model.
        val callback = StopsItemTouchCallback(
            { from, to ->
                if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) return@StopsItemTouchCallback
                // Both positions must be inside the adapter, or notifyItemMoved would point at
                // rows that do not exist.
                if (from < currentRouteAdapter.itemCount && to < currentRouteAdapter.itemCount) {
                    currentRouteAdapter.notifyItemMoved(from, to) // Update UI first
                }
            },
            { from, to ->
                if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION || from >= currentRouteAdapter.itemCount || to >= currentRouteAdapter.itemCount) {
                    return@StopsItemTouchCallback
                }
                // The view model reorders by step id, not by position. Rows whose model is not a
                // Step cancel the drop.
                val fromId = (currentRouteAdapter.getModel(from).modelType as? Step)?.id
                    ?: return@StopsItemTouchCallback
                val toId = (currentRouteAdapter.getModel(to).modelType as? Step)?.id
                    ?: return@StopsItemTouchCallback
                routeViewModel.moveStop(fromId, toId)
            }
        )
        // initialize item touch helper
        val itemTouchHelper = ItemTouchHelper(callback)
        // The layout manager, both touch helpers and the adapter are set up only when the list has
        // no adapter yet. This keeps the helpers from being attached twice to the same list.
        if (perBottomSheet.bottomRecView.adapter == null) {
            perBottomSheet.bottomRecView.apply {
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                ItemTouchHelper(helper).attachToRecyclerView(this)
                itemTouchHelper.attachToRecyclerView(this)
                adapter = currentRouteAdapter
            }
        }
        binding.locationIcon.setImageResource(
            if (HawkManager.shouldUseLocation())
                R.drawable.select_icon
            else
                R.drawable.disabled_location
        )

        checkDeeplink()

        // Rename opens only while the edit button shows something other than the
        // R.string.app_action_edit label.
        perBottomSheet.routeName.onClickWithDelay {
            if (perBottomSheet.editBtn.text != getString(R.string.app_action_edit)) {

                val action =
                    MainFragmentDirections.actionMainFragmentToRenameRouteFragment()
                findNavController().safeNavigate(R.id.mainFragment, action)
            }
        }

        binding.drawerMenuBtn.onClickWithDelay {
            val action =
                MainFragmentDirections.actionMainFragmentToSettingFragment()
            findNavController().safeNavigate(R.id.mainFragment, action)
        }



        perBottomSheet.bottomRecView.apply {
            isNestedScrollingEnabled = true
        }
        mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            // Layout callbacks can arrive after the binding is released. The listener removes
            // itself, so the map size is read once, after the first layout pass.
            if (_binding != null) {
                mapFragment?.view?.viewTreeObserver?.removeOnGlobalLayoutListener(
                    globalLayoutListener
                )
                // A missing map view leaves the size at 0, and every padding derived from it
                // becomes 0.
                mapHeight = mapFragment?.view?.height ?: 0
                mapWidth = mapFragment?.view?.width ?: 0
                mapFragment?.getMapAsync { map ->
                    googleMap = map
                    // googleMap was assigned on the line above, so the !! cannot fail here.
                    rippleEffect = LocationRippleEffect(googleMap!!)
                    // Hide the built-in map view with id 2 and shrink it to zero size
                    mapFragment?.view?.let {
                        if (it.findViewById<View>(1) != null) {
                            val mapCompassButton = it.findViewById<View>(2)
                            (mapCompassButton.parent as View).findViewById<View>(2)
                                .apply {
                                    visibility = View.GONE
                                    (layoutParams as RelativeLayout.LayoutParams).apply {
                                        height = 0
                                        width = 0
                                    }
                                }


                        }
                    }

                    demoModeUi()
                    renderToMap(currentRoute)
                    animateSavedLocation(currentRoute, isFirstTime)
                    map.uiSettings?.isMyLocationButtonEnabled =
                        HawkManager.shouldUseLocation()
                    // The bottom padding is half the map height, so the camera centre sits in the
                    // upper half above the sheet. With mapHeight 1800, the padding is 900 and the
                    // centre lands 450 px from the top.
                    map.setPadding(0, 0, 0, mapHeight / 2)
                    // isProgrammaticMove tells moves started in code from user drags. It is set
                    // before code-driven moves and cleared in the idle listener. A user drag ends
                    // live-location following and resets both icons.
                    map.setOnCameraMoveListener {
                        if (!isAdded) return@setOnCameraMoveListener
                        // A move started by the user stops following the live location
                        if (!isProgrammaticMove) {
                            stopLiveLocation()
                            isLiveLocationEnabled = false
                            isCollected = false
                            binding.collectIcon.applyFilter(R.color.mainTextColor)
                            if (HawkManager.shouldUseLocation()) {
                                binding.locationIcon.applyFilter(R.color.mainTextColor)
                                binding.locationIcon.setImageResource(R.drawable.select_icon)
                            } else {
                                binding.locationIcon.setImageResource(R.drawable.disabled_location)
                            }
                        } else {
                            binding.collectIcon.applyFilter(if (isLiveLocationEnabled) R.color.mainTextColor else R.color.mainColor)
                            //select my location icon
                            if (!HawkManager.shouldUseLocation()) {
                                binding.locationIcon.setImageResource(R.drawable.disabled_location)
                            } else if (isLiveLocationEnabled) {
                                binding.locationIcon.applyFilter(R.color.mainColor)
                            } else {
                                binding.locationIcon.setImageResource(R.drawable.select_icon)
                                binding.locationIcon.applyFilter(R.color.mainTextColor)
                            }
                        }
                        // While the location card is shown, moves report onMove(true). The idle
                        // listener always reports onMove(false).
                        if (binding.locationDetails.locationCard.visibility == View.VISIBLE) {
                            onMove(true)
                        }
                    }


                    map.setOnCameraIdleListener {
                        // Once the camera settles, any programmatic move is over
                        isProgrammaticMove = false
                        onMove(false)
                    }

                    // A long press hides the stop sheet and shows the location card collapsed. It
                    // then pans to the pressed point over 600 ms at the current zoom, with the
                    // centre marker visible.
                    map.setOnMapLongClickListener { latLng ->
                        view.performHaptic()
                        shouldListenForCameraMoves = true

                        routeViewModel.onMapClicked()
                        perBottomSheet.bottomSheet.visibility = View.GONE
                        val sheetBehavior =
                            BottomSheetBehavior.from(binding.locationDetails.locationCard)
                        sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

                        binding.locationDetails.locationCard.visibility = View.VISIBLE
                        onMaPaddingChange()
                        val cameraPosition = CameraPosition.Builder()
                            .target(latLng)
                            .zoom(map.cameraPosition.zoom)
                            .build()

                        map.animateCamera(
                            CameraUpdateFactory.newCameraPosition(cameraPosition),
                            600,
                            null
                        )
                        binding.markerView.visibility = View.VISIBLE
                    }


                    loadMapStyle()
                    map.isTrafficEnabled = HawkManager.getTrafficEnabled()
                }
            }
        }

        // The map is set up only from this layout listener. If the map fragment has no view at
        // this point, the map is never initialised.
        mapFragment?.view?.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
        launchOnMain {
            mapStyleViewModel.trafficEnabled.collectLatest {
                handleTrafficEnabled(it)
            }
        }

        // The style is applied only when it differs from the stored "mapStyle" value. When nothing
        // is stored, that value counts as 1.
        mapStyleViewModel.mapStyle.observe(viewLifecycleOwner) { mapStyle ->
            if (mapStyle != Hawk.get<Int>("mapStyle", 1)) {
                changeMapStyle(mapStyle)
            }
        }


        launchOnMain {
            mapStyleViewModel.shouldUseLocation.collectLatest {
                handleShouldUseLocation(it)
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            onBackPressed()
        }

        // This reads the screenHeight field. The local of the same name is declared further down.
        perBottomSheet.bottomRecView.setPadding(0, 0, 0, screenHeight / 2)

        // Add a BottomSheetCallback to detect when the BottomSheet is hidden
        BottomSheetBehavior.from(binding.locationDetails.locationCard)
            .addBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        // The BottomSheet is hidden, update the padding
                        controlLocationCardLayouts()
                        // Once the card is hidden, the map returns to the half-height bottom
                        // padding, as it does after each card action below.
                        val bottomPadding: Int = mapHeight / 2
                        animatePaddingChangeToHalf(bottomPadding)

                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })


        // Get the screen height
        val displayMetrics = resources.displayMetrics
        // This local shadows the screenHeight field. The sheet is sized to the full display height
        // so it can expand over the whole screen.
        val screenHeight = displayMetrics.heightPixels

        // Set the BottomSheet height to the screen height
        val params = perBottomSheet.bottomSheet.layoutParams
        params.height = screenHeight
        perBottomSheet.bottomSheet.layoutParams = params

        // Configure the BottomSheet behavior
        val sheetBehavior = BottomSheetBehavior.from(perBottomSheet.bottomSheet)
        // The stop sheet starts half expanded, matching the map padding of half its height.
        sheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED

        sheetBehavior.addBottomSheetCallback(bottomSheetCallback(sheetBehavior, this))

        binding.mapStyleBtn.onClickWithDelay {
            val action =
                MainFragmentDirections.actionMainFragmentToMapStyleFragment()
            findNavController().safeNavigate(R.id.mainFragment, action)
        }


        binding.plusImage.onClick {
            zoomIn()
        }
        binding.minusImage.onClick {
            zoomOut()
        }

        binding.searchBtn.onClickWithDelay {

            goToSearch(NavigationSource.ADD_STOP_LOCATION)

        }

        binding.mapControlBtn.onClick {
            controlMapControl()
        }

        binding.locationButton.onClick {
            // Set before any camera change, so the move listener does not take this move for a
            // user drag and stop following. Tapping the button also turns the location preference
            // on.
            isProgrammaticMove = true
            HawkManager.setShouldUseLocation(true)

            binding.collectIcon.applyFilter(R.color.mainTextColor)
            binding.locationIcon.setImageResource(if (isLiveLocationEnabled) R.drawable.select_icon else R.drawable.select_icon_full)

            // Toggle following the live location
            if (isLiveLocationEnabled) {
                isLiveLocationEnabled = false
                binding.locationIcon.applyFilter(R.color.mainTextColor)
                stopLiveLocation()
            } else {
                binding.collectIcon.applyFilter(R.color.mainColor)
                startLiveLocation()
            }
        }

        updateFabWithState()
        // The checks run in a fixed order: start set, network, access token, stop limit, then a
        // running optimization. Only after these does the route state pick the action. A route
        // that is neither active nor draft does nothing here.
        binding.floatingActionButton.onClick {
            if (!currentRoute.hasStart) {
                setStartDialog()
                return@onClick
            }

            // show the offline dialog when the user tries to optimize without internet
            val isInternetAvailable: Boolean =
                NetworkUtils.isNetworkAvailable(requireContext())

            if (!isInternetAvailable) {
                offlineDialog()
                return@onClick
            }
            // register user to start optimize routes
            if (HawkManager.getAccessToken().isEmpty()) {
                routeViewModel.sendRegistration()
                return@onClick
            }

            if (currentRoute.jobsMaxStopsLimit) {
                // Show the dialog when jobs limit is reached
                showMaxStopLimit()
                return@onClick
            }

            // A pending home-address job is cancelled before any optimization is started or
            // interrupted.
            addHomeAddressJob?.cancel()

            // a running optimization is interrupted instead of starting another one
            if (routeViewModel.isOptimizing()) {
                routeViewModel.interruptOptimization()
                return@onClick
            }

            if (currentRoute.isActive()) {
                val optimizationDialog =
                    OptimizationOptionDialog.newInstance(isOptimizeByClosestStop = true, this)
                // Show the first dialog
                optimizationDialog.show(childFragmentManager, "OptimizationOptionDialog")
                return@onClick
            }

            if (currentRoute.isDraft()) {
                // a draft without stops cannot be optimized
                if (!currentRoute.hasJobs) {
                    val message = getString(R.string.route_add_stops_message)
                    view.showSnackbar(message)
                    return@onClick
                }

                // A draft with a completed start, and location in use, needs the location
                // permission first. Otherwise it is optimized right away with null in place of a
                // location.
                if (currentRoute.start?.isCompleted() == true && HawkManager.shouldUseLocation()) {


                    if (!hasLocationPermission()) {

                        requestLocationPermissionDialog()
                        return@onClick
                    } else {
                        locationRequester.requestLocationPermissions {
                            onLocationPermission(it)
                        }
                    }
                } else {
                    //start Optimizing
                    routeViewModel.optimize(true, null)
                }
            }
        }

        binding.locationDetails.addStopField.onClick {
            customPolyline?.remove()
            addStops()
            controlLocationCardLayouts()

            val bottomPadding: Int = mapHeight / 2
            animatePaddingChangeToHalf(bottomPadding)
        }

        binding.locationDetails.setHomeField.onClick {
            customPolyline?.remove()
            addStart()
            controlLocationCardLayouts()

            val bottomPadding: Int = mapHeight / 2
            animatePaddingChangeToHalf(bottomPadding)
        }

        binding.locationDetails.setEndField.onClick {
            customPolyline?.remove()
            addEnd()
            controlLocationCardLayouts()
            val bottomPadding: Int = mapHeight / 2
            animatePaddingChangeToHalf(bottomPadding)
        }

        binding.locationDetails.closeBtn.onClick {
            controlLocationCardLayouts()
            val bottomPadding: Int = mapHeight / 2
            animatePaddingChangeToHalf(bottomPadding)

        }

        perBottomSheet.menu.onClick {
            showPopupMenu(
                it,
                if (currentRoute.isCompleted())
                    R.menu.completed_route_menu
                else
                    R.menu.routes_menu
            )
        }

        perBottomSheet.optimizedMenu.onClick {
            showPopupMenu(it, R.menu.optimized_menu, 112)

        }

        binding.dismissBtn.onClickWithDelay {
            routeViewModel.cancelStarting()
        }

        binding.letsGoBtn.onClick {
            routeViewModel.startRoute()
        }

        binding.failureBtn?.onClick {
            currentRoute.activeStop?.let { routeViewModel.onClickedStatus(it, StepState.Failed) }
        }
        binding.successBtn?.onClick {
            currentRoute.activeStop?.let { routeViewModel.onClickedStatus(it, StepState.Success) }
        }

        binding.navigationBtn?.onClick {
            if (currentRoute.activeStop != null)
                goToNavigate()
        }
        binding.menuBtn?.onClick {
            goToNavigationMenu()
        }

        binding.startNowBtn?.onClick {
            routeViewModel.makeArrivedForHome()
        }

        binding.arrivedBtn?.onClick {
            routeViewModel.makeArrivedForEnd()

        }

        binding.navigationBtnForHome?.onClick {
            goToNavigate()
        }
        binding.menuBtnForHome?.onClick {
            goToNavigationMenu()
        }

        binding.completeRouteBtn?.onClick {
            routeViewModel.completeRoute(false)
        }

        binding.menuButton?.onClick {
            if (currentRoute.activeStop != null)
                goToProofOfDelivery2(currentRoute.activeStop!!)
        }

        // Report reaching the bottom or top of the stop list while the route is a draft
        perBottomSheet.bottomRecView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // The cast relies on the LinearLayoutManager set when the list is first
                // configured.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val totalItemCount = layoutManager.itemCount
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

                if (currentRoute.isDraft()) {

                    // Check if the last item is visible
                    if (lastVisibleItem == totalItemCount - 1 && firstVisibleItem != 0) {
                        onBottomReached()
                    } else
                        onTopReached()


                }
            }

        })



    }


}
