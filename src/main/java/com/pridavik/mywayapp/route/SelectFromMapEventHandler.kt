package com.pridavik.mywayapp.route

import com.pridavik.mywayapp.utils.UiEvent
import com.pridavik.mywayapp.utils.ext.isNetworkAvailable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

 internal class SelectFromMapEventHandler(
    private val fragment: MainFragment,
    private val scope: CoroutineScope,
    private val lat: Double?,
    private val lon: Double?,

    ) {

    /**
     * Loading and Empty are ignored. Success is handled on the main thread.
     */
    fun handle(event: UiEvent) {
        when (event) {
            is UiEvent.Loading -> {
            }
            is UiEvent.Success -> {
                fragment.launchOnMain {
                    SelectFromMapSuccessHandler(
                        event,
                        fragment,
                        lat,
                        lon
                    ).handle()
                }
            }
            is UiEvent.Error -> {

                // Errors only change the UI when there is no network. Otherwise the UI and the
                // loading flag stay as they are.
                if (!fragment.requireContext().isNetworkAvailable()) {
                    scope.launch(Dispatchers.Main) {
                        SelectFromMapErrorHandler(
                            fragment
                        ).handle()
                    }
                    // Set right away, before the launched error handler runs.
                    fragment.loading = false
                }
            }
            is UiEvent.Empty -> {
            }
        }
    }
}
