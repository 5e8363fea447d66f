/*
 * Shows saved routes in a paged list grouped under date headers, and lets each route be opened,
 * continued, renamed, duplicated, exported or deleted. onViewCreated builds the adapter and the
 * scroll listener, then collects the subclass's route flow. Each emitted list goes through
 * createSectionedList, which sorts and groups it into header and route rows before it is handed to
 * the adapter. Item clicks and popup-menu choices call view-model methods and usually navigate to
 * the main screen. Duplication and sharing go through routeViewModel, while paging, selection,
 * renaming and deletion go through the abstract viewModel.
 */
package com.pridavik.mywayapp.route.routes

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.view.MenuCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.common.view.BaseFragment
import com.pridavik.mywayapp.common.view.shareTheApp
import com.pridavik.mywayapp.databinding.FragmentComplatedRoutesBinding
import com.pridavik.mywayapp.models.route.Route
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest

/**
 * Subclasses choose which routes appear by supplying viewModel. The fragment is its own click
 * listener for adapter rows.
 */
abstract class SavedRoutesFragment : BaseFragment<FragmentComplatedRoutesBinding>(R.layout.fragment_complated_routes), RouteAdapter.OnItemClickRoute {
    abstract val viewModel: PagingViewModel
    /**
     * Assigned in onViewCreated before setupRecyclerView runs, because setupRecyclerView attaches
     * it to the RecyclerView.
     */
    lateinit var routeAdapter: RouteAdapter

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment fills both constructor arguments.
        routeAdapter = RouteAdapter(
            this@SavedRoutesFragment,
            this@SavedRoutesFragment,
        )

        setupRecyclerView()
            // collectLatest cancels the handling of an older list if a newer one arrives, so only
            // the latest list is submitted.
            launchOnMain {
                viewModel.routes.collectLatest { routeList ->
                    binding.completedList.isVisible = routeList.isNotEmpty()
                    val routes = if (routeList.isEmpty()) emptyList() else routeList
                    routeAdapter.submitList(createSectionedList(routes))
                    // The placeholder reads the flow's current value, not the emitted list. It
                    // appears only when that value is empty and the subclass enables showEmpty.
                    binding.emptyField.isVisible = viewModel.routes.value.isEmpty() && viewModel.showEmpty
                }
            }

        launchOnMain {
            // A null value means nothing is waiting to be shared. Clearing the event after sharing
            // stops the same text from opening the share sheet again on a later emission.
            routeViewModel.shareEvent.collect { shareText ->
                shareText?.let {
                    requireActivity().shareTheApp(it)
                    routeViewModel.clearShareEvent()
                }
            }
        }

