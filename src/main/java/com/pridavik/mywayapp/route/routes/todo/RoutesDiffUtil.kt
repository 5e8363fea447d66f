/*
 * RoutesDiffUtil gives ListAdapter its identity rules: headers match by title and routes match by
 * saved-route id.
 */
package com.pridavik.mywayapp.route.routes.todo

import androidx.recyclerview.widget.DiffUtil
import com.pridavik.mywayapp.route.routes.RouteItem

class RoutesDiffUtil: DiffUtil.ItemCallback<RouteItem>() {
    override fun areItemsTheSame(oldItem: RouteItem, newItem: RouteItem): Boolean =
        when {
            oldItem is RouteItem.Header && newItem is RouteItem.Header -> oldItem.title == newItem.title
            oldItem is RouteItem.Route && newItem is RouteItem.Route -> oldItem.savedRoute.id == newItem.savedRoute.id
            else -> false
        }

    /**
     * This compares with ==, so data-class equality decides whether a matched row is rebound.
     */
    override fun areContentsTheSame(oldItem: RouteItem, newItem: RouteItem): Boolean =
        oldItem == newItem
}
