/*
 * Formats durations given in seconds and distances; DefaultDatesFormatter implements it.
 */
package com.pridavik.mywayapp.utils.date

interface IDatesFormatter {
    fun secondToHourMinuteString(second: Long): String
    fun distanceWithUnitsString(distance: Double): String
}
