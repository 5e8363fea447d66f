/*
 * Drives the main route screen: a Google Map with stop pins and route lines, a persistent bottom
 * sheet listing the route's steps, and a location card for picking an address on the map.
 * onViewCreated starts collectors on RouteViewModel flows, and every route emission goes through
 * render(), which refreshes the sheet summary, the list rows built by renderToList and the map
 * drawn by renderToMap. The map arrives only after the first global layout, once its size is
 * known. Camera listeners then use the shared flags isProgrammaticMove, shouldListenForCameraMoves
 * and isCollected to tell user drags from code moves, to lift the pin and reverse geocode, and to
 * cycle the camera fitting modes. Live location registers fused location updates and the rotation
 * vector sensor together; onPause removes both and onResume adds them back while locationUpdatesOn
 * is set.
 */
package com.pridavik.mywayapp.route

import android.Manifest
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.InsetDrawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.orhanobut.hawk.Hawk
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.models.route.RouteDTO
import com.pridavik.mywayapp.models.optimizationProfile.OptimizationMainResponse
import com.pridavik.mywayapp.utils.GsonUtils
import com.pridavik.mywayapp.common.view.UIEvent
import com.pridavik.mywayapp.animation.AnimatedRotateDrawable
import com.pridavik.mywayapp.auth.logIn.LogInViewModel
import com.pridavik.mywayapp.common.view.setStatusBarTextColor
import com.pridavik.mywayapp.contact.PersonContacts
import com.pridavik.mywayapp.databinding.BottomSheetPersistentBinding
import com.pridavik.mywayapp.databinding.FragmentMainBinding
import com.pridavik.mywayapp.db.entities.Placemark
import com.pridavik.mywayapp.db.entities.toEndStep
import com.pridavik.mywayapp.db.entities.toJobStep
import com.pridavik.mywayapp.db.entities.toStartStep
import com.pridavik.mywayapp.db.saveState.OptimizationStateViewModel
import com.pridavik.mywayapp.deepLink.DeepLinkFragment
import com.pridavik.mywayapp.formatter.AddressFormatter
import com.pridavik.mywayapp.geocoding.ArcGis.SearchArcGisViewModel
import com.pridavik.mywayapp.geocoding.Here.GeocodingViewModel
import com.pridavik.mywayapp.location.LocationListener
import com.pridavik.mywayapp.location.LocationRequester
import com.pridavik.mywayapp.models.EndTask
import com.pridavik.mywayapp.models.JobTask
import com.pridavik.mywayapp.models.StartTask
import com.pridavik.mywayapp.models.route.Route
import com.pridavik.mywayapp.models.route.TimeModelSerializer
import com.pridavik.mywayapp.models.route.encodedRouteDtoString
import com.pridavik.mywayapp.models.route.enums.CallerScreen
import com.pridavik.mywayapp.models.route.enums.GeocodingProviderType
import com.pridavik.mywayapp.models.route.enums.NavigationSource
import com.pridavik.mywayapp.models.route.enums.RouteState
import com.pridavik.mywayapp.models.route.enums.imageRes
import com.pridavik.mywayapp.models.step.AddStopItem
import com.pridavik.mywayapp.models.step.CompletedButtonItem
import com.pridavik.mywayapp.models.step.CompletedData
import com.pridavik.mywayapp.models.step.CompletedFieldItem
import com.pridavik.mywayapp.models.step.HeaderItem
import com.pridavik.mywayapp.models.step.SettingItem
import com.pridavik.mywayapp.models.step.Step
import com.pridavik.mywayapp.models.step.ViewRouteModel
import com.pridavik.mywayapp.models.step.enums.FittingModeType
import com.pridavik.mywayapp.models.step.enums.FittingModeType.CollectAllStops
import com.pridavik.mywayapp.models.step.enums.FittingModeType.CollectOneStop
import com.pridavik.mywayapp.models.step.enums.FittingModeType.CollectTwoStops
import com.pridavik.mywayapp.models.step.enums.StepState
import com.pridavik.mywayapp.models.step.enums.StepTaskKind
import com.pridavik.mywayapp.models.step.enums.Tint
import com.pridavik.mywayapp.models.step.isFinished
import com.pridavik.mywayapp.models.step.isSupporting
import com.pridavik.mywayapp.navigation.GoogleMapsNavigation
import com.pridavik.mywayapp.navigation.HereWeGoNavigation
import com.pridavik.mywayapp.navigation.WazeNavigation
import com.pridavik.mywayapp.optimization.view.OptimizationOptionDialog
import com.pridavik.mywayapp.optimization.view.OptimizationOptionDialog.OnClickReOptimize
import com.pridavik.mywayapp.optimization.view.OptimizationRouteViewModel
import com.pridavik.mywayapp.route.RouteViewModel.OptimizationState.IDLE
import com.pridavik.mywayapp.route.RouteViewModel.OptimizationState.LONG_OPTIMIZING
import com.pridavik.mywayapp.route.RouteViewModel.OptimizationState.OPTIMIZING
import com.pridavik.mywayapp.route.adapter.CurrentRouteAdapter
import com.pridavik.mywayapp.route.routeSetting.SettingDTO
import com.pridavik.mywayapp.search.SearchViewModel
import com.pridavik.mywayapp.utils.Constants
import com.pridavik.mywayapp.utils.HawkManager
import com.pridavik.mywayapp.utils.ListUtils
import com.pridavik.mywayapp.utils.NetworkUtils
import com.pridavik.mywayapp.utils.date.DefaultDatesFormatter
import com.pridavik.mywayapp.utils.date.is24HourFormat
import com.pridavik.mywayapp.utils.ext.asLatLng
import com.pridavik.mywayapp.utils.ext.castStringToKind
import com.pridavik.mywayapp.utils.ext.loadBitmapFromView
import com.pridavik.mywayapp.utils.ext.performHaptic
import com.pridavik.mywayapp.utils.ext.safeNavigate
import com.pridavik.mywayapp.utils.ext.setStyle
import com.pridavik.mywayapp.utils.ext.showContactMenu
import com.pridavik.mywayapp.utils.ext.showSnackbar
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.ViewExt
import unnamed.applyBackgroundColor
import unnamed.applyColor
import unnamed.applyFilter
import unnamed.decodePolyline
import unnamed.exportRoute
import unnamed.gone
import unnamed.onClick
import unnamed.onClickWithDelay
import unnamed.px
import unnamed.showToast

/**
 * Besides being the route screen, the fragment is its own location listener, reoptimize-dialog
 * callback, popup-menu click listener and rotation-sensor listener, so those callbacks share its
 * fields directly.
 */
