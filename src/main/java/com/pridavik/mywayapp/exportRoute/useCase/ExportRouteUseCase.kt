/*
 * Routes an export request to the repository call that matches the chosen file type, passing unit,
 * clock format, time zone and file part through unchanged and returning the repository's Result as
 * is.
 */
package com.pridavik.mywayapp.exportRoute.useCase

import com.pridavik.mywayapp.exportRoute.repository.ExportRepo
import com.pridavik.mywayapp.utils.Result
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.ResponseBody

class ExportRouteUseCase @Inject constructor(private val exportRepo: ExportRepo) {
    suspend fun export(
        fileType: ExportFileType,
        distanceUnit: String,
        uses12HourFormat: Boolean,
        timeZone: String,
        file: MultipartBody.Part
    ): Result<ResponseBody> {
        // The when covers every enum constant, so adding a format requires a new branch here
        // before this compiles.
        return when (fileType) {
            ExportFileType.CSV -> {
                exportRepo.exportCSV(distanceUnit, uses12HourFormat, timeZone, file)
            }

            ExportFileType.XLSX -> {
                exportRepo.exportXLSX(distanceUnit, uses12HourFormat, timeZone, file)
            }

            ExportFileType.PDF -> {
                exportRepo.exportPDF(distanceUnit, uses12HourFormat, timeZone, file)
            }
            ExportFileType.GPX -> {
                TODO()
            }
        }
    }
}
