/*
 * Shows a RecyclerView list of saved routes split by section headers, choosing a header row or a
 * route row for each item. Each route row decodes the route's stored JSON into a Route and fills
 * its vehicle icon, distance, time, stop count, date and highlight from it. Menu taps and row taps
 * go to the listener. CompletedRoutesDiffUtil decides which items stay the same across list
 * updates. The fragment must be attached when the adapter is built, since the formatter takes
 * requireContext().
 */
package com.pridavik.mywayapp.route.routes.completed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.databinding.CompletedRouteItemBinding
import com.pridavik.mywayapp.databinding.RoutesHeaderBinding
import com.pridavik.mywayapp.formatter.FormatterImpl
import com.pridavik.mywayapp.models.route.Route
import com.pridavik.mywayapp.models.route.RouteDTO
import com.pridavik.mywayapp.models.route.SavedRoute
import com.pridavik.mywayapp.models.route.enums.Vehicle
import com.pridavik.mywayapp.optimization.RouteStatus
import com.pridavik.mywayapp.route.routes.RouteItem
import com.pridavik.mywayapp.utils.HawkManager
import unnamed.onClick

class CompletedRouteAdapter(val listener: OnItemClickRoute, private val fragment: Fragment) :
    ListAdapter<RouteItem, RecyclerView.ViewHolder>(CompletedRoutesDiffUtil()) {
    private var VIEW_TYPE_HEADER = 0
    private val VIEW_TYPE_ROUTE = 1
    private val formatter = FormatterImpl(fragment.requireContext())

    /**
     * getItemViewType and onCreateViewHolder rely on the two view type ids being different values.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is RouteItem.Header -> VIEW_TYPE_HEADER
            is RouteItem.Route -> VIEW_TYPE_ROUTE
        }
    }

    /**
     * Returns null when json is null or when parsing yields no DTO; otherwise the DTO is converted
     * into a Route.
     */
    fun getStoredRoute(json: String?): Route? {
        return json?.let { RouteDTO.fromJson(it) }?.let { RouteDTO.fromRouteDTO(it) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
        ): RecyclerView.ViewHolder {
        // Any id other than the two returned by getItemViewType throws.
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val binding =
                    RoutesHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HeaderViewHolder(binding)
            }
            VIEW_TYPE_ROUTE -> {
                val binding =
                    CompletedRouteItemBinding.inflate(
                        (LayoutInflater.from(parent.context)),
                        parent,
                        false)
                RouteViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because the holder was created from the type of the item at this same
        // position.
        when (holder) {
            is HeaderViewHolder -> holder.bind((getItem(position) as RouteItem.Header).title)
            is RouteViewHolder -> holder.bind((getItem(position) as RouteItem.Route).savedRoute)
        }
    }

    inner class RouteViewHolder(
        private val binding: CompletedRouteItemBinding,
        ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: SavedRoute,
            ) {
            // The route is decoded again on every bind. If data is null, storedRoute is null and
            // each field below falls back to its default, such as the walking icon, "0h" and zero
            // stops.
            val storedRoute = getStoredRoute(item.data)
            // Visibility is set in both branches because holders are recycled, so a reused row
            // would otherwise keep the previous route's button state.
            if (storedRoute?.routeMode == RouteStatus.FOLLOWING_MODE) {
                binding.continueBtn.visibility = View.VISIBLE
            } else {
                binding.continueBtn.visibility = View.GONE
            }


            // Any vehicle not listed here, including a null vehicle, shows the walking icon.
            binding.routeVehicle.setImageResource(
                when (storedRoute?.vehicle) {
                    Vehicle.CAR -> R.drawable.car
                    Vehicle.TRUCK -> R.drawable.logistic_truck_icon
                    Vehicle.BICYCLE -> R.drawable.bike
                    Vehicle.VAN -> R.drawable.van
                    Vehicle.SMALLTRUCK -> R.drawable.truck
                    else -> R.drawable.human_walk
                })
            binding.textDistance.text =
                storedRoute?.totalDistance?.let { formatter.formatDistance(it) }
            // totalTime is converted to an Int of seconds for the formatter, so 5400 gives its
            // hour-and-minute text; a missing time shows "0h".
            if (storedRoute?.totalTime != null)
                binding.textStopsTime.text =
                    formatter.secondToHourMinuteString(storedRoute.totalTime!!.toInt())
            else
                binding.textStopsTime.text = "0h"
            // The active route, matched by id, gets the highlight colour, and every other route is
            // set back to white for recycled rows.
            if (storedRoute?.id == HawkManager.activeRouteId) {
                binding.routeField.setBackgroundColor(
                    ContextCompat.getColor(binding.root.context, R.color.activeRouteColor))
            } else {
                binding.routeField.setBackgroundColor(
                    ContextCompat.getColor(binding.root.context, R.color.white))
            }
            binding.routeName.text = storedRoute?.let { storedRoute.name }
            // The text shows the creation date, and it is written only when a completion time
            // exists.
            if (storedRoute?.completedAt != null) {
                val date = formatter.formatDate(storedRoute.createdAt)
                binding.textDate.text = date
            }
            // The job count is passed twice, once to pick the plural form and once as the format
            // argument, and it is 0 when the route could not be decoded.
            binding.textStops.text =
                fragment.resources.getQuantityString(
                    R.plurals.route_number_of_stops_stops,
                    storedRoute?.let { Route.jobs(it).size } ?: 0,
                    storedRoute?.let { Route.jobs(it).size } ?: 0)

            // The listener receives the original SavedRoute rather than the decoded Route, along
            // with the tapped view.
            binding.menu.onClick {
                listener.onClickMenu(item, it)
            }

            binding.routeField.onClick {
                listener.onClickCompletedRoute(item)
            }
        }
    }

    inner class HeaderViewHolder(private val binding: RoutesHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(title: String) {
            binding.root.text = title
        }
    }

    /**
     * Implemented by the host to handle taps on a route's menu and on its row.
     */
    interface OnItemClickRoute {
        fun onClickMenu(item: SavedRoute, view: View)
        fun onClickCompletedRoute(item: SavedRoute)
    }
}
