/*
 * Submits a route for optimization with an access token, wrapping the outcome in Resource.
 */
package com.pridavik.mywayapp.optimization

import com.pridavik.mywayapp.utils.Resource

interface OptimizationRepo {
    suspend fun sendRoute(
        accessToken: String,
        optimizationRequest: OptimizationRequest
    ): Resource<OptimizationResponse>
}
