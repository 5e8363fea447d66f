/*
 * Declares fetching an optimization's result by its id, returned as a Result.
 */
package com.pridavik.mywayapp.optimization.repo

import com.pridavik.mywayapp.models.optimizationProfile.OptimizationMainResponse
import com.pridavik.mywayapp.utils.Result

interface OptimizationResultRepo {

    suspend fun getResult(id: String) : Result<OptimizationMainResponse>
}
