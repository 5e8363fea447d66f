/*
 * Declares polling an optimization's status by its id, returned as a Result.
 */
package com.pridavik.mywayapp.optimization.repo

import com.pridavik.mywayapp.models.optimizationProfile.OptimizationMainResponse
import com.pridavik.mywayapp.utils.Result

interface OptimizationStatusRepo {
    suspend fun getStatus(id: String): Result<OptimizationMainResponse>
}
