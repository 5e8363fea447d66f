/*
 * Paging view model that loads completed routes from the injected repository, one offset and limit
 * window at a time.
 */
package com.pridavik.mywayapp.route.routes

import dagger.hilt.android.lifecycle.HiltViewModel
import com.pridavik.mywayapp.models.route.Route
import com.pridavik.mywayapp.route.IRouteRepository
import javax.inject.Inject

@HiltViewModel
class CompletedRoutesPagingViewModel @Inject constructor(repo: IRouteRepository): PagingViewModel(repo) {
    /**
     * Set to true here, while the draft-routes variant sets it to false.
     */
    override val showEmpty: Boolean = true
    override suspend fun getRoutes(offset: Int, limit: Int): List<Route> {
        // Forwards offset and limit unchanged to the repository.
        return repo.getCompletedRoutes(offset, limit)
    }
}
