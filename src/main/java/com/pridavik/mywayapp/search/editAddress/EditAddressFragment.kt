/*
 * Full-height bottom sheet dialog for editing an address: a search field above a two-tab pager
 * whose pages can't be swiped. Each edit of the search text is stored in the activity-scoped
 * SearchViewModel. After a 1200 ms pause on text longer than two characters, a lookup goes to
 * either the ArcGis view model or SearchViewModel, chosen by the geocoding provider stored in
 * HawkManager. The sheet stays expanded while SearchViewModel.selectedAddressList has entries, and
 * it dismisses when listenEditedStop turns true. On open it asks for location permission and saves
 * the last known position for later searches.
 */
package com.pridavik.mywayapp.search.editAddress

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.common.view.BaseBottomSheetDialogFragment
import com.pridavik.mywayapp.databinding.FragmentEditAddressBinding
import com.pridavik.mywayapp.geocoding.ArcGis.SearchArcGisViewModel
import com.pridavik.mywayapp.location.LocationRequester
import com.pridavik.mywayapp.models.route.enums.GeocodingProviderType
import com.pridavik.mywayapp.search.SearchViewModel
import com.pridavik.mywayapp.search.editAddress.adapters.EditAddressPagerAdapter
import com.pridavik.mywayapp.search.map.ui.LocationDetailsFragment
import com.pridavik.mywayapp.utils.HawkManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import unnamed.onClick

