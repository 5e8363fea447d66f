/*
 * Shows or hides the share-route progress indicator; GONE also frees its layout space.
 */
package com.pridavik.mywayapp.route

import android.view.View

class ShareRouteProgressVisibility(private val fragment: MainFragment) {

    suspend operator fun invoke(show: Boolean) {
        fragment.binding.shareRouteProgress.visibility =
            if (show) View.VISIBLE else View.GONE
    }
}
