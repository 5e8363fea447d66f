package com.pridavik.mywayapp.models.time

/**
 * Class representing time duration with hours and minutes.
 *
 * @property hours The hours component of the time
 * @property minutes The minutes component of the time
 */
data class Time(
	val hours: Long,
	val minutes: Long
)
{
	/**
	 * Converts the time duration to seconds.
	 *
	 * @return Total seconds representation
	 */
	fun toSeconds(): Long = hours * 3600L + minutes * 60L
}