class EditAddressFragment :
    BaseBottomSheetDialogFragment<FragmentEditAddressBinding>(R.layout.fragment_edit_address) {
    override fun shouldApplyDimAmount(): Boolean = false

    internal val arcGisViewModel: SearchArcGisViewModel by activityViewModels()
    internal val viewModel: SearchViewModel by activityViewModels()
    private lateinit var list : List<String>
    private lateinit var pagerAdapter : EditAddressPagerAdapter
    /**
     * Holds the pending delayed search, so each qualifying keystroke can cancel it and only the
     * newest text is searched.
     */
    var searchJob : Job? = null
    private lateinit var locationRequester: LocationRequester
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private var selectedTabPosition = 0
    /**
     * Must run before animateToCurrentLocation, because fusedLocationClient is lateinit and is
     * read inside that method's callback.
     */
    private fun createLocationClient() {
        fusedLocationClient =
            LocationServices.getFusedLocationProviderClient(requireContext())
    }
    private val args: EditAddressFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate, before the view exists, so it is ready when onViewCreated calls
        // animateToCurrentLocation.
        locationRequester = LocationRequester(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tab titles in page order; TabLayoutMediator reads them by pager position, and the pager
        // adapter receives the same list.
        list = listOf(
            getString(R.string.search_source_address),
            getString(R.string.layers_title)
        )

        // Works as a one-shot event: after dismissing, the flag is set back to false so a later
        // instance observing the same activity-scoped LiveData doesn't dismiss at once.
        viewModel.listenEditedStop.observe(viewLifecycleOwner) { isTrue ->
            if (isTrue) {
                dismiss()
                viewModel.listenEditedStop.value = false
            }
        }
        binding.searchView.requestFocus()

        val displayMetrics = resources.displayMetrics
        val screenHeight = displayMetrics.heightPixels

        // The sheet's root is given the full screen height in pixels, for example 2400 on a
        // 2400-pixel-tall display, so the expanded sheet covers the screen.
        val newHeight = screenHeight
        val updatedLayoutParams = binding.editAddressFragment.layoutParams
        updatedLayoutParams.height = newHeight
        binding.editAddressFragment.layoutParams = updatedLayoutParams


        // Material's bottom sheet container inside the dialog; if it isn't found, no drag callback
        // is installed.
        val bottomSheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.let {
            it.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.isDraggable = true
                behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                            if(viewModel.selectedAddressList.isNotEmpty()) {
                                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                            }
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        // slideOffset is 0 at the collapsed position and negative toward hidden.
                        // With no selected addresses, a drag below 0.01 closes the dialog. Every
                        // other slide forces the state back to expanded, so the sheet never rests
                        // partway.
                        if(viewModel.selectedAddressList.isEmpty() && slideOffset < 0.01){
                            dismiss()
                        }
                        else{
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                })
            }
        }




        val fromWhere = args.fromWhere
        val contactData = args.contactData
        pagerAdapter = EditAddressPagerAdapter(this, list, fromWhere, contactData)


        // Pages change only through the tabs, not by swiping.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = pagerAdapter

        // Panning instead of resizing keeps the full-height sheet from being squeezed when the
        // keyboard opens.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        createLocationClient()
        animateToCurrentLocation()

        binding.backButton.onClick {
            dismiss()
        }


        binding.searchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val currentText = binding.searchView.text.toString()
                // Blank or digits-only text such as "12" is stored but never searched. "12a"
                // passes this check and, being longer than two characters, schedules a search.
                if (currentText.isNotBlank() && !TextUtils.isDigitsOnly(currentText)) {
                    viewModel.setSearchViewEdit(currentText)
                    // Cancelling before the length check means that shortening "abc" to "ab" also
                    // drops the search that was pending for "abc".
                    searchJob?.cancel()
                    if (currentText.length > 2) {
                        searchJob = launchOnMain {
                            // Debounce: the search runs only if no newer qualifying edit cancels
                            // this job within 1200 ms.
                            delay(1200)
                            // Any stored provider value other than ARC_GIS uses the
                            // SearchViewModel paths below.
                            if (HawkManager.getGeocodingProvider(requireContext()) == GeocodingProviderType.ARC_GIS.value) {
                                arcGisViewModel.suggestionsForEdit(currentText)
                            } else {
                                // Both paths pass the location string that
                                // animateToCurrentLocation saves in HawkManager.
                                if (routeViewModel.isSubscribedOrActiveCountry()) {
                                    viewModel.getAddressList(
                                        currentText,
                                        HawkManager.getCurrentLocation()
                                    )
                                } else {
                                    viewModel.getAutocompleteSuggestions(
                                        currentText,
                                        HawkManager.getCurrentLocation()
                                    )
                                }
                            }
                        }
                    }
                } else {
                    // Blank or digits-only text is stored without starting a search
                    viewModel.setSearchViewEdit(currentText)
                }




            }
        })

        // attach requires the pager adapter, so it must come after the adapter is set above.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = list[position]
        }.attach()

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Any location-details sheet opened as a child is closed before the other tab is
                // shown.
                dismissBottomSheet()
                selectedTabPosition = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

    }


    /**
     * The lookup is by the "LocationDetailsFragment" tag in childFragmentManager; if nothing is
     * found or the fragment has another type, nothing happens.
     */
    private fun dismissBottomSheet() {
        val locationDetailsFragment =
            childFragmentManager.findFragmentByTag("LocationDetailsFragment") as? LocationDetailsFragment
        locationDetailsFragment?.dismiss()
    }



    /**
     * Runs only after the permission callback. On success it saves "latitude,longitude", for
     * example "52.1,21.0". A null location with no exception, as when there is no last known fix,
     * leaves the saved value unchanged.
     */
    fun animateToCurrentLocation() {
        locationRequester.requestLocationPermissions {
            fusedLocationClient.lastLocation.addOnCompleteListener {
                val location = if (it.isSuccessful) it.result else null
                if (location != null && it.exception == null) {
                    val cameraUp =
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(
                                location.latitude,
                                location.longitude
                            ), 14f
                        )
                    HawkManager.putCurrentLocation(location.latitude.toString() + "," + location.longitude.toString())
                } else {
                    it.exception?.let { e ->
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        view?.let {
            // Re-expands the sheet each time the dialog resumes; the view?.let guard skips this
            // when there is no view.
            val bottomSheet = binding.root.parent as ViewGroup
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        val dialog = dialog
        // Back is handled on ACTION_DOWN only: the dialog is dismissed and the event is consumed.
        // Every other key or action returns false for default handling.
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                dismiss()
                return@setOnKeyListener true
            }
            false
        }
    }
}
