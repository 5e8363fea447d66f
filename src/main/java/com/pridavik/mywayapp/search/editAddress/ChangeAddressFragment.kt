/*
 * Lets the user pick a replacement address for a stop or a contact, from search results or recent
 * history, and writes that choice into the shared search view model. Search text from
 * SearchViewModel switches between three panels: the history list, a short-query placeholder and
 * the results list. Results come from either the ArcGIS suggestion stream or SearchViewModel's
 * address stream, and both feed the same adapter. Tapping a result resolves it to a full Placemark
 * through ArcGIS candidates, a lookup request or the item itself, and every path ends in
 * changeAddress. changeAddress branches on the navigation source read in onCreate: a contact gets
 * a stored address and a new route step before navigating up, while other sources replace or move
 * an entry in the view model's address lists using a position and flag kept in Hawk.
 */
package com.pridavik.mywayapp.search.editAddress

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.orhanobut.hawk.Hawk
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.databinding.FragmentChangeAddressBinding
import com.pridavik.mywayapp.db.entities.ContactData
import com.pridavik.mywayapp.db.entities.ContactWithAddress
import com.pridavik.mywayapp.db.entities.Placemark
import com.pridavik.mywayapp.db.entities.toJobStep
import com.pridavik.mywayapp.geocoding.ArcGis.SearchArcGisViewModel
import com.pridavik.mywayapp.geocoding.ArcGis.findAddressCandidates.ArcGisCandidatesResponse
import com.pridavik.mywayapp.geocoding.ArcGis.findAddressCandidates.toPlacemark
import com.pridavik.mywayapp.geocoding.ArcGis.suggest.SuggestionsResponse
import com.pridavik.mywayapp.geocoding.ArcGis.suggest.toPlacemark
import com.pridavik.mywayapp.models.placemark.global.enums.GeocodingItemKind
import com.pridavik.mywayapp.models.response.BaseResponse
import com.pridavik.mywayapp.models.route.Route
import com.pridavik.mywayapp.models.route.enums.GeocodingProviderType
import com.pridavik.mywayapp.models.route.enums.NavigationSource
import com.pridavik.mywayapp.search.SearchViewModel
import com.pridavik.mywayapp.search.address.HistoryAddressAdapter
import com.pridavik.mywayapp.search.address.OnItemClickHistory
import com.pridavik.mywayapp.search.editAddress.adapters.ChangeAddressAdapter
import com.pridavik.mywayapp.search.editAddress.adapters.OnClick
import com.pridavik.mywayapp.utils.HawkManager
import com.pridavik.mywayapp.utils.UiEvent
import com.pridavik.mywayapp.utils.ext.filterValidItems
import com.pridavik.mywayapp.utils.ext.isNetworkAvailable
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest

/**
 * Both view models are activity-scoped, so the lists and flows read and edited here are the same
 * instances the previous screen uses.
 */
