/*
 * Shows and edits app preferences held in HawkManager: distance unit, navigation app, navigation
 * precision, geocoding provider, proof of delivery, snap to road, U-turns and service time at a
 * stop. When the view is created, each control is filled from the stored value and then given a
 * click handler that writes the new choice back to HawkManager. The navigation app, precision and
 * geocoding provider are picked on separate destinations reached through safeNavigate. Service
 * time is picked through a NumberFragment bottom sheet, and the label here follows the time flow
 * of an activity-scoped PreferencesViewModel.
 */
package com.pridavik.mywayapp.settings

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.databinding.FragmentPreferencesBinding
import com.pridavik.mywayapp.models.route.enums.GeocodingProviderType
import com.pridavik.mywayapp.navigation.NavigationPrecisionEnum
import com.pridavik.mywayapp.timePickers.NumberFragment
import com.pridavik.mywayapp.timePickers.PreferencesViewModel
import com.pridavik.mywayapp.utils.HawkManager
import com.pridavik.mywayapp.utils.date.DefaultDatesFormatter
import com.pridavik.mywayapp.utils.ext.safeNavigate
import dagger.hilt.android.AndroidEntryPoint
import unnamed.applyColor
import unnamed.onClick

@AndroidEntryPoint
class PreferencesFragment : Hilt_PreferencesFragment<FragmentPreferencesBinding>(R.layout.fragment_preferences) {

    /**
     * Scoped to the activity, so any fragment in the same activity that uses activityViewModels
     * gets this instance and shares its time flow.
     */
    private val preferencesViewModel: PreferencesViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // At start only the stored unit gets the selected colour and background; the other label
        // keeps its layout styling until a click swaps them.
        if (HawkManager.showMiles) {
            binding.textMiles.applyColor(R.color.staticWhite)
            binding.textMiles.setBackgroundResource(R.drawable.distance_text_back)
        } else {
            binding.textKilometr.applyColor(R.color.staticWhite)
            binding.textKilometr.setBackgroundResource(R.drawable.distance_text_back)
        }
        loadSelectedNavigation()
        // This sets the proof-of-delivery switch, and the line that reads
        // HawkManager.getProofOfDelivery() further down sets it again from the same stored value.
        checkProofOfDelivery()

        binding.geocodingProviderField.onClick {
            val action =
                PreferencesFragmentDirections.actionPreferencesFragmentToGeocodingProviderFragment()
            findNavController().safeNavigate(R.id.preferencesFragment, action)
        }

        // Any stored provider other than the HERE value, including whatever the manager returns
        // when nothing is stored, is labelled ArcGIS.
        if (HawkManager.getGeocodingProvider(requireContext()) == GeocodingProviderType.HERE.value) {
            binding.provider.text = "HERE"
        } else {
            binding.provider.text = "ArcGIS"
        }

        // Only COORDINATE shows the coordinates text; every other precision value falls through to
        // the address text.
        if (HawkManager.getNavigationPrecision() == NavigationPrecisionEnum.COORDINATE) {
            binding.selectedPrecisionText.text =
                getString(R.string.navigation_precision_coordinates)
        } else {
            binding.selectedPrecisionText.text = getString(R.string.navigation_precision_address)
        }

        binding.proofOfDeliveryBtn.isChecked = HawkManager.getProofOfDelivery()
        // The value saved is whatever isChecked reads when the handler runs, so the switch state
        // and the stored flag stay equal after each click.
        binding.proofOfDeliveryBtn.onClick {
            if (binding.proofOfDeliveryBtn.isChecked) {
                HawkManager.putProofOfDelivery(true)
            } else {
                HawkManager.putProofOfDelivery(false)
            }
        }

        binding.snapToRoadBtn.isChecked = HawkManager.getSnapToRoad()
        binding.snapToRoadBtn.onClick {
            if (binding.snapToRoadBtn.isChecked) {
                HawkManager.putSnapToRoad(true)
            } else {
                HawkManager.putSnapToRoad(false)
            }
        }

