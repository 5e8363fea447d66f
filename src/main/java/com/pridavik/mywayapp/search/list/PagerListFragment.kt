/*
 * Lets the user type or paste several addresses, one per line, geocodes each non-blank line
 * through the activity-scoped SearchViewModel, and lists the results so stops can be selected,
 * fixed or edited. The search button starts either the ArcGIS or the HERE search, depending on the
 * stored provider setting. It then starts loadAddressList, which collects locationList and fills
 * the adapter from the view model's valid, unknown and name lists. A separate collector animates
 * the progress bar and treats progress equal to totalRequests as the end of the search.
 * Select-all, edited-stop events and location emissions all rebuild the adapter from those view
 * model lists, and onPause clears them.
 */
package com.pridavik.mywayapp.search.list

import android.animation.ObjectAnimator
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.orhanobut.hawk.Hawk
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.databinding.FragmentPagerListBinding
import com.pridavik.mywayapp.db.entities.Placemark
import com.pridavik.mywayapp.models.route.enums.GeocodingProviderType
import com.pridavik.mywayapp.models.route.enums.NavigationSource
import com.pridavik.mywayapp.search.SearchFragmentDirections
import com.pridavik.mywayapp.search.SearchViewModel
import com.pridavik.mywayapp.search.address.AddressListAdapter
import com.pridavik.mywayapp.search.address.OnItemClickListItem
import com.pridavik.mywayapp.search.editAddress.EditAddressFragment
import com.pridavik.mywayapp.search.editAddress.EditAddressFragmentArgs
import com.pridavik.mywayapp.utils.HawkManager
import com.pridavik.mywayapp.utils.ext.performHaptic
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import unnamed.hideSoftKeyboard
import unnamed.onClick

