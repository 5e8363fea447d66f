package com.pridavik.mywayapp.route

import java.io.File
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that opens each emitted manifest file through the fragment.
 */
class ManifestFileCollector(
    private val fragment: MainFragment
) : FlowCollector<File> {
    override suspend fun emit(value: File) {
        fragment.openManifestFile(value)
    }
}
