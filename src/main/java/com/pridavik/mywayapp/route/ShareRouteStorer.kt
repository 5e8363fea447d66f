/*
 * Saves the route through a new ShareRouteRepo on each call and returns that repository's pair of
 * strings unchanged.
 */
package com.pridavik.mywayapp.route

import com.pridavik.mywayapp.models.route.Route
import com.pridavik.mywayapp.shareRoute.ShareRouteRepo

class ShareRouteStorer(private val viewModel: RouteViewModel, private val route: Route) {
    suspend fun store(): Pair<String, String> {
        val repo = ShareRouteRepo(viewModel.appContext)
        return repo.store(route)
    }
}
