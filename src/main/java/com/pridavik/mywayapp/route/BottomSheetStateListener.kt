/*
 * Watches a bottom sheet being dragged and pushes it into snap states on upward drags. It forwards
 * every settled state change to the fragment for handling.
 */
package com.pridavik.mywayapp.route

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.card.MaterialCardView

class BottomSheetStateListener(
    private val behavior: BottomSheetBehavior<MaterialCardView>,
    private val fragment: MainFragment
) : BottomSheetBehavior.BottomSheetCallback() {

    /**
     * Starts at the top of the offset range, so the first slide event never counts as moving up.
     */
    private var lastSlideOffset = 1f

    // Snaps the sheet to half-expanded, then expanded, as it is dragged up.
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        val movingUp = slideOffset > lastSlideOffset
        lastSlideOffset = slideOffset
        if (movingUp && slideOffset > 0) {
            if (slideOffset > 0.43f) {
                behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            }
            // This runs after the 0.43 test. At an offset of 0.7 the state is set to half-expanded
            // and then to expanded, so expanded wins.
            if (slideOffset > 0.60f) {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        fragment.handleBottomSheetStateChange(bottomSheet, newState)
    }
}
