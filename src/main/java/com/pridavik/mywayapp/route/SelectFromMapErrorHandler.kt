/*
 * Switches the selection panel to its connection-error state: the loading line and pin spinner
 * hide, and the error line and pin dot show.
 */
package com.pridavik.mywayapp.route

import android.view.View

internal class SelectFromMapErrorHandler(
    private val fragment: MainFragment
) {
    fun handle() {
        fragment.binding.locationDetails.loadingField.visibility = View.GONE
        fragment.binding.locationDetails.connectionErrorField.visibility =
            View.VISIBLE
        fragment.binding.progressPin.visibility = View.INVISIBLE
        fragment.binding.pinDot.visibility = View.VISIBLE
    }
}
