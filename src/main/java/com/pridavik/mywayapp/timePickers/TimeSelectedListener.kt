/*
 * Delivers earliest and latest hour-minute selections, and clears those selections or the stop
 * time.
 */
package com.pridavik.mywayapp.timePickers

interface TimeSelectedListener {
    fun onTimeSelectedEarliest(hour: Int, minute: Int)
    fun onTimeSelectedLatest(hour: Int, minute: Int)
    fun clearEarliest()
    fun clearLatest()
    fun clearTimeAtStop()
}
