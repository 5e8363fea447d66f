/*
 * Lets the user pick a place on a Google map, either by dragging the map under a fixed centre pin
 * or by choosing a search result, and then hands the picked Placemark on according to the
 * NavigationSource passed in the arguments. The map arrives asynchronously in onMapReady, which
 * installs camera listeners: a user drag lifts the pin through onMove(true), and the idle event
 * drops it and calls selectFromMap. selectFromMap waits a second and then reverse-geocodes the
 * camera centre with either the HERE or the ArcGIS view model, depending on the provider saved in
 * HawkManager. The flags isTyping and isProgrammaticallyMoving keep camera moves caused by code
 * from lifting the pin and starting a new lookup. Each lookup runs in the single searchJob, which
 * is cancelled whenever a newer lookup starts, a drag begins or the fragment pauses, and the
 * fragment lifecycle is forwarded to the MapView by hand.
 */
package com.pridavik.mywayapp.geocoding

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.orhanobut.hawk.Hawk
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.databinding.FragmentPagerMapBinding
import com.pridavik.mywayapp.db.entities.ContactWithAddress
import com.pridavik.mywayapp.db.entities.Coordinate
import com.pridavik.mywayapp.db.entities.Placemark
import com.pridavik.mywayapp.db.entities.toJobStep
import com.pridavik.mywayapp.geocoding.ArcGis.SearchArcGisViewModel
import com.pridavik.mywayapp.geocoding.Here.GeocodingViewModel
import com.pridavik.mywayapp.location.LocationRequester
import com.pridavik.mywayapp.models.placemark.global.enums.GeocodingItemKind
import com.pridavik.mywayapp.models.route.Route
import com.pridavik.mywayapp.models.route.enums.GeocodingProviderType
import com.pridavik.mywayapp.models.route.enums.NavigationSource
import com.pridavik.mywayapp.route.UserPreferences
import com.pridavik.mywayapp.search.SearchViewModel
import com.pridavik.mywayapp.search.map.AddressMapAdapter
import com.pridavik.mywayapp.search.map.OnItemClickMap
import com.pridavik.mywayapp.settings.GeocodingProviderDialog
import com.pridavik.mywayapp.utils.Constants
import com.pridavik.mywayapp.utils.HawkManager
import com.pridavik.mywayapp.utils.date.DefaultDatesFormatter
import com.pridavik.mywayapp.utils.ext.performHaptic
import com.pridavik.mywayapp.utils.ext.toLatLon
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import unnamed.hideSoftKeyboard
import unnamed.onClick

/**
 * Implements OnMapReadyCallback so that getMapAsync in onViewCreated delivers the map to
 * onMapReady; until then googleMap is null, and every map call here goes through ?. and does
 * nothing.
 */
