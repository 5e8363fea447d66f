/*
 * Builds fixed lists for the UI: color resource ids for a palette, localized labels for route
 * settings and search sources, and the string codes for time and distance optimisation. Label
 * lists resolve strings through the passed Context on every call, so they follow the current
 * locale. Each position in a list is fixed by its listOf order.
 */
package com.pridavik.mywayapp.utils

import android.content.Context
import com.pridavik.mywayapp.R

object ListUtils {

    fun getColorList(): List<Int> {
        // Ten color ids in a fixed order, with mainColor at index 0.
        return listOf(
            R.color.mainColor,
            R.color.colorRed,
            R.color.colorOrange,
            R.color.colorGreen,
            R.color.colorPurple,
            R.color.colorLightBlue,
            R.color.colorBlue,
            R.color.colorYellow,
            R.color.colorPink,
            R.color.colorBrown
        )
    }

    fun getSettingsList(context: Context): List<String> {
        val vehicleType = context.getString(R.string.enums_vehicle_car)
        val directionMode = context.getString(R.string.route_direction_mode)
        val roadRestriction = context.getString(R.string.route_road_restriction)
        val sideOfDriving = context.getString(R.string.route_road_side)
        val departureTime = context.getString(R.string.route_departure_time)
        return listOf(vehicleType, directionMode, roadRestriction, sideOfDriving, departureTime)
    }

    fun getOptimizeForTimeList(): List<String> {
        return listOf("time", "none_fastest")
    }

    fun getOptimizeForDistanceList(): List<String> {
        return listOf("distance", "none_shortest")
    }

    fun getFullSearchOptions(context: Context): List<String> {
        val address = context.getString(R.string.search_source_address)
        val layers = context.getString(R.string.layers_title)
        val saved = context.getString(R.string.search_source_saved_paces)
        val contacts = context.getString(R.string.search_source_contacts)
        val list = context.getString(R.string.search_source_list)
        return listOf(address, layers, saved, contacts, list)
    }

    /**
     * Differs from the full list only by dropping the list source and by labelling saved places
     * with misc_places instead of search_source_saved_paces.
     */
    fun getShortSearchOptions(context: Context): List<String> {
        val address = context.getString(R.string.search_source_address)
        val layers = context.getString(R.string.layers_title)
        val saved = context.getString(R.string.misc_places)
        val contacts = context.getString(R.string.search_source_contacts)
        return listOf(address, layers, saved, contacts)
    }

    /**
     * Each read builds a new list through the getter.
     */
    val optimizeForTimeList @JvmName("optimizeForTimeList") get() = getOptimizeForTimeList()
    val optimizeForDistanceList @JvmName("optimizeForDistanceList") get() = getOptimizeForDistanceList()
}
