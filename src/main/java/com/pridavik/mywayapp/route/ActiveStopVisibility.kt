/*
 * Shows or hides the active stop view; does nothing if that view is absent.
 */
package com.pridavik.mywayapp.route

import android.view.View

class ActiveStopVisibility(private val fragment: MainFragment) {

    suspend operator fun invoke(show: Boolean) {
        fragment.binding.activeStop?.visibility = if (show) View.VISIBLE else View.GONE
    }
}
