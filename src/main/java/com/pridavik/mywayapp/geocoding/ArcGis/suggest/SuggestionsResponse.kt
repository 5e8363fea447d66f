/*
 * Holds the list of suggestion entries returned by a suggest call.
 */
package com.pridavik.mywayapp.geocoding.ArcGis.suggest

data class SuggestionsResponse(
    val suggestions: List<Suggestions>
)
