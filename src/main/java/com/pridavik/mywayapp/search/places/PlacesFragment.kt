/*
 * Shows saved places as a list and turns taps on them into route steps. The SearchViewModel,
 * shared with the activity, keeps the selected addresses and new steps, while routeViewModel takes
 * the steps and emits contact events, and savedPlaceViewModel supplies the list and tracks chosen
 * places. The navigation source read from the arguments is handed to the adapter. onViewCreated
 * builds the click handler, the adapter, the header decoration and two collectors, then asks for
 * the first data load.
 */
package com.pridavik.mywayapp.search.places

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.common.view.BaseFragment
import com.pridavik.mywayapp.common.view.setStatusBarTextColor
import com.pridavik.mywayapp.contact.PersonContacts
import com.pridavik.mywayapp.databinding.FragmentPlacesBinding
import com.pridavik.mywayapp.db.entities.Placemark
import com.pridavik.mywayapp.db.entities.SavedPlaceDto
import com.pridavik.mywayapp.db.entities.toEndStep
import com.pridavik.mywayapp.db.entities.toJobStepWithSavedData
import com.pridavik.mywayapp.db.entities.toStartStep
import com.pridavik.mywayapp.models.route.enums.NavigationSource
import com.pridavik.mywayapp.route.RouteViewModel
import com.pridavik.mywayapp.savedPlace.SavedPlaceFragmentDirections
import com.pridavik.mywayapp.savedPlace.SavedPlacesItem
import com.pridavik.mywayapp.savedPlace.StickyHeaderItemDecoration
import com.pridavik.mywayapp.search.SearchViewModel
import com.pridavik.mywayapp.utils.ext.safeNavigate
import com.pridavik.mywayapp.utils.ext.showContactMenu
import kotlinx.coroutines.flow.collectLatest
import unnamed.ViewExt

class PlacesFragment : BaseFragment<FragmentPlacesBinding>(R.layout.fragment_places) {

    /**
     * Scoped to the activity, so the address and step lists kept here are shared with other
     * fragments of the same activity.
     */
    private val viewModel: SearchViewModel by activityViewModels()
    /**
     * Set in onCreate, which runs before onViewCreated passes it to the adapter.
     */
    private lateinit var navSource: NavigationSource
    lateinit var savedPlaceAdapter: PlacesAdapter

