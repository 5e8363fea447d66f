/*
 * Shows exactly one of three bottom sheet headers, matching the header value the view model
 * reports.
 */
package com.pridavik.mywayapp.route

import unnamed.gone
import unnamed.show

class CurrentHeaderDisplay(private val fragment: MainFragment) {

    suspend operator fun invoke(currentHeaderValue: RouteViewModel.CurrentHeader) {
        fragment.perBottomSheet.apply {
            // All three are hidden first, so a previous header never stays visible alongside the
            // new one.
            listOf(defaultHeader, activeHeader, activeCollapsedHeader).gone()
        }
        // Any other value leaves every header hidden.
        when (currentHeaderValue) {
            RouteViewModel.CurrentHeader.DEFAULT -> fragment.perBottomSheet.defaultHeader.show()
            RouteViewModel.CurrentHeader.ACTIVE -> fragment.perBottomSheet.activeHeader.show()
            RouteViewModel.CurrentHeader.ACTIVE_COLLAPSED -> fragment.perBottomSheet.activeCollapsedHeader.show()
            else -> {}
        }
    }
}
