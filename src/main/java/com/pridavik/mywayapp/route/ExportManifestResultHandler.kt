/*
 * Handles a manifest export result by sending a successful file to _exportManifest and always
 * clearing the busy flag.
 */
package com.pridavik.mywayapp.route

import java.io.File

class ExportManifestResultHandler(private val viewModel: RouteViewModel) : (Result<File>) -> Unit {
    override fun invoke(result: Result<File>) {
        if (result.isSuccess) {
            val manifest = result.getOrThrow()
            // The send runs in a launched coroutine, so the busy flag may clear first.
            viewModel.launch {
                viewModel._exportManifest.send(manifest)
            }
        }
        if (result.isFailure) {
            viewModel._isBusy.value = false
        }

        viewModel._isBusy.value  = false
    }
}
