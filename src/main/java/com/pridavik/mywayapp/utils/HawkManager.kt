/*
 * Persists app settings, session credentials, profile details and subscription flags in Hawk's
 * key-value storage, mostly as put/get pairs that share one key string. Each getter passes a
 * default to Hawk.get, which returns that default when the key was never written, so callers
 * always get a value of the declared type. The geocoding provider default is worked out at read
 * time from the SIM or device country. The properties at the end expose some getters for
 * property-style reads. Hawk must be initialised before any of these calls.
 */
package com.pridavik.mywayapp.utils

import android.content.Context
import android.telephony.TelephonyManager
import com.orhanobut.hawk.Hawk
import com.pridavik.mywayapp.models.route.enums.GeocodingProviderType
import com.pridavik.mywayapp.models.step.enums.FittingModeType
import com.pridavik.mywayapp.navigation.NavigationPrecisionEnum
import java.util.Locale

/**
 * Every put/get pair must use the same key string. Some keys differ from the method names: naming
 * style is stored under "creationDate", profile id under "userId" and proof of delivery under
 * "isVisible". Renaming a key orphans values already saved on devices.
 */
object HawkManager {
    fun putActiveRouteId(id: String) {
        Hawk.put("activeRouteId", id)
    }

    /**
     * Returns an empty string when no route has been marked active.
     */
    fun getActiveRouteId(): String {
        return Hawk.get("activeRouteId", "")
    }

    fun putGeocodingProvider(provider: String) {
        Hawk.put("provider", provider)
    }

    fun getGeocodingProvider(context: Context): String {
        getDefaultProvider(context)
        // Kotlin evaluates the default argument before Hawk.get runs, so the country lookup
        // happens on every call, even when a provider was stored.
        return Hawk.get("provider", getDefaultProvider(context))
    }

    fun getTrackingIdEnable(): Boolean {
        return Hawk.get("trackingId", false)
    }

    fun setShouldUseLocation(isLocationEnable: Boolean){
        Hawk.put("isLocationEnabled", isLocationEnable)
    }

    fun shouldUseLocation(): Boolean{
        // Location use counts as enabled (true) until setShouldUseLocation writes false.
        return Hawk.get("isLocationEnabled", true)
    }

    fun getServiceTime(): Long {
        return Hawk.get("serviceTime", 300L)
    }

    fun putNamingStyle(creationDate: String) {
        Hawk.put("creationDate", creationDate)
    }

    fun getNamingStyle(): String {
        return Hawk.get("creationDate", "number")
    }

    fun getNavigationPrecision(): NavigationPrecisionEnum {
        return Hawk.get("navigationPrecision", NavigationPrecisionEnum.COORDINATE)
    }

    fun putNavigationPrecision(precision: NavigationPrecisionEnum) {
        Hawk.put("navigationPrecision", precision)
    }

    fun getTrafficEnabled(): Boolean {
        return Hawk.get("trafficEnabled", false)
    }

    fun putTrafficEnabled(trafficEnabled: Boolean) {
        Hawk.put("trafficEnabled", trafficEnabled)
    }

    fun saveAccessToken(accessToken: String) {
        Hawk.put("accessToken", accessToken)
    }

    fun getAccessToken(): String {
        return Hawk.get("accessToken", "")
    }

    fun putAuthKey(authKey: String) {
        Hawk.put("authKey", authKey)
    }

    fun getAuthKey(): String {
        return Hawk.get("authKey", "")
    }

    fun putProfileId(profileId: Int) {
        Hawk.put("userId", profileId)
    }

    fun getProfileId(): Int {
        // Zero is the default when no profile was saved, so a caller cannot tell an unset id from
        // a stored 0.
        return Hawk.get("userId", 0)
    }

    fun putProfileName(profileName: String) {
        Hawk.put("userName", profileName)
    }

    fun getProfileName(): String {
        return Hawk.get("userName", "")
    }

    fun putProfileEmail(profileEmail: String) {
        Hawk.put("email", profileEmail)
    }

    fun getProfileEmail(): String {
        return Hawk.get("email", "")
    }

    fun putNavigation(navigation: String) {
        Hawk.put("navigation", navigation)
    }

    fun getNavigation(): String {
        // Defaults to "google" when no navigation choice was stored.
        return Hawk.get("navigation", "google")
    }

    fun putProofOfDelivery(isVisible: Boolean) {
        // Proof of delivery defaults to visible (true).
        Hawk.put("isVisible", isVisible)
    }

    fun getProofOfDelivery(): Boolean {
        return Hawk.get("isVisible", true)
    }

    fun putAllowUTurns(allowUTurns: Boolean) {
        Hawk.put("allowUTurns", allowUTurns)
    }

    fun getAllowUTurns(): Boolean {
        return Hawk.get("allowUTurns",true)
    }

    fun putShowMiles(showMiles: Boolean) {
        Hawk.put("showMiles", showMiles)
    }

    fun getShowMiles(): Boolean {
        return Hawk.get("showMiles",false)
    }

    fun putSnapToRoad(snapToRoad: Boolean) {
        Hawk.put("snapToRoad", snapToRoad)
    }

    fun getSnapToRoad(): Boolean {
        // Snap to road, like U-turns, defaults to true when unset.
        return Hawk.get("snapToRoad",true)
    }


    fun putHasReviewed(hasReviewed: Boolean) {
        Hawk.put("hasReviewed", hasReviewed)
    }

