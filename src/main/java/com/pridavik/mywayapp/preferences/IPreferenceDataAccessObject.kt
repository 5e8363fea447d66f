/*
 * Contract for saving and loading the service time and the tracking-enabled flag.
 */
package com.pridavik.mywayapp.preferences

interface IPreferenceDataAccessObject {
    fun putServiceTime(time: Long)
    fun getServiceTime(): Long
    fun putTrackingIdEnable(isTrackingIdEnabled: Boolean)
    fun getTrackingIdEnable(): Boolean
}
