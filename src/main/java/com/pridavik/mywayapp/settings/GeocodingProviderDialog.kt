/*
 * Shows a bottom sheet where the user picks the geocoding provider (HERE or ArcGIS) and the HERE
 * suggestion mode, both kept through HawkManager. onViewCreated stretches the content to almost
 * full screen, reads the stored values to choose which tick image is shown, and wires click
 * handlers that save a new value and swap the images. Picking a provider also hands its value to
 * the parent fragment manager under "requestKey" after a 500 ms pause, then dismisses the sheet.
 * Picking a suggestion mode only saves it. onResume forces the sheet fully expanded, and
 * onDestroyView drops the binding.
 */
package com.pridavik.mywayapp.settings

import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.common.view.BaseBottomSheetDialogFragment
import com.pridavik.mywayapp.databinding.FragmentGeocodingProviderDialogBinding
import com.pridavik.mywayapp.models.route.enums.GeocodingProviderType
import com.pridavik.mywayapp.utils.HawkManager
import java.util.Locale
import kotlinx.coroutines.delay
import unnamed.onClick

class GeocodingProviderDialog : BaseBottomSheetDialogFragment<FragmentGeocodingProviderDialogBinding>(R.layout.fragment_geocoding_provider_dialog) {

    override fun shouldApplyDimAmount(): Boolean = false

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The height is the screen height minus 10 px, so a 2400 px tall display gives the content
        // a height of 2390 px.
        val height = (resources.displayMetrics.heightPixels - 10)
        val params = binding.stopDetails.layoutParams
        params.height = height
        // The params are assigned back because only a changed field on the existing object would
        // not request a new layout.
        binding.stopDetails.layoutParams = params

        binding.hereSuggestionField.visibility = View.GONE

        // Any stored value other than HERE's value, including an unknown one, marks ArcGIS as the
        // selected provider.
        if(HawkManager.getGeocodingProvider(requireContext()) == GeocodingProviderType.HERE.value) {
            binding.hereImage.visibility = View.VISIBLE
            binding.arcGisImage.visibility = View.INVISIBLE
        } else {
            binding.arcGisImage.visibility = View.VISIBLE
            binding.hereImage.visibility = View.INVISIBLE
        }

        binding.toolbar.toolbarTitle.text = getString(R.string.preferences_geocoding_provider_title)
        binding.toolbar.toolbarBackButton.onClick {
            dismiss()
        }

        // When the flag is true, auto-suggest shows as selected; when it is false, autocomplete
        // does.
        if(HawkManager.hereAutoSuggestion) {
            binding.hereAutoCompleteImage.visibility = View.INVISIBLE
            binding.hereAutoSuggestImage.visibility = View.VISIBLE
        } else {
            binding.hereAutoCompleteImage.visibility = View.VISIBLE
            binding.hereAutoSuggestImage.visibility = View.INVISIBLE
        }

        binding.hereField.onClick {
            // The choice is saved and the ticks are swapped at once, so the new selection is
            // visible during the pause before the sheet closes.
            HawkManager.putGeocodingProvider(GeocodingProviderType.HERE.value)
            binding.arcGisImage.visibility = View.INVISIBLE
            binding.hereImage.visibility = View.VISIBLE
            // Report the chosen provider to the parent after a short delay, then close
            launchOnMain {
                delay(500L)
                val navBundle = Bundle()
                navBundle.putString("childKey", GeocodingProviderType.HERE.value)
                // The parent needs a result listener registered for "requestKey"; it reads the
                // provider value from the "childKey" entry.
                parentFragmentManager.setFragmentResult(
                    "requestKey",
                    navBundle
                )
                // The label makes sure it is the dialog itself that is dismissed, not any receiver
                // of the launched block.
                this@GeocodingProviderDialog.dismiss()
            }
        }

        binding.arcGisField.onClick {
            HawkManager.putGeocodingProvider(GeocodingProviderType.ARC_GIS.value)
            binding.arcGisImage.visibility = View.VISIBLE
            binding.hereImage.visibility = View.INVISIBLE
            launchOnMain {
                // This uses the same pause and the same result keys as the HERE branch, and sends
                // the ArcGIS value.
                delay(500L)
                val navBundle = Bundle()
                navBundle.putString("childKey", GeocodingProviderType.ARC_GIS.value)
                parentFragmentManager.setFragmentResult(
                    "requestKey",
                    navBundle
                )
                this@GeocodingProviderDialog.dismiss()

            }
        }

        binding.hereAutoSuggest.onClick {
            // Only the flag and its two images change here; no result is sent and the sheet stays
            // open.
            HawkManager.putHereAutoSuggestion(true)
            binding.hereAutoCompleteImage.visibility = View.INVISIBLE
            binding.hereAutoSuggestImage.visibility = View.VISIBLE
        }

        binding.hereAutoComplete.onClick {
            HawkManager.putHereAutoSuggestion(false)
            binding.hereAutoCompleteImage.visibility = View.VISIBLE
            binding.hereAutoSuggestImage.visibility = View.INVISIBLE
        }
    }

    // SIM country code, falling back to the default locale's country
    private fun deviceCountry(): String {
        val tm = requireContext().getSystemService(TelephonyManager::class.java)
        // Uppercasing with Locale.ROOT keeps the code independent of the device language. An empty
        // SIM ISO falls through to the locale's country.
        return tm?.simCountryIso?.uppercase(java.util.Locale.ROOT)
            ?.takeIf { it.isNotEmpty() }
            ?: Locale.getDefault().country
    }

    override fun onResume() {
        super.onResume()
        view?.let {
            // view?.let skips this when there is no view. The binding root's parent is taken as
            // the sheet container that BottomSheetBehavior controls.
            val parent = binding.root.parent as ViewGroup
            val behavior = BottomSheetBehavior.from(parent)
            // Expanding keeps the nearly full-height content from resting at the collapsed peek
            // height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The base class's binding is cleared so views are not held after they are destroyed.
        _binding = null
    }
}
