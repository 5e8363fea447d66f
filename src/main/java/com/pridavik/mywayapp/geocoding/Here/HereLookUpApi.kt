/*
 * Unlike the search calls, lookup returns a bare Placemark rather than a BaseResponse wrapper.
 * Like them, it passes the key and app_id as query parameters.
 */
package com.pridavik.mywayapp.geocoding.Here

import com.pridavik.mywayapp.db.entities.Placemark
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** HERE lookup (v1): one item by its id. */
interface HereLookUpApi {
    @GET("v1/lookup")
    suspend fun lookup(
        @Query("id") id: String,
        @Query("apiKey") apiKey: String,
        @Query("app_id") appId: String,
        @Query("show") show: String,
        @Query("lang") lang: String
    ): Response<Placemark>
}
