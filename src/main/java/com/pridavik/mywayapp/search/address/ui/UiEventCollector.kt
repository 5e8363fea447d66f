package com.pridavik.mywayapp.search.address.ui

import com.pridavik.mywayapp.utils.UiEvent

/**
 * Handles the [UiEvent]s collected while selecting the current location;
 * only [UiEvent.Success] is acted upon, on the main thread.
 */
internal class UiEventCollector(
    private val fragment: AddressFragment
) {
    fun onEvent(event: UiEvent) {
        // Each Success builds a new SuccessHandler; Loading, Empty and Error change nothing here.
        when (event) {
            is UiEvent.Loading -> Unit
            is UiEvent.Empty   -> Unit
            is UiEvent.Error<*>   -> Unit
            is UiEvent.Success<*> -> fragment.launchOnMain { SelectCurrentLocationForHereWork(event, fragment)() }
        }
    }
}