    fun getHasReviewed(): Boolean {
        return Hawk.get("hasReviewed", false)
    }

    fun putHasAccessLevel(hasAccessLevel: Boolean) {
        Hawk.put("hasAccessLevel", hasAccessLevel)
    }

    fun getHasAccessLevel(): Boolean {
        return Hawk.get("hasAccessLevel", false)
    }


    fun putSubscription(subscription: Boolean) {
        Hawk.put("putSubscription", subscription)
    }

    fun getSubscription(): Boolean {
        return Hawk.get("putSubscription", false)
    }

    fun putSubscriptionExpiredDate(date: String?) {
        Hawk.put("putSubscriptionExpiredDate", date)
    }

    fun getSubscriptionExpiredDate(): String {
        // Returns an empty string when no expiry date is stored.
        return Hawk.get("putSubscriptionExpiredDate", "")
    }

    fun putIsTrial(isTrial: Boolean) {
        Hawk.put("isTrial", isTrial)
    }

    fun getIsTrial(): Boolean {
        return Hawk.get("isTrial", false)
    }

    fun putExpirationDate(expirationDate: String?) {
        Hawk.put("expirationDate", expirationDate)
    }

    fun getExpirationDate(): String? {
        return Hawk.get("expirationDate", "")
    }

    fun putFittingMode(fittingModeType: FittingModeType){
        Hawk.put("fittingModeType", fittingModeType)
    }

    fun getFittingMode(): FittingModeType {
        // Falls back to CollectAllStops when no mode was stored.
        return Hawk.get("fittingModeType", FittingModeType.CollectAllStops)
    }

    fun putHereAutoSuggestion(hereSuggestion: Boolean){
        Hawk.put("hereAutoSuggestion", hereSuggestion)
    }

    fun getHereAutoSuggestion(): Boolean{
        return Hawk.get("hereAutoSuggestion",false)
    }

    fun putCurrentLocation(currentLocation: String){
        Hawk.put("current_location",currentLocation)
    }

    fun getCurrentLocation(): String{
        // Returns a fixed comma-separated coordinate string until a location has been saved.
        return Hawk.get("current_location", "40.730610,-73.935242")
    }

    // Picks the provider from the SIM country, falling back to the device locale country
    private fun getDefaultProvider(context: Context): String {
        val defaultCountryCode: String?
        val telephonyManager = context.getSystemService(TelephonyManager::class.java)
        // getSystemService may return null, and simCountryIso can be empty when there is no SIM.
        // Either case leaves the code null or empty, which sends control to the locale branch.
        // Uppercasing with Locale.ROOT avoids locale-specific case rules, so "us" becomes "US"
        // before the lookup.
        defaultCountryCode = telephonyManager?.simCountryIso?.uppercase(Locale.ROOT)
        return if (!defaultCountryCode.isNullOrEmpty()) {
            // Example: the code "US" yields the HERE value if SUPPORTING_COUNTRIES_LIST contains
            // "US". Any code absent from the list yields the ARC_GIS value.
            if (Constants.SUPPORTING_COUNTRIES_LIST.contains(defaultCountryCode)) GeocodingProviderType.HERE.value
            else
                GeocodingProviderType.ARC_GIS.value
        } else {
            // Java's Locale normalises country codes to upper case, so this branch needs no
            // conversion before the lookup.
            if (Constants.SUPPORTING_COUNTRIES_LIST.contains(Locale.getDefault().country))
                GeocodingProviderType.HERE.value
            else
                GeocodingProviderType.ARC_GIS.value
        }
    }

    fun saveMapStyle(mapStyle: Int){
        Hawk.put("mapStyle",mapStyle)
    }

    fun getMapStyle(): Int{
        // The map style is an integer code, 1 when unset.
        return Hawk.get("mapStyle",1)
    }

    fun getRouteSize(): Int{
        return Hawk.get("routeSize",1)
    }

    fun saveContactId(contactId: String){
        Hawk.put("contactId",contactId)
    }

    fun getContactId():String{
        return Hawk.get("contactId","")
    }

    // Property-style reads of the getters above (JvmName avoids the clash with getX()).
    val activeRouteId @JvmName("activeRouteId") get() = getActiveRouteId()
    /**
     * Each access calls the getter again and reads storage afresh, so nothing is cached.
     */
    val trackingIdEnable @JvmName("trackingIdEnable") get() = getTrackingIdEnable()
    val serviceTime @JvmName("serviceTime") get() = getServiceTime()
    val navigationPrecision @JvmName("navigationPrecision") get() = getNavigationPrecision()
    val trafficEnabled @JvmName("trafficEnabled") get() = getTrafficEnabled()
    val accessToken @JvmName("accessToken") get() = getAccessToken()
    val profileId @JvmName("profileId") get() = getProfileId()
    val navigation @JvmName("navigation") get() = getNavigation()
    val allowUTurns @JvmName("allowUTurns") get() = getAllowUTurns()
    val showMiles @JvmName("showMiles") get() = getShowMiles()
    val hasAccessLevel @JvmName("hasAccessLevel") get() = getHasAccessLevel()
    val subscription @JvmName("subscription") get() = getSubscription()
    val fittingMode @JvmName("fittingMode") get() = getFittingMode()
    val hereAutoSuggestion @JvmName("hereAutoSuggestion") get() = getHereAutoSuggestion()
    val currentLocation @JvmName("currentLocation") get() = getCurrentLocation()
    val contactId @JvmName("contactId") get() = getContactId()
}
