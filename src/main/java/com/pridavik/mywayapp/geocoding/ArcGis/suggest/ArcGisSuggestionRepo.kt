/*
 * Contract for fetching suggestions for a text query, location optional.
 */
package com.pridavik.mywayapp.geocoding.ArcGis.suggest

import com.pridavik.mywayapp.utils.Result

interface ArcGisSuggestionRepo {
    suspend fun suggest(query: String, location: String? = null): Result<SuggestionsResponse?>
}
