/*
 * Tells ListAdapter which rows are the same entry: headers match by title, routes by id, and a
 * header never matches a route. Contents compare with data class equality, so a Model also counts
 * as changed when isSelected or justDeselect changes.
 */
package com.pridavik.mywayapp.route.routes

import androidx.recyclerview.widget.DiffUtil

class RoutesDiffUtil : DiffUtil.ItemCallback<RouteItem>() {

    override fun areItemsTheSame(oldItem: RouteItem, newItem: RouteItem): Boolean {
        return when {
            oldItem is RouteItem.Header && newItem is RouteItem.Header -> {
                oldItem.title == newItem.title
            }

            oldItem is RouteItem.Model && newItem is RouteItem.Model -> {
                oldItem.savedRoute.id == newItem.savedRoute.id
            }

            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: RouteItem, newItem: RouteItem): Boolean {
        return oldItem == newItem
    }
}
