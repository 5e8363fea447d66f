/*
 * Repository-level contract for the same four service time and tracking flag operations.
 */
package com.pridavik.mywayapp.preferences

interface IPreferencesRepository {
    fun putServiceTime(time: Long)
    fun getServiceTime(): Long
    fun putTrackingIdEnable(isTrackingIdEnabled: Boolean)
    fun getTrackingIdEnable(): Boolean
}
