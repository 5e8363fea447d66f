/*
 * Turns CSV export events into UI changes. Loading shows the progress bar. Success writes the
 * response body to a CSV file in the cache directory and opens it through a FileProvider content
 * URI with an ACTION_VIEW intent. Error hides the bar and shows a toast, and Empty does nothing.
 * The caller gives the base name, so "route1" becomes cacheDir/route1.csv, which each new export
 * overwrites.
 */
package com.pridavik.mywayapp.route.routes.todo

import android.content.ActivityNotFoundException
import android.content.ContentValues.TAG
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import com.pridavik.mywayapp.utils.UiEvent
import java.io.File
import java.io.FileOutputStream
import okhttp3.ResponseBody

/**
 * Handles the CSV export events of [CurrentRoutesFragment]: saves the received
 * file to the cache directory and opens it with another app.
 */
suspend fun handleCsvExport(
    fragment: CurrentRoutesFragment,
    fileName: String,
    result: UiEvent
) {
    when (result) {
        is UiEvent.Loading -> {
            fragment.binding.shareRouteProgress.isVisible = true
            Log.d(TAG, "exportCSVObserver: loading")
        }
        is UiEvent.Success<*> -> {
            fragment.binding.shareRouteProgress.isVisible = false
            Log.d(TAG, "exportCSVObserver: Success 1 ")
            // The cast expects Success to carry an OkHttp ResponseBody; any other payload throws
            // ClassCastException here, before the try starts.
            val body = (result.data as ResponseBody)
            val outputFile = File(fragment.context?.cacheDir, "$fileName.csv")
            val inputStream = body.byteStream()
            val outputStream = FileOutputStream(outputFile)
            // Write CSV file
            try {
                // The nested use closes the output stream before the input, after copyTo has
                // streamed every byte, so the file is complete before it is shared.
                inputStream.use { input ->
                    outputStream.use { output ->
                        input.copyTo(output)
                    }
                }
                // The authority must match the provider declared for this package. A file outside
                // that provider's configured paths makes getUriForFile throw, and the outer catch
                // only logs it.
                val fileUri: Uri = FileProvider.getUriForFile(
                    fragment.requireContext(),
                    fragment.context?.packageName + ".fileprovider",
                    outputFile
                )
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(
                        fileUri,
                        "text/csv"
                    )
                    // The read grant lets the viewing app open the content URI, and NEW_TASK
                    // allows starting it from a context that is not an activity.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
                }
                try {
                    fragment.context?.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        fragment.context,
                        "No application found to open CSV files",
                        Toast.LENGTH_LONG
                    ).show()
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error saving file catch: ${e.message}")
            }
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
