/*
 * Renders an HTML string in an off-screen WebView, prints the finished page to a PDF in the cache
 * directory, and opens that PDF through a chooser. The WebViewClient serves local image files to
 * the page as JPEG, and onPageFinished starts printing. The print callback then builds a
 * FileProvider view intent. The shared set holds each WebView until the print reports success or
 * failure.
 */
package com.pridavik.mywayapp.exportRoute.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.print.PdfPrint
import android.print.PrintAttributes
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Keeps a strong reference to each WebView from its creation until its print callback fires, so
 * the view stays reachable while loading and printing run asynchronously.
 */
private val pendingExportViews = mutableSetOf<WebView>()

@SuppressLint("SetJavaScriptEnabled")
internal fun FragmentActivity.loadWebContent(htmlContent: String, fileName: String) {
    val webView = WebView(this)
    pendingExportViews.add(webView)

    webView.loadDataWithBaseURL(
        "https://pdf-export.example",
        htmlContent,
        "text/html",
        "UTF-8",
        null
    )

    webView.settings.javaScriptEnabled = true

    webView.webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            val context = webView.context

            // The page is ISO A3 in color. Margins are given in mils as left, top, right, bottom,
            // so Margins(0, 40, 0, 40) puts 40 mils only at the top and bottom.
            context.cacheDir.let { cacheDir ->
                val printAttributes = PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A3)
                    .setResolution(
                        PrintAttributes.Resolution("pdf", "pdf",
                            842, 1191)
                    )
                    .setMinMargins(PrintAttributes.Margins(0,40,0,40))
                    .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
                    .build()
                val printPdf = PdfPrint(printAttributes)
                // The file name comes from fileName inside the cache directory, so two exports
                // with the same name write to the same path.
                val file = File(cacheDir, "${fileName}.pdf")
                printPdf.print(
                    webView.createPrintDocumentAdapter(),
                    file.path,
                    object : PdfPrint.CallbackPrint {
                        override fun success(path: String) {
                            pendingExportViews.remove(webView)
                            val context : Context = this@loadWebContent
                            val sendIntent: Intent = Intent().apply {
                                action = Intent.ACTION_VIEW
                                val file = File(path)
                                // getUriForFile needs this authority to match a FileProvider
                                // declared for the package whose paths cover the cache directory.
                                // Otherwise it throws IllegalArgumentException.
                                setDataAndType(
                                    FileProvider.getUriForFile(
                                        context,
                                        "${context.packageName}.fileprovider",
                                        file
                                    ),
                                    "application/pdf"
                                )
                                // Gives the chosen viewer read access to the content URI.
                                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                            }
                            val shareIntent = Intent.createChooser(sendIntent, "Open File")
                            context.tryStartActivityOrShowToast(shareIntent)
                        }

                        override fun onFailure() {
                            pendingExportViews.remove(webView)
                            Log.e("Export", "Failed to create PDF")
                        }
                    }
                )
            }
        }

        override fun onLoadResource(view: WebView, url: String?) {
            super.onLoadResource(view, url)
        }

        override fun shouldInterceptRequest(
            view: WebView,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            // Only the myway-image and file schemes are handled. A null request or any other
            // scheme returns null, which leaves the WebView to load the resource itself.
            val uri = request?.url ?: return null
            // Local images are served from "myway-image" or "file" URLs
            val filePath = when (uri.scheme) {
                "myway-image" -> uri.path
                "file" -> uri.path
                else -> null
            } ?: return null

            val file = File(filePath)
            var response: WebResourceResponse? = null
            // A missing file yields null. A file that BitmapFactory cannot decode still yields a
            // JPEG response, but its body is empty because compress is skipped.
            if (file.exists()) {
                val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                val byteArrayOutputStream = ByteArrayOutputStream()
                // Every image is re-encoded as JPEG at quality 80, whatever its source format, to
                // match the image/jpeg type declared in the response.
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream)
                val inputStream = ByteArrayInputStream(byteArrayOutputStream.toByteArray())
                response = WebResourceResponse(
                    "image/jpeg",
                    "UTF-8",
                    inputStream
                )
            }
            return response
        }
    }
}

internal fun Context.tryStartActivityOrShowToast(intent: Intent) =
    tryStartActivityOrCallErrorHandler(intent) {
        Toast.makeText(this, "No app found to open this file", Toast.LENGTH_LONG).show()
    }

/**
 * Starts the intent only when the package manager resolves an activity for it. Otherwise it runs
 * ifErrorBlock, which tryStartActivityOrShowToast uses to show a long toast.
 */
@Suppress("SameParameterValue")
internal inline fun Context.tryStartActivityOrCallErrorHandler(
    intent: Intent,
    ifErrorBlock: () -> Unit
) {
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
    } else {
        ifErrorBlock()
    }
}
