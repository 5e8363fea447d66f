/*
 * One suspending Retrofit call returns the raw Response of a BaseResponse of Placemark, so a
 * caller checks isSuccessful before using the body. Credentials travel as query parameters.
 */
package com.pridavik.mywayapp.geocoding.Here

import com.pridavik.mywayapp.db.entities.Placemark
import com.pridavik.mywayapp.models.response.BaseResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** HERE reverse geocoding (v1); at is "lat,lng". */
interface ServiceApiLocation {
    @GET("v1/revgeocode")
    suspend fun getAddressDetails(
        @Query("at") at: String,
        @Query("lang") lang: String,
        @Query("apiKey") apiKey: String,
        @Query("app_id") appId: String,
        @Query("show") show: String
    ): Response<BaseResponse<Placemark>>
}
