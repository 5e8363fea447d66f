/*
 * Runs the address search screen: the user types or picks an address, the geocoding provider
 * chosen in HawkManager (ArcGIS or HERE) resolves it, and the result becomes a start, end or job
 * step in routeViewModel, or a contact's address, before the screen navigates back. Text from
 * viewModel.searchText drives the requests, and the suggestion, candidate and lookup flows are
 * collected in coroutines. searchJob and currentLocationJob are cancelled before each
 * reassignment, so at most one candidate collector and one current-location collector run at a
 * time. While viewModel.selectedAddressList is not empty, the screen stays open and gathers
 * several stops, kept in viewModel.newStepsList and shown in a swipeable list. History entries,
 * the device location and a return-to-start button lead into the same step-creating methods.
 */
package com.pridavik.mywayapp.search.address.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentValues.TAG
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.orhanobut.hawk.Hawk
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.databinding.FragmentAddressBinding
import com.pridavik.mywayapp.db.entities.ContactWithAddress
import com.pridavik.mywayapp.db.entities.Placemark
import com.pridavik.mywayapp.db.entities.toEndStep
import com.pridavik.mywayapp.db.entities.toJobStep
import com.pridavik.mywayapp.db.entities.toStartStep
import com.pridavik.mywayapp.geocoding.ArcGis.SearchArcGisViewModel
import com.pridavik.mywayapp.geocoding.Here.GeocodingViewModel
import com.pridavik.mywayapp.location.LocationRequester
import com.pridavik.mywayapp.models.placemark.global.enums.GeocodingItemKind
import com.pridavik.mywayapp.models.route.enums.GeocodingProviderType
import com.pridavik.mywayapp.models.route.enums.NavigationSource
import com.pridavik.mywayapp.models.step.Step
import com.pridavik.mywayapp.models.step.enums.StepTaskKind
import com.pridavik.mywayapp.search.SearchViewModel
import com.pridavik.mywayapp.search.SelectedAddressAdapter
import com.pridavik.mywayapp.search.address.AddressAdapter
import com.pridavik.mywayapp.search.address.HistoryAddressAdapter
import com.pridavik.mywayapp.search.address.OnItemClick
import com.pridavik.mywayapp.search.address.OnItemClickHistory
import com.pridavik.mywayapp.search.address.SwipeToDeleteCallback
import com.pridavik.mywayapp.settings.GeocodingProviderDialog
import com.pridavik.mywayapp.utils.HawkManager
import com.pridavik.mywayapp.utils.UiEvent
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import unnamed.hideSoftKeyboard
import unnamed.onClick
import java.util.Locale
import java.util.UUID

