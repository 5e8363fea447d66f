/*
 * Shows the user's saved places in a list with sticky section headers, and lets them select
 * places, delete them, open one, or add them to the current route. The fragment reacts to flows.
 * The saved-place list from savedPlaceViewModel drives the adapter and the empty field. The route
 * flow caches the latest route. Event flows from three view models become navigation, dialogs and
 * popups. Selection state lives in savedPlaceViewModel: the dialogs read the selection size when
 * they open, and onDestroy resets it. Opening contacts first passes a READ_CONTACTS check, which
 * falls back to a dialog that leads to app settings.
 */
package com.pridavik.mywayapp.savedPlace

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import android.widget.LinearLayout
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.MenuCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.common.view.setStatusBarTextColor
import com.pridavik.mywayapp.contact.PersonContacts
import com.pridavik.mywayapp.databinding.FragmentSavedPlaceBinding
import com.pridavik.mywayapp.db.entities.SavedPlace
import com.pridavik.mywayapp.models.route.enums.CallerScreen
import com.pridavik.mywayapp.models.step.Step
import com.pridavik.mywayapp.route.RouteViewModel
import com.pridavik.mywayapp.route.stopDetails.IStopDetailsViewModel
import com.pridavik.mywayapp.utils.date.DefaultDatesFormatter
import com.pridavik.mywayapp.utils.ext.safeNavigate
import com.pridavik.mywayapp.utils.ext.showContactMenu
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import unnamed.hideSoftKeyboard
import unnamed.onClick
import com.pridavik.mywayapp.models.route.Route

