/*
 * Shows the route's two optimization choices, time and distance, and lets the user pick one. On
 * creation it reads the current route's directionMode and sets the checked state, title colours
 * and radio tint to match. Each option row and its RadioButton has its own click listener that
 * repaints the same views and then calls dismissSheet with the chosen mode. dismissSheet writes
 * the mode into the shared routeViewModel and closes the sheet after a short delay; the dismiss
 * button closes it without writing anything.
 */
package com.pridavik.mywayapp.route.routeSetting

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.databinding.FragmentOptimizationModeBinding
import com.pridavik.mywayapp.models.route.enums.OptimizationMode
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import unnamed.onClick

@AndroidEntryPoint
class OptimizationModeFragment :
    Hilt_OptimizationModeFragment<FragmentOptimizationModeBinding>(R.layout.fragment_optimization_mode) {

    /**
     * Returns true to turn on the base class's dim handling for this sheet.
     */
    override fun shouldApplyDimAmount(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Closes without touching routeViewModel.optimizationMode, so the current mode stays as it
        // was.
        binding.dismissBtn.onClick {
            dismiss()
        }


        // The !! throws a NullPointerException if route holds null, so this sheet must only open
        // once the view model has a route.
        val currentRoute = routeViewModel.route.value!!

        // Both colours are resolved once here and then reused by every click listener below.
        val selectedColor = ContextCompat.getColor(requireContext(), R.color.mainColor)
        val unselectedColor = ContextCompat.getColor(requireContext(), R.color.mainTextColor)


        // Set initial state to match the current route optimization mode
        binding.apply {
            optimizeTime.isChecked = currentRoute.directionMode == OptimizationMode.TIME
            optimizeDistance.isChecked = currentRoute.directionMode == OptimizationMode.DISTANCE

            // Apply visual feedback for the currently selected option
            when (currentRoute.directionMode) {
                OptimizationMode.TIME -> {
                    optimizeForTimeTitle.setTextColor(selectedColor)
                    optimizeForDistanceTitle.setTextColor(unselectedColor)
                    optimizeTime.buttonTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.mainColor)

                }
                else -> {
                    // This branch covers every mode other than TIME, so any value that is not TIME
                    // is shown as distance.
                    optimizeDistance.buttonTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.mainColor)
                    optimizeDistance.isChecked = true
                    optimizeForTimeTitle.setTextColor(unselectedColor)
                    optimizeForDistanceTitle.setTextColor(selectedColor)
                }
            }
        }


        // Set click listeners for the option rows and their RadioButtons
        binding.radioOptimizeTimeField.onClick {
            // The row listener and the RadioButton listener repeat the same steps, so a tap on
            // either one gives the same result. Each listener sets both buttons' checked state and
            // tint directly.
            binding.optimizeForTimeTitle.setTextColor(selectedColor)
            binding.optimizeForDistanceTitle.setTextColor(unselectedColor)
            binding.optimizeDistance.isChecked = false
            binding.optimizeTime.isChecked = true
            binding.optimizeTime.buttonTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.mainColor)
            binding.optimizeDistance.buttonTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.thirdTextColor)
            // The new colours are applied before this call, so the choice is visible during the
            // delay before the sheet closes.
            dismissSheet(OptimizationMode.TIME)
        }

        binding.optimizeTime.onClick {
            binding.optimizeForTimeTitle.setTextColor(selectedColor)
            binding.optimizeForDistanceTitle.setTextColor(unselectedColor)
            binding.optimizeDistance.isChecked = false
            binding.optimizeTime.isChecked = true
            binding.optimizeTime.buttonTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.mainColor)
            binding.optimizeDistance.buttonTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.thirdTextColor)
            dismissSheet(OptimizationMode.TIME)
        }

        binding.radioOptimizeDistanceField.onClick {
            binding.optimizeForTimeTitle.setTextColor(unselectedColor)
            binding.optimizeForDistanceTitle.setTextColor(selectedColor)
            binding.optimizeDistance.isChecked = true
            binding.optimizeTime.isChecked = false
            binding.optimizeTime.buttonTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.thirdTextColor)
            binding.optimizeDistance.buttonTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.mainColor)
            dismissSheet(OptimizationMode.DISTANCE)
        }

        binding.optimizeDistance.onClick {
            binding.optimizeForTimeTitle.setTextColor(unselectedColor)
            binding.optimizeForDistanceTitle.setTextColor(selectedColor)
            binding.optimizeDistance.isChecked = true
            binding.optimizeTime.isChecked = false
            binding.optimizeTime.buttonTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.thirdTextColor)
            binding.optimizeDistance.buttonTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.mainColor)
            dismissSheet(OptimizationMode.DISTANCE)
        }
    }

    /**
     * Stores the mode in the view model at once, then closes the sheet in a coroutine. The delay
     * runs there, so this method returns without waiting.
     */
    private fun dismissSheet(mode: OptimizationMode) {
        // Update the route's optimization mode
        routeViewModel.optimizationMode = mode
        // The 200 ms delay leaves the newly tinted selection on screen briefly. After it,
        // dismiss() closes the sheet.
        launchOnMain {
            // Wait briefly before dismissing
            delay(200)
            // Dismiss the sheet
            dismiss()
        }
    }
}
