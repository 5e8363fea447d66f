/*
 * Shows the saved-routes screen: a two-page pager with swiping turned off, whose tabs carry custom
 * views with a count and a label, and a toolbar whose title and buttons follow the selected tab.
 * The fragment asks the view model to load routes, then collects its count, export, manifest and
 * busy flows to update the tabs, pass files to helpers and toggle a progress indicator. The tab
 * listener writes selectedTabPosition, and the count collectors read it on each emission to pick
 * colours. A sheet opened from the plus button reports back through a fragment result, which
 * creates a route and navigates away.
 */
package com.pridavik.mywayapp.route.routes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.customDialogs.CreateNewRouteSheet
import com.pridavik.mywayapp.databinding.FragmentRouteBinding
import com.pridavik.mywayapp.route.ViewPagerRouteAdapter
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.applyColor
import unnamed.onClick

@AndroidEntryPoint
class RouteFragment : Hilt_RouteFragment<FragmentRouteBinding>(R.layout.fragment_route) {

    /**
     * Tab titles by page index. The mediator indexes this list by position, so the adapter must
     * not report more pages than its two entries, or the lookup throws IndexOutOfBoundsException.
     */
    private lateinit var pagersArray: List<String>

    /**
     * Starts at 0 because the first tab is selected while the mediator fills the tabs, before the
     * selection listener is registered, so onTabSelected never records that initial choice.
     */
    private var selectedTabPosition = 0

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ){
        super.onViewCreated(view, savedInstanceState)
        pagersArray = listOf(getString(R.string.saved_routes_scheduled), getString(R.string.route_completed))
        // Matches the scheduled tab, which is shown first; onTabSelected rewrites the title on
        // later switches.
        binding.toolbar.toolbarTitle.text = "${getString(R.string.saved_routes_title)} — ${getString(R.string.saved_routes_scheduled)}"
        binding.toolbar.toolbarPlusButton.onClick {
            val dialog = CreateNewRouteSheet()
            dialog.show(childFragmentManager,dialog.tag)
        }
        binding.toolbar.backBtn.isVisible = true
        binding.toolbar.backBtn.onClick {
            findNavController().navigateUp()
        }
        // Scoped to the view lifecycle, so it is removed along with the view. A childKey other
        // than createNewRoute, or a missing one, is ignored.
        childFragmentManager.setFragmentResultListener("requestKey", viewLifecycleOwner) { _, bundle ->
                when (bundle.getString("childKey")) {
                    "createNewRoute" -> {
                        routeViewModel.createNewRoute()
                        findNavController().navigate(R.id.action_routeFragment_to_mainFragment)
                    }
                }
            }

        val adapter = ViewPagerRouteAdapter(childFragmentManager, lifecycle)
        binding.viewPager.adapter = adapter
        // With swiping off, page changes come from tab taps, which go through the selection
        // listener below.
        binding.viewPager.isUserInputEnabled = false
        // attach() fills the TabLayout from the adapter, so the custom-view loop below must run
        // after it; before attach, tabCount would be zero.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = pagersArray[position]
        }.attach()




        routeViewModel.loadAllRoutes()
        // Each tab gets its own inflated view and its own collector, which sets both the count
        // text and the colours on every emission.
        for (i in 0 until binding.tabLayout.tabCount) {
            val tab = binding.tabLayout.getTabAt(i)

            // Create a custom view for the tab
            val viewTab = LayoutInflater.from(requireContext()).inflate(R.layout.custom_tab_item, null)

            // Find the TextViews in the custom view
            val textView1 = viewTab.findViewById<TextView>(R.id.textView1)
            val textView2 = viewTab.findViewById<TextView>(R.id.textView2)


            // Second tab shows the completed count, the others the scheduled count
            if (i == 1) {
                // Each emission paints tab 1 in the selected or unselected colours, following the
                // currently selected tab.
                launchOnMain {
                    routeViewModel.completedRoutesCount.collect {
                        textView1.text = it.toString()
                        textView2.text = getString(R.string.route_completed)
                        // For example, if tab 1 is selected and the count emits 3, the count reads
                        // 3 and both texts turn white.
                        if (selectedTabPosition == 1) {
                            applyColor(textView1,R.color.staticWhite)
                            applyColor(textView2,R.color.staticWhite)
                        } else {
                            textView1.setTextColor(ContextCompat.getColor(requireContext(), R.color.mainTextColor))
                            textView2.setTextColor(ContextCompat.getColor(requireContext(), R.color.secondaryTextColor))
                        }
                    }
                }
            } else {
                // Each emission paints this tab white, the selected look, while it is the selected
                // tab, and in the unselected colours otherwise.
                launchOnMain {
                    routeViewModel.draftOrActiveRouteCount.collect {
                        textView1.text = it.toString()
                        textView2.text = getString(R.string.saved_routes_scheduled)
                        // The loop variable i is captured per iteration, so tab 0's collector
                        // compares against 0.
                        if (selectedTabPosition == i) {
                            applyColor(textView1,R.color.staticWhite)
                            applyColor(textView2,R.color.staticWhite)
                        } else {
                            applyColor(textView1,R.color.mainTextColor)
                            applyColor(textView2,R.color.secondaryTextColor)
                        }
                    }
                }
            }

            // Set the custom view for the tab
            tab?.customView = viewTab
        }


        launchOnMain {
            routeViewModel.export.collect { data ->
                val (routeName, format, bytes) = data
                // Destructuring is positional, so the emitted value's components must come in the
                // order name, format, bytes.
                handleExportedFile(bytes, format, routeName)
            }
        }

        // Observe manifest file and delegate to helper
        launchOnMain {
            routeViewModel.exportManifest.collect { file ->
                openManifestFile(file)
            }
        }

        launchOnMain {
            // The progress indicator is shown exactly while the latest busy value is true.
            routeViewModel.isBusy.collect { busy ->
                binding.shareRouteProgress.isVisible = busy
            }
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Stored first, so the count collectors pick the right colours on their next
                // emission.
                selectedTabPosition = tab.position
                // Update the styles of the TextViews in the selected custom view
                val customView = tab.customView
                // Safe calls let a tab without a custom view pass through without any restyling.
                val textView1 = customView?.findViewById<TextView>(R.id.textView1)
                val textView2 = customView?.findViewById<TextView>(R.id.textView2)

                // Update the colors of the TextViews
                if (textView1 != null) {
                    applyColor(textView1,R.color.staticWhite)
                }

                if (textView2 != null) {
                    applyColor(textView2,R.color.staticWhite)
                }

                // Only the completed tab shows the calendar button. The scheduled tab shows the
                // plus button instead, which opens the create-route sheet.
                if (selectedTabPosition == 1) {
                    binding.toolbar.toolbarTitle.text = "${getString(R.string.saved_routes_title)} — ${getString(R.string.saved_routes_completed)}"
                    binding.toolbar.toolbarCalendarButton.isVisible = true
                    binding.toolbar.toolbarPlusButton.isVisible = false
                } else {
                    binding.toolbar.toolbarTitle.text = "${getString(R.string.saved_routes_title)} — ${getString(R.string.saved_routes_scheduled)}"
                    binding.toolbar.toolbarCalendarButton.isVisible = false
                    binding.toolbar.toolbarPlusButton.isVisible = true
                }
            }

            // Sets the same unselected colours the collectors use, so a tab looks the same whether
            // its last repaint came from here or from a count emission.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                // Reset the styles of the TextViews in the unselected custom view
                val customView = tab.customView
                val textView1 = customView?.findViewById<TextView>(R.id.textView1)
                val textView2 = customView?.findViewById<TextView>(R.id.textView2)

                // Update the colors of the TextViews
                if (textView1 != null) {
                    applyColor(textView1,R.color.mainTextColor)
                }

                if (textView2 != null) {
                    applyColor(textView2,R.color.secondaryTextColor)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // This button is reachable only while the completed tab is selected, because onTabSelected
        // hides it on the other tab.
        binding.toolbar.toolbarCalendarButton.onClick {
            // Build the date picker
            val datePicker = MaterialDatePicker.Builder.datePicker()
                .setTitleText(getString(R.string.saved_routes_select_date_action))
                .setSelection(MaterialDatePicker.todayInUtcMilliseconds()) // Set default selection to today
                .build()

            // Handle the date selection
            datePicker.addOnPositiveButtonClickListener { selectedDate ->
                // The selection is in milliseconds; it is formatted but not used further
                val selectedDateString = SimpleDateFormat("MM-dd-yyy", Locale.getDefault())
                    .format(Date(selectedDate))

            }

            // Show the date picker
            datePicker.show(childFragmentManager, "tag")
        }




    }



}
