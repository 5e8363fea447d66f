/*
 * Shows a full-height bottom sheet of contacts that the user can filter with a search box, and
 * turns the contact view model's events into navigation, address storage or dismissal.
 * onViewCreated connects everything. It initializes the shared view model with the activity-scoped
 * address and search view models, feeds the adapter from allContacts, and sends typed keywords to
 * filterContacts. ChangeAddress saves the contact id in HawkManager before opening search, and
 * SetLocation later reads that id back when it stores the placemark. Swiping down or pressing back
 * closes the sheet only while selectedAddress is empty.
 */
package com.pridavik.mywayapp.savedPlace.contact

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.databinding.FragmentContactSheetBinding
import com.pridavik.mywayapp.db.entities.ContactWithAddress
import com.pridavik.mywayapp.db.entities.Placemark
import com.pridavik.mywayapp.models.response.BaseResponse
import com.pridavik.mywayapp.models.route.enums.NavigationSource
import com.pridavik.mywayapp.route.AddressViewModel
import com.pridavik.mywayapp.savedPlace.StickyHeaderItemDecoration
import com.pridavik.mywayapp.search.SearchViewModel
import com.pridavik.mywayapp.utils.HawkManager
import com.pridavik.mywayapp.utils.UiEvent
import com.pridavik.mywayapp.utils.ext.filterValidItems
import com.pridavik.mywayapp.utils.ext.isNetworkAvailable
import com.pridavik.mywayapp.utils.ext.safeNavigate
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import unnamed.hide
import unnamed.hideSoftKeyboard
import unnamed.onClick
import unnamed.show

