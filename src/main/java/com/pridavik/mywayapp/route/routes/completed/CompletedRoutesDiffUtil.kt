/*
 * Tells ListAdapter which entries match across updates: headers match by title, routes by saved
 * route id, and a header never matches a route. Content changes are detected through RouteItem
 * equality.
 */
package com.pridavik.mywayapp.route.routes.completed

import androidx.recyclerview.widget.DiffUtil
import com.pridavik.mywayapp.route.routes.RouteItem

class CompletedRoutesDiffUtil : DiffUtil.ItemCallback<RouteItem>() {
    override fun areItemsTheSame(oldItem: RouteItem, newItem: RouteItem): Boolean {
        return when {
            oldItem is RouteItem.Header && newItem is RouteItem.Header -> oldItem.title == newItem.title

            oldItem is RouteItem.Route && newItem is RouteItem.Route -> oldItem.savedRoute.id == newItem.savedRoute.id

            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: RouteItem, newItem: RouteItem): Boolean {
        return oldItem == newItem
    }
}
