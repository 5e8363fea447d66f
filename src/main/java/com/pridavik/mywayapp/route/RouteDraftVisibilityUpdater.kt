/*
 * Shows the optimize button only for a draft route whose letsGoButtonVisible is exactly false.
 */
package com.pridavik.mywayapp.route

import com.pridavik.mywayapp.models.route.Route

class RouteDraftVisibilityUpdater(private val viewModel: RouteViewModel) : (Route) -> Unit {
    override fun invoke(it: Route) {
        // A null value also hides it.
        viewModel._optimizeButtonVisible.value = it.isDraft && viewModel.letsGoButtonVisible.value == false
    }
}
