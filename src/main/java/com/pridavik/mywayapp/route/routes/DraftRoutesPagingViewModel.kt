/*
 * Paging view model that loads draft routes from the injected repository by offset and limit.
 */
package com.pridavik.mywayapp.route.routes

import dagger.hilt.android.lifecycle.HiltViewModel
import com.pridavik.mywayapp.models.route.Route
import com.pridavik.mywayapp.route.IRouteRepository
import javax.inject.Inject

@HiltViewModel
class DraftRoutesPagingViewModel @Inject constructor(repo: IRouteRepository) : PagingViewModel(repo) {
    /**
     * Set to false here, whereas the completed-routes variant sets it to true.
     */
    override val showEmpty: Boolean = false
    override suspend fun getRoutes(offset: Int, limit: Int): List<Route> {
        // Passes the window straight to the repository.
        return repo.getDraftRoutes(offset, limit)
    }
}
