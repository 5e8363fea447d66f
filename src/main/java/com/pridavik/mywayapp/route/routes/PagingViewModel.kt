/*
 * Keeps a paged list of routes, fetched through a subclass query, and patches it as routes are
 * deleted, renamed or selected. The first page is fetched while the object is built. loadMore then
 * appends pages of ten by advancing a shared offset, and ignores calls while an earlier append is
 * pending. Deletion and renaming write to the repository first and then edit the exposed list
 * without refetching it.
 */
package com.pridavik.mywayapp.route.routes

import androidx.lifecycle.viewModelScope
import com.pridavik.mywayapp.common.view.BaseViewModel
import com.pridavik.mywayapp.common.view.UIEvent
import com.pridavik.mywayapp.models.route.Route
import com.pridavik.mywayapp.route.IRouteRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

abstract class PagingViewModel(protected val repo: IRouteRepository) : BaseViewModel() {
    sealed class Event : UIEvent {
        object UpdateSelection : Event()
    }

    /**
     * Start row of the latest page requested, which is changed by loadInitialData, loadMore and
     * deleteRoute.
     */
    private var offset = 0
    private val limit = 10

    abstract val showEmpty: Boolean

    // Первая страница загружается синхронно при создании
    private val _routes = MutableStateFlow(runBlocking { getRoutes(offset, limit) })
    val routes = _routes.asStateFlow()
    private var isLoading = false

    fun loadInitialData() {
        offset = 0
        viewModelScope.launch {
            _routes.value = getRoutes(offset, limit)
        }
    }

    fun loadMore() {
        if (isLoading) return
        isLoading = true

        viewModelScope.launch {
            // After the first page, offset goes from 0 to 10, so rows 10 to 19 are requested next.
            offset += limit

            val moreRoutes = getRoutes(offset, limit)
            // Appending keeps the earlier pages in order.
            _routes.update { it + moreRoutes }
            isLoading = false
        }
    }

    /**
     * Subclasses decide which routes a page holds, and they always receive the limit of 10.
     */
    protected abstract suspend fun getRoutes(offset: Int, limit: Int): List<Route>

    fun currentActiveRoute(): String? {
        return repo.activeRoute.value?.id
    }

    fun deleteRoute(routeId: String) {
        // This is taken before deletion, so the fallback is the first route still listed at call
        // time.
        val filteredRoutes = _routes.value.filter { it.id != routeId }
        launch {
            val currentRoute = repo.activeRoute.value
            repo.deleteRoute(routeId)
            // The rows after the deleted one move up a place, so the next page starts one earlier.
            offset--
            if (currentRoute?.id == routeId) {
                val newRoute = filteredRoutes.firstOrNull()
                if (newRoute == null) {
                    repo.createNewRoute()
                    loadInitialData()
                } else {
                    repo.makeActive(newRoute)
                    _routes.update { list -> list.filter { it.id != routeId } }
                }
            } else {
                _routes.update { list -> list.filter { it.id != routeId } }
            }
        }
    }

    fun select(route: Route) {
        viewModelScope.launch {
            repo.makeActive(route)
            emit(Event.UpdateSelection)
        }
    }

    fun rename(route: Route) {
        viewModelScope.launch {
            repo.updateRoute(route)
            updateRoute(route)
        }
    }

    private fun updateRoute(updatedRoute: Route) {
        val currentList = _routes.value.toMutableList()
        val index = currentList.indexOfFirst { it.id == updatedRoute.id }

        // An index of -1 means the route is not loaded, so the list is left unchanged.
        if (index != -1) {
            currentList[index] = updatedRoute
            _routes.value = currentList
        }
    }

}