@AndroidEntryPoint
class PagerListFragment :
    Hilt_PagerListFragment<FragmentPagerListBinding>(R.layout.fragment_pager_list) {
    lateinit var addressAdapter: AddressListAdapter
    private val addressListViewModel: SearchViewModel by activityViewModels()
    /**
     * Count of non-blank lines sent in the last search, compared with each progress emission to
     * detect completion and then reset to 0.
     */
    var totalRequests: Int = 0
    /**
     * Holds the locationList collector, so each new search cancels the previous collector instead
     * of stacking a second one.
     */
    private var listJob: Job? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.performHaptic()

        binding.copyBtn.setOnClickListener {
            pasteFromClipboard(requireContext())
        }
        // After the view model marks everything selected, the adapter gets the fresh lists and is
        // then refreshed item by item with the valid addresses.
        binding.selectAll.onClick {
            addressListViewModel.selectAll()
            val unknownList = addressListViewModel.unknownAddressList
            val validAddresses = addressListViewModel.allAddressList
            val temporaryRealName = addressListViewModel.allRealName

            addressAdapter.setAddresses(
                stringDataList = temporaryRealName,
                addresses = validAddresses,
                unknownList = unknownList
            )
            addressAdapter.updateItems(validAddresses)
        }

        // Only a true value rebuilds the adapter from the view model lists; false is ignored.
        addressListViewModel.listenEditedStop.observe(viewLifecycleOwner) { it ->
            if (it){
                val unknownList = addressListViewModel.unknownAddressList
                val validAddresses = addressListViewModel.allAddressList
                val temporaryRealName = addressListViewModel.allRealName
                addressAdapter.setAddresses(
                    stringDataList = temporaryRealName,
                    addresses = validAddresses,
                    unknownList = unknownList
                )
            }
        }
        // Returns to the text input, resets the bar to 0 and lets the view model stop the search.
        binding.cancel.onClick {
            binding.textField.visibility = View.VISIBLE
            binding.addressListFields.visibility = View.GONE
            binding.progress.progress = 0
            addressListViewModel.cancel()
        }
        // Both buttons start disabled. The first text watcher enables search for non-blank text,
        // and the add button follows whether any item is selected.
        binding.searchBtn.isEnabled = false
        binding.addPlacesBtn.isEnabled = false
        addressAdapter = AddressListAdapter(
            object : OnItemClickListItem {
                override fun onClick(item: Placemark) {

                    // A selected item is added to the view model selection. Otherwise it is
                    // removed, passed as a copy with the selected flag set back to true, and the
                    // add button stays enabled only while the selection is non-empty.
                    if (item.isSelected) {
                        binding.addPlacesBtn.isEnabled = true
                        addressListViewModel.addSelected(item)
                        addressAdapter.updateItem(item)
                    } else {
                        addressAdapter.updateItem(item)
                        addressListViewModel.removeUnselected(item.withSelected(true))
                        if (addressListViewModel.selectedAddress.isEmpty()) {
                            binding.addPlacesBtn.isEnabled = false
                        } else {
                            binding.addPlacesBtn.isEnabled = true
                        }
                    }

                }

                override fun onClickUnknown(position: Int) {
                    showMaterialAlertDialog(position)
                }

                // The position and the "valid" marker go into Hawk before navigating, so the edit
                // screen can find the stop. Navigation uses the parent fragment's controller with
                // the EDIT_STOP source.
                override fun onClickEdit(position: Int) {
                    Hawk.put("position", position)
                    Hawk.put("valid", "valid")
                    val action =
                        SearchFragmentDirections.actionSerachFragmentToEditAddressFragment(
                            NavigationSource.EDIT_STOP,
                            null
                        )

                    requireParentFragment().findNavController().navigate(action)

                }
            },
            addressListViewModel.realName
        )

        // Two watchers are attached to the same field: this one toggles the search button, and
        // textWatcher below caps the line count.
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val newText = p0?.toString() ?: ""
                binding.searchBtn.isEnabled = !newText.isBlank()
            }


            override fun afterTextChanged(p0: Editable?) {

            }

        })
        val linearLayoutManager = LinearLayoutManager(context)
        // Marks the return in Hawk, hands the current selection to clearSelectedAddressList,
        // resets the views and goes back.
        binding.addPlacesBtn.onClick {
            Hawk.put("fromEdit", "FromMap")
            val selectedAddress = addressListViewModel.selectedAddress
            addressListViewModel.clearSelectedAddressList(selectedAddress)
            binding.textField.visibility = View.VISIBLE
            binding.addressListFields.visibility = View.GONE
            findNavController().navigateUp()
        }
        binding.editText.addTextChangedListener(textWatcher)

        binding.searchBtn.onClick {
            requireView().hideSoftKeyboard()
            val addressText = binding.editText.text
            // Example: "A\n\n B\n" splits into four parts, and only "A" and " B" survive the
            // filter, so totalRequests and the progress maximum are both 2.
            val addressLines = addressText.split("\n").filter { it.isNotBlank() }
            totalRequests = addressLines.size
            binding.progress.max = totalRequests
            binding.progressField.visibility = View.VISIBLE
            binding.textField.visibility = View.GONE

            // The provider is compared by its stored value; every value other than ARC_GIS's uses
            // the HERE search.
            if (HawkManager.getGeocodingProvider(requireContext()) == GeocodingProviderType.ARC_GIS.value) {
                addressListViewModel.searchAddressesFromArcGis(addressLines)
                loadAddressList()
            } else {
                addressListViewModel.searchAddressesFromHere(addressLines)
                loadAddressList()
            }
        }

        binding.addressListRecycler.apply {
            layoutManager = linearLayoutManager
            adapter = addressAdapter
        }

        // Each emitted progress value animates the bar from its current value to the new one over
        // 100 ms.
        launchOnMain {
            addressListViewModel.progressPercentage.collectLatest { lastProgress ->
                val animator = ObjectAnimator.ofInt(
                    binding.progress,
                    "progress",
                    binding.progress.progress,
                    lastProgress
                )
                animator.duration = 100
                animator.interpolator = LinearInterpolator()
                animator.start()
                // With three lines, an emission of 3 hides the progress area, resets the counter
                // and has the view model start fresh. The counter is 0 before any search, so a
                // progress value of 0 also meets this test.
                if (lastProgress == totalRequests) {
                    binding.progressField.visibility = View.GONE
                    totalRequests = 0
                    addressListViewModel.makeNew()

                }
            }

        }

    }

    private fun loadAddressList() {
        listJob?.cancel()
        listJob = launchOnMain {
            // Empty emissions are skipped. A non-empty one switches to the list view and rebuilds
            // the adapter, then asks the view model to clear the location list.
            addressListViewModel.locationList.collectLatest { addressList ->
                if (addressList.isNotEmpty()) {
                    binding.textField.visibility = View.GONE
                    binding.addressListFields.visibility = View.VISIBLE
                    val unknownList = addressListViewModel.unknownAddressList
                    val validAddresses = addressListViewModel.allAddressList
                    val temporaryRealName = addressListViewModel.allRealName

                    addressAdapter.setAddresses(
                        stringDataList = temporaryRealName,
                        addresses = validAddresses,
                        unknownList = unknownList
                    )
                    addressListViewModel.clearLocationList()
                }
            }
        }
    }


    // Keeps the input to at most 30 lines by cutting off everything after the 30th line
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {

            // lineCount counts layout lines, so wrapped lines count too. getLineStart(30) is the
            // offset where the 31st line begins, and one less points at the character just before
            // it. With 30 lines of "ab\n", that is offset 89, the 30th newline. Deleting from
            // there keeps exactly 30 lines, with no trailing newline.
            if (binding.editText.lineCount > 30) {
                val secondIndex = binding.editText.layout.getLineStart(30) - 1
                // The guard skips the cut when the computed index is not positive or lies past the
                // text end.
                if (secondIndex > 0 && s != null && s.length > secondIndex) {
                    s.delete(secondIndex, s.length)
                }

            }

        }
    }

    /**
     * Replaces the whole input with the first clip item's text. When there is no clipboard
     * service, clip or text, the field is set to an empty string.
     */
    private fun pasteFromClipboard(context: Context) {
        val clipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clipData = clipboardManager?.primaryClip
        val item = clipData?.getItemAt(0)
        val copyText = item?.text?.toString() ?: ""
        binding.editText.setText(copyText)
    }

    /**
     * For an unresolved address, confirming stores the position with the "unknown" marker. Unlike
     * onClickEdit, it shows EditAddressFragment as a dialog through the parent fragment manager
     * instead of navigating.
     */
    private fun showMaterialAlertDialog(position: Int) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.search_address_resolve_warning_title))
            .setMessage(getString(R.string.search_address_resolve_warning_message))
            .setPositiveButton(getString(R.string.search_address_resolve_warning_action)) { dialog, _ ->
                Hawk.put("position", position)
                Hawk.put("valid", "unknown")
                val editAddressFragment = EditAddressFragment().apply { arguments = EditAddressFragmentArgs(NavigationSource.EDIT_STOP, null).toBundle() }
                editAddressFragment.show(parentFragmentManager, editAddressFragment.tag)

            }
            .setNegativeButton(getString(R.string.app_cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }
    /**
     * Clears the input on each resume, which also disables the search button through the first
     * watcher.
     */
    override fun onResume() {
        super.onResume()
        binding.editText.text.clear()
    }

    /**
     * Resets the screen to the input state and empties the view model lists that feed the adapter,
     * so a later search does not show stale results.
     */
    override fun onPause() {
        super.onPause()
        binding.textField.visibility = View.VISIBLE
        binding.textField.visibility = View.VISIBLE
        binding.addressListFields.visibility = View.GONE
        binding.progress.progress = 0
        addressListViewModel.unknownAddressList.clear()
        addressListViewModel.realName.clear()
        addressListViewModel.allRealName.clear()
        addressListViewModel.allAddressList.clear()
    }
    /**
     * The binding reference is dropped once the view is destroyed, and the view model's search
     * state is cleared after it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        addressListViewModel.clearSearchView()
    }

}
