/*
 * Holds the navigation action from the pager map screen to the location details screen.
 */
package com.pridavik.mywayapp.geocoding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.pridavik.mywayapp.R

/**
 * The private constructor means it is used only through its companion object.
 */
class PagerMapFragmentDirections private constructor() {
    companion object {
        /**
         * Builds an action with no arguments, so the destination gets an empty argument bundle.
         */
        fun actionPagerMapFragmentToLocationDetailsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_pagerMapFragment_to_locationDetailsFragment)
    }
}
