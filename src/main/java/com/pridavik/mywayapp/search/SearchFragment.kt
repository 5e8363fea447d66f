/*
 * Runs a full-height bottom-sheet search screen. Typed text is trimmed, checked and flattened,
 * then sent to whichever geocoding provider is stored in preferences: HERE through
 * SearchViewModel, anything else through the ArcGIS view model. A ViewPager2 of tabs, chosen by
 * the navigation source, hosts child fragments that post results on "requestKey". Those results
 * can re-run a search, switch to coordinate search or prefill a street. On view creation a
 * location fix is read from the fused provider and stored through HawkManager for HERE requests;
 * if none is cached, a second read follows the permission request. Every exit path (Done, back
 * button, back key, confirm dialog) clears the shared selection state before navigating up.
 */
package com.pridavik.mywayapp.search

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.internal.ViewUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.orhanobut.hawk.Hawk
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.databinding.FragmentSearchBinding
import com.pridavik.mywayapp.geocoding.ArcGis.SearchArcGisViewModel
import com.pridavik.mywayapp.location.LocationRequester
import com.pridavik.mywayapp.models.route.enums.GeocodingProviderType
import com.pridavik.mywayapp.models.route.enums.NavigationSource
import com.pridavik.mywayapp.models.step.Step
import com.pridavik.mywayapp.utils.HawkManager
import com.pridavik.mywayapp.utils.ListUtils
import com.pridavik.mywayapp.utils.ext.flattenAddress
import com.pridavik.mywayapp.utils.ext.isValidSearchQuery
import com.pridavik.mywayapp.utils.ext.performHaptic
import dagger.hilt.android.AndroidEntryPoint
import unnamed.clearText
import unnamed.gone
import unnamed.hide
import unnamed.hideSoftKeyboard
import unnamed.onClick
import unnamed.show

