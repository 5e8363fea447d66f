package com.pridavik.mywayapp.route

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.auth.logIn.LogInViewModel
import com.pridavik.mywayapp.databinding.BottomSheetPersistentBinding
import com.pridavik.mywayapp.databinding.FragmentMainBinding
import com.pridavik.mywayapp.db.entities.Placemark
import com.pridavik.mywayapp.db.saveState.OptimizationStateViewModel
import com.pridavik.mywayapp.deepLink.DeepLinkFragment
import com.pridavik.mywayapp.formatter.AddressFormatter
import com.pridavik.mywayapp.geocoding.ArcGis.SearchArcGisViewModel
import com.pridavik.mywayapp.geocoding.Here.GeocodingViewModel
import com.pridavik.mywayapp.location.LocationListener
import com.pridavik.mywayapp.location.LocationRequester
import com.pridavik.mywayapp.models.route.Route
import com.pridavik.mywayapp.models.step.Step
import com.pridavik.mywayapp.optimization.view.OptimizationOptionDialog
import com.pridavik.mywayapp.optimization.view.OptimizationRouteViewModel
import com.pridavik.mywayapp.route.adapter.CurrentRouteAdapter
import com.pridavik.mywayapp.search.SearchViewModel
import com.pridavik.mywayapp.utils.ListUtils
import com.pridavik.mywayapp.utils.date.DefaultDatesFormatter

import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.abs
import kotlinx.coroutines.Job

