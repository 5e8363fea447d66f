/*
 * Turns XLSX export events into UI changes. Loading shows the progress bar. Success saves the
 * response body as a spreadsheet in the cache directory and opens it through a FileProvider URI.
 * Error only hides the bar and shows no message, and Empty does nothing. A name of "route1" gives
 * cacheDir/route1.xlsx, which each new export replaces.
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
 * Handles the XLSX export events of [CurrentRoutesFragment]: saves the received
 * file to the cache directory and opens it with another app.
 */
suspend fun handleXlsxExport(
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
            val body = (result.data as ResponseBody)
            val outputFile = File(fragment.context?.cacheDir, "$fileName.xlsx")
            val inputStream = body.byteStream()
            val outputStream = FileOutputStream(outputFile)
            // Write XLSX file
            try {
                // The output stream is closed inside the input's use block, so all bytes are
                // flushed to disk before the URI is handed out.
                inputStream.use { input ->
                    outputStream.use { output ->
                        input.copyTo(output)
                    }
                }
                val fileUri: Uri = FileProvider.getUriForFile(
                    fragment.requireContext(),
                    fragment.context?.packageName + ".fileprovider",
                    outputFile
                )
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    // The spreadsheet MIME type limits the match to apps that declare they can
                    // view XLSX files.
                    setDataAndType(
                        fileUri,
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                    )
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
                }

                // If no app matches, startActivity throws ActivityNotFoundException, which becomes
                // a toast; any other failure in the outer try is only logged.
                try {
                    fragment.context?.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        fragment.context,
                        "No application found to open XLSX files",
                        Toast.LENGTH_LONG
                    ).show()
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error saving file catch: ${e.message}")
            }
        }
        is UiEvent.Error -> {
            fragment.binding.shareRouteProgress.isVisible = false
        }
        is UiEvent.Empty -> {}
    }
}
