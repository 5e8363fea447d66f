/*
 * Declares the Retrofit endpoints of a remote route-optimization service as suspend functions.
 * Each returns a Response, so HTTP error statuses reach the caller as data rather than as
 * exceptions. Every call sends an X-API-KEY header, and the calls made on behalf of a signed-in
 * user also take an Authorization header. A route is submitted with sendRoute, polled by id with
 * getStatus and then fetched with getOptimizationResult. The report endpoints upload a file as
 * multipart and hand back the raw body.
 */
package com.pridavik.mywayapp.data.api

import com.pridavik.mywayapp.models.optimizationProfile.LogInRequest
import com.pridavik.mywayapp.models.optimizationProfile.OptimizationMainResponse
import com.pridavik.mywayapp.models.optimizationProfile.OptimizationRequest
import com.pridavik.mywayapp.models.optimizationProfile.Profile2
import com.pridavik.mywayapp.models.optimizationProfile.RegistrationRequest
import com.pridavik.mywayapp.models.optimizationProfile.RegistrationResponse
import com.pridavik.mywayapp.models.optimizationProfile.SignUpRequest
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface OptimizationApi {
    /**
     * Accept and Content-Type are passed as arguments rather than fixed by annotation, so every
     * caller must supply suitable values.
     */
    @POST("/auth/autoreg")
    suspend fun getAccessToken(
        @Header("X-API-KEY") apiKey: String,
        @Header("Accept") accept: String,
        @Header("Content-Type") contentType: String,
        @Body body: RegistrationRequest
    ): Response<RegistrationResponse>

    /**
     * Identifies the user only through the Authorization header, with no body or query.
     */
    @GET("/me")
    suspend fun getUser(
        @Header("X-API-KEY") apiKey: String,
        @Header("Authorization") authorization: String
    ): Response<Profile2>

    @POST("/optimization")
    suspend fun sendRoute(
        @Header("X-API-KEY") apiKey: String,
        @Header("Authorization") authorization: String,
        @Header("Accept") accept: String,
        @Header("Content-Type") contentType: String,
        @Body body: OptimizationRequest
    ): Response<OptimizationMainResponse>

    /**
     * The id argument fills {id} in the path. Status and final result both decode into
     * OptimizationMainResponse, so the two calls share one response model.
     */
    @GET("/optimization/{id}/status")
    suspend fun getStatus(
        @Header("X-API-KEY") apiKey: String,
        @Header("Authorization") authorization: String,
        @Header("Content-Type") contentType: String,
        @Path("id") id: String,
        ): Response<OptimizationMainResponse>

    @GET("/optimization/{id}")
    suspend fun getOptimizationResult(
        @Header("X-API-KEY") apiKey: String,
        @Header("Authorization") authorization: String,
        @Header("Content-Type") contentType: String,
        @Path("id") id: String,
    ): Response<OptimizationMainResponse>

    /**
     * The body is declared as Any, so no specific model describes the logout reply.
     */
    @POST("/auth/logout")
    suspend fun logout(
        @Header("X-API-KEY") apiKey: String,
        @Header("Authorization") authorization: String,
        @Header("Content-Type") contentType: String
    ): Response<Any>

    /**
     * Sign-up and login return the same RegistrationResponse model as getAccessToken and, like it,
     * send no Authorization header.
     */
    @POST("/auth/reg")
    suspend fun signUp(
        @Header("X-API-KEY") apiKey: String,
        @Header("Content-Type") contentType: String,
        @Body body: SignUpRequest
    ): Response<RegistrationResponse>

    @POST("/auth/login")
    suspend fun login(
        @Header("X-API-KEY") apiKey: String,
        @Header("Content-Type") contentType: String,
        @Body body: LogInRequest
    ): Response<RegistrationResponse>


    @POST("/report/xlsx")
    @Multipart
    suspend fun exportXLSX(
        @Header("X-API-KEY") apiKey: String,
        @Query("distanceUnit") distanceUnit: String,
        @Query("uses12HourFormat") uses12HourFormat: Boolean,
        @Query("timeZone") timeZone: String,
        @Part file : MultipartBody.Part
    ): Response<ResponseBody>

    /**
     * Same contract as exportXLSX; only the path differs.
     */
    @POST("/report/html")
    @Multipart
    suspend fun exportHTML(
        @Header("X-API-KEY") apiKey: String,
        @Query("distanceUnit") distanceUnit: String,
        @Query("uses12HourFormat") uses12HourFormat: Boolean,
        @Query("timeZone") timeZone: String,
        @Part file : MultipartBody.Part
    ): Response<ResponseBody>

    /**
     * Same contract as exportXLSX; only the path differs.
     */
    @POST("/report/csv")
    @Multipart
    suspend fun exportCSV(
        @Header("X-API-KEY") apiKey: String,
        @Query("distanceUnit") distanceUnit: String,
        @Query("uses12HourFormat") uses12HourFormat: Boolean,
        @Query("timeZone") timeZone: String,
        @Part file : MultipartBody.Part
    ): Response<ResponseBody>

}
