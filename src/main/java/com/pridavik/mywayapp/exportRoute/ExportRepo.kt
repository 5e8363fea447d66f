/*
 * Declares suspending exports of an uploaded multipart body to CSV, HTML and XLSX. Each takes the
 * same distance unit, 12-hour flag and time zone, and returns the raw response body wrapped in a
 * Resource.
 */
package com.pridavik.mywayapp.exportRoute

import com.pridavik.mywayapp.utils.Resource
import okhttp3.MultipartBody
import okhttp3.ResponseBody

interface ExportRepo {

    suspend fun exportCSV(
        distanceUnit: String,
        uses12HourFormat: Boolean,
        timeZone: String,
        body: MultipartBody.Part
    ): Resource<ResponseBody>



     suspend fun exportHTML(
        distanceUnit: String,
        uses12HourFormat: Boolean,
        timeZone: String,
        body: MultipartBody.Part
    ): Resource<ResponseBody>


    suspend fun exportXLSX(
        distanceUnit: String,
        uses12HourFormat: Boolean,
        timeZone: String,
        body: MultipartBody.Part
    ): Resource<ResponseBody>


}
