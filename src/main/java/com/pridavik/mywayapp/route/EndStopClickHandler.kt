/*
 * Handles a tap on the route's end stop: it opens address search when the route has no end or is a
 * draft, and otherwise focuses an inactive end.
 */
package com.pridavik.mywayapp.route

import com.pridavik.mywayapp.models.route.Route
import com.pridavik.mywayapp.models.route.enums.NavigationSource

class EndStopClickHandler(
    private val route: Route,
    private val viewModel: RouteViewModel
) {

    fun handle() {
        // Both cases send the user to choose a new end address.
        if (!route.hasEnd || route.isDraft) {
            viewModel.emit(
                RouteViewModel.Event.ShowSearch(
                    NavigationSource.CHANGE_END_ADDRESS
                )
            )
            return
        }

        val end = route.end!!

        // Focus moves to the map placemark first, then to the step; an active end emits nothing.
        if (!end.isActive) {
            val placemark = end.task.placemark

            viewModel.emit(
                RouteViewModel.Event.FocusToPlaceMark(
                    placemark
                )
            )

            viewModel.emit(
                RouteViewModel.Event.FocusToStep(
                    end
                )
            )
        }
    }
}
