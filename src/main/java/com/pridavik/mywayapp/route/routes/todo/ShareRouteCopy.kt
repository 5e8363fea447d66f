/*
 * Stores the route through fileRepository while the progress bar shows, then shares a link built
 * from the returned hash; route must be non-null.
 */
package com.pridavik.mywayapp.route.routes.todo

import androidx.core.view.isVisible
import com.pridavik.mywayapp.models.route.Route

suspend fun shareRouteCopy(
    fragment: CurrentRoutesFragment,
    route: Route?
) {
    fragment.binding.shareRouteProgress.isVisible = true
    val (hash, _) = fragment.fileRepository.store(
        route!!,
    )
    fragment.binding.shareRouteProgress.isVisible = false
    fragment.shareTheApp("https://routes-share.example/s/$hash")
}
