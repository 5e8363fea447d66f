/*
 * Forwards map-selection UI events from a coroutine to the pager map fragment on the main thread.
 */
package com.pridavik.mywayapp.geocoding

import com.pridavik.mywayapp.utils.UiEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SelectFromMapEventHandler(private val fragment: PagerMapFragment) {

    suspend fun handle(event: UiEvent) {
        // The suspend call returns only after the handler finishes on the main dispatcher.
        withContext(Dispatchers.Main) {
            handleSelectFromMapEvent(event, fragment)
        }
    }
}