@AndroidEntryPoint
class SavedPlaceFragment :
    Hilt_SavedPlaceFragment<FragmentSavedPlaceBinding>(R.layout.fragment_saved_place) {
    /**
     * Created in onViewCreated; the sticky header lambdas and the list collector both read it, so
     * they must not run before it is assigned.
     */
    lateinit var savedPlaceAdapter: SavedPlaceAdapter
    /**
     * Holds the last non-null route emitted by routeViewModel; it stays uninitialized until the
     * first such emission.
     */
    private lateinit var route: Route
    /**
     * Built in onAttach because it needs a Context; it formats the route date in the add-to-route
     * popup.
     */
    private lateinit var formatter: DefaultDatesFormatter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        formatter = DefaultDatesFormatter(context)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        launchOnMain {
            routeViewModel.route.collectLatest {
                // A null emission returns early and keeps the previously cached route, so the
                // popup keeps showing the last known route.
                route = it ?: return@collectLatest
            }
        }
        // Reloads the saved places whenever another screen posts a result under this key. The
        // listener is tied to the view lifecycle, so it is removed when this view is destroyed.
        parentFragmentManager.setFragmentResultListener(
            "second_sheet_result",
            viewLifecycleOwner,
        ) { _, _ ->
            savedPlaceViewModel.loadInitialSavedPlaces()
        }
        binding.moreBtn.onClick { showMenu(it) }
        binding.savedPlaceViewModel = savedPlaceViewModel
        requireActivity().window.setStatusBarTextColor(false)
        savedPlaceViewModel.loadInitialSavedPlaces()

        // The adapter must exist before the item decoration and the list collector below use it;
        // reading the lateinit field earlier would throw.
        savedPlaceAdapter = SavedPlaceAdapter(requireContext(), routeViewModel, savedPlaceViewModel)
        setupRecyclerView()

        // View type 0 marks header rows. bindHeader casts the current list item, so a non-header
        // row at that position gets an empty title instead of failing.
        binding.savedPlaceRecyclerView.addItemDecoration(
            StickyHeaderItemDecoration(
                isHeader = { position ->
                    savedPlaceAdapter.getItemViewType(position) == 0
                },
                bindHeader = { headerBinding, position ->
                    val item = savedPlaceAdapter.currentList[position] as? SavedPlacesItem.Header
                    headerBinding.textTitle.text = item?.title ?: ""
                },
            ),
        )

        launchOnMain {
            stopDetailsViewModel.event.collect {
                when (it) {
                    IStopDetailsViewModel.Event.Cancel -> {
                        // Cancelling in stop details triggers a full reload, so the list matches
                        // the stored data after returning.
                        reload()
                    }
                }
            }
        }
        launchOnMain {
            savedPlaceViewModel.event.collect {
                when (it) {
                    is SavedPlaceViewModel.Event.CreateNewPlace -> {
                        createNewPlace(it.step)
                    }

                    is SavedPlaceViewModel.Event.OnClickFilter -> {
                    }

                    is SavedPlaceViewModel.Event.OnClickBackBtn -> {
                        // Navigates up only while this fragment is the current destination, so a
                        // late back event cannot pop a different screen.
                        val currentDestinationId = findNavController().currentDestination?.id
                        if (currentDestinationId == R.id.savedPlaceFragment) {
                            findNavController().navigateUp()
                        }
                    }

                    is SavedPlaceViewModel.Event.ShowDeleteConfirmationDialog -> {
                        // The count is read when the event arrives, so the dialog text reflects
                        // the selection at that moment.
                        val selectedAddress: Int = savedPlaceViewModel.selectedAddress.value.size
                        showDeleteConfirmationDialog(requireContext(), selectedAddress)
                    }

                    is SavedPlaceViewModel.Event.OnClickAddBtn -> {
                        // The empty view is only the anchor the popup drops down from.
                        addSelectedPlaceToCurrentRoute(binding.emptyView)
                    }

                    else -> {
                        // Any event not matched above closes this screen by navigating up;
                        // OnClickFilter is matched and deliberately does nothing.
                        dismissSheet()
                    }
                }
            }
        }
        launchOnMain {
            routeViewModel.event.collect {
                when (it) {
                    is RouteViewModel.Event.OpenContacts -> {
                        // A null contact list becomes an empty list before the menu is shown.
                        openUserContacts(it.contacts.orEmpty(), it.view)
                    }

                    is RouteViewModel.Event.OpenPhoneContacts -> {
                        openContactSheet()
                    }

                    is RouteViewModel.Event.ShowStepDetailsFromSavedPlace -> {
                        goToDetails(it.step, it.savedPlace)
                    }
                }
            }
        }

        launchOnMain {
            savedPlaceViewModel.savedPlaces2.collect {
                savedPlaceAdapter.submitList(it.ifEmpty { emptyList() })
                // The empty field is shown whenever the list has zero or one entries; for example,
                // a single-item list still shows it, and two items hide it.
                binding.emptyField.isVisible = if (it.size > 1) false else true
            }
        }
    }

    private fun showMenu(anchor: View) {
        val wrapper = ContextThemeWrapper(requireContext(), R.style.CustomPopupMenu)
        val popup = PopupMenu(wrapper, anchor)
        popup.menuInflater.inflate(R.menu.saved_place_popup_menu, popup.menu)

        val menu = popup.menu
        // Optional icons can only be turned on through the MenuBuilder implementation, so the cast
        // guards that call.
        if (menu is MenuBuilder) {
            menu.setOptionalIconsVisible(true)
            menu.setGroupDividerEnabled(true)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            popup.menu.setGroupDividerEnabled(true)
        }
        // Group dividers are enabled three ways: through MenuBuilder, the API 28+ Menu method, and
        // MenuCompat. That covers every menu implementation and API level this code can meet.
        MenuCompat.setGroupDividerEnabled(popup.menu, true)

        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.menu_filter -> makeFilter()
                R.id.menu_select -> makeSelect()
            }
            // Returning true consumes every click, including item ids not handled above.
            true
        }
        popup.gravity = Gravity.FILL_VERTICAL
        popup.show()
    }

    internal fun reload() {
        savedPlaceViewModel.loadInitialSavedPlaces()
    }

    private fun makeFilter() {
        Toast.makeText(requireContext(), "In Progress", Toast.LENGTH_SHORT).show()
    }

    private fun makeSelect() {
        savedPlaceViewModel.makeSelect()
    }

    private fun setupRecyclerView() {
        binding.savedPlaceRecyclerView.adapter = savedPlaceAdapter
    }

    internal fun openUserContacts(
        contact: List<PersonContacts>,
        view: View,
    ) {
        showContactMenu(view, contact)
    }

    internal fun goToDetails(
        step: Step,
        savedPlace: SavedPlace,
    ) {
        // The step is handed to the view model before navigating, and it is also passed in the
        // navigation arguments.
        stopDetailsViewModel.setStep(step, CallerScreen.SavedPlaceFragment, savedPlace)
        val action =
            SavedPlaceFragmentDirections.actionSavedPlaceFragmentToStopDetailsFragment(
                step,
                CallerScreen.SavedPlaceFragment,
                savedPlace,
            )
        findNavController().safeNavigate(R.id.savedPlaceFragment, action)
    }

    internal fun openContactSheet() {
        checkContactPermission()
    }

    /**
     * Lives only as long as this fragment instance, so a recreated fragment asks the system again
     * before falling back to the settings dialog.
     */
    private var permissionRequested = false

    private fun checkContactPermission() {
        val hasPermission =
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_CONTACTS,
            ) ==
                PackageManager.PERMISSION_GRANTED
        // shouldShowRequestPermissionRationale is false both before the first request and after a
        // permanent denial, so the system prompt is also shown once before the settings dialog.
        val shouldShow =
            ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(),
                Manifest.permission.READ_CONTACTS,
            )
        // Navigation to the contact sheet happens only on a call made while the permission is
        // already granted.
        if (hasPermission) {
            val action = SavedPlaceFragmentDirections.actionSavedPlaceFragmentToContactSheet()
            findNavController().safeNavigate(R.id.savedPlaceFragment, action)
        } else {
            // The system prompt is requested when a rationale is due or no request has been made
            // yet. Otherwise, for example on a second call after a denial with no rationale, the
            // settings dialog is shown.
            if (shouldShow || !permissionRequested) {
                permissionRequested = true
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(Manifest.permission.READ_CONTACTS),
                    100,
                )
            } else {
                showPermissionDeniedDialog()
            }
        }
    }

    internal fun createNewPlace(step: Step) {
        // A null saved place tells the stop details screen it is creating a new place rather than
        // editing an existing one.
        stopDetailsViewModel.setStep(step, CallerScreen.SavedPlaceFragment, null)
        val action =
            SavedPlaceFragmentDirections.actionSavedPlaceFragmentToStopDetailsFragment(
                step,
                CallerScreen.SavedPlaceFragment,
                null,
            )
        findNavController().safeNavigate(R.id.savedPlaceFragment, action)
    }

    private fun showPermissionDeniedDialog() {
        val builder =
            MaterialAlertDialogBuilder(requireContext())
                .setMessage(getString(R.string.contact_authorization_description))
                .setPositiveButton(R.string.misc_settings) { _, _ ->
                    requestPermission()
                }.setNegativeButton(R.string.app_cancel) { dialog, _ ->
                    dialog.dismiss()
                }.setCancelable(false)
        builder.create().show()
    }

    private fun requestPermission() {
        // Opens this app's own details page in system settings, where the user can grant the
        // contacts permission by hand.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", requireContext().packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    fun showDeleteConfirmationDialog(
        context: Context,
        numberOfPlaces: Int,
    ) {
        // The count fills both the message and the positive button label; for example, 3 selected
        // places gives "3" in each.
        val dialog =
            MaterialAlertDialogBuilder(context)
                .setMessage(
                    context.getString(R.string.saved_places_delete_message, numberOfPlaces),
                )
                .setPositiveButton(
                    context.getString(
                        R.string.saved_places_action_delete,
                        numberOfPlaces.toString(),
                    ),
                ) { dialog, _ ->
                    savedPlaceViewModel.deleteSelectedPlaces()
                    // Deletion runs in the view model before the dialog closes; the list refreshes
                    // through the savedPlaces2 collector.
                    dialog.dismiss()
                }
                .setNegativeButton(context.getString(R.string.app_cancel)) { dialog, _ ->
                    dialog.dismiss()
                }
                .create()

        // Dialog buttons exist only once the dialog is shown, so the red tint is applied in the
        // show listener.
        dialog.setOnShowListener {
            val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            positiveButton?.setTextColor(ContextCompat.getColor(context, R.color.red))
        }

        dialog.show()
    }

    fun addSelectedPlaceToCurrentRoute(anchorView: View) {
        val inflater = LayoutInflater.from(anchorView.context)
        // The view is inflated without a parent because the PopupWindow hosts it, and its size
        // comes from the WRAP_CONTENT parameters.
        val popupView = inflater.inflate(R.layout.item_bottom_sheet_menu, null)

        val titleText = popupView.findViewById<TextView>(R.id.titleText)
        val subtitleText = popupView.findViewById<TextView>(R.id.subtitleText)
        val itemContainer = popupView.findViewById<LinearLayout>(R.id.itemContainer)

        // If no route has arrived yet, nothing is shown at all.
        if (!::route.isInitialized) return
        titleText.text = route.name
        subtitleText.text = formatter.localizedDateTimeString(route.createdAt)

        val popupWindow =
            PopupWindow(
                popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true,
            ).apply {
                // A non-null background together with outside touch lets a tap outside the
                // focusable popup dismiss it.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                isOutsideTouchable = true
                elevation = 8f
            }

        itemContainer.setOnClickListener {
            savedPlaceViewModel.addSelectedPlaceToCurrentRoute(savedPlaceViewModel.selectedAddress.value)
            popupWindow.dismiss()

            // The count is read after the add call. It picks the plural form, for example one form
            // for 1 and another for 5, and is then inserted with the route name into the snackbar
            // text.
            val placesCount = savedPlaceViewModel.selectedAddress.value.size
            val message =
                getString(
                    R.string.saved_places_added_to_route,
                    resources.getQuantityString(
                        R.plurals.saved_places_number_of_places_places,
                        placesCount,
                        placesCount,
                    ),
                    route.name,
                )
            val messageColorInt = ContextCompat.getColor(requireContext(), R.color.snaceBarColor)
            val textColorInt = ContextCompat.getColor(requireContext(), R.color.white)
            val snackbar = Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)
            snackbar.setBackgroundTint(messageColorInt)
                .setTextColor(textColorInt)
                .show()
        }

        // The offsets are in pixels, shifting the popup 16 right and 32 down from the anchor's
        // bottom-left corner.
        popupWindow.showAsDropDown(anchorView, 16, 32)
    }

    internal fun dismissSheet() {
        findNavController().navigateUp()
    }

    override fun onResume() {
        super.onResume()
        // Hides any keyboard left open, for example when returning from another screen.
        requireView().hideSoftKeyboard()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the selection in the view model, updates the selected-count state and hides the
        // selection field. Selection mode therefore does not survive this fragment; the binding is
        // released last.
        savedPlaceViewModel.selectedAddress.value.clear()
        savedPlaceViewModel.controlSelectedTextCount()
        savedPlaceViewModel.isVisibleSelectedField.value = false
        _binding = null
    }
}