@AndroidEntryPoint
class PagerMapFragment :
    Hilt_PagerMapFragment<FragmentPagerMapBinding>(R.layout.fragment_pager_map),
    OnMapReadyCallback {

    private lateinit var preferences: UserPreferences
    private lateinit var locationRequester: LocationRequester
    internal var googleMap: GoogleMap? = null
    private lateinit var mapView: MapView
    internal lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Last state given to onMove; onCameraMove fires many times during one drag, so onMove uses
     * this to act only when the state flips.
     */
    private var moving = false
    /**
     * When true, camera moves do not lift the pin. It is set before moves caused by a list pick or
     * the initial positioning, and cleared on camera idle and when the select button is pressed.
     */
    private var isTyping = false
    /**
     * The one in-flight lookup or collector; each new lookup cancels the previous one, so only the
     * latest result reaches the UI.
     */
    var searchJob: Job? = null
    var drawMapJob: Job? = null
    internal lateinit var addressMapAdapter: AddressMapAdapter
    private val locationViewModel: GeocodingViewModel by viewModels()
    private val arcGisViewModel: SearchArcGisViewModel by activityViewModels()
    private val viewModel: SearchViewModel by activityViewModels()
    private lateinit var navSource: NavigationSource
    /**
     * The currently picked place; the select button reads it and dispatches it by navSource.
     */
    internal var address: Placemark? = null
    private var loading: Boolean = false
    /**
     * Set by loadCoordinate before a coded camera move and cleared in the idle listener, so that
     * move does not count as a user drag.
     */
    private var isProgrammaticallyMoving = false
    internal lateinit var formatter: DefaultDatesFormatter

    /**
     * Cleared by selectNewStop before each redraw of the stop pins.
     */
    internal val markerOptionsList = mutableListOf<MarkerOptions>()

    companion object {
        private const val ARG_TYPE = "type"
        // Stores the source under ARG_TYPE; onCreate reads it back with !!, so a fragment created
        // without this argument throws in onCreate.
        fun newInstance(navigationSource: NavigationSource): PagerMapFragment {
            val fragment = PagerMapFragment()
            fragment.arguments = bundleOf(ARG_TYPE to navigationSource)
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Called here and again in onDestroyView, so the activity-scoped suggestion flow is reset
        // both when the fragment enters and when its view goes away.
        viewModel.resetSuggestionFlow()
        formatter = DefaultDatesFormatter(context)
        preferences = UserPreferences(requireContext())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        locationRequester = LocationRequester(this)
        // Reads the same "type" key that newInstance writes.
        navSource = arguments?.getParcelable<NavigationSource>(
            "type"
        )!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // searchJob belongs to the fragment, not the view, so a lookup left over from an earlier
        // view is cancelled before the new view is wired.
        searchJob?.cancel()
        view.performHaptic()
        requireView().hideSoftKeyboard()
        mapView = binding.mapViewPager
        // The Maps SDK requires MapView.onCreate before getMapAsync; the later lifecycle events
        // are forwarded in onStart through onDestroyView.
        mapView.onCreate(savedInstanceState)
        mapView.getMapAsync(this)

        // Swaps the style thumbnails for their dark versions when night mode is active.
        if (isDarkModeOn()) {
            binding.simpleMapImage.setImageResource(R.drawable.map_default_dark)
            binding.standartMapImage.setImageResource(R.drawable.map_streets_dark)
        }


        // collectLatest drops the handling of an older route as soon as a newer one arrives.
        launchOnMain {
            routeViewModel.route.collectLatest { route ->
                onRouteEmitted(route)
            }
        }

        binding.plusImage.onClick {
            googleMap?.let { map ->
                val currentZoom = map.cameraPosition.zoom
                // Adds one zoom level and animates over 500 ms, for example 14 → 15.
                val newZoom = CameraUpdateFactory.zoomTo(currentZoom + 1)
                map.animateCamera(newZoom, 500, null)
            } ?: Log.e("MapError", "Google Map is not ready yet.")
        }

        binding.minusImage.onClick {
            googleMap?.let { map ->
                val currentZoom = map.cameraPosition.zoom
                val newZoom = CameraUpdateFactory.zoomTo(currentZoom - 1)
                map.animateCamera(newZoom, 500, null)
            } ?: Log.e("MapError", "Google Map is not ready yet.")
        }

        binding.selectGeocoderBtn.onClick {
            val dialog = GeocodingProviderDialog()
            if (dialog.isAdded) return@onClick
            dialog.show(parentFragmentManager, "geocodingProviderDialog")
        }
        // Both are hidden at start until a search state shows them.
        binding.invalidField.visibility = View.GONE
        binding.recyclerViewField.visibility = View.GONE

        launchOnMain {
            viewModel.coordinates.collectLatest { value ->
                onSearchTextChanged(value)
            }
        }

        // The text is parsed by toLatLon into a Coordinate. loadCoordinate marks the next camera
        // move as coded, then selectFromMap flies there and reverse-geocodes that point.
        binding.textEmptySearch.onClick {
            if (binding.textEmptySearch.text.isNotBlank()) {
                loadCoordinate()
                selectFromMap(toLatLon(binding.textEmptySearch.text.toString()))
            }
        }
        // Binding captured once for this view, so the adapter callbacks and collectors below all
        // refer to the same binding.
        val fragmentBinding = binding
        launchOnMain {
            viewModel.searchText.collectLatest { text ->
                showSearchState(text, fragmentBinding)
            }
        }



        // Tapping a search result closes the list and shows the pin in its placed state, then
        // resolves the item with the saved provider.
        addressMapAdapter = AddressMapAdapter(object : OnItemClickMap {
            override fun onClick(item: Placemark) {
                // 1) Определяем, нужно ли вызывать Here или ArcGIS

                requireView().hideSoftKeyboard()
                viewModel.clearSearchView()
                fragmentBinding.recyclerViewField.visibility = View.GONE

                fragmentBinding.progressBar.visibility = View.GONE
                fragmentBinding.pinDot.visibility = View.INVISIBLE
                fragmentBinding.pinCircle.visibility = View.VISIBLE
                fragmentBinding.line.visibility = View.VISIBLE
                fragmentBinding.imageDone.visibility = View.VISIBLE
                fragmentBinding.markerViewDot.visibility = View.VISIBLE
                fragmentBinding.mapMain.visibility = View.VISIBLE
                fragmentBinding.emptyField.visibility = View.GONE
                // ArcGIS path: both title and resultType are asserted non-null, and the candidates
                // are collected by findCandidates.
                if (HawkManager.getGeocodingProvider(requireContext()) == GeocodingProviderType.ARC_GIS.value) {
                    // The coming camera move must not lift the pin; onMove(false) at idle then
                    // returns early because moving is still false, so no reverse geocoding
                    // replaces the tapped item.
                    isTyping = true
                    arcGisViewModel.findCandidates(item.title!!, item.resultType!!, "")
                    findCandidates()
                } else {
                    isTyping = true
                    // If this check passes, the item's own position and data are used at once;
                    // otherwise the item is resolved by id through viewModel.lookup and collected
                    // in findCandidatesHere.
                    if (routeViewModel.isSubscribedOrActiveCountry()) {
                        address = item
                        googleMap?.moveCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                LatLng(item.position.lat, item.position.lng), 14f
                            )
                        )
                        // Kind is derived by GeocodingItemKind.from from resultType and
                        // localityType, lowercased, and the name is set to the title.
                        address = address?.withKind(
                            GeocodingItemKind.from(address?.resultType, address?.localityType, null, null).name
                                .lowercase()
                        )?.withName(address?.title)

                        fragmentBinding.progressPin.visibility = View.INVISIBLE
                        fragmentBinding.imageDone.visibility = View.VISIBLE
                        fragmentBinding.pinDot.visibility = View.INVISIBLE
                        fragmentBinding.bottomSheetDialog.visibility = View.VISIBLE
                        fragmentBinding.locationTextPager.text = item.title
                        fragmentBinding.locationTextDetail.text = item.address?.countryName

                        requireView().hideSoftKeyboard()
                    } else {
                        // With a null id no lookup is sent, but findCandidatesHere still starts
                        // its collector.
                        item.id?.let {
                            viewModel.lookup(it)
                        }
                        findCandidatesHere()
                    }
                }
            }


            override fun onClickChangeGeocoding() {
                val dialog = GeocodingProviderDialog()
                dialog.show(parentFragmentManager, "geocodingProviderDialog")
            }
        })
        fragmentBinding.addressMapRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@PagerMapFragment.context)
            adapter = addressMapAdapter
        }

        // A new handler is built for every emission and invoked with the data.
        launchOnMain {
            viewModel.address.collectLatest { data ->
                PagerMapAddressEventHandler(this@PagerMapFragment, fragmentBinding)(data)
            }
        }

        launchOnMain {
            arcGisViewModel.suggestion.collectLatest { data ->

                PagerMapSuggestionEventHandler(this@PagerMapFragment, fragmentBinding)(data)
            }
        }

        // Each style button highlights itself, saves its number (1 simple, 2 standard, 3
        // satellite) under "mapStyleInner", and then reapplies the style through loadMapStyle.
        fragmentBinding.mapStyleSimple.onClick {
            binding.mapStyleSimple.setBackgroundResource(R.drawable.selected_background)
            binding.mapStyleStandart.setBackgroundResource(R.drawable.non_selected_background)
            binding.mapStyleSatellite.setBackgroundResource(R.drawable.non_selected_background)
            Hawk.put("mapStyleInner", 1)
            loadMapStyle()
        }
        fragmentBinding.mapStyleSatellite.onClick {
            binding.mapStyleSatellite.setBackgroundResource(R.drawable.selected_background)
            binding.mapStyleSimple.setBackgroundResource(R.drawable.non_selected_background)
            binding.mapStyleStandart.setBackgroundResource(R.drawable.non_selected_background)
            Hawk.put("mapStyleInner", 3)
            loadMapStyle()
        }
        fragmentBinding.mapStyleStandart.onClick {
            binding.mapStyleStandart.setBackgroundResource(R.drawable.selected_background)
            binding.mapStyleSatellite.setBackgroundResource(R.drawable.non_selected_background)
            binding.mapStyleSimple.setBackgroundResource(R.drawable.non_selected_background)
            Hawk.put("mapStyleInner", 2)
            loadMapStyle()
        }
        binding.locationButton.onClick {
            animateToCurrentLocation()
        }
        // Clears isTyping, then hands address on according to the source screen that opened this
        // map.
        fragmentBinding.selectPlaceBtn.onClick {
            isTyping = false
            when (navSource) {
                NavigationSource.CONTACT -> {
                    // Requires address to be non-null, because every use here is asserted with !!.
                    val contact = ContactWithAddress(
                        HawkManager.getContactId(),
                        "${address!!.name}",
                        "",
                        "",
                        "",
                        address!!.title,
                        true,
                        address!!.copy(id = UUID.randomUUID().toString())
                    )
                    // The contact embeds a copy with a fresh random UUID, while the row inserted
                    // into Room keeps the address id and gets the contact id. The reload action is
                    // the callback of the insert call, and navigateUp runs right after that call
                    // returns.
                    addressViewModel.insertAddressToRoom(
                        address!!.copy(
                            contactId = HawkManager.getContactId()
                        )
                    ) {
                        PagerMapReloadContactAction(this@PagerMapFragment, contact)()
                    }
                    findNavController().navigateUp()
                }

                // For the start, end and stop-details sources the address is passed only when it
                // is set, and the screen navigates up in every case.
                NavigationSource.CHANGE_HOME_ADDRESS -> {
                    address?.let {
                        routeViewModel.createStartTask(it)
                    }
                    findNavController().navigateUp()
                }

                NavigationSource.CHANGE_END_ADDRESS -> {
                    address?.let {
                        routeViewModel.createEndTask(it)
                    }
                    findNavController().navigateUp()
                }

                NavigationSource.STOP_DETAILS -> {
                    address?.let {
                        routeViewModel.sendNewSelectedAddress(it)
                    }
                    findNavController().navigateUp()
                }

                // Only shows a toast; the screen stays open.
                NavigationSource.CHANGE_STOP -> {
                    Toast.makeText(requireContext(), "CHANGE_STOP_LOCATION", Toast.LENGTH_SHORT)
                        .show()
                }

                // Position and validity are read from Hawk. Any exception, such as a missing
                // position or an index out of range, is caught and logged, and the screen stays
                // open.
                NavigationSource.EDIT_STOP -> {
                    if (address != null) {
                        try {
                            val position = Hawk.get<Int>("position")
                            val valid = Hawk.get<String>("valid")
                            if (valid.equals("valid")) {
                                // removeAt followed by add at the same index replaces the stop in
                                // place, so list order is kept; a selected stop stays selected and
                                // is also appended to selectedAddress.
                                if (viewModel.allAddressList[position].isSelected) {
                                    address = address!!.withSelected(true)

                                    viewModel.allAddressList.removeAt(position)
                                    viewModel.allAddressList.add(position, address!!)

                                    viewModel.selectedAddress.add(address!!)
                                } else {
                                    viewModel.allAddressList.removeAt(position)
                                    viewModel.allAddressList.add(position, address!!)
                                }
                                viewModel.listenEditedStop.value = true
                            } else {
                                // The unknown list is indexed after the valid names. For example,
                                // with 3 entries in realName, position 5 maps to
                                // unknownAddressList[2], which moves into realName while the new
                                // address is appended to allAddressList unselected.
                                val invalidPosition = position - viewModel.realName.size

                                viewModel.realName.add(viewModel.unknownAddressList[invalidPosition])
                                address = address!!.withSelected(false)
                                viewModel.allAddressList.add(address!!)
                                viewModel.unknownAddressList.removeAt(invalidPosition)
                                viewModel.listenEditedStop.value = true
                            }
                        } catch (exception: Exception) {
                            Log.d("ContentValues", "=========== : catch  ${exception.localizedMessage}")
                        }
                    }
                }

                else -> {
                    // Adds the place to the lists and to the current route as a step, then only
                    // hides the sheet so the user can pick more. The route value is cast to Route,
                    // so this needs a route to be loaded.
                    address?.let { place ->
                        viewModel.addAddressToList(place)
                        viewModel.selectedAddressList.add(place)
                        binding.bottomSheetDialog.visibility = View.INVISIBLE
                        val routeStep = place.toJobStep(routeViewModel.route.value as Route)
                            routeViewModel.addStep(routeStep)
                            viewModel.newStepsList.add(routeStep)
                    }
                }
            }
        }
        // Restores the button highlight from the saved style; when nothing is saved it defaults to
        // 1, and any other value leaves the backgrounds as the layout set them.
        when (Hawk.get<Int>("mapStyleInner", 1)) {
            1 -> {
                binding.mapStyleSimple.setBackgroundResource(R.drawable.selected_background)
                binding.mapStyleStandart.setBackgroundResource(R.drawable.non_selected_background)
                binding.mapStyleSatellite.setBackgroundResource(R.drawable.non_selected_background)
            }

            2 -> {
                binding.mapStyleStandart.setBackgroundResource(R.drawable.selected_background)
                binding.mapStyleSatellite.setBackgroundResource(R.drawable.non_selected_background)
                binding.mapStyleSimple.setBackgroundResource(R.drawable.non_selected_background)
            }

            3 -> {
                binding.mapStyleSatellite.setBackgroundResource(R.drawable.selected_background)
                binding.mapStyleSimple.setBackgroundResource(R.drawable.non_selected_background)
                binding.mapStyleStandart.setBackgroundResource(R.drawable.non_selected_background)
            }
        }
    }

    /**
     * Applies the saved style to the map. Values 1 and 2 use the normal map type with a raw JSON
     * style chosen for dark or light mode, and 3 switches to the hybrid satellite type without
     * loading a style. With no map yet it does nothing, and onMapReady calls it again.
     */
    private fun loadMapStyle() {
        when (Hawk.get<Int>("mapStyleInner", 1)) {
            1 -> {
                googleMap?.setMapType(GoogleMap.MAP_TYPE_NORMAL)
                if (isDarkModeOn()) {
                    googleMap?.setMapStyle(
                        MapStyleOptions.loadRawResourceStyle(
                            requireContext(), R.raw.map_silver_dark_style
                        )
                    )
                } else {
                    googleMap?.setMapStyle(
                        MapStyleOptions.loadRawResourceStyle(
                            requireContext(), R.raw.silver_style
                        )
                    )
                }
            }

            2 -> {
                googleMap?.setMapType(GoogleMap.MAP_TYPE_NORMAL)
                if (isDarkModeOn()) {
                    googleMap?.setMapStyle(
                        MapStyleOptions.loadRawResourceStyle(
                            requireContext(), R.raw.map_dark_standart_style
                        )
                    )
                } else {
                    googleMap?.setMapStyle(
                        MapStyleOptions.loadRawResourceStyle(
                            requireContext(), R.raw.map_standart_style
                        )
                    )
                }
            }

            3 -> {

                googleMap?.setMapType(GoogleMap.MAP_TYPE_HYBRID)

            }
        }
    }

    /**
     * Uses collect rather than collectLatest, so every candidate emission is handed to the
     * collector until searchJob is cancelled by the next search, a drag or onPause.
     */
    private fun findCandidates() {
        binding.pinDot.visibility = View.INVISIBLE

        searchJob?.cancel()
        searchJob = launchOnMain {
            arcGisViewModel.candidates.collect { res ->

                FindCandidatesCollector(this@PagerMapFragment).emit(res)
            }
        }
    }

    /**
     * Prepares a coded camera jump: isProgrammaticallyMoving stops onCameraMove from lifting the
     * pin until the next idle, and the coordinates text is cleared.
     */
    internal fun loadCoordinate() {
        binding.line.visibility = View.VISIBLE
        binding.pinCircle.visibility = View.VISIBLE
        isProgrammaticallyMoving = true
        binding.mapMain.visibility = View.VISIBLE
        binding.pinDot.visibility = View.GONE
        viewModel.coordinates.value = ""

    }


    /**
     * Same pattern as findCandidates, but for the HERE lookup result flow.
     */
    private fun findCandidatesHere() {
        binding.pinDot.visibility = View.INVISIBLE
        searchJob?.cancel()

        searchJob = launchOnMain {
            viewModel.lookup.collect { response ->
                FindCandidatesHereCollector(this@PagerMapFragment).emit(response)
            }
        }
    }


    fun isDarkModeOn(): Boolean {
        // Compares only the night bits of uiMode against UI_MODE_NIGHT_YES.
        return (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }


    /**
     * Hides every part of the centre pin.
     */
    internal fun customPinGone() {
        binding.pinDot.visibility = View.GONE
        binding.pinCircle.visibility = View.GONE
        binding.progressPin.visibility = View.GONE
        binding.line.visibility = View.GONE
        binding.imageDone.visibility = View.GONE
    }

    /**
     * Runs only when the state changes. Lifting raises the pin parts by 80–110 pixels, hides the
     * sheet and cancels any lookup; dropping resets the offsets and reverse-geocodes the camera
     * centre.
     */
    private fun onMove(move: Boolean) {
        if (move == moving) return
        moving = move

        if (moving) {
            binding.bottomSheetDialog.visibility = View.INVISIBLE
            searchJob?.cancel()
            binding.pinCircle.translationY = -80f
            binding.pinDot.translationY = -110f
            binding.line.translationY = -80f
            binding.progressPin.visibility = View.INVISIBLE
            binding.imageDone.visibility = View.INVISIBLE
            binding.pinDot.visibility = View.VISIBLE
            binding.markerViewDot.visibility = View.VISIBLE
        } else {
            binding.pinCircle.translationY = 0f
            binding.pinDot.translationY = 0f
            binding.line.translationY = 0f
            selectFromMap(null)
        }
    }


    /**
     * Tracks the loading flag together with the progress bar.
     */
    internal fun setLoading(value: Boolean) {
        loading = value
        binding.progressBar.visibility = if (value) View.VISIBLE else View.INVISIBLE
    }


    /**
     * With a coordinate, the camera jumps there at zoom 14 and that point is looked up; with null,
     * the current camera target is used. A new call within the 1000 ms delay cancels this one, and
     * the collectors keep handling later emissions until searchJob is cancelled.
     */
    fun selectFromMap(coordinate: Coordinate?) {
        val lat =
            coordinate?.lat ?: googleMap?.cameraPosition?.target?.latitude
        val lon =
            coordinate?.lng ?: googleMap?.cameraPosition?.target?.longitude
        if (coordinate != null) {
            googleMap?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(lat!!, lon!!), 14f
                )
            )
        }
        binding.progressPin.visibility = View.VISIBLE
        binding.pinDot.visibility = View.INVISIBLE
        searchJob?.cancel()
        // Debounce: resolve the address once the camera has settled
        searchJob = launch(Dispatchers.IO) {
            delay(1000)
            if (isActive) {
                // HERE takes "lat,lon" while ArcGIS takes "lon,lat"; for lat 52.5 and lon 13.4 the
                // strings are "52.5,13.4" and "13.4,52.5".
                if (HawkManager.getGeocodingProvider(requireContext()) == GeocodingProviderType.HERE.value) {
                    locationViewModel.getLocationDetails("$lat,$lon")
                    locationViewModel.location.collectLatest { result ->
                        UiEventCollector(this@PagerMapFragment, lat, lon)(result)
                    }
                } else {
                    arcGisViewModel.reverseGeocode("$lon,$lat")
                    arcGisViewModel.reverseGeocode.collectLatest { result ->
                        withContext(Dispatchers.Main) { ArcGisReverseGeocodeHandler(result, this@PagerMapFragment)() }
                    }
                }
            }
        }
    }


    /**
     * The camera moves to the current location only after the location permission callback reports
     * it granted.
     */
    private fun animateToCurrentLocation() {
        locationRequester.requestLocationPermissions { granted ->
            if (granted) {
                launchOnMain {
                    animateToCurrentLocationAfterDelay()
                }
            }
        }
    }


    /**
     * A non-empty route is redrawn on Dispatchers.Default in drawMapJob; an empty one clears all
     * markers. Either way the previous draw job is cancelled and markerOptionsList is emptied
     * first.
     */
    internal fun selectNewStop(route: Route) {
        val steps = route.steps.toMutableList()
        val deleteMarkersList = mutableListOf<LatLng>()
        if (steps.isNotEmpty()) {
            drawMapJob?.cancel()
            markerOptionsList.clear()
            drawMapJob = launch(Dispatchers.Default) {
                updateStopPins(steps, route, deleteMarkersList)
            }
        } else {
            drawMapJob?.cancel()
            markerOptionsList.clear()
            googleMap?.clear()
        }
    }

    /**
     * Lets background drawing code inflate views on the main thread; a null parent means no parent
     * layout params are applied.
     */
    internal suspend fun inflateOnMain(layoutId: Int): View {
        return withContext(Dispatchers.Main) {
            LayoutInflater.from(requireContext())
                .inflate(layoutId, null)
        }
    }

    /**
     * Stores the map, creates the location client, and jumps to the last saved user position, or
     * Constants.DEFAULT_LOCATION, at zoom 15.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        createLocationClient()

        // Any failure while reading the saved position is ignored, and the camera keeps its
        // default position.
        try {
            val userLat = Hawk.get<Double>("userLat", Constants.DEFAULT_LOCATION.latitude)
            val userLon = Hawk.get<Double>("userLon", Constants.DEFAULT_LOCATION.longitude)
            val userLatLng = LatLng(userLat, userLon)

            isTyping = false
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(userLatLng, 15f))
            // Leaves isTyping true, so camera moves before the first idle do not lift the pin.
            isTyping = true

        } catch (exception: Exception) {
        }


        // Only user-driven moves lift the pin: both the coded-move flag and isTyping must be
        // false.
        googleMap.setOnCameraMoveListener(object : GoogleMap.OnCameraMoveListener {
            override fun onCameraMove() {
                if (!isProgrammaticallyMoving) {
                    if (!isTyping) {
                        onMove(true)
                    }
                }
            }
        })

        // Order matters: isTyping is cleared first, onMove(false) drops the pin and starts a
        // lookup only if a drag had lifted it, and the coded-move flag is cleared last.
        googleMap.setOnCameraIdleListener {
            isTyping = false
            onMove(false)
            isProgrammaticallyMoving = false

        }
        // Applies the saved style now that the map exists; style taps made earlier were saved but
        // had no map to change.
        loadMapStyle()
    }

    private fun createLocationClient() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
    }

    override fun onStart() {
        super.onStart()
        mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        viewModel.clearSearchView()
        requireView().hideSoftKeyboard()
        // Stores the marker value "FromMap" under "fromEdit" in Hawk each time the screen resumes.
        Hawk.put("fromEdit", "FromMap")
        mapView.onResume()
        binding.errorTv.visibility = View.GONE
    }

    /**
     * Stops any pending lookup and shows the pin dot without a result, so an unfinished search is
     * not left half shown after pausing.
     */
    override fun onPause() {
        mapView.onPause()
        binding.bottomSheetDialog.visibility = View.INVISIBLE
        searchJob?.cancel()
        binding.progressPin.visibility = View.INVISIBLE
        binding.imageDone.visibility = View.INVISIBLE
        binding.pinDot.visibility = View.VISIBLE
        super.onPause()
    }

    override fun onStop() {
        mapView.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView.onLowMemory()
    }

    /**
     * The MapView is destroyed before super, and _binding is set to null so the views of this view
     * instance are no longer referenced.
     */
    override fun onDestroyView() {
        mapView.onDestroy()
        super.onDestroyView()
        _binding = null
        viewModel.resetSuggestionFlow()
        arcGisViewModel.resetSuggestionFlow()
    }


}
