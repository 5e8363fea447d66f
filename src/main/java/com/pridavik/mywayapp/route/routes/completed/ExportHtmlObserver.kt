/*
 * Handles export-state events for the HTML export. Loading and Error toggle the share progress
 * bar, and Error also shows a toast. Success passes the downloaded HTML text and fileName to the
 * fragment's loadWebContent, and Empty is ignored.
 */
package com.pridavik.mywayapp.route.routes.completed

import android.widget.Toast
import androidx.core.view.isVisible
import com.pridavik.mywayapp.utils.UiEvent
import okhttp3.ResponseBody

class ExportHtmlObserver(private val fragment: ComplatedRoutesFragment, private val fileName: String) {
    suspend fun handle(event: UiEvent) {
        when (event) {
            is UiEvent.Error -> {
                fragment.binding.shareRouteProgress.isVisible = false
                Toast.makeText(
                    fragment.context,
                    "Some fields are incorrect",
                    Toast.LENGTH_LONG
                ).show()
            }

            is UiEvent.Success<*> -> {

                fragment.binding.shareRouteProgress.isVisible = false
                val responseBody = event.data as ResponseBody
                // string() reads the whole response into memory and closes the body, so the body
                // can be consumed only this once.
                fragment.loadWebContent(responseBody.string(), fileName)
            }

            is UiEvent.Loading -> {
                fragment.binding.shareRouteProgress.isVisible = true
            }

            is UiEvent.Empty -> {

            }
        }
    }
}