    companion object {
        private const val ARG_TYPE = "type"

        fun newInstance(
            navigationSource: NavigationSource,
        ) =
            PlacesFragment().apply {
                arguments = bundleOf(
                    ARG_TYPE to navigationSource,
                )
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to PLACES when there are no arguments or the key is absent, for example when
        // the fragment is built without newInstance.
        navSource = arguments?.getParcelable<NavigationSource>(ARG_TYPE) ?: NavigationSource.PLACES
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val window = requireActivity().window
        window.setStatusBarTextColor(false)
        val click = object : PlacesAdapter.OnItemClick {
            override fun addStop(item: SavedPlaceDto) {
                when {
                    // If an address is already selected, the fragment stays open and records the
                    // new place as a selection too. Otherwise the first stop is added and the
                    // screen closes via navigateUp.
                    viewModel.selectedAddressList.isNotEmpty() -> {
                        createNewStop(item)
                        addToAddressList(item.placemarkData)
                        // The place is added to selectedAddress2 before selectNewPlace runs, so
                        // that call sees the updated selection.
                        savedPlaceViewModel.selectedAddress2.value.add(item)
                        savedPlaceViewModel.selectNewPlace()
                    }

                    else -> {
                        createNewStop(item)
                        findNavController().navigateUp()
                    }
                }
            }

            // Does the same as the non-empty branch of addStop, whatever the state of
            // selectedAddressList.
            override fun addPlusBtn(item: SavedPlaceDto) {
                createNewStop(item)
                addToAddressList(item.placemarkData)
                savedPlaceViewModel.selectedAddress2.value.add(item)
                savedPlaceViewModel.selectNewPlace()
            }

            // Start and end changes add a step and then leave this screen.
            override fun changeHomeStop(item: Placemark) {
                createStartTask(item)
            }

            override fun changeEndStop(item: Placemark) {
                createEndTask(item)
            }

            // Undoes an added stop in three places: the search selection list, the route, and the
            // saved-place selection.
            override fun removeStop(item: Placemark, savedPlace: SavedPlaceDto) {
                viewModel.selectedAddressList.remove(item)
                removeSelectedStop(item)
                savedPlaceViewModel.selectedAddress2.value.remove(savedPlace)
                savedPlaceViewModel.selectNewPlace()
            }
        }
        // The adapter must exist before setupRecyclerView and the decoration lambdas below, which
        // both read it.
        savedPlaceAdapter = PlacesAdapter(routeViewModel, navSource, click)
        setupRecyclerView()
        launchOnMain {
            // Only the two contact events are handled; any other event is ignored.
            routeViewModel.event.collect { event ->
                when (event) {
                    is RouteViewModel.Event.OpenContacts -> openUserContacts(event.contacts.orEmpty(), event.view)
                    is RouteViewModel.Event.OpenPhoneContacts -> openContactSheet()
                    else -> return@collect
                }
            }
        }
        binding.savedPlaceRecyclerView.addItemDecoration(
            StickyHeaderItemDecoration(
                // view type 0 marks a section header
                { position -> savedPlaceAdapter.getItemViewType(position) == 0 },
                { binding, position ->
                    val header =
                        savedPlaceAdapter.currentList[position] as? SavedPlacesItem.Header
                    // Any item that is not a Header leaves the sticky title blank.
                    binding.textTitle.text = header?.title ?: ""
                }
            )
        )
        launchOnMain {
            savedPlaceViewModel.savedPlaces.collectLatest {
                savedPlaceAdapter.submitList(it.ifEmpty { emptyList() })
                // The empty-state view is shown only when the submitted list has no items.
                if (it.isEmpty()) binding.emptyField.visibility = View.VISIBLE
                else binding.emptyField.visibility = View.GONE
            }
        }
        // Tells the loader whether addresses were already selected, which is the same test addStop
        // uses to choose its branch.
        savedPlaceViewModel.loadInitialData(viewModel.selectedAddressList.isNotEmpty())
    }

    private fun setupRecyclerView() {
        binding.savedPlaceRecyclerView.apply {
            adapter = savedPlaceAdapter
        }
    }

    private fun createNewStop(address: SavedPlaceDto) {
        // The step is built against the route value current at the moment of the tap.
        val newStep = address.toJobStepWithSavedData(
            routeViewModel.route.value
        )
        // The step is recorded in both view models: the search list keeps it for this flow, and
        // the route receives it as a real step.
        viewModel.newStepsList.add(newStep)
        routeViewModel.addStep(newStep)
    }

    private fun createStartTask(placemark: Placemark) {
        routeViewModel.addStep(placemark.toStartStep())
        findNavController().navigateUp()
    }

    private fun createEndTask(placemark: Placemark) {
        routeViewModel.addStep(placemark.toEndStep())
        findNavController().navigateUp()
    }

    private fun removeSelectedStop(placemark: Placemark) {
        routeViewModel.deleteSelectedStop(placemark)
    }

    fun openUserContacts(contact: List<PersonContacts>, view: View) {
        view.showContactMenu(contact)
    }

    fun openContactSheet() {
        val action = SavedPlaceFragmentDirections.actionSavedPlaceFragmentToContactSheet()
        // The saved-place destination id is passed to safeNavigate together with the action.
        findNavController().safeNavigate(R.id.savedPlaceFragment, action)
    }

    /**
     * The placemark goes into both the general address list and the selected list of the shared
     * SearchViewModel.
     */
    private fun addToAddressList(item: Placemark) {
        viewModel.addAddressToList(item)
        viewModel.addAddressToSelectedList(item)
    }

    override fun onResume() {
        super.onResume()
        // Hides the keyboard each time the screen comes back into view.
        ViewExt.hideSoftKeyboard(requireView())
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding reference is released when the fragment is destroyed.
        _binding = null
    }
}
