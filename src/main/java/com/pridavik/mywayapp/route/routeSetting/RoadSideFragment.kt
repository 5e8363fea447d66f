/*
 * Shows a bottom sheet for choosing which road side the route uses: Any, Same or Opposite. On
 * creation it draws the route's current road side without saving it. Each option has a row and a
 * button, and tapping either one repaints the options. The pick is then saved through
 * routeViewModel, and the sheet closes shortly after.
 */
package com.pridavik.mywayapp.route.routeSetting

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.common.view.BaseBottomSheetDialogFragment
import com.pridavik.mywayapp.databinding.FragmentRoadSideBinding
import com.pridavik.mywayapp.models.route.enums.RoadSide

import kotlinx.coroutines.delay

import unnamed.onClick

class RoadSideFragment : BaseBottomSheetDialogFragment<FragmentRoadSideBinding>(R.layout.fragment_road_side) {

    override fun shouldApplyDimAmount(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.dismissBtn.onClick { dismiss() }

        // The colours are resolved once here and passed into every updateUi call.
        val selectedTitleColor = ContextCompat.getColor(requireContext(), R.color.mainColor)
        val notSelectedTitleColor = ContextCompat.getColor(requireContext(), R.color.mainTextColor)
        // isFirstTime is true here, so the stored value is only shown and is not written back, and
        // the sheet stays open.
        updateUi(routeViewModel.route.value.roadSide, selectedTitleColor, notSelectedTitleColor, true)

        // Each road side maps to two views, its row and its button, so tapping either one selects
        // the same value.
        mapOf(
            RoadSide.Any to listOf(binding.anyRoadSideField, binding.anyRoadSide),
            RoadSide.Same to listOf(binding.sameSideField, binding.sameSide),
            RoadSide.Opposite to listOf(binding.oppositeSideField, binding.oppositeSide),
        ).forEach { item ->
            item.value.forEach {
                it.onClick {
                    updateUi(item.key, selectedTitleColor, notSelectedTitleColor)
                }
            }
        }
    }

    /**
     * The value is saved at once, but the sheet closes only after 200 ms on the main thread, which
     * leaves time to see the new check.
     */
    private fun setRoadsideAndExit(roadSide: RoadSide) {
        routeViewModel.setRoadSide(roadSide)
        launchOnMain {
            delay(200)
            dismiss()
        }
    }

    /**
     * Every option is first reset to unchecked, grey and plain text, and then only the chosen one
     * is marked, so exactly one stays checked whatever was checked before.
     */
    private fun updateUi(roadSide: RoadSide, selectedTitleColor: Int, notSelectedTitleColor: Int, isFirstTime: Boolean = false) {
        binding.anyRoadSideText.setTextColor(notSelectedTitleColor)
        binding.sameSideText.setTextColor(notSelectedTitleColor)
        binding.oppositeSideText.setTextColor(notSelectedTitleColor)
        binding.oppositeSide.buttonTintList = ContextCompat.getColorStateList(requireContext(), R.color.thirdTextColor)
        binding.sameSide.buttonTintList = ContextCompat.getColorStateList(requireContext(), R.color.thirdTextColor)
        binding.anyRoadSide.buttonTintList = ContextCompat.getColorStateList(requireContext(), R.color.thirdTextColor)


        binding.anyRoadSide.isChecked = false
        binding.sameSide.isChecked = false
        binding.oppositeSide.isChecked = false

        // Each RoadSide value needs its own branch and its own set of views in the layout.
        when (roadSide) {
            RoadSide.Any -> {
                binding.anyRoadSide.isChecked = true
                binding.anyRoadSideText.setTextColor(selectedTitleColor)
                binding.anyRoadSide.buttonTintList = ContextCompat.getColorStateList(requireContext(), R.color.mainColor)
            }

            RoadSide.Same -> {
                binding.sameSide.isChecked = true
                binding.sameSideText.setTextColor(selectedTitleColor)
                binding.sameSide.buttonTintList = ContextCompat.getColorStateList(requireContext(), R.color.mainColor)
            }

            RoadSide.Opposite -> {
                binding.oppositeSide.isChecked = true
                binding.oppositeSideText.setTextColor(selectedTitleColor)
                binding.oppositeSide.buttonTintList = ContextCompat.getColorStateList(requireContext(), R.color.mainColor)

            }
        }

        // The initial render only reflects the saved value; user picks are saved and close the sheet
        if(!isFirstTime){
            setRoadsideAndExit(roadSide)
        }
    }
}
