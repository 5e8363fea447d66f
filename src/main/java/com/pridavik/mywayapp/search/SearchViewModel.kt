/*
 * Backs an address search screen by turning typed text into suggestions from several repositories
 * and publishing each outcome to the `address` and `lookup` flows as `UiEvent`s. It also geocodes
 * whole lists of address strings one at a time through Here or ArcGis, collecting hits in
 * `allAddressList` and misses in `unknownAddressList`, then publishes the hits to `locationList`.
 * Each chosen placemark is kept in several parallel lists and the `_addressList` flow, and is
 * mirrored as a stop on the active route through `routeRepository`; `cancel()` undoes the stops
 * and selections of a session. Recent addresses are persisted to Room through `AddressRepoRoom`.
 * The plain mutable lists are touched from coroutines on `viewModelScope`, which runs on the main
 * thread unless told otherwise.
 */
package com.pridavik.mywayapp.search

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pridavik.mywayapp.common.view.extensions.asUiEvent
import com.pridavik.mywayapp.db.database.AppDataBase
import com.pridavik.mywayapp.db.entities.Placemark
import com.pridavik.mywayapp.db.entities.toJobStep
import com.pridavik.mywayapp.geocoding.ArcGis.findAddressCandidates.ArcGisFindCandidatesRepo
import com.pridavik.mywayapp.geocoding.ArcGis.findAddressCandidates.toPlacemark
import com.pridavik.mywayapp.geocoding.Here.AddressLookUpRepo
import com.pridavik.mywayapp.models.placemark.global.enums.GeocodingItemKind
import com.pridavik.mywayapp.models.step.Step
import com.pridavik.mywayapp.route.IRouteRepository
import com.pridavik.mywayapp.search.address.AddressRepoRoom
import com.pridavik.mywayapp.search.address.repository.AddressListRepository
import com.pridavik.mywayapp.search.address.repository.AddressRepository
import com.pridavik.mywayapp.utils.HawkManager
import com.pridavik.mywayapp.utils.Result
import com.pridavik.mywayapp.utils.UiEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SearchViewModel @Inject constructor(
    application: Application,
    private val repository: AddressRepository,
    private val lookUpRepository: AddressLookUpRepo,
    internal val repositoryList: AddressListRepository,
    internal val arcGisFindCandidatesRepo: ArcGisFindCandidatesRepo,
    private val searchHereAddressUseCase: SearchHereAddressUseCase,
    private val searchArcGisAddressUseCase: SearchArcGisAddressUseCase,
    private val routeRepository: IRouteRepository,
) : ViewModel() {

    /**
     * Built from the database's DAO in the init block below rather than injected; that block must
     * stay above `getAllAddress`, whose initializer reads this value.
     */
    private val repositoryAddressRoom: AddressRepoRoom

    /**
     * Holds the pending debounced suggestion request so the next keystroke in `sendRequestHereApi`
     * can cancel it.
     */
    private var searchJob: Job? = null

    init {
        val addressDao = AppDataBase.getDataBase(application).addressDao()
        repositoryAddressRoom = AddressRepoRoom(addressDao)
    }

    val getAllAddress: LiveData<List<Placemark>> = repositoryAddressRoom.readAllAddress

    var selectedAddress = mutableListOf<Placemark>()
    var newStepsList = mutableListOf<Step>()

    var listenEditedStop: MutableLiveData<Boolean> = MutableLiveData()

    val coordinates = MutableStateFlow("")

    /**
     * Always replaced with a fresh list, never mutated in place, because a StateFlow only emits
     * when the new value is unequal to the old one.
     */
    private val _addressList: MutableStateFlow<List<Placemark>> = MutableStateFlow(mutableListOf())

    val selectedListRealTime: StateFlow<List<Placemark>> = _addressList.asStateFlow()

    var stopsLimit: Int = 0

    val address: MutableStateFlow<UiEvent> get() = _address
    /**
     * Records the placemarks turned into route stops during this session; `cancel()` walks it to
     * delete exactly those stops.
     */
    var selectedAddressListPager = mutableListOf<Placemark>()
    private val _address: MutableStateFlow<UiEvent> = MutableStateFlow(UiEvent.Empty)

    /**
     * Removes every placemark in the pager list from the other lists and the live flow, then
     * deletes them as stops in one call. The pager list is cleared only after `deleteStops` has
     * received it.
     */
    fun cancel() {
        viewModelScope.launch {
            selectedAddress.clear()
            clearLocationList()
            unknownAddressList.clear()
            realName.clear()
            allRealName.clear()

            selectedAddressListPager.forEach {
                selectedAddress.remove(it)
                selectedAddressList.remove(it)
                removeAddressFromLive(it)
            }
            routeRepository.deleteStops(selectedAddressListPager)
            allAddressList.clear()
            selectedAddressListPager.clear()
        }

    }

    fun addAddressToList(address: Placemark) {
        // Copies, edits and reassigns, so collectors of `selectedListRealTime` see a new list on
        // every add.
        val currentAddressList = _addressList.value.toMutableList()
        currentAddressList.add(address)
        _addressList.value = currentAddressList
    }

    fun removeAddressFromLive(address: Placemark) {
        val currentAddressList = _addressList.value.toMutableList()
        currentAddressList.remove(address)
        _addressList.value = currentAddressList
    }

    fun clearLiveData() {
        _addressList.value = mutableListOf()
    }

    fun addAddressToSelectedList(address: Placemark) {
        selectedAddressList.add(address)
    }


    private val _lookup: MutableStateFlow<UiEvent> = MutableStateFlow(UiEvent.Empty)
    val lookup: StateFlow<UiEvent> get() = _lookup.asStateFlow()

    private val _searchText: MutableStateFlow<String> = MutableStateFlow("")
    val searchText: StateFlow<String> get() = _searchText.asStateFlow()

    private val _searchTextEdit: MutableStateFlow<String> = MutableStateFlow("")
    val searchTextEdit: StateFlow<String> get() = _searchTextEdit.asStateFlow()

    fun clearSearchView() {
        _searchText.value = ""
    }

    fun setSearchView(text: String) {
        _searchText.value = text
    }

    fun setSearchViewEdit(text: String) {
        _searchTextEdit.value = text
    }


    /**
     * Only `Success` and `Error` replace `Loading`; any other result leaves the flow at `Loading`.
     */
    fun getAddressList(query: String, longLat: String) {
        viewModelScope.launch {
            _address.value = UiEvent.Loading
            val response = repository.getAddress(query, longLat)
            if (response is Result.Success) {
                _address.value = UiEvent.Success(response.data)
            } else if (response is Result.Error) {
                _address.value = UiEvent.Error(response.data, response.message, response.errorCode)
            }
        }
    }

    fun getAutocompleteSuggestions(query: String, longLat: String) {
        viewModelScope.launch {
            _address.value = UiEvent.Loading
            _address.value = repository.getAutocompleteSuggestion(query, longLat).asUiEvent()
        }
    }

    fun lookup(id: String) {
        viewModelScope.launch {
            _lookup.value = UiEvent.Loading
            _lookup.value = lookUpRepository.lookup(id).asUiEvent()
        }
    }

    fun insertAddressToRoom(placemark: Placemark) {
        // Room writes run on the IO dispatcher, each in its own coroutine.
        viewModelScope.launch(Dispatchers.IO) {
            repositoryAddressRoom.addAddress(placemark)
        }
    }

    fun deleteAddressFromRoom(placemark: Placemark) {
        viewModelScope.launch(Dispatchers.IO) {
            repositoryAddressRoom.removeAddress(placemark)
        }
    }

    /**
     * Reverses the caller's list in place before saving, so `[A, B, C]` becomes `[C, B, A]` and
     * C's insert is launched first. It then empties `selectedAddressList`.
     */
    fun clearSelectedAddressList(list: MutableList<Placemark>) {
        list.reverse()
        list.forEach {
            insertAddressToRoom(it)
        }
        selectedAddressList.clear()
    }

    fun deleteSelectedAddressList(list: MutableList<Placemark>) {
        list.forEach {
            deleteAddressFromRoom(it)
        }
        selectedAddressList.clear()
    }


    var selectedAddressList = mutableListOf<Placemark>()


    private val _locationList: MutableStateFlow<List<Placemark>> = MutableStateFlow(mutableListOf())

    val locationList: StateFlow<List<Placemark>> get() = _locationList.asStateFlow()

    fun clearLocationList() {
        _locationList.value = mutableListOf()
    }

    /**
     * Resets the counter that both batch searches raise once per address.
     */
    fun makeNew() {
        _progressPercentage.value = 0
    }

    private fun createNewStop(address: Placemark) {
        viewModelScope.launch {
            // Requires an active route; `!!` throws if there is none.
            val route = routeRepository.activeRoute.value!!
            val newStep = address.toJobStep(route)
            routeRepository.addStop(newStep)
            newStepsList.add(newStep)
        }
    }

    /**
     * Each step is built from a route that already holds the steps made before it. On a route with
     * 5 steps and 3 addresses, the third step is built from a route with 7 steps. All new steps
     * are then saved in one `addStops` call.
     */
    private fun createNewStops(addresses: List<Placemark>) {
        viewModelScope.launch {
            var baseRoute = routeRepository.activeRoute.value!!

            val updatedSteps = baseRoute.steps.toMutableList()

            val newSteps = addresses.map { address ->
                val newStep = address.toJobStep(baseRoute)

                updatedSteps.add(newStep) // Append
                baseRoute = baseRoute.deepCopy(steps = updatedSteps) // Update base route

                newStepsList.add(newStep)
                newStep
            }

            routeRepository.addStops(newSteps) // Add all at once
        }
    }


    fun selectAll() {
        viewModelScope.launch {
            // Only unselected addresses are copied with isSelected set. The copies replace the
            // originals in allAddressList, go into the lists, and become stops in a single batch.
            allAddressList
                .filter { !it.isSelected }
                .map { address ->
                    address.withSelected(true).also {
                        // `indexOf` finds the original by equality. Writing into `allAddressList`
                        // is allowed here because the loop walks the filtered copy, not the list
                        // itself.
                        allAddressList[allAddressList.indexOf(address)] = it
                        addAddressToList(it)
                        selectedAddressListPager.add(it)
                        selectedAddress.add(it)
                    }
                }
                .also { createNewStops(it) }
        }
    }


    fun addSelected(placemark: Placemark) {
        viewModelScope.launch {
            createNewStop(placemark)
            selectedAddress.add(placemark)
            selectedAddressListPager.add(placemark)
            addAddressToList(placemark)
            addAddressToSelectedList(placemark)
        }
    }

    /**
     * Undoes `addSelected`: the placemark leaves all three lists and the live flow, then its stop
     * is deleted by placemark.
     */
    fun removeUnselected(placemark: Placemark) {
        viewModelScope.launch {
            selectedAddressListPager.remove(placemark)
            selectedAddress.remove(placemark)
            selectedAddressList.remove(placemark)
            removeAddressFromLive(placemark)
            routeRepository.deleteStop(placemark)
        }

    }


    /**
     * Counts addresses started rather than a percentage. After three addresses it holds 3, and it
     * keeps growing across searches until `makeNew()` resets it.
     */
    private var _progressPercentage: MutableStateFlow<Int> = MutableStateFlow(0)
    val progressPercentage: StateFlow<Int> get() = _progressPercentage.asStateFlow()

    val allAddressList = mutableListOf<Placemark>()
    val unknownAddressList = mutableListOf<String>()


    /**
     * Queries one address at a time, pausing 700 ms after each request. `locationList` is set
     * once, with a copy of every hit collected so far, after the whole list is done. The returned
     * Job lets the caller wait for or cancel the batch.
     */
    fun searchAddressesFromHere(addressList: List<String>): Job {
        return viewModelScope.launch {

            addressList.forEach { address ->
                _progressPercentage.value += 1
                val addressResult =
                    async { repositoryList.getAddressList(address) }.await()

                if (addressResult is Result.Success) {

                    val response = addressResult.data

                    val result = response?.items
                    // A null response or null items goes to the else branch, where `addressLookup`
                    // is null and the address is recorded nowhere; only an empty item list counts
                    // as unknown.
                    if (result?.isEmpty() == true) {
                        allRealName.add(address)
                        unknownAddressList.add(address)

                    } else {

                        // Only the first item is used; any other items are ignored.
                        val addressLookup = response?.items?.first()

                        if (addressLookup != null) {
                            // Throws if the item has no `resultType`. The kind stored is the enum
                            // name in lower case.
                            val kind =
                                GeocodingItemKind.from(
                                    addressLookup.resultType!!,
                                    addressLookup.localityType,
                                    null,
                                    null
                                ).name.lowercase()
                            val placemark = addressLookup
                                .withKind(kind)
                                .withName(addressLookup.title.toString())
                            allAddressList.add(placemark)
                            realName.add(address)
                            allRealName.add(address)
                        }
                    }

                }
                // An `Error` result also reaches this pause but adds the address to no list.
                delay(700)
            }
            _locationList.value = allAddressList.toMutableList()
        }
    }
    fun searchAddressesFromArcGis(addressList: List<String>): Job {
        return viewModelScope.launch {
            val addressesToSearch = addressList
            // An empty input returns at once, so `locationList` keeps its previous value.
            if (addressesToSearch.isEmpty()) {
                return@launch
            }
            addressesToSearch.forEach { address ->
                _progressPercentage.value += 1
                val result =
                    async { arcGisFindCandidatesRepo.findCandidates(address, "", HawkManager.currentLocation.split(",").reversed().joinToString(",")) }.await()
                if (result is Result.Success) {
                    val response = result.data
                    val results = response?.candidates
                    if (results != null && results.isNotEmpty()) {
                        // Keeps the candidate with the lowest rank; on ties, `minByOrNull` keeps
                        // the first.
                        val placemark = results.minByOrNull {
                            it.attributes.rank
                        }?.toPlacemark()
                        if (placemark != null) {
                            allAddressList.add(placemark)
                            realName.add(address)
                            allRealName.add(address)
                        }
                    } else {
                        allRealName.add(address)
                        unknownAddressList.add(address)
                    }
                }
                delay(700)
            }
            _locationList.value = allAddressList.toMutableList()
        }
    }

    /**
     * `realName` receives only matched inputs. `allRealName` receives matched and unmatched inputs
     * in request order; failed requests go to neither list.
     */
    val realName = mutableListOf<String>()
    val allRealName = mutableListOf<String>()

    fun resetSuggestionFlow() {
        _address.value = UiEvent.Empty
    }

    /**
     * Every call cancels the pending request. Only text of three or more characters starts a new
     * one, and only after 1200 ms of quiet. Typing "Mai" then "Main" within that time sends a
     * request for "Main" only. Shorter text leaves the last result in `address`.
     */
    fun sendRequestHereApi(text: String, latLng: String) {
        searchJob?.cancel()
        if (text.length > 2) {
            searchJob = viewModelScope.launch {
                delay(1200)
                _address.value = UiEvent.Loading
                _address.value = searchHereAddressUseCase.invoke(text, latLng).asUiEvent()
            }
        }
    }
}
