/*
 * Declares one suspend export call per file format, each taking the route as a multipart part plus
 * unit, clock and time-zone settings and returning a Result wrapping the raw response body.
 */
package com.pridavik.mywayapp.exportRoute.repository

import com.pridavik.mywayapp.utils.Result
import okhttp3.MultipartBody
import okhttp3.ResponseBody

interface ExportRepo {
    suspend fun exportCSV(
        distanceUnit: String,
        uses12HourFormat: Boolean,
        timeZone: String,
        body: MultipartBody.Part
    ): Result<ResponseBody>

    suspend fun exportXLSX(
        distanceUnit: String,
        uses12HourFormat: Boolean,
        timeZone: String,
        body: MultipartBody.Part
    ): Result<ResponseBody>

    suspend fun exportPDF(
        distanceUnit: String,
        uses12HourFormat: Boolean,
        timeZone: String,
        body: MultipartBody.Part
    ): Result<ResponseBody>
}
