/*
 * Builds navigation directions for the routes screen: two actions carry no arguments, and the
 * export action carries one route. The private constructor leaves the companion factories as the
 * only entry point, and ToExportRoute stays private behind toExportRoute.
 */
package com.pridavik.mywayapp.route.routes

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.models.route.Route
import java.io.Serializable

class RouteFragmentDirections private constructor() {
    private data class ToExportRoute(val route: Route) : NavDirections {
        override val actionId: Int = R.id.to_exportRoute

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The type check runs each time arguments is read, so a Route that is neither
                // Parcelable nor Serializable fails here, at navigation time, and not when
                // toExportRoute is called. The value is stored under the key route.
                if (Parcelable::class.java.isAssignableFrom(Route::class.java)) {
                    result.putParcelable("route", this.route as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Route::class.java)) {
                    result.putSerializable("route", this.route as Serializable)
                } else {
                    throw UnsupportedOperationException(Route::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionRouteFragmentToMainFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_routeFragment_to_mainFragment)

        fun toExportRoute(route: Route): NavDirections = ToExportRoute(route)

        fun actionRouteFragmentToCreateNewRouteSheet(): NavDirections =
                ActionOnlyNavDirections(R.id.action_routeFragment_to_createNewRouteSheet)
    }
}
