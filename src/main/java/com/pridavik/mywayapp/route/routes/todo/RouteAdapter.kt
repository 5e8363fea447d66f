/*
 * RouteAdapter lists section headers and saved routes in a RecyclerView, picking a view holder for
 * each RouteItem subtype and letting RoutesDiffUtil work out list updates. For each route row, it
 * parses the SavedRoute's JSON data into a Route with getStoredRoute. It then fills in the vehicle
 * icon, the distance and time, the stop count, the date and the active-route highlight, and draws
 * a progress ring through setProgress. Taps on the continue button, on the row and on the menu are
 * passed to OnItemClickRoute together with the original SavedRoute, not the parsed Route.
 */
package com.pridavik.mywayapp.route.routes.todo

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.hookedonplay.decoviewlib.charts.SeriesItem
import com.hookedonplay.decoviewlib.events.DecoEvent
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.databinding.RouteWithoutMapItemBinding
import com.pridavik.mywayapp.databinding.RoutesHeaderBinding
import com.pridavik.mywayapp.formatter.FormatterImpl
import com.pridavik.mywayapp.models.route.Route
import com.pridavik.mywayapp.models.route.Route.Companion.jobs
import com.pridavik.mywayapp.models.route.Route.Companion.numberOfCompletedJobs
import com.pridavik.mywayapp.models.route.Route.Companion.numberOfJobs
import com.pridavik.mywayapp.models.route.Route.Companion.scheduledList
import com.pridavik.mywayapp.models.route.RouteDTO
import com.pridavik.mywayapp.models.route.SavedRoute
import com.pridavik.mywayapp.models.route.enums.Vehicle
import com.pridavik.mywayapp.models.task.JobTask
import com.pridavik.mywayapp.optimization.RouteStatus
import com.pridavik.mywayapp.route.routes.RouteItem
import com.pridavik.mywayapp.utils.HawkManager
import unnamed.onClick

