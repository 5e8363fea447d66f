/*
 * Shows a dimmed sheet where the user picks which road restrictions a route should avoid: tolls,
 * ferries and highways. A coroutine collects the view model's route, checks the boxes for
 * restrictions already in its avoid list and seeds a local working list from it. Each checkbox
 * click adds or removes its restriction in that list and recolors the box. The list is sent to the
 * view model only when Done is tapped; the dismiss button closes the sheet without sending it.
 */
package com.pridavik.mywayapp.route.routeSetting

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.databinding.FragmentAvoidBinding
import com.pridavik.mywayapp.models.route.Route
import com.pridavik.mywayapp.models.route.enums.RoadRestriction
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import unnamed.onClick

@AndroidEntryPoint
class AvoidFragment :
    Hilt_AvoidFragment<FragmentAvoidBinding>(
        R.layout.fragment_avoid
    ) {
    /**
     * Returning true asks the base class to dim the screen behind this sheet.
     */
    override fun shouldApplyDimAmount(): Boolean = true

    /**
     * Assigned on every route emission and read only inside the collector right after that
     * assignment.
     */
    private lateinit var route: Route
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.dismissBtn.onClick {
            dismiss()
        }
        // Working selection shared by the route collector, the three click handlers and the Done
        // button.
        val tempAvoid = mutableListOf<RoadRestriction>()
        // Both colors are resolved once: the main color marks a checked box, the secondary text
        // color an unchecked one.
        val mainColor = ContextCompat.getColor(requireContext(), R.color.mainColor)
        val secondaryTextColor = ContextCompat.getColor(requireContext(), R.color.secondaryTextColor)
        // Pre-check the options the current route already avoids
        launchOnMain {
            // Each emission only turns options on. A restriction missing from the new route's
            // avoid list does not uncheck its box here. Tunnels has no box and is kept as it is.
            routeViewModel.route.collectLatest {
                route = it
                // Worked case: if the route avoids Tunnels and Ferries, the list becomes [Tunnels]
                // here and then [Tunnels, Ferries] below, so Done sends Tunnels back unchanged.
                tempAvoid.clear()
                tempAvoid.addAll(route.avoid.filter { restriction -> restriction == RoadRestriction.Tunnels })
                if (route.avoid.contains(RoadRestriction.Tolls)) {
                    tempAvoid.add(RoadRestriction.Tolls)
                    // A checked box gets the main color for both its text and its button tint.
                    binding.tollRoads.apply {
                        isChecked = true
                        setTextColor(mainColor)
                        buttonTintList =
                            ContextCompat.getColorStateList(requireContext(), R.color.mainColor)
                    }
                }
                if (route.avoid.contains(RoadRestriction.Ferries)) {
                    tempAvoid.add(RoadRestriction.Ferries)
                    binding.ferries.apply {
                        isChecked = true
                        setTextColor(mainColor)
                        buttonTintList =
                            ContextCompat.getColorStateList(requireContext(), R.color.mainColor)
                    }
                }
                if (route.avoid.contains(RoadRestriction.Highways)) {
                    tempAvoid.add(RoadRestriction.Highways)
                    binding.highways.apply {
                        isChecked = true
                        setTextColor(mainColor)
                        buttonTintList =
                            ContextCompat.getColorStateList(requireContext(), R.color.mainColor)
                    }
                }
            }
        }
        // When checked, the box adds Tolls and takes the main color. When unchecked, it removes
        // Tolls and takes the secondary text color with the third text color tint.
        binding.tollRoads.onClick {
            if(binding.tollRoads.isChecked) {
                tempAvoid.add(RoadRestriction.Tolls)
                binding.tollRoads.apply {
                    setTextColor(mainColor)
                    buttonTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.mainColor)
                }
            }else {
                tempAvoid.remove(RoadRestriction.Tolls)
                binding.tollRoads.apply {
                    setTextColor(secondaryTextColor)
                    buttonTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.thirdTextColor)
                }
            }
        }

        // Same add or remove and recolor pattern as the toll box, applied to Ferries.
        binding.ferries.onClick {
            if(binding.ferries.isChecked) {
                tempAvoid.add(RoadRestriction.Ferries)
                binding.ferries.apply {
                    setTextColor(mainColor)
                    buttonTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.mainColor)
                }
            }else{
                tempAvoid.remove(RoadRestriction.Ferries)
                binding.ferries.apply {
                    setTextColor(secondaryTextColor)
                    buttonTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.thirdTextColor)
                }
            }
        }

        // Same pattern again for Highways.
        binding.highways.onClick {
            if(binding.highways.isChecked) {
                tempAvoid.add(RoadRestriction.Highways)
                binding.highways.apply {
                    setTextColor(mainColor)
                    buttonTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.mainColor)
                }
            }else {
                tempAvoid.remove(RoadRestriction.Highways)
                binding.highways.apply {
                    setTextColor(secondaryTextColor)
                    buttonTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.thirdTextColor)
                }
            }
        }

        binding.doneBtn.onClick {
            // Changes made in this sheet reach the view model only here. The list is then cleared
            // and the sheet is closed.
            routeViewModel.setAvoid(tempAvoid)
            tempAvoid.clear()
            dismiss()
        }
    }
}
