package com.pridavik.mywayapp.route

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class LongOptimizationStateSetter(private val viewModel: RouteViewModel) {
    suspend fun invoke() {
        // Marks the optimization as long-running once the delay has passed.
        delay(7000L)

        // Written on Main; cancelling the caller during the 7 s delay skips this.
        withContext(Dispatchers.Main) {
            viewModel._state.value = RouteViewModel.OptimizationState.LONG_OPTIMIZING
        }
    }
}
