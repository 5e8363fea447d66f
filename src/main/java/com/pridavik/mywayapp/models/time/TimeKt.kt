@file:JvmName("TimeKt")

package com.pridavik.mywayapp.models.time

// Constants for time calculations
private const val SECONDS_IN_MINUTE = 60L
/**
 * One hour is 60 minutes of 60 seconds.
 */
private const val SECONDS_IN_HOUR = 3600L
