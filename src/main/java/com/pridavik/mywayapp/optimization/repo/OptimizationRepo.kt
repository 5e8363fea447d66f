/*
 * Declares the call that submits an OptimizationRequest and returns the service's response wrapped
 * in Result.
 */
package com.pridavik.mywayapp.optimization.repo

import com.pridavik.mywayapp.models.optimizationProfile.OptimizationMainResponse
import com.pridavik.mywayapp.models.optimizationProfile.OptimizationRequest
import com.pridavik.mywayapp.utils.Result

interface OptimizationRepo {

    suspend fun sendRoute(
        optimizationRequest: OptimizationRequest
    ): Result<OptimizationMainResponse>
}
