/*
 * Loads the device's phone contacts, groups them under letter headers and lets the user pick
 * contacts whose addresses become route stops or saved places. initialize must run first: it
 * stores the address, search and route view models, then reads contacts on the IO dispatcher and
 * merges in postal addresses and locally stored addresses. A click either toggles a contact that
 * already has an address, geocodes its postal address through HERE or ArcGIS, or emits an event
 * asking the screen for an address. Chosen contacts live in selectedAddress, and a collector
 * mirrors its size into the sheet title and the done-button color. onClickDone writes every chosen
 * contact to the saved-place repository.
 */
package com.pridavik.mywayapp.savedPlace.contact

import dagger.hilt.android.lifecycle.HiltViewModel

import android.content.ContentResolver
import android.content.Context
import android.provider.ContactsContract
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.common.view.BaseViewModel
import com.pridavik.mywayapp.common.view.UIEvent
import com.pridavik.mywayapp.db.entities.ContactData
import com.pridavik.mywayapp.db.entities.ContactWithAddress
import com.pridavik.mywayapp.db.entities.Placemark
import com.pridavik.mywayapp.db.entities.SavedPlace
import com.pridavik.mywayapp.db.entities.toJobStep
import com.pridavik.mywayapp.geocoding.ArcGis.findAddressCandidates.ArcGisFindCandidatesRepo
import com.pridavik.mywayapp.geocoding.ArcGis.findAddressCandidates.toPlacemark
import com.pridavik.mywayapp.models.placemark.global.enums.GeocodingItemKind
import com.pridavik.mywayapp.models.route.enums.GeocodingProviderType
import com.pridavik.mywayapp.route.AddressViewModel
import com.pridavik.mywayapp.route.RouteViewModel
import com.pridavik.mywayapp.savedPlace.ISavedPlaceRepository
import com.pridavik.mywayapp.search.SearchViewModel
import com.pridavik.mywayapp.search.address.repository.AddressRepository
import com.pridavik.mywayapp.utils.HawkManager
import com.pridavik.mywayapp.utils.Result
import com.pridavik.mywayapp.utils.ext.flattenAddress
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ContactViewModel @Inject constructor(
    @ApplicationContext internal val appContext: Context,
    internal val arcGisFindCandidatesRepo: ArcGisFindCandidatesRepo,
    private val savedPlaceRepository: ISavedPlaceRepository,
    internal val repository: AddressRepository
) : BaseViewModel() {

    val contactSheetTitle = MutableStateFlow(appContext.getString(R.string.contacts_title))
    val doneButtonTextColorRes = MutableLiveData<Int>().apply {
        value = appContext.getColor(R.color.thirdTextColor)
    }
    /**
     * Only while this is CONTACT_FRAGMENT does handleContactClick also add or remove route stops;
     * other values change only the selection.
     */
    val callerFragment = MutableStateFlow(CallerScreen.CONTACT_FRAGMENT)
    val isEmptyFieldVisible = MutableStateFlow(false)
    /**
     * The unsectioned snapshot from the last contact load. filterContacts always filters this
     * list, never the displayed one, so clearing a search brings back every contact.
     */
    private var originalContacts: List<ContactWithAddress> = emptyList()
    /**
     * Holds Header entries mixed with ContactItem entries in display order, as built by
     * createAlphabeticalSectionedList.
     */
    private val _allContacts = MutableStateFlow<List<PhoneContactItem>>(emptyList())
    val allContacts: StateFlow<List<PhoneContactItem>> = _allContacts.asStateFlow()
    /**
     * Methods here often change this list in place and then assign the same instance back, which
     * is why they restart observeSelectedAddress afterwards.
     */
    val selectedAddress: MutableStateFlow<MutableList<ContactWithAddress>> =
        MutableStateFlow(mutableListOf())
    private var selectedAddressJob: Job? = null

    /**
     * One-shot messages for the screen: SetAddress asks for a manually chosen address,
     * ChangeAddress asks to edit one, SetLocation carries a geocoded placemark with the contact's
     * fields, and DismissContactSheet closes the sheet.
     */
    sealed class Event : UIEvent {
        class SetAddress(val contactId: String, val contactData: ContactData?) : Event()
        class ChangeAddress(val contactId: String) : Event()
        class SetLocation(
            val placemark: Placemark,
            val id: String = "",
            val name: String = "",
            val phoneNumber: String = "",
            val systemAddress: String = "",
            val savedIdentifier: String = ""
        ) : Event()

        object DismissContactSheet : Event()
    }

    /**
     * A new list is assigned, so selectedAddress emits and the title resets.
     */
    fun makeClearSelectedContacts() {
        // originalContacts is left as it is, so a later filterContacts call fills the list again.
        _allContacts.value = emptyList()
        selectedAddress.value = mutableListOf()
    }

    /**
     * These three are set only by initialize; calling a click handler or loading contacts before
     * it throws UninitializedPropertyAccessException.
     */
    private lateinit var searchViewModel: SearchViewModel
    private lateinit var addressViewModel: AddressViewModel
    private lateinit var routeViewModel: RouteViewModel
    /**
     * Loading starts here rather than in init because it reads addressViewModel, which has no
     * value until the line above runs.
     */
    fun initialize(
        addressViewModel: AddressViewModel,
        searchViewModel: SearchViewModel,
        routeViewModel: RouteViewModel
    ) {
        this.addressViewModel = addressViewModel
        this.searchViewModel = searchViewModel
        this.routeViewModel = routeViewModel
        loadContactsWithAddressesInitial()
    }

    /**
     * Kotlin runs property initializers and init blocks in the order written. This block must stay
     * below selectedAddressJob; placed above it, the job started here would be overwritten by that
     * field's null initializer and could never be cancelled.
     */
    init {
        observeSelectedAddress()
    }

    /**
     * Runs on Dispatchers.IO because it queries the contacts provider. Assigning StateFlow values
     * from that thread is allowed.
     */
    private fun loadContactsWithAddressesInitial() {
        viewModelScope.launch(Dispatchers.IO) {
            val contacts = loadContacts(appContext)
            val contactWithAddress = contacts.map { contact ->
                val localAddressForContact = addressViewModel.getAddress(contact.id)
                // Keeps the checkmark on contacts that were already chosen before this load
                // finished.
                val isMatched = selectedAddress.value.any { it.id == contact.id }
                contact.copy(
                    savedAddress = localAddressForContact?.title ?: contact.savedAddress,
                    isSelect = isMatched,
                    placemark = localAddressForContact ?: contact.placemark
                )
            }
            val sectionedList = createAlphabeticalSectionedList(contactWithAddress)
            // Stored before the displayed list is published, so a filter triggered by the new list
            // already sees the same contacts.
            originalContacts = contactWithAddress
            _allContacts.value = sectionedList
        }
    }

    /**
     * Sorting puts non-letter names first, because false orders before true, and then sorts by
     * uppercase name. For example, "3M", "bob" and "anna" become Header "#", 3M, Header "A", anna,
     * Header "B", bob. An empty or blank name also goes under "#".
     */
    private fun createAlphabeticalSectionedList(
        contact: List<ContactWithAddress>
    ): List<PhoneContactItem> {
        val result = mutableListOf<PhoneContactItem>()
        var currentLetter: Char? = null

        // Contacts whose name does not start with a letter are grouped under '#'
        contact
            .sortedWith(compareBy<ContactWithAddress>({ it.name.trim().firstOrNull()?.isLetter() == true }, { it.name.trim().uppercase() }))
            .forEach { contact ->
                val firstLetter = contact.name.trim().firstOrNull()?.uppercaseChar()
                val headerLetter = if (firstLetter?.isLetter() == true) firstLetter else '#'
                // A header is added only when the letter changes, so each letter appears once,
                // given the sorted order.
                if (currentLetter == null || headerLetter != currentLetter) {
                    result.add(PhoneContactItem.Header(headerLetter.toString()))
                    currentLetter = headerLetter
                }
                result.add(PhoneContactItem.ContactItem(contact))
            }

        return result
    }

    /**
     * Makes two passes: postal addresses first, then phone rows. A contact without a phone number
     * never appears. Entries are keyed by LOOKUP_KEY, which becomes the contact's id, while
     * addresses are matched through CONTACT_ID.
     */
    private fun loadContacts(context: Context): List<ContactWithAddress> {
        val contactList = mutableMapOf<String, ContactWithAddress>()
        val contentResolver: ContentResolver = context.contentResolver
        // Postal addresses keyed by contact id
        var addressFix = mutableMapOf<String, String?>()

        contentResolver.query(
            ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI,
            arrayOf(
                ContactsContract.CommonDataKinds.StructuredPostal.CONTACT_ID,
                ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS
            ),
            null, null, null
        )?.use { addressCursor ->
            val contactIdIndex =
                addressCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.CONTACT_ID)
            val addressIndex =
                addressCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS)

            while (addressCursor.moveToNext()) {
                val contactId = addressCursor.getString(contactIdIndex)
                val address = addressCursor.getString(addressIndex)
                // Empty addresses are skipped. When a contact has several postal rows, the last
                // non-empty one wins.
                if (!address.isNullOrEmpty()) {
                    addressFix[contactId] = address
                }
            }
        }

        val contactCursor = contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER
            ),
            null, null,
            "${ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME} ASC"
        )

        contactCursor?.use { cursor ->
            val idIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)
            val lookupKeyIndex =
                cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY)
            val nameIndex =
                cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
            val phoneNumberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)

            // A contact with several phone numbers yields several rows under one lookup key. Each
            // later row replaces phoneNumber, while savedIdentifier keeps the first number read.
            // For numbers A then B, the result has phoneNumber B and savedIdentifier A.
            while (cursor.moveToNext()) {
                val contactId = cursor.getString(idIndex)
                val lookUpKey = cursor.getString(lookupKeyIndex)
                val name = cursor.getString(nameIndex)
                val phoneNumber = cursor.getString(phoneNumberIndex)
                val address = addressFix[contactId]
                if (contactList.containsKey(lookUpKey)) {
                    val existingContact =
                        contactList[lookUpKey] ?: ContactWithAddress(
                            id = lookUpKey,
                            name = name,
                            phoneNumber = phoneNumber,
                            savedIdentifier = phoneNumber,
                            systemAddress = address
                        )
                    contactList[lookUpKey] = existingContact.copy(phoneNumber = phoneNumber)
                } else {
                    contactList[lookUpKey] = ContactWithAddress(
                        id = lookUpKey,
                        name = name,
                        phoneNumber = phoneNumber,
                        savedIdentifier = phoneNumber,
                        systemAddress = address
                    )
                }

            }
        }


        // The map keeps insertion order, but the display order is set later by
        // createAlphabeticalSectionedList.
        return contactList.values.toMutableList()
    }

    fun onClickSetAddress(contactId: String, contactData: ContactData?) {
        emit(
            Event.SetAddress(
                contactId = contactId, contactData = contactData
            )
        )
    }

    fun onClickNew(contactWithAddress: ContactWithAddress) {
        handleContactClick(
            clickedItem = contactWithAddress
        )
    }

    /**
     * The address is flattened once and that value is sent to either provider. Any stored provider
     * setting other than HERE's value goes to ArcGIS.
     */
    fun onClickSearchAndSetAddress(id: String, name: String, phoneNumber: String, systemAddress: String, savedIdentifier: String) {
        val finalAddressValue = systemAddress.flattenAddress()
        val isUsingHere =
            HawkManager.getGeocodingProvider(appContext) == GeocodingProviderType.HERE.value
        if (isUsingHere) {
            searchAddressHere(id, name, phoneNumber, finalAddressValue, savedIdentifier)
        } else {
            searchAddressArcGis(id, name, phoneNumber, finalAddressValue, savedIdentifier)
        }
    }

    fun onClickChangeAddress(contactId: String) {
        emit(
            Event.ChangeAddress(
                contactId = contactId
            )
        )
    }

    /**
     * With nothing selected, the sheet just closes without touching the repository.
     */
    fun onClickDone() {
        if (selectedAddress.value.isNotEmpty()) {
            addSelectedAddressToSavedPlace()
        } else {
            emit(Event.DismissContactSheet)
        }
    }

    private fun addSelectedAddressToSavedPlace() {
        launch {
            // Each selected contact must have a placemark here, because the double-bang throws
            // otherwise. Contacts reach this list through handleContactClick or reloadContact.
            selectedAddress.value.forEach { contactWithAddress ->
                val savedPlaceDto = SavedPlace.fromPlacemarkToSavedPlaceDto(
                    contactWithAddress.placemark!!, contactWithAddress
                )
                savedPlaceRepository.insertSavedPlace(SavedPlace.fromSavedPlaceDto(savedPlaceDto))
            }
            // The dismiss event is sent only after every insert has finished. Clearing the
            // selection afterwards assigns a new list, so the title and color go back to their
            // defaults.
            emit(Event.DismissContactSheet)
            selectedAddress.value = mutableListOf()
        }
    }

    /**
     * Applies an address chosen for one contact: the matching list item gets the new savedAddress
     * and placemark. When that address is not null, the contact is selected, and its selection
     * entry is replaced so the id appears only once, moved to the end.
     */
    fun reloadContact(clickedItem: ContactWithAddress) {
        viewModelScope.launch {
            val updatedList = _allContacts.value.toMutableList()
            // This is the same list instance held by selectedAddress, not a copy, so the edits
            // below change the current value directly.
            var selectedAddressTemp: MutableList<ContactWithAddress> =
                selectedAddress.value

            val updateListCopies =
                updatedList.map { item ->
                    if (item is PhoneContactItem.ContactItem && item.contactItem.id == clickedItem.id) {
                        val updatedContact = item.contactItem.copy(
                            savedIdentifier = item.contactItem.savedIdentifier,
                            savedAddress = clickedItem.savedAddress,
                            placemark = clickedItem.placemark
                        )
                         if (updatedContact.savedAddress != null) {
                            updatedContact.isSelect = true
                            selectedAddressTemp.removeIf { it.id == updatedContact.id }
                            selectedAddressTemp.add(updatedContact)
                        }
                        return@map PhoneContactItem.ContactItem(updatedContact)
                    }
                    item
                }
            // The selection list is assigned back as the same instance. MutableStateFlow skips
            // values equal to the current one, so nothing is emitted. Restarting the collector
            // re-reads the value and updates the title and color.
            _allContacts.value = updateListCopies
            selectedAddress.value = selectedAddressTemp
            observeSelectedAddress()
        }
    }

    /**
     * A contact with a savedAddress toggles its selection, and on the contact screen also adds or
     * removes a route stop. A contact without one is only marked selected in the list. Its address
     * then comes from geocoding the postal address or from the screen's SetAddress flow, and it is
     * not added to selectedAddress here.
     */
    fun handleContactClick(clickedItem: ContactWithAddress) {
        viewModelScope.launch {
            val updatedList = _allContacts.value.toMutableList()
            var selectedAddressTemp: MutableList<ContactWithAddress> =
                selectedAddress.value

            val updateListCopies =
                updatedList.map { item ->
                    if (item is PhoneContactItem.ContactItem && item.contactItem.id == clickedItem.id) {
                        val contactCopy = item.contactItem.copy()
                        if (contactCopy.savedAddress != null) {
                            contactCopy.isSelect = !contactCopy.isSelect
                            if (contactCopy.isSelect) {
                                selectedAddressTemp.add(contactCopy)
                                if (callerFragment.value == CallerScreen.CONTACT_FRAGMENT) {
                                    // The contact's placemark must be non-null when it has a
                                    // savedAddress. The stop carries the contact's name and
                                    // savedIdentifier.
                                    createNewStop(
                                        item.contactItem.placemark!!,
                                        ContactData(item.contactItem.name,  item.contactItem.savedIdentifier)
                                    )
                                }
                            } else {
                                if (callerFragment.value == CallerScreen.CONTACT_FRAGMENT) {
                                    deleteStop(item.contactItem.placemark!!)
                                }
                                // Removed by id, because the stored entry is a different copy from
                                // contactCopy.
                                selectedAddressTemp.removeIf { it.id == contactCopy.id }
                            }
                        } else {
                            contactCopy.isSelect = true
                            // Geocoding is asynchronous. Its result arrives later as a SetLocation
                            // event, or as SetAddress when the request fails.
                            if (contactCopy.systemAddress != null) {
                                onClickSearchAndSetAddress(
                                    id = contactCopy.id,
                                    name = contactCopy.name,
                                    phoneNumber = contactCopy.phoneNumber.toString(),
                                    systemAddress = contactCopy.systemAddress.toString(),
                                    savedIdentifier = contactCopy.savedIdentifier.toString(),
                                )
                            } else {
                                onClickSetAddress(
                                    contactId = contactCopy.id,
                                    contactData = null,
                                )
                            }
                        }
                        return@map PhoneContactItem.ContactItem(contactCopy)
                    }
                    item
                }
            _allContacts.value = updateListCopies
            selectedAddress.value = selectedAddressTemp
            // Needed for the same reason as in reloadContact: the selection list is reassigned as
            // the same instance, which does not emit.
            observeSelectedAddress()
        }
    }

    /**
     * The parameter named searchViewModel holds the contact data and hides the property of the
     * same name, so the property is reached through this@ContactViewModel. The job step is built
     * against the route's current value and then recorded both in the search view model's lists
     * and in the route.
     */
    private fun createNewStop(placemark: Placemark, searchViewModel: ContactData) {
        val job = placemark.toJobStep(routeViewModel.route.value, searchViewModel).copy()
        this@ContactViewModel.searchViewModel.newStepsList.add(job)
        this@ContactViewModel.searchViewModel.addAddressToList(placemark)
        this@ContactViewModel.searchViewModel.addAddressToSelectedList(placemark)
        routeViewModel.addStep(job)
    }

    /**
     * Undoes createNewStop: the placemark leaves the search view model's lists and the route, and
     * any new step whose task placemark has the same id is removed.
     */
    private fun deleteStop(placemark: Placemark) {
        searchViewModel.selectedAddressList.remove(placemark)
        searchViewModel.removeAddressFromLive(placemark)
        removeStep(placemark)
        searchViewModel.newStepsList.removeIf { it.task.placemark.id == placemark.id }
    }

    private fun removeStep(placemark: Placemark) {
        routeViewModel.deleteContactStop(placemark)
    }

    /**
     * Each call cancels the previous collector and starts a new one. A StateFlow collector gets the current value first,
     * which makes the title show the count at once, for example "3 items" for three selected
     * contacts.
     */
    fun observeSelectedAddress() {
        // Without this cancel, each restart would leave an extra collector running and writing the
        // same fields.
        selectedAddressJob?.cancel()
        selectedAddressJob = viewModelScope.launch {
            // The collector runs in viewModelScope, whose main dispatcher is required for setting
            // the LiveData value below.
            selectedAddress.collect {

                if (selectedAddress.value.isNotEmpty()) {
                    contactSheetTitle.value =
                        appContext.resources.getQuantityString(
                            R.plurals.app_number_of_items_items,
                            selectedAddress.value.size,
                            selectedAddress.value.size.toString()
                        )
                    // Stores the color value returned by getColor, not a resource id.
                    doneButtonTextColorRes.value =
                        appContext.getColor(R.color.mainColor)
                } else {
                    contactSheetTitle.value = appContext.getString(R.string.contacts_title)
                    doneButtonTextColorRes.value =
                        appContext.getColor(R.color.thirdTextColor)
                }
            }
        }
    }


    /**
     * The request is awaited right away, so the coroutine resumes only after the response arrives.
     * It uses the stored current location alongside the address text.
     */
    fun searchAddressArcGis(
        id: String,
        name: String,
        phoneNumber: String,
        systemAddress: String,
        savedIdentifier: String,
    ) {
        viewModelScope.launch {
            val response =
                async { arcGisFindCandidatesRepo.findCandidates(systemAddress, "", HawkManager.currentLocation) }.await()
            when (response) {
                is Result.Success -> {
                    // The candidate with the lowest rank is used
                    response.data?.candidates?.takeIf { it.isNotEmpty() }?.let { candidates ->
                        candidates.minByOrNull { candidate -> candidate.attributes.Rank }?.let {
                            // No event is sent when the result is empty, so the
                            // contact stays without a location.
                            emit(
                                Event.SetLocation(
                                    placemark = it.toPlacemark(),
                                    id = id,
                                    name = name,
                                    phoneNumber = phoneNumber,
                                    systemAddress = systemAddress,
                                    savedIdentifier = savedIdentifier
                                )
                            )
                        }
                    }
                }

                is Result.Error -> {
                    // When the request fails, the screen is asked to pick an address by hand
                    // instead.
                    onClickSetAddress(contactId = id, contactData = null)
                }
            }
        }
    }

    /**
     * Only the first returned item is used. Its resultType must be non-null, because the
     * double-bang throws otherwise. The kind set on the placemark is the lowercase name of the
     * GeocodingItemKind derived from resultType and localityType, and the item's title becomes its
     * name. A null response or an empty item list sends no event.
     */
    fun searchAddressHere(
        id: String,
        name: String,
        phoneNumber: String,
        systemAddress: String,
        savedIdentifier: String
    ) {
        viewModelScope.launch {
            val response =
                async { repository.getAddress(systemAddress, HawkManager.currentLocation) }.await()
            when (response) {
                is Result.Success -> {
                    response.data?.items?.takeIf { it.isNotEmpty() }?.let { candidates ->
                        candidates.firstOrNull()?.let { candidate ->
                            emit(
                                Event.SetLocation(
                                    placemark = candidate.withKind(
                                        GeocodingItemKind.from(
                                            candidate.resultType!!,
                                            candidate.localityType,
                                            null,
                                            null
                                        ).name.lowercase()
                                    ).withName(
                                        candidate.title.toString()
                                    ),
                                    id = id,
                                    name = name,
                                    phoneNumber = phoneNumber,
                                    systemAddress = systemAddress,
                                    savedIdentifier = savedIdentifier
                                )
                            )
                        }
                    }
                }

                is Result.Error -> {
                    // As with ArcGIS, a failed request sends SetAddress so the address can be
                    // chosen by hand.
                    onClickSetAddress(contactId = id, contactData = null)
                }
            }
        }
    }

    /**
     * A null or blank query shows every loaded contact. Otherwise a contact matches when its name,
     * phone number, or savedAddress (falling back to systemAddress) contains the query, ignoring
     * case; "ann" matches "Joanna".
     */
    fun filterContacts(query: String?) {
        val searchQuery = query?.takeIf { it.isNotBlank() }

        val filteredContacts = if (searchQuery == null) originalContacts else originalContacts.filter { contact ->
            val name = contact.name?.orEmpty().orEmpty()
            val phone = contact.phoneNumber?.orEmpty().orEmpty()
            val saverAddress = contact.savedAddress ?: contact.systemAddress ?: ""

            name.contains(searchQuery, ignoreCase = true) ||
                    phone.contains(searchQuery, ignoreCase = true) ||
                    saverAddress.contains(searchQuery, ignoreCase = true)

        }
        // originalContacts does not reflect picks made after loading, so each selected contact
        // gets its savedAddress, placemark and checkmark back from selectedAddress by id.
        val updatedContactList = filteredContacts.map { contact ->
            val isMatched = selectedAddress.value.find { it.id == contact.id }
            isMatched?.let {
                contact.copy(
                    savedAddress = it.savedAddress,
                    isSelect = true,
                    placemark = it.placemark
                )
            } ?: contact
        }
        val sectionedList = createAlphabeticalSectionedList(updatedContactList)
        // The sectioned list is empty only when no contact matched, because every contact is
        // preceded by a header.
        isEmptyFieldVisible.value = sectionedList.isEmpty()
        _allContacts.value = sectionedList
    }

}
