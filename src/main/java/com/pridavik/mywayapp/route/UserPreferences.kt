/*
 * Implements IUserPreferences on top of Hawk storage, partly directly under string keys and partly
 * through HawkManager. Vehicle, optimization mode and road side are stored as values, while road
 * restrictions are stored as a JSON string through GsonUtils.json. routeName is built again on
 * every read from the current naming style.
 */
package com.pridavik.mywayapp.route

import android.content.Context
import com.orhanobut.hawk.Hawk
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.models.route.enums.OptimizationMode
import com.pridavik.mywayapp.models.route.enums.RoadRestriction
import com.pridavik.mywayapp.models.route.enums.RoadSide
import com.pridavik.mywayapp.models.route.enums.Vehicle
import com.pridavik.mywayapp.utils.GsonUtils
import com.pridavik.mywayapp.utils.HawkManager
import com.pridavik.mywayapp.utils.date.DefaultDatesFormatter
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

class UserPreferences(val context: Context) : IUserPreferences {
    val formatter = DefaultDatesFormatter(context)
    override fun shouldProofOfDelivery() = HawkManager.getProofOfDelivery()
    override fun setShouldProofOfDelivery(shouldProofOfDelivery: Boolean) =
        HawkManager.putProofOfDelivery(shouldProofOfDelivery)

    override fun setRoadRestriction(list: List<RoadRestriction>) {
        // The list is encoded to JSON text, and roadRestrictions decodes it from the same key.
        Hawk.put("roadRestListKey", GsonUtils.json.encodeToString(list))
    }

    override val routeName get() = getRouteName(context)
    private fun getRouteName(context: Context): String {
        // The "date" style uses the formatted current date. Any other style value falls back to
        // the sequence-number template.
        return if (HawkManager.getNamingStyle() == "date") {
            val date = formatter.currentDateString
            context.getString(R.string.route_naming_creation_date_template, date)
        } else {
            val currentRouteNumber = getNewRouteNumber()
            // The number is whatever HawkManager.getRouteSize returns, used unchanged. A value of
            // 3 goes into the template as "3".
            context.getString(R.string.route_naming_sequence_number_template, currentRouteNumber.toString())
        }
    }

    override var vehicle: Vehicle
        get() = Hawk.get("vehicleKey", Vehicle.CAR)
        set(vehicle) {
            Hawk.put("vehicleKey", vehicle)
        }

    override var optimizationMode: OptimizationMode
        get() = when (Hawk.get("optimizationKey", OptimizationMode.TIME)) {
            OptimizationMode.TIME -> OptimizationMode.TIME
            else -> OptimizationMode.DISTANCE
        }
        set(mode) {
            Hawk.put("optimizationKey", mode)
        }

    override val roadRestrictions: List<RoadRestriction> get() = run {
        val jsonList: String? = Hawk.get("roadRestListKey", "")
        // Both a missing key and an empty string give an empty list, so decoding is never
        // attempted on empty text.
        if (jsonList.isNullOrEmpty()) {
            listOf()
        } else {
            return GsonUtils.json.decodeFromString(jsonList)
        }
    }

    override var roadSide: RoadSide
        get() = Hawk.get("roadSideKey", RoadSide.Any)
        set(roadSide) {
            Hawk.put("roadSideKey", roadSide)
        }

    override fun shouldUseLocation() = HawkManager.shouldUseLocation()

    override fun setShouldUseLocation(shouldUseLocation: Boolean) =
        HawkManager.setShouldUseLocation(shouldUseLocation)

    override fun trafficEnabled() = HawkManager.getTrafficEnabled()
    override fun setTrafficEnabled(trafficEnabled: Boolean) =
        HawkManager.putTrafficEnabled(trafficEnabled)

    override var mapStyle
        get() = HawkManager.getMapStyle()
        set(mapStyle) = HawkManager.saveMapStyle(mapStyle)

    private fun getNewRouteNumber() : Int = HawkManager.getRouteSize()
}
