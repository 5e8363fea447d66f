/*
 * Orders geocoding candidates by ascending attributes.rank, so sorting with it puts the lowest
 * rank first; compareValues orders a null before any value.
 */
package com.pridavik.mywayapp.search.address.ui

import com.pridavik.mywayapp.geocoding.ArcGis.findAddressCandidates.CandidatesResponse

class CandidatesRankComparator : Comparator<CandidatesResponse> {
    override fun compare(
        candidate1: CandidatesResponse,
        candidate2: CandidatesResponse
    ): Int {
        return compareValues(
            candidate1.attributes.rank,
            candidate2.attributes.rank
        )
    }
}
