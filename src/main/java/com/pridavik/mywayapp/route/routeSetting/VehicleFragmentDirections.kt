/*
 * Only the companion's function can be used, because the constructor is private; it builds the
 * argument-free action from the vehicle sheet to the web view bottom sheet.
 */
package com.pridavik.mywayapp.route.routeSetting

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pridavik.mywayapp.R

class VehicleFragmentDirections private constructor() {
  companion object {
    fun actionVehicleFragmentToWebViewBottomSheetFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_vehicleFragment_to_webViewBottomSheetFragment)
  }
}
