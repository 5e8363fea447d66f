/*
 * Callbacks that receive an hour and minute for a time at a stop.
 */
package com.pridavik.mywayapp.timePickers

interface TimeListener {
    fun onTimeAtStop(hour: Int, minute: Int)
    fun onSettingTimeAtStop(hour: Int, minute: Int)
}
