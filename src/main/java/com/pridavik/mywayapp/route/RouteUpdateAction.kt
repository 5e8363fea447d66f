package com.pridavik.mywayapp.route

import com.pridavik.mywayapp.models.route.Route
import kotlinx.coroutines.CoroutineScope

/**
 * Publishes the given [route] as the repository's active route.
 */
internal class RouteUpdateAction(
    private val repository: RouteRepository,
    private val route: Route
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Replaces the repository's active route with the route captured when this action was
        // built.
        repository._activeRoute.value = route
    }
}
