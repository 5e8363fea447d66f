/*
 * Shows the device's contacts in a list with sticky letter headers, and lets the user attach an
 * address to a contact and add it as a route stop. The list and one-off events both come from
 * contactViewModel. The events lead either to the address-edit screen or to saving a placemark for
 * a contact, and that placemark is also added to the search state and the route. onResume gates
 * all contact loading behind the READ_CONTACTS permission, so initialize runs only once the
 * permission is granted.
 */
package com.pridavik.mywayapp.savedPlace.contact

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.databinding.FragmentContactBinding
import com.pridavik.mywayapp.db.entities.ContactData
import com.pridavik.mywayapp.db.entities.ContactWithAddress
import com.pridavik.mywayapp.db.entities.Placemark
import com.pridavik.mywayapp.db.entities.toJobStep
import com.pridavik.mywayapp.models.response.BaseResponse
import com.pridavik.mywayapp.models.route.enums.NavigationSource
import com.pridavik.mywayapp.savedPlace.StickyHeaderItemDecoration
import com.pridavik.mywayapp.search.SearchFragmentDirections
import com.pridavik.mywayapp.search.SearchViewModel
import com.pridavik.mywayapp.utils.HawkManager
import com.pridavik.mywayapp.utils.ext.filterValidItems
import com.pridavik.mywayapp.utils.ext.isNetworkAvailable
import com.pridavik.mywayapp.utils.ext.performHaptic
import com.pridavik.mywayapp.utils.ext.safeNavigate
import com.pridavik.mywayapp.utils.UiEvent
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import unnamed.ViewExt

@AndroidEntryPoint
class ContactFragment : Hilt_ContactFragment<FragmentContactBinding>(R.layout.fragment_contact) {

    /**
     * Scoped to the activity, so the step and address lists filled in createNewStop are shared
     * with the other fragments that use SearchViewModel.
     */
    private val searchViewModel: SearchViewModel by activityViewModels()
    /**
     * Keeps contactViewModel.initialize from running again on later resumes of this fragment
     * instance.
     */
    private var isInitialized = false
    /**
     * The first denied resume asks the system for the permission; each denied resume after that
     * shows the settings dialog instead.
     */
    private var permissionRequested = false

    lateinit var contactAdapter: ContactAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.performHaptic()

        binding.contactViewModel = contactViewModel
        contactViewModel.callerFragment.value = CallerScreen.CONTACT_FRAGMENT
        contactAdapter = ContactAdapter(contactViewModel)

        // RecyclerView setup
        setupRecyclerView()

        // Items whose view type is 0 are headers. If the item at that position is not a Header,
        // the header text is set to an empty string.
        binding.contactRecyclerView.addItemDecoration(
            StickyHeaderItemDecoration(
                isHeader = { position ->
                    contactAdapter.getItemViewType(position) == 0
                },
                bindHeader = { headerBinding, position ->
                    val item = contactAdapter.currentList[position] as? PhoneContactItem.Header
                    headerBinding.textTitle.text = item?.title ?: ""
                }
            )
        )