@AndroidEntryPoint
class MainFragment :
    Hilt_MainFragment<FragmentMainBinding>(R.layout.fragment_main), LocationListener,
    OptimizationOptionDialog.OnClickReOptimize, PopupMenu.OnMenuItemClickListener,
    SensorEventListener {

    /**
     * Activity-scoped view models are shared with the other fragments of the same activity; the
     * search one has its newStepsList cleared each time this view is created.
     */
    private val viewModel: SearchViewModel by activityViewModels()
    private val arcGisViewModel: SearchArcGisViewModel by activityViewModels()
    private val loginViewModel: LogInViewModel by activityViewModels()
    /**
     * The internal view models and fields below can be read from same-module code that is handed
     * this fragment, such as the collector and refresher objects built in onViewCreated.
     */
    internal val mapStyleViewModel: MapStyleViewModel by activityViewModels()
    private val locationViewModel: GeocodingViewModel by activityViewModels()
    internal val optimizationRouteViewModel: OptimizationRouteViewModel by activityViewModels()
    internal val optimizationStateViewModel: OptimizationStateViewModel by activityViewModels()

    /**
     * Used by createShortTitle, which switches it to the SHORT style before every use.
     */
    private val addressFormatter = AddressFormatter()
    /**
     * Created in onAttach; reading it before the fragment is attached throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var formatter: DefaultDatesFormatter
    /**
     * Obtained in onCreate; startLocationUpdates registers with it and stopLiveLocation and
     * onPause unregister from it.
     */
    internal lateinit var sensorManager: SensorManager

    /**
     * Request code sent with the raw permission request in startNavigation.
     */
    private val locationPermissionRequestCode = 123
    /**
     * Created at the very start of onCreate, before super.onCreate runs.
     */
    private lateinit var locationRequester: LocationRequester
    internal var loading = false

    /**
     * Placemark currently shown in the location card; moveSelectedAddress sets it and the
     * add-stop, set-start and set-end actions read it, doing nothing while it is null.
     */
    internal var address: Placemark? = null
    /**
     * Marker added by moveSelectedAddress once its camera animation has had time to finish.
     */
    internal var mapMarker: Marker? = null
    /**
     * The user's location puck; renderToMap sets it back to null after clearing the map, so the
     * next updateOrMoveMarker builds a new one.
     */
    internal var myMarker: Marker? = null
    /**
     * True while the camera follows the user; the first creation of the puck starts the ripple
     * effect only while this is set.
     */
    internal var isLiveLocationEnabled = false
    /**
     * Records that updates were requested; onPause and onResume remove and re-add them while it is
     * true, and only stopLiveLocation clears it.
     */
    private var locationUpdatesOn = false
    /**
     * Last state passed to onMove, so repeated move or idle callbacks with the same value are
     * ignored.
     */
    private var moving = false
    private var currentLocation = Location("")
    /**
     * Positions of every step from the last renderToMap, with the start inserted first;
     * collectScreenCenter fits the camera to these points.
     */
    private var addressLatLngList2 = mutableListOf<LatLng>()
    /**
     * Null until getMapAsync delivers the map, so every map call here either uses a safe call or
     * returns early.
     */
    internal var googleMap: GoogleMap? = null
    private var mapFragment: SupportMapFragment? = null
    /**
     * Removes itself on its first call and is also removed in onDestroyView, so it runs at most
     * once per view.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Measured in the layout callback and still 0 before that; the map's bottom padding is mostly
     * half of mapHeight.
     */
    private var mapWidth = 0
    private var mapHeight = 0
    /**
     * animateSavedLocation fits the camera only while this is true and clears it, so the fit
     * happens once per fragment instance even if the view is rebuilt.
     */
    private var isFirstTime = true
    /**
     * Sheet state from the last handleBottomSheetStateChange; setActiveRouteDetails updates the
     * active-stop buttons only when it is STATE_COLLAPSED.
     */
    private var previousBehaviour: Int =
        BottomSheetBehavior.STATE_HALF_EXPANDED

    /**
     * Deep-link dialog shown by checkDeeplink; any earlier one is dismissed before a new one is
     * shown.
     */
    private var deepLinkFragment: DeepLinkFragment? = null
    internal var hasAnimatedToCurrentLocation = false

    /**
     * Reverse geocoding job started by selectFromMap; it is cancelled when the pin starts moving
     * again and when the location card closes.
     */
    internal var searchJob: Job? = null
    /**
     * Set true just before camera moves that code starts; the move listener treats false as a user
     * drag and stops live location, and the idle listener resets it.
     */
    private var isProgrammaticMove = false
    /**
     * While false, onMove neither lifts the pin nor geocodes; a long press and moveSelectedAddress
     * turn it on, controlLocationCardLayouts turns it off.
     */
    internal var shouldListenForCameraMoves = false
    /**
     * Removed when the pin starts moving and when any action on the location card adds a stop,
     * start or end.
     */
    internal var customPolyline: Polyline? = null
    /**
     * Delayed end-stop suggestion started by addStart; a tap on the optimize button cancels it.
     */
    private var addHomeAddressJob: Job? = null
    /**
     * Pending job of onBottomReached or onTopReached; each call cancels the previous one.
     */
    private var animationJob: Job? = null
    /**
     * Last known user position; onSensorChanged rotates the puck only when this is set.
     */
    internal var userLatLng: LatLng? = null

    /**
     * Resting translations of the map buttons for the collapsed sheet, derived from the screen
     * height in onCreate.
     */
    private var locationButtonY: Float = 0f
    private var mapControlBtnY: Float = 0f
    private var mapZoomControlBtnY: Float = 0f
    /**
     * renderToMap appends each job that gets an active or regular numbered pin.
     */
    private var scheduledStepList: MutableList<Step> = mutableListOf()

    /**
     * False after a user drag; controlMapControl refits the current mode on the first tap after
     * that and moves to the next mode on later taps.
     */
    private var isCollected: Boolean = false
    internal lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Holds the end-stop suggestion dialog shown after a start is added.
     */
    private var alertDialog: AlertDialog? = null

    /**
     * Time of the last back press, compared in onBackPressed.
     */
    private var backPressedTime: Long = 0L

    /**
     * Space between the sheet header and mid-screen, computed in onMaPaddingChange.
     */
    private var bottomSheetRange: Int = 0

    /**
     * Built on first access with requireContext, so that access must happen while attached.
     */
    private val settingsItems by lazy { ListUtils.getSettingsList(requireContext()) }
    /**
     * Created on first access and kept for the fragment's lifetime, so a rebuilt view reuses the
     * same adapter instance.
     */
    internal val currentRouteAdapter by lazy {
        CurrentRouteAdapter(
            requireContext(),
            routeViewModel
        )
    }

    /**
     * Reads the view model's current value on every access; it is not a snapshot, so two reads can
     * differ if the route is updated in between.
     */
    internal val currentRoute: Route
        get() = routeViewModel.route.value

    /**
     * Heading in degrees last applied to the puck, used to filter small sensor changes.
     */
    private var lastAzimuth = 0f
    private var deviceLocation: LatLng? = null
    /**
     * Created once the map is available; updateOrMoveMarker starts it and stopLiveLocation stops
     * it.
     */
    internal var rippleEffect: LocationRippleEffect? = null
    /**
     * Screen height in pixels, set in onCreate and used for the list padding and the map-padding
     * arithmetic.
     */
    private var screenHeight = 0
    internal val perBottomSheet: BottomSheetPersistentBinding
        get() = binding.perBottomSheet

    /**
     * The same callback instance has to be passed when requesting and when removing updates,
     * because the fused client removes by callback.
     */
    internal val locationCallback = MainFragmentLocationCallback(this)

    /**
     * DefaultDatesFormatter needs a Context, so it is made here, before onCreate and onViewCreated
     * use it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        formatter = DefaultDatesFormatter(context)
    }

    /**
     * Resolves the sensor manager and fused location client and precomputes the map button offsets
     * before any view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        locationRequester = LocationRequester(this)
        super.onCreate(savedInstanceState)

        sensorManager = requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager

        loginViewModel.checkAccess()

        // Buttons rest at 43 percent of the screen height, the zoom controls at 20 percent; a 2000
        // px screen gives 860 px and 400 px.
        val displayMetrics = resources.displayMetrics
        screenHeight = displayMetrics.heightPixels
        locationButtonY = screenHeight * 0.43f
        mapControlBtnY = screenHeight * 0.43f
        mapZoomControlBtnY = screenHeight * 0.2f

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
    }

    /**
     * Renders a drawable resource into a bitmap at its intrinsic size for use as a marker icon.
     */
    private fun bitmapDescriptorFromVector(
        @DrawableRes vectorResId: Int
    ): BitmapDescriptor {
        // Throws if the resource cannot be loaded.
        val drawable = ContextCompat.getDrawable(requireContext(), vectorResId)!!

        // Bitmap.createBitmap rejects zero or negative sizes, so the drawable must report a
        // positive intrinsic width and height.
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        drawable.setBounds(0, 0, width, height)

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.draw(canvas)

        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    // Creates the user's location marker on first use, afterwards only moves it;
    // rotates it when a heading is given.
    internal fun updateOrMoveMarker(latLng: LatLng, azimuth: Float? = null) {
        // A null marker means no puck exists yet or renderToMap has just cleared the map.
        if (myMarker == null) {
            if (isLiveLocationEnabled) {
                rippleEffect?.start(latLng)
            }
            // A flat marker anchored at its centre lies on the map surface, so a rotation turns it
            // around the user's position.
            val markerOptions = MarkerOptions()
                .position(latLng)
                .icon(bitmapDescriptorFromVector(R.drawable.map_new_puck))
                .anchor(0.5f, 0.5f)
                .zIndex(0f)
                .flat(true)
            // While the map is not ready this stays null and the next call tries again.
            myMarker = googleMap?.addMarker(markerOptions)
        } else {
            myMarker?.position = latLng
        }

        // Applied in both branches; a null azimuth keeps the previous rotation.
        azimuth?.let { myMarker?.rotation = it.toFloat() }
    }

    /**
     * Turns rotation vector readings into a compass heading and rotates the puck with it.
     */
    override fun onSensorChanged(event: SensorEvent?) {
        val rotationMatrix = FloatArray(9)
        event?.let {
            if (it.sensor?.type == Sensor.TYPE_ROTATION_VECTOR) {
                SensorManager.getRotationMatrixFromVector(rotationMatrix, it.values)
                val orientation = FloatArray(3)
                SensorManager.getOrientation(rotationMatrix, orientation)
                // getOrientation stores the azimuth in radians at index 0, in the range of minus
                // pi to pi, so degrees run from -180 to 180.
                val azimuthInRadians = orientation[0]
                val azimuthInDegrees = Math.toDegrees(azimuthInRadians.toDouble()).toFloat()

                // Ignore heading changes of 2 degrees or less
                if (abs(azimuthInDegrees - lastAzimuth) > 2) {
                    // Example: with lastAzimuth 10, a reading of 11.5 is dropped and a reading of
                    // 13 is applied and becomes the new reference.
                    lastAzimuth = azimuthInDegrees
                    userLatLng?.let { updateOrMoveMarker(it, azimuthInDegrees) }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBarTextColor(requireActivity().window,false)

        // Hands the route view model to the sheet's layout binding.
        perBottomSheet.setVm(routeViewModel)


        // Set fragment result listener
        childFragmentManager.setFragmentResultListener("requestKey", viewLifecycleOwner) { _, bundle ->
            when (bundle.getString("childKey")) {
                "gpx" -> {
                    // GPX import result: nothing to do here
                }

            }
        }


        // collectLatest cancels a handler still running for an older value; the event flows
        // further down use collect so no event is skipped.
        launchOnMain {
            routeViewModel.isBusy.collectLatest { ShareRouteProgressVisibility(this@MainFragment)(it) }
        }
        launchOnMain {
            routeViewModel.optimizeButtonVisible.collectLatest { FabStateRefresher(this@MainFragment)(it) }
        }
        launchOnMain {
            // The peek height depends on the active-stop panel's height, so it is recomputed after
            // every visibility change.
            routeViewModel.activeStopPanelVisible.collectLatest { ActiveStopVisibility(this@MainFragment)(it); updatePeekHeight() }
        }
        launchOnMain {
            routeViewModel.currentHeader.collectLatest { CurrentHeaderDisplay(this@MainFragment)(it) }
        }

        launchOnMain {
            optimizationRouteViewModel.event.collect(UiEventCollector(this@MainFragment))
        }

        launchOnMain {
            routeViewModel.event.collect { handleRouteEvent(view, it) }
        }
        launchOnMain {
            // The lets-go field adds to the peek height and hides the FAB, so both are refreshed
            // along with it.
            routeViewModel.letsGoButtonVisible.collectLatest {
                binding.letsGoBtnField.isVisible = it
                updatePeekHeight()
                updateFabWithState()
            }
        }
        launchOnMain {
            // Every route emission redraws the summary, the list and the map.
            routeViewModel.route.collectLatest { render(it) }
        }
        launchOnMain {
            routeViewModel.isEditing().collectLatest { applyEditState(it) }
        }
        launchOnMain {
            routeViewModel.export.collect(ExportedFileCollector(this@MainFragment))
        }
        launchOnMain {
            routeViewModel.exportManifest.collect(ManifestFileCollector(this@MainFragment))
        }
        launchOnMain {
            routeViewModel.shareEvent.collect(ShareEventCollector(this@MainFragment))
        }
        launchOnMain {
            routeViewModel.state.collectLatest { onOptimizationStateChanged(it) }
        }
        launchOnMain {
            routeViewModel.selectNewStop.collect(PlacemarkCollector(this@MainFragment))
        }
        // Drops steps left in the activity-scoped search view model.
        viewModel.newStepsList.clear() // Clear old data

        // The view starts with the location card hidden and the stop sheet visible.
        controlLocationCardLayouts()

        // swipe handling for the stop list
        val helper = StopsSwipeHelper(
            requireContext(),
            perBottomSheet.bottomRecView,
            currentRouteAdapter,
            routeViewModel
        )

        // The first lambda only moves the row on screen during a drag; the second maps both rows
        // to step ids and asks the view model to move the stop, ending without change when either
        // row is not a Step, such as a header or button.
        val callback = StopsItemTouchCallback(
            { from, to ->
                if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) return@StopsItemTouchCallback
                // Rows past the current item count are not moved, so a list that shrank during the
                // drag gets no notifyItemMoved.
                if (from < currentRouteAdapter.itemCount && to < currentRouteAdapter.itemCount) {
                    currentRouteAdapter.notifyItemMoved(from, to) // Update UI first
                }
            },
            { from, to ->
                if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION || from >= currentRouteAdapter.itemCount || to >= currentRouteAdapter.itemCount) {
                    return@StopsItemTouchCallback
                }
                val fromId = (currentRouteAdapter.getModel(from).modelType as? Step)?.id
                    ?: return@StopsItemTouchCallback
                val toId = (currentRouteAdapter.getModel(to).modelType as? Step)?.id
                    ?: return@StopsItemTouchCallback
                routeViewModel.moveStop(fromId, toId)
            }
        )
        // initialize item touch helper
        val itemTouchHelper = ItemTouchHelper(callback)
        // Helpers are attached only once per RecyclerView; two ItemTouchHelpers, the swipe helper
        // and the drag callback, share this list.
        if (perBottomSheet.bottomRecView.adapter == null) {
            perBottomSheet.bottomRecView.apply {
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                ItemTouchHelper(helper).attachToRecyclerView(this)
                itemTouchHelper.attachToRecyclerView(this)
                adapter = currentRouteAdapter
            }
        }
        // The location icon reflects the stored location setting before the map is ready.
        binding.locationIcon.setImageResource(
            if (HawkManager.shouldUseLocation())
                R.drawable.select_icon
            else
                R.drawable.disabled_location
        )

        checkDeeplink()

        // The rename screen opens only while the edit button shows some label other than
        // app_action_edit.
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
            // The view may already be destroyed when the layout callback fires.
            if (_binding != null) {
                mapFragment?.view?.viewTreeObserver?.removeOnGlobalLayoutListener(
                    globalLayoutListener
                )
                mapHeight = mapFragment?.view?.height ?: 0
                mapWidth = mapFragment?.view?.width ?: 0
                // Everything that needs the map is set up inside this callback, since googleMap is
                // null until it runs.
                mapFragment?.getMapAsync { map ->
                    googleMap = map
                    // The map was just assigned, so the non-null assertion holds here.
                    rippleEffect = LocationRippleEffect(googleMap!!)
                    // Hide the built-in map view with id 2 and shrink it to zero size
                    mapFragment?.view?.let {
                        if (it.findViewById<View>(1) != null) {
                            val mapCompassButton = it.findViewById<View>(2)!!
                            (mapCompassButton.parent as View).findViewById<View>(2)!!
                                .apply {
                                    visibility = View.GONE
                                    (layoutParams as RelativeLayout.LayoutParams).apply {
                                        height = 0
                                        width = 0
                                    }
                                }


                        }
                    }

                    // Route emissions before this point found googleMap null and renderToMap
                    // returned, so the route is drawn and the camera fitted now.
                    demoModeUi()
                    renderToMap(currentRoute)
                    animateSavedLocation(currentRoute, isFirstTime)
                    map.uiSettings?.isMyLocationButtonEnabled =
                        HawkManager.shouldUseLocation()
                    // Bottom padding of half the map height moves the camera centre into the upper
                    // half; a 1600 px map gets 800 px.
                    map.setPadding(0, 0, 0, mapHeight / 2)
                    // Runs for every frame of a camera move and recolours the location and collect
                    // icons to match who moved the camera.
                    map.setOnCameraMoveListener {
                        // Camera callbacks can still arrive after the fragment is detached.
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
                            // During a code-driven move the collect icon is highlighted unless
                            // live location is following.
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
                        // The pin only reacts to camera moves while the location card is on
                        // screen.
                        if (binding.locationDetails.locationCard.visibility == View.VISIBLE) {
                            onMove(true)
                        }
                    }


                    map.setOnCameraIdleListener {
                        // Once the camera settles, any programmatic move is over
                        isProgrammaticMove = false
                        // Lowers the pin and, while card listening is on, starts the reverse
                        // geocode of the new centre.
                        onMove(false)
                    }

                    // A long press opens the location card for the pressed point: the stop sheet
                    // is hidden, the card shown collapsed, and the camera centred there at the
                    // current zoom over 600 ms.
                    map.setOnMapLongClickListener { latLng ->
                        view.performHaptic()
                        // Turned on before the camera animation, so the resulting move and idle
                        // callbacks geocode the pressed point.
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


                    // Applies the stored style now; style changes that arrived before the map
                    // existed found no map.
                    loadMapStyle()
                    map.isTrafficEnabled = HawkManager.getTrafficEnabled()
                }
            }
        }

        // The listener is registered here and removes itself on its first call.
        mapFragment?.view?.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
        launchOnMain {
            mapStyleViewModel.trafficEnabled.collectLatest {
                TrafficVisibility(this@MainFragment)(it)
            }
        }

        // A style is applied only when it differs from the stored mapStyle value, default 1;
        // loadMapStyle covers the stored value once the map arrives.
        mapStyleViewModel.mapStyle.observe(viewLifecycleOwner) { mapStyle ->
            if (mapStyle != Hawk.get<Int>("mapStyle", 1)) {
                changeMapStyle(mapStyle)
            }
        }


        launchOnMain {
            mapStyleViewModel.shouldUseLocation.collectLatest {
                LiveLocationToggle(this@MainFragment)(it)
            }
        }
        // Routes the system back gesture to onBackPressed, tied to the view lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            onBackPressed()
        }

        // Same half-screen bottom padding that the half-expanded state restores in
        // handleBottomSheetStateChange.
        perBottomSheet.bottomRecView.setPadding(0, 0, 0, screenHeight / 2)

        // Add a BottomSheetCallback to detect when the BottomSheet is hidden
        BottomSheetBehavior.from(binding.locationDetails.locationCard)
            .addBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                // When the card is swiped away, the stop sheet comes back and the map padding
                // animates back to half the map height.
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        // The BottomSheet is hidden, update the padding
                        controlLocationCardLayouts()
                        val bottomPadding: Int = mapHeight / 2
                        animatePaddingChangeToHalf(bottomPadding)

                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })


        // Get the screen height
        val displayMetrics = resources.displayMetrics
        // Shadows the field with the same value taken from the display metrics again.
        val screenHeight = displayMetrics.heightPixels

        // Set the BottomSheet height to the screen height
        val params = perBottomSheet.bottomSheet.layoutParams
        // The sheet is as tall as the screen, so the half-expanded state shows half of it.
        params.height = screenHeight
        perBottomSheet.bottomSheet.layoutParams = params

        // Configure the BottomSheet behavior
        val sheetBehavior = BottomSheetBehavior.from(perBottomSheet.bottomSheet)
        // Matches the initial previousBehaviour value.
        sheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED

        sheetBehavior.addBottomSheetCallback(BottomSheetStateListener(sheetBehavior, this))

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

        // Toggles following the user's live location; the camera moves this causes are marked as
        // code-driven so the move listener does not cancel the follow.
        binding.locationButton.onClick {
            isProgrammaticMove = true
            HawkManager.setShouldUseLocation(true)

            binding.collectIcon.applyFilter(R.color.mainTextColor)
            // The icon is chosen from the state before the toggle below flips it.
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
        // Checks run in order and the first that applies ends the tap: no start, offline, no
        // access token, stop limit, optimization running, active route, draft without jobs; only a
        // draft with jobs reaches optimization.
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

            // Cancels a pending end-stop suggestion so it does not appear over the optimization.
            addHomeAddressJob?.cancel()

            // a running optimization is interrupted instead of starting another one
            if (routeViewModel.isOptimizing()) {
                // A second tap during optimization stops it instead of starting another run.
                routeViewModel.interruptOptimization()
                return@onClick
            }

            // An active route gets the options dialog; its choice comes back through
            // onClickReOptimizeButton.
            if (currentRoute.isActive) {
                val optimizationDialog =
                    OptimizationOptionDialog.newInstance(isUpdate = true, this)
                // Show the first dialog
                optimizationDialog.show(childFragmentManager, "OptimizationOptionDialog")
                return@onClick
            }

            if (currentRoute.isDraft) {
                // a draft without stops cannot be optimized
                if (!currentRoute.hasJobs) {
                    val message = getString(R.string.route_add_stops_message)
                    view.showSnackbar(message)
                    return@onClick
                }

                // With a completed start and location enabled, optimization goes through a
                // location permission check first; LocationEnabledCallback receives the outcome.
                if (currentRoute.start?.isCompleted == true && HawkManager.shouldUseLocation()) {


                    if (!hasLocationPermission()) {

                        requestLocationPermissionDialog()
                        return@onClick
                    } else {
                        locationRequester.requestLocationPermissions(LocationEnabledCallback(this))
                    }
                } else {
                    //start Optimizing
                    routeViewModel.optimize(true, null)
                }
            }
        }

        // Each card action removes the preview line, performs its add, closes the card and
        // animates the map padding back to half the map height.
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

        // Closing the card does the same cleanup without adding anything.
        binding.locationDetails.closeBtn.onClick {
            controlLocationCardLayouts()
            val bottomPadding: Int = mapHeight / 2
            animatePaddingChangeToHalf(bottomPadding)

        }

        // Completed routes get their own menu resource.
        perBottomSheet.menu.onClick {
            showPopupMenu(
                it,
                if (currentRoute.isCompleted)
                    R.menu.completed_route_menu
                else
                    R.menu.routes_menu
            )
        }

        perBottomSheet.optimizedMenu.onClick {
            showPopupMenu(it, R.menu.optimized_menu, 112)

        }

        // Cancels starting the route.
        binding.dismissBtn.onClickWithDelay {
            routeViewModel.cancelStarting()
        }

        binding.letsGoBtn.onClick {
            routeViewModel.startRoute()
        }

        // Safe calls are needed because views that exist only in some layout variants get nullable
        // binding fields.
        binding.failureBtn?.onClick {
            currentRoute.activeStop?.let { routeViewModel.onClickedStatus(it, StepState.Failed) }
        }
        binding.successBtn?.onClick {
            currentRoute.activeStop?.let { routeViewModel.onClickedStatus(it, StepState.Success) }
        }

        // Navigation needs an active stop.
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

        // The non-null assertion relies on the null check just before it, with the route read
        // again.
        binding.menuButton?.onClick {
            if (currentRoute.activeStop != null)
                goToProofOfDelivery2(currentRoute.activeStop!!)
        }

        // Report reaching the bottom or top of the stop list while the route is a draft
        perBottomSheet.bottomRecView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // The list always uses the LinearLayoutManager set above.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val totalItemCount = layoutManager.itemCount
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

                // Example: with 20 rows and rows 12 to 19 visible this counts as the bottom; with
                // all rows 0 to 19 visible it counts as the top because row 0 is showing.
                if (currentRoute.isDraft) {

                    // Check if the last item is visible
                    if (lastVisibleItem == totalItemCount - 1 && firstVisibleItem != 0) {
                        onBottomReached()
                    } else
                        onTopReached()


                }
            }

        })



    }



    /**
     * Hands each RouteViewModel event on to the screen method that shows it.
     */
    private fun handleRouteEvent(view: View, event: UIEvent) {
        // Every branch calls a method of this fragment or navigates; event types not listed are
        // ignored.
        when (event) {
            is RouteViewModel.Event.ShowReoptimizeDialog -> showReOptimizeDialog(event.step)
            is RouteViewModel.Event.ShowOptimizeDialog -> {
                // The response and the route it belongs to, the in-progress optimization route
                // when there is one, are serialized and saved before opening the result dialog.
                routeViewModel.optimizationMainResponse = event.response
                optimizationStateViewModel.saveLastRoute(
                    GsonUtils.json.encodeToString(OptimizationMainResponse.serializer(), event.response),
                    RouteDTO.from(routeViewModel.optimizationProcessRoute ?: currentRoute).jsonString(),
                    event.isReOptimize
                )
                findNavController().safeNavigate(R.id.mainFragment, MainFragmentDirections.toOptimisationDialog(event.isReOptimize))
            }
            is RouteViewModel.Event.ShowError -> optimizationErrorDialog(event.message)
            RouteViewModel.Event.ScrollToActiveStop -> scrollToActiveStop(currentRoute)
            RouteViewModel.Event.ScrollToActiveStopFirstTime -> scrollToActiveStopFirstTime(currentRoute)
            RouteViewModel.Event.ScrollToEndLocation -> scrollToEndLocation(currentRoute)
            RouteViewModel.Event.ScrollToNewStop -> scrollToNewStop(currentRoute)
            RouteViewModel.Event.ScrollUp -> scrollUp()
            RouteViewModel.Event.ScrollDown -> scrollDown()
            is RouteViewModel.Event.NavigateToStep -> startNavigation(event.step)
            is RouteViewModel.Event.ShowSearch -> goToSearch(event.source)
            is RouteViewModel.Event.ShowNavigateMenu -> goToNavigationMenu(event.step)
            is RouteViewModel.Event.ShowProofOfDelivery -> makeProofOfDeliveryDialog(event.step)
            is RouteViewModel.Event.ShowProofOfDelivery2 -> goToProofOfDelivery2(event.step)
            is RouteViewModel.Event.ShowStepDetails -> goToDetails(event.step)
            is RouteViewModel.Event.FocusToStep -> focusOnStep(event.step)
            is RouteViewModel.Event.FocusToPlaceMark -> focusOnPlaceMark(event.placemark)
            RouteViewModel.Event.CollectAllStops -> controlFittingMode()
            RouteViewModel.Event.ShowEditDialog -> showEditDialog()
            RouteViewModel.Event.ShowEditDialogForStartStop -> showEditDialogForStartStop()
            // Both undo-start events show the same dialog with the same title.
            RouteViewModel.Event.ShowUndoStartDialog, RouteViewModel.Event.ShowCannotUndoStartDialog ->
                cantUndoStartDialog(getString(R.string.step_delete_start_failed_alert_title))
            RouteViewModel.Event.ShowConfirmComplete -> confirmCompleteRouteDialog()
            RouteViewModel.Event.ShowCompleteRouteDialog -> findNavController().safeNavigate(
                R.id.mainFragment, MainFragmentDirections.actionMainFragmentToCompleteRouteFragment()
            )
            RouteViewModel.Event.ShowSubscriptions -> findNavController().safeNavigate(
                R.id.mainFragment, MainFragmentDirections.actionMainFragmentToSubscriptionFragment()
            )
            is RouteViewModel.Event.OpenContacts -> openUserContacts(event.contacts.orEmpty(), event.view)
            else -> Unit
        }
    }

    /**
     * The message is filled with the number 200; whether the limit applies is decided by
     * currentRoute.jobsMaxStopsLimit.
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
     * Each call cancels the previous pending job, so only the last of a burst of scroll callbacks
     * outlives the 300 ms delay.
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
     * Returns true for every item, so the popup treats each click as handled.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.editRoute -> {
                routeViewModel.edit()
            }

            R.id.renameRoute -> showRenameDialog()
            R.id.removeStops -> {
                // Removing all stops also resets the fitting mode to all stops and its icon before
                // asking for confirmation.
                binding.collectIcon.setImageResource(R.drawable.fit_all_2x)
                HawkManager.putFittingMode(FittingModeType.CollectAllStops)
                showRemoveStopsDialog()
            }

            R.id.reoptimizeRoute -> {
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

            R.id.duplicate -> {
                showDuplicateRouteDialog()
            }

            // The route is encoded to a string and written to a file named after the current date.
            R.id.saveJson -> {
                val routeString = currentRoute.encodedRouteDtoString()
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
     * Order: set the follow flag, register location and sensor updates, sync the stored permission
     * state, then move the camera to the last known location.
     */
    internal fun startLiveLocation() {
        isLiveLocationEnabled = true
        startLocationUpdates()
        locationController()
        animateToCurrentLocation2()
    }

    /**
     * Undoes startLiveLocation; unregisterListener with only the listener removes it from every
     * sensor it was registered for.
     */
    internal fun stopLiveLocation() {
        isLiveLocationEnabled = false
        locationUpdatesOn = false
        rippleEffect?.stop()
        fusedLocationClient.removeLocationUpdates(locationCallback)
        sensorManager.unregisterListener(this)
    }

    /**
     * Sets the collapsed height to the default peek plus the visible bottom panel; the active-stop
     * panel takes precedence over the lets-go field. Example: a 120 px default and a 200 px panel
     * give 320 px, and the map padding animates from half the map height to 320.
     */
    private fun updatePeekHeight() {
        val defaultPeekHeight = resources.getDimensionPixelSize(R.dimen.defaultPeekHeight)
        val addStopBtnVisible = routeViewModel.letsGoButtonVisible.value
        val activeOrHomeAddress =
            routeViewModel.activeStopPanelVisible.value || currentRoute.hasActiveStop
        // A binding with no activeStop view counts as height 0.
        val activePanelHeight =
            if (activeOrHomeAddress)
                binding.activeStop?.height
                    ?: 0 else if (addStopBtnVisible) binding.letsGoBtnField.height else 0
        BottomSheetBehavior.from(perBottomSheet.bottomSheet).apply {
            peekHeight = defaultPeekHeight + activePanelHeight
            animatePaddingChangeToBottom(defaultPeekHeight + activePanelHeight)
        }
    }

    /**
     * Shows a themed popup with icons, group dividers and red titles for destructive items;
     * gravity defaults to END.
     */
    private fun showPopupMenu(view: View, menuRes: Int, gravity: Int = Gravity.END) {
        val wrapper = ContextThemeWrapper(view.context, R.style.CustomPopupMenu)
        val popupMenu = PopupMenu(wrapper, view)
        val menuBuilder = popupMenu.menu as MenuBuilder

        popupMenu.menuInflater.inflate(menuRes, popupMenu.menu)

        // Apply padding to each icon
        for (menuItem in menuBuilder.visibleItems) {
            menuItem.icon?.let {
                // Each icon gets an 8f.px(resources) inset on its left and right sides.
                val padding = 8f.px(resources)
                menuItem.icon = InsetDrawable(menuItem.icon, padding, 0, padding, 0)
            }
        }

        // setOptionalIconsVisible and setGroupDividerEnabled are MenuBuilder methods, which is why
        // the menu is cast.
        menuBuilder.setOptionalIconsVisible(true)
        popupMenu.setOnMenuItemClickListener(this)
        menuBuilder.setGroupDividerEnabled(true)
        val restartItem = popupMenu.menu.findItem(R.id.restartRoute)
        val reoptimize = popupMenu.menu.findItem(R.id.reoptimizeRoute)
        val removeStops = popupMenu.menu.findItem(R.id.removeStops)

        // Each menu resource holds a different subset of these items, so missing ones are dropped
        // before colouring.
        listOf(restartItem, reoptimize, removeStops)
            .filterNotNull()
            .forEach {
                val originalTitle = it.title
                val redTitle = SpannableString(originalTitle).apply {
                    setSpan(ForegroundColorSpan(Color.RED), 0, length, 0)
                }
                it.title = redTitle
            }
        popupMenu.gravity = gravity
        popupMenu.show()
    }

    /**
     * True only when both fine and coarse location are granted.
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
     * Asks whether to optimize with the given step as the next one.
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
                    // A null start or null completion flag counts as not completed, which skips
                    // the permission path.
                    if (currentRoute.start?.isCompleted ?: false) {
                        if (HawkManager.shouldUseLocation()) {
                            if (!hasLocationPermission()) {
                                requestLocationPermissionDialog()
                            } else {
                                // Optimization runs only when the permission request reports
                                // success.
                                locationRequester.requestLocationPermissions { isGranted ->
                                    if (isGranted) {
                                        routeViewModel.optimize(true, selectedStep = step)
                                    }
                                }
                            }
                        } else {
                            routeViewModel.optimize(true, selectedStep = step)
                        }
                    } else {
                        routeViewModel.optimize(true, selectedStep = step)
                    }
                }
            }
            .setNegativeButton(getString(R.string.step_next_action_confirmation_reject_action)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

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

    /**
     * Appends the reason in parentheses on a new line; a message "Timeout" ends the text with
     * "(Timeout.)".
     */
    internal fun optimizationErrorDialog(message: String) {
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

    /**
     * Clears the cached positions first, so collectScreenCenter finds nothing to fit until the
     * next render.
     */
    private fun showRemoveStopsDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(getString(R.string.delete_all_stops_alert_message))
            .setPositiveButton(getString(R.string.app_yes)) { dialog, _ ->
                addressLatLngList2.clear()
                routeViewModel.deleteAllJobs()
                scrollUp()
            }
            .setNegativeButton(getString(R.string.app_no)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Offered after a start is added, to use the same address as the end.
     */
    private fun addEndStopDialog() {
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

    /**
     * After OK, live location starts only if the permission request succeeds.
     */
    private fun requestLocationPermissionDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.location_authorization_title))
            .setMessage(getString(R.string.location_authorization_description))
            .setPositiveButton(getString(R.string.app_ok)) { dialog, _ ->
                locationRequester.requestLocationPermissions { isGranted ->
                    if (isGranted) {
                        startLiveLocation()
                    }
                }
            }
            .show()
    }

    /**
     * Leads to the search screen in the mode that sets the route's start.
     */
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
     * The message includes the number of jobs not yet completed.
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


    /**
     * Duplicates the route after confirmation and clears the cached map positions.
     */
    private fun showDuplicateRouteDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(getString(R.string.saved_routes_duplicate_confirmation_message, currentRoute.name))
            .setPositiveButton(getString(R.string.route_action_duplicate)) { _, _ ->
                addressLatLngList2.clear()
                routeViewModel.duplicateRoute(null)
                val bgColor: Int = ContextCompat.getColor(requireContext(), R.color.secondaryTextColor)
                val textColor: Int = ContextCompat.getColor(requireContext(), R.color.white)

                // The snackbar reads currentRoute.name right after duplicateRoute returns, so it
                // names whatever route the view model holds at that moment.
                Snackbar.make(
                    binding.root,
                    getString(R.string.saved_routes_duplicate_success_notification, currentRoute.name),
                    Snackbar.LENGTH_LONG
                ).setBackgroundTint(bgColor)
                    .setTextColor(textColor)
                    .show()
            }
            .setNegativeButton(R.string.app_cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun reverseSteps() {
            showReverseStopsDialog()
    }

    private fun exportRoute(jsonString: String) {

        // The file name is the current date in the formatter's format.
        val fileName = formatter.getCurrentDateInDesiredFormat()
        requireContext().exportRoute(jsonString, fileName)
    }

    /**
     * Builds the flat row list for the stop adapter. currentPosition gives every row its index in
     * order. Example: a draft with a scheduled start, two scheduled jobs and no end gives header
     * 0, start 1, jobs 2 and 3, add-stop row 4, finish row 5 with a null end, settings header 6
     * and settings 7.
     */
    private fun renderToList(route: Route) {
        var currentPosition = 0
        val data: MutableList<ViewRouteModel> = mutableListOf()
        // Read once here and passed to the complete-button row.
        val isEditing: Boolean = routeViewModel.isEditing().value

        val hasCompletedStop = route.hasCompletedStep
        val hasEta = route.steps.any {
            it.eta != null
        }
        val routeState = RouteState.from(route.state)
        val startedAt = route.startedAt

        // The finished section holds the start when it is finished, then every finished job.
        if (route.start.isFinished()) {
            data.add(
                ViewRouteModel(
                    currentPosition++,
                    CurrentRouteAdapter.HEADER /*View type*/,
                    HeaderItem(getString(R.string.route_section_finished).uppercase()),
                    startedAt = startedAt
                )
            )
            data.add(
                ViewRouteModel(
                    currentPosition++,
                    CurrentRouteAdapter.VIEW_TYPE_HOME_BUTTON /*View type*/,
                    route.start,
                    startedAt = startedAt
                )
            )
        }

        data.addAll(
            route.finishedJobs.map {
                ViewRouteModel(
                    currentPosition++,
                    CurrentRouteAdapter.VIEW_TYPE_FINISHED_STOP /*View type*/,
                    modelType = it,
                    startedAt = startedAt
                )
            }
        )

        // The scheduled header is always added, even when no scheduled rows follow it.
        data.add(
            ViewRouteModel(
                currentPosition++,
                CurrentRouteAdapter.HEADER /*View type*/,
                HeaderItem(getString(R.string.route_section_scheduled).uppercase()),
                startedAt = startedAt
            )
        )

        // An absent start still gets a row so the user can set one.
        if (route.start == null || route.start?.isScheduled == true) {
            data.add(
                ViewRouteModel(
                    currentPosition++,
                    CurrentRouteAdapter.VIEW_TYPE_HOME_BUTTON /*View type*/,
                    route.start,
                    startedAt = startedAt
                )
            )
        }
        // Steps keep their route order; steps that are neither scheduled jobs nor supporting get
        // no row here.
        route.steps.forEach {
            when {
                it.isScheduledJob -> data.add(
                    ViewRouteModel(
                        currentPosition++,
                        CurrentRouteAdapter.VIEW_TYPE_SCHEDULED_STOP /*View type*/,
                        modelType = it,
                        startedAt = startedAt
                    )
                )

                it.isSupporting() -> data.add(
                    ViewRouteModel(
                        currentPosition++,
                        CurrentRouteAdapter.VIEW_TYPE_SUPPORT_INFO /*View type*/,
                        modelType = it,
                        startedAt = startedAt
                    )
                )
            }
        }
        if (route.isDraft) {
            data.add(
                ViewRouteModel(
                    currentPosition++,
                    CurrentRouteAdapter.VIEW_TYPE_ADD_STOP_INFO /*View type*/,
                    AddStopItem(
                        routeState,
                        hasCompletedStop,
                        hasEta
                    ),
                    startedAt = startedAt
                )
            )
        }
        // A draft always shows the finish row, even with a null end; other states show it only
        // when an end exists.
        if (route.isDraft) {
            data.add(
                ViewRouteModel(
                    currentPosition++,
                    CurrentRouteAdapter.VIEW_TYPE_FINISH_BUTTON /*View type*/,
                    route.end,
                    startedAt = startedAt
                )
            )
        } else if (currentRoute.end != null) {
            data.add(
                ViewRouteModel(
                    currentPosition++,
                    CurrentRouteAdapter.VIEW_TYPE_FINISH_BUTTON /*View type*/,
                    currentRoute.end,
                    startedAt = startedAt
                )
            )
        }

        // The skipped header appears only when there are skipped steps.
        if (route.skippedList.isNotEmpty()) {
            data.add(
                ViewRouteModel(
                    currentPosition++,
                    CurrentRouteAdapter.HEADER /*View type*/,
                    HeaderItem(getString(R.string.route_section_skipped).uppercase()),
                    startedAt = startedAt
                )
            )
        }
        data.addAll(
            route.skippedList.map {
                ViewRouteModel(
                    currentPosition++,
                    CurrentRouteAdapter.VIEW_TYPE_SKIPPED_STOP /*View type*/,
                    modelType = it,
                    startedAt = startedAt
                )
            }
        )
        if(currentRoute.isDraft) {
            data.add(
                ViewRouteModel(
                    currentPosition++,
                    CurrentRouteAdapter.HEADER /*View type*/,
                    HeaderItem(getString(R.string.route_section_settings).uppercase()),
                    startedAt = startedAt
                )
            )
            data.add(
                ViewRouteModel(
                    currentPosition++,
                    CurrentRouteAdapter.SETTING_FIELD /*View type*/,
                    SettingItem(SettingDTO(settingsItems, route)),
                    startedAt = startedAt
                )
            )
        }
        // Active routes get a complete button that knows whether every stop is done and whether
        // editing is on.
        if (currentRoute.isActive) {
            data.add(
                ViewRouteModel(
                    currentPosition++,
                    CurrentRouteAdapter.COMPLETED_BUTTON /*View type*/,
                    modelType = CompletedButtonItem(
                        route.unCompletedStops.isEmpty(),
                        isEditing
                    ),
                    startedAt = startedAt
                )
            )
        }

        // A completed route must have completedAt, since the assertion below throws when it is
        // null.
        if (route.isCompleted) {
            data.add(
                ViewRouteModel(
                    currentPosition++,
                    CurrentRouteAdapter.COMPLETED_FIELD /*View type*/,
                    modelType = CompletedFieldItem(
                        CompletedData(
                            route.arrivedStopsSize,
                            route.successStopsSize,
                            route.failedStopsSize,
                            route.numberOfJobs,
                            route.numberOfCompletedJobs,
                            startedAt,
                            route.completedAt!!,
                        )
                    ),
                    startedAt = startedAt
                )
            )
        }

        // The adapter receives the rows together with the completed-stop and ETA flags computed
        // above.
        currentRouteAdapter.setData(
            data,
            hasCompletedStop,
            hasEta
        )
    }


    // Fills the bottom sheet with the details of the route, depending on its state.
    private fun setActiveRouteDetails(route: Route) {
        // Read once, so every branch works with the same active stop.
        val activeStop = route.activeStop
        when (RouteState.from(route.state)) {
            // Draft: shows the route name, error count and totals across all steps.
            RouteState.DRAFT -> {
                val stopColor = ContextCompat.getColor(requireContext(), R.color.mainTextColor)
                binding.collectIcon.setColorFilter(stopColor)
                binding.collectIcon.setImageResource(R.drawable.fit_all_2x)
                with(binding.perBottomSheet) {
                    routeName.text = route.name
                    errorBadge.visibility = if (route.hasErrors) View.VISIBLE else View.GONE
                    errorBadge.text = route.countOfErrors.toString()
                    // Hides the fields that belong to the active and completed states.
                    ViewExt.gone(
                        listOf(
                            stopCountField,
                            completedStopField,
                            binding.activeStopFieldForHome,
                            createNewRouteField,
                            editModeTextField
                        )
                    )
                }
                val stopsCount = route.numberOfJobs
                //Iterate all route steps and get sum of distance and time
                var distance = 0.0
                // Total in seconds, as fed to secondToHourMinuteString. A step's duration already
                // includes its waiting time (negative lateness).
                var sum = 0L
                // A step without a duration adds 0.
                route.steps.forEach {
                    distance += it.distance
                    sum += it.duration ?: 0
                }

                binding.perBottomSheet.allDistanceText.text =
                    formatter.distanceWithUnitsString(distance)

                // With no distance yet, the stop count shows only when there are jobs, and the
                // new-route prompt only when there are none.
                if (distance.equals(0.0)) {
                    binding.perBottomSheet.stopCountField.visibility =
                        if (route.jobs.isNotEmpty()) View.VISIBLE else View.GONE
                    binding.perBottomSheet.stopCount.visibility =
                        if (route.jobs.isNotEmpty()) View.VISIBLE else View.GONE
                    binding.perBottomSheet.stopsCountDot.visibility =
                        if (route.jobs.isNotEmpty()) View.VISIBLE else View.GONE
                    binding.perBottomSheet.createNewRouteField.visibility =
                        if (route.jobs.isEmpty()) View.VISIBLE else View.GONE
                    binding.perBottomSheet.editModeDot1.visibility = View.GONE
                    ViewExt.show(binding.perBottomSheet.departNowText)

                    val now =
                        getString(R.string.route_depart_now)
                    // A scheduled departure is shown in the start placemark's time zone and clock
                    // format; without one the "depart now" text is used.
                    binding.perBottomSheet.departNowText.text =
                        route.scheduledDepartureTime?.let {
                            with(TimeModelSerializer) { it.formatTimeForDisplay(
                                route.start?.task?.placemark?.timeZone?.name,
                                requireContext().is24HourFormat(),
                                requireContext()
                            ) }
                        } ?: now
                } else {
                    ViewExt.show(binding.perBottomSheet.editModeTextField)
                    binding.perBottomSheet.allDistanceText.visibility = View.VISIBLE
                    binding.perBottomSheet.editModeDot1.visibility = View.VISIBLE


                }
                // The time field and its dot are hidden when the total is 0 seconds.
                if (sum.toInt() == 0) {
                    binding.perBottomSheet.allTimeTextEditMode.visibility = View.GONE
                    binding.perBottomSheet.editModeDot2.visibility = View.GONE

                } else {
                    binding.perBottomSheet.allTimeTextEditMode.visibility = View.VISIBLE
                    binding.perBottomSheet.editModeDot2.visibility = View.VISIBLE
                }

                binding.perBottomSheet.allTimeTextEditMode.text =
                    formatter.secondToHourMinuteString(sum)

                // The same plural stop count fills both the summary and the collapsed label.
                binding.perBottomSheet.allStopsText.text =
                    resources.getQuantityString(
                        R.plurals.route_number_of_stops_stops,
                        stopsCount,
                        stopsCount
                    )

                binding.perBottomSheet.stopCount.text =
                    resources.getQuantityString(
                        R.plurals.route_number_of_stops_stops,
                        stopsCount,
                        stopsCount
                    )
                setVehicleImage(route)
            }
            // Active: shows the active stop, the per-job progress bar and the remaining distance,
            // time and final ETA.
            RouteState.ACTIVE -> {
                if (activeStop != null) {
                    binding.perBottomSheet.customPinScheduled?.locationText?.text = activeStop.numberString
                    createShortTitle(activeStop)
                    // Without an ETA the text is emptied.
                    binding.perBottomSheet.collapsedEtaTimeText.text =
                        activeStop.eta?.let {
                            formatter.convertDateToHHmmWithTimeZone(it, activeStop.task.placemark.timeZone?.name)
                        } ?: ""
                    activeStop.direction?.let {
                        // Anything under 60 seconds shows as 1 minute, so 45 seconds reads "1"
                        // plus the minute label instead of 0.
                        if (it.time/60 < 1){
                            binding.perBottomSheet.collapsedTimeText.text =
                                "1" + getString(R.string.minute_label)
                        }
                        else
                        binding.perBottomSheet.collapsedTimeText.text =
                            formatter.secondToHourMinuteString(it.time)
                    }
                    binding.perBottomSheet.collapsedDistanceText.text =
                        formatter.distanceWithUnitsString(activeStop.distance)
                }
                // One segment per job, coloured by success, failure or arrival for completed jobs
                // and left without a state otherwise, with the active job marked.
                binding.perBottomSheet.segmentedProgressBar.setSegments(route.jobs.size)
                route.jobs.forEachIndexed { index, job ->
                    if (job.isCompleted) {
                        val segmentStatus = if (job.isSuccess) {
                            SegmentStatus(StepState.Success, job.isActive)
                        } else if (job.isFailed) {
                            SegmentStatus(StepState.Failed, job.isActive)
                        } else {
                            SegmentStatus(StepState.Arrived, job.isActive)
                        }
                        binding.perBottomSheet.segmentedProgressBar.updateSegmentStatus(index, segmentStatus)
                    } else {
                        binding.perBottomSheet.segmentedProgressBar.updateSegmentStatus(index, SegmentStatus(null, job.isActive))
                    }
                }
                binding.perBottomSheet.editModeTextField.visibility = View.GONE
                binding.perBottomSheet.departNowText.visibility = View.VISIBLE

                // Totals turn grey with a minus sign when any scheduled step's route line no
                // longer matches while its previous step is unfinished.
                val isDirectionInConsistent = route.scheduledList.any { step ->
                    !step.isDirectionConsistent() && step.prev?.isFinished == false
                }

                val mainTextColor = ContextCompat.getColor(requireContext(), R.color.mainTextColor)
                val thirdTextColor = ContextCompat.getColor(requireContext(), R.color.thirdTextColor)

                if (isDirectionInConsistent) {
                    binding.perBottomSheet.minusText.visibility = View.VISIBLE
                    binding.perBottomSheet.distanceText.setTextColor(thirdTextColor)
                    binding.perBottomSheet.allTimeText.setTextColor(thirdTextColor)
                    binding.perBottomSheet.etaTimeText.setTextColor(thirdTextColor)
                    binding.perBottomSheet.timeDot.setColorFilter(thirdTextColor)
                    binding.perBottomSheet.distandeDot.setColorFilter(thirdTextColor)

                } else {
                    binding.perBottomSheet.minusText.visibility = View.GONE
                    binding.perBottomSheet.distandeDot.setColorFilter(mainTextColor)
                    binding.perBottomSheet.timeDot.setColorFilter(mainTextColor)
                    binding.perBottomSheet.distanceText.setTextColor(mainTextColor)
                    binding.perBottomSheet.allTimeText.setTextColor(mainTextColor)
                    binding.perBottomSheet.etaTimeText.setTextColor(mainTextColor)

                }
                // Only steps not yet completed count toward the remaining totals.
                var sumOfDistance = 0.0
                var sumOfTimes = 0L
                route.steps.forEach { step ->
                    if (!step.isCompleted) {
                        sumOfDistance += step.distance
                        sumOfTimes += step.duration ?: 0
                    }
                }
                // Without remaining distance only an approximate time is shown.
                if (sumOfDistance == 0.0) {
                    binding.perBottomSheet.distanceText.visibility = View.GONE
                    binding.perBottomSheet.distandeDot.visibility = View.GONE
                    binding.perBottomSheet.minusText.visibility = View.GONE
                    binding.perBottomSheet.allTimeText.text = "~ ${
                        formatter.secondToHourMinuteString(
                            sumOfTimes
                        )
                    }"
                } else {
                    binding.perBottomSheet.distanceText.visibility = View.VISIBLE
                    binding.perBottomSheet.distandeDot.visibility = View.VISIBLE

                    binding.perBottomSheet.distanceText.text =
                        formatter.distanceWithUnitsString(sumOfDistance)
                    binding.perBottomSheet.allTimeText.text =
                        formatter.secondToHourMinuteString(sumOfTimes)
                }

                // Show arrival ETA
                if (route.lastEtaTime?.eta != null && route.lastEtaTime?.lateness != null) {
                    // Lateness is taken as an absolute number of seconds, so -300 and 300 both
                    // move a 10:00 ETA to 10:05.
                    val updatesEtaWithLateness: Long =
                        route.lastEtaTime?.eta!!.time + route.lastEtaTime?.lateness!!.absoluteValue * 1000

                    if (route.lastEtaTime?.task?.kind == StepTaskKind.Job) {
                        // A job's service time, in seconds, is added on top; 600 pushes the shown
                        // time 10 minutes later. A job with no service time adds nothing.
                        val updatesEtaWithLatenessWithServiceTime =
                            updatesEtaWithLateness + ((route.lastEtaTime?.task as JobTask).serviceTime ?: 0) * 1000
                        binding.perBottomSheet.etaTimeText.text =
                            formatter.convertDateToHHmmWithTimeZone(
                                Date(updatesEtaWithLatenessWithServiceTime),
                                (route.lastEtaTime!!.task as JobTask).placemark.timeZone?.name
                            )
                    } else if (route.lastEtaTime?.task?.kind == StepTaskKind.End) {
                        binding.perBottomSheet.etaTimeText.text =
                            formatter.convertDateToHHmmWithTimeZone(
                                Date(updatesEtaWithLateness),
                                (route.lastEtaTime!!.task as EndTask).placemark.timeZone?.name
                            )
                    }
                } else if (route.lastEtaTime?.eta != null) {
                    if (route.lastEtaTime?.task?.kind == StepTaskKind.Job) {
                        val updatesEtaWithLatenessWithServiceTime =
                            route.lastEtaTime!!.eta!!.time + ((route.lastEtaTime?.task as JobTask).serviceTime ?: 0) * 1000
                        binding.perBottomSheet.etaTimeText.text =
                            formatter.convertDateToHHmmWithTimeZone(
                                Date(updatesEtaWithLatenessWithServiceTime),
                                (route.lastEtaTime!!.task as JobTask).placemark.timeZone?.name
                            )
                    } else if (route.lastEtaTime?.task?.kind == StepTaskKind.End) {
                        binding.perBottomSheet.etaTimeText.text =
                            formatter.convertDateToHHmmWithTimeZone(
                                Date(route.lastEtaTime!!.eta!!.time),
                                (route.lastEtaTime!!.task as EndTask).placemark.timeZone?.name
                            )
                    }
                }
                // With nothing left the sheet shows the completed text, and the complete button
                // too while the sheet is collapsed.
                if (route.unCompletedStops.isEmpty()) {
                    binding.perBottomSheet.stopsLeftText.visibility = View.GONE
                    binding.perBottomSheet.distanceField.visibility = View.GONE
                    binding.perBottomSheet.completedText.visibility = View.VISIBLE
                    // Buttons over the map change only when the sheet was last collapsed; other
                    // states handle them in handleBottomSheetStateChange.
                    if (previousBehaviour == BottomSheetBehavior.STATE_COLLAPSED) {
                        binding.activeStopFieldForHome?.visibility = View.GONE
                        binding.perBottomSheet.completedText.visibility = View.VISIBLE
                        binding.completeRouteBtn?.visibility = View.VISIBLE
                    }
                } else {
                    // The visible buttons depend on the active stop's kind: arrived for the end,
                    // the home panel for the start, success and failure for a job.
                    if (previousBehaviour == BottomSheetBehavior.STATE_COLLAPSED) {
                        binding.completeRouteBtn?.visibility = View.GONE
                        if (activeStop != null) {
                            when (activeStop.task.kind) {
                                StepTaskKind.End -> {
                                    binding.successBtn?.visibility = View.GONE
                                    binding.failureBtn?.visibility = View.GONE
                                    binding.menuButton?.visibility = View.GONE
                                    binding.arrivedBtn?.visibility = View.VISIBLE
                                    binding.activeStopFieldForHome?.visibility = View.GONE
                                    binding.perBottomSheet.customPinScheduled?.root?.visibility = View.GONE
                                    binding.perBottomSheet.customPinEnd?.root?.visibility = View.VISIBLE
                                    binding.perBottomSheet.customPinStart?.root?.visibility = View.GONE
                                }
                                StepTaskKind.Start -> {
                                    binding.menuButton?.visibility = View.GONE
                                    binding.activeStopFieldForHome?.visibility = View.VISIBLE
                                    binding.completeRouteBtn?.visibility = View.GONE
                                    binding.perBottomSheet.customPinScheduled?.root?.visibility = View.GONE
                                    binding.perBottomSheet.customPinEnd?.root?.visibility = View.GONE
                                    binding.perBottomSheet.customPinStart?.root?.visibility = View.VISIBLE
                                }
                                else -> {
                                    binding.successBtn?.visibility = View.VISIBLE
                                    binding.failureBtn?.visibility = View.VISIBLE
                                    binding.arrivedBtn?.visibility = View.GONE
                                    binding.menuButton?.visibility = View.VISIBLE
                                    binding.activeStopFieldForHome?.visibility = View.GONE
                                    binding.perBottomSheet.customPinScheduled?.root?.visibility = View.VISIBLE
                                    binding.perBottomSheet.customPinEnd?.root?.visibility = View.GONE
                                    binding.perBottomSheet.customPinStart?.root?.visibility = View.GONE
                                }
                            }
                            // The detail row shows only when the active stop has an ETA.
                            binding.perBottomSheet.activeStopDetailsField.isVisible = activeStop.hasEta
                        }
                    }

                    binding.perBottomSheet.stopsLeftText.visibility = View.VISIBLE
                    binding.perBottomSheet.distanceField.visibility = View.VISIBLE
                    binding.perBottomSheet.completedText.visibility = View.GONE
                    // The stops-left text shows the plural count of uncompleted jobs and hides at
                    // 0.
                    if (route.numberUnCompletedJobs != 0) {
                        binding.perBottomSheet.stopsLeftText.visibility = View.VISIBLE
                        binding.perBottomSheet.stopsLeftText.text =
                            getString(
                                R.string.route_number_of_stops_left,
                                resources.getQuantityString(
                                    R.plurals.route_number_of_stops_stops,
                                    route.numberUnCompletedJobs,
                                    route.numberUnCompletedJobs
                                )
                            )
                    } else {
                        binding.perBottomSheet.stopsLeftText.visibility = View.GONE
                    }
                }
            }
            // Completed: shows job counts and totals over completed steps.
            RouteState.COMPLETED -> {
                binding.perBottomSheet.routeName.text = route.name
                binding.perBottomSheet.completedStopField.visibility = View.VISIBLE
                with(binding.perBottomSheet) {
                    ViewExt.gone(
                        listOf(
                            binding.activeStopFieldForHome,
                            stopCountField,
                            createNewRouteField,
                        )
                    )
                }
                // The string is filled with the job count first and the completed-job count
                // second.
                binding.perBottomSheet.allStopText.text =  getString(
                    R.string.app_of,
                    route.numberOfJobs.toString(),
                    route.numberOfCompletedJobs.toString()
                )
                //Iterate completed route steps and get sum of distance and time
                var sum = 0.0
                var sumtime = 0L
                // Only completed steps add to the totals; a missing duration adds 0.
                route.steps.forEach {
                    if (it.isCompleted) {
                        sum += it.distance
                        sumtime += it.duration ?: 0
                    }
                }
                binding.perBottomSheet.completedTimeText.text =
                    formatter.secondToHourMinuteString(sumtime)
                binding.perBottomSheet.completedDistanceText.text =
                    formatter.distanceWithUnitsString(sum)

                // Scrolls to the last row after a second, where the completion summary sits.
                launchOnMainWithDelay(1_000) {
                    scrollDown()
                }

            }
            else -> Unit
        }
    }


    /**
     * HOUSE and STREET are the zoom levels returned by name from getZoomLevel and normalizedZoom.
     */
    enum class ZoomLevel(val value: Int) {
        HOUSE(17),
        STREET(15),
        CONSTANT(-1)
    }

    /**
     * Redraws everything from one route value; focus handling and the report of the sheet's
     * current state come after the list and map are updated.
     */
    fun render(currentRoute: Route) {
        updateFabWithState()
        setActiveRouteDetails(currentRoute)
        renderToList(currentRoute)
        renderToMap(currentRoute)
        routeViewModel.makeFocusToStep()
        BottomSheetBehavior.from(binding.perBottomSheet.bottomSheet).apply {
            routeViewModel.routeBottomSheetStateUpdated(state)
        }
    }

    /**
     * The vehicle's image resource comes from the route's vehicle type.
     */
    private fun setVehicleImage(route: Route) {
        perBottomSheet.vehicleImage.setImageResource(route.vehicle.imageRes())
    }

    /**
     * On the first call per fragment, fits the camera to all steps and scrolls to the active stop
     * a second later; with no steps it centres on the last known location or the stored default.
     */
    private fun animateSavedLocation(currentRoute: Route, canProceed: Boolean) {
        if (canProceed) {
            // Start positions go to the front of the list and job and end positions to the back.
            val activeList = currentRoute.steps.toMutableList()
            val arrayList = ArrayList<LatLng>()

            if (activeList.isNotEmpty()) {
                // Permission is requested here without using the result.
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

                // Waits a second so the list has its rows before scrolling.
                launchOnMainWithDelay(1000) { scrollToActiveStopFirstTime(currentRoute) }
            } else {
                // Without steps the camera goes to the device's last location if permission is
                // granted and one is known, otherwise to the stored default.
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
            // Set after either branch, so later map callbacks skip this fit.
            isFirstTime = false
        }
    }

    /**
     * Animates to the point at zoom 12 with half the map height as bottom padding.
     */
    internal fun moveMapToLocation(myLocation: LatLng) {
        val halfOfHeight = mapHeight / 2
        googleMap?.setPadding(0, 0, 0, halfOfHeight)
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(myLocation, 12f)
        googleMap?.animateCamera(cameraUpdate)
    }

    internal fun useDefaultLocation() {
        val halfOfHeight = mapHeight / 2
        googleMap?.setPadding(0, 0, 0, halfOfHeight)

        // Falls back to Constants.DEFAULT_LOCATION when no user position is stored.
        val lat = Hawk.get<Double>("userLat", Constants.DEFAULT_LOCATION.latitude)
        val lon = Hawk.get<Double>("userLon", Constants.DEFAULT_LOCATION.longitude)

        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(LatLng(lat, lon), 12f)
        googleMap?.animateCamera(cameraUpdate)
    }

    /**
     * Moves to the last known location when permission is granted and the view is still alive; a
     * null location leaves the camera where it is.
     */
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
                // Without permission, the settings dialog appears only if reading the last
                // location fails.
                fusedLocationClient.lastLocation.addOnFailureListener {
                    showLocationPermissionDialog()
                }
            }
        }
    }

    /**
     * Cannot be dismissed by tapping outside; the settings button opens the app's system settings
     * page.
     */
    private fun showLocationPermissionDialog() {
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setMessage(getString(R.string.location_authorization_description))
            .setPositiveButton(R.string.misc_settings) { _, _ -> requestPermission() }
            .setNegativeButton(R.string.app_cancel) { dialog, _ -> dialog.dismiss() }
            .setCancelable(false)
            .create()
        dialog.show()
    }

    /**
     * Opens the system details page for this package, where permissions can be granted.
     */
    private fun requestPermission() {
        // Navigate the user to the app settings screen
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", requireContext().packageName, null)
        }
        startActivity(intent)
    }

    /**
     * Adds one zoom level over 600 ms, so 14.3 becomes 15.3; without a map nothing happens.
     */
    private fun zoomIn() {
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

    /**
     * Two presses within 3000 ms finish the activity; otherwise a toast asks for another press.
     */
    private fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        // Example: a press at t then one at t+2500 ms finishes; one at t+3500 ms shows the toast
        // again and restarts the window.
        if (backPressedTime + 3000 > currentTime) {
            requireActivity().finish()
        } else {
            requireContext().showToast(getString(R.string.press_back_again_to_leave), Toast.LENGTH_LONG)
        }
        backPressedTime = currentTime
    }

    // Lifts the pin while the camera moves and looks up the address once it stops
    private fun onMove(isMoving: Boolean = false) {
        // Only a change between moving and idle does anything.
        if (isMoving == moving) return
        moving = isMoving
        // moving is still updated while listening is off, so the next change is detected
        // correctly.
        if (!shouldListenForCameraMoves) return
        if (isMoving) {
            customPolyline?.remove()
            searchJob?.cancel()
            // The pin lifts 80 px while its dot rises 110 px; idle resets all three offsets to 0.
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
     * Case-insensitive, so "house" gives 17, "Street" gives 15 and any other kind gives 14.
     */
    fun getZoomLevel(kind: String) = when (kind.uppercase()) {
        "HOUSE" -> ZoomLevel.HOUSE.value
        "STREET" -> ZoomLevel.STREET.value
        else -> 14
    }

    /**
     * Shows loading, then reverse geocodes the camera centre with the provider chosen in settings;
     * results go to SelectFromMapEventHandler.
     */
    private fun selectFromMap() {
        binding.locationDetails.loadingField.visibility = View.VISIBLE
        // Both coordinates are null when there is no map and are then sent as the text "null".
        val latitude = googleMap?.cameraPosition?.target?.latitude
        val longitude = googleMap?.cameraPosition?.target?.longitude

        binding.progressPin.visibility = View.VISIBLE
        binding.pinDot.visibility = View.INVISIBLE

        // Stored in searchJob so a new camera move or closing the card cancels the lookup.
        searchJob = launch(Dispatchers.IO) {
            // Short pause before reverse geocoding the camera target
            delay(300)

            when (GeocodingProviderType.from(HawkManager.getGeocodingProvider(requireContext()))) {

                GeocodingProviderType.HERE -> {
                    // HERE receives the coordinates as latitude then longitude.
                    locationViewModel.getLocationDetails("$latitude,$longitude")
                    locationViewModel.location.collectLatest {
                        SelectFromMapEventHandler(this@MainFragment, this, latitude, longitude).handle(it)
                    }
                }

                GeocodingProviderType.ARC_GIS -> {
                    // ArcGIS takes the longitude first
                    arcGisViewModel.reverseGeocode("$longitude,$latitude")
                    arcGisViewModel.reverseGeocode.collectLatest {
                        SelectFromMapEventHandler(this@MainFragment, this, latitude, longitude).handle(it)
                    }
                }

            }
        }
    }

    /**
     * Clamps to 17 above 19 and to 15 below 13; every value getZoomLevel returns, 17, 15 or 14,
     * passes through unchanged.
     */
    fun normalizedZoom(zoom: Int): Int {
        return when {
            zoom > 19 -> ZoomLevel.HOUSE.value
            zoom < 13 -> ZoomLevel.STREET.value
            else -> zoom
        }
    }

    /**
     * Rebuilds every pin and route line. For each step it picks a pin layout from the task type
     * and state, takes the position, adds an outer and inner line pair when a route line applies,
     * and turns the pin view into a bitmap marker; then it clears the map and adds all lines and
     * markers.
     */
    private fun renderToMap(route: Route) {
        // Returns early until the map is ready; onViewCreated draws the route again once it
        // arrives.
        val googleMap = googleMap ?: return
        val steps = route.steps.toMutableList()
        val latLngSch = mutableListOf<LatLng>()
        val markerOptionsList = mutableListOf<MarkerOptions>()
        val polylineOptionsList = mutableListOf<PolylineOptions>()
        val polylines = mutableListOf<Polyline>()

        if (steps.isNotEmpty()) {
            steps.forEachIndexed { i, stop ->
                val twoLocationList = mutableListOf<LatLng>()

                // Tasks other than job, start or end get the supporting layout.
                val newView = when (stop.task) {
                    is JobTask -> {
                        when {
                            // A finished job shows the finished pin only while the route is active
                            // and the next step is not the active one.
                            stop.isFinished && route.isActive && stop.next?.isActive == false -> {
                                layoutInflater.inflate(
                                    R.layout.finished_stop_map_pin,
                                    null
                                )
                            }
                            // Skipped jobs are tinted with their task colour on the icon, line and
                            // number.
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
                            // The active scheduled job uses the active pin, or the finished pin
                            // when it and the next step are both completed.
                            stop.isActive && stop.isScheduled -> {
                                scheduledStepList.add(stop)
                                // The last step has no next one, so the index error gives null.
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
                                // Completed: stroke, inner icon and number are tinted, then the
                                // number is set to white; otherwise only the stroke and number are
                                // tinted.
                                if (stop.isCompleted) {
                                    pinStroke?.applyFilter(tintRes)
                                    pinInner?.applyFilter(tintRes)
                                    pinText?.applyColor(tintRes)
                                    pinText?.applyColor(R.color.staticWhite)


                                } else {
                                    pinStroke?.applyFilter(tintRes)
                                    pinText?.applyColor(tintRes)
                                }

                                newView
                            }

                            else -> {
                                // Regular jobs: the finished pin requires the job completed, no
                                // incomplete next step, all earlier steps completed and an active
                                // route.
                                scheduledStepList.add(stop)
                                val nextStop = steps.getOrNull(i + 1)
                                val prevStops = steps.take(steps.indexOf(stop))
                                val hasIncompletePrev = prevStops.any { !it.isCompleted }
                                // Example: with steps start done, job 1 done, job 2 open, job 1
                                // gets the finished pin and job 2 the numbered pin.
                                if (stop.isCompleted && !(nextStop != null && !nextStop.isCompleted) && !hasIncompletePrev && currentRoute.isActive) {
                                    layoutInflater.inflate(R.layout.finished_stop_map_pin, null)
                                } else {
                                    layoutInflater.inflate(R.layout.custom_map_pin2, null).apply {
                                        val pinStroke =
                                            findViewById<ImageView>(R.id.jobTaskMapPinStroke)
                                        val pinInner = findViewById<ImageView>(R.id.customMapIconInner)
                                        val pinText = findViewById<TextView>(R.id.locationText)

                                        val tintRes = stop.task.tint.colorResId

                                        // A job with any completion state has a filled tinted pin
                                        // with a white number; otherwise only the stroke and
                                        // number are tinted.
                                        if (stop.completionStates.isNotEmpty()) {
                                            pinStroke?.applyFilter(tintRes)
                                            pinInner?.applyFilter(tintRes)
                                            pinText?.applyBackgroundColor(tintRes)
                                            pinText?.applyColor(R.color.staticWhite)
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
                        // A finished or completed end shows the finished pin while the route is
                        // active, otherwise the flag.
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
                // Adds the step's position, with the start inserted at the front, and writes the
                // stop number into whichever number view the chosen layout has.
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

                        // Each layout holds only some of these text views; the others are null and
                        // skipped.
                        val locationText = newView?.findViewById<TextView>(R.id.locationText)
                        locationText?.text = "${stop.number}"

                        val skipedText = newView?.findViewById<TextView>(R.id.locationTextSkip)
                        skipedText?.text = "${stop.number}"

                        val skipedActiveText =
                            newView?.findViewById<TextView>(R.id.activeLocationNumber)
                        skipedActiveText?.text = "${stop.number}"
                    }

                    is StartTask -> {
                        latLngSch.add(
                            0,
                            LatLng(stop.task.coordinate.lat, stop.task.coordinate.lng)
                        )
                    }
                    else -> {
                        val latLng = LatLng(stop.task.coordinate.lat, stop.task.coordinate.lng)
                        if (currentRoute.isActive) {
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

                // A route line is drawn when the step's direction is consistent or the previous
                // step is finished.
                if (stop.isDirectionConsistent() || stop.isPrevFinished) {
                    // A missing encoded polyline leaves both lines without points.
                    val path = stop.direction?.encodedPolyline?.let {
                        decodePolyline(it)
                    }

                    val lineCustom: PolylineOptions
                    val innerLineCustom: PolylineOptions

                    // The active step's pair is wider, 22 and 14 px, against 13 and 8 px; the
                    // inner line is narrower than the outer one, so the outer line's colour shows
                    // along both edges.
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
                        // Inactive steps get a white inner line over the tinted outer line.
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

                    // Both lines get the same decoded points.
                    path?.forEach { (lat, lng) ->
                        lineCustom.add(LatLng(lat, lng))
                        innerLineCustom.add(LatLng(lat, lng))
                    }

                    // The list is drawn in reverse, so lines put at the front end up on top.
                    if (stop.isActive) {
                        polylineOptionsList.add(0, innerLineCustom)
                        polylineOptionsList.add(1, lineCustom)
                    }
                    // A completed step gets no appended line when every earlier step is also
                    // completed; at index 0 there are no earlier steps, so a completed first step
                    // counts as such.
                    val isPrevIsCompleted =
                        stop.isCompleted && !steps.take(steps.indexOf(stop)).any { !it.isCompleted }
                    if (!isPrevIsCompleted) {
                        polylineOptionsList.add(innerLineCustom)
                        polylineOptionsList.add(lineCustom)
                    }
                }
                // A view that fails to render leaves the marker without a custom icon.
                val markerIcon = newView?.loadBitmapFromView()?.let {
                    BitmapDescriptorFactory.fromBitmap(it)
                }

                // Uses the position list at this step's index.
                val markerOptions = MarkerOptions()
                    .position(latLngSch[i])
                    .icon(markerIcon)
                markerOptionsList.add(markerOptions)
            }


            // Every step adds a marker, so with steps the map is always cleared and redrawn.
            if (markerOptionsList.isNotEmpty()) {
                googleMap.clear()
                polylineOptionsList.asReversed().forEach { line ->
                    val polyline = googleMap.addPolyline(line)
                    polylines.add(polyline)
                }
                markerOptionsList.asReversed().forEach { marker ->
                    googleMap.addMarker(marker)
                }
            }
            // These positions become the bounds that collectScreenCenter fits.
            addressLatLngList2 = latLngSch
        } else {
            // No steps: the cached positions and the map are cleared.
            addressLatLngList2.clear()
            googleMap.clear()
        }
        // map.clear removes the user puck as well, so it must be recreated.
        myMarker = null
    }
    /**
     * Adds a thin dashed line, 5 px with 7 px dashes and 6 px gaps, through the given points in
     * the step's colour.
     */
    private fun drawDashLine(
        stop: Step,
        updatedSteps: List<Step>,
        twoLocationList: List<LatLng>,
        polylineOptionsList: MutableList<PolylineOptions>
    ) {
        val prevStops = updatedSteps.take(updatedSteps.indexOf(stop))
        val hasIncompletePrev = prevStops.any { !it.isCompleted }

        // Drawn unless the stop is completed with every earlier step completed.
        if (!stop.isCompleted || hasIncompletePrev) {
            val lineDash = PolylineOptions()
                .addAll(twoLocationList)
                .color(ContextCompat.getColor(requireContext(), stop.task.tint.colorResId))
                .width(5f)
                .pattern(arrayListOf(Dash(7f), Gap(6f)))
            polylineOptionsList.add(lineDash)
        }
    }
    /**
     * A completed route asks to be edited first; otherwise the card's address becomes the start
     * and is saved.
     */
    private fun addStart() {
        if (currentRoute.isCompleted) {
            showEditDialog()
        } else
            address?.let {
                routeViewModel.addStop(it.toStartStep())
                addressViewModel.insertAddressToRoom(it) {}
                scrollUp()
                // A second later the round-trip suggestion appears if the route still has no end
                // and the job was not cancelled.
                addHomeAddressJob = launchOnMainWithDelay(1000) {
                    if (isActive && !currentRoute.hasEnd) {
                        addEndStopDialog()
                    }
                }
            }
    }
    /**
     * The stop limit is checked before the completed state, so a full completed route shows the
     * limit dialog.
     */
    private fun addStops() {
        if (currentRoute.jobsMaxStopsLimit) {
            showMaxStopLimit()
        } else if (currentRoute.isCompleted) {
            showEditDialog()
        } else {
            address?.let {
                routeViewModel.addStop(it.toJobStep(currentRoute))
                // address is non-null inside this let block.
                addressViewModel.insertAddressToRoom(address!!) {}
                binding.letsGoBtnField.gone()
                scrollToNewStop(currentRoute)
            }
        }
    }
    /**
     * Same flow as addStart for the end address, then scrolls toward the end row.
     */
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
     * Counts scheduled and finished steps; 3 scheduled and 2 finished give 4, and an empty route
     * gives -1, the value of RecyclerView.NO_POSITION.
     */
    private fun findNewStopPosition(route: Route): Int {
        val nonEndStops = route.scheduledList + route.finishedList
        return if (nonEndStops.isEmpty()) {
            -1
        } else {
            nonEndStops.size - 1
        }
    }

    /**
     * Scrolls to the computed position plus 4; for 4 that is row 8.
     */
    internal fun scrollToNewStop(route: Route) {
        val bottomRecView = perBottomSheet.bottomRecView
        val index = findNewStopPosition(route)

        if (index != RecyclerView.NO_POSITION) {
            bottomRecView.post {
                try {
                    // Scroll errors are ignored.
                    bottomRecView.smoothScrollToPosition(index + 4)
                } catch (_: Exception) { }
            }
        }
    }

    /**
     * Scrolls only when the end step's index is currently laid out as a row.
     */
    internal fun scrollToEndLocation(route: Route) {
        val bottomRecView = perBottomSheet.bottomRecView
        val index = findEndPosition(route)
        val layoutManager = bottomRecView.layoutManager as? LinearLayoutManager ?: return

        if (index != RecyclerView.NO_POSITION) {
            bottomRecView.post {
                // Scrolls by the row's top minus half its height; a row at top 600 with height 100
                // scrolls 550 px.
                layoutManager.findViewByPosition(index)?.let { view ->
                    val halfItemHeight = view.height / 2
                    bottomRecView.smoothScrollBy(0, view.top - halfItemHeight)
                }
            }
        }
    }

    /**
     * Index in the route's steps, or -1 without an end.
     */
    private fun findEndPosition(route: Route): Int = route.steps.indexOfFirst { step ->
        step.task.kind == StepTaskKind.End
    }

    /**
     * Uses the card's address as the end, then scrolls to the bottom of the list.
     */
    private fun addEndFromDialog() {
        val selectedPlacemark = address ?: return

        routeViewModel.addStop(selectedPlacemark.toEndStep())

        addressViewModel.insertAddressToRoom(selectedPlacemark) {}
        scrollDown()
    }

    /**
     * Fits the camera to all cached step positions, plus the stored user position when location is
     * on.
     */
    internal fun collectScreenCenter() {
        val map = googleMap ?: return

        val mapFragment = childFragmentManager.findFragmentById(R.id.map) ?: return

        val mapView = mapFragment.view ?: return

        // LatLngBounds.Builder.build throws when no point was included, so an empty list returns
        // first.
        if (addressLatLngList2.isEmpty()) return

        val boundsBuilder = LatLngBounds.builder()

        addressLatLngList2.forEach { latLng ->
            boundsBuilder.include(latLng)
        }

        if (HawkManager.shouldUseLocation() && Hawk.contains("userLat") && Hawk.contains("userLon")) {
            // The stored user point is included in the bounds only when both coordinates are
            // stored.
            val lat: Double = Hawk.get<Double>("userLat",0.0)
            val lon = Hawk.get<Double>("userLon", 0.0)
            boundsBuilder.include(LatLng(lat,lon))
        }

        // Wait until layout is complete
        mapView.post {
            // Padding is half the smaller map dimension minus one, capped at 200
            val minDimension = mapView.width.coerceAtMost(mapView.height)
            // Example: a 1080 by 900 view gives 449, capped to 200; a 300 by 300 view gives 149.
            val padding = (minDimension / 2 - 1).coerceAtMost(200)

            // newLatLngBounds can throw before the map has a size; the error is printed.
            try {
                map.animateCamera(
                    CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), padding)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Instantly fits the given points with 200 px padding after setting the bottom padding to half
     * the map height; exceptions are ignored.
     */
    private fun fittingMode(addressLatLngList: MutableList<LatLng>) {

        googleMap ?: return

        try {
            googleMap?.let { map ->
                map.setPadding(0,0,0,(mapHeight / 2) )
                val boundsBuilder = LatLngBounds.builder()

                addressLatLngList.forEach { latLng ->
                    boundsBuilder.include(latLng)
                }

                map.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 200))
            }
        } catch (_: Exception) {

        }
    }

    /**
     * Cancels any lookup, hides the card and pin, shows the stop sheet and stops listening to
     * camera moves.
     */
    fun controlLocationCardLayouts() {
        searchJob?.cancel()

        with(binding) {
            locationDetails.locationCard.visibility = View.GONE
            markerViewDot.visibility = View.INVISIBLE
            perBottomSheet.bottomSheet.visibility = View.VISIBLE
            markerView.visibility = View.GONE
            shouldListenForCameraMoves = false
        }
    }

    /**
     * Stores the position as "latitude,longitude"; 52.1 and 4.3 are stored as "52.1,4.3".
     */
    override fun onLocationReceived(location: Location) {
        val locationRaw = location.latitude.toString() + "," + location.longitude.toString()

        deviceLocation = LatLng(location.latitude, location.longitude)
        currentLocation = location



        HawkManager.putCurrentLocation(locationRaw)
    }

    /**
     * Animates to the placemark at zoom 16 over 600 ms.
     */
    internal fun focusOnPlaceMark(item: Placemark) {
        val latLng = item.position.let { LatLng(it.lat, it.lng) }
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 16f)

        googleMap?.animateCamera(cameraUpdate, 600, null)
    }

    /**
     * The adapter handles focusing the step's row.
     */
    internal fun focusOnStep(step: Step) {
        currentRouteAdapter.focusOnStep(step)
    }

    /**
     * Stores and publishes whether both location permissions are granted, so the setting turns off
     * when either is missing.
     */
    private fun locationController() {
        val permission = ActivityCompat.checkSelfPermission(requireContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(requireContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

        HawkManager.setShouldUseLocation(permission)
        mapStyleViewModel.setLocationEnabled(permission)
    }

    /**
     * Animates the bottom padding from half the map height to the target over 400 ms.
     */
    private fun animatePaddingChangeToBottom(bottomPadding: Int) {

        // With an 800 px start and a 320 px target the padding shrinks by 480 px.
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

    /**
     * Starts from the sheet header's measured height rather than half the map.
     */
    private fun animatePaddingChangeToHalf(bottomPadding: Int) {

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

    /**
     * Animates translationY to the target over 400 ms after the given delay.
     */
    private fun animateViewTranslation(target: View, toY: Float, delayMillis: Long) {
        val animator =
            ObjectAnimator.ofFloat(target, "translationY", toY).apply {
                startDelay = delayMillis
                duration = 400
            }
        animator.start()
    }

    /**
     * Centres the pin between the top of the view and the card: range is half the screen minus the
     * header height.
     */
    private fun onMaPaddingChange() {
        bottomSheetRange = (screenHeight / 2) - perBottomSheet.header.measuredHeight

        val mapHeight = (view?.measuredHeight ?: 0).toFloat()

        // Example: screen 2000, header 200 gives range 800; with an 1800 px view, distance 500,
        // target 400, pin raised 200 px and bottom padding 400.
        val distance = (mapHeight - bottomSheetRange) / 2

        val targetDistance = mapHeight / 2 - distance

        binding.markerViewDot.apply { translationY = -targetDistance / 2 }
        binding.markerView.apply { translationY = -targetDistance / 2 }

        googleMap?.apply {
            setPadding(0, 0, 0, bottomSheetRange / 2)
        }
    }

    /**
     * Waits for the next layout pass, then puts the active stop's row half a row above the top;
     * with no active step it fits all stops.
     */
    internal fun scrollToActiveStop(route: Route) {
        val bottomRecView = perBottomSheet.bottomRecView
        val index = route.indexOfFirstActiveStep

        val layoutManager = bottomRecView.layoutManager as? LinearLayoutManager ?: return

        if (index != RecyclerView.NO_POSITION) {
            // The listener removes itself on its first call.
            bottomRecView.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        bottomRecView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        val itemView = layoutManager.findViewByPosition(index)
                        if (itemView != null) {
                            // Does nothing when the row is not laid out.
                            layoutManager.scrollToPositionWithOffset(
                                index, -itemView.height / 2
                            )
                        }
                    }
                }
            )
        } else {
            // No active step: all-stops mode is stored and applied.
            HawkManager.putFittingMode(FittingModeType.CollectAllStops)
            collectScreenCenter()
        }
    }


    /**
     * Applies the fitting mode, then scrolls the active row's top to the top of the list.
     */
    internal fun scrollToActiveStopFirstTime(route: Route) {
        controlFittingMode()
        val bottomRecView = perBottomSheet.bottomRecView
        val index = route.indexOfFirstActiveStep

        val layoutManager = bottomRecView.layoutManager as? LinearLayoutManager ?: return

        if (index != RecyclerView.NO_POSITION) {
            // Posted so the adapter's latest rows are laid out.
            bottomRecView.post {
                val targetView = layoutManager.findViewByPosition(index)
                if (targetView != null) {
                    bottomRecView.smoothScrollBy(0,targetView.top)
                } else {
                    bottomRecView.smoothScrollToPosition(index)

                    // When the row is off screen a one-off scroll listener aligns it once it
                    // appears and then removes itself.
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

    /**
     * Fits the active stop and its previous step with 300 px padding; without both, switches to
     * all-stops mode.
     */
    private fun showActiveStop() {
        isProgrammaticMove = true

        val lastActiveStop = currentRoute.steps.firstOrNull { it.isActive }

        // The non-null assertions below rely on this check.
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

    /**
     * Applies the stored fitting mode; modes that need an active stop fall back to all stops and
     * store that fallback.
     */
    internal fun controlFittingMode() {
        val route = currentRoute

        isProgrammaticMove = true

        when (HawkManager.getFittingMode()) {
            // One stop: zooms on the active stop at a level from its placemark kind, then animates
            // again to the same target and zoom when the first animation finishes.
            FittingModeType.CollectOneStop -> {
                binding.collectIcon.setImageResource(R.drawable.target_2x)

                val lastActiveStop = route.steps.firstOrNull { it.isActive }

                if (lastActiveStop != null) {
                    val activeStopPosition = LatLng(
                        lastActiveStop.coordinate.lat,
                        lastActiveStop.coordinate.lng
                    )

                    // Kinds are case-insensitive; a missing kind gives 14.
                    val zoomLevel = normalizedZoom(getZoomLevel(lastActiveStop.task.placemark.kind.orEmpty()))

                    val cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                        activeStopPosition, zoomLevel.toFloat()
                    )

                    googleMap?.animateCamera(cameraUpdate, 600, object : GoogleMap.CancelableCallback {
                        override fun onCancel() {

                        }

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
                    // No active stop, so all-stops mode is stored and applied.
                    binding.collectIcon.setImageResource(R.drawable.fit_all_2x)
                    HawkManager.putFittingMode(FittingModeType.CollectAllStops)
                    collectScreenCenter()
                }
            }

            // Two stops: fits the active stop and the step before it with 200 px padding.
            FittingModeType.CollectTwoStops -> {
                binding.collectIcon.setImageResource(R.drawable.fit_two_stops_2x)
                val lastActiveStop = route.steps.firstOrNull { it.isActive }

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
                // Any other mode fits all stops without changing the stored mode.
                binding.collectIcon.setImageResource(R.drawable.fit_all_2x)
                collectScreenCenter()
            }
        }

        // Marks the camera as matching the mode, so the next control tap moves on to another mode.
        isCollected = true
    }

    /**
     * Opens search, with the source telling the search screen what the result is for.
     */
    internal fun goToSearch(fromPlace: NavigationSource) {
        val direction = MainFragmentDirections.actionMainFragmentToSerachFragment(fromPlace)

        findNavController().safeNavigate(
            R.id.mainFragment,
            direction
        )
    }

    /**
     * Opens the proof-of-delivery sheet for the step.
     */
    internal fun makeProofOfDeliveryDialog(step : Step) {
        val direction = MainFragmentDirections.actionMainFragmentToProofOfDeliverSheet(step)

        findNavController().safeNavigate(
            R.id.mainFragment,
            direction
        )
    }


    /**
     * Uses the given step, or else the active one; with neither nothing opens.
     */
    internal fun goToNavigationMenu(step: Step? = null) {
        val st = step ?: this.currentRoute.activeStop ?: return
        val action = MainFragmentDirections.actionMainFragmentToNavigateSheet(st)
        findNavController().safeNavigate(R.id.mainFragment, action)
    }


    /**
     * Starts navigation after the permission request returns, whatever its result; startNavigation
     * checks permissions again.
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

    /**
     * The step is set in the details view model before navigating.
     */
    internal fun goToDetails(step: Step) {
        stopDetailsViewModel.setStep(step, CallerScreen.MainFragment, null)
        val action = MainFragmentDirections.actionMainFragmentToStopDetailsFragment(step, CallerScreen.MainFragment, null)
        findNavController().safeNavigate(R.id.mainFragment, action)
    }


    /**
     * Picks the navigation app by its stored name; the destination label falls back to an empty
     * string, and an unknown name does nothing.
     */
    private fun navigationToRoad(toStep: Step, location: Location) {
        val srcLocation = location.asLatLng
        val dstLocation = toStep.task.placemark.address?.label ?: ""

        // Waze and Google Maps use the stored precision; HERE uses fixed truck, toll and medium
        // precision settings.
        when (com.pridavik.mywayapp.utils.HawkManager.getNavigation()) {
            "waze" -> {
                val wazeNavigation = WazeNavigation(
                    context = requireContext(),
                    location = com.pridavik.mywayapp.geocoding.ArcGis.findAddressCandidates.Location(
                        toStep.coordinate.lat,
                        toStep.coordinate.lng
                    ),
                    address = dstLocation
                )
                wazeNavigation.navigate(com.pridavik.mywayapp.utils.HawkManager.getNavigationPrecision())
            }
            "here" -> {
                val hereWeGoNavigation = HereWeGoNavigation(
                    context = requireContext(),
                    coordinate = LatLng(toStep.coordinate.lat, toStep.coordinate.lng),
                    name = dstLocation,
                    vehicle = com.pridavik.mywayapp.navigation.Vehicle2.TRUCK,
                    restrictions = listOf(com.pridavik.mywayapp.navigation.RoadRestriction.TOLLS)
                )
                hereWeGoNavigation.navigate(com.pridavik.mywayapp.navigation.NavigationPrecision.MEDIUM)
            }
            "google" -> {
                val googleMapsNavigation = GoogleMapsNavigation(
                    context = requireContext(),
                    vehicle = this.currentRoute.vehicle ,
                    coordinate = LatLng(toStep.coordinate.lat, toStep.coordinate.lng),
                    step = toStep
                )
                googleMapsNavigation.navigate(com.pridavik.mywayapp.utils.HawkManager.getNavigationPrecision())
            }
            "organic" -> {
                // The organic option only shows a toast.
                Toast.makeText(binding.root.context, "Organic Map is InProgress", Toast.LENGTH_SHORT).show()
            }

        }

    }

    /**
     * Registers the rotation sensor at UI rate and high-accuracy location updates every 5 seconds.
     */
    fun startLocationUpdates() {
        locationUpdatesOn = true
        sensorManager.registerListener(
            this,
            // Get the default rotation vector sensor
            sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR),
            // Sampling rate suitable for the user interface
            SensorManager.SENSOR_DELAY_UI
        )
        // Interval and fastest interval are both 5000 ms, so updates come about every 5 seconds.
        val locationRequest = LocationRequest.create().apply {
            interval = 5000  // Update interval in milliseconds
            fastestInterval = 5000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        // The main looper delivers callbacks on the main thread.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())

    }


    /**
     * Opens external navigation to the step using the device's last location.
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
                // Navigation runs only when the task succeeds with a location; a null location
                // does nothing and a failure shows the settings dialog.
                val locationTask: Task<Location> = fusedLocationClient.lastLocation
                locationTask.addOnCompleteListener { task ->
                    val location = if (task.isSuccessful) task.result else null
                    // The first branch above ran only when fine and coarse were both denied;
                    // holding either one leads here.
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








    /**
     * Smooth-scrolls to the first row.
     */
    internal fun scrollUp() {
        val recyclerView = perBottomSheet.bottomRecView
        recyclerView.smoothScrollToPosition(0) // Scroll to the top
    }

    /**
     * An empty or missing adapter means no scroll.
     */
    internal fun scrollDown() {
        val recyclerView = perBottomSheet.bottomRecView
        val itemCount = recyclerView.adapter?.itemCount ?: return
        if (itemCount > 0) {
            recyclerView.smoothScrollToPosition(itemCount - 1) // Scroll to the last item
        }
    }


     /**
      * Shows a chosen placemark in the location card, centres the camera on it and adds its marker
      * after the animation time.
      */
     internal fun moveSelectedAddress(
        stop: Placemark,
     ) {
        this.address = stop
        this.perBottomSheet.bottomSheet.visibility = View.GONE
        BottomSheetBehavior.from(binding.locationDetails.locationCard).state = BottomSheetBehavior.STATE_COLLAPSED
        binding.locationDetails.locationCard.visibility = View.VISIBLE
        // The title is split at its first comma: "Main St 1, Springfield" gives "Main St 1" and "
        // Springfield"; a title without a comma fills both fields with the whole title.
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
        // Waits 600 ms, the camera animation time, before camera moves are listened to and the
        // marker is added.
        launchOnMainWithDelay(600) {
            shouldListenForCameraMoves = true
            // The address must still be set when the delay ends, or the assertion throws.
            val options = MarkerOptions().position(address!!.position.asLatLng)
            val drawableResId = R.drawable.marker_vaild_address_icon
            // Scale the marker icon down to 50x50 pixels
            ContextCompat.getDrawable(requireContext(), drawableResId)?.toBitmap()?.let {
                // The icon is scaled to 50 by 50 pixels without filtering.
                Bitmap.createScaledBitmap(it, 50, 50, false)
            }.let {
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





    /**
     * True when the system UI mode is night.
     */
    private fun isDarkModeOn() =
        resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES


    /**
     * Cycles the camera through fitting modes. After a user drag the first tap refits the current
     * mode; later taps go all stops to two stops to one stop and back to all stops while an active
     * step exists.
     */
    private fun controlMapControl() {
        val route = currentRoute

        isProgrammaticMove = true
        isLiveLocationEnabled = false
        // Despite the name, this checks for an active step.
        val isHaveUncompletedStops = route.steps.any { it.isActive }
        when (HawkManager.getFittingMode()) {
            // Two stops: without an active step fit all; not yet fitted show the pair; otherwise
            // switch to one stop and zoom on the active step.
            CollectTwoStops ->
                if (isHaveUncompletedStops.not())
                    collectScreenCenter()
                else if (isCollected.not())
                    showActiveStop()
                else {
                    HawkManager.putFittingMode(CollectOneStop)
                    binding.collectIcon.setImageResource(R.drawable.target_2x)
                    val activeStep = route.steps.firstOrNull { it.isActive }
                    val activeLatLng = activeStep?.coordinate
                    // An active step exists here because this branch requires one.
                    val latLng = LatLng(
                        checkNotNull(activeLatLng).lat,
                        activeLatLng.lng,
                    )
                    val zoomLevel = normalizedZoom(getZoomLevel(activeStep?.task?.placemark?.kind.orEmpty()))
                    val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel.toFloat())
                    googleMap?.animateCamera(cameraUpdate, 600, object : GoogleMap.CancelableCallback {
                        override fun onFinish() {
                            val target = googleMap?.cameraPosition?.target ?: return
                            googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(target, zoomLevel.toFloat()))
                        }

                        override fun onCancel() = Unit
                    })
                }

            // One stop: without an active step nothing happens; not yet fitted zoom to 16;
            // otherwise switch to all stops.
            CollectOneStop ->
                if (isHaveUncompletedStops.not())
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

            // All stops: refit when not fitted; otherwise move to two stops when an active step
            // exists, else refit.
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
        // Not reached for unknown modes, which return before it.
        isCollected = true
    }

    /**
     * The hint shows the current name and the entered text is passed on unchanged.
     */
    private fun showRenameDialog() {
        val view = layoutInflater.inflate(R.layout.edit_route_name_layout, null)
        val renameInputLayout = view.findViewById<TextInputLayout>(R.id.renameTextInputLayout)!!
        renameInputLayout.hint = currentRoute.name
        val renameText = view.findViewById<TextInputEditText>(R.id.renameRouteText)!!
        MaterialAlertDialogBuilder(requireContext())
            .setView(view)
            .setPositiveButton(getString(R.string.app_ok)) { _, _ ->
                routeViewModel.setCurrentRouteName(renameText.text.toString())
            }.setNegativeButton(getString(R.string.app_cancel)) { dialog, _ ->
                dialog.dismiss()
            }.show()
    }

    /**
     * Applies the stored style, default 1.
     */
    private fun loadMapStyle() {
        val mapType: Int = Hawk.get("mapStyle", 1)
        changeMapStyle(mapType)
    }

    /**
     * 1 is the silver style, 2 the standard style, both with dark variants at night, 3 is hybrid;
     * other values and a missing map change nothing.
     */
    private fun changeMapStyle(type: Int) {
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

    /**
     * Builds the short address for the active stop and keeps the part before the first comma.
     */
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
            style = AddressFormatter.Style.SHORT
            // The apartment is taken from the task title after its first comma; a title without a
            // comma yields the whole title.
            val apartment = activeStop.task.title.substringAfter(",")
            val titleWithApartment = addressFormatter.string(stop, apartment)
            perBottomSheet.addressText.text = titleWithApartment.substringBefore(',')
        }
    }

    /**
     * Runs after the user picks an option in the reoptimize dialog; isUpdate true calls optimize
     * with false and the reverse.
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
        // The FAB is extended before the registration and remaining-stops checks.
        updateFabWithState(true, isVisible = true)
        // Registration replaces optimization when there is no access token; a route with nothing
        // left to do stops here.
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
                    // Optimization runs only when the permission request succeeds.
                    routeViewModel.optimize(!isUpdate)
                }
            }
        } else {
            routeViewModel.optimize(!isUpdate)
        }
    }

    /**
     * Shows the deep-link dialog for a key passed in the arguments, then clears the key so a
     * rebuilt view does not show it again.
     */
    private fun checkDeeplink() {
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
            // Writing null removes the value read above.
            arguments?.putString("DeepLinkFragment_KEY_CODE", null)
        }
    }

    /**
     * Removes the layout listener and stops live location with the view, so onResume does not
     * restart updates.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mapFragment?.view?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
        globalLayoutListener = null
        animationJob?.cancel()
        stopLiveLocation()
    }

    /**
     * Shows the FAB again before the fragment stops.
     */
    override fun onStop() {
        updateFabWithState(isVisible = true)
        super.onStop()
    }

    private fun shareRoute() {
        val currentDestination = findNavController().currentDestination
        val id = currentDestination?.id
        // Navigates only while this fragment is the current destination, so a second tap after
        // navigation has moved on does nothing.
        if (id == R.id.mainFragment) {
            findNavController().navigate(
                MainFragmentDirections
                    .actionMainFragmentToExportFragment(currentRoute),
            )
        }
    }

    //endregion

    internal fun handleBottomSheetStateChange(bottomSheet: View, newState: Int) {
        // Arranges the buttons and paddings for the sheet's new state and records it for later
        // renders.
        val unCompletedStops = currentRoute.unCompletedStops
        val activeStop = currentRoute.activeStop

        val sheetBehavior = BottomSheetBehavior.from(perBottomSheet.bottomSheet)

        when (newState) {
            BottomSheetBehavior.STATE_COLLAPSED -> {
                // Collapsing hides the FAB.
                updateFabWithState(isVisible = false) // Hide FAB in collapsed state

                sheetBehavior.isDraggable = true
                // Draft routes without an active panel only adjust the peek height or padding; the
                // assertion requires a value.
                val commonStates = !currentRoute.isActive && !routeViewModel.activeStopPanelVisible.value!!
                if (commonStates) {
                    if (routeViewModel.letsGoButtonVisible.value == true) {
                        updatePeekHeight()
                    } else {
                        animatePaddingChangeToBottom(
                            resources.getDimensionPixelSize(R.dimen.defaultPeekHeight)
                        )
                    }
                } else {
                    // With every stop done the complete button replaces the active-stop panel;
                    // otherwise the panel is rebuilt for the active stop's kind.
                    if (unCompletedStops.isEmpty()) {
                        binding.activeStopFieldForHome?.visibility = View.GONE
                        perBottomSheet.completedText.visibility = View.VISIBLE
                        binding.completeRouteBtn?.visibility = View.VISIBLE
                    } else {
                        updatePeekHeight()
                        binding.completeRouteBtn?.visibility = View.GONE
                        activeStop?.run {
                            perBottomSheet.customPinScheduled?.root?.visibility = View.GONE
                            perBottomSheet.customPinEnd?.root?.visibility = View.GONE
                            perBottomSheet.customPinStart?.root?.visibility = View.GONE
                            binding.activeStopFieldForHome?.visibility = View.GONE
                            binding.activeStopField?.visibility = View.GONE
                        }

                        // A missing active stop falls into the job branch.
                        when (activeStop?.task?.kind) {
                            StepTaskKind.Start -> {
                                binding.menuButton?.visibility = View.GONE
                                binding.completeRouteBtn?.visibility = View.GONE
                                binding.activeStopFieldForHome?.visibility = View.VISIBLE
                                binding.activeStopField?.visibility = View.GONE
                                perBottomSheet.customPinStart?.root?.visibility = View.VISIBLE
                            }
                            StepTaskKind.End -> {
                                binding.successBtn?.visibility = View.GONE
                                binding.failureBtn?.visibility = View.GONE
                                binding.menuButton?.visibility = View.GONE
                                binding.arrivedBtn?.visibility = View.VISIBLE
                                binding.activeStopField?.visibility = View.VISIBLE
                                perBottomSheet.customPinEnd?.root?.visibility = View.VISIBLE
                            }
                            else -> {
                                binding.successBtn?.visibility = View.VISIBLE
                                binding.failureBtn?.visibility = View.VISIBLE
                                binding.arrivedBtn?.visibility = View.GONE
                                binding.menuButton?.visibility = View.VISIBLE
                                binding.activeStopField?.visibility = View.VISIBLE
                                perBottomSheet.customPinScheduled?.root?.visibility = View.VISIBLE
                            }
                        }
                        perBottomSheet.activeStopDetailsField.visibility =
                            if (activeStop?.run { eta } != null) View.VISIBLE else View.GONE
                    }
                }

                // Active or lets-go routes lift the buttons to 78 percent of their offsets, 75
                // percent for zoom: 860 px becomes 670.8 and 400 becomes 300.
                if (currentRoute.isActive || routeViewModel.letsGoButtonVisible.value == true) {
                    animateViewTranslation(binding.locationButton, locationButtonY * 0.78f, 0L)
                    animateViewTranslation(binding.mapControlBtn, mapControlBtnY * 0.78f, 0L)
                    animateViewTranslation(binding.mapZoomControlBtn, mapZoomControlBtnY * 0.75f, 0L)
                } else {
                    animateViewTranslation(binding.locationButton, locationButtonY, 0L)
                    animateViewTranslation(binding.mapControlBtn, mapControlBtnY, 0L)
                    animateViewTranslation(binding.mapZoomControlBtn, mapZoomControlBtnY, 0L)
                }
            }

            // Expanded and half-expanded active routes drop back to the default peek height.
            BottomSheetBehavior.STATE_EXPANDED -> {
                if (currentRoute.isActive) {
                    sheetBehavior.peekHeight = resources.getDimensionPixelSize(R.dimen.defaultPeekHeight)
                }
                sheetBehavior.isDraggable = true
                // Show FAB in expanded state if required conditions are met
                updateFabWithState()
            }

            BottomSheetBehavior.STATE_HIDDEN -> {
                // The sheet is never left hidden; collapse it instead
                sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }

            // Half expanded returns the buttons to their place and restores the half-screen list
            // padding and half-map bottom padding.
            BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                if (currentRoute.isActive) {
                    sheetBehavior.peekHeight = resources.getDimensionPixelSize(R.dimen.defaultPeekHeight)
                }
                for (view in listOf(binding.locationButton, binding.mapControlBtn, binding.mapZoomControlBtn)) {
                    animateViewTranslation(view, 0f, 0L)
                }
                sheetBehavior.isDraggable = true
                updateFabWithState()
                perBottomSheet.bottomRecView.setPadding(0, 0, 0, screenHeight / 2)
                animatePaddingChangeToBottom(mapHeight / 2)
            }
        }

        // Half expanded adds half the sheet's height: peek 320 and sheet 2000 give 1320 px; other
        // states use the peek height.
        val bottomPadding =   if (sheetBehavior.state == BottomSheetBehavior.STATE_HALF_EXPANDED) {
            sheetBehavior.peekHeight + (bottomSheet.height / 2)
        } else {
            sheetBehavior.peekHeight
        }
        perBottomSheet.bottomRecView.setPadding(0, 0, 0, bottomPadding)

        // Update the BottomSheetState in ViewModel
        routeViewModel.routeBottomSheetStateUpdated(newState)
        // Read by setActiveRouteDetails on later renders.
        previousBehaviour = newState
    }

    // Helper function to control the visibility of the FAB based on various conditions
    internal fun updateFabWithState(shouldExtend: Boolean = false, shouldShrink: Boolean = false, isVisible: Boolean = true) {
        // Hidden callers return here; each later assignment overrides the earlier one.
        binding.floatingActionButton.visibility = if (isVisible) View.VISIBLE else View.GONE
        if (!isVisible) return
        val state = routeViewModel.state.value
        val route = routeViewModel.route.value
        val isEditing = routeViewModel.isEditing().value
        val letsGoButtonClicked = routeViewModel.letsGoButtonVisible.value

        // True while an optimization runs, normal or long.
        val shouldUpdateButtonVisible = state in listOf(OPTIMIZING, LONG_OPTIMIZING)

        binding.floatingActionButton.visibility =
            if (isEditing || letsGoButtonClicked == true || !shouldUpdateButtonVisible) View.GONE else View.VISIBLE

        // A non-draft route with no unoptimized stop whose scheduled jobs all have consistent
        // directions needs no optimize button.
        val routeConsistencyCheck = !currentRoute.hasUnoptimizedStop &&
                route.scheduledJobs.all { it.isDirectionConsistent() } &&
                !route.isDraft
        val showOptimizeButton = when {
            routeConsistencyCheck -> false
            !route.isCompleted -> true
            else -> false
        }
        // Example: a draft with stops, not editing and no lets-go button shows the button labelled
        // with optimization_title.
        binding.floatingActionButton.visibility =
            if (showOptimizeButton && !isEditing && letsGoButtonClicked != true) View.VISIBLE else View.GONE

        // Additional conditions to show the FAB
        if (shouldUpdateButtonVisible) {
            binding.floatingActionButton.visibility = View.VISIBLE
        }

        // Final override: Hide the FAB if there are no unfinished stops
        if (route?.unCompletedStops?.isEmpty() == true) {
            // A route with no uncompleted stops hides the FAB whatever was decided above.
            binding.floatingActionButton.visibility = View.GONE
        }

        // Covers every optimization state.
        binding.floatingActionButton.text = when (state) {
            OPTIMIZING -> getString(R.string.optimization_calculation_message)
            LONG_OPTIMIZING -> getString(R.string.optimization_calculation_in_progress_message)
            IDLE -> getString(R.string.optimization_title)
        }

        // The icon rotates only while an optimization runs.
        controlLoadingAnimation(shouldUpdateButtonVisible)

        // Apply animations based on the shouldExtend and shouldShrink flags
        if (shouldExtend || shouldUpdateButtonVisible) {
            animateFabExtend() // Call animation for extending FAB
        } else if (shouldShrink) {
            animateFabShrink() // Call animation for shrinking FAB
        }
    }

    /**
     * Wraps the FAB icon in a rotating drawable and starts or stops the rotation.
     */
    private fun controlLoadingAnimation(needAnimation: Boolean) {
        val rotator = AnimatedRotateDrawable(binding.floatingActionButton.icon)
        binding.floatingActionButton.icon = rotator

        if (needAnimation) {
            rotator.startRotation()
        } else {
            rotator.stopRotation()
        }
    }

    /**
     * Scales the FAB back to 1 over 500 ms and extends it when the animation ends.
     */
    private fun animateFabExtend() {
        val animator = ValueAnimator.ofFloat(binding.floatingActionButton.scaleX, 1f)
        animator.duration = 500
        animator.addUpdateListener { valueAnimator ->
            val scale = valueAnimator.animatedValue as Float
            _binding?.floatingActionButton?.scaleX = scale
            _binding?.floatingActionButton?.scaleY = scale
        }
        animator.start()
        // Accessed through _binding because the view can be gone when the animation ends.
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                // Extend the FAB once the scale animation ends
                _binding?.floatingActionButton?.extend()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })
    }

    /**
     * Same scaling as the extend animation, ending with the FAB shrunk.
     */
    private fun animateFabShrink() {
        val animator = ValueAnimator.ofFloat(binding.floatingActionButton.scaleX, 1f)
        animator.duration = 500
        animator.addUpdateListener { valueAnimator ->
            val scale = valueAnimator.animatedValue as Float
            _binding?.floatingActionButton?.scaleX = scale
            _binding?.floatingActionButton?.scaleY = scale
        }
        animator.start()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                _binding?.floatingActionButton?.shrink()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })
    }

    private fun openUserContacts(contact: List<PersonContacts>, v: View) {
         v.showContactMenu(contact)
    }

    /**
     * Restores updates that onPause removed.
     */
    override fun onResume() {
        super.onResume()
        if (locationUpdatesOn) {
            startLocationUpdates()
        }
    }

    /**
     * Removes updates and the sensor while paused but keeps locationUpdatesOn, so onResume can
     * restore them.
     */
    override fun onPause() {
        super.onPause()
        if (locationUpdatesOn) {
            fusedLocationClient.removeLocationUpdates(locationCallback)
            sensorManager.unregisterListener(this)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // Accuracy changes are not used
    }

    private fun demoModeUi() {
    }
}