@AndroidEntryPoint
class AddressFragment :
    Hilt_AddressFragment<FragmentAddressBinding>(R.layout.fragment_address) {
    /**
     * Created in onViewCreated and referenced from inside its own click callbacks, which call
     * notifyDataSetChanged on it after the selected list changes.
     */
    private lateinit var historyAddressAdapter: HistoryAddressAdapter
    /**
     * Requested with activityViewModels under the same class as searchArcGisViewModel, so both
     * properties resolve to one activity-scoped instance and share its flows.
     */
    private val arcGisViewModel: SearchArcGisViewModel by activityViewModels()
    private val locationViewModel: GeocodingViewModel by activityViewModels()

    /**
     * Shared with the activity, so the search text, lookups and the selected-address lists outlive
     * this fragment's view and are reset explicitly in onCreate and onDestroyView.
     */
    val viewModel: SearchViewModel by activityViewModels()

    /**
     * Holds the current collector of candidate or lookup results. Each find method cancels it
     * before starting a new one, so an older request's results cannot drive step creation.
     */
    private var searchJob: Job? = null

    /**
     * Holds the collector for reverse-geocoded device locations. It is replaced each time a
     * location is resolved.
     */
    private var currentLocationJob: Job? = null

    lateinit var addressAdapter: AddressAdapter
    /**
     * Gate for the street-without-house-number case in findCandidatesHereAutoSuggest. The first
     * such pick hands control to the parent and sets this to false, so a repeated pick goes
     * through as a stop. Any pick that reaches step creation sets it back to true.
     */
    private var isFirstTime = true

    lateinit var selectedAddressAdapter: SelectedAddressAdapter
    lateinit var address: Placemark
    lateinit var navSource: NavigationSource
    lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var locationRequester: LocationRequester

    companion object {
        private const val ARG_TYPE = "type"
        private const val LOCATION_PERMISSION_REQUEST_CODE = 1
        private const val PLAY_SERVICES_RESOLUTION_REQUEST = 9000
        /**
         * Only way shown to supply the navigation source. onCreate force-unwraps it, so creating
         * the fragment without these arguments throws there.
         */
        fun newInstance(
            navigationSource: NavigationSource
        ): AddressFragment {
            val fragment =
                AddressFragment()
            fragment.arguments =
                bundleOf(
                    ARG_TYPE to navigationSource
                )
            return fragment
        }
    }

    private val searchArcGisViewModel: SearchArcGisViewModel by activityViewModels()

    /**
     * Clears newStepsList on each creation, because the activity-scoped view model would otherwise
     * keep stops from an earlier visit. Those stops would no longer match the empty selected list
     * here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        locationRequester = LocationRequester(this)
        super.onCreate(savedInstanceState)
        viewModel.newStepsList.clear()
        navSource = arguments?.getParcelable(ARG_TYPE)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddressBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps the return-to-start button label in sync with the route: "return to start" plus
        // the start placemark's name when a start exists, otherwise "-".
        launchOnMain {
            routeViewModel.route.collectLatest { route ->
                if (route.hasStart) {
                    binding.returnStartBtn.text =
                        "${getString(R.string.search_action_return_to_start)} ${
                            route.start!!.task.placemark.name
                        }"
                } else {
                    binding.returnStartBtn.text = "-"
                }
            }
        }
        // The client must exist before getCurrentLocation can run, because getLastLocation reads
        // fusedLocationClient, which is lateinit.
        createLocationClient()
        binding.invalidField.visibility = View.GONE
        binding.emptyField.visibility = View.GONE
        binding.currentLocationBtn.onClick {
            getCurrentLocation()
        }
        // Closes the route as a round trip by adding the current start placemark as the end step.
        // Without a start the click does nothing.
        binding.returnStartBtn.onClick {
            routeViewModel.route.value.takeIf { it.hasStart }?.run {
                createEndTask(this.start!!.task.placemark)
            }
        }

        selectedAddressAdapter = SelectedAddressAdapter()
        enableSwipeToDeleteAndUndo()
        // Each callback branches three ways on the provider: ArcGIS resolves the item through
        // findCandidates with its title and resultType. HERE for a subscribed or active-country
        // user builds the stop directly from the suggestion. Otherwise HERE looks up the item id
        // and waits on the lookup flow.
        addressAdapter = AddressAdapter(
            navSource,
            object :
                OnItemClick {
                override fun onClick(item: Placemark) {
                    // Stops any candidate collector still running from an earlier pick before this
                    // item starts its own request.
                    searchJob?.cancel()

                    // A non-empty selection means multi-stop mode: the stop is added and the
                    // screen stays open. With an empty selection, the item becomes a single Job
                    // stop and the handlers navigate up.
                    if (viewModel.selectedAddressList.isNotEmpty()) {
                        binding.addressField.visibility = View.GONE
                        binding.selectedField.visibility = View.VISIBLE
                        if (HawkManager.getGeocodingProvider(requireContext()) ==
                            GeocodingProviderType.ARC_GIS.value
                        ) {
                            searchArcGisViewModel.findCandidates(
                                singleLine = item.title!!,
                                magicKey = item.resultType!!,
                                location = ""
                            )
                            findCandidates()
                        } else {
                            if (routeViewModel.isSubscribedOrActiveCountry()) {
                                // The kind string is the GeocodingItemKind name in lowercase,
                                // derived from resultType and localityType. It is attached with
                                // the title as name before the Job step is created and the item is
                                // added to the selected list.
                                val kind =
                                    item.let {
                                        GeocodingItemKind.from(
                                            it.resultType!!,
                                            it.localityType,
                                            null,
                                            null
                                        ).name.lowercase()
                                    }

                                createNewStop(item.withKind(kind).withName(item.title.toString()))
                                addToAddresslist(item)
                            } else {
                                // Items without an id skip the lookup, but the autocomplete
                                // collector is still started and then only sees what the lookup
                                // flow already holds.
                                item.id?.let { viewModel.lookup(it) }
                                findCandidatesAutoComplete()
                            }
                        }
                    } else {
                        // Single-pick mode: each provider path ends in a handler that creates a
                        // Job step for navSource. findCandidatesHereAutoSuggest does this at once,
                        // while the other two wait for results.
                        if (HawkManager.getGeocodingProvider(requireContext()) ==
                            GeocodingProviderType.ARC_GIS.value
                        ) {
                            searchArcGisViewModel.findCandidates(
                                singleLine = item.title!!,
                                magicKey = item.resultType!!,
                                location = ""
                            )
                            findCandidatesGeocoding(StepTaskKind.Job, navSource)
                        } else {
                            if (routeViewModel.isSubscribedOrActiveCountry()) {
                                findCandidatesHereAutoSuggest(item, StepTaskKind.Job, navSource)
                            } else {
                                item.id?.let { viewModel.lookup(it) }
                                findAddressHereAutoComplete(StepTaskKind.Job, navSource)
                            }
                        }
                    }
                }

                override fun onClickChangeGeocoding() {
                    GeocodingProviderDialog().show(
                        parentFragmentManager,
                        "geocodingProviderDialog"
                    )
                }

                // Same three-way provider split as onClick, but the result becomes the route's
                // Start step instead of a Job.
                override fun changeHomeStop(item: Placemark) {
                    val checkIsArcGis =
                        HawkManager.getGeocodingProvider(requireContext()) ==
                                GeocodingProviderType.ARC_GIS.value

                    if (checkIsArcGis) {
                        searchArcGisViewModel.findCandidates(
                            singleLine = item.title!!,
                            magicKey = item.resultType!!,
                            location = ""
                        )
                        findCandidatesGeocoding(StepTaskKind.Start, navSource)
                    } else {
                        if (routeViewModel.isSubscribedOrActiveCountry()) {
                            findCandidatesHereAutoSuggest(item, StepTaskKind.Start, navSource)
                        } else {
                            item.id?.let { viewModel.lookup(it) }
                            findAddressHereAutoComplete(StepTaskKind.Start, navSource)
                        }
                    }
                }

                // Mirror of changeHomeStop for the route's End step.
                override fun changeEndStop(item: Placemark) {
                    val checkIsArcGis =
                        HawkManager.getGeocodingProvider(requireContext()) ==
                                GeocodingProviderType.ARC_GIS.value

                    if (checkIsArcGis) {
                        searchArcGisViewModel.findCandidates(
                            singleLine = item.title!!,
                            magicKey = item.resultType!!,
                            location = ""
                        )
                        findCandidatesGeocoding(kind = StepTaskKind.End, navSource)
                    } else {
                        if (routeViewModel.isSubscribedOrActiveCountry()) {
                            findCandidatesHereAutoSuggest(item, StepTaskKind.End, navSource)
                        } else {
                            item.id?.let { viewModel.lookup(it) }
                            findAddressHereAutoComplete(StepTaskKind.End, navSource)
                        }
                    }
                }

                // Always switches to the selected-stops view and adds the item as an extra stop,
                // whatever the current selection. onClick only takes this path when the selection
                // is already non-empty.
                override fun onClickPlus(item: Placemark) {
                    binding.addressField.visibility = View.GONE
                    binding.selectedField.visibility = View.VISIBLE
                    if (HawkManager.getGeocodingProvider(requireContext()) ==
                        GeocodingProviderType.ARC_GIS.value
                    ) {
                        searchArcGisViewModel.findCandidates(
                            singleLine = item.title!!,
                            magicKey = item.resultType!!,
                            location = ""
                        )
                        findCandidates()
                    } else {
                        if (routeViewModel.isSubscribedOrActiveCountry()) {
                            val kind =
                                item.let {
                                    GeocodingItemKind.from(
                                        it.resultType,
                                        it.localityType,
                                        null,
                                        null
                                    ).name.lowercase()
                                }

                            createNewStop(item.withKind(kind).withName(item.title.toString()))
                            addToAddresslist(item)
                        } else {
                            item.id?.let { viewModel.lookup(it) }
                            findCandidatesAutoComplete()
                        }
                    }

                }

                override fun addStop(item: Placemark) {

                }

                override fun onClickContact(item: Placemark) {
                    TODO("Not yet implemented")
                }


            })
        historyAddressAdapter = HistoryAddressAdapter(
            navSource,
            object :
                OnItemClickHistory {
                // With stops already selected, the history entry is added as another stop. It is
                // passed to deleteAddressFromRoom and then re-added through the list calls. Both
                // adapters are refreshed in full.
                override fun onClickHistory(item: Placemark) {
                    if (viewModel.selectedAddressList.isNotEmpty()) {
                        createNewStop(item)
                        viewModel.deleteAddressFromRoom(item)
                        viewModel.addAddressToList(item)
                        viewModel.addAddressToSelectedList(item)
                        selectedAddressAdapter.submitList(viewModel.newStepsList)
                        selectedAddressAdapter.notifyDataSetChanged()
                        historyAddressAdapter.notifyDataSetChanged()

                    } else {
                        // Without a selection, the navigation source decides where the address
                        // goes. ADD_NEW_STOP appends a Job step, STOP_DETAILS replaces the address
                        // of the stop being edited, CONTACT saves it for the stored contact id,
                        // and any other source sends it as the selected address. Each then leaves
                        // the screen.
                        when (navSource) {
                            NavigationSource.ADD_NEW_STOP -> {
                                createNewStop(item)
                                findNavController().navigateUp()
                            }

                            NavigationSource.STOP_DETAILS -> {
                                routeViewModel.sendNewSelectedAddress(item)
                                findNavController().navigateUp()
                            }

                            NavigationSource.CONTACT -> {
                                // Removes the contact's previous address first, then inserts the
                                // new one tagged with the contact id. The contact reload runs in
                                // the insert callback, so it sees the new address. The
                                // ContactWithAddress carries a copy of the item with a fresh
                                // random UUID.
                                addressViewModel.removeAddressWithContactId(HawkManager.getContactId())
                                val isSavedContact = ContactWithAddress(
                                    HawkManager.getContactId(),
                                    item.name.toString(),
                                    "",
                                    "",
                                    "",
                                    item.title,
                                    true,
                                    item.copy(
                                        id = UUID.randomUUID().toString()
                                    )
                                )
                                addressViewModel.insertAddressToRoom(item.copy(contactId = HawkManager.getContactId())) {
                                    contactViewModel.reloadContact(isSavedContact)
                                }


                                findNavController().navigateUp()
                                // Returns before the visibility update below, since the screen is
                                // being left.
                                return
                            }

                            else -> {
                                routeViewModel.sendSelectedAddress(item)
                                findNavController().navigateUp()
                            }
                        }
                    }
                    // The current-location shortcut shows only while no stops are selected; once a
                    // stop is picked it hides.
                    if (viewModel.selectedAddressList.isEmpty()) {

                        binding.currentLocationField.visibility = View.VISIBLE
                    } else {

                        binding.currentLocationField.visibility = View.GONE
                    }
                }

                override fun onClickHistoryEdit(item: Placemark) {
                    TODO("Not yet implemented")
                }

                override fun onClickChangeHomeHistory(item: Placemark) {
                    createStartTask(item)
                }

                override fun onClickChangeEndStopHistory(item: Placemark) {
                    createEndTask(item)
                }

                // Adds the history entry as an extra stop regardless of the current selection, and
                // switches the screen to the selected-stops view.
                override fun onClickPlusHistory(item: Placemark) {
                    viewModel.addAddressToList(item)
                    viewModel.addAddressToSelectedList(item)
                    viewModel.deleteAddressFromRoom(item)
                    binding.addressField.visibility = View.INVISIBLE
                    binding.selectedField.visibility = View.VISIBLE
                    selectedAddressAdapter.submitList(viewModel.newStepsList)
                    selectedAddressAdapter.notifyDataSetChanged()
                    historyAddressAdapter.notifyDataSetChanged()
                    createNewStop(address = item)
                    if (viewModel.selectedAddressList.isEmpty()) {

                        binding.currentLocationField.visibility = View.VISIBLE
                    } else {
                        binding.currentLocationField.visibility = View.GONE
                    }
                }

                override fun onClickContact(item: Placemark) {
                    TODO("Not yet implemented")
                }


            }, address = "main"
        )

        val adapterList = addressAdapter
        val selectedAdapter = selectedAddressAdapter
        val historyAdapter = historyAddressAdapter
        val layoutManager = LinearLayoutManager(context)
        val layoutManagerSelected = LinearLayoutManager(context)
        val layoutManagerHistory = LinearLayoutManager(context)

        // Shows at most the last 20 stored addresses in reverse order. For example, with 25
        // entries the 25th appears first and the 6th last.
        viewModel.getAllAddress.observe(viewLifecycleOwner) { addressList ->
            historyAdapter.submitList(addressList.takeLast(20).reversed())
            historyAdapter.notifyDataSetChanged()
        }
        // Hands coordinate search to the parent through a fragment result: key "requestKey" with
        // childKey "coordinatesSearch".
        binding.textEmptySearch.onClick {
            val result = Bundle()
            result.putString("childKey", "coordinatesSearch")
            parentFragmentManager.setFragmentResult("requestKey", result)
        }

        // collectLatest drops a pending run when the text changes again. AddressSearchTextHandler
        // runs first for every text value, before the empty and non-empty branches below.
        launchOnMain {
            viewModel.searchText.collectLatest { text ->
                AddressSearchTextHandler(binding, this@AddressFragment)(text)
                with(binding) {
                    // Empty text clears both providers' suggestion flows and returns to the idle
                    // layout. The history list is shown if it has entries; otherwise the history
                    // and address areas are hidden.
                    if (text.isEmpty()) {
                        searchArcGisViewModel.resetSuggestionFlow()
                        viewModel.resetSuggestionFlow()
                        clearBtn.visibility = View.GONE
                        returnStartBtn.visibility = View.VISIBLE

                        if (viewModel.selectedAddressList.isEmpty()) {

                            binding.currentLocationField.visibility = View.VISIBLE
                        } else {
                            binding.currentLocationField.visibility = View.GONE
                        }
                        // itemCount reflects the last list submitted by the getAllAddress
                        // observer, so the branch depends on whether history has loaded when the
                        // text empties.
                        if (historyAdapter.itemCount == 0) {
                            addressField.visibility = View.GONE
                            historyField.visibility = View.GONE
                            addressRecyclerView.adapter = adapterList
                            addressRecyclerView.layoutManager = layoutManager

                        } else {
                            addressField.visibility = View.INVISIBLE
                            historyField.visibility = View.VISIBLE
                            selectedAddressRV.adapter = selectedAdapter
                            selectedAddressRV.layoutManager = layoutManagerSelected
                            historyRV.adapter = historyAdapter
                            historyRV.layoutManager = layoutManagerHistory
                        }
                    } else {
                        // Typed text hides the location shortcut and starts a search. ArcGIS sends
                        // a suggest request, whose results arrive through the suggestion collector
                        // below. HERE starts a candidate or lookup collector, depending on
                        // subscription or country.
                        binding.currentLocationField.visibility = View.GONE
                        if (HawkManager.getGeocodingProvider(requireContext()) ==
                            GeocodingProviderType.ARC_GIS.value
                        ) {
                            searchArcGisViewModel.sendRequestArcGisSuggest(text)
                        } else {
                            if (routeViewModel.isSubscribedOrActiveCountry()) {
                                findCandidates()
                            } else {
                                findCandidatesAutoComplete()
                            }
                        }
                    }
                }
            }
        }

        launchOnMain {
            viewModel.address.collectLatest { addressList ->
                AddressUiEventHandler(this@AddressFragment)(addressList)
            }
        }

        binding.selectGeocoderBtn.onClick {
            GeocodingProviderDialog().show(parentFragmentManager, "geocodingProviderDialog")
        }

        // Each ArcGIS suggestion batch shows the address list, hides the keyboard and reattaches
        // the adapter and layout manager before handleSuggestions fills them.
        launchOnMain {
            searchArcGisViewModel.suggestion.collectLatest {
                binding.addressField.visibility = View.VISIBLE
                requireView().hideSoftKeyboard()
                binding.addressRecyclerView.adapter = adapterList
                binding.addressRecyclerView.layoutManager = layoutManager
                handleSuggestions(it)
            }
        }
        // Attaches all three lists once, so they have an adapter and layout manager even before
        // any search text arrives.
        binding.addressRecyclerView.setLayoutManager(layoutManager)
        binding.addressRecyclerView.setAdapter(adapterList)
        binding.selectedAddressRV.setLayoutManager(layoutManagerSelected)
        binding.selectedAddressRV.setAdapter(selectedAdapter)
        binding.historyRV.setLayoutManager(layoutManagerHistory)
        binding.historyRV.setAdapter(historyAdapter)
    }

    /**
     * ArcGIS path for a single pick. It restarts searchJob on the candidates flow, and
     * handleGeocodingEvent turns each event into a step of the given kind for the navigation
     * source.
     */
    private fun findCandidatesGeocoding(kind: StepTaskKind, navigationSource: NavigationSource) {
        searchJob?.cancel()
        searchJob = launchOnMain {
            searchArcGisViewModel.candidates.collectLatest { event ->
                handleGeocodingEvent(event, kind, navigationSource)
            }
        }
    }

    /**
     * Builds the final placemark straight from a HERE suggestion, with no further request. The
     * kind is the lowercase GeocodingItemKind name from resultType and localityType, and the name
     * is the title. resultType must be non-null here or the call throws.
     */
    private fun findCandidatesHereAutoSuggest(
        item: Placemark,
        kind: StepTaskKind,
        navigationSource: NavigationSource
    ) {
        val newPlacemark = item.withKind(
            item.let {
                GeocodingItemKind.from(
                    it.resultType!!,
                    it.localityType,
                    null,
                    null
                ).name.lowercase()
            }
        )
            .withName(item.title.toString())
        // In contact mode the address replaces the contact's saved one and the screen closes. None
        // of the step logic below runs, and the street check is skipped too.
        if (navSource == NavigationSource.CONTACT) {
            addressViewModel.removeAddressWithContactId(HawkManager.getContactId())
            val isSavedContact = ContactWithAddress(
                HawkManager.getContactId(),
                newPlacemark.name.toString(),
                "",
                "",
                "",
                item.title,
                true,
                newPlacemark
            )
            addressViewModel.insertAddressToRoom(newPlacemark.copy(contactId = HawkManager.getContactId()), {
                contactViewModel.reloadContact(isSavedContact)
            })

            findNavController().navigateUp()
            return
        }
        // "STREET".lowercase() is "street", matching the lowercase kind built above. A street
        // result without a house number is first sent to the parent as childKey "street", with the
        // street name and "lat,lng" coordinates. For example, position 52.5/13.4 becomes
        // "52.5,13.4". The method then returns without adding a step.
        if (
            newPlacemark.kind == "STREET".lowercase()
        ) {
            if (newPlacemark.address?.houseNumber == null && isFirstTime) {
                val result = Bundle()
                result.putString("childKey", "street")
                result.putString("streetName", newPlacemark.address?.street)
                result.putString(
                    "coordinates",
                    "${newPlacemark.position.lat},${newPlacemark.position.lng}"
                )
                isFirstTime = false
                parentFragmentManager.setFragmentResult("requestKey", result)
                return
            }
        }
        // Reached for any pick that creates a step, including the repeated street pick. Resetting
        // the flag means the next street without a number is again sent to the parent first.
        isFirstTime = true
        // Start and End also pass the placemark to insertAddressToRoom, and createStartTask and
        // createEndTask navigate up themselves. Job picks go by navigationSource and navigate up
        // here.
        when (kind) {
            StepTaskKind.Start -> {
                createStartTask(newPlacemark)
                viewModel.insertAddressToRoom(newPlacemark)
            }

            StepTaskKind.End -> {
                createEndTask(newPlacemark)
                viewModel.insertAddressToRoom(newPlacemark)
            }

            else -> {
                if (navigationSource == NavigationSource.STOP_DETAILS) {
                    routeViewModel.sendNewSelectedAddress(newPlacemark)
                } else if (navigationSource == NavigationSource.ADD_NEW_STOP) {
                    createNewStop(newPlacemark)
                } else {
                    routeViewModel.sendSelectedAddress(newPlacemark)
                }
                findNavController().navigateUp()
            }
        }
    }

    /**
     * HERE lookup path for a single pick. viewModel.lookup must already have been requested for
     * the item id, and handleFindAddressHereEvent converts each event into a step of the given
     * kind.
     */
    private fun findAddressHereAutoComplete(
        kind: StepTaskKind,
        navigationSource: NavigationSource
    ) {
        searchJob?.cancel()
        searchJob = launchOnMain {
            viewModel.lookup.collectLatest { event ->
                handleFindAddressHereEvent(event, kind, navigationSource)
            }
        }
    }

    /**
     * Multi-stop counterpart of findCandidatesGeocoding: each ArcGIS candidate event goes to
     * FindCandidatesCollector instead of a kind-specific handler.
     */
    private fun findCandidates() {
        searchJob?.cancel()
        searchJob = launchOnMain {
            searchArcGisViewModel.candidates.collect(FindCandidatesCollector(this@AddressFragment))
        }
    }

    /**
     * Multi-stop counterpart of findAddressHereAutoComplete: lookup events go to
     * FindCandidatesAutoCompleteCollector.
     */
    private fun findCandidatesAutoComplete() {
        searchJob?.cancel()
        searchJob = launchOnMain {
            viewModel.lookup.collect(FindCandidatesAutoCompleteCollector(this@AddressFragment))
        }
    }

    // Attaches a swipe-to-delete handler to the list of selected stops
    private fun enableSwipeToDeleteAndUndo() {
        // The swiped position indexes viewModel.newStepsList directly, so that list must stay in
        // the same order as the selected adapter's items. The step is read before removeAt, is
        // deleted from the route, and then its row is removed. Any exception during setup is
        // logged, and the list is left without swipe support.
        try {
            val swipeToDeleteCallback =
                object : SwipeToDeleteCallback(requireContext()) {
                    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                        val position = viewHolder.adapterPosition
                        val step = viewModel.newStepsList[position]
                        deleteStop(step)
                        viewModel.newStepsList.removeAt(position)
                        selectedAddressAdapter.notifyItemRemoved(position)
                    }
                }
            val itemTouchhelper = ItemTouchHelper(swipeToDeleteCallback)
            itemTouchhelper.attachToRecyclerView(binding.selectedAddressRV)
        } catch (ex: Exception) {
            Log.d(TAG, "enableSwipeToDeleteAndUndo: error")
        }
    }


    /**
     * Adds the item to both selection lists in the view model and shows the selected-stops view.
     * It then resubmits newStepsList in full, which relies on createNewStop having already
     * appended the matching step.
     */
    fun addToAddresslist(item: Placemark) {

        viewModel.addAddressToList(item)
        viewModel.addAddressToSelectedList(item)
        binding.addressField.visibility = View.INVISIBLE
        binding.selectedField.visibility = View.VISIBLE
        selectedAddressAdapter.submitList(viewModel.newStepsList)
        selectedAddressAdapter.notifyDataSetChanged()

    }


    /**
     * Adds the placemark as the route's start step and closes the screen, so it ends any selection
     * in progress.
     */
    internal fun createStartTask(placemark: Placemark) {
        val actualStep = placemark.toStartStep()

        routeViewModel.addStep(actualStep)
        findNavController().navigateUp()
    }

    internal fun deleteStop(step: Step) {

        routeViewModel.deleteStop(step)
    }

    /**
     * Adds the placemark as the route's end step and closes the screen. The return-to-start button
     * and the history callbacks also reach this method.
     */
    internal fun createEndTask(placemark: Placemark) {
        val actualStep = placemark.toEndStep()
        routeViewModel.addStep(actualStep)

        findNavController().navigateUp()
    }

    /**
     * Only asks for permission when both fine and coarse location are denied; either grant is
     * enough to continue. If the request is refused, the callback does nothing.
     */
    fun getCurrentLocation() {
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            locationRequester.requestLocationPermissions { permissionsGranted ->
                if (permissionsGranted) {
                    getLastLocation()
                }
            }
        } else
            getLastLocation()
    }

    @SuppressLint("MissingPermission")
    private fun getLastLocation() {
        // Repeats the permission check because this method is also reached from the requester's
        // callback. If both permissions are still missing, it falls back to the framework request
        // with code 1 and stops.
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                LOCATION_PERMISSION_REQUEST_CODE
            )
            return
        }
        // The fused location client needs Google Play services. A resolvable problem shows the
        // platform's error dialog with request code 9000; any other status shows a toast. Either
        // way no location is read.
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val status = googleApiAvailability.isGooglePlayServicesAvailable(requireContext())

        if (status != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(status)) {
                googleApiAvailability.getErrorDialog(
                    requireActivity(),
                    status,
                    PLAY_SERVICES_RESOLUTION_REQUEST
                )?.show()
            } else {
                Toast.makeText(
                    requireContext(),
                    "Unfortunately, this function is unavailable on your device.",
                    Toast.LENGTH_SHORT
                ).show()
            }
            return
        }

        // A successful, non-null last location is used only while the fragment is still added,
        // because the branches below call requireContext. A missing location or a failed task
        // leads to handleLocationUpdates.
        launchOnMain {
            fusedLocationClient.lastLocation.addOnCompleteListener { task ->
                val location: Location? = if (task.isSuccessful) task.result else null
                if (location != null &&
                    task.exception == null &&
                    this@AddressFragment.isAdded
                ) {
                    // The two providers take coordinates in opposite order. For latitude 52.5 and
                    // longitude 13.4, HERE receives "52.5,13.4", while the ArcGIS reverse geocoder
                    // below receives "13.4,52.5".
                    when (GeocodingProviderType.from(HawkManager.getGeocodingProvider(requireContext()))) {
                        GeocodingProviderType.HERE -> {
                            locationViewModel.getLocationDetails("${location.latitude},${location.longitude}")
                            selectCurrentLocationForHere()
                        }

                        else -> {
                            // The request is sent before the collector starts.
                            // selectCurrentLocation then collects arcGisViewModel.reverseGeocode
                            // and passes each item to SelectCurrentLocationHandler.
                            arcGisViewModel.reverseGeocode(
                                "${location.longitude},${location.latitude}"
                            )

                            selectCurrentLocation()
                        }
                    }
                } else {
                    handleLocationUpdates()
                }
            }
        }
    }

    /**
     * Replaces any earlier current-location collector, so a second tap does not leave two handlers
     * reacting to the same reverse-geocode flow.
     */
    private fun selectCurrentLocation() {
        currentLocationJob?.cancel()
        currentLocationJob = launchOnMain {
            arcGisViewModel.reverseGeocode.collectLatest { item ->
                SelectCurrentLocationHandler(this@AddressFragment)(item)
            }
        }
    }

    /**
     * HERE counterpart of selectCurrentLocation: each location-details event from
     * locationViewModel goes to UiEventCollector.
     */
    private fun selectCurrentLocationForHere() {
        currentLocationJob?.cancel()
        currentLocationJob = launchOnMain {
            locationViewModel.location.collectLatest { item ->
                UiEventCollector(this@AddressFragment).onEvent(item)
            }
        }
    }
    private fun createLocationClient() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
    }

    /**
     * Each return to the screen hides the error views and restores the layout for the current
     * selection. With stops selected, the selected list is resubmitted from newStepsList. History
     * stays visible in both cases.
     */
    override fun onResume() {
        super.onResume()
        binding.invalidField.visibility = View.GONE
        binding.errorTv.visibility = View.GONE
        // Writes the key "fromEdit" with the value "FromMap" to Hawk storage on every resume.
        Hawk.put("fromEdit", "FromMap")
        if (viewModel.selectedAddressList.isNotEmpty()) {
            binding.selectedField.visibility = View.VISIBLE
            binding.addressField.visibility = View.INVISIBLE
            binding.historyField.visibility = View.VISIBLE
            selectedAddressAdapter.submitList(viewModel.newStepsList)
            selectedAddressAdapter.notifyDataSetChanged()
        } else {
            binding.addressField.visibility = View.INVISIBLE
            binding.historyField.visibility = View.VISIBLE
        }
    }

    /**
     * _binding is cleared so the destroyed view is not held. The search text and both suggestion
     * flows live in activity-scoped view models, so they are reset here or they would still be
     * there on the next visit.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        searchJob?.cancel()
        viewModel.clearSearchView()
        viewModel.resetSuggestionFlow()
        arcGisViewModel.resetSuggestionFlow()
    }

    /**
     * The Job step is built against the route as it is now. It is appended to newStepsList, which
     * the selected list and swipe-to-delete index into, and also added to the route.
     */
    internal fun createNewStop(address: Placemark) {
        val step = address.toJobStep(
            route = routeViewModel.route.value
        )
        viewModel.newStepsList.add(step)
        routeViewModel.addStep(step)
    }

    /**
     * Reached when no last known location is available. The permission callback ignores its result
     * and always starts updateLocationAfterDelay on the main dispatcher.
     */
    private fun handleLocationUpdates() {
        locationRequester.requestLocationPermissions { _ ->
            launchOnMain {
                updateLocationAfterDelay()
            }
        }
    }
}
