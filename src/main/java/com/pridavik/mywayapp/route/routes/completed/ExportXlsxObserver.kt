/*
 * Handles export-state events for spreadsheet export. Loading shows the progress bar, and Error
 * hides it and shows a toast. Success copies the response body into fileName.xlsx in the cache
 * directory, then opens it through a FileProvider content URI with the spreadsheet MIME type. Copy
 * and URI failures in this path are logged only.
 */
package com.pridavik.mywayapp.route.routes.completed

import android.content.ActivityNotFoundException
import android.content.ContentValues.TAG
import android.content.Intent
import android.util.Log
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import com.pridavik.mywayapp.utils.UiEvent
import java.io.File
import java.io.FileOutputStream
import okhttp3.ResponseBody

class ExportXlsxObserver(private val fragment: ComplatedRoutesFragment, private val fileName: String) {
    suspend fun handle(event: UiEvent) {
        when (event) {
            is UiEvent.Error -> {
                // Errors hide the progress bar and show a toast.
                fragment.binding.shareRouteProgress.isVisible = false
                Toast.makeText(
                    fragment.context,
                    "Failed to export XLSX file",
                    Toast.LENGTH_LONG
                ).show()
            }

            is UiEvent.Success<*> -> {
                fragment.binding.shareRouteProgress.isVisible = false
                Log.d(TAG, "exportCSVObserver: Success 1 ")
                // The payload must be an OkHttp ResponseBody, otherwise this cast throws
                // ClassCastException.
                val responseBody = event.data as ResponseBody

                val file = File(fragment.context?.cacheDir, "$fileName.xlsx")

                val inputStream = responseBody.byteStream()
                val outputStream = FileOutputStream(file)

                try {

                    // The nested use blocks close the response stream and the file even if copyTo
                    // fails midway.
                    inputStream.use { input ->
                        outputStream.use { output ->
                            input.copyTo(output)
                        }
                    }

                    // The authority has to match a FileProvider declared in the manifest, and the
                    // file must lie under its configured paths, or getUriForFile throws into the
                    // catch below.
                    val fileUri = FileProvider.getUriForFile(
                        fragment.requireContext(),
                        "${fragment.context?.packageName}.fileprovider",
                        file
                    )

                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        // Viewers are matched by this Office Open XML workbook MIME type, so an
                        // app that only handles CSV will not be offered.
                        setDataAndType(fileUri, "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
                        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK

                    }

                    // A device with no matching app gets a dedicated toast here instead of
                    // reaching the outer catch.
                    try{
                        fragment.context?.startActivity(intent)

                    }
                    catch (e: ActivityNotFoundException) {
                        Toast.makeText(
                            fragment.context,
                            "No application found to open XLSX files",
                            Toast.LENGTH_LONG
                        ).show()
                    }

                } catch (e: Exception) {
                    // The user sees no message for these failures; the progress bar was already
                    // hidden at the start of this branch.
                    Log.e(TAG, "Error saving file catch: ${e.message}")
                }


            }

            is UiEvent.Empty -> {

            }

            is UiEvent.Loading -> {
                fragment.binding.shareRouteProgress.isVisible = true
                Log.d(TAG, "exportCSVObserver: loading")
            }
        }
    }

}
