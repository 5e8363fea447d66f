/*
 * Switches the optimization state to OPTIMIZING on the caller's thread.
 */
package com.pridavik.mywayapp.route

class OptimizingStateSetter(private val viewModel: RouteViewModel) {
    fun invoke() {
        viewModel._state.value = RouteViewModel.OptimizationState.OPTIMIZING
    }
}
