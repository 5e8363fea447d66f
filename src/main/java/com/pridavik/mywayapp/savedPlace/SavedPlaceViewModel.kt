/*
 * Builds alphabetically sectioned lists of saved places from the repository and tracks a
 * multi-select state over them. There are two independent lists. _savedPlaces is filled by
 * loadInitialData and marked against selectedAddress2 by selectNewPlace. _savedPlaces2 is filled
 * by loadInitialSavedPlaces with a leading top item and is driven by the select, cancel,
 * select-all, toggle and delete actions. selectedAddress holds the chosen places for the second
 * list and is changed in place, so controlSelectedTextCount has to run after each change to
 * refresh the title and button text. Chosen places can be added as stops on the active route, and
 * UI actions leave as Event values through emit.
 */
package com.pridavik.mywayapp.savedPlace

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.common.view.BaseViewModel
import com.pridavik.mywayapp.common.view.UIEvent
import com.pridavik.mywayapp.db.entities.CustomSavedPlace
import com.pridavik.mywayapp.db.entities.SavedPlace
import com.pridavik.mywayapp.db.entities.SavedPlaceDto
import com.pridavik.mywayapp.db.entities.toJobStepWithSavedData
import com.pridavik.mywayapp.models.step.Step
import com.pridavik.mywayapp.route.IRouteRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SavedPlaceViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val savedPlaceRepository: ISavedPlaceRepository,
    private val routeRepository: IRouteRepository,
) : BaseViewModel() {

    /**
     * Starts with the select title; controlSelectedTextCount later replaces it with the contacts
     * title or a plural count of selected places.
     */
    val savedPlaceTitle =
        MutableStateFlow<String>(appContext.getString(R.string.app_select_title))
    val selectAllBtnText =
        MutableStateFlow<String>(appContext.getString(R.string.app_action_select_all))


    val selectedAddressList: MutableList<SavedPlace> = mutableListOf()

    val isVisibleSelectedField = MutableStateFlow(false)

    val savedPlacesCount: Flow<Int> = savedPlaceRepository.getSavedPlacesCount()

    private val _savedPlaces = MutableStateFlow<List<SavedPlacesItem>>(emptyList())
    val savedPlaces: StateFlow<List<SavedPlacesItem>> = _savedPlaces.asStateFlow()

    private val _savedPlaces2 = MutableStateFlow<List<SavedPlacesItem>>(emptyList())
    val savedPlaces2: StateFlow<List<SavedPlacesItem>> = _savedPlaces2.asStateFlow()

    /**
     * Its list is mutated in place and never reassigned, so the flow itself does not emit again on
     * add, remove or clear.
     */
    val selectedAddress: MutableStateFlow<MutableList<SavedPlace>> =
        MutableStateFlow(mutableListOf())

    /**
     * Read only by selectNewPlace, which compares its entries with the rows by identifier.
     */
    val selectedAddress2: MutableStateFlow<MutableList<SavedPlaceDto>> =
        MutableStateFlow(mutableListOf())

    suspend fun getAllSavedPlaces() = savedPlaceRepository.getAllSavedPlaces()

    /**
     * Marks a row in _savedPlaces as selected when any entry of selectedAddress2 has the same
     * identifier, and turns on hasSelect for every contact row. For example, with selectedAddress2
     * holding identifiers 4 and 9, only the rows for 4 and 9 get isSelected true. Headers pass
     * through unchanged.
     */
    fun selectNewPlace() {
        val selectedIds = selectedAddress2.value
        _savedPlaces.value = _savedPlaces.value.map { item ->
            when (item) {
                is SavedPlacesItem.ContactItem -> {
                    val isSelected =
                        selectedIds.any { it.identifier == item.customSavedPlaces.savedPlaces.identifier }
                    val updated = item.customSavedPlaces.copy(isSelected = isSelected)
                    item.copy(customSavedPlaces = updated, hasSelect = true)
                }

                else -> item
            }
        }
    }


    fun loadInitialData(hasSelectedSteps: Boolean) {
        // The repository read runs on the IO dispatcher, and the result is published by assigning
        // the StateFlow value.
        viewModelScope.launch(Dispatchers.IO) {
            val savedPlaces = getAllSavedPlaces().ifEmpty { emptyList() }
            _savedPlaces.value = createAlphabeticalSectionedList(
                savedPlacesList = savedPlaces,
                hasHeader = false,
                hasSelectedSteps = hasSelectedSteps
            )
        }
    }


    fun loadInitialSavedPlaces() {
        viewModelScope.launch(Dispatchers.IO) {
            val savedPlaces = getAllSavedPlaces().ifEmpty { emptyList() }
            // Takes hasSelect from the current selection mode, so a reload after a delete keeps
            // the checkboxes shown while selection mode is on.
            _savedPlaces2.value = createAlphabeticalSectionedList(
                savedPlacesList = savedPlaces,
                hasHeader = true,
                hasSelectedSteps = isVisibleSelectedField.value
            )
        }
    }

    fun onClickPlusBtn() {
        val step = Step.empty()
        emit(Event.CreateNewPlace(step))
    }


    fun onClickBackBtn() {
        emit(Event.OnClickBackBtn)
    }

    /**
     * Sorts the places and inserts a Header row each time the section letter changes. With
     * hasHeader set, a StaticTopItem with an empty title comes before everything.
     */
    private fun createAlphabeticalSectionedList(
        savedPlacesList: List<SavedPlace>,
        hasHeader: Boolean,
        hasSelectedSteps: Boolean
    ): List<SavedPlacesItem> {
        val result = mutableListOf<SavedPlacesItem>()

        if (hasHeader) {
            result.add(SavedPlacesItem.StaticTopItem(""))
        }

        // First usable value among name, customer name and address line, used as sort key
        fun getSortableName(savedPlace: SavedPlace): String {
            // Candidates are tried in this order. Blank values and the literal text "null" are
            // skipped.
            val candidates = listOf(
                savedPlace.name,
                savedPlace.customerName,
                savedPlace.addressLine1
            )

            // Example: name "  ", customerName "null" and addressLine1 " oak st" give "OAK ST". A
            // place with no usable value sorts as the empty string.
            return candidates
                .firstOrNull { !it.isNullOrBlank() && it != "null" }
                ?.trim()
                ?.uppercase()
                ?: ""
        }

        // Section letter; anything that is not a letter falls into '#'
        fun getFirstLetter(savedPlace: SavedPlace): Char {
            val candidates = listOf(
                savedPlace.name,
                savedPlace.customerName,
                savedPlace.addressLine1
            )

            val firstName = candidates
                .firstOrNull { !it.isNullOrBlank() && it != "null" }
                ?: ""

            // Uses the same candidate as getSortableName, so the section letter matches the first
            // character of the sort key. For example, "12 Main" gives '#' and "apple" gives 'A'.
            return firstName
                .trim()
                .firstOrNull()
                ?.uppercaseChar()
                ?.takeIf { it.isLetter() }
                ?: '#'
        }

        var previousLetter: Char? = null

        // The first key is false for '#' rows and false sorts before true, so the '#' section
        // comes first. Rows then sort by the uppercased name. For example, "zoo", "12 Main" and
        // "apple" come out as 12 Main, apple, zoo.
        savedPlacesList
            .sortedWith(compareBy<SavedPlace>({ getFirstLetter(it) != '#' }, { getSortableName(it) }))
            .forEach { savedPlace ->
                val firstLetter = getFirstLetter(savedPlace)

                // This works only because the sort keeps each letter's rows together. The example
                // above yields the headers #, A and Z, one of each.
                if (firstLetter != previousLetter) {
                    result.add(SavedPlacesItem.Header(firstLetter.toString()))
                    previousLetter = firstLetter
                }

                result.add(
                    SavedPlacesItem.ContactItem(
                        customSavedPlaces = CustomSavedPlace(savedPlace),
                        hasSelect = hasSelectedSteps
                    )
                )
            }

        return result
    }


    /**
     * Toggles by whether anything is selected. With nothing selected, every contact row is marked
     * and all of their places go into selectedAddress. Otherwise every mark and the whole
     * selection are cleared. hasSelect is left as it is.
     */
    fun onClickSelectAllBtn() {
        if (selectedAddress.value.isEmpty()) {
            val selectedItems = _savedPlaces2.value.map { item ->
                if (item is SavedPlacesItem.ContactItem) {
                    item.copy(
                        customSavedPlaces = item.customSavedPlaces.copy(
                            isSelected = true
                        )
                    )
                } else {
                    item
                }
            }
            _savedPlaces2.value = selectedItems
            val savedList = selectedItems.mapNotNull {
                (it as? SavedPlacesItem.ContactItem)?.customSavedPlaces?.savedPlaces
            }
            // Clearing before addAll stops places that were picked earlier from appearing twice.
            selectedAddress.value.clear()
            selectedAddress.value.addAll(savedList)
        } else {
            val deselectedItems = _savedPlaces2.value.map { item ->
                if (item is SavedPlacesItem.ContactItem) {
                    item.copy(
                        customSavedPlaces = item.customSavedPlaces.copy(
                            isSelected = false
                        )
                    )
                } else {
                    item
                }
            }
            _savedPlaces2.value = deselectedItems
            selectedAddress.value.clear()
        }
        controlSelectedTextCount()
    }

    /**
     * Leaves selection mode completely: the marks and checkboxes are removed, selectedAddress is
     * emptied and the selected field is hidden.
     */
    fun onClickCancelBtn() {
        val disselectedItems = _savedPlaces2.value.map { item ->
            if (item is SavedPlacesItem.ContactItem) {
                item.copy(
                    customSavedPlaces = item.customSavedPlaces.copy(
                        isSelected = false
                    ),
                    hasSelect = false
                )
            } else {
                item
            }
        }
        _savedPlaces2.value = disselectedItems
        selectedAddress.value.clear()
        isVisibleSelectedField.value = false
        controlSelectedTextCount()
    }

    fun onClickDeleteBtn() {
        emit(Event.ShowDeleteConfirmationDialog)
    }

    fun onClickAddBtn() {
        // Passes the selectedAddress list instance itself, so later clears of selectedAddress also
        // change the list the receiver holds.
        emit(Event.OnClickAddBtn(this.selectedAddress.value))
    }

    /**
     * The selected rows are read from _savedPlaces2 before the selection is cleared. The list is
     * reloaded once the deletes have run.
     */
    fun deleteSelectedPlaces() {
        val selected = _savedPlaces2.value.filterIsInstance<SavedPlacesItem.ContactItem>()
            .filter { it.customSavedPlaces.isSelected }
        // The deletes run one after another in this coroutine, and the reload starts only after
        // the last one returns.
        viewModelScope.launch {
            selected.forEach { savedPlaceRepository.deleteSavedPlace(it.customSavedPlaces.savedPlaces) }
            loadInitialSavedPlaces()
        }
        // These run at once, without waiting for the launched deletes; the snapshot in selected is
        // unaffected.
        selectedAddress.value.clear()
        controlSelectedTextCount()
    }

    /**
     * Enters selection mode by showing checkboxes on every contact row, while the existing
     * isSelected marks stay as they are.
     */
    fun makeSelect() {
        val selectList = savedPlaces2.value.map {
            when (it) {
                is SavedPlacesItem.ContactItem -> {
                    it.copy(hasSelect = true)
                }
                else -> it
            }
        }
        _savedPlaces2.value = selectList.toMutableList()
        isVisibleSelectedField.value = true
        controlSelectedTextCount()
    }

    /**
     * Toggles every row whose identifier matches. Inside the map, selectedAddress is updated
     * through addToSavedList or deleteFromSavedList, so the selection and the row marks change
     * together.
     */
    fun onClickSavedPlace(customSavedPlace: CustomSavedPlace) {
        val updatedList = _savedPlaces2.value.map { item ->
            if (item is SavedPlacesItem.ContactItem && item.customSavedPlaces.savedPlaces.identifier == customSavedPlace.savedPlaces.identifier) {
                val updatedSavedPlacesItem = item.customSavedPlaces.copy(
                    isSelected = !item.customSavedPlaces.isSelected
                )
                if (updatedSavedPlacesItem.isSelected) {
                    addToSavedList(updatedSavedPlacesItem.savedPlaces)
                } else {
                    deleteFromSavedList(updatedSavedPlacesItem.savedPlaces)
                }
                item.copy(customSavedPlaces = updatedSavedPlacesItem)
            } else {
                item
            }
        }

        _savedPlaces2.value = updatedList
    }


    private fun addToSavedList(place: SavedPlace) {
        selectedAddress.value.add(place)
        controlSelectedTextCount()
    }

    private fun deleteFromSavedList(place: SavedPlace) {
        // remove relies on SavedPlace equality and drops only the first equal entry.
        selectedAddress.value.remove(place)
        controlSelectedTextCount()
    }

    /**
     * The count is passed both as the plural quantity and as the format argument. For example, 3
     * selected places use the quantity 3 and the argument "3", and the button switches to deselect
     * all.
     */
    fun controlSelectedTextCount() {
        if (selectedAddress.value.isEmpty()) {
            savedPlaceTitle.value = appContext.getString(R.string.contacts_title)
            selectAllBtnText.value = appContext.getString(R.string.app_action_select_all)
        } else {
            selectAllBtnText.value = appContext.getString(R.string.app_action_deselect_all)
            savedPlaceTitle.value = appContext.resources.getQuantityString(
                R.plurals.app_number_of_items_items,
                selectedAddress.value.size,
                selectedAddress.value.size.toString()
            )
        }
    }

    fun addSelectedPlaceToCurrentRoute(savedPlace: List<SavedPlace>) {
        createNewStops(savedPlace)
    }

    /**
     * The active route is read once when the coroutine starts. Every place is converted to a DTO
     * and then to a job step for that route, and all steps go to the repository in one addStops
     * call.
     */
    private fun createNewStops(addresses: List<SavedPlace>) {
        viewModelScope.launch {
            val activeRoute = routeRepository.activeRoute.value
            addresses
                .map { SavedPlace.toSavedPlaceDto(it).toJobStepWithSavedData(activeRoute) }
                .let { routeRepository.addStops(it) }
        }
    }

    /**
     * Events are handed to emit for the screen to handle; CreateNewPlace carries an empty Step
     * from onClickPlusBtn.
     */
    sealed class Event : UIEvent {
        object OnClickBackBtn : Event()
        object OnClickFilter : Event()
        object ShowDeleteConfirmationDialog : Event()
        class OnClickAddBtn(val savedPlacesList: List<SavedPlace>) : Event()
        class CreateNewPlace(val step: Step) : Event()
    }
}
