/*
 * Each emitted list fully replaces the fragment's routesList, cleared first so nothing
 * accumulates, and a sectioned copy is then submitted to routeAdapter.
 */
package com.pridavik.mywayapp.route.routes.todo

import com.pridavik.mywayapp.models.route.SavedRoute
import kotlinx.coroutines.flow.FlowCollector

class RoutesFlowCollector(private val fragment: CurrentRoutesFragment) : FlowCollector<List<SavedRoute>> {
    override suspend fun emit(value: List<SavedRoute>) {
        fragment.routesList.clear()
        fragment.routesList.addAll(value)
        fragment.routeAdapter.submitList(fragment.createSectionedList(fragment.routesList.toList()))
    }
}