@AndroidEntryPoint
class MainFragment :
    Hilt_MainFragment<FragmentMainBinding>(R.layout.fragment_main), LocationListener,
    OptimizationOptionDialog.OnClickReOptimize, PopupMenu.OnMenuItemClickListener,
    SensorEventListener {

    /**
     * Activity-scoped: every fragment of the same activity shares these instances, and their state
     * outlives this fragment's view.
     */
    private val viewModel: SearchViewModel by activityViewModels()
    private val arcGisViewModel: SearchArcGisViewModel by activityViewModels()
    private val loginViewModel: LogInViewModel by activityViewModels()
    internal val mapStyleViewModel: MapStyleViewModel by activityViewModels()
    private val locationViewModel: GeocodingViewModel by activityViewModels()
    internal val optimizationRouteViewModel: OptimizationRouteViewModel by activityViewModels()
    internal val optimizationStateViewModel: OptimizationStateViewModel by activityViewModels()

    private val addressFormatter = AddressFormatter()
    internal lateinit var formatter: DefaultDatesFormatter
    internal lateinit var sensorManager: SensorManager

    private val locationPermissionRequestCode = 123
    private var locationRequester: LocationRequester? = null
    internal var loading = false

    internal var address: Placemark? = null
    internal var mapMarker: Marker? = null
    internal var myMarker: Marker? = null
    internal var isLiveLocationEnabled = false
    private var moving = false
    private var currentLocation = Location("")
    private var addressLatLngList2 = mutableListOf<LatLng>()
    internal var googleMap: GoogleMap? = null
    private var mapFragment: SupportMapFragment? = null
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var mapWidth = 0
    private var mapHeight = 0
    private var isFirstTime = true
    private var previousBehaviour: Int =
        BottomSheetBehavior.STATE_HALF_EXPANDED

    private var deepLinkFragment: DeepLinkFragment? = null
    internal var hasAnimatedToCurrentLocation = false

    internal var searchJob: Job? = null
    private var isProgrammaticMove = false
    internal var shouldListenForCameraMoves = false
    internal var customPolyline: Polyline? = null
    private var addHomeAddressJob: Job? = null
    private var animationJob: Job? = null
    internal var userLatLng: LatLng? = null

    private var locationButtonY: Float = 0f
    private var mapControlBtnY: Float = 0f
    private var mapZoomControlBtnY: Float = 0f
    private var scheduledStepList: MutableList<Step> = mutableListOf()

    private var isCollected: Boolean = false
    internal lateinit var fusedLocationClient: FusedLocationProviderClient
    private var alertDialog: AlertDialog? = null

    private var backPressedTime: Long = 0L

    private var bottomSheetRange: Int = 0

    private val settingsItems by lazy { ListUtils.getSettingsList(requireContext()) }
    /**
     * Lazy so requireContext runs on first use, after attach; reading it earlier throws.
     */
    internal val currentRouteAdapter by lazy {
        CurrentRouteAdapter(
            requireContext(),
            getRouteViewModel()
        )
    }

    /**
     * Null while the route view model holds no route.
     */
    internal val currentRoute: Route?
        get() = getRouteViewModel().route.value

    private var lastAzimuth = 0f
    private var deviceLocation: LatLng? = null
    internal var rippleEffect: LocationRippleEffect? = null
    private var screenHeight = 0
    /**
     * Goes through binding, so it is valid only while the view exists.
     */
    internal val perBottomSheet: BottomSheetPersistentBinding
        get() = binding.perBottomSheet

    internal val locationCallback = MainFragmentLocationCallback(this)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Needs a Context, which is available from onAttach, before onCreate runs.
        formatter = DefaultDatesFormatter(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        locationRequester = LocationRequester(this)
        super.onCreate(savedInstanceState)

        sensorManager = requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager

        loginViewModel.checkAccess()

        val displayMetrics = resources.displayMetrics
        screenHeight = displayMetrics.heightPixels
        // Example: on a 2000 px tall screen both buttons start at 860 px and the zoom controls at
        // 400 px.
        locationButtonY = screenHeight * 0.43f
        mapControlBtnY = screenHeight * 0.43f
        mapZoomControlBtnY = screenHeight * 0.2f

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
    }

    private fun bitmapDescriptorFromVector(
        @DrawableRes vectorResId: Int
    ): BitmapDescriptor {
        // Throws if the resource cannot be loaded.
        val drawable = ContextCompat.getDrawable(requireContext(), vectorResId)!!

        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        // Without bounds the drawable draws nothing; intrinsic size sets the bitmap's pixel size.
        drawable.setBounds(0, 0, width, height)

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.draw(canvas)

        // Map markers take bitmaps, so the vector is first drawn onto a bitmap.
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    // Creates the user's location marker on first use, afterwards only moves it;
    // rotates it when a heading is given.
    private fun updateOrMoveMarker(latLng: LatLng, azimuth: Float? = null) {
        if (myMarker == null) {
            // The ripple starts only when the marker is first created, not on later moves.
            if (isLiveLocationEnabled) {
                rippleEffect?.start(latLng)
            }
            val markerOptions = MarkerOptions()
                .position(latLng)
                .icon(bitmapDescriptorFromVector(R.drawable.map_new_puck))
                .anchor(0.5f, 0.5f)
                .zIndex(0f)
                .flat(true)
            // Stays null while the map is not ready, so the next call tries to create it again.
            myMarker = googleMap?.addMarker(markerOptions)
        } else {
            myMarker?.position = latLng
        }

        // A null azimuth leaves the current rotation unchanged.
        azimuth?.let { myMarker?.rotation = it.toFloat() }
    }

    override fun onSensorChanged(event: SensorEvent?) {
        // Nine floats hold the 3x3 rotation matrix that getRotationMatrixFromVector fills and
        // getOrientation reads.
        val rotationMatrix = FloatArray(9)
        event?.let {
            if (it.sensor?.type == Sensor.TYPE_ROTATION_VECTOR) {
                SensorManager.getRotationMatrixFromVector(rotationMatrix, it.values)
                val orientation = FloatArray(3)
                SensorManager.getOrientation(rotationMatrix, orientation)
                // Index 0 of the orientation output is the azimuth, in radians from -π to π, so
                // the degrees below range from -180 to 180.
                val azimuthInRadians = orientation[0]
                val azimuthInDegrees = Math.toDegrees(azimuthInRadians.toDouble()).toFloat()

                // Ignore heading changes of 2 degrees or less
                if (abs(azimuthInDegrees - lastAzimuth) > 2) {
                    lastAzimuth = azimuthInDegrees
                    // No marker is drawn or rotated until a user position is known.
                    userLatLng?.let { updateOrMoveMarker(it, azimuthInDegrees) }
                }
            }
        }
    }

}
