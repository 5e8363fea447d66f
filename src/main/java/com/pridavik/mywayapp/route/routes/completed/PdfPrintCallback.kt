/*
 * Receives the result of PDF generation: on success it logs the path and hands it to the
 * fragment's fileChooser when an activity is attached, and on failure it only logs.
 */
package com.pridavik.mywayapp.route.routes.completed

import android.print.PdfPrint
import android.service.controls.ControlsProviderService.TAG
import android.util.Log

class PdfPrintCallback(private val fragment: ComplatedRoutesFragment) : PdfPrint.CallbackPrint {
    override fun success(path: String) {

        Log.d(TAG, "PDF created at: $path")

        // Nothing is opened if the fragment is detached when printing
        // finishes.
        val activity = fragment.activity ?: return
        fragment.fileChooser(activity, path)
    }

    override fun onFailure() {
        Log.e(TAG, "Failed to create PDF")
    }
}