        // Tied to the view lifecycle, so collection stops when the view is destroyed;
        // collectLatest drops a pending submit when a newer list arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            contactViewModel.allContacts.collectLatest { flattenedList ->
                contactAdapter.submitList(flattenedList)
            }
        }

        // Observe events
        launchOnMain {
            contactViewModel.event.collect { event ->
                when (event) {
                    is ContactViewModel.Event.SetAddress -> {
                        setAddress(event.contactData)
                    }

                    is ContactViewModel.Event.SetLocation -> {
                        // The contact id is read from HawkManager, which changeAddress writes with
                        // saveContactId before opening the edit screen, not taken from the event.
                        setLocation(
                            event.placemark,
                            HawkManager.contactId,
                            event.name,
                            event.phoneNumber,
                            event.systemAddress,
                            event.savedIdentifier
                        )
                    }

                    is ContactViewModel.Event.ChangeAddress -> {
                        changeAddress(event.contactId)
                    }
                }
            }
        }

        launchOnMain {
            searchViewModel.address.collectLatest { event ->
                when (event) {
                    is UiEvent.Loading, is UiEvent.Empty -> Unit

                    is UiEvent.Success<*> -> {
                        val data = event.data as? BaseResponse<*>
                        val features = data?.items?.filterValidItems()

                        features?.isEmpty()
                    }

                    is UiEvent.Error<*> -> {
                        requireContext().isNetworkAvailable()
                    }

                    else -> Unit
                }
            }
        }
    }

    private fun setupRecyclerView() {
        binding.contactRecyclerView.adapter = contactAdapter
    }

    /**
     * Navigates with the parent fragment's controller; requireParentFragment throws if this
     * fragment has no parent.
     */
    private fun setAddress(contactData: ContactData?) {
        val action =
            SearchFragmentDirections
                .actionSerachFragmentToEditAddressFragment(NavigationSource.CONTACT, contactData)
        requireParentFragment().findNavController().navigate(action)
    }

    /**
     * The id must be stored before navigating, because the edit screen gets null contact data and
     * setLocation later reads the id back from HawkManager.
     */
    private fun changeAddress(contactId: String) {
        HawkManager.saveContactId(contactId)
        val action = SearchFragmentDirections.actionSerachFragmentToEditAddressFragment(NavigationSource.CONTACT, null)

        // Passes the search destination id to safeNavigate together with the action.
        findNavController().safeNavigate(R.id.serachFragment, action)
    }

    private fun setLocation(
        placemark: Placemark,
        contactId: String,
        name: String,
        phoneNumber: String,
        systemAddress: String,
        savedIdentifier: String
    ) {
        // If the placemark has no title, the contact's name is used as the title, so a placemark
        // with a null title saved for a contact named Ann gets the title Ann.
        val contact =
            ContactWithAddress(
                contactId,
                name,
                savedIdentifier,
                phoneNumber.toString(),
                systemAddress,
                placemark.title ?: name,
                true,
                placemark
            )

        // The stored placemark carries the contact id. The contact is reloaded in the callback,
        // but createNewStop below is called without waiting for it.
        addressViewModel.insertAddressToRoom(placemark.copy(contactId = contactId)){
            contactViewModel.reloadContact(contact)
        }

        val contactData = ContactData(contact.name, contact.savedIdentifier)
        // The !! cannot fail here, because contact was built from the non-null placemark
        // parameter.
        createNewStop(contact.placemark!!, contactData)
    }

    private fun createNewStop(
        address: Placemark,
        contactData: ContactData?
    ) {
        // Requires routeViewModel.route to hold a value; a null route throws here.
        val copyStep = address.toJobStep(
            routeViewModel.route.value!!,
            contactData
        ).copy()
        // The same step object goes into both searchViewModel.newStepsList and the route, and the
        // address is added to both address lists.
        searchViewModel.newStepsList.add(copyStep)
        searchViewModel.addAddressToList(address)
        searchViewModel.addAddressToSelectedList(address)
        routeViewModel.addStep(copyStep)
    }

    private fun checkContactPermission() {
        val context = requireContext()
        val activity = requireActivity()
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            contactViewModel.initialize(addressViewModel, searchViewModel, routeViewModel)
        } else {
            // The request dialog is shown once per screen; after that the user is sent to the app
            // settings screen.
            if (!permissionRequested) {
                permissionRequested = true
                // The request is made through the activity, so the result goes to the activity's
                // permission callback. The request code is 100.
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.READ_CONTACTS),
                    100
                )
            } else {
                showPermissionDeniedDialog()
            }
        }
    }

    private fun showPermissionDeniedDialog() {
        // Not cancelable, so the user must pick either Settings or Cancel to close it.
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setMessage(getString(R.string.contact_authorization_description))
            .setPositiveButton(R.string.misc_settings) { _, _ ->
                requestPermission()
            }
            .setNegativeButton(R.string.app_cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setCancelable(false)
            .create()
        dialog.show()
    }

    private fun requestPermission() {
        // Opens the system details screen for this app's own package, where the user can grant the
        // permission by hand.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", requireContext().packageName, null)
        }
        startActivity(intent)
    }

    /**
     * Runs on every resume, so returning from the settings screen with the permission now granted
     * starts initialization here.
     */
    override fun onResume() {
        super.onResume()
        // Hides the soft keyboard for this fragment's view on every resume.
        ViewExt.hideSoftKeyboard(requireView())

        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            if (!isInitialized) {
                contactViewModel.initialize(addressViewModel, searchViewModel, routeViewModel)
                isInitialized = true
            }
        } else {
            // Reached only when the permission is missing, so checkContactPermission's granted
            // branch does not run from here.
            checkContactPermission()
        }
    }
}
