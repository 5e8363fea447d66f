/*
 * Shows a place's title and county, read from the fragment arguments, in a bottom sheet that
 * starts collapsed, and closes the fragment when the select button is tapped. The binding exists
 * only between onCreateView and onDestroyView, so any view access must happen inside that window.
 */
package com.pridavik.mywayapp.search.map.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pridavik.mywayapp.databinding.FragmentLocationDetailsBinding

import dagger.hilt.android.AndroidEntryPoint

import unnamed.onClick

@AndroidEntryPoint
class LocationDetailsFragment : Hilt_LocationDetailsFragment() {

    private var _binding: FragmentLocationDetailsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * outside that window.
     */
    private val binding: FragmentLocationDetailsBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLocationDetailsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Either argument may be absent, and a null then leaves the matching text view empty.
        val title = arguments?.getString("title")
        val county = arguments?.getString("county")


        val bottomSheetBehavior = BottomSheetBehavior.from(binding.locationDetails)
        // Opens at its peek height rather than fully expanded.
        bottomSheetBehavior.state =  BottomSheetBehavior.STATE_COLLAPSED

        binding.locationText.text = title
        binding.locationTextDetail.text = county
        binding.selectPlaceBtn.onClick {
            // With no title argument the button does nothing, so the fragment stays open.
            title?.let {
                dismiss()
            }

        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped here so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }
}
