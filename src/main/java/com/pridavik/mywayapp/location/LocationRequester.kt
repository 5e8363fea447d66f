package com.pridavik.mywayapp.location

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * Asks for fine and coarse location. Built in the fragment's onCreate (it registers the launcher);
 * the callback gets true when either permission is granted.
 */
class LocationRequester(fragment: Fragment) {
    private var callback: ((Boolean) -> Unit)? = null
    private val launcher = fragment.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result -> callback?.invoke(result.values.any { it }) }

    fun requestLocationPermissions(callback: (Boolean) -> Unit) {
        this.callback = callback
        launcher.launch(arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION))
    }
}
