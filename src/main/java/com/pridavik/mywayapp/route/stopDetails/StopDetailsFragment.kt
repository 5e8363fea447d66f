/*
 * Runs a full-screen, draggable sheet for editing one route stop: its color tint, apartment kind,
 * contacts and tracking IDs, plus deleting it and jumping to search. Stops emitted by
 * routeViewModel.newSelectedStop are passed into stopDetailsViewModel, and its stepContacts flow
 * feeds both contactAdapter and the view model's own contactList. Events from stopDetailsViewModel
 * become dialogs, popup menus, bottom-sheet pickers or navigation, so the view model decides and
 * the fragment only shows. Picking a contact runs in order: permission check, permission result,
 * the system contact picker, onActivityResult, then retrieveContactDetails. Dismissing the sheet
 * clears the route view model's new selected address.
 */
package com.pridavik.mywayapp.route.stopDetails

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.Settings
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.common.view.CommonEvent
import com.pridavik.mywayapp.common.view.showHelp
import com.pridavik.mywayapp.contact.ContactAdapter
import com.pridavik.mywayapp.contact.ContactServiceType
import com.pridavik.mywayapp.contact.PersonContacts
import com.pridavik.mywayapp.databinding.FragmentStopDetailsBinding
import com.pridavik.mywayapp.db.entities.Apartment
import com.pridavik.mywayapp.models.placemark.global.enums.ApartmentKind
import com.pridavik.mywayapp.models.placemark.global.enums.getName
import com.pridavik.mywayapp.models.route.enums.NavigationSource
import com.pridavik.mywayapp.models.step.enums.Tint
import com.pridavik.mywayapp.timePickers.NumberFragmentForStop
import com.pridavik.mywayapp.timePickers.SpinnerTimeSheet
import com.pridavik.mywayapp.utils.ListUtils
import com.pridavik.mywayapp.utils.ext.safeNavigate
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import unnamed.applyBackgroundTintList
import unnamed.applyFilter
import unnamed.onClick

@AndroidEntryPoint
class StopDetailsFragment : Hilt_StopDetailsFragment<FragmentStopDetailsBinding>(R.layout.fragment_stop_details), ColorAdapter.OnClickListener {

    /**
     * Assigned in onViewCreated; this fragment is its click listener, so taps on a swatch come
     * back through onClick.
     */
    private lateinit var colorAdapter: ColorAdapter
    override val isFullScreen = true

    /**
     * Request codes that tell the permission result apart from the contact-picker result; they
     * only need to differ from each other.
     */
    companion object {
        const val CONTACT_PERMISSION_REQUEST = 100
        const val PICK_CONTACT_REQUEST = 101
    }

    override val isDraggable: Boolean
        get() = true

    private lateinit var contactAdapter: ContactAdapter

    /**
     * Built on first use, which is when onViewCreated creates the color adapter.
     */
    private val colors by lazy { ListUtils.getColorList() }
    private val args: StopDetailsFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resizes the sheet's window when the keyboard opens so the focused contact field can stay
        // on screen.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        contactAdapter = ContactAdapter(stopDetailsViewModel)
        binding.contactRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.contactRecyclerView.adapter = contactAdapter

        binding.contact.onClick{
            binding.contactNameField.visibility = View.VISIBLE
        }

        binding.addContactBtn.onClick{
            checkContactPermission()
        }

        binding.stopDetailsVM = stopDetailsViewModel
        // The palette starts with the tint of the step passed in the navigation arguments, not the
        // view model's current tint.
        colorAdapter = ColorAdapter(ColorData(colors, args.step.task.tint.colorResId), this)
        binding.colorRecyclerView.layoutManager =
            GridLayoutManager(requireContext(), 5)
        binding.colorRecyclerView.adapter = colorAdapter

        launchOnMain {
            routeViewModel.newSelectedStop.collectLatest { stop ->
                if (stop?.id.isNullOrBlank()) return@collectLatest
                stopDetailsViewModel.updateSelectedStop(stop)
            }
        }

        launchOnMain {
            stopDetailsViewModel.stepContacts.collectLatest { stepContacts ->
                delay(200)

                // A null or empty list becomes one blank Mobile entry so there is always an input
                // row; the view model's contactList is kept equal to what the adapter shows.
                if(stepContacts.isNullOrEmpty()){
                    contactAdapter.submitList(listOf(PersonContacts(service = ContactServiceType.Mobile, userIdentifier = "")))
                    stopDetailsViewModel.contactList = listOf(PersonContacts(service = ContactServiceType.Mobile, userIdentifier = "")).toMutableList()
                } else {
                    contactAdapter.submitList(stepContacts)
                    stopDetailsViewModel.contactList = stepContacts.toMutableList()
                }
            }
        }