@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment<FragmentSearchBinding>(R.layout.fragment_search) {

    /**
     * Both view models are activity-scoped, so selections, steps and pager lists outlive this
     * fragment and are shared with the child tabs. That is why each exit path clears them
     * explicitly.
     */
    private val viewModel: SearchViewModel by activityViewModels()
    private val arcGisViewModel: SearchArcGisViewModel by activityViewModels()

    private lateinit var pagerAdapter: SearchPagerAdapter
    private lateinit var locationRequester: LocationRequester
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Set just before opening the app's settings page. onResume reads and resets it, so the extra
     * location read runs once per trip to settings.
     */
    private var isReturningFromSettings = false

    private val args: SearchFragmentArgs by navArgs()

    override fun shouldApplyDimAmount(): Boolean = false


    private fun createLocationClient() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built once per fragment instance, before any view exists, and reused by every call to
        // handleLocationUpdates.
        locationRequester = LocationRequester(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Outside taps cannot close the sheet. Leaving goes through the slide callback, the
        // buttons, or the key listener installed in onResume.
        isCancelable = false

        binding.searchView.requestFocus()

        // Children report a "childKey" string, and this listener branches on it. Tying it to
        // viewLifecycleOwner stops it when the view is destroyed.
        childFragmentManager.setFragmentResultListener("requestKey", viewLifecycleOwner) { _, bundle ->
            val result = bundle.getString("childKey")

            // The query is re-sent to the provider currently stored in preferences, which is not
            // necessarily the provider value the child reported.
            if (result == GeocodingProviderType.HERE.value || result == GeocodingProviderType.ARC_GIS.value) {
                val query = binding.searchView.text.toString()
                val geocoding = HawkManager.getGeocodingProvider(requireContext())

                if (geocoding == GeocodingProviderType.HERE.value) {
                    viewModel.sendRequestHereApi(
                        text = query,
                        latLng = HawkManager.getCurrentLocation()
                    )
                } else {
                    arcGisViewModel.sendRequestArcGisSuggest(
                        text = query,
                    )
                }
            } else if (result == "coordinatesSearch") {
                // Moves to the second tab, then posts back on the same key with "parentKey" =
                // "coordinates" so the child treats the search text as coordinates. The text is
                // handed over in viewModel.coordinates before the field is cleared.
                binding.viewPager.currentItem = 1

                val coordinatesBundle = Bundle().apply {
                    putString("parentKey", "coordinates")
                }

                childFragmentManager.setFragmentResult("requestKey", coordinatesBundle)

                viewModel.coordinates.value = binding.searchView.text.toString()

                // Clearing fires afterTextChanged with an empty query, so setSearchView receives
                // "". The coordinates value was already saved above.
                binding.searchView.clearText()

            } else if (result == "street") {
                val streetName = bundle.getString("streetName")
                val coordinates = bundle.getString("coordinates")
                // The trailing space lets the user keep typing, and setSelection puts the cursor
                // after it. setText also fires the text watcher, which may send its own search
                // besides the explicit HERE request below.
                binding.searchView.setText("$streetName ")

                binding.searchView.setSelection(binding.searchView.text.length)

                // toString on a null entry gives the text "null", so a missing "streetName" or
                // "coordinates" is sent literally as "null".
                viewModel.sendRequestHereApi(streetName.toString(), coordinates.toString())

            }
        }

        val dialog = dialog
        // Without a dialog, or if the Material sheet container is not found, no drag handling is
        // installed.
        val bottomSheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)

        if (bottomSheet != null) {
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)

            bottomSheetBehavior.isDraggable = true

            bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // While addresses are selected, the sheet cannot rest collapsed; it snaps back
                    // to expanded.
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        if (viewModel.selectedAddressList.isNotEmpty()) {
                            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // Dismisses only when the sheet is almost fully down (offset below 0.01) and
                    // nothing is selected. Any other slide forces it expanded, so dragging never
                    // closes the sheet while a selection is pending.
                    if (viewModel.selectedAddressList.isEmpty() && slideOffset < 0.01) {
                        dismiss()
                    } else {
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            })
        }

        // Must run before animateToCurrentLocation, which reads the lateinit fusedLocationClient.
        createLocationClient()

        animateToCurrentLocation()

        binding.doneBtn.onClick {
            // Above 200 stops only a toast appears and the sheet stays open. For example,
            // stopsLimit 201 shows the toast, while exactly 200 clears the state and navigates up.
            if (viewModel.stopsLimit > 200) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.max_stops_limit_message, "200"),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                requireView().hideSoftKeyboard()
                // Clears selection lists, pager list, contacts and saved-place picks so the shared
                // view models start empty on the next search.
                viewModel.clearSelectedAddressList(viewModel.selectedAddressList)
                viewModel.clearLiveData()
                viewModel.newStepsList.clear()
                viewModel.selectedAddressListPager.clear()
                contactViewModel.makeClearSelectedContacts()
                savedPlaceViewModel.selectedAddress2.value.clear()
                findNavController().navigateUp()
            }
        }

        val tabList = when (args.fromWhere) {
            // Both add-stop sources get the full option list; every other source gets the short
            // one. The same list labels the tabs and sizes the adapter, so their indices line up.
            NavigationSource.ADD_STOP_LOCATION, NavigationSource.ADD_NEW_STOP -> ListUtils.getFullSearchOptions(requireContext())
            else -> ListUtils.getShortSearchOptions(requireContext())
        }


        pagerAdapter = SearchPagerAdapter(this, tabList, args.fromWhere)

        // Swiping is off, so pages change only through tab taps or code such as the coordinates
        // and text-watcher branches.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = pagerAdapter

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabList[position]
        }.attach()


        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            // Starts at 0 to match the initial page, so landing on page 0 gives no haptic.
            var previousPosition = 0

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == 0) {
                    // Page 0 is where valid typing sends the pager, so the keyboard is reopened
                    // there.
                    ViewUtils.showKeyboard(binding.searchView)
                }
                // Perform haptic feedback only if the position has changed
                if (position != previousPosition) {
                    binding.viewPager.performHaptic()
                    previousPosition = position // Update the previous position
                }
            }
        })

        binding.deleteButton.onClick {
            binding.searchView.clearText()
            // With nothing selected, Done is hidden. Otherwise the delete button hides and Done
            // stays reachable.
            if (viewModel.selectedAddressList.isEmpty()) {
                binding.doneBtn.hide()
            } else {
                binding.deleteButton.hide()
                binding.doneBtn.show()
            }

        }

        launchOnMain {
            // Each emitted list clears the search field. Done is shown only while the list is
            // non-empty.
            viewModel.selectedListRealTime.collect {
                if (it.isEmpty()) {
                    binding.searchView.clearText()
                    binding.doneBtn.gone()
                } else {
                    binding.searchView.clearText()
                    binding.doneBtn.show()
                }
            }
        }

        binding.backButton.onClick {
            checkSelectedAddressList()
        }

        binding.searchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Reads the field rather than the Editable parameter. The trimmed text is stored
                // even when it is not a valid query, so the view model also sees empty or short
                // input.
                val query = binding.searchView.text.toString().trim()
                viewModel.setSearchView(query)
                if (isValidSearchQuery(query)) {
                    // Only text that passes isValidSearchQuery reaches a provider, and the
                    // flattened form is sent. A pager on index 4 is moved to index 0 first.
                    val queryFlatten = flattenAddress(query)
                    if (binding.viewPager.currentItem == 4) {
                        binding.viewPager.currentItem = 0
                    }

                    // The provider is read on every change, so a new setting applies to the next
                    // keystroke. Any value other than HERE's, including an unset one, goes to
                    // ArcGIS.
                    val geocoding = HawkManager.getGeocodingProvider(requireContext())

                    if (geocoding == GeocodingProviderType.HERE.value) {
                        viewModel.sendRequestHereApi(
                            text = queryFlatten,
                            latLng = HawkManager.getCurrentLocation()
                        )
                    } else {
                        arcGisViewModel.sendRequestArcGisSuggest(
                            text = queryFlatten,
                        )
                    }
                    binding.deleteButton.show()
                } else {
                    binding.deleteButton.hide()
                }
            }
        })
    }

    @SuppressLint("MissingPermission")
    private fun animateToCurrentLocation() {

        // Only fine location counts here. With just coarse location granted, the settings dialog
        // is shown.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED
        ) {

            val task = fusedLocationClient.lastLocation
            // A cached fix is stored as "lat,lon", e.g. 48.1 and 17.1 become "48.1,17.1". A null
            // fix falls back to handleLocationUpdates, and a failed task shows the settings
            // dialog.
            task.addOnSuccessListener { location ->
                if (location != null) {
                    val latLng = "${location.latitude},${location.longitude}"
                    HawkManager.putCurrentLocation(latLng)
                } else {
                    handleLocationUpdates()
                }
            }.addOnFailureListener {
                showLocationPermissionDialog()
            }
        } else {
            showLocationPermissionDialog()
        }
    }

    private fun requestPermission() {
        // Set before leaving the app so onResume knows to retry the location read.
        isReturningFromSettings = true
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", requireContext().packageName, null)
        }
        startActivity(intent)
    }

    @SuppressLint("MissingPermission")
    private fun handleLocationUpdates() {
        // Returns without doing anything when fine location is still not granted, for example
        // after coming back from settings without granting it.
        if (!isLocationPermissionGranted()) return

        // The granted flag from the callback is not used. After it runs, lastLocation is read
        // again.
        locationRequester.requestLocationPermissions { locationGranted ->
            // Permission results are checked but not acted upon
            if (ActivityCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION
                )
            }

            // On success the fix is written both as separate "userLat"/"userLon" doubles and as
            // the combined string. A failed or null result leaves earlier values in place.
            fusedLocationClient.lastLocation.addOnCompleteListener { task ->
                if (task.isSuccessful && task.result != null) {
                    val location = task.result
                    Hawk.put("userLat", location.latitude)
                    Hawk.put("userLon", location.longitude)
                    val latLong = "${location.latitude},${location.longitude}"
                    HawkManager.putCurrentLocation(latLong)
                }
            }
        }
    }

    private fun showMaterialAlertDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(resources.getQuantityString(R.plurals.delete_selected_addresses_message, viewModel.selectedAddressList.size, viewModel.selectedAddressList.size))
            .setPositiveButton(getString(R.string.app_ok)) { _, _ ->
                viewModel.deleteSelectedAddressList(viewModel.selectedAddressList)
                // Confirming discards the pending work: the selected addresses are deleted, steps
                // added during this search are removed from the route through deleteStop, and
                // shared selections are cleared.
                viewModel.clearLiveData()
                contactViewModel.makeClearSelectedContacts()
                deleteStop(viewModel.newStepsList)
                savedPlaceViewModel.selectedAddress2.value.clear()
                try {
                    // Any exception from navigateUp is swallowed, so a failed navigation simply
                    // leaves the sheet open.
                    findNavController().navigateUp()
                } catch (_: Exception) {
                }
            }
            .setNegativeButton(getString(R.string.app_cancel)) { dialog, _ ->
                dialog.dismiss()
            }.show()
    }

    private fun deleteStop(stepList: List<Step>) {
        // Step ids are collected into a set so duplicates are passed once. The list is then
        // cleared so the same steps are not deleted again.
        val stopToDelete = stepList.map { stop -> stop.id }.toSet()
        routeViewModel.deleteStops(stopToDelete)
        viewModel.newStepsList.clear()
    }

    private fun isLocationPermissionGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun showLocationPermissionDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(getString(R.string.location_authorization_description))
            .setPositiveButton(R.string.misc_settings) { _, _ ->
                if (isAdded) {
                    requestPermission()
                }

            }
            .setNegativeButton(R.string.app_cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setCancelable(false)
            .create().show()
    }

    private fun checkSelectedAddressList() {
        // At 200 or more, back discards the selection immediately with no confirmation. Below
        // that, a non-empty selection asks first and an empty one just clears and leaves. For
        // example, 200 leaves at once, while 150 with two selections shows the dialog.
        if (viewModel.stopsLimit >= 200) {
            viewModel.clearLiveData()
            viewModel.deleteSelectedAddressList(viewModel.selectedAddressList)
            viewModel.selectedAddressListPager.clear()
            contactViewModel.makeClearSelectedContacts()
            savedPlaceViewModel.selectedAddress2.value.clear()
            findNavController().navigateUp()
        } else {
            if (viewModel.selectedAddressList.isNotEmpty()) {
                showMaterialAlertDialog()
            } else {
                viewModel.clearLiveData()
                viewModel.selectedAddressListPager.clear()
                contactViewModel.makeClearSelectedContacts()
                savedPlaceViewModel.selectedAddress2.value.clear()
                findNavController().navigateUp()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // The container is stretched to the parent's height so the sheet opens full-height. A
            // missing container or missing layout params skips the resize.
            val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            val layoutParams = bottomSheet?.layoutParams
            if (layoutParams != null) {
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            bottomSheet?.requestLayout()
        }
    }

    override fun onResume() {
        super.onResume()

        // Consumes the flag from requestPermission. Resumes after other pauses leave the flag
        // false and skip the retry.
        if (isReturningFromSettings) {
            isReturningFromSettings = false
            handleLocationUpdates()
        }

        val dialog = dialog
        if (dialog != null) {
            // Reinstalled on every resume. A back-key press runs the same exit logic as the back
            // button and consumes only the key-down event.
            dialog.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                    checkSelectedAddressList()
                    true
                } else {
                    false
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is gone but the fragment may live on, so the binding reference is dropped.
        // Using binding after this point would fail.
        _binding = null
    }
}
