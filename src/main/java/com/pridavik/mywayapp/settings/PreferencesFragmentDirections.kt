/*
 * Builds navigation directions from the preferences screen to the map change, precision and
 * geocoding provider screens. Each factory wraps one action id with no arguments, and the private
 * constructor leaves the companion functions as the only entry point.
 */
package com.pridavik.mywayapp.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pridavik.mywayapp.R

class PreferencesFragmentDirections private constructor() {
  companion object {
    fun actionPreferencesFragmentToChangeMapFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_preferencesFragment_to_changeMapFragment)

    fun actionPreferencesFragmentToPercisionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_preferencesFragment_to_percisionFragment)

    fun actionPreferencesFragmentToGeocodingProviderFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_preferencesFragment_to_geocodingProviderFragment)
  }
}
