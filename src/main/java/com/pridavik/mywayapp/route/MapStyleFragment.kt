/*
 * Shows a choice of three map styles and keeps the selected one in both the activity's view model
 * and Hawk storage. onViewCreated reads the stored number and highlights the matching card through
 * loadMapStyle. Each tap then writes the new number to the view model, persists it and redraws the
 * highlight. The fragment also listens to view model events and closes itself on Dismiss.
 */
package com.pridavik.mywayapp.route

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.orhanobut.hawk.Hawk
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.databinding.FragmentMapStyleBinding
import dagger.hilt.android.AndroidEntryPoint
import unnamed.onClick

@AndroidEntryPoint
class MapStyleFragment :
    Hilt_MapStyleFragment<FragmentMapStyleBinding>(R.layout.fragment_map_style) {

    /**
     * Scoped to the hosting activity, so the mapStyle value set here is shared with anything else
     * using that activity's view model.
     */
    private val viewModel: MapStyleViewModel by activityViewModels()

    override fun shouldApplyDimAmount(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // In night mode the simple and standard cards get dark preview images; the satellite image
        // stays as laid out.
        if (isDarkModeOn) {
            binding.simpleMapImage.setImageResource(R.drawable.map_default_dark)
            binding.standartMapImage.setImageResource(R.drawable.map_streets_dark)
        }

        // Only Dismiss is acted on; any other event is ignored.
        launchOnMain {
            viewModel.event.collect {
                when (it) {
                    MapStyleViewModel.Event.Dismiss -> {
                        dismiss()
                    }
                    else -> {}
                }
            }
        }

        val mainColor = ContextCompat.getColor(requireContext(), R.color.mainColor)
        val colorValueUncheck =
            ContextCompat.getColor(requireContext(), R.color.secondaryTextColor)
        val black = ContextCompat.getColor(requireContext(), R.color.mainColor)

        // Stored style: 1 = simple, 2 = standard, 3 = satellite
        val mapStyleHawk = Hawk.get("mapStyle", 1)

        loadMapStyle(mapStyleHawk, colorValueUncheck, mainColor, black)

        // Each handler sets the view model, then persists, then redraws; tapping the card that is
        // already selected repeats the same writes.
        binding.mapStyleSimple.onClick {
            viewModel.mapStyle.value = 1
            Hawk.put("mapStyle", 1)
            loadMapStyle(1, colorValueUncheck, mainColor, black)
        }

        binding.mapStyleStandart.onClick {
            viewModel.mapStyle.value = 2
            Hawk.put("mapStyle", 2)
            loadMapStyle(2, colorValueUncheck, mainColor, black)
        }

        binding.mapStyleSatellite.onClick {
            viewModel.mapStyle.value = 3
            Hawk.put("mapStyle", 3)
            loadMapStyle(3, colorValueUncheck, mainColor, black)
        }
    }

    /**
     * Resets all three cards to unselected, then highlights only the one matching mapStyle, so a
     * value outside 1 to 3 leaves none selected. Example: 2 gives the standard card the selected
     * background, mainColor text and the stroke from black.
     */
    private fun loadMapStyle(
        mapStyle: Int,
        colorValueUncheck: Int,
        mainColor: Int,
        black: Int
    ) {
        binding.mapStyleSimple.setBackgroundResource(R.drawable.non_selected_background)
        binding.mapStyleStandart.setBackgroundResource(R.drawable.non_selected_background)
        binding.mapStyleSatellite.setBackgroundResource(R.drawable.non_selected_background)
        binding.simpleText.setTextColor(colorValueUncheck)
        binding.standartText.setTextColor(colorValueUncheck)
        binding.satelliteText.setTextColor(colorValueUncheck)
        // Color 0 is fully transparent in ARGB, which hides the outline on unselected cards.
        binding.simpleCard.setStrokeColor(0)
        binding.standartCard.setStrokeColor(0)
        binding.satelliteCard.setStrokeColor(0)
        when (mapStyle) {
            1 -> {
                binding.mapStyleSimple.setBackgroundResource(R.drawable.selected_background)
                binding.simpleText.setTextColor(mainColor)
                binding.simpleCard.setStrokeColor(black)
            }
            2 -> {
                binding.mapStyleStandart.setBackgroundResource(R.drawable.selected_background)
                binding.standartText.setTextColor(mainColor)
                binding.standartCard.setStrokeColor(black)
            }
            3 -> {
                binding.mapStyleSatellite.setBackgroundResource(R.drawable.selected_background)
                binding.satelliteText.setTextColor(mainColor)
                binding.satelliteCard.setStrokeColor(black)
            }
        }
    }

    /**
     * Keeps only the night bits of uiMode, so both "not night" and "undefined" give false.
     */
    private val isDarkModeOn: Boolean
        get() = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

}