@AndroidEntryPoint
class ContactSheet :
    Hilt_ContactSheet<FragmentContactSheetBinding>(R.layout.fragment_contact_sheet) {

    /**
     * Created in onViewCreated before setupRecyclerView and the sticky-header lambdas read it, so
     * using it before that point throws.
     */
    lateinit var contactAdapter: ContactAdapter

    /**
     * activityViewModels shares these instances with other fragments in the same activity, so the
     * search screen opened by setAddress sees the same address and search state.
     */
    private val addressViewModel: AddressViewModel by activityViewModels()
    private val searchViewModel: SearchViewModel by activityViewModels()

    override fun shouldApplyDimAmount(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset to false every time the view is created, before the view model is initialized and
        // bound.
        contactViewModel.isEmptyFieldVisible.value = false
        contactViewModel.initialize(addressViewModel,searchViewModel,routeViewModel)

        binding.contactViewModel = contactViewModel
        contactViewModel.callerFragment.value = CallerScreen.CONTACT_SHEET

        contactAdapter = ContactAdapter(contactViewModel)
        setupRecyclerView()

        binding.searchView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The text is trimmed, so a keyword of only spaces counts as blank: it filters
                // with an empty string and hides the clear button.
                val keyword = binding.searchView.text.toString().trim()
                contactViewModel.filterContacts(keyword)
                if (keyword.isBlank()) binding.deleteButton.hide() else binding.deleteButton.show()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        binding.deleteButton.onClick {
            // Clearing the text fires afterTextChanged with an empty keyword, which refilters the
            // list and hides this button.
            binding.searchView.text.clear()
            requireView().hideSoftKeyboard()
        }

        binding.contactRecyclerView.addItemDecoration(
            StickyHeaderItemDecoration(
                // view type 0 marks a header row
                isHeader = { position -> contactAdapter.getItemViewType(position) == 0 },
                bindHeader = { binding, position ->
                    val headerItem = contactAdapter.currentList[position] as? PhoneContactItem.Header
                    binding.textTitle.text = headerItem?.title ?: ""
                }
            )
        )

        // Tied to the view lifecycle, so collection stops when the view is destroyed.
        // collectLatest drops a pending list once a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            contactViewModel.allContacts.collectLatest {
                contactAdapter.submitList(it)
            }
        }

        launchOnMain {
            contactViewModel.event.collect { event ->
                when (event) {
                    is ContactViewModel.Event.SetAddress -> setAddress()
                    is ContactViewModel.Event.SetLocation -> setLocation(event.placemark,  HawkManager.contactId ,event.name, event.phoneNumber, event.systemAddress, event.savedIdentifier)
                    is ContactViewModel.Event.ChangeAddress -> changeAddress(event.contactId)
                    is ContactViewModel.Event.DismissContactSheet -> dismissSheet()
                }
            }
        }

        launchOnMain {
            searchViewModel.address.collectLatest { event ->
                when (event) {
                    is UiEvent.Loading -> {
                    }
                    is UiEvent.Success<*> -> {
                        val items = (event.data as? BaseResponse<*>)?.items?.filterValidItems()
                        items.isNullOrEmpty()
                    }
                    is UiEvent.Empty -> {
                    }
                    is UiEvent.Error<*> -> {
                        requireContext().isNetworkAvailable()
                    }
                }
            }
        }


        // design_bottom_sheet is the Material container inside the dialog. If the dialog or that
        // view is missing, no drag callback is installed.
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { sheet ->
            val behavior = BottomSheetBehavior.from(sheet).apply {
                isDraggable = true
                addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // A non-empty contact selection keeps the sheet from resting collapsed;
                        // it is pushed back to expanded.
                        if (newState == BottomSheetBehavior.STATE_COLLAPSED && contactViewModel.selectedAddress.value.isNotEmpty()) {
                            this@apply.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        // slideOffset is 1 when expanded, 0 when collapsed and negative toward
                        // hidden, so below 0.01 means at or under collapsed, and only with an
                        // empty selection does that dismiss. Any other slide, such as 0.5 with an
                        // empty selection, sets the state to expanded.
                        if (contactViewModel.selectedAddress.value.isEmpty() && slideOffset < 0.01) {
                            dismiss()
                        } else {
                            this@apply.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                })
            }
        }

    }

    /**
     * Called from the back-key handler in onResume.
     */
    private fun checkSelectedAddressList() {
        if (contactViewModel.selectedAddress.value.isEmpty())
            dismiss()
    }

    private fun setupRecyclerView() {
        with(binding.contactRecyclerView) {
            adapter = contactAdapter
        }
    }

    internal fun setAddress() {
        // Uses the same navigation as changeAddress but saves no contact id, so
        // HawkManager.contactId keeps whatever value it already had.
        val action = ContactSheetDirections.actionContactSheetToSerachFragment(fromWhere = NavigationSource.CONTACT)
        findNavController().safeNavigate(R.id.contactSheet, action)
    }

    internal fun changeAddress(contactId: String) {
        HawkManager.saveContactId(contactId)
        val action = ContactSheetDirections.actionContactSheetToSerachFragment(fromWhere = NavigationSource.CONTACT)
        findNavController().safeNavigate(R.id.contactSheet, action)
    }

    internal fun setLocation(placemark: Placemark, contactId: String, name: String, phoneNumber: String,systemAddress: String, savedIdentifier: String) {
        // savedAddress falls back to the contact name when the placemark has no title. The rebuilt
        // entry is marked selected.
        val address = ContactWithAddress(
            id = contactId,
            name = name,
            phoneNumber = phoneNumber.toString(),
            savedAddress = placemark.title ?: name,
            systemAddress = systemAddress,
            isSelect = true,
            savedIdentifier = savedIdentifier,
            placemark = placemark
        )


        // The placemark is stored under contactId. The contact reloads only in the callback, after
        // the insert has run.
        addressViewModel.insertAddressToRoom(placemark.copy(contactId = contactId)) {
            contactViewModel.reloadContact(address)
        }
    }

    internal fun dismissSheet() {
        val result = Bundle().apply {
            putString("result_key", "refreshSavedPlace")
        }
        // The key "second_sheet_result" and the "result_key" entry must match the listener
        // registered on the parent fragment manager. The result is posted before dismiss so it is
        // delivered while this sheet still belongs to that manager.
        parentFragmentManager.setFragmentResult("second_sheet_result", result)
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val bottomSheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.let {
            val layoutParams = it.layoutParams
            // Done in onStart, when the dialog's views exist, so the sheet container fills the
            // parent's height. If there are no layout params, the height is left unchanged.
            layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.requestLayout()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding once the view is gone, so nothing keeps the destroyed view hierarchy
        // alive.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        val dialog = dialog
        // Installed on every resume, replacing any earlier key listener on the dialog.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                // Back on key-down only dismisses when no contact is selected.
                // Otherwise the press is consumed and the sheet stays open.
                checkSelectedAddressList()
                true
            } else {
                // Other keys, and the back key's release, return false so the dialog handles them
                // as usual.
                false
            }
        }
    }
}
