/*
 * Extension that reports whether this context's user settings use a 24-hour clock.
 */
package com.pridavik.mywayapp.utils.date

import android.content.Context
import android.text.format.DateFormat

fun Context.is24HourFormat(): Boolean {
    return DateFormat.is24HourFormat(this)
}