@AndroidEntryPoint
class ChangeAddressFragment :
    Hilt_ChangeAddressFragment<FragmentChangeAddressBinding>(R.layout.fragment_change_address) {
    /**
     * Shows live search results; both result collectors fill it, and either one empties it when it
     * reports Loading.
     */
    private lateinit var addressAdapter: ChangeAddressAdapter
    /**
     * Holds the collector started by findCandidates or findCandidatesHere; each cancels it first,
     * so only one resolution flow updates the screen at a time.
     */
    private var collectionJob: Job? = null

    private lateinit var historyAddressAdapter: HistoryAddressAdapter
    /**
     * Set from the arguments written by newInstance; decides which branch changeAddress takes.
     */
    private lateinit var navSource: NavigationSource

    /**
     * Optional contact from the arguments, attached to the job step built by createNewStop.
     */
    private var contactData: ContactData? = null

    private val arcGisViewModel: SearchArcGisViewModel by activityViewModels()

    private val viewModel: SearchViewModel by activityViewModels()

    private var addressJob: Job? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null assertion makes a missing type fail at creation, which includes a null type
        // passed to newInstance.
        navSource = arguments?.getParcelable<NavigationSource>(ARG_TYPE)!!
        contactData = arguments?.getParcelable("contactData")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addressAdapter = ChangeAddressAdapter(object : OnClick {
            override fun onClick(item: Placemark) {
                // The provider setting is read on every tap, so a change takes effect without
                // recreating the screen.
                val geocodingProvider = HawkManager.getGeocodingProvider(requireContext())
                if (geocodingProvider == GeocodingProviderType.ARC_GIS.value) {
                    // Requests ArcGIS candidates for the tapped suggestion's title and result
                    // type; findCandidates then collects the flow this request fills.
                    arcGisViewModel.findCandidatesForEdit(
                        item.title!!,
                        item.resultType!!,
                        ""
                    )
                    findCandidates()
                } else {
                    // For a subscribed or active country the tapped item is converted here with no
                    // further request; otherwise its id is looked up and findCandidatesHere waits
                    // for the full placemark.
                    if (routeViewModel.isSubscribedOrActiveCountry()) {
                        // The kind is the lower-cased name of the GeocodingItemKind constant, and
                        // the title becomes the name, the same conversion findCandidatesHere
                        // applies after a lookup.
                        val kind = GeocodingItemKind.from(
                            item.resultType!!,
                            item.localityType,
                            null,
                            null
                        ).name.lowercase()
                        val result = item.withKind(kind).withName(item.title.toString())
                        changeAddress(result)
                    } else {
                        // A null id sends no lookup request.
                        item.id?.let { viewModel.lookup(it) }
                        findCandidatesHere()
                    }
                }
            }
        }

        )
        // History rows open in edit-stop mode; only the edit callback leads to changeAddress.
        historyAddressAdapter = HistoryAddressAdapter(NavigationSource.EDIT_STOP,
            object : OnItemClickHistory {
                override fun onClickChangeHomeHistory(item: Placemark) {
                    TODO("Not yet implemented")
                }

                override fun onClickHistory(item: Placemark) {
                }

                override fun onClickChangeEndStopHistory(item: Placemark) {
                    TODO("Not yet implemented")
                }

                override fun onClickPlusHistory(item: Placemark) {
                    TODO("Not yet implemented")
                }

                override fun onClickHistoryEdit(item: Placemark) {
                    changeAddress(item)
                }

                override fun onClickContact(item: Placemark) {
                    TODO("Not yet implemented")
                }
            },
            "edit"
        )
        val layoutManager = LinearLayoutManager(context)
        val layoutManager2=LinearLayoutManager(context)
        // Only the 20 most recent addresses are shown, newest first: for 30 stored addresses,
        // items 11 to 30 are taken and reversed so the 30th is on top.
        viewModel.getAllAddress.observe(viewLifecycleOwner) {
            historyAddressAdapter.submitList(it.takeLast(20).asReversed())
            historyAddressAdapter.notifyDataSetChanged()
        }

        addressJob = launchOnMain {
            viewModel.address.collectLatest { result ->
                when (result) {
                    is UiEvent.Loading -> {
                        binding.errorTv.visibility = View.INVISIBLE
                        binding.progressBar.visibility = View.VISIBLE
                        binding.addressRecyclerView.visibility = View.GONE
                        addressAdapter.submitList(emptyList())
                    }

                    is UiEvent.Empty -> {
                    }

                    is UiEvent.Success<*> -> {
                        // Only items that pass filterValidItems are listed; a payload that is not
                        // a BaseResponse yields null, which goes to the else branch and is passed
                        // to submitList.
                        val list = (result.data as? BaseResponse<*>)?.items?.filterValidItems()
                        if (list?.isEmpty() == true) {
                            binding.addressRecyclerView.visibility = View.GONE
                        } else {
                            addressAdapter.submitList(list)
                            binding.addressRecyclerView.visibility = View.VISIBLE
                            binding.progressBar.visibility = View.GONE
                        }
                        binding.progressBar.visibility = View.GONE
                        // Resetting the state to Empty after handling keeps a later re-collection,
                        // such as after the view is recreated, from applying the same result
                        // again.
                        viewModel.address.value = UiEvent.Empty
                    }
                    is UiEvent.Error<*> -> {
                        // Errors change the screen only when the device is offline; with a
                        // network, the panels are left as they were.
                        if (!requireContext().isNetworkAvailable()) {
                            binding.progressBar.visibility = View.GONE
                            binding.errorTv.visibility = View.VISIBLE

                        }
                    }
                }
            }
        }

        // Mirrors the collector above for ArcGIS suggestions, mapping each suggestion to a
        // Placemark; both collectors write into addressAdapter, so the provider that emitted last
        // owns the list.
        addressJob = launchOnMain {
            arcGisViewModel.suggestionForEdit.collectLatest { event ->
                when (event) {
                    is UiEvent.Loading -> {
                        binding.errorTv.visibility = View.INVISIBLE
                        binding.progressBar.visibility = View.VISIBLE
                        binding.addressRecyclerView.visibility = View.GONE
                        addressAdapter.submitList(emptyList())
                    }

                    is UiEvent.Empty -> {
                    }

                    is UiEvent.Success<*> -> {
                        val response = (event.data as? SuggestionsResponse)
                            ?.suggestions?.map { it.toPlacemark() }
                        if (response?.isEmpty() == true)
                            binding.addressRecyclerView.visibility = View.GONE
                        else {
                            addressAdapter.submitList(response)
                            binding.addressRecyclerView.visibility = View.VISIBLE
                            binding.progressBar.visibility = View.GONE
                        }
                        binding.progressBar.visibility = View.GONE
                        arcGisViewModel.suggestionForEdit.value = UiEvent.Empty
                    }

                    is UiEvent.Error<*> -> {
                        if (!requireContext().isNetworkAvailable()) {
                            binding.progressBar.visibility = View.GONE
                            binding.errorTv.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
        binding.let {
            launchOnMain {
                // Query length picks the panel: 0 characters shows history, 1 or 2 show the
                // placeholder, and 3 or more show results, so typing "ab" hides both lists and
                // "abc" reveals the results.
                viewModel.searchTextEdit.collectLatest { searchText ->
                    it.textEmptySearch.setText(searchText)
                    if (searchText.length > 2) {
                        it.addressField.visibility = View.VISIBLE
                        it.historyField.visibility = View.GONE
                        it.emptyField.visibility = View.GONE
                    } else if (searchText.length == 0) {
                        it.historyField.visibility = View.VISIBLE
                        it.addressField.visibility = View.GONE
                        it.emptyField.visibility = View.GONE
                    } else {
                        it.emptyField.visibility = View.VISIBLE
                        it.addressField.visibility = View.GONE
                        it.historyField.visibility = View.GONE
                    }

                }
            }
        }


        // Each RecyclerView needs its own LayoutManager instance, which is why two are created
        // above.
        binding.addressRecyclerView.run {
            this.layoutManager = layoutManager
            adapter = addressAdapter
            addItemDecoration(
                DividerItemDecoration(
                    this.context,
                    DividerItemDecoration.VERTICAL
                )
            )
        }
        binding.historyRV.run {
            this.layoutManager = layoutManager2
            adapter = historyAddressAdapter
            addItemDecoration(
                DividerItemDecoration(
                    this.context,
                    DividerItemDecoration.VERTICAL
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume starts on the history panel, whatever query the search text collector last
        // applied, until that collector runs again.
        binding.historyField.visibility = View.VISIBLE
        binding.addressField.visibility = View.GONE
        binding.emptyField.visibility = View.GONE
        binding.errorTv.visibility = View.GONE

    }

    /**
     * Resolves an ArcGIS suggestion into one address: candidates are sorted by rank in ascending
     * order and the first is used, so with ranks 3, 1 and 2 the candidate ranked 1 goes to
     * changeAddress.
     */
    private fun findCandidates() {
        collectionJob?.cancel()
        collectionJob = launchOnMain {
            // Uses collect rather than collectLatest, and the collector stays attached until the
            // next tap cancels it.
            arcGisViewModel.candidatesForEdit.collect { event ->
                when (event) {
                    is UiEvent.Loading -> {}
                    is UiEvent.Empty -> {}
                    is UiEvent.Success<*> -> {
                        val response = (event.data as? ArcGisCandidatesResponse)
                            ?.candidates?.sortedBy { it.attributes.rank }
                            ?.firstOrNull()?.toPlacemark()
                        // No candidates, or a payload of another type, hides the results list and
                        // leaves the address unchanged.
                        if (response == null)
                            binding.addressRecyclerView.visibility = View.GONE
                        else
                            changeAddress(response)
                        binding.progressBar.visibility = View.GONE
                    }

                    is UiEvent.Error<*> -> {
                        if (!requireContext().isNetworkAvailable()) {
                            binding.progressBar.visibility = View.GONE
                            binding.errorTv.visibility = View.VISIBLE
                            binding.addressRecyclerView.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * Waits for the lookup started in the click handler and converts the returned placemark the
     * same way as the direct path, deriving its kind from the result and locality types.
     */
    private fun findCandidatesHere() {
        collectionJob?.cancel()
        collectionJob = launchOnMain {
            viewModel.lookup.collect { result ->
                when (result) {
                    is UiEvent.Success<*> -> {
                        // A payload that is not a Placemark only hides the spinner.
                        val placemark = result.data as? Placemark

                        placemark?.let {
                            val kind = GeocodingItemKind.from(
                                it.resultType!!,
                                it.localityType,
                                null,
                                null
                            ).name.lowercase()
                            val response = it.withKind(kind).withName(it.title.toString())

                            binding.addressRecyclerView.visibility = View.GONE
                            changeAddress(response)
                        }
                        binding.progressBar.visibility = View.GONE
                    }

                    is UiEvent.Error<*> -> {
                        if (!requireContext().isNetworkAvailable()) {
                            binding.progressBar.visibility = View.GONE
                            binding.errorTv.visibility = View.VISIBLE
                            binding.addressRecyclerView.visibility = View.GONE
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    private fun changeAddress(address: Placemark) {
        when (navSource) {
            // For a contact, the address is stored in Room under the current contact id, and the
            // contact reloads only in the insert's callback; the address also joins the selection
            // lists and becomes a new route step before the screen closes.
            NavigationSource.CONTACT -> {
                val newContactItem = ContactWithAddress(
                    HawkManager.contactId,
                    address.name.toString(),
                    "",
                    "",
                    "",
                    address.title,
                    true,
                    address
                )
                addressViewModel.insertAddressToRoom(address.copy(contactId = HawkManager.contactId)) {
                    contactViewModel.reloadContact(newContactItem)
                }
                viewModel.selectedAddressList.add(address)
                viewModel.addAddressToList(address)
                createNewStop(address)
                findNavController().navigateUp()
            }

            else -> {
                // The Hawk position is the index of the stop being edited; the valid flag tells
                // whether that index points straight into allAddressList or past the known names
                // into unknownAddressList.
                try {
                    val position= Hawk.get("position") as Int
                    val validFlag=Hawk.get("valid") as String
                    // A valid stop is replaced at the same index; an unselected stop stays
                    // unselected.
                    if (validFlag == "valid") {
                        if(viewModel.allAddressList[position].isSelected==false){
                            viewModel.allAddressList.removeAt(position)
                            viewModel.allAddressList.add(position,address.withSelected(false))
                            viewModel.listenEditedStop.value = true
                        }else{
                            val real= viewModel.allAddressList.get(position)
                            viewModel.allAddressList.removeAt(position)
                            viewModel.allAddressList.add(position,address)
                            viewModel.selectedAddress.add(address)
                            TODO()
                        }

                    } else {
                        // Unknown addresses are indexed after the known names: with 5 entries in
                        // realName and position 7, unknownIndex is 2.
                        val unknownIndex=position-viewModel.realName.size
                        val real= viewModel.unknownAddressList.get(unknownIndex)
                        // The unknown entry moves to realName, and the new address is appended to
                        // the end of allAddressList instead of being inserted at the position.
                        viewModel.realName.add(real)
                        viewModel.allAddressList.add(address.withSelected(false))
                        viewModel.unknownAddressList.removeAt(unknownIndex)
                        viewModel.listenEditedStop.value = true
                    }
                } catch (e: Exception) {
                    viewModel.listenEditedStop.value = true

                }

            }

        }

    }

    private fun createNewStop(address: Placemark) {
        // The job step is built from the address, the current route and the contact data; the cast
        // fails if the route value is not a Route.
        val newJobStep = address.toJobStep(routeViewModel.route.value as Route, contactData)
        // The step is recorded both in the search view model's new steps and in the route view
        // model.
        viewModel.newStepsList.add(newJobStep)
        routeViewModel.addStep(newJobStep)
    }

    companion object {
        private const val ARG_TYPE: String = "type"

        fun newInstance(type: NavigationSource?, contactData: ContactData?) =
            ChangeAddressFragment().apply {
                // Stores the type and contact data under the keys onCreate reads back.
                arguments = bundleOf(ARG_TYPE to type, "contactData" to contactData)
            }

    }

}
