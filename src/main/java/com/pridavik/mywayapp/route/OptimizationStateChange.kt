/*
 * Refreshes the floating action button on every optimization state change.
 */
package com.pridavik.mywayapp.route

import com.pridavik.mywayapp.route.RouteViewModel.OptimizationState

fun MainFragment.onOptimizationStateChanged(state: OptimizationState){
    updateFabWithState()

}