class RouteAdapter(val listener: OnItemClickRoute, private val fragment: Fragment) :
    ListAdapter<RouteItem, ViewHolder>(RoutesDiffUtil()) {
    /**
     * requireContext throws if the fragment is not attached, so the adapter must be built while
     * its fragment is attached.
     */
    private val formatter = FormatterImpl(fragment.requireContext())
    private val VIEW_TYPE_HEADER = 0
    private val VIEW_TYPE_ROUTE = 1

    /**
     * The when has no else branch, so Header and Route cover every RouteItem, and
     * onCreateViewHolder maps these two numbers back to holders.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is RouteItem.Header -> VIEW_TYPE_HEADER
        is RouteItem.Route -> VIEW_TYPE_ROUTE
    }

    /**
     * Draws the ring in two series: a light full-circle track and a blue series animated from 0 to
     * number, where number is a percentage in the 0 to 100 range. For example, 3 of 4 completed
     * jobs gives 75f, which shows "75%" and fills three quarters of the ring.
     */
    fun setProgress(number: Float, binding: RouteWithoutMapItemBinding) {

        binding.textPercentage.text = "${number.toInt()}%"
        // Holders are recycled, so earlier series are cleared first; otherwise each bind would
        // stack more rings on the view.
        binding.progressRoute.deleteAll()
        // The track's initial value equals its 100 maximum, so it draws a full circle, kept hidden
        // until the show event below.
        val seriesItem1 =
            SeriesItem.Builder(Color.argb(255, 232, 235, 255))
                .setRange(0f, 100f, 100f)
                .setInitialVisibility(false)
                .setLineWidth(11f)
                .build()
        binding.progressRoute.addSeries(seriesItem1)
        binding.progressRoute.configureAngles(360, 0)
        val seriesItem =
            SeriesItem.Builder(Color.argb(255, 46, 139, 254))
                .setRange(0f, 100f, 0f)
                .setLineWidth(11f)
                .build()

        // The returned index lets the move event target this blue series rather than the track.
        val series1Index = binding.progressRoute.addSeries(seriesItem)
        // Reveals the hidden track almost at once.
        binding.progressRoute.addEvent(
            DecoEvent.Builder(DecoEvent.EventType.EVENT_SHOW, true)
                .setDelay(1)
                .setDuration(1)
                .build()
        )
        // Animates the blue series from 0 to number.
        binding.progressRoute.addEvent(
            DecoEvent.Builder(number)
                .setIndex(series1Index)
                .setDelay(1)
                .build()
        )
    }

    /**
     * Callbacks receive the SavedRoute as stored, and the menu callback also receives the tapped
     * view.
     */
    interface OnItemClickRoute {
        fun onClickDraftRoute(item: SavedRoute)
        fun onClickMenu(item: SavedRoute, view: View)
    }

    inner class RouteViewHolder(private val binding: RouteWithoutMapItemBinding) :
        ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(item: SavedRoute) {
            val route = getStoredRoute(item.data)
            // A route that is null or not in following mode hides the continue button.
            if (route?.routeMode == RouteStatus.FOLLOWING_MODE) {
                binding.continueBtn.visibility = View.VISIBLE
            } else {
                binding.continueBtn.visibility = View.GONE
            }
            // The else branch also covers a null route, so unparsed rows show the walking icon.
            when (route?.vehicle) {
                Vehicle.CAR -> binding.routeVehicle.setImageResource(R.drawable.car)
                Vehicle.TRUCK -> binding.routeVehicle.setImageResource(R.drawable.logistic_truck_icon)
                Vehicle.BICYCLE -> binding.routeVehicle.setImageResource(R.drawable.bike)
                Vehicle.VAN -> binding.routeVehicle.setImageResource(R.drawable.van)
                Vehicle.SMALLTRUCK -> binding.routeVehicle.setImageResource(R.drawable.truck)
                else -> binding.routeVehicle.setImageResource(R.drawable.human_walk)
            }

            // Stops here if item.data is null or does not parse, after the null-tolerant checks
            // above.
            if (route == null) return
            if (route.routeMode == RouteStatus.FOLLOWING_MODE) {
                // If totalDistance is null, the text is set to null, which leaves the field blank.
                binding.textDistance.text = route.totalDistance?.let { formatter.formatDistance(it) }
                if (route.totalTime != null) {
                    binding.textStopsTime.text =
                        formatter.secondToHourMinuteString(route.totalTime!!.toInt())
                } else {
                    binding.textStopsTime.text = "0h"
                }
            } else {
                // Outside following mode, distance always shows "0m" and time is the summed
                // service time. For example, jobs with 600 and 900 seconds of service time give
                // 1500 seconds.
                if (route.scheduledList().isNotEmpty()) {
                    // Sum the service time of the scheduled job stops
                    var tmp: Long = 0L
                    route.scheduledList()
                        .forEach { t -> if (t.task is JobTask) tmp += (t.task as JobTask).serviceTime!!.toLong() }
                    binding.textStopsTime.text = formatter.secondToHourMinuteString(tmp.toInt())
                    binding.textDistance.text = "0m"

                } else {
                    binding.textStopsTime.text = "0m"
                    binding.textDistance.text = "0m"
                }
            }

            // Both branches set a color because recycled rows may still carry the highlight from
            // another route.
            if (route.id == HawkManager.activeRouteId) {
                binding.routeField.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.activeRouteColor
                    )
                )
            } else {
                binding.routeField.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.white
                    )
                )
            }

            // Click handlers are set again on each bind so they capture this row's item, not an
            // item from a previous binding.
            binding.continueBtn.onClick {
                listener.onClickDraftRoute(item)
            }

            binding.routeName.text = route.name
            val formatDate = formatter.formatDate(route.createdAt)
            binding.textDate.text = formatDate

            // The count picks the plural form and also fills the number into the string.
            binding.textStops.text =
                fragment.resources.getQuantityString(
                    R.plurals.route_number_of_stops_stops,
                    route.jobs().size,
                    route.jobs().size
                )
            binding.menu.onClick {
                listener.onClickMenu(
                    item, it
                )
            }
            binding.routeField.onClick {
                listener.onClickDraftRoute(
                    item
                )
            }
            val total = route.numberOfJobs()
            val completed = route.numberOfCompletedJobs()
            // The check avoids dividing by zero when a route has no jobs. For example, 2 of 5
            // completed gives 40f.
            if (total != 0)
                setProgress(completed.toFloat() / total.toFloat() * 100, binding)
            else
                setProgress(0f, binding)
        }
    }

    inner class HeaderViewHolder(private val binding: RoutesHeaderBinding) :
        ViewHolder(binding.root) {
        fun bind(title: String) {
           binding.root.text = title
        }
    }

    /**
     * Returns null when json is null or when RouteDTO.fromJson yields null; otherwise it converts
     * the DTO to a Route.
     */
    fun getStoredRoute(json: String?): Route? {
        return json?.let { RouteDTO.fromJson(it) }?.let { routeDTO ->
            RouteDTO.fromRouteDTO(routeDTO)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val binding =
                    RoutesHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HeaderViewHolder(binding)
            }

            VIEW_TYPE_ROUTE -> {
                val binding = RouteWithoutMapItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                RouteViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The casts rely on the view type chosen for the same position, so a HeaderViewHolder
        // always sits at a Header item.
        when (holder) {
            is HeaderViewHolder -> holder.bind((getItem(position) as RouteItem.Header).title)
            is RouteViewHolder -> holder.bind((getItem(position) as RouteItem.Route).savedRoute)
        }
    }

}
