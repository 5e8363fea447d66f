/*
 * Flow collector that passes each exported file to the fragment, unpacking the (name, type, body)
 * triple into handleExportedFile's (body, type, name) order.
 */
package com.pridavik.mywayapp.route

import com.pridavik.mywayapp.exportRoute.useCase.ExportFileType
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class ExportedFileCollector (
    private val fragment: MainFragment
) : FlowCollector<Triple<String, ExportFileType, ResponseBody>> {

    override suspend fun emit(value: Triple<String, ExportFileType, ResponseBody>) {
        val (fileName, fileType, body) = value

        fragment.handleExportedFile(body, fileType, fileName)
    }
}