        binding.allowUTurns.isChecked = HawkManager.getAllowUTurns()
        binding.allowUTurns.onClick {
            if (binding.allowUTurns.isChecked) {
                HawkManager.putAllowUTurns(true)
            } else {
                HawkManager.putAllowUTurns(false)
            }
        }

        binding.toolbar.toolbarTitle.text = getString(R.string.preferences_title)
        binding.toolbar.toolbarBackButton.onClick {
            findNavController().navigateUp()
        }

        // Selecting kilometres gives it the selected colours, resets miles to the unselected
        // style, then stores showMiles as false.
        binding.textKilometr.onClick {
            binding.textKilometr.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.staticWhite
                )
            )
            binding.textKilometr.setBackgroundResource(R.drawable.distance_text_back)
            binding.textMiles.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.mainColor
                )
            )
            binding.textMiles.setBackgroundResource(R.drawable.distance_text_unselected)
            showTopSnackbar("You changed Distance Unit")

            HawkManager.putShowMiles(false)
        }

        // Mirror of the kilometre handler: miles gets the selected style, kilometres the
        // unselected one, and showMiles is stored as true.
        binding.textMiles.onClick {
            showTopSnackbar("You changed Distance Unit")
            binding.textMiles.setTextColor(ContextCompat.getColor(requireContext(), R.color.staticWhite))
            binding.textMiles.setBackgroundResource(R.drawable.distance_text_back)
            binding.textKilometr.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.mainColor
                )
            )
            binding.textKilometr.setBackgroundResource(R.drawable.distance_text_unselected)

            HawkManager.putShowMiles(true)
        }

        val timeFormatter = DefaultDatesFormatter(requireContext())
        // The label is first filled from the stored serviceTime, before any picker is opened.
        binding.timeText.text = timeFormatter.secondToHourMinuteString(HawkManager.serviceTime)
        binding.timeAtStopField.onClick {
            // Seeds the shared view model with the stored time so the picker opens on the current
            // value.
            preferencesViewModel.setTime(HawkManager.serviceTime)
            NumberFragment()
                .show(childFragmentManager, "bottomSheetTag")
            // Each emission of the view model's time is formatted by the same formatter as the
            // initial label; this collector only updates the text and does not write serviceTime
            // back to HawkManager.
            launchOnMain {
                preferencesViewModel.time.collect {
                    binding.timeText.text = (timeFormatter.secondToHourMinuteString(it))
                }
            }
        }

        binding.navigatinAppField.onClick {
            val action = PreferencesFragmentDirections.actionPreferencesFragmentToChangeMapFragment()
            findNavController().safeNavigate(R.id.preferencesFragment, action)
        }

        binding.navigatinPercisionField.onClick {
            val action =
                PreferencesFragmentDirections.actionPreferencesFragmentToPercisionFragment()
            findNavController().safeNavigate(R.id.preferencesFragment, action)
        }
    }

    private fun showTopSnackbar(message: String) {
        // The snackbar is attached to the root preferences view and stays for the long duration.
        val snackbar = Snackbar.make(binding.prefFragment, message, Snackbar.LENGTH_LONG)
        val params = snackbar.view.layoutParams as ViewGroup.MarginLayoutParams
        val topMargin = params.topMargin
        snackbar.view.layoutParams = params
        snackbar.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding once the view is gone so the fragment does not keep the destroyed view
        // hierarchy alive.
        _binding = null
    }

    /**
     * Maps the stored navigation key to its display name; a key other than the four listed leaves
     * selectedMapText as set by the layout.
     */
    private fun loadSelectedNavigation() {
        val selectedNav = HawkManager.getNavigation()
        when (selectedNav) {
            "google" -> {
                binding.selectedMapText.text = getString(R.string.google_maps)
            }
            "organic" -> {
                binding.selectedMapText.text = getString(R.string.organic_maps)
            }
            "here" -> {
                binding.selectedMapText.text = getString(R.string.here_wego)
            }
            "waze" -> {
                binding.selectedMapText.text = getString(R.string.waze)
            }
        }
    }

    private fun checkProofOfDelivery() {
        // Comparing with true means the switch is checked only when the stored value is exactly
        // true.
        binding.proofOfDeliveryBtn.isChecked = HawkManager.getProofOfDelivery() == true
    }
}
