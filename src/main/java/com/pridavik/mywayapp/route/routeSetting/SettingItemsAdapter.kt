/*
 * Drives a settings list whose first five positions each show one route option, taking each row's
 * text and look from the shared SettingDTO's data while the row count comes from its list. bind
 * picks the row by layoutPosition. Position 0 is the vehicle with its icon, 1 the departure time,
 * 2 the road restrictions, 3 the road side and 4 the optimization mode. Each row switches between
 * an active background with the main color and a plain background with the muted color. The same
 * position decides which screen a tap opens from mainFragment. Because every row reads the one
 * DTO, updateData swaps it and redraws all rows together.
 */
package com.pridavik.mywayapp.route.routeSetting

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.databinding.SettingsListItemBinding
import com.pridavik.mywayapp.models.route.TimeModelSerializer
import com.pridavik.mywayapp.models.route.enums.OptimizationMode
import com.pridavik.mywayapp.models.route.enums.RoadRestriction
import com.pridavik.mywayapp.models.route.enums.RoadSide
import com.pridavik.mywayapp.models.route.enums.Vehicle
import com.pridavik.mywayapp.utils.date.is24HourFormat
import unnamed.onClickWithDelay

/**
 * Holds the whole SettingDTO rather than per-row values, and is var so that updateData can replace
 * it.
 */