        // Called after both collectors are launched, so the first loaded data is already observed.
        viewModel.loadInitialData()
    }

    private fun setupRecyclerView() {
        binding.routesRecyclerView.apply {
            adapter = routeAdapter
        }

        binding.routesRecyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int,
                ) {
                    super.onScrolled(recyclerView, dx, dy)

                    // The cast assumes the list uses a LinearLayoutManager. Any other layout
                    // manager would throw here.
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val totalItemCount = layoutManager.itemCount
                    val lastVisibleItem =
                        layoutManager.findLastVisibleItemPosition()

                    // Prefetches when the last visible row is within five of the end. For example,
                    // with 40 items and row 35 visible, 40 <= 40 and loadMore runs. This repeats
                    // on every scroll callback inside that window.
                    if (totalItemCount <= (lastVisibleItem + 5)) {
                        viewModel.loadMore()
                    }
                }
            },
        )
    }

    /**
     * Selecting the route before navigating lets the main screen read the chosen route from the
     * view model.
     */
    override fun onClickRoute(item: Route) {
        viewModel.select(item)
        findNavController().navigate(R.id.action_routeFragment_to_mainFragment)
    }

    /**
     * Does the same as onClickRoute: select the route, then go to the main screen.
     */
    override fun onClickContinueRoute(item: Route) {
        viewModel.select(item)
        findNavController().navigate(R.id.action_routeFragment_to_mainFragment)
    }

    private fun showDuplicateRouteDialog(route: Route) {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(getString(R.string.saved_routes_duplicate_confirmation_message, route.name))
            .setPositiveButton(getString(R.string.route_action_duplicate)) { _, _ ->
                routeViewModel.duplicateRoute(route)
                // Navigation happens first, and the confirmation Snackbar is shown afterwards,
                // anchored to this fragment's root view.
                findNavController().navigate(R.id.action_routeFragment_to_mainFragment)
                val colorSubtitle = ContextCompat.getColor(requireContext(), R.color.secondaryTextColor)
                val colorWhite = ContextCompat.getColor(requireContext(), R.color.white)
                // The Snackbar uses the secondary text color as its background and white text.
                Snackbar.make(
                    requireContext(),
                    binding.root,
                    getString(R.string.saved_routes_duplicate_success_notification, route.name),
                    Snackbar.LENGTH_LONG
                )
                    .setBackgroundTint(colorSubtitle)
                    .setTextColor(colorWhite)
                    .show()
            }
            .setNegativeButton(getString(R.string.app_cancel)) { dialog, _ -> dialog.dismiss() }
            .show()

    }

    override fun onClickMenu(route: Route, view: View) {
        val popupMenu = PopupMenu(ContextThemeWrapper(requireContext(), R.style.CustomPopupMenu), view)
        popupMenu.menuInflater.inflate(R.menu.route_list_item_menu, popupMenu.menu)
        // MenuBuilder gives access to icon and divider settings that the plain Menu interface
        // lacks.
        if (popupMenu.menu is MenuBuilder) {
            (popupMenu.menu as MenuBuilder).setOptionalIconsVisible(true)
            (popupMenu.menu as MenuBuilder).setGroupDividerEnabled(true)
            // Found by position, not by id. If the order of items in the menu resource changes, a
            // different item gets the red title.
            val deleteItem: MenuItem = popupMenu.menu.getItem(5) // 5 is the index of "Delete" in menu items
            val spannableString = SpannableString(getString(R.string.app_action_delete))
            // The span covers the whole title, from 0 to its length, so the entire label is red.
            spannableString.setSpan(ForegroundColorSpan(Color.RED), 0, spannableString.length, 0)
            deleteItem.title = spannableString
        }
        // Native group dividers exist only from API 28. MenuCompat below applies the same setting
        // on all versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            popupMenu.menu.setGroupDividerEnabled(true) // For Android P and above
        }
        MenuCompat.setGroupDividerEnabled(popupMenu.menu, true)

        popupMenu.setOnMenuItemClickListener { menuItem: MenuItem ->
            when (menuItem.itemId) {
                R.id.renameRoute -> {
                    showRenameDialog(route)
                }
                R.id.delete -> {
                    showMaterialAlertDialog(route)
                }
                R.id.exportRoute -> {
                    findNavController().navigate(RouteFragmentDirections.toExportRoute(route))
                }
                R.id.duplicateRoute -> {
                    showDuplicateRouteDialog(route)
                }
            }
            // Returning true marks every click as consumed, including ids that no branch handles.
            true
        }

        popupMenu.setGravity(Gravity.FILL_VERTICAL)

        popupMenu.show()
    }

    private fun showMaterialAlertDialog(item: Route) {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(getString(R.string.saved_routes_delete_confirmation_message, item.name))
            .setPositiveButton(getString(R.string.route_action_delete)) { _, _ ->
                viewModel.deleteRoute(item.id)
            }
            .setNegativeButton(getString(R.string.app_cancel)) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun showRenameDialog(route: Route) {
        // No parent is given because the dialog supplies the container.
        val dialogView = layoutInflater.inflate(R.layout.edit_route_name_layout, null)
        val textInputLayout: TextInputLayout = dialogView.findViewById(R.id.renameTextInputLayout)
        val textInputEditText: TextInputEditText = dialogView.findViewById(R.id.renameRouteText)

        // The current name is used both as the hint and as the prefilled text, so the user edits
        // the existing name.
        textInputLayout.hint = route.name
        textInputLayout.editText?.setText(route.name)

        MaterialAlertDialogBuilder(requireContext())
            .setView(dialogView)
            .setPositiveButton(getString(R.string.app_ok)) { _, _ ->
                renameRoute(route, textInputEditText.text.toString())
            }
            .setNegativeButton(getString(R.string.app_cancel)) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Sorts routes newest first and adds a header each time the date label changes. For example,
     * routes created today, today, yesterday and twice in an older month become Today, route,
     * route, Yesterday, route, month header, route, route. Because of the sort, each label forms
     * one block.
     */
    fun createSectionedList(routes: List<Route>): List<RouteItem> {
        val items = mutableListOf<RouteItem>()
        var lastHeader: String? = null
        // Read once per list build. Each row is flagged by comparing its id with this value.
        val activeRoute = viewModel.currentActiveRoute()

        routes.sortedByDescending { it.createdAt }.forEach { route ->
            val routeDate = route.createdAt.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
            val today = LocalDate.now()
            val yesterday = today.minusDays(1)

            val header = when {
                routeDate.isEqual(today) -> getString(R.string.saved_routes_date_today)
                routeDate.isEqual(yesterday) -> getString(R.string.saved_routes_date_yesterday)
                else -> getMonthNameFromDate(route.createdAt)
            }

            // A header is added only when the label differs from the previous row's label, so
            // routes sharing a label share one header.
            if (header != lastHeader) {
                items.add(RouteItem.Header(header))
                lastHeader = header
            }
            // The second argument is true only for the route whose id matches the active route.
            items.add(RouteItem.Model(route, route.id == activeRoute))
        }
        return items
    }

    private fun renameRoute(route: Route, newName: String) {
        // The route is copied with only the name replaced, and the copy is handed to the view
        // model.
        val updatedRoute = route.deepCopy(name = newName)
        viewModel.rename(updatedRoute)
    }


    @Throws(ParseException::class)
    private fun parseDateOldFormat(dateString: String): Date {
        val inputFormat = SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.ENGLISH)
        return inputFormat.parse(dateString) ?: throw IllegalArgumentException("Invalid date format")
    }

    /**
     * The English locale is fixed, so the label is the full English month name and four-digit year
     * whatever the device language.
     */
    fun getMonthNameFromDate(date: Date): String {
        val monthFormat = SimpleDateFormat("MMMM yyyy", Locale.ENGLISH)
        return monthFormat.format(date)
    }
}
