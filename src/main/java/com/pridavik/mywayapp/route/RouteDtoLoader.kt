/*
 * Converts an imported RouteDTO to a Route on the main dispatcher and publishes Pair(route,
 * false), the counterpart of ImportFailureHandler's Pair(null, true).
 */
package com.pridavik.mywayapp.route

import com.pridavik.mywayapp.models.route.Route
import com.pridavik.mywayapp.models.route.RouteDTO

import kotlinx.coroutines.Dispatchers

class RouteDtoLoader(private val viewModel: RouteViewModel) : (RouteDTO) -> Unit {
    override fun invoke(route: RouteDTO) {
        viewModel.launch(Dispatchers.Main) {
            viewModel._importedRoute.value = Pair(Route.fromDto(route), false)
        }
    }
}
