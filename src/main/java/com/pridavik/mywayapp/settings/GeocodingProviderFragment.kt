/*
 * Offers the same provider and HERE suggestion-mode settings as a regular navigation fragment.
 * onViewCreated reads the stored HawkManager values to show the right tick images and wires click
 * handlers that save the new value and swap the images. Nothing is reported back to another
 * fragment and the screen stays open; the back button just navigates up. The binding exists only
 * between onCreateView and onDestroyView.
 */
package com.pridavik.mywayapp.settings

import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.databinding.FragmentGeocodingProviderBinding
import com.pridavik.mywayapp.models.route.enums.GeocodingProviderType
import com.pridavik.mywayapp.utils.HawkManager
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import unnamed.onClick

@AndroidEntryPoint
class GeocodingProviderFragment : Hilt_GeocodingProviderFragment() {

    private var _binding: FragmentGeocodingProviderBinding? = null
    /**
     * This throws if it is used before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentGeocodingProviderBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.hereSuggestionField.visibility = View.GONE

        // A stored value that does not equal HERE's value leaves ArcGIS marked as selected.
        if(HawkManager.getGeocodingProvider(requireContext()) == GeocodingProviderType.HERE.value) {
            binding.hereImage.visibility = View.VISIBLE
            binding.arcGisImage.visibility = View.INVISIBLE
        } else {
            binding.arcGisImage.visibility = View.VISIBLE
            binding.hereImage.visibility = View.INVISIBLE
        }

        if(HawkManager.hereAutoSuggestion) {
            binding.hereAutoCompleteImage.visibility = View.INVISIBLE
            binding.hereAutoSuggestImage.visibility = View.VISIBLE
        } else {
            binding.hereAutoCompleteImage.visibility = View.VISIBLE
            binding.hereAutoSuggestImage.visibility = View.INVISIBLE
        }

        binding.toolbar.toolbarTitle.text = getString(R.string.preferences_geocoding_provider_title)
        binding.toolbar.toolbarBackButton.onClick {
            // The back button pops this screen off the navigation stack instead of dismissing
            // anything.
            findNavController().navigateUp()
        }

        binding.hereField.onClick {
            // The literal string is saved directly, and only the ticks change, because no caller
            // waits for a result.
            HawkManager.putGeocodingProvider("here")
            binding.arcGisImage.visibility = View.INVISIBLE
            binding.hereImage.visibility = View.VISIBLE
        }

        binding.arcGisField.onClick {
            // The ArcGIS choice is written as a literal and the ticks are swapped. The screen
            // remains open.
            HawkManager.putGeocodingProvider("arcGis")
            binding.arcGisImage.visibility = View.VISIBLE
            binding.hereImage.visibility = View.INVISIBLE
        }

        binding.hereAutoSuggest.onClick {
            HawkManager.putHereAutoSuggestion(true)
            binding.hereAutoCompleteImage.visibility = View.INVISIBLE
            binding.hereAutoSuggestImage.visibility = View.VISIBLE
        }

        binding.hereAutoComplete.onClick {
            // Switching to autocomplete clears the flag. The next onViewCreated reads it back to
            // choose the tick.
            HawkManager.putHereAutoSuggestion(false)
            binding.hereAutoCompleteImage.visibility = View.VISIBLE
            binding.hereAutoSuggestImage.visibility = View.INVISIBLE
        }
    }

    // SIM country code, falling back to the default locale's country
    private fun deviceCountry(): String {
        val tm = requireContext().getSystemService(TelephonyManager::class.java)
        // Locale.ROOT gives the same uppercase result in every device language. An empty or
        // missing SIM value falls back to the default locale's country.
        return tm?.simCountryIso?.uppercase(java.util.Locale.ROOT)
            ?.takeIf { it.isNotEmpty() }
            ?: Locale.getDefault().country
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is released so the destroyed view hierarchy is not kept alive by the
        // fragment.
        _binding = null
    }
}
