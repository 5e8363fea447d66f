/*
 * Shows a RecyclerView list that mixes section headers with saved routes, and draws each route row
 * with its stats, action buttons and a ring chart of completed jobs. getItemViewType maps each
 * RouteItem subtype to a view type, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder passes the item to that holder's bind. List updates arrive through ListAdapter
 * and are diffed by RoutesDiffUtil. Clicks go to the OnItemClickRoute listener, while the fragment
 * supplies resources and the context for the date and distance formatter.
 */
package com.pridavik.mywayapp.route.routes

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.hookedonplay.decoviewlib.charts.SeriesItem
import com.hookedonplay.decoviewlib.events.DecoEvent
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.databinding.RouteWithoutMapItemBinding
import com.pridavik.mywayapp.databinding.RoutesHeaderBinding
import com.pridavik.mywayapp.models.route.Route
import com.pridavik.mywayapp.models.route.enums.imageRes
import com.pridavik.mywayapp.utils.date.DefaultDatesFormatter
import unnamed.onClickWithDelay

class RouteAdapter(
    private val listener: OnItemClickRoute,
    private val fragment: Fragment
) : ListAdapter<RouteItem, RecyclerView.ViewHolder>(RoutesDiffUtil()) {

    private var VIEW_TYPE_HEADER = 0
    private val VIEW_TYPE_ROUTE = 1

    /**
     * The fragment must already be attached when the adapter is built, because requireContext is
     * called here at construction.
     */
    private val formatter = DefaultDatesFormatter(fragment.requireContext())

    /**
     * Header and route items must keep different view types, because onCreateViewHolder picks the
     * holder from this value and onBindViewHolder casts the item to match.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is RouteItem.Header -> VIEW_TYPE_HEADER
            is RouteItem.Model -> VIEW_TYPE_ROUTE
        }
    }

    private fun unselectCurrentRoute() {
        for (i in currentList.indices) {
            val item = currentList[i]
            if (item is RouteItem.Model && item.isSelected) {
                item.isSelected = false
                item.justDeselect = true
                notifyItemChanged(i)
            }
        }
    }

    /**
     * Redraws the progress ring from scratch; number is a percentage from 0 to 100 and is shown
     * truncated as text, so 66.67 displays as 66%. deleteAll first removes the series left by an
     * earlier bind of this recycled view, since addSeries appends. A full background track is
     * added, then a foreground series that starts at 0 and is moved to number by the second event.
     * With animate false, both events run with no delay or duration.
     */
    fun setProgress(
        number: Float,
        binding: RouteWithoutMapItemBinding,
        animate: Boolean = true
    ) {
        binding.textPercentage.text = "${number.toInt()}%"
        binding.progressRoute.deleteAll()

        binding.progressRoute.addSeries(
            SeriesItem.Builder(Color.argb(255, 232, 235, 255))
                .setRange(0.0f, 100.0f, 100.0f)
                .setInitialVisibility(false)
                .setLineWidth(11.0f)
                .build()
        )

        binding.progressRoute.configureAngles(360, 0)

        val series1Item = SeriesItem.Builder(Color.argb(255, 46, 139, 254))
            .setRange(0.0f, 100.0f, 0.0f)
            .setLineWidth(11.0f)
            .build()

        val series1Index = binding.progressRoute.addSeries(series1Item)

        binding.progressRoute.addEvent(
            DecoEvent.Builder(DecoEvent.EventType.EVENT_SHOW, true).setDelay(
                if (animate) 1 else 0
            ).setDuration(if (animate) 1000 else 0).build()
        )
        binding.progressRoute.addEvent(
            DecoEvent.Builder(number).setIndex(series1Index).setDelay(
                if (animate) 1 else 0
            ).setDuration(if (animate) 1000 else 0).build()
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val binding = RoutesHeaderBinding.inflate(inflater, parent, false)
                HeaderViewHolder(binding)
            }

            VIEW_TYPE_ROUTE -> {
                val binding = RouteWithoutMapItemBinding.inflate(inflater, parent, false)
                RouteViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * Both casts hold because getItemViewType gave Header positions a HeaderViewHolder and Model
     * positions a RouteViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                val headerItem = getItem(position) as RouteItem.Header
                holder.bind(headerItem.title)
            }

            is RouteViewHolder -> {
                val routeItem = getItem(position) as RouteItem.Model
                holder.bind(routeItem)
            }
        }
    }

    inner class RouteViewHolder(private val binding: RouteWithoutMapItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Click handlers are set again on every bind, so they capture the route this reused holder
         * now shows and not an earlier one.
         */
        fun bind(routeModel: RouteItem.Model) {
            val route = routeModel.savedRoute

            binding.continueBtn.isVisible = route.isActive

            binding.routeVehicle.setImageResource(
                route.vehicle.imageRes()
            )

            binding.textDistance.text = formatter.distanceWithUnitsString(route.totalDistance)
            binding.textStopsTime.text = formatter.secondToHourMinuteString(route.totalTime)
            binding.routeField.isSelected = routeModel.isSelected

            binding.continueBtn.onClickWithDelay {
                listener.onClickContinueRoute(route)
            }
            binding.routeName.text = route.name

            binding.textDate.text = formatter.localizedDateTimeString(route.createdAt)

            // The job count is passed twice: once to choose the plural form and once as the format
            // argument.
            binding.textStops.text = fragment.resources.getQuantityString(
                R.plurals.route_number_of_stops_stops,
                route.jobs.size, route.jobs.size
            )

            binding.menu.onClickWithDelay {
                listener.onClickMenu(route, it)
            }

            binding.routeField.onClickWithDelay {
                listener.onClickRoute(route)
            }

            // Completed routes show only the check mark and skip setProgress, so the ring stays
            // hidden.
            binding.progressRouteRoot.isVisible = !route.isCompleted
            binding.checkRoute.isVisible = route.isCompleted

            if (!route.isCompleted) {
                val numberOfJobs = route.numberOfJobs
                val numberOfCompletedJobs = route.numberOfCompletedJobs
                // No progress animation right after the item was deselected
                val animate = !routeModel.justDeselect

                // A route with no jobs shows 0% instead of dividing zero by zero, which would give
                // NaN; otherwise, for example, 3 of 4 completed jobs gives 75.0.
                if (numberOfJobs != 0) {
                    setProgress(
                        (numberOfCompletedJobs.toFloat() / numberOfJobs.toFloat()) * 100,
                        binding,
                        animate
                    )
                } else {
                    setProgress(0.0f, binding, animate)
                }
            }
            // The flag is cleared after it was read, so only the first bind after a deselection
            // skips the animation and later binds animate again.
            routeModel.justDeselect = false
        }
    }

    inner class HeaderViewHolder(private val binding: RoutesHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(title: String) {
            binding.root.text = title
        }
    }

    /**
     * Implemented by the list's owner; menu clicks also receive the clicked view.
     */
    interface OnItemClickRoute {
        fun onClickMenu(route: Route, view: View)
        fun onClickRoute(item: Route)
        fun onClickContinueRoute(item: Route)
    }
}
