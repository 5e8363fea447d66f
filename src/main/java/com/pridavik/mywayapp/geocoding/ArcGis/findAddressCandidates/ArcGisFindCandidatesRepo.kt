/*
 * Contract for fetching ArcGIS address candidates, with each outcome wrapped in Result.
 */
package com.pridavik.mywayapp.geocoding.ArcGis.findAddressCandidates

import com.pridavik.mywayapp.utils.Result

interface ArcGisFindCandidatesRepo {
    suspend fun findCandidates(
        singleLine: String,
        magicKey: String,
        location: String
    ): Result<ArcGisCandidatesResponse?>
}