class SettingItemsAdapter(private var itemsList: SettingDTO) :
    RecyclerView.Adapter<SettingItemsAdapter.MyViewHolder>() {

    /**
     * Replaces the DTO and calls notifyDataSetChanged so every visible row rebinds. Any row may
     * read any part of data, and no finer-grained change is reported.
     */
    fun updateData(newData: SettingDTO) {
        itemsList = newData
        notifyDataSetChanged()
    }

    /**
     * Declared inner so that bind reads the adapter's current itemsList each time it runs, which
     * is what lets updateData take effect without rebuilding holders.
     */
    inner class MyViewHolder(val binding: SettingsListItemBinding) : RecyclerView.ViewHolder(binding.root) {

        var is24HourFormat = false
        val contex: Context = binding.root.context

        init {
            is24HourFormat = binding.root.context.is24HourFormat()
        }

        /**
         * Each branch below sets the icon visibility, background, text color and dropdown tint for
         * its row. Holders are recycled, so a row that skipped one of these would keep the styling
         * of whatever row last used the holder.
         */
        fun bind(item: String) {
            val context = binding.constraint.context
            // Both colors are resolved on every bind: the first marks rows drawn active, the
            // second rows drawn plain.
            val colorValueSelected = ContextCompat.getColor(context, R.color.mainColor)
            val colorValueUnselected = ContextCompat.getColor(context, R.color.thirdTextColor)
            when (layoutPosition) {
                0 -> {
                    binding.imageCar.visibility = View.VISIBLE
                    binding.mainItem.setBackgroundResource(R.drawable.setting_active_back)
                    binding.imageDropdown.setColorFilter(colorValueSelected)
                    binding.typeName.setTextColor(colorValueSelected)


                    // A null data, a null vehicle or any Vehicle value not matched below falls to
                    // the else branch and shows the pedestrian label and icon.
                    val vehicle = itemsList.data?.vehicle
                    when (vehicle) {
                        Vehicle.CAR -> {
                            binding.typeName.text = contex.getString(R.string.enums_vehicle_car)
                            binding.imageCar.setImageResource(R.drawable.car)
                        }

                        Vehicle.VAN -> {
                            binding.typeName.text = contex.getString(R.string.enums_vehicle_van)
                            binding.imageCar.setImageResource(R.drawable.van)
                        }

                        Vehicle.SMALLTRUCK -> {
                            binding.typeName.text =
                                context.getString(R.string.enums_vehicle_small_truck)
                            binding.imageCar.setImageResource(R.drawable.truck)
                        }

                        Vehicle.BICYCLE -> {
                            binding.typeName.text =
                                context.getString(R.string.enums_vehicle_bicycle)
                            binding.imageCar.setImageResource(R.drawable.bike)
                        }

                        Vehicle.TRUCK -> {
                            binding.typeName.text =
                                context.getString(R.string.enums_vehicle_truck)
                            binding.imageCar.setImageResource(R.drawable.logistic_truck_icon)
                        }

                        else -> {
                            binding.typeName.text =
                                context.getString(R.string.enums_vehicle_pedestrian)
                            binding.imageCar.setImageResource(R.drawable.human_walk)
                        }
                    }
                }

                1 -> {
                    binding.imageCar.visibility = View.GONE
                    // Only a set scheduledDepartureTime draws this row active. The time is
                    // formatted with the time zone name of the start task's placemark, which may
                    // be null anywhere along that chain, and with the device's 12- or 24-hour
                    // setting.
                    if (itemsList.data?.scheduledDepartureTime != null) {
                        binding.typeName.text = itemsList.data?.scheduledDepartureTime?.let {
                            with(TimeModelSerializer) { it.formatTimeForDisplay(
                                itemsList.data?.start?.task?.placemark?.timeZone?.name,
                                context.is24HourFormat(),
                                context
                            ) }
                        } ?: context.getString(R.string.route_depart_now)
                        binding.mainItem.setBackgroundResource(R.drawable.setting_active_back)
                        binding.typeName.setTextColor(colorValueSelected)
                        binding.imageDropdown.setColorFilter(colorValueSelected)
                    } else {
                        // With no departure time the row reads depart-now in the plain style.
                        binding.typeName.text = context.getString(R.string.route_depart_now)
                        binding.typeName.setTextColor(colorValueUnselected)
                        binding.mainItem.setBackgroundResource(R.drawable.settings_item_background)
                        binding.imageDropdown.setColorFilter(colorValueUnselected)
                    }
                }

                2 -> {
                    binding.imageCar.visibility = View.GONE
                    // The dropdown starts in the selected color, and only the zero-restriction
                    // branch below resets it to the plain color.
                    binding.imageDropdown.setColorFilter(colorValueSelected)
                    // A null data is treated as zero restrictions. With more than one restriction the row shows
                    // the label plus a count, so two restrictions give "label (2)". Exactly one
                    // shows the label plus the enum name. Zero shows the plain label in the
                    // unselected style.
                    if ((itemsList.data?.avoid?.size ?: 0) > 1) {
                        binding.mainItem.setBackgroundResource(R.drawable.setting_active_back)
                        binding.typeName.setTextColor(colorValueSelected)
                        binding.typeName.text =
                            context.getString(R.string.route_road_restriction) + " (" + itemsList.data!!.avoid.size + ")"
                    } else if (itemsList.data?.avoid?.size == 1) {
                        binding.mainItem.setBackgroundResource(R.drawable.setting_active_back)
                        binding.typeName.setTextColor(colorValueSelected)
                        if (itemsList.data?.avoid?.contains(RoadRestriction.Tunnels) == true)
                            binding.typeName.text =
                                context.getString(R.string.route_road_restriction) + " " + RoadRestriction.Tunnels
                        else if (itemsList.data?.avoid!!.contains(RoadRestriction.Highways))
                            binding.typeName.text =
                                context.getString(R.string.route_road_restriction) + " " + RoadRestriction.Highways
                        else if (itemsList.data?.avoid!!.contains(RoadRestriction.Ferries))
                            binding.typeName.text =
                                context.getString(R.string.route_road_restriction) + " " + RoadRestriction.Ferries
                        else
                            binding.typeName.text =
                                context.getString(R.string.route_road_restriction) + " " + RoadRestriction.Tolls

                    } else {
                        binding.mainItem.setBackgroundResource(R.drawable.settings_item_background)
                        binding.imageDropdown.setColorFilter(colorValueUnselected)
                        binding.typeName.setTextColor(colorValueUnselected)
                        binding.typeName.text =
                            context.getString(R.string.route_road_restriction)

                    }
                }

                3 -> {
                    // The generic road-side label set here remains only in the Any case, because
                    // Opposite and the else branch overwrite it.
                    binding.typeName.text =
                        context.getString(R.string.route_road_side)
                    binding.imageCar.visibility = View.GONE
                    binding.imageDropdown.setColorFilter(colorValueSelected)

                    // Only RoadSide.Any draws the row plain. Opposite shows its own text, and
                    // every other value, including a null data or roadSide, shows the same-side
                    // text in the active style.
                    if (itemsList.data?.roadSide == RoadSide.Any) {
                        binding.mainItem.setBackgroundResource(R.drawable.settings_item_background)
                        binding.typeName.setTextColor(colorValueUnselected)
                        binding.imageDropdown.setColorFilter(colorValueUnselected)
                    } else if (itemsList.data?.roadSide == RoadSide.Opposite) {
                        binding.typeName.setTextColor(colorValueSelected)
                        binding.typeName.text =
                            context.getString(R.string.enums_road_side_opposite)
                        binding.mainItem.setBackgroundResource(R.drawable.setting_active_back)

                    } else {
                        binding.typeName.text =
                            context.getString(R.string.enums_road_side_same)
                        binding.typeName.setTextColor(colorValueSelected)
                        binding.mainItem.setBackgroundResource(R.drawable.setting_active_back)

                    }
                }

                4 -> {
                    binding.imageCar.visibility = View.GONE
                    // This row is always drawn in the selected style. A null data or directionMode
                    // falls through to the distance text, and keep-order shows it too, as the mode
                    // sheet and the optimizer request treat it as distance.
                    binding.typeName.setTextColor(colorValueSelected)
                    binding.imageDropdown.setColorFilter(colorValueSelected)

                    if (itemsList.data?.directionMode == OptimizationMode.TIME) {
                        binding.typeName.text =
                            context.getString(R.string.enums_direction_mode_time)
                        binding.mainItem.setBackgroundResource(R.drawable.setting_active_back)
                    } else if (itemsList.data?.directionMode == OptimizationMode.KeepOrder) {
                        binding.typeName.text =
                            context.getString(R.string.enums_direction_mode_distance)
                        binding.mainItem.setBackgroundResource(R.drawable.setting_active_back)
                    } else {
                        binding.typeName.text =
                            context.getString(R.string.enums_direction_mode_distance)
                        binding.mainItem.setBackgroundResource(R.drawable.setting_active_back)
                    }

                }
            }
            // The handler reads layoutPosition at tap time rather than at bind time, so a row that
            // has moved since binding opens the screen for its current position. Positions above 4
            // match no case and do nothing.
            binding.root.onClickWithDelay {
                // findNavController searches the view and its parents for a NavController and
                // throws if none is found, so a row that is no longer attached is skipped.
                if (binding.root.isAttachedToWindow) {
                    val navController = binding.root.findNavController()
                    // Navigating only while mainFragment is the current destination means a tap
                    // arriving after an earlier navigation has already left it does not run an
                    // action id the new destination lacks, which Navigation rejects with an
                    // exception.
                    if (navController.currentDestination?.id == R.id.mainFragment) {
                        when (layoutPosition) {
                            0 -> navController.navigate(R.id.action_mainFragment_to_vehicleFragment)
                            1 -> navController.navigate(R.id.action_mainFragment_to_timeFragment)

                            2 -> {
                                navController.navigate(R.id.action_mainFragment_to_avoidFragment)
                            }

                            3 -> {
                                navController.navigate(R.id.action_mainFragment_to_roadSideFragment)
                            }

                            4 -> {
                                navController.navigate(R.id.action_mainFragment_to_optimizationModeFragment)
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * One layout serves every row, so viewType plays no part in building a holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding =
            SettingsListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    /**
     * The list entry is passed on, but bind styles and fills the row from its position and
     * itemsList.data.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val listItem = itemsList.list[position]
        holder.bind(listItem)
    }

    /**
     * The row count comes from list alone, while bind takes row contents from data. Positions past
     * 4 get no row-specific text or styling.
     */
    override fun getItemCount(): Int {
        return itemsList.list.size
    }
}
