/*
 * Declares three suspending Retrofit calls, each returning the raw Response so callers can check
 * the HTTP status before reading the body. Credentials go as the apiKey and app_id query
 * parameters on every call. Results come back wrapped in a BaseResponse of Placemark.
 */
package com.pridavik.mywayapp.geocoding.Here

import com.pridavik.mywayapp.db.entities.Placemark
import com.pridavik.mywayapp.models.response.BaseResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** HERE search (v1), resolved against the HereApi base URL. */
interface HereApi {
    /**
     * circle is sent unchanged as the at parameter, so the caller must format it. limit is sent as
     * its integer text.
     */
    @GET("v1/autosuggest")
    suspend fun getAutoSuggestResults(
        @Query("apiKey") apiKey: String,
        @Query("app_id") applicationID: String,
        @Query("q") addressQuery: String,
        @Query("show") show: String,
        @Query("lang") acceptLanguage: String,
        @Query("limit") limit: Int,
        @Query("at") circle: String
    ): Response<BaseResponse<Placemark>>

    @GET("v1/autocomplete")
    suspend fun getAutocompleteSuggestions(
        @Query("apiKey") apiKey: String,
        @Query("app_id") applicationID: String,
        @Query("q") query: String,
        @Query("lang") acceptLanguage: String,
        @Query("at") at: String
    ): Response<BaseResponse<Placemark>>

    @GET("v1/geocode")
    suspend fun getListAddress(
        @Query("q") query: String,
        @Query("lang") acceptLanguage: String,
        @Query("apiKey") apiKey: String,
        @Query("app_id") applicationID: String,
        @Query("show") showNavAttributes: String
    ): Response<BaseResponse<Placemark>>
}
