/*
 * Declares a Retrofit interface for three geocoding endpoints. Each is a GET with query
 * parameters, resolved against the base URL of whatever Retrofit instance creates it. Every call
 * takes the token and a language code. Each also asks for a JSON response unless the caller passes
 * another format. Results come wrapped in Retrofit's Response, so callers can check the HTTP
 * status before reading the body.
 */
package com.pridavik.mywayapp.geocoding.ArcGis

import com.pridavik.mywayapp.geocoding.ArcGis.findAddressCandidates.ArcGisCandidatesResponse
import com.pridavik.mywayapp.geocoding.ArcGis.reverseGeocode.ArcGisReverseGeocodeResponse
import com.pridavik.mywayapp.geocoding.ArcGis.suggest.SuggestionsResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ArcGisApi {
    /**
     * location defaults to null, and Retrofit leaves a null query parameter out of the URL, so
     * suggestions are requested without a location unless one is passed.
     */
    @GET("suggest")
    suspend fun suggest(
        @Query("token") apiKey: String,
        @Query("text") query: String,
        @Query("langCode") langCode: String,
        @Query("location") location: String? = null,
        @Query("f") format: String = "json",
        @Query("outFields") outFields: String = "*"
    ): Response<SuggestionsResponse>
    /**
     * location is required here, and outFields asks for the street name parts and country as well
     * as all other fields.
     */
    @GET("reverseGeocode")
    suspend fun reverseGeocode(
        @Query("token") apiKey: String,
        @Query("location") location: String,
        @Query("langCode") langCode: String,
        @Query("f") format: String = "json",
        @Query("preferredLabelValues") preferredLabelValues: String = "localCity",
        @Query("outFields") outFields: String = "*,StName,StType,StPreType,Country"
    ): Response<ArcGisReverseGeocodeResponse>

    /**
     * singleLine, magicKey, langCode and location must all be supplied; only the format and field
     * list have defaults.
     */
    @GET("findAddressCandidates")
    suspend fun findCandidates(
        @Query("token") apiKey: String,
        @Query("singleLine") singleLine: String,
        @Query("magicKey") magicKey: String,
        @Query("langCode") langCode: String,
        @Query("location") location: String,
        @Query("f") format: String = "json",
        @Query("outFields") outFields: String = "*",
    ): Response<ArcGisCandidatesResponse>

}
