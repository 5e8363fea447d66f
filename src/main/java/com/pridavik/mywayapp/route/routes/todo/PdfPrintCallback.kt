package com.pridavik.mywayapp.route.routes.todo

import android.print.PdfPrint
import android.service.controls.ControlsProviderService.TAG
import android.util.Log

/**
 * Receives the result of printing the route page to a PDF file.
 */
class PdfPrintCallback(private val fragment: CurrentRoutesFragment) : PdfPrint.CallbackPrint {
    override fun success(path: String) {
        Log.d(TAG, "PDF created at: $path")
        // Nothing is opened if the fragment is detached when printing finishes.
        val activity = fragment.activity ?: return
        fragment.fileChooser(activity, path)
    }
    override fun onFailure() {
        // Failure is only logged; the user gets no message.
        Log.e(TAG, "Failed to create PDF")
    }
}