        launchOnMain {
            // Plain collect, not collectLatest, so each event is handled fully and in order.
            stopDetailsViewModel.event.collect { event ->
                when (event) {
                    IStopDetailsViewModel.Event.ShowApartment -> showApartment(binding.btnApartment)
                    IStopDetailsViewModel.Event.ShowNumberPicker -> {
                        NumberFragmentForStop().show(childFragmentManager, "bottomSheetTag")
                    }
                    IStopDetailsViewModel.Event.ShowSpinnerNumberPicker -> {
                        SpinnerTimeSheet().show(childFragmentManager, "bottomSheetTag")
                    }
                    IStopDetailsViewModel.Event.ShowSearchSearch -> goToSearch()
                    IStopDetailsViewModel.Event.ShowConfirmationDialogForSearch -> showDialog(requireContext())
                    IStopDetailsViewModel.Event.ShowDeleteAlert -> showDeleteAlertDialog()
                    IStopDetailsViewModel.Event.Cancel -> dismiss()
                    IStopDetailsViewModel.Event.ShowTrackingId -> {
                        updateTrackingIdDialog()
                    }

                    is CommonEvent.ShowHelpDialog -> {
                        requireContext().showHelp(event.data)
                    }
                    is IStopDetailsViewModel.Event.OpenMenu -> openMenu(event.position, event.view)

                    is IStopDetailsViewModel.Event.AddContact -> addContact(event.position, event.view)

                    is IStopDetailsViewModel.Event.LoadContacts -> loadContacts(event.personContacts)
                    is IStopDetailsViewModel.Event.LoadChangedContacts -> loadContacts(event.personContacts, event.position)
                    is IStopDetailsViewModel.Event.RefreshContacts -> refreshContacts(event.personContacts)
                }
            }
        }

