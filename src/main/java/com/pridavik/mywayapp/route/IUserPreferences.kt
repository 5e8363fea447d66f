/*
 * Declares user settings: map style, toggles for location, traffic and proof of delivery, and
 * default routing choices such as vehicle, optimization mode, road side and road restrictions.
 */
package com.pridavik.mywayapp.route

import com.pridavik.mywayapp.models.route.enums.OptimizationMode
import com.pridavik.mywayapp.models.route.enums.RoadRestriction
import com.pridavik.mywayapp.models.route.enums.RoadSide
import com.pridavik.mywayapp.models.route.enums.Vehicle

interface IUserPreferences {
    var mapStyle: Int
    val routeName: String
    fun setShouldUseLocation(shouldUseLocation: Boolean)
    fun shouldUseLocation(): Boolean
    fun setTrafficEnabled(trafficEnabled: Boolean)
    fun trafficEnabled(): Boolean
    fun shouldProofOfDelivery():Boolean
    fun setShouldProofOfDelivery(shouldProofOfDelivery: Boolean)
    var vehicle:Vehicle
    var optimizationMode:OptimizationMode
    var roadSide:RoadSide
    /**
     * Road restrictions are read-only here and change only through setRoadRestriction, which takes
     * the whole list at once.
     */
    val roadRestrictions:List<RoadRestriction>
    fun setRoadRestriction(list: List<RoadRestriction>)
}
