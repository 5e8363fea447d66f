/*
 * Collects the saved-routes flow and switches the screen between the empty placeholder and the
 * list, replacing the fragment's routesList on each non-empty emission.
 */
package com.pridavik.mywayapp.route.routes.completed

import androidx.core.view.isVisible
import com.pridavik.mywayapp.models.route.SavedRoute
import kotlinx.coroutines.flow.FlowCollector

class RoutesListCollector(private val fragment: ComplatedRoutesFragment) : FlowCollector<List<SavedRoute>> {
    override suspend fun emit(value: List<SavedRoute>) {
        // An empty emission only swaps visibility; routesList and the adapter keep their previous
        // contents.
        if(value.isEmpty()){
            fragment.binding.emptyField.isVisible = true
            fragment.binding.completedList.isVisible = false
        }
        else{
            fragment.binding.completedList.isVisible = true
            fragment.binding.emptyField.isVisible = false
            value.let {
                // Clearing before addAll makes each emission replace the list rather than append
                // to it, and toList gives createSectionedList a copy.
                fragment.routesList.clear()
                fragment.routesList.addAll(it)
                fragment.routeAdapter.submitList(fragment.createSectionedList(fragment.routesList.toList()))
            }
        }
    }
}