        // updateColorButton casts this background to GradientDrawable, so it must stay a shape
        // drawable or that cast throws.
        binding.colorBtn.setBackgroundResource(R.drawable.tab_layout_background_selected)
        binding.colorBtn.onClick {
            updateColorButton(binding.colorRecyclerView.isGone)
        }
        // Starts collapsed: the list is hidden, the button has no fill and the icon takes the
        // current tint.
        updateColorButton(false)
    }

    /**
     * item is a color resource id from the palette; the list stays open and only the button fill
     * follows the new tint.
     */
    override fun onClick(item: Int) {
        val tint = Tint.fromColorResId(item)
        stopDetailsViewModel.setTintColor(tint)
        binding.colorBtn.applyBackgroundTintList(tint.colorResId)
    }

    /**
     * isGone is the list's state before the toggle. If the list was hidden (true), it is shown,
     * the button is filled with the tint and the icon turns white; if it was visible (false), it
     * is hidden, the fill is cleared and the icon takes the tint. The border always uses the tint
     * color.
     */
    private fun updateColorButton(isGone: Boolean) {
        val tint = stopDetailsViewModel.tintColor.value

        // The list is shown when it was hidden before, and hidden otherwise
        binding.colorRecyclerView.isVisible = isGone
        binding.colorBtn.applyBackgroundTintList(if (isGone) tint.colorResId else null)
        binding.colorImage.applyFilter(if (isGone) R.color.white else tint.colorResId)

        (binding.colorBtn.background as GradientDrawable).apply {
            setStroke(
                resources.getDimensionPixelSize(R.dimen.strokeWith),
                tint.getColor(requireContext())
            )
        }
    }


    /**
     * The stop is deleted only from the positive button; cancel just closes the dialog.
     */
    internal fun showDeleteAlertDialog() {

        MaterialAlertDialogBuilder(requireContext())
            .setMessage(getString(R.string.step_delete_action_confirmation_title))
            .setPositiveButton(getString(R.string.step_action_delete)) { _, _ ->
                stopDetailsViewModel.deleteStop()
            }.setNegativeButton(getString(R.string.app_cancel)) { dialog, _ ->
                dialog.dismiss()
            }.show()

    }

    /**
     * On assign, tracking IDs are applied to all, a confirmation snackbar is shown, and then the
     * dialog is closed.
     */
    internal fun updateTrackingIdDialog() {
        val alertDialogView: View =
            layoutInflater.inflate(R.layout.tracking_id_dialog, null)
        val assignBtn = alertDialogView.findViewById<Button>(R.id.assignBtn)
        val cancelBtn = alertDialogView.findViewById<Button>(R.id.cancelBtnTrackingId)
        val alertDialog: AlertDialog = MaterialAlertDialogBuilder(requireContext())
            .setView(alertDialogView).show()

        assignBtn.setOnClickListener {
            stopDetailsViewModel.assignTrackingIdsToAll()
            val successMessage = getString(R.string.job_update_tracking_id_success)
            showTopSnackBar(successMessage)
            alertDialog.dismiss()
        }

        cancelBtn.setOnClickListener {
            alertDialog.dismiss()
        }
    }

    private fun showTopSnackBar(message: String) {

        // Anchored to the sheet's root view so the message shows inside the sheet.
        val snackbar = Snackbar.make(binding.stopDetails, message, Snackbar.LENGTH_LONG)

        val snackbarView = snackbar.view
        val layoutParams = snackbarView.layoutParams as ViewGroup.MarginLayoutParams

        layoutParams.topMargin = layoutParams.topMargin
        snackbarView.layoutParams = layoutParams


        snackbar.show()
    }

    /**
     * Each ApartmentKind is added under its localized name, and a tap maps the item's title back
     * to its kind through the map. If two kinds had the same name, the map would keep only the
     * later kind.
     */
    internal fun showApartment(view: View) {
        val menu = PopupMenu(ContextThemeWrapper(requireContext(),R.style.CustomPopupMenu), view)
        val menuBuilder = menu.menu as? androidx.appcompat.view.menu.MenuBuilder
        menuBuilder?.setOptionalIconsVisible(true)

        val apartments: MutableMap<CharSequence, ApartmentKind> = mutableMapOf()

        ApartmentKind.values().forEach { kind ->
            val key = kind.getName(requireContext())
            apartments[key] = kind

            menu.menu.add(key)
        }
        menu.setOnMenuItemClickListener { item ->
            val apartment = apartments[item.title]

            return@setOnMenuItemClickListener if (apartment != null) {
                // The new apartment has no number, and its name is the enum constant's name, not
                // the localized title.
                stopDetailsViewModel.setApartment(
                    Apartment(
                        kind = apartment,
                        number = null,
                        name = apartment.name
                    )
                )

                true
            } else {
                // Returning false leaves a tap on an unknown title unhandled.
                false
            }
        }

        menu.show()
    }

    internal fun goToSearch() {
        // Passes this fragment's destination id along with the action and tells the search screen
        // that it was opened from stop details.
        findNavController().safeNavigate(
            R.id.stopDetailsFragment,
            StopDetailsFragmentDirections.actionStopDetailsFragmentToSearchFragment(
                NavigationSource.STOP_DETAILS
            )
        )
    }

    override fun shouldApplyDimAmount(): Boolean = false

    /**
     * Clears the route view model's new selected address whenever the sheet closes, whether by
     * cancel, delete or swipe.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        routeViewModel.makeClearNewSelectedAddress()
    }

    /**
     * Opens the same contact menu as addContact; position is used only by the delete item.
     */
    internal fun openMenu(position: Int, view: View) {
        contactMenu(view, position)
    }


    internal fun addContact(position: Int, view: View) {
        contactMenu(view, position)
    }

    private fun contactMenu(view: View,  position: Int) {
        val menu = PopupMenu(ContextThemeWrapper(requireContext(),R.style.CustomPopupMenu), view)
        menu.menuInflater.inflate(R.menu.contact_menu, menu.menu)
        val menuBuilder = menu.menu as? androidx.appcompat.view.menu.MenuBuilder

        menuBuilder?.apply {
            setOptionalIconsVisible(true)

            // Group dividers need API 28 (P) or newer; older devices show the menu without them.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                menu.menu.setGroupDividerEnabled(true)
            }
        }
        menu.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.phone -> stopDetailsViewModel.addNewContact(ContactServiceType.Phone)
                    R.id.mobile -> stopDetailsViewModel.addNewContact(ContactServiceType.Mobile)
                    R.id.email -> stopDetailsViewModel.addNewContact(ContactServiceType.Email)
                    R.id.instagram -> stopDetailsViewModel.addNewContact(ContactServiceType.Instagram)
                    R.id.telegram -> stopDetailsViewModel.addNewContact(ContactServiceType.Telegram)
                    R.id.facebook -> stopDetailsViewModel.addNewContact(ContactServiceType.Facebook)
                    R.id.whatsapp -> stopDetailsViewModel.addNewContact(ContactServiceType.Whatsapp)
                    R.id.deleteContact -> stopDetailsViewModel.removeContact(position)
                }
                // Any item counts as handled, including ids this when does not list.
                true
        }
        menu.gravity = Gravity.FILL_VERTICAL
        menu.show()
    }

    /**
     * With READ_CONTACTS already granted the picker opens at once; otherwise the answer arrives in
     * onRequestPermissionsResult under CONTACT_PERMISSION_REQUEST.
     */
    private fun checkContactPermission() {
        val context = requireContext()

        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_CONTACTS)
            == PackageManager.PERMISSION_GRANTED
        ) {
            pickContact()
        } else {
            // Permission is not granted, request it from the user
            requestPermissions(
                arrayOf(android.Manifest.permission.READ_CONTACTS),
                CONTACT_PERMISSION_REQUEST
            )
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Other request codes and an empty result, as from an interrupted request, are ignored.
        if (requestCode != CONTACT_PERMISSION_REQUEST || grantResults.isEmpty()) return
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pickContact()
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), android.Manifest.permission.READ_CONTACTS)) {
            showPermissionDeniedDialog()
        }
    }


    private fun showPermissionDeniedDialog() {
       // Not cancelable, so it can only be closed with Settings or Cancel.
       val dialog = MaterialAlertDialogBuilder(requireContext())
            .setMessage(getString(R.string.contact_authorization_description))
            .setPositiveButton(R.string.misc_settings) { _, _ -> requestPermission() }
            .setNegativeButton(R.string.app_cancel) { dialog, _ -> dialog.dismiss() }
           .setCancelable(false)
           .create()

        dialog.show()
    }

    private fun requestPermission() {
        // Opens this app's own details page in system settings, where the user can grant the
        // permission by hand.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", requireContext().packageName, null)
        intent.data = uri
        startActivity(intent)
    }


    internal fun refreshContacts(personContacts: List<PersonContacts>?) {
        // notifyDataSetChanged rebinds every row no matter what the list diff finds.
        contactAdapter.submitList(personContacts)
        contactAdapter.notifyDataSetChanged()
    }

    /**
     * After the list is committed, the row at position (or the last row if position is null) gets
     * focus and the keyboard. For example, with three contacts and no position the index is 2; an
     * empty list gives -1 and nothing is focused.
     */
    internal fun loadContacts(personContacts: List<PersonContacts>?, position: Int? = null) {
        contactAdapter.submitList(personContacts) {
            if (personContacts != null) {
                val indexToFocus = position ?: personContacts.size - 1

                if (indexToFocus >= 0) {
                    // Posted so the RecyclerView has laid out the new rows; if the row has no view
                    // holder yet, the post returns without focusing.
                    binding.contactRecyclerView.post {
                        val holder = binding.contactRecyclerView.findViewHolderForAdapterPosition(indexToFocus)
                        val layout = (holder as? ContactAdapter.ContactViewHolder)?.binding ?: return@post
                        layout.contactNumberText.requestFocus()
                        showKeyboard(layout.contactNumberText)
                    }
                }
            }
        }
        contactAdapter.notifyDataSetChanged()
    }

    /**
     * The chosen contact's URI comes back in onActivityResult under PICK_CONTACT_REQUEST.
     */
    private fun pickContact() {
        val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
        startActivityForResult(intent, PICK_CONTACT_REQUEST)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, a missing URI or another request code is ignored; only a URI is passed
        // to the view model for reading details.
        if (requestCode == PICK_CONTACT_REQUEST && resultCode == Activity.RESULT_OK) {
            val contactUri: Uri? = data?.data
            contactUri?.let {
                stopDetailsViewModel.retrieveContactDetails(it)
            }
        }
    }

    /**
     * Posted to the field so focus and the keyboard request run after pending layout;
     * SHOW_IMPLICIT asks softly rather than forcing the keyboard.
     */
    private fun showKeyboard(editText: EditText) {
        val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        editText.post {
            editText.requestFocus()
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }


    /**
     * Asks for confirmation before going to search; only the positive button navigates, and it
     * then closes the dialog.
     */
    internal fun showDialog(context: Context) {
        MaterialAlertDialogBuilder(context)
            .setMessage(context.getString(R.string.saved_places_location_warning_title))
            .setPositiveButton(context.getString(R.string.saved_places_location_warning_action)) { dialog, _ ->
                goToSearch()
                dialog.dismiss()
            }
            .setNegativeButton(context.getString(R.string.app_cancel)) { dialog, _ ->
                dialog.dismiss()
            }.show()
    }


}
