/*
 * Passes the typed search text straight to the ArcGIS suggestion repository and returns its result
 * unchanged; because invoke is an operator, callers can call the object like a function.
 */
package com.pridavik.mywayapp.search

import com.pridavik.mywayapp.geocoding.ArcGis.suggest.ArcGisSuggestionRepo
import com.pridavik.mywayapp.geocoding.ArcGis.suggest.SuggestionsResponse
import com.pridavik.mywayapp.utils.Result

import javax.inject.Inject

class SearchArcGisAddressUseCase @Inject constructor(private val arcGisSuggestionRepo: ArcGisSuggestionRepo){

    suspend operator fun invoke(text: String): Result<SuggestionsResponse?> {
        return arcGisSuggestionRepo.suggest(text)
    }

}
