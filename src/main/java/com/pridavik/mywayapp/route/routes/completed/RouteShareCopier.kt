package com.pridavik.mywayapp.route.routes.completed

import androidx.core.view.isVisible
import com.pridavik.mywayapp.models.route.Route

class RouteShareCopier(private val fragment: ComplatedRoutesFragment, private val route: Route?) {
    // Stores the route remotely and shares a link built from the returned id
    suspend fun run() {
        fragment.binding.shareRouteProgress.isVisible = true
        // route must be non-null here, because the !! throws before store is called.
        val (randomId, url) =
            fragment.fileRepository.store(route!!)
        fragment.binding.shareRouteProgress.isVisible = false
        fragment.shareTheApp("https://share.example/s/$randomId")
    }
}
