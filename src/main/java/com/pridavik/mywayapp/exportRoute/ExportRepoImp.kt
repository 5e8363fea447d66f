/*
 * Implements ExportRepo by sending a multipart body plus distance unit, 12-hour flag and time zone
 * to OptimizationApi, and wrapping the reply in Result. All three methods follow the same shape. A
 * 200 status with a non-null body becomes Success, and any other status becomes Error carrying the
 * HTTP message and code. A thrown exception becomes Error with only its message.
 */
package com.pridavik.mywayapp.exportRoute

import com.pridavik.mywayapp.data.api.OptimizationApi
import com.pridavik.mywayapp.exportRoute.repository.ExportRepo
import com.pridavik.mywayapp.utils.Result

import javax.inject.Inject

import okhttp3.MultipartBody
import okhttp3.ResponseBody

class ExportRepoImp @Inject constructor(
    private val optimizationApi: OptimizationApi,
) : ExportRepo {

    override suspend fun exportCSV(
        distanceUnit:String,
        uses12HourFormat: Boolean,
        timeZone: String,
        body: MultipartBody.Part
    ): Result<ResponseBody> {
        return try {
            val response = optimizationApi.exportCSV("YOUR_OPTIMIZATION_API_KEY", distanceUnit, uses12HourFormat, timeZone, body)
            // Only exactly 200 counts as success: a 201, or a 200 with a null body, both fall to
            // Error, which carries the server's message and status code.
            if (response.code() == 200 && response.body() != null) {
                Result.Success(response.body())
            } else Result.Error(null, response.message(), response.code())
        } catch (
            e: Exception
        ) {
            // Exceptions thrown by the call end here; this Error gets no status code argument,
            // only the exception message, which may be null.
            Result.Error(null, e.message)
        }
    }

    override suspend fun exportXLSX(
        distanceUnit:String,
        uses12HourFormat: Boolean,
        timeZone: String,
        body: MultipartBody.Part
    ): Result<ResponseBody> {
        return try {
            val response = optimizationApi.exportXLSX("YOUR_OPTIMIZATION_API_KEY", distanceUnit, uses12HourFormat, timeZone, body)
            // Same acceptance rule as the CSV export: exactly 200 with a non-null body.
            if (response.code() == 200 && response.body() != null) {
                Result.Success(response.body())
            } else Result.Error(null, response.message(), response.code())
        } catch (
            e: Exception
        ) {
            Result.Error(null, e.message)
        }
    }

    // The PDF export is served by the HTML export endpoint
    override suspend fun exportPDF(
        distanceUnit:String,
        uses12HourFormat: Boolean,
        timeZone: String,
        body: MultipartBody.Part
    ): Result<ResponseBody> {
        return try {
            val response = optimizationApi.exportHTML("YOUR_OPTIMIZATION_API_KEY", distanceUnit, uses12HourFormat, timeZone, body)
            // The HTML endpoint's reply is judged by the same 200 and non-null body test as the
            // other formats.
            if (response.code() == 200 && response.body() != null) {
                Result.Success(response.body())
            } else Result.Error(null, response.message(), response.code())
        } catch (
            e: Exception
        ) {
            Result.Error(null, e.message)
        }
    }
}
