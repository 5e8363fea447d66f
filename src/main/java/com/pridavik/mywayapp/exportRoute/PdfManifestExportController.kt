/*
 * Exports a route as a PDF manifest by storing it through the share repository, building a
 * manifest PDF address from the returned identifier and downloading that file into the app cache.
 * export keeps the caller's callback and launches start on an IO coroutine. start runs these steps
 * in order and hands the callback either the downloaded file or the thrown exception, on the main
 * thread.
 */
package com.pridavik.mywayapp.exportRoute

import android.content.Context
import com.pridavik.mywayapp.models.route.Route
import com.pridavik.mywayapp.shareRoute.ShareRouteRepo
import com.pridavik.mywayapp.utils.Constants
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.io.copyTo
import kotlin.io.use
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PdfManifestExportController(
    context: Context,
    private val route: Route
) {

    private val repository = ShareRouteRepo(context)
    private val baseDir: File = context.cacheDir

    /**
     * Set by export and read when start finishes; a later export call replaces it, so a run still
     * in progress reports to the newest callback.
     */
    private var completionHandler: ((Result<File>) -> Unit)? = null

    // ───────────────── Helpers ─────────────────

    private val filteredName: String
        get() = route.name
            .replace(Regex("""\p{Punct}"""), "")
            .trim()
            .lowercase()

    /**
     * The route name loses its ASCII punctuation, is trimmed and lowercased, so "My Trip!" gives
     * "my trip_manifest.pdf"; inner spaces remain.
     */
    private val fileName: String
        get() = "${filteredName}_manifest.pdf"

    private val filePath: File
        get() = File(baseDir, fileName)

    private fun manifestPdfLink(identifier: String): String =
        Constants.manifestPdfUrl(identifier)

    // ───────────────── Networking ─────────────────

    private suspend fun downloadFile(
        urlStr: String,
        destination: File
    ): File = withContext(Dispatchers.IO) {

        val connection =
            URL(urlStr).openConnection() as HttpURLConnection

        try {
            connection.connect()

            // Any status outside 2xx becomes an IOException, which start reports as a failure
            // instead of writing the response to the file.
            if (connection.responseCode !in 200..299) {
                throw IOException(
                    "HTTP error: ${connection.responseCode}"
                )
            }

            FileOutputStream(destination).use { output ->
                connection.inputStream.use { input ->
                    input.copyTo(output)
                }
            }

            destination
        } finally {
            connection.disconnect()
        }
    }

    // ───────────────── Start ─────────────────

    private suspend fun start() {
        try {
            val manifestId =
                repository.store(route)

            // Only the first element of the value returned by store is used as the manifest
            // identifier.
            val identifier = manifestId.first

            val url =
                manifestPdfLink(identifier)

            val resultFile =
                downloadFile(url, filePath)

            // Both outcomes switch to the main thread before the callback runs, because the work
            // itself runs on IO.
            withContext(Dispatchers.Main) {
                completionHandler?.invoke(
                    Result.success(resultFile)
                )
            }

        } catch (error: Exception) {
            withContext(Dispatchers.Main) {
                completionHandler?.invoke(
                    Result.failure(error)
                )
            }
        }
    }

    // ───────────────── Public API ─────────────────

    fun export(
        completion: (Result<File>) -> Unit
    ) {
        completionHandler = completion

        CoroutineScope(Dispatchers.IO).launch {
            start()
        }
    }
}
