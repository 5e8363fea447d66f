/*
 * Turns HTML export events into UI changes. Loading shows the progress bar. Success reads the
 * whole response body as text and passes it, with the file name, to loadWebContent. Error hides
 * the bar and shows a toast, and Empty does nothing.
 */
package com.pridavik.mywayapp.route.routes.todo

import android.widget.Toast
import androidx.core.view.isVisible
import com.pridavik.mywayapp.utils.UiEvent
import okhttp3.ResponseBody

/**
 * Handles the HTML export events of [CurrentRoutesFragment]: the received page
 * is loaded into a web view to be printed.
 */
suspend fun handleHtmlExport(
    fragment: CurrentRoutesFragment,
    fileName: String,
    event: UiEvent
) {
    when (event) {
        is UiEvent.Loading -> {
            fragment.binding.shareRouteProgress.isVisible = true
        }
        is UiEvent.Success<*> -> {
            fragment.binding.shareRouteProgress.isVisible = false
            val data = event.data as ResponseBody
            // string() buffers the entire body in memory and closes it, so the body cannot be read
            // a second time.
            fragment.loadWebContent(data.string(), fileName)
        }
        is UiEvent.Error -> {
            fragment.binding.shareRouteProgress.isVisible = false
            Toast.makeText(
                fragment.context,
                "Some fields are incorrect",
                Toast.LENGTH_LONG
            ).show()
        }
        is UiEvent.Empty -> {}
    }
}
